// Stand-in for LayaAir's native bridge (a host program, not rebuilt): the game's callback receives the value.
package layaair.game.browser;

import engine.GameScripts;

public class ExportJavaFunction {
    public static void CallBackToJS(Object callback, String method, Object value) {
        // Nothing reaches the game's JavaScript here; GameScripts only records the call.
        GameScripts.receive("laya callback " + callback + " " + method + " " + value);
    }
}
