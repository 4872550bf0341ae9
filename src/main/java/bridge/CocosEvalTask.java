/*
 * Holds one script string and evaluates it through CocosJavascriptJavaBridge when run on the game
 * thread.
 */
package bridge;

import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * 在游戏线程中执行 JS eval 回调的 {@link Runnable}。
 */
class CocosEvalTask implements Runnable {
    final CocosBridge owner;
    final String js;

    CocosEvalTask(CocosBridge bridge, String js) {
        this.owner = bridge;
        this.js = js;
    }

    @Override
    public void run() {
        CocosJavascriptJavaBridge.evalString(js);
    }
}
