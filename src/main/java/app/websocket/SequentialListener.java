/*
 * Listener shared by every socket a SequentialStrategy opens at once. Each socket that opens gets
 * a 1-based arrival order and raises the success count, but only the first is handed to the
 * manager, with its listeners cleared. Every open, close or failure then lets the strategy try to
 * settle, and closes and failures also check whether every endpoint has died.
 */
package app.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import androidx.annotation.Nullable;

class SequentialListener extends WebSocketListener {
    final SequentialStrategy strategy;

    SequentialListener(SequentialStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onOpen(WebSocket adLogTags, Response response) {
        for (int i = 0; i < strategy.endpoints.length; ++i) {
            ConnectionStrategy.Endpoint endpoint = strategy.endpoints[i];
            if (endpoint != null
                    && endpoint.socket != null
                    && endpoint.socket == adLogTags) {
                strategy.successCount++;
                // Order 1 is the first to open, 2 the next, and so on; updateState turns these
                // into scores.
                endpoint.order = ++strategy.orderCounter;

                // Later opens fall through here but keep their order so they are still scored.
                if (!strategy.finished) {
                    strategy.finished = true;
                    strategy.current = endpoint;

                    try {
                        ((SocketClient) adLogTags).clearListeners();
                    } catch (Exception ignored) {

                    }
                    strategy.manager.notifySuccess(strategy, (SocketClient) adLogTags, response);
                }
            }
        }
        strategy.updateState();
    }

    @Override
    public void onClosed(WebSocket adLogTags, int code, String reason) {
        strategy.updateState();
        strategy.checkAllFailed();
    }

    @Override
    public void onFailure(WebSocket adLogTags, Throwable t, @Nullable Response response) {
        strategy.updateState();
        strategy.checkAllFailed();
    }
}
