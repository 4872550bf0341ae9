/*
 * Strategy that opens every endpoint at once and keeps the first to connect. updateState waits
 * until the race is decided, then scores each endpoint that opened by its arrival order, cancels
 * every socket but the winner and saves weights, doing all this only once.
 */
package app.websocket;

import okhttp3.WebSocketListener;

import strings.StringDecoder;

public class SequentialStrategy extends ConnectionStrategy {

    WebSocketListener listener = new SequentialListener(this);
    /**
     * orderCounter hands out arrival orders from 1; successCount counts every socket that opened,
     * even after settling.
     */
    int orderCounter = 0;
    int successCount;
    private boolean settled;

    SequentialStrategy(SocketManager manager) {
        super(manager);
    }

    @Override
    String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Called after each open, close or failure; it reads every endpoint's socket, so connection
     * must have created them all first.
     */
    final void updateState() {
        if (this.settled) {
            return;
        }

        int sum = 0;

        for (Endpoint e : this.endpoints) {
            if (e.socket.getState() == SocketClient.SocketStates.CONNECTING) {
                ++sum;
            }
        }
        // Settle once a socket has opened and at most one is still connecting, or none is connecting.
        if ((!finished || sum > 1) && sum != 0) {
            return;
        }
        this.settled = true;

        Endpoint[] all = this.endpoints;
        int length = all.length;

        for (int i = 0; i < length; ++i) {
            Endpoint endpoint = all[i];
            // Skips endpoints that never opened (order 0) and one whose order equals the endpoint
            // count.
            if (endpoint.order != 0 && endpoint.order != this.endpoints.length) {
                SocketManager.Weight weight = endpoint.weightRef;
                // Earlier arrivals score higher: with 3 endpoints and 2 opened, order 1 gives
                // 6-1-2-1 = 2 and order 2 gives 6-2-2-1 = 1.
                int weightValue = this.endpoints.length * 2 - endpoint.order - this.successCount - 1;
                weight.setWeight(weightValue);
            }
            if (endpoint != this.current) {
                // cancel also clears each loser's listeners, so their later events reach nobody;
                // the winner stays open.
                endpoint.socket.cancel();
            }
        }
        manager.saveWeights();
    }

    @Override
    public void connection() {
        super.connection();
        Endpoint[] endpoints = this.endpoints;
        for (Endpoint endpoint : endpoints) {
            endpoint.socket = new SocketClient(endpoint.url, listener);
        }
    }


}
