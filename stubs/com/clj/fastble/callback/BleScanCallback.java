// Stand-in for FastBle's BleScanCallback (com.clj.fastble.callback): scan progress, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    /** false when no scan could start (no adapter, Bluetooth off or not allowed). */
    public abstract void onScanStarted(boolean success);

    /** A device matching the scan rule, once per device. */
    public abstract void onScanning(BleDevice bleDevice);

    /** The scan ended (timeout or cancel) with every device it found. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
