/*
 * OkHttp callback for the tracking request sent by UrlOpener.openUrl. A failure is logged
 * verbosely with the exception message appended. Any response, whatever its HTTP status, only logs
 * a fixed line.
 */
package app.rewards;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;

import android.util.Log;

import java.io.IOException;

import strings.StringDecoder;

class LogCallback implements Callback {
    final UrlOpener opener;

    LogCallback( UrlOpener opener ) {
        this.opener = opener;
    }

    @Override
    public void onFailure( Call call, IOException e ) {
        Log.v( StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + e.getMessage() );
    }

    @Override
    public void onResponse( Call call, Response response ) throws IOException {
        Log.v( StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") );
    }
}
