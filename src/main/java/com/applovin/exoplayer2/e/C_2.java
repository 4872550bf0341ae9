/*
 * Gk and a() both return an empty h_2 array; the three-argument a ignores uri and map and just
 * calls createExtractors.
 */
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class C_2 {

    public static h_2[] Gk() {
        return a();
    }

    public static h_2[] a() {
        return new h_2[0];
    }

    public static h_2[] a(
            l_2 rootManager, Uri uri, Map map) {
        return rootManager.createExtractors();
    }
}
