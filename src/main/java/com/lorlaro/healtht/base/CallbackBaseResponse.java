/*
 * Holds a response's message and code; the no-argument constructor leaves msg null and code 0.
 */
package com.lorlaro.healtht.base;

public class CallbackBaseResponse {

    public String msg;
    public int code;

    public CallbackBaseResponse(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }
    public CallbackBaseResponse() {

    }
}
