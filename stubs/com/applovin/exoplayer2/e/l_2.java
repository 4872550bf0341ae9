// Stand-in for the ExoPlayer classes that the AppLovin SDK ships (an AAR): called members only.
// Makes the extractors to try on a stream.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map<String, List<String>> responseHeaders);
}
