package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

    public void showIcon(Activity activity, int i2, int i3, int i4, int i5) {
        Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + i2 + StringDecoder.decode(new byte[]{}, "") + i3 + StringDecoder.decode(new byte[]{}, "") + i4 + StringDecoder.decode(new byte[]{}, "") + i5);
        Activity activity2 = this.activity;
        if (activity2 != null && (activity2.isFinishing() || activity2 != activity)) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            removeViews();
        }
        this.activity = activity;
        if (this.container == null) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            try {
                FrameLayout frameLayout = new FrameLayout(this.activity);
                this.container = frameLayout;
                frameLayout.setBackgroundColor(0);
                this.activity.addContentView(this.container, new FrameLayout.LayoutParams(-1, -1));
            } catch (Exception e) {
                Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        if (this.iconView == null) {
            this.iconView = new NativeAdView(activity, this.unitId, i2, i3);
        }
        if (this.iconView.getParent() != null) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            this.iconView.setX((float) i4);
            this.iconView.setY((float) i5);
        } else {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            try {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i2, i3);
                this.iconView.setX((float) i4);
                this.iconView.setY((float) i5);
                this.container.addView(this.iconView, layoutParams);
                onIconShown();
            } catch (Exception e2) {
                Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
                e2.printStackTrace();
            }
        }
        this.iconView.setOnClickListener(new IconClickListener(this));
    }

    public void showPopup() {
        AdPopup adPopup2 = this.adPopup;
        if (adPopup2 != null) {
            adPopup2.show();
        }
    }

    public void onIconShown() {
        FrequencyCapper frequencyCapper = this.condition;
        if (frequencyCapper != null) {
            frequencyCapper.recordImpression();
        }
        HouseAds.getInstance().reportImpression(this);
    }

    public void onRewardEarned() {
        HouseAds.getInstance().reportReward(this);
    }

    public void releasePopup() {
        AdPopup adPopup2 = this.adPopup;
        if (adPopup2 != null) {
            adPopup2.recycle();
            this.adPopup = null;
        }
    }

    public void removeViews() {
        RelativeLayout relativeLayout = this.iconView;
        if (relativeLayout != null) {
            try {
                if (relativeLayout.getParent() != null) {
                    ((ViewGroup) this.iconView.getParent()).removeView(this.iconView);
                }
                this.iconView = null;
            } catch (Exception e) {
                Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            try {
                if (frameLayout.getParent() != null) {
                    ((ViewGroup) this.container.getParent()).removeView(this.container);
                }
                this.container = null;
            } catch (Exception e2) {
                Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
                e2.printStackTrace();
            }
        }
        releasePopup();
    }

    public void onPopupDismissed() {
        HouseAds.getInstance().reportDismiss(this);
    }

    public void hidePopup() {
        AdPopup adPopup2 = this.adPopup;
        if (adPopup2 != null) {
            adPopup2.hide();
        }
    }

    public void handleClick() {
        if (this.unitId == null) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Activity activity2 = this.activity;
        if (activity2 == null || activity2.isFinishing()) {
            Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(this.unitId.type, StringDecoder.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(this.unitId.url)) {
                AppUtils.openUrl(this.activity, this.unitId.url);
            }
        } else if (TextUtils.equals(this.unitId.type, StringDecoder.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(this.unitId.packageName)) {
                Activity activity3 = this.activity;
                AdUnit adUnit = this.unitId;
                AppUtils.openAppOrUri(activity3, adUnit.packageName, adUnit.url);
            }
        } else if (TextUtils.equals(this.unitId.type, StringDecoder.decode(new byte[]{}, ""))) {
            AdPopup adPopup2 = this.adPopup;
            if (adPopup2 == null) {
                AdPopup adPopup3 = (AdPopup) HouseAds.getInstance().getPopups().get(this.unitId.id);
                this.adPopup = adPopup3;
                if (adPopup3 != null) {
                    adPopup3.setListener(this.listener);
                    LinearLayout adView = this.adPopup.getAdView();
                    if (adView != null && adView.getParent() == null) {
                        this.activity.addContentView(adView, new ViewGroup.LayoutParams(-1, -1));
                        this.adPopup.startTimer();
                    }
                }
            } else {
                adPopup2.show();
                if (this.adPopup.getAdView() != null) {
                    this.adPopup.setListener(this.listener);
                }
            }
        }
        HouseAds.getInstance().reportClick(this);
    }

    private final AdPopup.AdEventListener listener = new IconAdEventHandler(this);
}
