/*
 * Stores one callback and a one-way finished flag: handleFinish sets the flag, and nothing in this
 * class clears it, so isFinished stays true from then on.
 */
package ads.mediation2;

import events.EventCallback;

// Holds the callback of a timed event and whether the event finished.
class EventController {
    private EventCallback callback;
    private boolean finished;

    EventCallback getCallback() {
        return callback;
    }

    void setCallback(EventCallback callback) {
        this.callback = callback;
    }

    void handleFinish() {
        finished = true;
    }

    boolean isFinished() {
        return finished;
    }
}
