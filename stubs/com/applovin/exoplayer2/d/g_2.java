// Stand-in for the ExoPlayer classes that the AppLovin SDK ships (an AAR): called members only.
// DRM session events.
package com.applovin.exoplayer2.d;

public interface g_2 {
    // Dispatches DRM session events to the registered listeners.
    class a_2 {
    }
}
