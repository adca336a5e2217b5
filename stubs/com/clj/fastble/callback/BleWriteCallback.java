// Stand-in for FastBle's BleWriteCallback (com.clj.fastble.callback): progress of a write, packet by packet, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    /** Packet current (from 1) of total was written; justWrite is its bytes. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
