/*
 * Adapts a routed reply for the caller's ResponseCallback: when both the result and its body are
 * present, the body's text and the request route are copied into a new Message and passed to the
 * listener.
 */
package ads.pomelo;

import listeners.RouteCallback;

import protocol.RoutedPacketCodec.RoutedMessage;

import model.Message;

import socket.ResponseCallback;

class RequestCallback implements RouteCallback {

    final PomeloBridge bridge;
    final String routeName;
    final ResponseCallback listener;

    RequestCallback(PomeloBridge bridge, String routeName, ResponseCallback listener) {
        this.bridge = bridge;
        this.routeName = routeName;
        this.listener = listener;
    }

    @Override
    public void onResult(RoutedMessage result) {
        // Exceptions, including those from the listener, are caught here and only printed, so they
        // never reach the socket client.
        try {
            if(result != null && result.getBody() != null) {
                String body = result.getBody().toString();
                Message message = new Message();
                message.body = body;
                message.route = this.routeName;
                // A null listener is allowed, and the reply is then built and discarded.
                if(this.listener != null) {
                    this.listener.onResponse(message);
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
