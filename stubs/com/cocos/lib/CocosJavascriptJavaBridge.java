// Stand-in for Cocos Creator's JS bridge (a host program, not rebuilt): the game's scripts receive the evaluated code.
package com.cocos.lib;

import engine.GameScripts;

public class CocosJavascriptJavaBridge {
    public static int evalString(String js) {
        GameScripts.receive("cocos eval " + js);
        return 0;
    }
}
