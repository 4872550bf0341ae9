/*
 * Manages reward exchanges for the ad layer. Requests go out through PomeloBridge with callbacks
 * that hand the JSON reply back here. Results are converted into model objects, serialized with
 * Gson and passed to AdDelegate. The configuration reply fills exchangeMap, which later lets
 * exchange results be labeled by type. Item lists and single pushed items are both converted to
 * Transaction records by fillRecord. The constructor is private, so callers go through
 * getInstance.
 */
package app.rewards;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ads.pomelo.PomeloBridge;
import ads6.AdDelegate;
import app.model.ExchangeData;
import app.model.ExchangeData.Exchange;
import app.model.ExchangeData.Payload;
import app.model.SectionList;
import app.model.StatusList;
import app.model.StatusList.Status;
import app.model.StatusList.StatusCode;
import api.model.TransactionResponse.Transaction;
import api.model.ErrorResponse.ErrorInfo;
import api.model.AdRules.Rule;
import strings.StringDecoder;
import events.EventListener;
import request.ExchangeListRequest;
import request.ExchangeRequest;

import com.unity3d.sdk.core.SdkInitializer;

public class ExchangeManager implements EventListener {
    public final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static ExchangeManager INSTANCE = null;

    /**
     * Holds exchange configs keyed by id and is rebuilt by each successful handleExchangeList.
     * ExchangeStatusCallback reads it to label results; an id that is absent gives the default
     * label.
     */
    Map< Integer, ExchangeData.Exchange > exchangeMap = new HashMap<>();

    /**
     * Builds an ErrorInfo from a reply. status is the reply code cast to int, errorCode is the
     * exchange id supplied by ExchangeStatusCallback, and type is the label. err is set only for a
     * nonzero status, so a code of 0 leaves err unset.
     */
    final void sendResult( int resultCode, String raw, String qt ) {
        SectionList r = SdkInitializer.getGson().fromJson( raw, SectionList.class );
        ErrorInfo e = new ErrorInfo();
        e.status = (int) r.code;
        e.type = qt;
        e.errorCode = resultCode;
        if ( e.status != 0 ) {
            e.err = r.message;
        }
        AdDelegate.getInstance().onBannerShown( SdkInitializer.getGson().toJson( e ) );
    }

    private ExchangeManager() {
    }

    public static ExchangeManager getInstance() {
        if ( INSTANCE == null )
            INSTANCE = new ExchangeManager();
        return INSTANCE;
    }

    final void handleExchangeList( String taskId ) {
        ExchangeData r = SdkInitializer.getGson().fromJson( taskId, ExchangeData.class );
        if ( r.code != 0 ) {
            Log.e( TAG, r.message );
            return;
        }
        if ( r.data == null ) {
            return;
        }

        Payload rh = r.data;
        List< Exchange > iw = rh.exchange;
        // An empty or missing list returns before the map is cleared, so the previous configs stay
        // in place.
        if ( iw == null || iw.size() <= 0 )
            return;

        List< Rule> reg = new ArrayList<>();
        exchangeMap.clear();
        // Each exchange becomes a Rule, with assets as fields and currency as condition, and is
        // also stored in the map. A repeated id overwrites the earlier map entry, but both Rules
        // are still sent.
        for ( int i = 0; i < iw.size(); ++i ) {
            Rule g = new Rule();
            g.id = iw.get( i ).id;
            g.fields = iw.get( i ).assets;
            g.condition = iw.get( i ).currency;
            reg.add( g );

            exchangeMap.put( iw.get( i ).id, iw.get( i ) );
        }
        AdDelegate.getInstance().onPurchaseVerified( SdkInitializer.getGson().toJson( reg ) );
    }

    /**
     * Converts the item list into Transaction records in server order. An empty list sends a fixed
     * string instead of a JSON array. An error code or null data sends nothing.
     */
    final void handleItemList( String taskId ) {
        StatusList r = SdkInitializer.getGson().fromJson( taskId, StatusList.class );
        if ( r.code != 0 ) {
            Log.e( TAG, r.message );
            return;
        }
        if ( r.data == null ) {
            return;
        }

        List< Status > iw = r.data;
        if ( iw.size() > 0 ) {
            List< Transaction > records = new LinkedList<>();
            for ( int i = 0; i < iw.size(); ++i ) {
                Status exchange = iw.get( i );
                Transaction record = new Transaction();
                fillRecord( exchange, record );
                records.add( record );
            }
            AdDelegate.getInstance().onBannerClicked( SdkInitializer.getGson().toJson( records ) );
        } else {
            AdDelegate.getInstance().onBannerClicked(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Requests the list of exchange items.
     */
    public void requestExchangeList() {
        ExchangeListRequest bj = new ExchangeListRequest();
        PomeloBridge.getInstance().sendRequest(
                StringDecoder.decode(new byte[]{}, ""), bj, new ExchangeListCallback(this) );
    }

    public void handleSingleItem(String raw) {
        try {
            Status exchange = SdkInitializer.getGson().fromJson( raw, Status.class );
            Transaction record = new Transaction();
            fillRecord( exchange, record );
            AdDelegate.getInstance().onOfferAvailable( SdkInitializer.getGson().toJson( record ) );
        } catch ( Exception ex ) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests the exchange configuration with one requested field. The reply goes through
     * ExchangeRefreshCallback to handleExchangeList, which rebuilds exchangeMap.
     */
    public void requestConfig( List< Integer > sl ) {
        ExchangeListRequest bj = new ExchangeListRequest();
        List< String > req = new LinkedList<>();
        req.add(StringDecoder.decode(new byte[]{}, ""));
        bj.fields = req;
        PomeloBridge.getInstance().sendRequest(
                StringDecoder.decode(new byte[]{}, ""), bj, new ExchangeRefreshCallback(this) );
    }

    public void onRetry( String target ) {
        requestExchangeList();
    }

    /**
     * The same sortKey is sent as the exchange id and kept in the callback, so the result is
     * labeled from exchangeMap by that id.
     */
    public void requestExchange( int sortKey, Map< String, String > extra ) {
        ExchangeRequest bj = new ExchangeRequest();
        bj.exchangeId = sortKey;
        bj.extra = extra;
        bj.tag = StringDecoder.decode(new byte[]{}, "");
        PomeloBridge.getInstance().sendRequest(
                StringDecoder.decode(new byte[]{}, ""), bj, new ExchangeStatusCallback(this, sortKey) );
    }

    /**
     * Sends the same request as requestExchange, but with a one-entry extra map holding the user
     * tag, or a fixed fallback when the tag is null or empty.
     */
    public void requestExchangeWithTag( int sortKey, String userTag ) {
        Map< String, String > it = new HashMap<>();
        String userTagContent;
        if ( TextUtils.isEmpty( userTag ) )
            userTagContent = StringDecoder.decode(new byte[]{}, "");
        else
            userTagContent = userTag;
        it.put( StringDecoder.decode(new byte[]{}, ""), userTagContent );

        ExchangeRequest bj = new ExchangeRequest();
        bj.exchangeId = sortKey;
        bj.extra = it;
        bj.tag = StringDecoder.decode(new byte[]{}, "");
        PomeloBridge.getInstance().sendRequest(
                StringDecoder.decode(new byte[]{}, ""), bj, new ExchangeStatusCallback(this, sortKey) );
    }

    /**
     * Copies a Status into a Transaction. The nested exchange supplies resultCode and type only
     * when it is present. Statuses 3 and 4 each get their own state, and any other status gets the
     * default. code is copied only when non-empty, so status 1 with no statusCode leaves code
     * unset.
     */
    private void fillRecord( Status exchange, Transaction record ) {
        record.id = exchange.id;

        Exchange rwd = exchange.exchange;
        if ( rwd != null ) {
            record.resultCode = rwd.id;
            record.type = typeLabel( rwd );
        }
        record.amount = exchange.amount;
        record.timestamp = exchange.label;

        if ( exchange.status == 3 ) {
            record.state = StringDecoder.decode(new byte[]{}, "");
        } else if ( exchange.status == 4 ) {
            record.state = StringDecoder.decode(new byte[]{}, "");
        } else {
            record.state = StringDecoder.decode(new byte[]{}, "");
        }

        StatusCode code = exchange.statusCode;
        if ( code != null && !TextUtils.isEmpty( code.code ) ) {
            record.code = exchange.statusCode.code;
        }
    }

    /**
     * Types 1, 2 and 4 get distinct labels. A null exchange or any other type, such as 3, falls
     * through to the default label.
     */
    final String typeLabel( Exchange rwd ) {
        if ( rwd != null ) {
            if ( rwd.type == 1 )
                return StringDecoder.decode(new byte[]{}, "");
            else if ( rwd.type == 2 )
                return StringDecoder.decode(new byte[]{}, "");
            else if ( rwd.type == 4 )
                return StringDecoder.decode(new byte[]{}, "");
        }
        return StringDecoder.decode(new byte[]{}, "");
    }

    public void onMessage( String message ) {
    }

    @Override
    public void onEvent( int notifyId, Object obj ) {
    }

    public void init() {
    }

}
