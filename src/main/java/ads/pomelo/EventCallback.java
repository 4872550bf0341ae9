package ads.pomelo;

import listeners.RouteCallback;

import events.EventBus;

import protocol.RoutedPacketCodec.RoutedMessage;

import model.Message;

class EventCallback implements RouteCallback {

    final /*synthetic*/ PomeloBridge bridge;
    final /*synthetic*/ String eventName;

    EventCallback(PomeloBridge bridge, String eventName) {
        this.bridge = bridge;
        this.eventName = eventName;
    }

    @Override
    public void onResult(RoutedMessage result) {
        try {
            if(result != null && result.getBody() != null) {
                String body = result.getBody().toString();
                Message message = new Message();
                message.body = body;
                message.route = this.eventName;
                EventBus.getInstance().dispatch(9, message);
                EventBus.getInstance().dispatch(16, message);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
