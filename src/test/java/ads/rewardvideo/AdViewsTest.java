/*
 * Robolectric tests of the rewarded ad views. advance moves the main looper's fake clock, so
 * timers fire without real waiting. The tests cover the countdown ring, the native ad's image
 * load, the preload web view screen in its timed and counted modes, the URL filter of
 * WebPreloader, and the back key of the H5 reward view.
 */
package ads.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdUnit;
import app.galvedex.web.WebPreloader;
import app.rewarded.RewardedAdListener;
import com.galvedex.sdk.GalveDexSDK;
import com.galvedex.sdk.activity.GalveDexPreLoadWebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
    private static void advance(int millis) {
        // idleFor moves the looper's clock forward by the given time and runs every task that
        // falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theCountdownRingCountsMillisecondsUpToItsMaxAndThenShowsTheCloseIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InteractCountdownView view = new InteractCountdownView(activity);
        List<String> events = new ArrayList<>();
        view.setInteractVideoListener(new RewardedAdListener() {
            public void onRewardedAdOpened() { }
            public void onAdRewarded() { events.add("reward"); }
            public void onRewardedAdClosed() { }
        });
        // A check time of 2 gives a ring maximum of 2000, since the progress counts milliseconds.
        view.setCheckTime(2);
        view.startTimer();
        advance(1000);
        long halfway = view.progressView.getProgress();
        // After 1000 ms the ring is near half of 2000, within a 200 ms margin on either side.
        assertTrue(halfway > 800 && halfway < 1200);
        advance(1500);
        // At 2500 ms in all, progress stops at 2000 rather than passing it, and the close icon
        // appears.
        assertEquals(2000, view.progressView.getProgress());
        assertTrue(view.getFinishState());
        assertEquals(View.VISIBLE, view.imageView.getVisibility());
        // The reward is reported exactly once when the countdown ends.
        assertEquals(List.of("reward"), events);
    }

    @Test
    public void theNativeAdLoadsItsImage() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 4 by 4 PNG, so the view loads a decodable file from a local path.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdUnit unit = new AdUnit();
        unit.imageUrl = png.getAbsolutePath();
        NativeAdView view = new NativeAdView(RuntimeEnvironment.getApplication(), unit, 200, 100);
        ImageView image = (ImageView) view.getChildAt(0);
        // Up to 40 rounds of 25 ms, each sleeping in real time and also idling the looper, so work
        // on other threads and work on the main looper can both finish.
        for (int i = 0; i < 40 && image.getDrawable() == null; i++) {
            Thread.sleep(25);
            advance(25);
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void theRewardScreenCountsDownThenItsCloseButtonReportsAndCloses() {
        List<String> events = new ArrayList<>();
        // The listener is set statically before the activity is built, so the display event during
        // setup is caught.
        GalveDexSDK.setListener(new GalveDexSDK.GalveDexSDKListener() {
            public void onInitSuccess() { }
            public void onInteractiveAdsDisplayed(String sk) { events.add("displayed " + sk); }
            public void onInteractiveAdsHidden(String sk, int rewarded) { events.add("hidden " + sk + " " + rewarded); }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalveDexPreLoadWebViewActivity.class)
                .putExtra("mode", 1).putExtra("sk", "scene-1");
        GalveDexPreLoadWebViewActivity screen = Robolectric.buildActivity(GalveDexPreLoadWebViewActivity.class, intent).setup().get();
        // Building the screen in mode 1 already reports it as displayed for scene-1.
        assertEquals(List.of("displayed scene-1"), events);
        assertFalse(screen.countdownFinished);

        // 11.5 s of fake time pass the end of the countdown, after which the close button is
        // visible.
        advance(11_500);
        assertTrue(screen.countdownFinished);
        assertEquals(View.VISIBLE, screen.closeButton.getVisibility());
        screen.closeButton.performClick();

        // The close reports hidden with 0 as its rewarded value, and the activity finishes.
        assertEquals("hidden scene-1 0", events.get(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSceneScriptCountsRewardsDownInModeTwo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalveDexPreLoadWebViewActivity.class)
                .putExtra("mode", 2).putExtra("sk", "scene-2").putExtra("times", 2);
        GalveDexPreLoadWebViewActivity screen = Robolectric.buildActivity(GalveDexPreLoadWebViewActivity.class, intent).setup().get();
        assertEquals("Reward in 2 s", screen.countdownText.getText().toString());

        // Each adjustTimes(-1) lowers the count by one; the 100 ms idle lets the text update run
        // on the main looper.
        GalveDexPreLoadWebViewActivity._i.adjustTimes(-1);
        advance(100);
        assertEquals("Reward in 1 s", screen.countdownText.getText().toString());
        GalveDexPreLoadWebViewActivity._i.adjustTimes(-1);
        advance(100);
        // At zero, the countdown finishes and the close button shows, as in mode 1.
        assertTrue(screen.countdownFinished);
        assertEquals(View.VISIBLE, screen.closeButton.getVisibility());
        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyTheScenePageStaysInTheBridgedWebViewAndOtherSitesGoOut() {
        // Only the scene page stays in the web view and returns false. Any other site returns
        // true, including a host that merely begins with the scene page's host name.
        assertFalse(WebPreloader.handleUrl("https://aios.soinluck.com/dist/baltan/index.html"));
        assertTrue(WebPreloader.handleUrl("http://example.com/page"));
        assertTrue(WebPreloader.handleUrl("https://aios.soinluck.com.example.com/"));
    }

    @Test
    public void theH5AdClosesOnBackOnlyAndOtherKeysPassThrough() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardAdView view = new RewardAdView(activity);
        // A real WebView is set directly so the key listener has a view to receive keys on.
        view.webView = new WebView(activity);
        List<String> events = new ArrayList<>();
        view.listener = new RewardAdView.AdViewListener() {
            public void onSkip() { }
            public void onReward() { }
            public void onClose() { events.add("close"); }
        };
        RewardBackKeyListener keys = new RewardBackKeyListener(view);

        // Keys other than back return false, so they pass through and trigger nothing.
        assertFalse(keys.onKey(view.webView, KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(events.isEmpty());
        // Back is consumed, returns true and reports close once.
        assertTrue(keys.onKey(view.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(List.of("close"), events);
    }
}
