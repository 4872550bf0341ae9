// Stand-in for the Spin OK SDK (an ad and offer-wall service, not rebuilt): called members only; callbacks run on the main looper.
package com.spin.ok.gp.utils;

public class Error {
    private final int code;
    private final String msg;

    public Error(int code, String msg) {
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
