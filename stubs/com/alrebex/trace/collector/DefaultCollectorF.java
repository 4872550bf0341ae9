// Stand-in for the RX SDK's crash tracer (an ad service's library, not rebuilt): called members only.
package com.alrebex.trace.collector;

public class DefaultCollectorF implements Collector {
}
