// Stand-in for the Bluetooth printer SDK's PrinterInstance (com.android.print.sdk): a printer that keeps, in order, every text and image it is asked to print.
package com.android.print.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No bytes go to a device: each print is logged and kept in getPrintedItems, so a run can show
 * what would have come out of the printer.
 */
public class PrinterInstance {

    /** Handler message: connected. */
    public static final int CONNECT_SUCCESS = 101;
    /** Handler message: the connection could not be made. */
    public static final int CONNECT_FAILED = 102;
    /** Handler message: the connection was closed. */
    public static final int CONNECT_CLOSED = 103;

    private static final String TAG = "PrinterInstance";

    private final String address;
    private final Handler handler;
    private boolean connected;
    private final List<Object> printedItems = new ArrayList<>();

    public PrinterInstance(String address, Handler handler) {
        this.address = address;
        this.handler = handler;
    }

    /** Marks the printer connected and sends CONNECT_SUCCESS to the handler. */
    public void openConnection() {
        connected = true;
        handler.obtainMessage(CONNECT_SUCCESS).sendToTarget();
    }

    /** Marks the printer closed and sends CONNECT_CLOSED to the handler. */
    public void closeConnection() {
        if (connected) {
            connected = false;
            handler.obtainMessage(CONNECT_CLOSED).sendToTarget();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** Resets the print settings. */
    public void init() {
        Log.d(TAG, address + " init");
    }

    /** Character settings (width, height, bold, underline scale). */
    public void setFont(int width, int height, int bold, int underline) {
        Log.d(TAG, address + " setFont " + width + "," + height + "," + bold + "," + underline);
    }

    /** One printer setting (command, value), e.g. alignment or line feeds. */
    public void setPrinter(int command, int value) {
        Log.d(TAG, address + " setPrinter " + command + "," + value);
    }

    public void printText(String content) {
        printedItems.add(content);
        Log.d(TAG, address + " printText " + content);
    }

    public void printImage(Bitmap bitmap) {
        printedItems.add(bitmap);
        Log.d(TAG, address + " printImage " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /** Texts (String) and images (Bitmap) printed so far, oldest first. */
    public List<Object> getPrintedItems() {
        return Collections.unmodifiableList(printedItems);
    }
}
