/*
 * A single callback that receives one model Message.
 */
package socket;

import model.Message;

public interface ResponseCallback {
    void onResponse(Message msg);
}
