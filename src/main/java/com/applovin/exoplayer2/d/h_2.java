/*
 * Defines a format-driven provider interface plus a built-in instance, b, whose answers depend
 * only on whether the format's o field is set, and c, a deprecated alias of b. The nested a_2
 * interface exposes release(), and its constant b forwards to P_2.rk.
 */
package com.applovin.exoplayer2.d;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.v_2;

public interface h_2 {

    interface a_2 {

        a_2 b = P_2::rk;

        void release();
    }

    h_2 b = new h_2() {
        @Override
        public int a(v_2 format) {
            // Yields 1 when o is set and 0 otherwise, so callers can test support without building
            // anything.
            return format.o != null ? 1 : 0;
        }

        @Override
        @Nullable
        public f_2 b(Looper looper, @Nullable g_2.a_2 eventDispatcher,
                v_2 format) {
            // Without o there is nothing to supply, so the result is null.
            if (format.o == null) {
                return null;
            }
            return new l_2(new f_2.a_2(new t_2(1),
                    6001));
        }

        @Override
        public h_2.a_2 a(Looper looper, @Nullable g_2.a_2 eventDispatcher,
                v_2 format) {
            // This method, a() and b() all forward this instance to O_2.
            return O_2.a(this, looper, eventDispatcher, format);
        }

        @Override
        public void a() {
            O_2.a(this);
        }

        @Override
        public void b() {
            O_2.b(this);
        }
    };

    @Deprecated
    h_2 c = h_2.b;

    int a(v_2 format);

    a_2 a(Looper looper, @Nullable g_2.a_2 eventDispatcher,
            v_2 format);

    void a();

    @Nullable
    f_2 b(Looper looper,
            @Nullable g_2.a_2 eventDispatcher, v_2 format);

    void b();
}
