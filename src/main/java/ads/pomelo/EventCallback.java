/*
 * Route callback that the bridge registers for each startup event route; on a result with a body
 * it copies the body's text and the route name into one Message and dispatches that same object
 * twice on the event bus.
 */
package ads.pomelo;

import listeners.RouteCallback;

import events.EventBus;
import events.EventCodes;

import protocol.RoutedPacketCodec.RoutedMessage;

import model.Message;

class EventCallback implements RouteCallback {

    final PomeloBridge bridge;
    final String eventName;

    EventCallback(PomeloBridge bridge, String eventName) {
        this.bridge = bridge;
        this.eventName = eventName;
    }

    @Override
    public void onResult(RoutedMessage result) {
        try {
            // Null results and results without a body are ignored, so no event is dispatched for
            // them.
            if(result != null && result.getBody() != null) {
                String body = result.getBody().toString();
                Message message = new Message();
                message.body = body;
                message.route = this.eventName;
                EventBus.getInstance().dispatch(EventCodes.PUSH, message);
                // The billing-push listeners receive the same Message instance as the push
                // listeners, so a change one makes is seen by the other.
                EventBus.getInstance().dispatch(EventCodes.BILLING_PUSH, message);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
