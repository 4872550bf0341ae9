/*
 * The target keeps its Request through setRequest and getRequest, so lifecycle and view callbacks
 * can reach and control the running load.
 */
package target;

import android.graphics.drawable.Drawable;

import request.Request;

// Where a loaded resource goes, told of each step of its load and of its host's lifecycle.
public interface Target<R> {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource);

    void onLoadCleared(Drawable placeholder);

    void setRequest(Request request);

    Request getRequest();

    void onStart();

    void onStop();

    void onDestroy();
}
