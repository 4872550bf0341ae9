// Stand-in for the ExoPlayer classes that the AppLovin SDK ships (an AAR): called members only.
// Reads the samples of one container format.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
