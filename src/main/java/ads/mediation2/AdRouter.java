/*
 * Acts as an eager singleton facade that sends ad calls to three managers. Placement banners go to
 * PlacementAdManager, native ads and hiding go to FenreriaManager, and icons, offer walls, payouts
 * and interactive checks go to SpinManager. loadConfig reads a JSON array of per-ad limits and
 * builds up to two frequency adapters, a SplashAdapter and a PopupAdapter, from entries whose
 * names match. Once a SplashAdapter exists, showIcon and openOfferWall pass through only while it
 * reports it can show; until then both always pass through. init must run before SpinManager
 * events can reach this router through the AdListenerBridge.
 */
package ads.mediation2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.FenreriaManager;
import ads.spin.SpinManager;
import ads5.PopupAdapter;
import ads5.SplashAdapter;
import app.core.AppState;
import events.EventListener;
import strings.StringDecoder;

public class AdRouter {
    private static final AdRouter instance = new AdRouter();
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * loadConfig replaces each adapter, rather than merging, whenever it meets a matching entry,
     * so the last matching entry in the array wins.
     */
    private PopupAdapter secondaryBanner = null;
    SplashAdapter primaryBanner = null;
    EventListener bannerListener = null;

    private boolean isDebugMode() {
        return AppState.getDevMode();
    }

    public static AdRouter getInstance() {
        return instance;
    }


    public void showIcon(Activity activity, String position, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // The SplashAdapter acts as a gate. With no adapter configured the icon is always shown;
        // with one configured it is shown only while canShow is true, and otherwise the call does
        // nothing.
        if (primaryBanner != null) {
            boolean canShow = primaryBanner.canShow();
            if (canShow) {
                SpinManager.getInstance().showIcon(activity, position, marginLeft, marginTop, marginRight, marginBottom, false);
            }
        } else {
            SpinManager.getInstance().showIcon(activity, position, marginLeft, marginTop, marginRight, marginBottom, false);
        }
    }

    public void cancelPlacement(String adId) {
        PlacementAdManager.getInstance().cancelPlacement(adId);
    }

    public void resetPlacement(String placement) {
        PlacementAdManager.getInstance().resetPlacement(placement);
    }

    public void init() {
        // Registers a bridge wrapping this router as SpinManager's listener; without this call
        // SpinManager events have no route back to this object.
        SpinManager.getInstance().setListener(new AdListenerBridge(this));
    }

    public void loadBanners(JSONArray placements) {
        PlacementAdManager.getInstance().parsePlacementConfig(placements);
    }

    public void showBannerLegacy(Activity activity, String position, int marginLeft, int marginTop, int marginRight, int marginBottom) {
    }

    public void loadIcon(String adId) {
        SpinManager.getInstance().loadIcon(adId);
    }

    public void openOfferWall(Activity activity, String position) {
        // Uses the same gate as showIcon: the offer wall opens only if no SplashAdapter exists or
        // the existing one allows showing.
        if (primaryBanner != null) {
            boolean canShow = primaryBanner.canShow();
            if (canShow) {
                SpinManager.getInstance().openOfferWall(activity, position);
            }
        } else {
            SpinManager.getInstance().openOfferWall(activity, position);
        }
    }


    public void setBannerListener(EventListener listener) {
        bannerListener = listener;
    }

    public void showNativeAd(Activity activity, String adId, int marginLeft, int marginTop, int marginRight, int marginBottom, boolean showAtTop) {
        FenreriaManager.getInstance().showAd(activity, adId, marginLeft, marginTop, marginRight, marginBottom, showAtTop, false);
    }

    public void showBannerAd(Activity activity, String position, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        PlacementAdManager.getInstance().show(activity, position, marginLeft, marginTop, marginRight, marginBottom);
    }

    public void hideAd(String position) {
        FenreriaManager.getInstance().hideAd(position);
    }

    public boolean isIconReady(String position) {
        return SpinManager.getInstance().isIconReady(position);
    }

    public void payoutOrder(String position) {
        SpinManager.getInstance().payoutOrder(position);
    }

    public void onAdClosed(String position) {
    }

    public boolean isInteractiveReady(String position) {
        return SpinManager.getInstance().isInteractiveReady(position);
    }

    public void removeIcon(String position) {
        SpinManager.getInstance().removeIcon(position);
    }

    /**
     * An entry whose name matches neither adapter creates nothing. A null or empty array leaves
     * any adapters from an earlier call in place, and the debug-mode reset below still runs.
     */
    public void loadConfig(JSONArray placements) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (placements != null && placements.length() > 0) {
            for (int i = 0; i < placements.length(); i++) {
                JSONObject obj = placements.optJSONObject(i);
                String ad_name = StringDecoder.decode(new byte[]{}, "");
                // -1 stays as the value when the field is absent or not numeric, and it is passed
                // on to the adapter unchanged.
                int cnt_limit = -1;
                int cnt_loops = -1;

                // a missing entry skips the remaining fields and the log line
                try {
                    Object val_ad_name = obj.opt(StringDecoder.decode(new byte[]{}, ""));
                    if (val_ad_name != null) {
                        ad_name = val_ad_name.toString();
                    }

                    try {
                        Object val_cnt_limit = obj.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (val_cnt_limit != null) {
                            // Parsing through a double accepts integer and decimal text alike, and
                            // the cast truncates toward zero, so "5.9" gives 5 and "-2.5" gives
                            // -2. Non-numeric text throws here and the exception is swallowed,
                            // leaving -1.
                            double dVal = Double.parseDouble(val_cnt_limit.toString());
                            cnt_limit = (int) dVal;
                        }
                    } catch (Exception e) {
                    }

                    try {
                        Object val_cnt_loops = obj.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (val_cnt_loops != null) {
                            double dVal = Double.parseDouble(val_cnt_loops.toString());
                            cnt_loops = (int) dVal;
                        }
                    } catch (Exception e) {
                    }

                    try {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + ad_name + StringDecoder.decode(new byte[]{}, "") + cnt_limit + StringDecoder.decode(new byte[]{}, "") + cnt_loops);
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }

                final int f_cnt_limit = cnt_limit;
                final int f_cnt_loops = cnt_loops;

                // The name decides which adapter slot receives the values: setMaxCount gets the
                // limit and setWindowSeconds gets the loop value.
                if (TextUtils.equals(ad_name, StringDecoder.decode(new byte[]{}, ""))) {
                    primaryBanner = new SplashAdapter(AppState.getContext(), ad_name);
                    primaryBanner.setMaxCount(f_cnt_limit);
                    primaryBanner.setWindowSeconds(f_cnt_loops);
                } else if (TextUtils.equals(ad_name, StringDecoder.decode(new byte[]{}, ""))) {
                    secondaryBanner = new PopupAdapter(AppState.getContext(), ad_name);
                    secondaryBanner.setMaxCount(f_cnt_limit);
                    secondaryBanner.setWindowSeconds(f_cnt_loops);
                }
            }
        }

        // In debug mode the counters of both adapters are cleared after every load, so showing
        // starts again from zero counts.
        if (isDebugMode()) {
            if (primaryBanner != null) {
                primaryBanner.resetCount();
            }

            if (secondaryBanner != null) {
                secondaryBanner.resetCount();
            }
        }
    }
}
