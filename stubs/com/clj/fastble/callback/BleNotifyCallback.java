// Stand-in for FastBle's BleNotifyCallback (com.clj.fastble.callback): a characteristic's notifications, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    /** The characteristic's new value. */
    public abstract void onCharacteristicChanged(byte[] data);
}
