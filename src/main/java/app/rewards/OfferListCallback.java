/*
 * Carries the task id and maximum count of one offer request, so UrlOpener.handleResponse can
 * build that task's result. The body is forwarded without any emptiness check.
 */
package app.rewards;

import model.Message;
import socket.ResponseCallback;

class OfferListCallback implements ResponseCallback {
    final UrlOpener opener;
    final String taskId;
    final int maxCount;

    OfferListCallback(UrlOpener opener, String taskId, int maxCount) {
        this.opener = opener;
        this.taskId = taskId;
        this.maxCount = maxCount;
    }

    @Override
    public void onResponse(Message msg) {
        opener.handleResponse(taskId, maxCount, msg.body);
    }
}
