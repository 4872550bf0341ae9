/*
 * Wraps one MAX banner view per instance and wires package listeners into it at construction, so
 * callers can register their own MAX listeners later through the setters. Callers attach the view
 * to a FrameLayout with addToLayout, load it and control refresh. recycle stops refreshing and
 * detaches the view from whatever parent holds it. The autoRefresh flag mirrors the last start or
 * stop call made through this class.
 */
package ads.max;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAd {
    private MaxAdView mBannerView = null;

    /**
     * The revenue listener reads revenueListener only when a callback arrives, so
     * setRevenueListener still takes effect when it is called after construction.
     */
    public BannerAd(String adUnitId, Activity activity) {
        mBannerView = new MaxAdView(adUnitId, activity);
        mBannerView.setListener(new AdViewListener(this));
        mBannerView.setRevenueListener(new BannerRevenueListener(this));
    }

    boolean autoRefresh = true;

    /**
     * The banner counts as visible only while it is attached to a parent view; a null view or any
     * exception from getParent gives false.
     */
    final boolean isVisible() {
        if (mBannerView == null) {
            return false;
        }
        try {
            return mBannerView.getParent() != null;
        } catch (Exception ignored) {
        }
        return false;
    }


    public ViewParent getParent() {
        return mBannerView.getParent();
    }

    public View getView() {
        return mBannerView;
    }

    public void clean() {

    }


    public void loadAd() {
        if (mBannerView != null) {
            mBannerView.loadAd();
        }
    }

    /**
     * Stops refresh first, then removes the view from its parent, which it treats as a ViewGroup.
     * Exceptions from the removal are swallowed, and the view is kept, so it can be added to a
     * layout again.
     */
    public void recycle() {
        stopAutoRefresh();
        if (mBannerView == null) {
            return;
        }
        try {
            if (mBannerView.getParent() != null) {
                ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
            }
        } catch (Exception ignored) {
        }
    }

    MaxAdViewAdListener mListener;

    public void setListener(MaxAdViewAdListener listener) {
        mListener = listener;
    }


    MaxAdRevenueListener revenueListener;

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void startAutoRefresh() {
        if (mBannerView != null) {
            mBannerView.startAutoRefresh();
            autoRefresh = true;
        }
    }

    public void stopAutoRefresh() {
        if (mBannerView != null) {
            mBannerView.stopAutoRefresh();
            autoRefresh = false;
        }
    }

    /**
     * Width and height are pixel sizes or LayoutParams constants such as MATCH_PARENT. The view
     * must not already have a parent, so call recycle before moving it to another layout.
     */
    public void addToLayout(FrameLayout frameLayout, int width, int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        frameLayout.addView(mBannerView, layoutParams);
    }
}
