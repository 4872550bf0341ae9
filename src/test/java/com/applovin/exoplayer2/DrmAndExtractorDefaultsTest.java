/*
 * Checks the values h_2.b returns for a v_2 built with null and one built with an object. For the
 * first, a gives 0 and b gives null; for the second, a gives 1 and b gives an f_2 whose error code
 * is 6001. It also checks that A_2.INSTANCE.a, given null and an empty map, returns an empty
 * array, and that b_2.INSTANCE.createExtractors returns one extractor.
 */
package com.applovin.exoplayer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.applovin.exoplayer2.d.f_2;
import com.applovin.exoplayer2.d.h_2;
import com.applovin.exoplayer2.e.A_2;
import com.applovin.exoplayer2.e.a.b_2;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrmAndExtractorDefaultsTest {
    @Test
    public void withoutDrmSupportProtectedMediaGetsAnErrorSessionAndTheFactoriesGiveTheirExtractors() {
        v_2 clear = new v_2(null);
        v_2 protectedMedia = new v_2(new Object());

        assertEquals(0, h_2.b.a(clear));
        assertEquals(1, h_2.b.a(protectedMedia));
        assertNull(h_2.b.b(Looper.getMainLooper(), null, clear));
        f_2 session = h_2.b.b(Looper.getMainLooper(), null, protectedMedia);
        assertEquals(6001, session.getError().errorCode);

        assertEquals(0, A_2.INSTANCE.a(null, Collections.emptyMap()).length);
        assertEquals(1, b_2.INSTANCE.createExtractors().length);
    }
}
