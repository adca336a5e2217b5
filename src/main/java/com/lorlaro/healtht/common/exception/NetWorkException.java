/*
 * IOException carrying an int errorCode and, optionally, an underlying exception in its own field;
 * both constructors leave msg null.
 */
package com.lorlaro.healtht.common.exception;

import java.io.IOException;

public class NetWorkException extends IOException {
    public int errorCode;
    public String msg;
    public Exception exception;

    public NetWorkException(int errorCode) {
        this.errorCode = errorCode;
    }

    public NetWorkException(int errorCode, Exception exception) {
        this.errorCode = errorCode;
        this.exception = exception;
    }
}
