/*
 * Provides rk, a no-op that only calls the empty a.
 */
package com.applovin.exoplayer2.d;

public final class P_2 {
    public static void a() {
    }

    public static void rk() {
        P_2.a();
    }
}
