/*
 * Fetches offer lists and opens offers. fetchData sends a network-list request through
 * PomeloBridge. OfferListCallback returns the reply to handleResponse, which builds a result
 * string through OfferManager for the registered ResultCallback. openUrl looks up an offer's URL,
 * fires a tracking request with OkHttp and, if an activity is attached, starts an intent carrying
 * that URL. setCallback and attach must run first for results and navigation to happen.
 */
package app.rewards;

import okhttp3.Request;
import okhttp3.OkHttpClient;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

import app.model.NetworkList;
import ads.pomelo.PomeloBridge;
import strings.StringDecoder;
import offerwall.OfferManager;
import offerwall.ResultCallback;
import net.ResponseBase;
import request.NetworkListRequest;

import com.unity3d.sdk.core.SdkInitializer;

public class UrlOpener {
    private static String TAG = "";
    private static UrlOpener INSTANCE = null;
    private ResultCallback callback;
    private Activity activity;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * An error code is reported to the callback with the server code, and missing data with -1.
     * With no callback registered, every outcome is dropped.
     */
    final void handleResponse(String taskId, int maxCount, String msg) {
        ResponseBase r = SdkInitializer.getGson().fromJson( msg, NetworkList.class );
        if ( r.code != 0 ) {
            if (callback != null) {
                callback.onResult(OfferManager.getInstance().buildResponse(taskId, (int) r.code, r.message));
            }

            return;
        }
        if ( r.data == null ) {
            Log.v( TAG, StringDecoder.decode(new byte[]{}, "") );
            if (callback != null) {
                callback.onResult(OfferManager.getInstance().buildResponse(taskId, -1, StringDecoder.decode(new byte[]{},
                        "")));
            }
            return;
        }

        // The data is used as a raw List and passed with maxCount to OfferManager.
        List offers = (List) r.data;
        String offerList = OfferManager.getInstance().buildOfferList(taskId, maxCount, offers);
        if (callback != null)
            callback.onResult(offerList);
    }

    public static UrlOpener getInstance() {
        if ( INSTANCE == null )
            INSTANCE = new UrlOpener();
        return INSTANCE;
    }

    /**
     * Each of the three lookups (offer id, offer URL, tracking URL) stops with a verbose log when
     * its result is empty, so nothing is tracked or opened.
     */
    public void openUrl( String offerId ) {
        if ( TextUtils.isEmpty( offerId ) ) {
            Log.v( TAG, StringDecoder.decode(new byte[]{}, "") );
            return;
        }
        String openUrl = OfferManager.getInstance().getOfferUrl( offerId );
        if ( TextUtils.isEmpty( openUrl ) ) {
            Log.v( TAG, StringDecoder.decode(new byte[]{}, "") );
            return;
        }
        Log.v( TAG, StringDecoder.decode(new byte[]{}, "") + offerId );
        String trackUrl = OfferManager.getInstance().buildOfferUrl( offerId );
        if ( TextUtils.isEmpty( trackUrl ) ) {
            Log.v( TAG, StringDecoder.decode(new byte[]{}, "") );
            return;
        }
        Request tk = new Request.Builder().url( trackUrl ).build();
        // The tracking request runs asynchronously and LogCallback only logs its outcome, so the
        // page opens without waiting for it.
        OkHttpClient cli = new OkHttpClient.Builder().build();
        cli.newCall( tk ).enqueue( new LogCallback(this) );
        if ( activity != null ) {
            Intent i = new Intent( StringDecoder.decode(new byte[]{}, "") );
            i.setData( Uri.parse( openUrl ) );
            activity.startActivity( i );
        }
    }

    public void setCallback( ResultCallback callback ) {
        this.callback = callback;
    }

    public void fetchData( String taskId, String category, int maxCount ) {
        NetworkListRequest msg = new NetworkListRequest();
        msg.network = category;
        PomeloBridge.getInstance().sendRequest(
                StringDecoder.decode(new byte[]{}, ""), msg, new OfferListCallback( this, taskId, maxCount ) );
    }

    public void attach( Activity activity, ViewGroup anchor ) {
        this.activity = activity;
    }
}
