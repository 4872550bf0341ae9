// Stand-in for the RX SDK's crash tracer (an ad service's library, not rebuilt): called members only.
// The tracer's settings: the extra collectors and the class names of the report sender factories.
package com.alrebex.trace.config;

import java.util.ArrayList;
import java.util.List;

import com.alrebex.trace.collector.Collector;

public class CoreConfiguration {
    private final List<Collector> collectors;
    private final List<String> senderFactoryClasses;

    public CoreConfiguration(List<Collector> collectors, List<String> senderFactoryClasses) {
        this.collectors = new ArrayList<>(collectors);
        this.senderFactoryClasses = new ArrayList<>(senderFactoryClasses);
    }

    public List<Collector> b() {
        return collectors;
    }

    public List<String> e() {
        return senderFactoryClasses;
    }
}
