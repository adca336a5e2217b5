// Stand-in for the Bluetooth printer SDK's BluetoothPort (com.android.print.sdk.bluetooth): opens a stand-in PrinterInstance for a Bluetooth address.
package com.android.print.sdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.android.print.sdk.PrinterInstance;

import java.util.Set;

public class BluetoothPort {

    /**
     * The printer at mac, connected (handler gets PrinterInstance.CONNECT_SUCCESS); without an
     * adapter or with an invalid address it stays closed and the handler gets CONNECT_FAILED.
     */
    public PrinterInstance btConnnect(Context context, String mac, BluetoothAdapter adapter, Handler handler) {
        PrinterInstance printer = new PrinterInstance(mac, handler);
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            handler.obtainMessage(PrinterInstance.CONNECT_FAILED).sendToTarget();
            return printer;
        }
        printer.openConnection();
        return printer;
    }

    /** The first paired device as a connected printer, or null when there is none. */
    public PrinterInstance btAutoConn(Context context, BluetoothAdapter adapter, Handler handler) {
        if (adapter == null) {
            return null;
        }
        Set<BluetoothDevice> bonded;
        try {
            bonded = adapter.getBondedDevices();
        } catch (SecurityException e) {
            return null;
        }
        if (bonded == null || bonded.isEmpty()) {
            return null;
        }
        return btConnnect(context, bonded.iterator().next().getAddress(), adapter, handler);
    }
}
