/*
 * Places a tappable ad icon for one AdUnit over an activity and reports impressions, clicks,
 * rewards and dismissals to the HouseAds singleton. showIcon adds a transparent full-screen
 * FrameLayout to the activity and puts a NativeAdView inside it at the given position, reusing
 * both until the activity changes or finishes. A tap reaches handleClick through
 * IconClickListener, which, by the unit's type, opens its url, opens an app or URI, or shows the
 * popup HouseAds holds for the unit's id. Popup events come back through IconAdEventHandler.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ads.rewardvideo.NativeAdView;
import app.device2.AppUtils;
import strings.StringDecoder;

public class IconAdManager {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private Activity activity;
    AdPopup adPopup;
    FrameLayout container;
    FrequencyCapper condition;
    NativeAdView iconView;
    AdUnit unitId;

    public void showIcon(Activity activity, int width, int height, int x, int y) {
        Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + width + StringDecoder.decode(new byte[]{}, "") + height + StringDecoder.decode(new byte[]{}, "") + x + StringDecoder.decode(new byte[]{}, "") + y);
        // Views built for another activity or a finishing one are removed first, which also
        // releases the popup, so new ones are built in the current activity.
        if (this.activity != null && (this.activity.isFinishing() || this.activity != activity)) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            removeViews();
        }
        this.activity = activity;
        // Created once and reused until removeViews clears it; its full-screen size lets setX and
        // setY place the icon anywhere on it.
        if (this.container == null) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            try {
                this.container = new FrameLayout(this.activity);
                this.container.setBackgroundColor(Color.TRANSPARENT);
                this.activity.addContentView(this.container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } catch (Exception e) {
                Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        // An existing icon keeps the size it was built with; while it is attached, later calls
        // only move it and record no new impression.
        if (this.iconView == null) {
            this.iconView = new NativeAdView(activity, this.unitId, width, height);
        }
        if (this.iconView.getParent() != null) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            this.iconView.setX(x);
            this.iconView.setY(y);
        } else {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            try {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                this.iconView.setX(x);
                this.iconView.setY(y);
                this.container.addView(this.iconView, layoutParams);
                // onIconShown runs only after addView returns, so a failed add records no
                // impression.
                onIconShown();
            } catch (Exception e) {
                Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        this.iconView.setOnClickListener(new IconClickListener(this));
    }

    public void showPopup() {
        if (this.adPopup != null) {
            this.adPopup.show();
        }
    }

    public void onIconShown() {
        if (this.condition != null) {
            this.condition.recordImpression();
        }
        HouseAds.getInstance().reportImpression(this);
    }

    public void onRewardEarned() {
        HouseAds.getInstance().reportReward(this);
    }

    public void releasePopup() {
        if (this.adPopup != null) {
            this.adPopup.recycle();
            this.adPopup = null;
        }
    }

    /**
     * A reference is set to null only after its view is detached without error; releasePopup runs
     * in every case.
     */
    public void removeViews() {
        if (this.iconView != null) {
            try {
                if (this.iconView.getParent() != null) {
                    ((ViewGroup) this.iconView.getParent()).removeView(this.iconView);
                }
                this.iconView = null;
            } catch (Exception e) {
                Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        if (this.container != null) {
            try {
                if (this.container.getParent() != null) {
                    ((ViewGroup) this.container.getParent()).removeView(this.container);
                }
                this.container = null;
            } catch (Exception e) {
                Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        releasePopup();
    }

    public void onPopupDismissed() {
        HouseAds.getInstance().reportDismiss(this);
    }

    public void hidePopup() {
        if (this.adPopup != null) {
            this.adPopup.hide();
        }
    }

    /**
     * Without an ad unit or a live activity the tap returns before any click is reported.
     */
    public void handleClick() {
        if (this.unitId == null) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (this.activity == null || this.activity.isFinishing()) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // A type matching none of the three branches still falls through to reportClick.
        if (TextUtils.equals(this.unitId.type, StringDecoder.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(this.unitId.url)) {
                AppUtils.openUrl(this.activity, this.unitId.url);
            }
        } else if (TextUtils.equals(this.unitId.type, StringDecoder.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(this.unitId.packageName)) {
                AppUtils.openAppOrUri(this.activity, this.unitId.packageName, this.unitId.url);
            }
        } else if (TextUtils.equals(this.unitId.type, StringDecoder.decode(new byte[]{}, ""))) {
            // On the first popup tap the popup is fetched from HouseAds by ad id, attached
            // straight to the activity and its timer started; if none is registered, adPopup stays
            // null and the next tap looks it up again.
            if (this.adPopup == null) {
                this.adPopup = HouseAds.getInstance().getPopups().get(this.unitId.id);
                if (this.adPopup != null) {
                    this.adPopup.setListener(this.listener);
                    LinearLayout adView = this.adPopup.getAdView();
                    if (adView != null && adView.getParent() == null) {
                        this.activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        this.adPopup.startTimer();
                    }
                }
            } else {
                this.adPopup.show();
                if (this.adPopup.getAdView() != null) {
                    // Set again because IconAdEventHandler.onRemoved clears the popup's listener
                    // when the popup closes.
                    this.adPopup.setListener(this.listener);
                }
            }
        }
        HouseAds.getInstance().reportClick(this);
    }

    /**
     * One handler per manager, shared by every popup it uses.
     */
    private final AdPopup.AdEventListener listener = new IconAdEventHandler(this);
}
