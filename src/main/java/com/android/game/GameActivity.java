/*
 * Hosts the game on CocosActivity and passes each lifecycle callback to the ad session singleton,
 * each wrapped in a labelled GameApplication.step. onCreate must run first, because it starts the
 * session, with a new CocosBridge and the frame used as content view, before any other callback
 * reaches it.
 */
package com.android.game;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;

import ads6.AdSession;
import bridge.CocosBridge;

// The game's activity on the Cocos Creator engine: starts the ad session with the engine's bridge and forwards its lifecycle.
public class GameActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // The empty frame becomes the content view, and the same frame is the container passed to
        // the ad session.
        setContentView(content);
        GameApplication.step("ad session", () -> AdSession.getInstance().start(this, new CocosBridge(), content));
        // The session is started before the created event is forwarded, so it is already running
        // when it receives that event.
        GameApplication.step("activity created", () -> AdSession.getInstance().onActivityCreated(this, savedInstanceState));
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameApplication.step("activity started", () -> AdSession.getInstance().onActivityStarted(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameApplication.step("activity resumed", () -> AdSession.getInstance().onActivityResumed(this));
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy reach the session before super runs, the reverse of start and
        // resume, so the session acts while the activity is still in its earlier state.
        GameApplication.step("activity paused", () -> AdSession.getInstance().onActivityPaused(this));
        super.onPause();
    }

    @Override
    protected void onStop() {
        GameApplication.step("activity stopped", () -> AdSession.getInstance().onActivityStopped(this));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        GameApplication.step("activity destroyed", () -> AdSession.getInstance().onActivityDestroyed(this));
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission and activity results go to the session directly, without a step wrapper,
        // after super has handled them.
        AdSession.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AdSession.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
