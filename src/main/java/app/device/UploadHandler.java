/*
 * A Handler bound to the uploader's background looper that runs flushPending for message 1 and
 * does nothing else for any other message, so all uploads happen on that thread.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class UploadHandler extends Handler {

    final EventUploader eventUploader;

    UploadHandler(EventUploader eventsQueue, Looper looper) {
        super(looper);
        this.eventUploader = eventsQueue;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            eventUploader.flushPending();
        }
    }
}
