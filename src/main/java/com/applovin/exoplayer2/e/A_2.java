/*
 * A singleton l_2 that gets its extractors from C_2.Gk, an empty array; the URI-and-headers
 * overload ignores both and falls back to createExtractors.
 */
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class A_2 implements l_2 {

    public static final A_2 INSTANCE = new A_2();

    private A_2() {
    }

    @Override
    public h_2[] a(Uri uri, Map<String, List<String>> map) {
        return C_2.a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return C_2.Gk();
    }
}
