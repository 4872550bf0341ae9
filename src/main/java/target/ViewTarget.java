/*
 * The constructor registers an AttachStateListener on the view. handleDetach clears a running
 * request and remembers that it did, and handleAttach begins that request again only in that case.
 */
package target;

import android.view.View;

import request.Request;

// A target that is a view: its load is paused while the view is off the window and resumed when it comes back.
public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
    protected final T view;
    private boolean pausedByDetach;

    public ViewTarget(T view) {
        this.view = view;
        view.addOnAttachStateChangeListener(new AttachStateListener(this));
    }

    @Deprecated
    public ViewTarget(T view, boolean waitForLayout) {
        // waitForLayout is ignored; only the view is kept.
        this(view);
    }

    public T getView() {
        return view;
    }

    void handleAttach() {
        Request request = getRequest();
        // A request that was not running at detach, for example one already finished, is not
        // restarted.
        if (request != null && pausedByDetach) {
            pausedByDetach = false;
            request.begin();
        }
    }

    void handleDetach() {
        Request request = getRequest();
        if (request != null && request.isRunning()) {
            // Set before clearing, so the next attach restarts this same load.
            pausedByDetach = true;
            request.clear();
        }
    }
}
