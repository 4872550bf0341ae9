/*
 * Runs a price-ordered bidding cache for rewarded video ads. setParams stores network ids, and
 * loadBids then builds one ad per supported network entry, sorts them by price and starts loading
 * them in batches of three. BidListener collects loaded ads into readyBids, while
 * ForwardingListener relays playback events. Each load result advances loopCount; once it matches
 * index, the next batch is requested if fewer than three bids are ready, and showBid plays and
 * removes the highest-priced ready bid.
 */
package ads.mediation2;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.core.AdBase;
import ads.core.AdListener;
import ads.limit.VideoAdListener;
import ads.reward.FenreriaTimedRewardAd;
import ads.reward.BigoTimedRewardAd;
import app.core.AppState;
import strings.StringDecoder;

public class RtbManager {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static RtbManager INSTANCE;
    private String fenreriaAppId = null;
    private String fenreriaUnitId = null;
    private String key3 = null;
    private String key4 = null;
    private String key5 = null;
    private String key6 = null;
    private String bigoUnitId = null;
    private String key8 = null;
    private VideoAdListener internalListener = null;
    VideoAdListener listener;
    /**
     * Holds every configured bidder, sorted by price descending after loadBids; batches are taken
     * from this list in order.
     */
    private List<AdBase> bidders = new ArrayList<>();
    /**
     * Holds loaded bids, highest price first, capped at three by BidListener.
     */
    List<AdBase> readyBids = new ArrayList<>();

    /**
     * index is the position of the next bidder to request, and loopCount counts load results
     * received since the last reset; reset returns both to 0.
     */
    private int index = 0;
    private final int OFFSET = 3;
    private final int CACHE_SIZE = 3;
    private int loopCount = 0;
    private AdListener bidListener;

    private RtbManager() {
        internalListener = new ForwardingListener(this);
        bidListener = new BidListener(this);
    }

    public static RtbManager getInstance() {
        if (INSTANCE == null) {
            synchronized (RtbManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RtbManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Counts one load result, success or failure. When the count equals index, the number of
     * results matches the number of bidder slots advanced through, and another batch is loaded
     * only if readyBids still holds fewer than three ads.
     */
    final void onBidFailed() {
        loopCount++;
        if (loopCount == index) {
            if (readyBids.size() < CACHE_SIZE) {
                loadNextBatch();
            }
        }
    }


    final void reset() {
        index = 0;
        loopCount = 0;
    }

    final void sortByPrice(List<AdBase> adBases) {
        if (adBases != null && adBases.size() > 0) {
            Collections.sort(adBases, new PriceComparator(this));
        }
    }

    public boolean hasReadyBids() {
        return readyBids.size() > 0;
    }

    public boolean hasBidders() {
        return bidders.size() > 0;
    }

    /**
     * With seven bidders, the first call loads 0 to 2 and sets index to 3. After three results,
     * the next call loads 3 to 5 and sets index to 6. The call after that finds 7 not greater than
     * 9, loads bidder 6 and resets. With exactly six bidders the second call already takes the
     * else branch, because 6 is not greater than 6. Bidders that are already loaded are not
     * reloaded but still count toward the batch.
     */
    public void loadNextBatch() {
        if (bidders != null && bidders.size() > 0) {
            int size = bidders.size();
            if (size > index + OFFSET) {
                for (int i = index; i < index + OFFSET; i++) {
                    AdBase rn = bidders.get(i);
                    boolean ready = rn.isAdLoaded();
                    if (!ready) {
                        rn.loadAd();
                    }
                }

                index = index + OFFSET;
            } else {
                for (int i = index; i < size; i++) {
                    AdBase rn = bidders.get(i);
                    boolean ready = rn.isAdLoaded();
                    if (!ready) {
                        rn.loadAd();
                    }
                }

                // After the final batch, index and loopCount return to 0. onBidFailed then
                // compares a count of at least 1 against index 0, so no further batch follows
                // until something calls loadNextBatch again.
                reset();
            }
        }
    }

    /**
     * Must run before loadBids, which passes the stored Bigo unit id and the Fenreria app and unit
     * ids into each new ad; a key missing from the map stores null.
     */
    public void setParams(Map<String, String> params) {
        if (params != null) {
            fenreriaAppId = params.get(StringDecoder.decode(new byte[]{}, ""));
            fenreriaUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));
            key3 = params.get(StringDecoder.decode(new byte[]{}, ""));
            key4 = params.get(StringDecoder.decode(new byte[]{}, ""));
            key5 = params.get(StringDecoder.decode(new byte[]{}, ""));
            key6 = params.get(StringDecoder.decode(new byte[]{}, ""));
            bigoUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));
            key8 = params.get(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * readyBids is kept in price-descending order, so index 0 is the best bid. It is removed once
     * show has been called, and nothing here refills the cache.
     */
    public void showBid(Activity activity, String adId) {
        if (readyBids.size() > 0) {
            AdBase rn = readyBids.get(0);
            rn.show(activity, adId);
            readyBids.remove(rn);
        }
    }

    /**
     * Any exception, such as a null array, a non-string id or an unparsable price, stops parsing
     * and skips both the sort and the first batch, leaving only the bidders added so far.
     * readyBids, index and loopCount are not reset here, so loadNextBatch starts from the current
     * index.
     */
    public void loadBids(JSONArray bidders) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            this.bidders.clear();
            for (int i = 0; i < bidders.length(); i++) {
                JSONObject obj = bidders.optJSONObject(i);
                double prc = 0.0;
                String plId = (String) obj.opt(StringDecoder.decode(new byte[]{}, ""));
                Object val_prc = obj.opt(StringDecoder.decode(new byte[]{}, ""));
                if (val_prc != null) {
                    prc = Double.parseDouble(val_prc.toString());
                }
                String netId = (String) obj.opt(StringDecoder.decode(new byte[]{}, ""));

                AdBase rn = null;
                // Only entries whose network id matches one of the two supported networks produce
                // an ad; all others are logged and dropped.
                if (StringDecoder.decode(new byte[]{}, "").equals(netId)) {
                    BigoTimedRewardAd bigoRewardedAd = new BigoTimedRewardAd(AppState.getContext(), netId, bigoUnitId, plId, prc);
                    rn = bigoRewardedAd;
                } else if (StringDecoder.decode(new byte[]{}, "").equals(netId)) {
                    FenreriaTimedRewardAd fenreriaRewardedAd = new FenreriaTimedRewardAd(AppState.getContext(), netId, fenreriaAppId, fenreriaUnitId, plId, prc);
                    rn = fenreriaRewardedAd;
                }

                if (rn != null) {
                    // Each ad gets both listeners: the forwarding one relays playback events, and
                    // the bid one reports load results to this manager.
                    rn.setListener(this.internalListener);
                    rn.setListener(this.bidListener);
                    this.bidders.add(rn);
                }

                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + netId + StringDecoder.decode(new byte[]{}, "") + plId + StringDecoder.decode(new byte[]{}, "") + prc);
            }

            sortByPrice(this.bidders);

            loadNextBatch();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }


    public void setListener(VideoAdListener l) {
        listener = l;
    }
}
