// Stand-in for the Tapjoy offer-wall SDK (an AAR and an offer-wall service, not rebuilt): called members only; callbacks run on the main looper.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void requestContent() {
        Tapjoy.MAIN.post(() -> {
            if (!Tapjoy.isConnected()) {
                listener.onRequestFailure(this, new TJError(-1, "not connected"));
                return;
            }
            contentReady = true;
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        // No view opens here: show and dismiss fire at once, unlike Tapjoy, which dismisses only
        // when the user closes the content.
        Tapjoy.MAIN.post(() -> {
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        });
    }
}
