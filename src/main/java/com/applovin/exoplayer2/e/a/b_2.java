/*
 * A singleton l_2 like A_2 but taking its extractors from a_2.sk; the URI-and-headers overload
 * ignores both arguments and calls createExtractors through C_2.
 */
package com.applovin.exoplayer2.e.a;

import android.net.Uri;

import com.applovin.exoplayer2.e.C_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;

import java.util.List;
import java.util.Map;

public final class b_2 implements l_2 {

    public static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    @Override
    public h_2[] a(Uri uri, Map<String, List<String>> map) {
        return C_2.a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return a_2.sk();
    }
}
