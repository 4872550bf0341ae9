/*
 * Wraps a full-screen RewardAdView for one AdUnit and passes its events on to an optional
 * AdEventListener. The constructor builds the view with an H5EventForwarder, which turns the
 * view's close, reward and skip events into remove, onReward and notifyDismissed here. show
 * attaches the view if it is detached, makes it visible and restarts it, while hide only hides it
 * and stops its timer. recycle removes the view and drops both references, and after that show,
 * hide and startTimer do nothing.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ads.rewardvideo.RewardAdView;

import java.lang.ref.WeakReference;

public class AdPopup {
    private AdEventListener listener;
    private RewardAdView adView;
    private WeakReference<Activity> activityWeakReference;

    public interface AdEventListener {
        void onDismissed();

        void onReward();

        void onRemoved();
    }

    public void show() {
        if (this.adView != null) {
            // A view that already has a parent cannot be added again; -1 is MATCH_PARENT for both
            // width and height.
            if (this.adView.getParent() == null && this.activityWeakReference != null && this.activityWeakReference.get() != null) {
                this.activityWeakReference.get().addContentView(this.adView, new ViewGroup.LayoutParams(-1, -1));
            }
            this.adView.setVisibility(0);
            this.adView.reloadWebView();
            this.adView.restart();
        }
    }

    public void startTimer() {
        if (this.adView != null) {
            this.adView.startTimer();
        }
    }

    final void notifyDismissed() {
        if (this.listener != null) {
            this.listener.onDismissed();
        }
    }

    final void onReward() {
        if (this.listener != null) {
            this.listener.onReward();
        }
    }

    final void remove() {
        if (this.adView != null) {
            try {
                if (this.adView.getParent() != null) {
                    ((ViewGroup) this.adView.getParent()).removeView(this.adView);
                }
                this.adView.cancelTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.listener != null) {
            this.listener.onRemoved();
        }
    }

    public AdPopup(Activity activity, AdUnit adUnit) {
        if (this.adView == null) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.adView = new RewardAdView(activity, adUnit);
            this.adView.setH5Listener(new H5EventForwarder(this));
        }
    }

    public void setListener(AdEventListener adEventListener) {
        this.listener = adEventListener;
    }

    public RewardAdView getAdView() {
        return this.adView;
    }

    public void hide() {
        LinearLayout layout = this.adView;
        if (layout != null) {
            // 4 is INVISIBLE, so the view stays attached and show only needs to make it visible
            // again.
            layout.setVisibility(4);
            this.adView.cancelTimer();
        }
    }

    /**
     * Detaching and onRemoved happen before the references are cleared; nulling the view's
     * listener cuts the forwarder's path back to this popup.
     */
    public void recycle() {
        remove();
        this.adView.listener = null;
        this.adView = null;
        this.listener = null;
    }
}
