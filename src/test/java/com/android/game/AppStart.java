/*
 * Starts the game activity after creating the lifecycle provider by hand, then advances the main
 * looper in 20 steps of 500 ms, ten seconds of looper time, so delayed startup work can run. It
 * checks nothing, and a failure shows only as an exception.
 */
package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleInitializer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The README's start command: the app under Robolectric, with its log printed (-Dengine.calls=FILE plays the game's calls).
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // The system creates the app's declared providers at process start; the Robolectric host does not.
        Robolectric.setupContentProvider(ProcessLifecycleInitializer.class);
        Robolectric.buildActivity(GameActivity.class).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
