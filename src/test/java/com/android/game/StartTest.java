/*
 * Starts GameActivity and checks that the app runtime has a context, that the ad session has
 * started, and that both the session and the runtime hold this same activity instance.
 */
package com.android.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads6.AdSession;
import com.unity3d.sdk.core.AppRuntime;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theAppStartsItsRuntimeAndTheGameStartsTheAdSession() {
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        assertNotNull(AppRuntime.getContext());
        assertTrue(AdSession.getInstance().started);
        assertSame(activity, AdSession.getInstance().getActivity());
        assertSame(activity, AppRuntime.getCurrentActivity());
    }
}
