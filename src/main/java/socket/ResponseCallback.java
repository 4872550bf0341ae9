package socket;

import model.Message2;

public interface ResponseCallback {
    void onResponse(Message2 msg);
}
