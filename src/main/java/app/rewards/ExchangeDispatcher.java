/*
 * Routes pushed server messages by route. init registers the singleton on the EventBus for PUSH
 * events. onEvent then compares each message's route with two fixed route strings and sends the
 * body either to user-info parsing for UserInfoManager or to ExchangeManager as one exchange item.
 * Other routes are ignored.
 */
package app.rewards;

import app.model.Session;
import app.session.UserInfoManager;
import strings.StringDecoder;
import events.EventBus;
import events.EventCodes;
import events.EventListener;
import model.Message;

import org.json.JSONObject;

import com.unity3d.sdk.core.SdkInitializer;

public class ExchangeDispatcher implements EventListener {
    private static ExchangeDispatcher INSTANCE = null;

    public static ExchangeDispatcher getInstance() {
        if (INSTANCE == null)
            INSTANCE = new ExchangeDispatcher();
        return INSTANCE;
    }

    /**
     * Parses the user info and forwards it to UserInfoManager.
     */
    private void handleRemote(String raw) {
        try {
            Session.Info info = SdkInitializer.getGson().fromJson(raw, Session.Info.class);
            // The same raw text is parsed twice, once by Gson into the typed info and once as a
            // JSONObject, so applyInfo receives both views.
            UserInfoManager.getInstance().applyInfo(info, new JSONObject(raw));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void handleLocal(String raw) {
        ExchangeManager.getInstance().handleSingleItem(raw);
    }

    @Override
    public void onEvent(int notifyId, Object obj) {
        if (notifyId != EventCodes.PUSH) {
            return;
        }
        // A non-Message object or a null route throws inside this block and is caught and printed,
        // so a bad push never propagates to the EventBus.
        try {
            Message msg = (Message) obj;
            String routeKey = msg.route;
            if (routeKey.equals(StringDecoder.decode(new byte[]{}, ""))) {
                handleRemote(msg.body);
            } else if (routeKey.equals(StringDecoder.decode(new byte[]{}, ""))) {
                handleLocal(msg.body);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void init() {
        EventBus.getInstance().register(this, EventCodes.PUSH);
    }
}
