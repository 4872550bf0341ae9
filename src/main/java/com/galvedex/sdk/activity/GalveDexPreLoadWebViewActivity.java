/*
 * onCreate builds the whole layout in code. The shared web view fills a FrameLayout, a translucent
 * bar with an icon and a countdown text sits top-left, and a Close button sits top-right. Then it
 * hooks the JavaScript bridge to this screen and starts the reward flow. The web view and the
 * bridge are static, so they outlive one screen and the next screen reuses them; onDestroy only
 * unhooks the bridge.
 */
package com.galvedex.sdk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bridge.JsBridge;
import com.android.game.AppResources;
import reward.ui.RewardActivity;
import reward.ui.RewardHelper;

// The reward screen: the preloaded scene page with the reward bar and the close button over it.
public class GalveDexPreLoadWebViewActivity extends RewardActivity {
    // The JavaScript interface and the web view that WebPreloader prepared.
    public static JsBridge _i;
    public static WebView Zi;

    @Override
    public WebView getWebView() {
        return Zi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // When nothing was preloaded, this falls back to a fresh, empty web view.
        if (Zi == null) {
            Zi = new WebView(this);
        }
        // A view can have only one parent, and adding it while it is still in an earlier screen's
        // layout would throw.
        if (Zi.getParent() != null) {
            ((ViewGroup) Zi.getParent()).removeView(Zi);
        }
        // -1 is MATCH_PARENT in both directions, so the page fills the screen under the bar and
        // the button.
        root.addView(Zi, new FrameLayout.LayoutParams(-1, -1));

        rewardLayout = new LinearLayout(this);
        rewardLayout.setGravity(Gravity.CENTER_VERTICAL);
        // An alpha of 160 out of 255 is about 63 % opaque black.
        rewardLayout.setBackgroundColor(Color.argb(160, 0, 0, 0));
        rewardIcon = new ImageView(this);
        rewardIcon.setImageResource(AppResources.drawable.x0jez6ucb);
        rewardLayout.addView(rewardIcon);
        countdownText = new TextView(this);
        countdownText.setTextColor(Color.WHITE);
        rewardLayout.addView(countdownText);
        root.addView(rewardLayout, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));

        closeButton = new Button(this);
        closeButton.setText("Close");
        root.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);

        // The interface is added only when the bridge is first created; later screens reuse the
        // same bridge and the same web view.
        if (_i == null) {
            _i = new JsBridge(this);
            Zi.addJavascriptInterface(_i, "GalveDexActivityInterface");
        }
        // Each new screen points the shared bridge at itself.
        _i.attach(this);
        // Runs last, after the views exist and the bridge is attached.
        RewardHelper.startReward(this);
    }

    @Override
    protected void onDestroy() {
        if (_i != null) {
            // Hands the bridge null in place of this screen. The bridge and the web view stay
            // alive for the next screen.
            _i.attach(null);
        }
        super.onDestroy();
    }
}
