/*
 * Callbacks through which SDK events reach the app: initialisation, icon loading and display, and
 * opening and closing of the interactive unit and the offer wall. Each failure variant carries the
 * SDK's Error. Only onGSpaceRewards has a default, so implementers must supply every other method.
 */
package ads.spin;

import com.spin.ok.gp.utils.Error;

public interface SpinListener {

    void onInitFailed(Error paramError);

    void onInitSuccess();

    void onInteractiveLoaded(String paramString);

    void onIconClick(String paramString);

    void onIconLoadFailed(String paramString, Error paramError);

    void onIconReady(String paramString);

    void onIconShowFailed(String paramString, Error paramError);

    void onInteractiveClose(String paramString);

    void onInteractiveOpen(String paramString);

    void onInteractiveOpenFailed(String paramString, Error paramError);

    void onOfferWallClose(String paramString);

    void onOfferWallOpen(String paramString);

    void onOfferWallOpenFailed(String paramString, Error paramError);
    /**
     * Empty default, so implementers can ignore reward data; override it to receive the reward
     * payload as a JSON string.
     */
    default void onGSpaceRewards(String json) {
    }
}
