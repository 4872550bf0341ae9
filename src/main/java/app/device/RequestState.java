/*
 * Mutable record for one queued event, built with its name and payload. The creation time is fixed
 * at construction, while the sequence number and send count change through their setters.
 */
package app.device;

import app.events.EventCallback;

// One queued event: its name, payload, creation time, the sequence number it was sent under and how often it was sent.
class RequestState {
    private final String name;
    private final EventCallback data;
    /**
     * Wall-clock milliseconds taken when the object was built.
     */
    private final long createdTime = System.currentTimeMillis();
    private long lastSyncTime;
    private int retryCount;

    RequestState(String name, EventCallback data) {
        this.name = name;
        this.data = data;
    }

    long getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * Takes the sequence number the event was sent under.
     */
    void setLastSyncTime(long sequence) {
        this.lastSyncTime = sequence;
    }

    int getRetryCount() {
        return retryCount;
    }

    void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    long getCreatedTime() {
        return createdTime;
    }

    /**
     * Returns the event name given to the constructor.
     */
    String getUrl() {
        return name;
    }

    EventCallback getData() {
        return data;
    }
}
