/*
 * Wraps one script so it can be posted to the Cocos2d-x GL thread, where run hands it to
 * evalString.
 */
package bridge;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 在 GL 线程中执行 JS eval 回调的 {@link Runnable}。
 */
class Cocos2dxEvalTask implements Runnable {
    final Cocos2dxBridge owner;
    final String script;

    Cocos2dxEvalTask(Cocos2dxBridge bridge, String script) {
        this.owner = bridge;
        this.script = script;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
