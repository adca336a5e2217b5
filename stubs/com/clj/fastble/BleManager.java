// Stand-in for FastBle's BleManager (com.clj.fastble): Bluetooth LE scan, connect, notify and write over android.bluetooth; with no adapter a scan finds no devices and a connect fails.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every callback runs on the main thread. A write is sent in packets of 20 bytes, one after the
 * other; a connection has one write and one notify set-up in progress at a time.
 */
public class BleManager {

    private static final String TAG = "BleManager";
    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int PACKET_SIZE = 20;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private Application context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private boolean enableLog;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    private BluetoothLeScanner scanner;
    private ScanCallback activeScan;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            cancelScan();
        }
    };

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    public BleManager enableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    /** After a failed connect, try count more times, intervalMillis apart. */
    public BleManager setReConnectCount(int count, long intervalMillis) {
        reConnectCount = count;
        reConnectInterval = intervalMillis;
        return this;
    }

    /** A connect not done within this time fails. */
    public BleManager setConnectOverTime(long timeMillis) {
        connectOverTime = timeMillis;
        return this;
    }

    /** A notify set-up or write packet not answered within this time fails. */
    public BleManager setOperateTimeout(int timeMillis) {
        operateTimeout = timeMillis;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    private void log(String message) {
        if (enableLog) {
            Log.d(TAG, message);
        }
    }

    /** Scans for the rule's time; each matching device is reported once. */
    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        // With Bluetooth absent or off, this stub reports onScanStarted(false) and then
        // onScanFinished with an empty list. FastBle's scan reports only onScanStarted(false) in
        // that case and never calls onScanFinished.
        if (leScanner == null || activeScan != null) {
            callback.onScanStarted(false);
            if (activeScan == null) {
                callback.onScanFinished(new ArrayList<BleDevice>());
            }
            return;
        }
        List<ScanFilter> filters = new ArrayList<>();
        if (scanRuleConfig.getServiceUuids() != null) {
            for (UUID uuid : scanRuleConfig.getServiceUuids()) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        scanResults.clear();
        scanCallback = callback;
        activeScan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDeviceFound(new BleDevice(result.getDevice(), result.getRssi()));
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed: " + errorCode);
                handler.post(scanTimeout);
            }
        };
        try {
            leScanner.startScan(filters, new ScanSettings.Builder().build(), activeScan);
        } catch (SecurityException e) {
            log("scan not allowed: " + e.getMessage());
            activeScan = null;
            scanCallback = null;
            callback.onScanStarted(false);
            callback.onScanFinished(new ArrayList<BleDevice>());
            return;
        }
        scanner = leScanner;
        callback.onScanStarted(true);
        handler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
    }

    private void onDeviceFound(BleDevice device) {
        if (activeScan == null) {
            return;
        }
        for (BleDevice found : scanResults) {
            if (found.getMac().equals(device.getMac())) {
                return;
            }
        }
        scanResults.add(device);
        scanCallback.onScanning(device);
    }

    /** Stops a running scan, which then reports its devices to onScanFinished. */
    public void cancelScan() {
        if (activeScan == null) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        try {
            scanner.stopScan(activeScan);
        } catch (SecurityException | IllegalStateException e) {
            log("stop scan: " + e.getMessage());
        }
        BleScanCallback callback = scanCallback;
        List<BleDevice> results = new ArrayList<>(scanResults);
        activeScan = null;
        scanCallback = null;
        scanner = null;
        callback.onScanFinished(results);
    }

    /** Connects to the device with the address and discovers its services. */
    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // This stub calls onStartConnect before any check, so it comes even ahead of a failure for
        // Bluetooth being off. FastBle checks Bluetooth first and reports onConnectFail without
        // calling onStartConnect.
        callback.onStartConnect();
        // An invalid address fails here through onConnectFail with a null device. FastBle passes
        // the address straight to BluetoothAdapter.getRemoteDevice, which throws
        // IllegalArgumentException for an invalid address. For Bluetooth off, FastBle's
        // onConnectFail carries the device rather than null.
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onConnectFail(null, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not available"));
            return null;
        }
        return connect(new BleDevice(adapter.getRemoteDevice(mac), 0), callback, reConnectCount);
    }

    private BluetoothGatt connect(BleDevice device, BleGattCallback callback, int retriesLeft) {
        final Connection connection = new Connection(device, callback, retriesLeft);
        connections.put(device.getMac(), connection);
        try {
            connection.gatt = device.getDevice().connectGatt(context, scanRuleConfig.isAutoConnect(), connection.gattCallback);
        } catch (SecurityException e) {
            connection.failConnect(new BleException(BleException.ERROR_CODE_OTHER, "connect not allowed"));
            return null;
        }
        handler.postDelayed(connection.connectTimeout, connectOverTime);
        return connection.gatt;
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Connection connection = connected(device.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, notifyUuid);
        if (characteristic == null || connection.pendingNotify != null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    connection == null ? "device not connected" : characteristic == null ? "characteristic not found" : "busy"));
            return;
        }
        try {
            if (!connection.gatt.setCharacteristicNotification(characteristic, true)) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "set notification failed"));
                return;
            }
            connection.notifyCallbacks.put(characteristic.getUuid(), callback);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            // This stub counts a characteristic without the client characteristic configuration
            // descriptor as a notify success. FastBle reports onNotifyFailure when that descriptor
            // is missing.
            if (descriptor == null) {
                callback.onNotifySuccess();
                return;
            }
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            connection.pendingNotify = callback;
            if (!connection.gatt.writeDescriptor(descriptor)) {
                connection.pendingNotify = null;
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "write descriptor failed"));
                return;
            }
            handler.postDelayed(connection.notifyTimeout, operateTimeout);
        } catch (SecurityException e) {
            connection.pendingNotify = null;
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "not allowed"));
        }
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        Connection connection = connected(device.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, writeUuid);
        if (characteristic == null || connection.writeCallback != null || data == null || data.length == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    connection == null ? "device not connected" : characteristic == null ? "characteristic not found"
                            : connection.writeCallback != null ? "busy" : "no data"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        for (int from = 0; from < data.length; from += PACKET_SIZE) {
            packets.add(Arrays.copyOfRange(data, from, Math.min(data.length, from + PACKET_SIZE)));
        }
        connection.writeCharacteristic = characteristic;
        connection.writePackets = packets;
        connection.writeIndex = 0;
        connection.writeCallback = callback;
        connection.writeNext();
    }

    /** Asks the device to disconnect; onDisConnected follows with isActiveDisConnected true. */
    public void disconnect(BleDevice device) {
        Connection connection = connections.get(device.getMac());
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.disconnect();
        }
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (Connection connection : connections.values()) {
            if (connection.connected) {
                devices.add(connection.device);
            }
        }
        return devices;
    }

    public boolean isConnected(String mac) {
        return connected(mac) != null;
    }

    private Connection connected(String mac) {
        Connection connection = connections.get(mac);
        return connection != null && connection.connected ? connection : null;
    }

    /** One device's GATT link and the operations waiting on it. */
    private class Connection {
        final BleDevice device;
        final BleGattCallback callback;
        final int retriesLeft;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        BleNotifyCallback pendingNotify;
        BluetoothGattCharacteristic writeCharacteristic;
        List<byte[]> writePackets;
        int writeIndex;
        BleWriteCallback writeCallback;

        final Runnable connectTimeout = new Runnable() {
            @Override
            public void run() {
                failConnect(new BleException(BleException.ERROR_CODE_TIMER, "connect timeout"));
            }
        };
        final Runnable notifyTimeout = new Runnable() {
            @Override
            public void run() {
                onNotifyDescriptorWritten(false, new BleException(BleException.ERROR_CODE_TIMER, "notify timeout"));
            }
        };
        final Runnable writeTimeout = new Runnable() {
            @Override
            public void run() {
                failWrite(new BleException(BleException.ERROR_CODE_TIMER, "write timeout"));
            }
        };

        final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onStateChange(gatt, status, newState);
                    }
                });
            }

            @Override
            public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            handler.removeCallbacks(connectTimeout);
                            connected = true;
                            log("connected: " + device.getMac());
                            callback.onConnectSuccess(device, gatt, status);
                        } else {
                            failConnect(new BleException(BleException.ERROR_CODE_GATT, "discover services failed: " + status));
                        }
                    }
                });
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                changed(characteristic.getUuid(), characteristic.getValue());
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
                changed(characteristic.getUuid(), value);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onWritten(status);
                    }
                });
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onNotifyDescriptorWritten(status == BluetoothGatt.GATT_SUCCESS,
                                new BleException(BleException.ERROR_CODE_GATT, "write descriptor failed: " + status));
                    }
                });
            }
        };

        Connection(BleDevice device, BleGattCallback callback, int retriesLeft) {
            this.device = device;
            this.callback = callback;
            this.retriesLeft = retriesLeft;
        }

        void onStateChange(BluetoothGatt gatt, int status, int newState) {
            if (connections.get(device.getMac()) != this) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                try {
                    gatt.discoverServices();
                } catch (SecurityException e) {
                    failConnect(new BleException(BleException.ERROR_CODE_OTHER, "discover services not allowed"));
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (connected) {
                    connected = false;
                    close();
                    log("disconnected: " + device.getMac());
                    callback.onDisConnected(activeDisconnect, device, gatt, status);
                } else {
                    failConnect(new BleException(BleException.ERROR_CODE_GATT, "connect failed: " + status));
                }
            }
        }

        /** Ends this attempt; tries again while retries are left, otherwise reports the failure. */
        void failConnect(BleException exception) {
            if (connections.get(device.getMac()) != this) {
                return;
            }
            close();
            log("connect failed: " + device.getMac() + " " + exception);
            if (retriesLeft > 0 && !activeDisconnect) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connect(device, callback, retriesLeft - 1);
                    }
                }, reConnectInterval);
            } else {
                callback.onConnectFail(device, exception);
            }
        }

        void disconnect() {
            activeDisconnect = true;
            if (!connected) {
                failConnect(new BleException(BleException.ERROR_CODE_OTHER, "disconnected before connecting"));
                return;
            }
            try {
                gatt.disconnect();
            } catch (SecurityException e) {
                connected = false;
                close();
                callback.onDisConnected(true, device, gatt, 0);
            }
        }

        private void close() {
            handler.removeCallbacks(connectTimeout);
            handler.removeCallbacks(notifyTimeout);
            handler.removeCallbacks(writeTimeout);
            connections.remove(device.getMac());
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (SecurityException e) {
                    log("close: " + e.getMessage());
                }
            }
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        void changed(final UUID uuid, final byte[] value) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleNotifyCallback notifyCallback = notifyCallbacks.get(uuid);
                    if (notifyCallback != null) {
                        notifyCallback.onCharacteristicChanged(value);
                    }
                }
            });
        }

        void onNotifyDescriptorWritten(boolean success, BleException exception) {
            BleNotifyCallback notifyCallback = pendingNotify;
            if (notifyCallback == null) {
                return;
            }
            pendingNotify = null;
            handler.removeCallbacks(notifyTimeout);
            if (success) {
                notifyCallback.onNotifySuccess();
            } else {
                notifyCallback.onNotifyFailure(exception);
            }
        }

        void writeNext() {
            byte[] packet = writePackets.get(writeIndex);
            writeCharacteristic.setValue(packet);
            boolean started;
            try {
                started = gatt.writeCharacteristic(writeCharacteristic);
            } catch (SecurityException e) {
                started = false;
            }
            if (!started) {
                failWrite(new BleException(BleException.ERROR_CODE_GATT, "write characteristic failed"));
                return;
            }
            handler.postDelayed(writeTimeout, operateTimeout);
        }

        void onWritten(int status) {
            BleWriteCallback writeCallback = this.writeCallback;
            if (writeCallback == null) {
                return;
            }
            handler.removeCallbacks(writeTimeout);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                failWrite(new BleException(BleException.ERROR_CODE_GATT, "write failed: " + status));
                return;
            }
            byte[] packet = writePackets.get(writeIndex);
            writeIndex++;
            boolean done = writeIndex >= writePackets.size();
            if (done) {
                this.writeCallback = null;
            }
            writeCallback.onWriteSuccess(writeIndex, writePackets.size(), packet);
            if (!done) {
                writeNext();
            }
        }

        void failWrite(BleException exception) {
            BleWriteCallback writeCallback = this.writeCallback;
            if (writeCallback == null) {
                return;
            }
            this.writeCallback = null;
            handler.removeCallbacks(writeTimeout);
            writeCallback.onWriteFailure(exception);
        }
    }
}
