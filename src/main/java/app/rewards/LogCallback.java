package app.rewards;

import Q.N_2;
import Q.aa_2;
import Q.s_2;

import android.util.Log;

import java.io.IOException;

import strings.StringDecoder;

class LogCallback implements s_2 {
    final UrlOpener opener;

    LogCallback( UrlOpener opener ) {
        this.opener = opener;
    }

    @Override
    public void a( N_2 call, IOException e ) {
        Log.v( StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + e.getMessage() );
    }

    @Override
    public void a( N_2 call, aa_2 response ) throws IOException {
        Log.v( StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") );
    }
}
