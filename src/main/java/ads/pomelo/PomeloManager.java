/*
 * Owns the single socket client and rebuilds it on restart. The old client is recycled, and the
 * new one gets its verbose flag from the logger's debug setting and its connect, data and push
 * listeners. Startup routes are then registered, the facade stub is stopped and login is sent
 * last. The send methods forward a close code, raw bytes or an error text to the current client,
 * and do nothing while there is none.
 */
package ads.pomelo;

import okio.ByteString;

import app.device.Logger;

import app.facade.SdkFacade;

import socket.SocketClient;

import strings.StringDecoder;

import java.nio.ByteBuffer;

public class PomeloManager {

    private static String TAG = "";
    private static PomeloManager INSTANCE = null;
    private SocketClient client;
    private long lastTime = 0;

    static {
        PomeloManager.TAG = StringDecoder.decode(new byte[0], "");
    }

    public static PomeloManager getInstance() {
        if(PomeloManager.INSTANCE == null) {
            PomeloManager.INSTANCE = new PomeloManager();
        }
        return PomeloManager.INSTANCE;
    }

    public SocketClient getClient() {
        return this.client;
    }

    public void restart() {
        if(this.client != null) {
            this.client.recycle();
            this.client = null;
        }
        this.client = new SocketClient();
        this.client.setVerboseLogging(Logger.getDebug());
        this.client.setConnectListener(new SessionReadyListener(this));
        this.client.setDataListener(new ErrorLogCallback(this));
        this.client.setPushListener(new ErrorReportCallback(this));
        // This must run after the new client is assigned, because the bridge reads the client from
        // this manager and skips registration while it is null.
        PomeloBridge.getInstance().sendStartupEvents();
        SdkFacade.getInstance().stubStop();
        this.client.sendLogin();
    }

    public void sendMessage(int code, String reason) {
        if(this.client == null) {
            return;
        }
        this.client.notifyClosed(code, reason);
    }

    public void init() {
        PomeloBridge.getInstance().init();
    }

    public void sendBytes(ByteString packet) {
        if(this.client == null) {
            return;
        }
        // The packet is copied into a new array and wrapped, so the client gets a buffer
        // positioned at its start.
        this.client.onMessage(ByteBuffer.wrap(packet.toByteArray()));
    }

    public void sendText(String text) {
        if(this.client == null) {
            return;
        }
        this.client.notifyError(text);
    }

    /**
     * Returns lastTime when it is positive; otherwise returns the current wall-clock time in
     * milliseconds.
     */
    public long getTimestamp() {
        if(this.lastTime > 0) {
            return this.lastTime;
        }
        return System.currentTimeMillis();
    }
}
