/*
 * Wraps the FastBle `BleManager` in a lazily created singleton that scans for, connects to and
 * exchanges data with BLE devices. `init` must run before scanning. It fetches the default adapter
 * and asks the user to enable Bluetooth when it is missing or off. It also configures `BleManager`
 * and applies the scan rule from `BluetoothSearchConfig`. `connect` tracks each address in
 * `connectStateMap`; once a link is up, `notifi` finds the expected service and subscribes to its
 * notify characteristic. Received data and connection changes are posted as bus events through the
 * main-looper handler, while `sendBluetoothMsg` writes to the address held in `connectMac`.
 */
package com.lorlaro.healtht.common.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.common.bluetooth.listener.SendBleMsgListener;
import com.lorlaro.healtht.common.bluetooth.utils.BlueToothDataDecodeUtils;
import com.lorlaro.healtht.event.BleSendMsgResultEvent;
import com.lorlaro.healtht.event.BluetoothConnectStatusEvent;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public class BluetoothManager {
    /**
     * Scan rule source; `intConfig` hands its config to `BleManager`.
     */
    BluetoothSearchConfig bluetoothSearchConfig = new BluetoothSearchConfig();

    /**
     * Connection state per MAC address: absent or -1 means not connected, 1 means connecting, 2
     * means connected. `connect` only starts an attempt from the first two states, so a duplicate
     * call while connecting or connected does nothing.
     */
    Map<String, Integer> connectStateMap = new HashMap<>();

    private BluetoothAdapter mBtAdapter;

    /**
     * Target of `sendBluetoothMsg`. It is set when `connect` starts an attempt and emptied by
     * `disconnectAll`, and an empty value makes sends fail at once.
     */
    String connectMac = "";

    public static BluetoothManager clientManager;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static BluetoothManager get() {
        if (clientManager == null) {
            clientManager = new BluetoothManager();
        }
        return clientManager;
    }

    public
    void init(Activity context) {
        // The adapter is fetched only once, so later `init` calls skip the enable prompt but still
        // repeat the `BleManager` setup below.
        if (mBtAdapter == null) {
            mBtAdapter = BluetoothAdapter.getDefaultAdapter();
            // Ask the user to enable Bluetooth if there is no adapter or it is turned off.
            if (mBtAdapter == null || !mBtAdapter.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The user's answer comes back to this Activity's `onActivityResult` with request
                // code 1.
                context.startActivityForResult(intent, 1);
            }
        }
        // `BleManager` gets the application context rather than the Activity passed in.
        BleManager.getInstance().init(AppContext.getInstance());

        // One reconnect retry after 5000 ms, a 9000 ms connect timeout and a 5000 ms timeout for
        // each GATT operation.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(9000)
                .setOperateTimeout(5000);

        intConfig();

    }

    /**
     * Must run before `searchDevice` for the service filter and the scan timeout to take effect.
     */
    public void intConfig() {
        BleManager.getInstance().initScanRule(bluetoothSearchConfig.getConfig());
    }

    public void searchDevice(BleScanCallback bleScanCallback) {
        // When the adapter is missing or Bluetooth is off, no scan starts and the callback
        // receives no call at all.
        if (mBtAdapter != null && mBtAdapter.isEnabled()) {
            BleManager.getInstance().scan(bleScanCallback);
        }
    }

    public void stopSearch() {
        BleManager.getInstance().cancelScan();
    }


    public void connect(final String mac) {
        // The state is set to 1 before the asynchronous connect begins, so a second call for the
        // same address during the attempt is ignored rather than opening another connection.
        if (connectStateMap.get(mac) == null || connectStateMap.get(mac) == -1) {//未连接
            Timber.e("connect:" + mac);
            connectMac = mac;
            connectStateMap.put(mac, 1);
            BleManager.getInstance().connect(mac, new BleGattCallback() {
                @Override
                public void onStartConnect() {
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    Timber.e("连接失败：" + mac);
                    // Resetting the state to -1 lets a later `connect` retry this address.
                    updateConnectStatusByMac(mac, false);

                    connectStateMap.put(mac, -1);

                    handler.removeMessages(2);
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

                    Timber.e("连接成功：" + mac);
                    // Notification setup runs before success is published; when the expected
                    // service is absent, `notifi` disconnects the device.
                    notifi(bleDevice, gatt);

                    updateConnectStatusByMac(mac, true);

                    connectStateMap.put(mac, 2);
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                    // Reached for any disconnect. Resetting to -1 allows `connect` to be called
                    // again for this address.
                    Timber.e("连接断开：" + mac);
                    updateConnectStatusByMac(mac, false);
                    connectStateMap.put(mac, -1);
                    handler.removeMessages(2);

                }

            });
        }
    }

    /**
     * Walks the discovered GATT services looking for `LXPB_UUID_SERVICE`, comparing upper-cased
     * strings so letter case does not matter. On a match it subscribes to `LXPB_UUID_NOTIFY` on
     * that service; otherwise it disconnects the device and returns.
     */
    public void notifi(final BleDevice bleDevice, BluetoothGatt gatt) {
        UUID service_uuid = null;
        UUID notify_uuid = null;
        List<BluetoothGattService> list = gatt.getServices();
        Iterator iterator = list.iterator();
        BluetoothGattService blueGattService;
        while (iterator.hasNext()) {
            blueGattService = (BluetoothGattService) iterator.next();
            if (blueGattService.getUuid().toString().toUpperCase().equals(BluetoothUuid.LXPB_UUID_SERVICE.toString().toUpperCase())) {
                service_uuid = BluetoothUuid.LXPB_UUID_SERVICE.getUuid();
                notify_uuid = BluetoothUuid.LXPB_UUID_NOTIFY.getUuid();
                break;
            }
        }
        if (service_uuid != null && notify_uuid != null) {

        } else {
            disconnect(bleDevice.getMac());
            Timber.e("没有匹配到设备" + bleDevice.getMac());
            return;
        }

        final String mac = bleDevice.getMac();
        Timber.e("匹配到设备" + mac);
        BleManager.getInstance().notify(
                bleDevice,
                service_uuid.toString(),
                notify_uuid.toString(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Timber.e("通知注册成功:" + mac);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // The bytes become a `String` using the platform default charset.
                        final String hexData = new String(data);
                        Timber.e("接收数据" + mac + " -- " + hexData);
                        // The event is posted through the main-looper handler so bus subscribers
                        // receive it on the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                BusProvider.getBusInstance().post(new BleSendMsgResultEvent(hexData));
                            }
                        });
                    }
                });
    }

    /**
     * After this, `sendBluetoothMsg` fails immediately because `connectMac` is empty. Clearing the
     * handler also drops any bus events still queued on it.
     */
    public void disconnectAll() {
        Timber.e("断开所有连接");
        connectMac = "";
        BleManager.getInstance().disconnectAllDevice();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Matches the address exactly against the connected devices; an address that is not connected
     * is ignored without any callback.
     */
    public void disconnect(String mac) {
        Timber.e("主动断开连接：" + mac);
        List<BleDevice> list = BleManager.getInstance().getAllConnectedDevice();
        for (BleDevice bleDevice : list) {
            if (bleDevice.getMac().equals(mac)) {
                Timber.e("主动断开连接2：" + mac);
                BleManager.getInstance().disconnect(bleDevice);
                break;
            }
        }
    }

    /**
     * Reports a failure to `listener` and returns false when there is no connected target.
     * Otherwise it returns true once the write is handed to `BleManager`, and the write's outcome
     * arrives later through `listener`.
     */
    public boolean sendBluetoothMsg(final String msg, final SendBleMsgListener listener) {
        boolean hasConnect = true;
        // Requires a non-empty `connectMac` that `BleManager` still reports as connected.
        if (StringUtils.isNotEmpty(connectMac) && BleManager.getInstance().isConnected(connectMac)) {
        } else {
            listener.onFailure("蓝牙未连接");
            return false;
        }
        UUID service_uuid = BluetoothUuid.LXPB_UUID_SERVICE.getUuid();
        UUID writable_uuid = BluetoothUuid.LXPB_UUID_WRITABLE.getUuid();
        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
        BleDevice device = null;
        // `write` needs the `BleDevice` object, so it is looked up by address among the connected
        // devices.
        for (BleDevice bleDevice : bleDevices) {
            if (bleDevice.getMac().equals(connectMac)) {
                device = bleDevice;
                break;
            }
        }

        if (service_uuid != null && writable_uuid != null && device != null) {

        } else {
            listener.onFailure("未找到连接的蓝牙设备");
            return false;
        }
        Timber.e("发送蓝牙信息" + msg);

        BleManager.getInstance().write(
                device,
                service_uuid.toString(),
                writable_uuid.toString(),
                msg.getBytes(),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Timber.e("发送蓝牙信息成功" + BlueToothDataDecodeUtils.bytesToHexString(justWrite));
                        listener.onSuccess();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // A failed write is also published as a disconnection event, although
                        // `connectStateMap` is left unchanged.
                        listener.onFailure("发送蓝牙信息失败" + exception.getCode() + exception.getDescription());
                        updateConnectStatusByMac(connectMac, false);
                    }
                });
        return hasConnect;
    }

    /**
     * The posted event carries only `isConnect`, not the address, and reaches subscribers on the
     * main thread.
     */
    public void updateConnectStatusByMac(final String mac, final boolean isConnect) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                BusProvider.getBusInstance().post(new BluetoothConnectStatusEvent(isConnect));
            }
        });
    }
    /**
     * Bound to the main looper; it carries every bus post from this class, and `disconnectAll`
     * empties its queue.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what != 1) {

            } else {
            }
        }
    };
}
