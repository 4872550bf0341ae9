/*
 * Relays start, update and finish events to whatever callback the controller currently holds,
 * skipping delivery when none is set. Finish additionally triggers the controller's own finish
 * handling.
 */
package ads.mediation2;

import events.Event;
import events.EventCallback;

class ForwardingCallback implements EventCallback {
    final EventController controller;

    ForwardingCallback(EventController controller) {
        this.controller = controller;
    }

    @Override
    public void onStart(Event event) {
        if (this.controller.getCallback() != null) {
            this.controller.getCallback().onStart(event);
        }

    }

    @Override
    public void onFinish(Event event) {
        if (this.controller.getCallback() != null) {
            this.controller.getCallback().onFinish(event);
        }

        // This runs even when no callback is set, and only after the callback has already seen the
        // finish event.
        this.controller.handleFinish();
    }

    @Override
    public void onUpdate(Event event) {
        if (this.controller.getCallback() != null) {
            this.controller.getCallback().onUpdate(event);
        }

    }
}
