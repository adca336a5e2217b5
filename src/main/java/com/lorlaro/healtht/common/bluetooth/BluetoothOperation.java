/*
 * Manages one Bluetooth printer connection through the print SDK as a lazily created singleton.
 * `init` must be called first: it takes the default adapter, stores the context and handler, and
 * registers `myReceiver` for ACL-disconnect broadcasts. `open` connects to the address given
 * through `setMac`, while `btAutoConn` lets the SDK choose the device. `getPrinter` returns the
 * resulting `PrinterInstance`, registering the receiver again if it had been removed and the
 * printer is connected. When a disconnect broadcast matches the opened device, the receiver closes
 * the printer, and it reports every disconnect to the handler.
 */
package com.lorlaro.healtht.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.bluetooth.BluetoothPort;

/**
 * 蓝牙连接操作
 */

public class BluetoothOperation {
    // Get the local Bluetooth adapter
    private BluetoothAdapter adapter;
    private Context mContext;
    /**
     * Passed to the print SDK for its connection messages; this class also sends it 104 when
     * auto-connect returns no printer and 103 on every ACL disconnect.
     */
    private Handler mHandler;
    private PrinterInstance mPrinter;
    private IntentFilter filter;
    private String mac;

    public static BluetoothOperation operation;

    public static BluetoothOperation get(){
        if(operation==null){
            operation=new BluetoothOperation();
        }
        return operation;
    }


    public void init(Context mContext, Handler mHandler) {
        adapter = BluetoothAdapter.getDefaultAdapter();
        this.mContext = mContext;
        this.mHandler = mHandler;

        filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        this.mContext.registerReceiver(myReceiver, filter);
        hasRegDisconnectReceiver=true;
    }

    public void open() {
        // Uses the address from `setMac`, so `setMac` must be called before this.
        mPrinter = new BluetoothPort().btConnnect(mContext, mac, adapter, mHandler);
        // Kept so the receiver closes the printer only when this device drops. It stays null for
        // an invalid address or a missing adapter, and then no broadcast matches.
        mDevice = adapter != null && BluetoothAdapter.checkBluetoothAddress(mac) ? adapter.getRemoteDevice(mac) : null;

    }

    public void btAutoConn(Context context) {
        mPrinter = new BluetoothPort().btAutoConn(context, adapter, mHandler);
        if (mPrinter == null) {
            mHandler.obtainMessage(104).sendToTarget();
        }
    }

    public void usbAutoConn(UsbManager usbManager) {
    }

    public void close() {
        if (mPrinter != null) {
            mPrinter.closeConnection();
            // Nulling the field makes `getPrinter` return null and stops the receiver from closing
            // it again.
            mPrinter = null;
        }
    }

    public void onDestroy() {
        if (hasRegDisconnectReceiver) {
            // Guarded by the flag because unregistering a receiver that is not registered throws
            // `IllegalArgumentException`.
            mContext.unregisterReceiver(myReceiver);
            hasRegDisconnectReceiver = false;
        }
    }

    /**
     * Static, so the flag is shared across instances; it keeps the receiver from being registered
     * twice or unregistered when absent.
     */
    public static boolean hasRegDisconnectReceiver=false;

    public PrinterInstance getPrinter() {
        if (mPrinter != null&&mPrinter.isConnected()&&!hasRegDisconnectReceiver) {
            mContext.registerReceiver(myReceiver, filter);
            hasRegDisconnectReceiver=true;
        }
        return mPrinter;
    }

    public void chooseDevice() {
        adapter.isEnabled();
    }


    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice dev = (BluetoothDevice) intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {// Bluetooth is disconnected
                if (dev != null && mPrinter != null && mPrinter.isConnected() && dev.equals(mDevice)) {
                    close();
                }
                // Sent for any ACL disconnect, including those of other devices or when no printer
                // is open.
                mHandler.obtainMessage(103).sendToTarget();
            }
        }
    };
    private BluetoothDevice mDevice;

    public BroadcastReceiver getMyReceiver() {
        return myReceiver;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    //打印图片
    public void printImage(Bitmap bitmap, PrinterInstance mPrinter,String platform_caption, String footer) {
        // Resets the printer, then prints the bitmap, the caption and the footer; the four
        // trailing newlines advance the output past the footer.
        mPrinter.init();
        mPrinter.setFont(0, 0, 0, 0);
        mPrinter.setPrinter(1, 2);
        mPrinter.setPrinter(13, 1);
        mPrinter.printImage(bitmap);
        mPrinter.printText(platform_caption);
        mPrinter.printText("\n" + footer);
        mPrinter.printText("\n\n\n\n");
    }


}
