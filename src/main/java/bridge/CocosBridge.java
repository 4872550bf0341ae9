/*
 * Sends script calls to a Cocos JavaScript context. Only dispatch is overridden here: it checks
 * the AdSession enabled flag and builds the script from the method name and JSON parameter. If the
 * current activity is a CocosActivity, it queues a CocosEvalTask through
 * CocosHelper.runOnGameThread and returns true; otherwise it returns false.
 */
package bridge;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;

import ads6.AdEventForwarder;
import ads6.AdSession;
import strings.StringDecoder;

public class CocosBridge extends AdEventForwarder {

    private final String defaultTag = StringDecoder.decode(new byte[]{}, "");

    // 拼接 JS 调用语句并投递到游戏线程执行
    @Override
    protected boolean dispatch(String methodName, String paramJson) {
        if (!AdSession.getInstance().enabled) {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return false;
        }

        String js = StringDecoder.decode(new byte[]{}, "") + methodName + StringDecoder.decode(new byte[]{}, "") + paramJson + StringDecoder.decode(new byte[]{}, "");

        // The activity is only type-checked, not used to post; CocosHelper schedules the task on
        // the game thread.
        if (AdSession.getInstance().getActivity() instanceof CocosActivity) {
            CocosHelper.runOnGameThread(new CocosEvalTask(this, js));
            return true;
        }
        return false;
    }
}
