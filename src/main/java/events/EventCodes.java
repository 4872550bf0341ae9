/*
 * Distinct integer event codes passed to EventBus.register and dispatch.
 */
package events;

public interface EventCodes {
    int PUSH = 0x9;
    int CONNECTED = 0x1;
    int CLOSED = 0x2;
    int FAILED = 0x3;
    int NETWORK_CHANGED = 0x4;
    int STATE_CHANGED = 0x5;
    int RESUMED = 0x6;
    int PAUSED = 0x7;
    int ERROR_TEXT = 0x8;
    int BILLING_PUSH = 0x10;
}
