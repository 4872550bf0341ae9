/*
 * A template ad counts as loaded once it has a non-empty URL. show wraps that URL and the
 * placement id in an AdUnit, opens an AdPopup, starts its timer, records the show and reports it.
 * After that, the popup's reward event becomes onAdRewarded and its removal becomes onAdClosed.
 */
package template;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import ads.limit.NativeTemplateAd;
import app.ads.AdPopup;
import app.ads.AdUnit;

// A house template ad: its page opens in the H5 reward popup; the popup's countdown grants the reward.
public class TemplateAd extends NativeTemplateAd {
    public TemplateAd(Context context, String sdk) {
        super(context, sdk);
    }

    @Override
    public boolean isAdLoaded() {
        return !TextUtils.isEmpty(getUrl());
    }

    @Override
    public void show(Activity activity, String placement) {
        AdUnit unit = new AdUnit();
        unit.id = placement;
        unit.url = getUrl();
        AdPopup popup = new AdPopup(activity, unit);
        popup.setListener(new AdPopup.AdEventListener() {
            @Override
            public void onDismissed() {
                // Dismissal only recycles the popup; the listener hears of the close through
                // onRemoved.
                popup.recycle();
            }

            @Override
            public void onReward() {
                // The listener is looked up at each event, so a missing listener just skips the
                // report.
                if (getListener() != null) getListener().onAdRewarded(TemplateAd.this);
            }

            @Override
            public void onRemoved() {
                if (getListener() != null) getListener().onAdClosed(TemplateAd.this);
            }
        });
        popup.show();
        popup.startTimer();
        recordShow();
        // Reported only after the popup is shown and the show is recorded.
        if (getListener() != null) getListener().onAdShown(this);
    }
}
