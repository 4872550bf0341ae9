/*
 * Listener shared by every socket a DelayedStrategy opens. The first socket to open ends the race:
 * pending staggered opens are dropped, losing sockets are cancelled and their slots nulled, the
 * winner's slot is scored, weights are saved and the manager hears of the success. Failures and
 * closes only ask the strategy whether every endpoint has now died.
 */
package app.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class DelayedListener extends WebSocketListener {
    final DelayedStrategy strategy;

    DelayedListener(DelayedStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (strategy.finished) {return;}
        strategy.finished = true;

        // Stops RetryTask from opening any further endpoints once a winner exists.
        strategy.mHandler.removeCallbacks(strategy.mRunnable);

        // The first socket to open wins; all other started sockets are cancelled.
        for (int i = 0; i < strategy.endpoints.length; i++) {
            SocketManager.Weight weight;
            ConnectionStrategy.Endpoint endpoint = strategy.endpoints[i];
            if (endpoint != null && endpoint.socket != null) {
                if (endpoint.socket == webSocket) {
                    strategy.current = endpoint;
                    if (endpoint.index != 0) {
                        weight = endpoint.weightRef;
                        // A winner opened later scores higher, so it sorts nearer the front next
                        // time: index 1 records 2, index 2 records 5; the first-opened endpoint
                        // keeps its 0 slot.
                        weight.setWeight(endpoint.index * 3 - 1);
                    }
                } else {
                    endpoint.socket.cancel();
                    strategy.endpoints[i] = null;
                }
            }
        }
        strategy.manager.saveWeights();

        // Detaching this listener before the socket is handed on keeps the winner's later failure
        // or close from reaching checkAllFailed.
        try {
            if (webSocket instanceof SocketClient) {
                ((SocketClient) webSocket).clearListeners();
            }
        } catch (Exception ignored) {

        }

        strategy.manager.notifySuccess(strategy, (SocketClient) webSocket, response);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        strategy.checkAllFailed();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        strategy.checkAllFailed();
    }
}
