/*
 * Shows a person's system account and ID card number as selectable rows, and prints the chosen one
 * as a QR code on the bound Bluetooth printer. initData hands mHandler and the saved printer MAC
 * to the shared BluetoothOperation. Connection messages arriving on mHandler set the static
 * isConnected flag, take the printer instance, recolour the connect row and enable or disable
 * printing. onResume refreshes the printer label and opens the connection, onPause closes it and
 * onDestroy releases it. Tapping the connect row opens BluetoothConnectActivity to pick another
 * printer.
 */
package com.lorlaro.healtht.modules.codeprint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.print.sdk.PrinterInstance;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.bluetooth.BluetoothOperation;
import com.lorlaro.healtht.db.bean.CodeTypeBean;
import com.lorlaro.healtht.modules.codeprint.adapter.CodeTypeAdapter;
import com.lorlaro.healtht.utils.EncodingUtils;
import com.lorlaro.healtht.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 打印页面
 */
public class CodePrintActivity extends BaseActivity {

    @BindView(R.id.ll_ble_connect)
    LinearLayout ll_ble_connect;//蓝牙连接布局
    @BindView(R.id.iv_ble_state)
    ImageView iv_ble_state;//蓝牙连接图标
    @BindView(R.id.tv_ble_name)
    TextView tv_ble_name;//蓝牙名字
    @BindView(R.id.rv_code_type)
    RecyclerView rv_code_type;//内容列表
    @BindView(R.id.tv_submit)
    TextView tv_submit;//打印按钮

    /**
     * Holds the last state drawn by updateBleConenctState, separate from the static isConnected
     * the handler keeps. Because it starts false, a first disconnected message changes nothing on
     * screen.
     */
    boolean isConnect = false;

    CodeTypeAdapter adapter;
    String id_card;
    String system_no;
    String gradeName;
    String name;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_code_print);
    }

    @Override
    protected void initData() {
        super.initData();
        BluetoothOperation.get().init(activity, mHandler);
        // Falls back to an empty MAC when no printer has been bound yet.
        BluetoothOperation.get().setMac(SpUtils.getString("code_ble_mac", ""));
        id_card = getIntent().getStringExtra("id_card");
        system_no = getIntent().getStringExtra("system_no");
        gradeName = getIntent().getStringExtra("gradeName");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        super.initView();
        // Row order fixes the positions: 0 is the system account and 1 is the ID card. Each row's
        // code is the value that gets printed.
        List<CodeTypeBean> list = new ArrayList<>();
        list.add(new CodeTypeBean("系统帐号", system_no));
        list.add(new CodeTypeBean("身份证号", id_card));
        //设置内容列表
        rv_code_type.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CodeTypeAdapter(list, activity);
        rv_code_type.setAdapter(adapter);

    }

    @Override
    protected void initEvent() {
        //设置item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                CodePrintActivity.this.adapter.setSelectId(position);
                CodePrintActivity.this.adapter.notifyDataSetChanged();

            }
        });
        //蓝牙点击
        ll_ble_connect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, BluetoothConnectActivity.class);
                startActivity(intent);
            }
        });
        //提交
        tv_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // QR encoding and printing run off the UI thread. The selected row's code is
                // encoded at 280 by 280 and printed with the person's name and grade through
                // mPrinter, which mHandler assigns when a connect-success message arrives. The
                // toast appears as soon as the thread starts, before printing completes.
                new Thread() {
                    public void run() {
                        Bitmap qrCode = EncodingUtils.createRQCode(adapter.getSelectData().code, 280, 280);
                        BluetoothOperation.get().printImage(qrCode, mPrinter, name, gradeName);
                    }
                }.start();
                showToast("已打印");
            }
        });
    }

    /**
     * Acts only when the state changes, so repeated messages with the same result do not redraw.
     * Connected turns the row green and enables printing; disconnected turns it red and disables
     * printing.
     */
    public void updateBleConenctState(boolean isConenct) {
        if (isConnect != isConenct) {
            isConnect = isConenct;
            if (isConenct) {
                ll_ble_connect.setBackgroundResource(R.drawable.bg_device_conenct_green);
                iv_ble_state.setImageResource(R.drawable.ic_ble_connect_success);
                tv_ble_name.setTextColor(Color.parseColor("#21D28C"));
                tv_submit.setEnabled(true);//激活
            } else {
                ll_ble_connect.setBackgroundResource(R.drawable.bg_device_conenct_red);
                iv_ble_state.setImageResource(R.drawable.ic_ble_connect_fail);
                tv_ble_name.setTextColor(Color.parseColor("#FF6A6A"));
                tv_submit.setEnabled(false);//灰色
            }
        }
    }

    /**
     * Reads what BluetoothConnectActivity saved. With nothing bound, the label shows just the
     * empty brackets "()".
     */
    public void updateBleName() {
        String code_ble_name = SpUtils.getString("code_ble_name", "");
        String code_ble_mac = SpUtils.getString("code_ble_mac", "");
        tv_ble_name.setText(code_ble_name + "(" + code_ble_mac + ")");

    }

    private PrinterInstance mPrinter;
    /**
     * Created with no Looper argument on the thread that builds the activity, so connection
     * messages are handled on the UI thread and can touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PrinterInstance.CONNECT_SUCCESS:
                    isConnected = true;
                    mPrinter = BluetoothOperation.get().getPrinter();

                    Timber.e(getString(R.string.yesconn));
                    break;
                case PrinterInstance.CONNECT_FAILED:
                    isConnected = false;
                    Timber.e(getString(R.string.conn_failed));
                    break;
                case PrinterInstance.CONNECT_CLOSED:
                    isConnected = false;
                    Timber.e(getString(R.string.conn_closed));
                    break;
                // Code 104 is handled the same way as a failure: it marks the printer as
                // disconnected.
                case 104:
                    isConnected = false;
                    Timber.e(getString(R.string.conn_no));
                    break;
                default:
                    break;
            }
            // Runs for every message, including unknown codes, which redraw nothing because the
            // state has not changed.
            updateBleConenctState(isConnected);

        }

        ;
    };

    //region 重写手机activity生命周期
    private static boolean isConnected = false;


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up a printer just bound in BluetoothConnectActivity when the user
        // returns to this screen.
        updateBleName();
        BluetoothOperation.get().open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing on pause and reopening on resume keeps the printer connection open only while
        // this screen is in the foreground.
        BluetoothOperation.get().close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BluetoothOperation.get().onDestroy();
    }

    //endregion

    @Override
    public void initPresenter() {
    }
}
