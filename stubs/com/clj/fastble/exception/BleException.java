// Stand-in for FastBle's BleException (com.clj.fastble.exception): why a Bluetooth LE operation failed.
package com.clj.fastble.exception;

public class BleException {
    /** No answer within the set time. */
    public static final int ERROR_CODE_TIMER = 100;
    /** The GATT layer reported a failure. */
    public static final int ERROR_CODE_GATT = 101;
    /** Anything else (no adapter, unknown characteristic …). */
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
