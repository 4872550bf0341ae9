// Stand-in for Cocos2d-x's JS bridge (a host program, not rebuilt): the game's scripts receive the evaluated code.
package org.cocos2dx.lib;

import engine.GameScripts;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String js) {
        // Nothing is evaluated here; GameScripts only records the script.
        GameScripts.receive("cocos2dx eval " + js);
        return 0;
    }
}
