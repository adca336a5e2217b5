/*
 * Runs the phone as a Bluetooth LE peripheral through a lazily created process-wide singleton.
 * init must run first: it gets the adapter and asks to enable it if needed. It also sets the
 * adapter name from the login account plus a stored suffix and registers for adapter on/off
 * changes. startPeripheralServer advertises, and only a successful start opens the GATT server
 * with one writable and one readable/notify characteristic. Writes from a central are acknowledged
 * with a "200" notification and reposted through a Handler as BleSendMsgResultEvent, while
 * connection changes post BluetoothConnectStatusEvent. A disconnect restarts advertising, and
 * stopPeripheralServer notifies "500" before tearing down.
 */
package com.lorlaro.healtht.common.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.common.bluetooth.utils.RandomStringGenerator;
import com.lorlaro.healtht.event.BleSendMsgResultEvent;
import com.lorlaro.healtht.event.BluetoothConnectStatusEvent;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.modules.face.FaceRecognitionActivity;
import com.lorlaro.healtht.utils.SpUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.UUID;

import timber.log.Timber;

public class BluetoothMainService {
    private BluetoothAdapter mBtAdapter;
    private BluetoothGattServer mBtGattServer;
    private BluetoothLeAdvertiser mBleAdvertiser;
    private AdvertiseCallback mAdsCallback;
    public static BluetoothMainService service;
    /**
     * The UUIDs use the standard Bluetooth base UUID form. UUID_DEVICE is what scanners see in the
     * advertisement, while UUID_SERVICE names the GATT service that holds the two characteristics.
     */
    public static final UUID UUID_DEVICE = UUID.fromString("0000ff21-0000-1000-8000-00805f9b34fb");

    public static final UUID UUID_SERVICE = UUID.fromString("0000ff10-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_CHARIC_WRITABLE = UUID.fromString("0000ff11-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_CHARIC_READABLE = UUID.fromString("0000ff12-0000-1000-8000-00805f9b34fb");
    BluetoothGattCharacteristic mNotifyCharacteristic;

    static public BluetoothMainService get() {
        if (service == null) {
            service = new BluetoothMainService();
        }
        return service;
    }

    /**
     * Set when the adapter turns back on, so initBleService opens a fresh server even though a
     * reference may still be held.
     */
    public boolean need_init_server = false;//蓝牙重新打开后需重建 GATT 服务
    /**
     * True while a central is connected. startPeripheralServer returns early while it is set, and
     * sendBluetoothMsg sends nothing while it is clear.
     */
    public boolean bleStatus = false;

    /**
     * Ensures the state receiver is registered only once until unregisterReceiver resets this
     * flag.
     */
    private boolean init = false;
    FaceRecognitionActivity activity;
    BluetoothDevice btDevice;
    String ble_name;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void init(FaceRecognitionActivity activity) {
        this.activity = activity;
        // The adapter is fetched only once. If it is missing or disabled, the user is asked to
        // enable it with request code 1, and the result goes to the activity.
        if (mBtAdapter == null) {
            mBtAdapter = BluetoothAdapter.getDefaultAdapter();

            //检测设备是否支持不支持蓝牙功能，或关闭了蓝牙功能

            if (mBtAdapter == null || !mBtAdapter.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(intent, 1);
            }
        }

        if (!init) {
            init = true;
            // The suffix is persisted so the name stays the same across launches. With account
            // 1001 and stored suffix ab12, ble_name becomes 1001_ab12.
            String face_ble_name = SpUtils.getString("face_ble_name", "");
            if (StringUtils.isEmpty(face_ble_name)) {
                face_ble_name = RandomStringGenerator.generate(4);
                SpUtils.putString("face_ble_name", face_ble_name);
            }
            ble_name = AppContext.getInstance().getLoginInfoFromDb().getAccount() + "_" + face_ble_name;
            if (mBtAdapter != null) {
                mBtAdapter.setName(ble_name);
            }
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            activity.registerReceiver(bluetoothReceiver, filter);

            // Publishes the current connection state, false on first init, so subscribers start
            // from a known value.
            updateConnectStatusByMac(bleStatus);
        }

        if (mBtAdapter != null) {
            Log.e("BlePeripheralActivity", mBtAdapter.getName());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initBleService() {
        // The server is opened on first use, or again after need_init_server was set by the
        // adapter turning back on.
        if (mBtGattServer == null || need_init_server) {
            BluetoothManager bleManager =
                    (BluetoothManager) AppContext.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
            mBtGattServer = bleManager.openGattServer(AppContext.getInstance(), mBtGattServerCallback);
            need_init_server = false;
        }

        if (mBtGattServer == null) {
            Log.e("BlePeripheralActivity", "openGattServer is failed");
            return;
        }

        // The service is rebuilt on every call, and this runs after every successful advertising
        // start.
        BluetoothGattService mBtService = new BluetoothGattService(UUID_SERVICE
                , BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic writeCharacter = new BluetoothGattCharacteristic(UUID_CHARIC_WRITABLE
                , BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE |
                BluetoothGattCharacteristic.PROPERTY_READ |
                BluetoothGattCharacteristic.PROPERTY_NOTIFY
                , BluetoothGattCharacteristic.PERMISSION_WRITE
        );
        mNotifyCharacteristic = new BluetoothGattCharacteristic(UUID_CHARIC_READABLE
                , BluetoothGattCharacteristic.PROPERTY_READ |
                BluetoothGattCharacteristic.PROPERTY_NOTIFY
                , BluetoothGattCharacteristic.PERMISSION_READ
        );
        mBtService.addCharacteristic(writeCharacter);
        mBtService.addCharacteristic(mNotifyCharacteristic);
        // Clearing before adding keeps repeated calls from registering the same service twice on
        // one server.
        mBtGattServer.clearServices();
        mBtGattServer.addService(mBtService);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void startPeripheralServer() {
        if (bleStatus) return;
        if ((mBtAdapter == null) || (!mBtAdapter.isEnabled()))
            return;

        if(mBleAdvertiser == null)
            mBleAdvertiser = mBtAdapter.getBluetoothLeAdvertiser();

        // The name is set again before each start because the advertisement includes the device
        // name, which counts against the advertising payload size.
        mBtAdapter.setName(ble_name);



        // Timeout 0 keeps advertising until stopAdvertising is called. Low latency and high power
        // favour quick discovery over battery use.
        AdvertiseSettings advSettings = new AdvertiseSettings.Builder()
                .setConnectable(true)
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setTimeout(0)
                .build();
        AdvertiseData advData = new AdvertiseData.Builder()
                .addServiceUuid(new ParcelUuid(UUID_DEVICE))
                .setIncludeTxPowerLevel(true)
                .setIncludeDeviceName(true)
                .build();

        // A new callback is built on each start and kept in mAdsCallback, because stopAdvertising
        // needs that same object. The GATT server comes into existence only once advertising
        // succeeds.
        mAdsCallback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                Timber.e("!!! startAdvertising is succeed ");
                initBleService();
            }

            @Override
            public void onStartFailure(int errorCode) {
                Timber.e("!!! startAdvertising is failed. with code: " + errorCode);

            }
        };
        Timber.e("开始广播");

        mBleAdvertiser.startAdvertising(advSettings, advData, mAdsCallback);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean stopPeripheralServer() {
        // "500" must go out before bleStatus is cleared, because sendBluetoothMsg only sends while
        // bleStatus is true.
        sendBluetoothMsg("500");
        bleStatus = false;
        updateConnectStatusByMac(bleStatus);

        // Below Lollipop the method reports false after resetting state, without touching the
        // advertiser or server.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

            if (mBleAdvertiser != null && mBtAdapter != null && mBtAdapter.isEnabled()) {
                mBleAdvertiser.stopAdvertising(mAdsCallback);
            }


        // The connected device is dropped before close. The reference is then nulled so the next
        // initBleService opens a new server.
        if (mBtGattServer != null) {
            if(btDevice!=null){
                Timber.e("主动断开蓝牙连接");
                mBtGattServer.cancelConnection(btDevice);
            }

            mBtGattServer.close();
            mBtGattServer = null;
        }

        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void sendBluetoothMsg(String msg){
        if(mBtGattServer != null && bleStatus ) {
            BluetoothGattService service = mBtGattServer.getService(UUID_SERVICE);
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHARIC_READABLE);
                if (characteristic != null) {
                    Timber.e("发送消息" + msg);
                    characteristic.setValue(msg.getBytes());
                    mBtGattServer.notifyCharacteristicChanged(btDevice, characteristic, false);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private BluetoothGattServerCallback mBtGattServerCallback = new BluetoothGattServerCallback() {
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            Timber.e(String.format("onConnectionStateChange： name = %s, address = %s " + " " + device.getUuids(), device.getName(), device.getAddress()));

            Timber.e(String.format("onConnectionStateChange：status = %s, newState =%s ", status, newState));

            // On Android O and later advertising stops when a central connects. On earlier
            // versions it is stopped at disconnect instead, just before restarting.
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    btDevice = device;
                    bleStatus = true;
                    Timber.e("连接成功：" + device.getName() + " - " + device.getAddress() + " - "+device.toString());
                    if (mBleAdvertiser != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mBleAdvertiser.stopAdvertising(mAdsCallback);
                        Timber.e("停止广播");
                    }
                    updateConnectStatusByMac(bleStatus);
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    btDevice = null;
                    bleStatus = false;
                    device_name = "";
                    updateConnectStatusByMac(bleStatus);
                    Timber.e("断开连接");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        mBleAdvertiser.stopAdvertising(mAdsCallback);
                        Timber.e("停止广播");
                    }

                    // bleStatus is already false here, so the early return in
                    // startPeripheralServer passes and advertising resumes for the next central.
                    startPeripheralServer();
                    break;
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            // Bytes are decoded with the platform default charset, matching how sendBluetoothMsg
            // encodes replies.
            String msg = new String(value);
            Timber.e(device.getName() + " - onCharacteristicWriteRequest: " + msg);

            // A success response echoing the value is sent for every write, whether or not
            // responseNeeded is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                mBtGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);

            sendBluetoothMsg("200");

            // what = 1 marks a received write. The handler reposts the text as a bus event on its
            // own looper rather than on the GATT callback's thread.
            Message message = new Message();
            message.obj = msg;
            message.what = 1;
            handler.sendMessage(message);
        }

    };
    /**
     * The no-argument Handler binds to the looper of the thread that creates this service, and
     * every bus event from this class is posted there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                String msgStr = (String) msg.obj;
                BusProvider.getBusInstance().post(new BleSendMsgResultEvent(msgStr));
            }
        }
    };
    /**
     * 广播接收器
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        // Only STATE_OFF and STATE_ON are acted on; the turning-on and turning-off states are
        // ignored.
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Timber.e("蓝牙关闭");
                        stopPeripheralServer();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Timber.e("蓝牙打开");
                        need_init_server = true;
                        startPeripheralServer();
                        break;
                }
            }
        }
    };

    /**
     * Uses the activity passed to the most recent init. Clearing init lets a later init register
     * the receiver again.
     */
    public void unregisterReceiver() {
        if (bluetoothReceiver != null) {
            activity.unregisterReceiver(bluetoothReceiver);
            init = false;
        }
    }

    private String device_name;
    //在主线程发布连接状态事件
    public void updateConnectStatusByMac(final boolean isConnect) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BusProvider.getBusInstance().post(new BluetoothConnectStatusEvent(isConnect));
            }
        });

    }
    /**
     * Only removes the services from the open server. mBtGattServer must be non-null here.
     */
    public void cancelConnection() {
        mBtGattServer.clearServices();
    }

    public String getBle_name() {
        return ble_name;
    }
}
