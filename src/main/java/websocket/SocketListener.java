package websocket;

import Q.H_2;
import Q.aa_2;
import Q.t_2;

import T.D_2;

import android.util.Log;

import strings.StringDecoder;

class SocketListener extends t_2 {

    final WebSocketClient client;

    SocketListener(WebSocketClient socketClient) {
        this.client = socketClient;
    }

    @Override
    public void a(H_2 webSocket, int code, String reason) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + reason);
        client.getHandler().post(new CloseNotifier(this, code, reason));
    }

    @Override
    public void b(H_2 webSocket, int code, String reason) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + reason);
        client.getHandler().post(new DisconnectNotifier(this, code, reason));
    }

    @Override
    public void a(H_2 webSocket, aa_2 response) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + client.mUrl);
        Log.v(StringDecoder.decode(new byte[]{}, ""), response.message());
        client.getHandler().post(new OpenNotifier(this));
    }

    @Override
    public void a(H_2 webSocket, String text) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), text);
    }

    @Override
    public void a(H_2 webSocket, D_2 bytes) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), "" + bytes);
        client.getHandler().post(new MessageNotifier(this, bytes));
    }

    @Override
    public void a(@ag.d_2 H_2 webSocket, @ag.d_2 Throwable t, @ag.e_2 aa_2 response) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        client.getHandler().post(new FailureNotifier(this));
    }
}
