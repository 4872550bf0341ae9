/*
 * Nine public string constants, each computed by StringDecoder once when the class is initialized
 * and fixed for the rest of the process. Being static final but not compile-time constants, they
 * are read at runtime rather than inlined into callers, so changing the decoder input changes
 * every user.
 */
package app.facade;

import strings.StringDecoder;

public class LauncherEvents {
    public static final String appStartEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String noEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String frameStartEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String frameSocketStartEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String frameSocketConnectedEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String frameLoginStartEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String frameLoginSucceedEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String appGameStartEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String stepEvent = StringDecoder.decode(new byte[]{}, "");
}
