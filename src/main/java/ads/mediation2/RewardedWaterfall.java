/*
 * Keeps one ordered list of rewarded video adapters and shows the first one that is ready. Callers
 * build the list with init, loadFromJson or loadFromMaps, and each of these clears it first. The
 * loaders fall back to a single FenreriaRewardAd when the input is empty or reading it throws.
 * Every adapter reports to the shared internalListener, not to the listener set by the app. showAd
 * walks the list in order and, depending on which adapters were limited or not ready, may reset
 * every adapter's loop count and raise needsLoopReset, which resetAllLoopCounts checks later. With
 * an empty list, showAd and hasRewardedVideo pass through to FenreriaManager.
 */
package ads.mediation2;

import ads.reward.RadRewardAd;
import ads.reward.FenreriaRewardAd;
import ads.reward.BigoRewardedAd;
import ads.limit.VideoAd;
import ads.limit.VideoAdListener;
import ads.FenreriaManager;
import app.core.AppState;
import strings.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardedWaterfall {
    /**
     * Log tag for every Log.v call in this class; it is decoded once per instance.
     */
    private final String TAG = StringDecoder.decode(
            new byte[]{},
            ""
    );
    /**
     * Created on the first getInstance call; the constructor is private, so this is the only
     * instance.
     */
    private static RewardedWaterfall instance = null;

    /**
     * App-supplied listener; it is only stored and returned here, and the adapters never receive
     * it directly.
     */
    private VideoAdListener listener = null;
    /**
     * Bridge built in the constructor around this instance and handed to every adapter through
     * setListener, so all adapter events come back through one object.
     */
    private VideoAdListener internalListener = null;

    /**
     * Waterfall order is list order: showAd and hasRewardedVideo try the first entry first. The
     * field is assigned only in the constructor, so it is never null afterwards.
     */
    private List<VideoAd> adapters = null;

    /**
     * Set only by showAd, and only when its pass over a non-empty list decided on a reset; every
     * such call clears it first.
     */
    private boolean needsLoopReset = false;

    private RewardedWaterfall() {
        adapters = new ArrayList<>();
        internalListener = new ManagerListenerBridge(this);
    }

    /**
     * Returns AppState.getDevMode(); the loaders use it to decide whether to call resetLoopState
     * on every adapter after rebuilding the list.
     */
    private boolean isInitialized() {
        return AppState.getDevMode();
    }

    public static RewardedWaterfall getInstance() {
        if (instance == null) {
            instance = new RewardedWaterfall();
        }
        return instance;
    }

    /**
     * Does nothing unless the most recent showAd set needsLoopReset; after a showAd that showed an
     * adapter without deciding on a reset, all loop counts stay as they are.
     */
    final void resetAllLoopCounts() {
        if (needsLoopReset && adapters != null && adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).resetLoopCount();
            }
        }
    }

    /**
     * Replaces the whole list with one default FenreriaRewardAd. It sets no limits and skips the
     * resetLoopState step that the loaders run.
     */
    public void init() {
        adapters.clear();

        VideoAd fenreRiaImpl = new FenreriaRewardAd(
                AppState.getContext(),
                StringDecoder.decode(
                        new byte[]{},
                        ""
                )
        );
        fenreRiaImpl.setListener(internalListener);
        adapters.add(fenreRiaImpl);
    }

    /**
     * Rebuilds the list from the config entries in order. Each entry gives a type and two numeric
     * limits. Entries with an unknown type are skipped, so the list can end up empty, and showAd
     * then falls back to FenreriaManager.
     */
    public void loadFromJson(JSONArray config) {
        Log.v(TAG, StringDecoder.decode(
                new byte[]{},
                ""
        ));
        try {
            // A null or empty config takes the else branch and installs the single default
            // adapter.
            if (config != null && config.length() > 0) {
                adapters.clear();
                for (int i = 0; i < config.length(); i++) {
                    JSONObject source = config.optJSONObject(i);
                    String type = StringDecoder.decode(
                            new byte[]{},
                            ""
                    );
                    // -1 is kept for a missing or unparsable value and is passed on to the adapter
                    // unchanged.
                    int limit = -1;
                    int loopLimit = -1;
                    // Any failure in here leaves type, limit and loopLimit at their defaults for
                    // that entry. For example, optJSONObject can return null, which makes opt
                    // throw. The entry is still matched below.
                    try {
                        Object typeObj = source.opt(
                                StringDecoder.decode(
                                        new byte[]{},
                                        ""
                                )
                        );
                        if (typeObj != null) {
                            type = typeObj.toString();
                        }
                        Object limitObj = source.opt(
                                StringDecoder.decode(
                                        new byte[]{},
                                        ""
                                )
                        );
                        if (limitObj != null) {
                            String limitText = limitObj.toString();
                            try {
                                // Parsing as a double accepts both 3 and 3.0. The cast truncates
                                // toward zero, so 2.9 gives 2 and -1.5 gives -1, and values past
                                // the int range saturate, so 1e10 gives 2147483647.
                                limit = (int)Double.parseDouble(limitText);
                            } catch (Exception e) {
                                // an unparsable value keeps -1
                            }
                        }
                        Object loopObj = source.opt(
                                StringDecoder.decode(
                                        new byte[]{},
                                        ""
                                )
                        );
                        if (loopObj != null) {
                            String loopText = loopObj.toString();
                            try {
                                loopLimit = (int)Double.parseDouble(loopText);
                            } catch (Exception e) {
                                // an unparsable value keeps -1
                            }
                        }

                        Log.v(TAG, new StringBuilder()
                                .append(StringDecoder.decode(
                                                new byte[]{},
                                                ""
                                        )).append(type)
                                .append(StringDecoder.decode(
                                                new byte[]{},
                                                ""
                                        )).append(limit)
                                .append(StringDecoder.decode(
                                                new byte[]{},
                                                ""
                                        )).append(loopLimit)
                                .toString());
                    } catch (Exception e) {
                    }
                    // The type is compared with three decoded names. A match builds that adapter
                    // and passes the type string as its second constructor argument.
                    if (TextUtils.equals(type, StringDecoder.decode(
                            new byte[]{},
                            ""
                    ))) {
                        FenreriaRewardAd fenreRiaImpl = new FenreriaRewardAd(
                                AppState.getContext(),
                                type
                        );
                        fenreRiaImpl.setSdkLoopLimit(limit);
                        fenreRiaImpl.setLoopCount(loopLimit);
                        fenreRiaImpl.setListener(internalListener);
                        adapters.add(fenreRiaImpl);
                    } else if (TextUtils.equals(type, StringDecoder.decode(
                            new byte[]{},
                            ""
                    ))) {
                        BigoRewardedAd bigoAdImpl = new BigoRewardedAd(
                                AppState.getContext(),
                                type
                        );
                        bigoAdImpl.setSdkLoopLimit(limit);
                        bigoAdImpl.setLoopCount(loopLimit);
                        bigoAdImpl.setListener(internalListener);
                        adapters.add(bigoAdImpl);
                    } else if (TextUtils.equals(type, StringDecoder.decode(
                            new byte[]{},
                            ""
                    ))) {
                        RadRewardAd mbAdImpl = new RadRewardAd(
                                AppState.getContext(),
                                type
                        );
                        mbAdImpl.setSdkLoopLimit(limit);
                        mbAdImpl.setLoopCount(loopLimit);
                        mbAdImpl.setListener(internalListener);
                        adapters.add(mbAdImpl);
                    }
                }
            } else {
                adapters.clear();
                VideoAd fenreRiaImpl = new FenreriaRewardAd(
                        AppState.getContext(),
                        StringDecoder.decode(
                                new byte[]{},
                                ""
                        )
                );
                fenreRiaImpl.setListener(internalListener);
                adapters.add(fenreRiaImpl);
            }
        } catch (Exception e) {
            // An exception that escapes the per-entry handling discards whatever was built so far
            // and installs the default adapter instead.
            adapters.clear();
            VideoAd fenreRiaImpl = new FenreriaRewardAd(
                    AppState.getContext(),
                    StringDecoder.decode(
                            new byte[]{},
                            ""
                    )
            );
            fenreRiaImpl.setListener(internalListener);
            adapters.add(fenreRiaImpl);
        }
        // Runs after every outcome, the fallbacks included, but only when AppState.getDevMode() is
        // true.
        if (isInitialized() && adapters != null && adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).resetLoopState();
            }
        }
    }

    /**
     * Works like loadFromJson but reads a list of maps. Only two type names are recognised, with
     * no BigoRewardedAd branch.
     */
    public void loadFromMaps(List<Map<String, Object>> rows) {
        Log.v(TAG, StringDecoder.decode(
                new byte[]{},
                ""
        ));
        try {
            if (rows != null && rows.size() > 0) {
                adapters.clear();
                for (int i = 0; i < rows.size(); i++) {
                    Map<String, Object> source = rows.get(i);
                    String type = StringDecoder.decode(
                            new byte[]{},
                            ""
                    );
                    int limit = -1;
                    int loopLimit = -1;
                    try {
                        // A non-String type throws ClassCastException here, which also skips the
                        // limit reads, so the entry keeps the default type and -1 for both limits;
                        // a null map fails the same way.
                        type = (String) source.get(
                                StringDecoder.decode(
                                        new byte[]{},
                                        ""
                                )
                        );
                        Object limitObj = source.get(StringDecoder.decode(
                                new byte[]{},
                                ""
                        ));
                        if (limitObj != null) {
                            String limitText = limitObj.toString();
                            try {
                                // Same conversion as the JSON path: "4" and "4.0" both give 4, and
                                // unparsable text keeps -1.
                                limit = (int)Double.parseDouble(limitText);
                            } catch (Exception e) {
                                // an unparsable value keeps -1
                            }
                        }
                        Object loopObj = source.get(StringDecoder.decode(
                                new byte[]{},
                                ""
                        ));
                        if (loopObj != null) {
                            String loopText = loopObj.toString();
                            try {
                                loopLimit = (int)Double.parseDouble(loopText);
                            } catch (Exception e) {
                                // an unparsable value keeps -1
                            }
                        }

                        Log.v(TAG, new StringBuilder()
                                .append(StringDecoder.decode(
                                                new byte[]{},
                                                ""
                                        )).append(type)
                                .append(StringDecoder.decode(
                                                new byte[]{},
                                                ""
                                        )).append(limit)
                                .append(StringDecoder.decode(
                                                new byte[]{},
                                                ""
                                        )).append(loopLimit)
                                .toString());
                    } catch (Exception e) {
                    }
                    // Entries whose type matches neither name are dropped.
                    if (TextUtils.equals(type, StringDecoder.decode(
                            new byte[]{},
                            ""
                    ))) {
                        FenreriaRewardAd fenreRiaImpl = new FenreriaRewardAd(
                                AppState.getContext(),
                                type
                        );
                        fenreRiaImpl.setSdkLoopLimit(limit);
                        fenreRiaImpl.setLoopCount(loopLimit);
                        fenreRiaImpl.setListener(internalListener);
                        adapters.add(fenreRiaImpl);
                    } else if (TextUtils.equals(type, StringDecoder.decode(
                            new byte[]{},
                            ""
                    ))) {
                        RadRewardAd mbAdImpl = new RadRewardAd(
                                AppState.getContext(),
                                type
                        );
                        mbAdImpl.setSdkLoopLimit(limit);
                        mbAdImpl.setLoopCount(loopLimit);
                        mbAdImpl.setListener(internalListener);
                        adapters.add(mbAdImpl);
                    }
                }
            } else {
                adapters.clear();
                VideoAd fenreRiaImpl = new FenreriaRewardAd(
                        AppState.getContext(),
                        StringDecoder.decode(
                                new byte[]{},
                                ""
                        )
                );
                fenreRiaImpl.setListener(internalListener);
                adapters.add(fenreRiaImpl);
            }
        } catch (Exception e) {
            adapters.clear();
            VideoAd fenreRiaImpl = new FenreriaRewardAd(
                    AppState.getContext(),
                    StringDecoder.decode(
                            new byte[]{},
                            ""
                    )
            );
            fenreRiaImpl.setListener(internalListener);
            adapters.add(fenreRiaImpl);
        }
        if (isInitialized() && adapters != null && adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).resetLoopState();
            }
        }
    }

    public void setListener(VideoAdListener listener) {
        this.listener = listener;
    }

    public VideoAdListener getListener() {
        return listener;
    }

    /**
     * Shows at most one ad: the first adapter, in list order, whose isReady is true. An empty list
     * hands the call to FenreriaManager.showRewardedAd, which is not given the placement.
     */
    public void showAd(
            Activity activity,
            String placement
    ) {
        if (adapters != null && adapters.size() > 0) {
            // 播放顺序
            boolean adShown = false;
            // Set when a ready last adapter still needsLoad, when the last adapter is not ready
            // but is limited, or when any adapter tried before the shown one is neither ready nor
            // limited.
            boolean needReset = false;
            for (int i = 0, count = adapters.size();
                 i < count;
                 i++) {
                VideoAd adapter = adapters.get(i);
                if (adapter.isReady()) {
                    if (adapter.needsLoad()) {
                        if (i == count - 1) {
                            needReset = true;
                        }
                    }
                    adapter.show(
                            activity,
                            placement
                    );
                    adShown = true;
                    break;
                } else {
                    // A limited adapter that is not last is simply passed over. Example with three
                    // adapters, where #0 is limited, #1 is not ready and not limited, and #2 is
                    // ready: #0 changes nothing, #1 sets needReset, #2 is shown, and then all
                    // three are reset.
                    if (adapter.isLimited()) {
                        if (i == count - 1) {
                            needReset = true;
                        }
                    } else {
                        needReset = true;
                    }
                }
            }
            // When no adapter is ready, nothing is shown and only a log line records it; the reset
            // below still runs if it was decided.
            if (!adShown) {
                Log.v(TAG, StringDecoder.decode(
                        new byte[]{},
                        ""
                ));
            }
            // Cleared on every call, so resetAllLoopCounts acts only on the decision of the latest
            // showAd.
            needsLoopReset = false;
            if (needReset) {
                needsLoopReset = true;
                // Every adapter is reset, not only the ones tried, and each is also marked with
                // setResetPending(true).
                for (int j = 0; j < adapters.size(); j++) {
                    adapters.get(j).resetLoopCount();
                    adapters.get(j).setResetPending(true);
                }
            }
        } else {
            FenreriaManager.getInstance().showRewardedAd();
        }
    }

    /**
     * Returns true as soon as an adapter, checked in list order, reports isAdLoaded; this is a
     * different check from the isReady that showAd uses. The placement is never read. With no
     * adapters, the answer comes from FenreriaManager.showRewardedAdIfReady.
     */
    public boolean hasRewardedVideo(String placement) {
        boolean result = false;
        if (adapters != null && adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                result = adapters.get(i).isAdLoaded();
                if (result) {
                    break;
                }
            }
        } else {
            result = FenreriaManager.getInstance().showRewardedAdIfReady();
        }
        return result;
    }
}
