// Stand-in for the Spin OK SDK (an ad and offer-wall service, not rebuilt): called members only; callbacks run on the main looper.
// Icons are plain coloured views; interactive, offer-wall and G-space pages open and close at once. G-space rewards
// are the orders not paid out yet; there are none until the service grants some.
package com.spin.ok.gp;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.spin.ok.gp.model.GSpaceReward;
import com.spin.ok.gp.utils.Error;

public class OkSpin {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> ICONS = new HashSet<>();
    private static final GSpaceReward REWARDS = new GSpaceReward();
    private static SpinListener listener;
    private static boolean initialized;
    private static String userId;

    public interface SpinListener {
        void onInitSuccess();

        void onInitFailed(Error error);

        void onIconReady(String placement);

        void onIconLoadFailed(String placement, Error error);

        void onIconShowFailed(String placement, Error error);

        void onIconClick(String placement);

        void onInteractiveOpen(String placement);

        void onInteractiveOpenFailed(String placement, Error error);

        void onInteractiveClose(String placement);

        void onOfferWallOpen(String placement);

        void onOfferWallOpenFailed(String placement, Error error);

        void onOfferWallClose(String placement);

        void onGSpaceOpen(String placement);

        void onGSpaceOpenFailed(String placement, Error error);

        void onGSpaceClose(String placement);

        void onUserInteraction(String placement, String interaction);
    }

    public interface QueryGSpaceRewardsCallback {
        void onGetGSRewards(GSpaceReward reward);

        void onGetGSRewardsError(Error error);
    }

    public interface GSPubTaskPayoutCallback {
        void onGSPubTaskPayoutSuccess();

        void onGSPubTaskPayoutError(Error error);
    }

    public static void setListener(SpinListener spinListener) {
        listener = spinListener;
    }

    public static void initSDK(String appKey) {
        MAIN.post(() -> {
            initialized = appKey != null && !appKey.isEmpty();
            if (listener == null) return;
            if (initialized) listener.onInitSuccess(); else listener.onInitFailed(new Error(-1, "no app key"));
        });
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void loadIcon(String placement) {
        MAIN.post(() -> {
            if (!initialized) {
                if (listener != null) listener.onIconLoadFailed(placement, new Error(-2, "not initialized"));
                return;
            }
            ICONS.add(placement);
            if (listener != null) listener.onIconReady(placement);
        });
    }

    public static boolean isIconReady(String placement) {
        return ICONS.contains(placement);
    }

    public static View showIcon(String placement) {
        Context context = application();
        if (!ICONS.contains(placement) || context == null) {
            if (listener != null) listener.onIconShowFailed(placement, new Error(-3, "icon not ready"));
            return null;
        }
        View icon = new View(context);
        icon.setBackgroundColor(Color.rgb(240, 170, 20));
        icon.setOnClickListener(v -> {
            if (listener != null) listener.onIconClick(placement);
        });
        return icon;
    }

    // The SDK finds the app's context by itself.
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isInteractiveReady(String placement) {
        return initialized;
    }

    public static void openInteractive(String placement) {
        MAIN.post(() -> {
            if (listener == null) return;
            if (!initialized) {
                listener.onInteractiveOpenFailed(placement, new Error(-2, "not initialized"));
                return;
            }
            listener.onInteractiveOpen(placement);
            listener.onInteractiveClose(placement);
        });
    }

    public static void openGSpace(String placement) {
        MAIN.post(() -> {
            if (listener == null) return;
            if (!initialized) {
                listener.onGSpaceOpenFailed(placement, new Error(-2, "not initialized"));
                return;
            }
            listener.onGSpaceOpen(placement);
            listener.onGSpaceClose(placement);
        });
    }

    public static void queryGSpaceRewards(QueryGSpaceRewardsCallback callback) {
        MAIN.post(() -> {
            if (initialized) callback.onGetGSRewards(REWARDS); else callback.onGetGSRewardsError(new Error(-2, "not initialized"));
        });
    }

    public static void notifyGSPubTaskPayout(List<GSpaceReward.GSpaceOrder> orders, GSPubTaskPayoutCallback callback) {
        MAIN.post(() -> {
            if (!initialized) {
                callback.onGSPubTaskPayoutError(new Error(-2, "not initialized"));
                return;
            }
            REWARDS.getOrders().removeAll(orders);
            callback.onGSPubTaskPayoutSuccess();
        });
    }
}
