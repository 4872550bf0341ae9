/*
 * Estimates server time by storing the difference between the local clock and the last known
 * server timestamp. init seeds the base with local time, giving an offset near zero, then
 * registers for ERROR_TEXT events whose body may carry a newer timestamp.
 */
package app.rewards;

import android.util.Log;

import strings.StringDecoder;
import events.EventBus;
import events.EventCodes;
import events.EventListener;
import model.Message;

import org.json.JSONObject;

public class ServerTimeClock implements EventListener {
    private static ServerTimeClock INSTANCE = null;
    private long baseTime;
    private long offset = 0;

    /**
     * Reads a timestamp from the JSON message and uses it as the base time.
     */
    private void syncServerTime(String taskId) {
        try {
            Log.v( StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") );
            JSONObject obj = new JSONObject( taskId );
            if ( obj.has( StringDecoder.decode(new byte[]{}, "") ) ) {
                long ts = obj.getLong( StringDecoder.decode(new byte[]{}, "") );
                // A missing or non-positive timestamp leaves the offset unchanged. Malformed JSON
                // is caught and printed.
                if ( ts > 0 ) setBaseTime( ts );
            }
        } catch ( Exception ex ) {
            ex.printStackTrace();
        }
    }

    public static ServerTimeClock getInstance() {
        if ( INSTANCE == null )
            INSTANCE = new ServerTimeClock();
        return INSTANCE;
    }

    private long localTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void onEvent( int notifyId, Object obj ) {
        if ( notifyId != EventCodes.ERROR_TEXT ) {
            return;
        }
        Message msg = (Message) obj;
        syncServerTime( msg.body );
    }

    public void init() {
        setBaseTime( System.currentTimeMillis() );
        EventBus.getInstance().register( this, EventCodes.ERROR_TEXT );
    }

    /**
     * For example, a base of 1000 set when the local clock reads 1600 gives an offset of 600.
     */
    public void setBaseTime( long timeInMillis ) {
        baseTime = timeInMillis;
        long current = localTime();
        offset = current - baseTime;
    }

    /**
     * With offset 600 and a local clock of 2000, this returns 1400: the base advanced by the local
     * time elapsed since setBaseTime.
     */
    public long getElapsedTime() {
        long current = localTime();
        return current - offset;
    }
}
