/*
 * Turns each log text from the socket client's data listener into a Message with that text as its
 * body and dispatches it on the shared event bus under the error-text code.
 */
package ads.pomelo;

import listeners.DataListener;

import events.EventBus;
import events.EventCodes;

import model.Message;

class ErrorLogCallback implements DataListener {

    final PomeloManager manager;

    ErrorLogCallback(PomeloManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLog(String text) {
        try {
            Message message = new Message();
            message.body = text;
            EventBus.getInstance().dispatch(EventCodes.ERROR_TEXT, message);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
