// Stand-in for the RX ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.alrebex;

public class RXError {
    private final int code;
    private final String msg;

    public RXError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
