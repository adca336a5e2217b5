/*
 * Scans for Bluetooth LE devices and lets the user pick one to bind as the code printer. initView
 * loads the rotating scan animation, sets up the list adapter and starts a scan. startBleScan
 * clears the shared static list and asks for location permission; once it is granted, each newly
 * seen device is added to that list by MAC until the scan finishes. updateStatus switches the
 * title, hint, fail icon and bind button between the searching, found and not-found states.
 * Binding saves the selected device's name and MAC to preferences and hands the MAC to
 * BluetoothOperation; it then may open CodePrintActivity with the person's details, and finishes.
 */
package com.lorlaro.healtht.modules.codeprint;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.bluetooth.BluetoothManager;
import com.lorlaro.healtht.common.bluetooth.BluetoothOperation;
import com.lorlaro.healtht.common.permission.PermissionConstants;
import com.lorlaro.healtht.common.permission.PermissionHelper;
import com.lorlaro.healtht.common.permission.inface.PermissionInface;
import com.lorlaro.healtht.db.bean.DeviceFindBean;
import com.lorlaro.healtht.modules.codeprint.adapter.DeviceFIndAdapter;
import com.lorlaro.healtht.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描蓝牙
 */
public class BluetoothConnectActivity extends BaseActivity {

    /**
     * Static, so it outlives each instance, and it is the same list object the adapter is given.
     * startBleScan clears it and onScanning appends to it, so every scan starts from empty.
     */
    public static List<DeviceFindBean> list = new ArrayList<>();
    @BindView(R.id.main)
    CoordinatorLayout main;
    //标题
    @BindView(R.id.tv_scan_title)
    TextView tv_scan_title;
    //提示
    @BindView(R.id.tv_scan_info)
    TextView tv_scan_info;
    //蓝牙列表
    @BindView(R.id.rv_device)
    RecyclerView rv_device;
    //失败ICON
    @BindView(R.id.iv_fail)
    ImageView iv_fail;
    //重置扫描 成功和失败都有，只有搜索中没有
    @BindView(R.id.tv_reset_sacn)
    TextView tv_reset_sacn;
    //绑定 这个没找到的时候不显示
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    //扫描动画
    @BindView(R.id.iv_bluetooth_device_scan)
    ImageView iv_bluetooth_device_scan;

    //旋转动画
    Animation rotateAnimation;

    /**
     * Holds the found devices and the selected row index; the bind button reads its selection.
     */
    DeviceFIndAdapter adapter;

    /**
     * Read from the intent extra of the same name. When true, binding opens CodePrintActivity
     * before finishing; otherwise it only finishes and returns to the caller. CodePrintActivity's
     * connect row starts this screen with no extras, so there it is false.
     */
    boolean isOpen = false;
    /**
     * These four extras are passed on to CodePrintActivity only when isOpen is true; each is null
     * if the starter did not send it.
     */
    String id_card;
    String system_no;
    String gradeName;
    String name;

    public int searchTime = 20000;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bluetooth_connect);

    }

    @Override
    protected void initData() {
        super.initData();
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        id_card = getIntent().getStringExtra("id_card");
        system_no = getIntent().getStringExtra("system_no");
        gradeName = getIntent().getStringExtra("gradeName");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        super.initView();

        //加动画
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.image_rotate);

        //设置设备列表
        rv_device.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built on the static list, so later changes to the list show once setList
        // is called again.
        adapter = new DeviceFIndAdapter(list, activity);
        rv_device.setAdapter(adapter);

        // BluetoothManager is initialised here, before startBleScan calls searchDevice.
        BluetoothManager.get().init(activity);
        startBleScan();
    }

    @Override
    protected void initEvent() {
        //重新扫描
        tv_reset_sacn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startBleScan();
            }
        });

        //进行绑定
        tv_bind.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With no devices found, the tap does nothing and the screen stays open.
                if (adapter.getData().size() > 0) {
                    DeviceFindBean data = adapter.getSelectData();
                    // Saved under the keys that CodePrintActivity reads in initData and
                    // updateBleName.
                    SpUtils.putString("code_ble_name", data.name);
                    SpUtils.putString("code_ble_mac", data.mac);
                    // Also set on the shared BluetoothOperation, because a CodePrintActivity that
                    // is already open reads the saved MAC only once, in initData; its onResume
                    // refreshes only the label.
                    BluetoothOperation.get().setMac(data.mac);
                    if (isOpen) {
                        Intent intent = new Intent(activity, CodePrintActivity.class);
                        intent.putExtra("id_card", id_card);
                        intent.putExtra("system_no", system_no);
                        intent.putExtra("gradeName", gradeName);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    }
                    // Finishes in both cases; with isOpen false this returns to the screen that
                    // started the scan.
                    finish();
                }

            }
        });
        //设置item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the tapped row as selected, and the full data refresh redraws every row so
                // both the old and the new selection update.
                BluetoothConnectActivity.this.adapter.setSelectId(position);
                BluetoothConnectActivity.this.adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 传递进来的状态：
     * 0：搜索中
     * 1：搜索完成
     * 2：搜索失败
     */
    public void updateStatus(int status) {
        // Any value other than 1 or 2 falls to the searching branch. Only the not-found branch
        // stops the scan animation; in the found case it was already stopped by the first new
        // device in onScanning.
        if (status == 1) {
            //扫描完成，
            tv_bind.setVisibility(View.VISIBLE);
            iv_fail.setVisibility(View.GONE);
            tv_scan_title.setText("“扫描完成”");
            tv_scan_info.setText("请选择以下设备连接");
        } else if (status == 2) {
            //未找到，
            tv_bind.setVisibility(View.GONE);
            iv_fail.setVisibility(View.VISIBLE);
            tv_scan_title.setText("“未发现想要的设备”");
            tv_scan_info.setText("可尝试重新扫描");
            iv_bluetooth_device_scan.clearAnimation();
            iv_bluetooth_device_scan.setVisibility(View.GONE);
        } else {
            tv_bind.setVisibility(View.VISIBLE);
            iv_fail.setVisibility(View.GONE);
            tv_scan_title.setText("“正在搜索”");
            tv_scan_info.setText("请打开平板的蓝牙");
        }
    }

    //开始扫描
    public void startBleScan() {
        //开始扫描
        iv_bluetooth_device_scan.startAnimation(rotateAnimation);
        iv_bluetooth_device_scan.setVisibility(View.VISIBLE);
        // Re-enabled in onScanFinished or when the permission is denied, so a second scan cannot
        // start while one is running.
        tv_reset_sacn.setEnabled(false);
        // Clearing the list, resetting the selection to row 0 and pushing the empty list resets
        // the screen before any result arrives, so entries from an earlier scan never mix in.
        list.clear();
        adapter.setSelectId(0);
        adapter.setList(list);
        //设置状态
        updateStatus(0);

        // The scan runs only after location permission is granted; a denial goes straight to the
        // not-found state.
        PermissionHelper.getInstance().hasPermission(PermissionConstants.getLocationInfo(), activity, new PermissionInface() {
            @Override
            public void granted() {
                BluetoothManager.get().searchDevice(new BleScanCallback() {
                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        // scanResultList is not used; the outcome depends on the deduplicated list
                        // built in onScanning. For example, if five advertisements arrive from two
                        // MACs, list holds 2 entries and status 1 is shown.
                        tv_reset_sacn.setEnabled(true);
                        if (list.size() == 0) {
                            //未扫描到
                            updateStatus(2);
                        } else {
                            updateStatus(1);
                        }
                    }

                    @Override
                    public void onScanStarted(boolean success) {

                    }

                    @Override
                    public void onScanning(BleDevice result) {
                        // Deduplicates by MAC: a device is added only if no entry in list has the
                        // same MAC, so repeated advertisements from one device give one row. Names
                        // are not compared, so two devices with the same name but different MACs
                        // both appear.
                        boolean isChange = true;
                        String mac = result.getMac();
                        String name = result.getName();
                        for (DeviceFindBean bluetoothDevice : list) {
                            if (bluetoothDevice.mac.equals(mac)) {
                                //已存在
                                isChange = false;
                            }
                        }
                        if (isChange) {
                            // The first new device stops and hides the scan animation; later
                            // additions repeat this with no further visible change.
                            iv_bluetooth_device_scan.clearAnimation();
                            iv_bluetooth_device_scan.setVisibility(View.GONE);
                            list.add(new DeviceFindBean(name, mac));
                            // setList is called again after each add so the view shows the new
                            // row.
                            adapter.setList(list);
                        }
                    }
                });
            }

            @Override
            public void denied() {
                // The reset button is re-enabled here too so the user can retry after granting
                // permission. Status 2 shows the fail icon and hides the scan animation.
                tv_reset_sacn.setEnabled(true);
                updateStatus(2);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animation and asks BluetoothManager to stop the search this screen started.
        iv_bluetooth_device_scan.clearAnimation();
        BluetoothManager.get().stopSearch();
    }

    @Override
    public void initPresenter() {
    }

}
