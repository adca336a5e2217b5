/*
 * Runs a stopwatch that times a list of students one after another. The students arrive in the
 * launching intent's bundle and are shown as a draggable name list next to a matching list of
 * result rows, with rows paired by index. While timing is on, a background thread posts a tick
 * about every 9 ms, and the main-thread handler works out the total from startTime plus the time
 * banked before earlier stops. Each lap press writes the current total into the next result row.
 * Save turns the rows into PhysicalTestEnterBean objects, posts a SaveAutoEnterEvent and closes
 * the screen.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.ShadowLayout;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.physicaltest.adpter.RecyclerViewDragAdapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.RecyclerViewResultAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.ItemEntity;
import com.lorlaro.healtht.modules.physicaltest.bean.PhysicalTestEnterBean;
import com.lorlaro.healtht.modules.physicaltest.bean.SaveAutoEnterEvent;
import com.lorlaro.healtht.modules.physicaltest.recyclerviewHelper.MyItemTouchHelperCallback;
import com.lorlaro.healtht.modules.physicaltest.recyclerviewHelper.OnStartDragListener;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhysicalTestAutoCountActivity extends BaseActivity implements OnStartDragListener, MyToolBar.OnBackNavigationIconClickListener {

    @BindView(R.id.recyclerView_result)
    RecyclerView recyclerView_result;
    @BindView(R.id.recyclerView_name)
    RecyclerView recyclerView_name;
    @BindView(R.id.btn_start_stop)
    TextView btn_start_stop;
    @BindView(R.id.btn_jishu_fuwei)
    TextView btn_jishu_fuwei;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_physical_save)
    TextView tv_physical_save;
    @BindView(R.id.shadow_count)
    ShadowLayout shadow_count;
    @BindView(R.id.shadow_start)
    ShadowLayout shadow_start;
    /**
     * A Thread can only be started once, so this single instance is started on the first start
     * press and guarded by threadStart.
     */
    MiaoBiaoThread miaoBiaoThread;
    /**
     * True while timing runs; the tick thread, the handler and both buttons read it.
     */
    boolean isStart = false;
    /**
     * Keeps the loop in MiaoBiaoThread alive; save and onDestroy clear it so the thread ends.
     */
    boolean threadStart = false;
    /**
     * Set once a lap is recorded and cleared on reset; it decides whether leaving asks for
     * confirmation.
     */
    public boolean hasData = false;

    /**
     * Wall-clock milliseconds at the latest start press.
     */
    long startTime;
    /**
     * Index of the next result row to fill, which is also the number of laps recorded so far.
     */
    int curItem;
    /**
     * Total banked at the last stop, so a restart continues from it: stop at 5000 ms, start again,
     * and 2000 ms later the total is 7000.
     */
    long oldTotleTime;
    /**
     * Latest total computed by the handler; laps and stops read this value, not the clock.
     */
    long curTotleTime;

    RecyclerViewDragAdapter adapter;
    RecyclerViewResultAdapter resultAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private DialogFragmentWithConfirm dialogFragmentWithConfirm;
    Vibrator vibrator;

    public List<PhysicalTestEnterBean> selectAutoEnterStudent;
    private List<ItemEntity> mDragList;
    /**
     * Result rows; row i belongs to whichever name sits at position i of mDragList at save time.
     */
    private List<ItemEntity> mTimeList;
    String title;
    int sport_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_physical_test_auto_count);
    }

    @Override
    protected void initData() {
        super.initData();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mDragList = new ArrayList<>();
        mTimeList = new ArrayList<>();

        // All three extras are read from a Bundle stored under "bundle"; if that bundle or the
        // list is absent, the calls here throw a NullPointerException.
        selectAutoEnterStudent = (List<PhysicalTestEnterBean>) getIntent().getBundleExtra("bundle").getSerializable("data");
        title = getIntent().getBundleExtra("bundle").getString("title");
        sport_type = getIntent().getBundleExtra("bundle").getInt("sport_type");
        // Builds one name row and one result row per student, so both lists always have the same
        // length.
        for (PhysicalTestEnterBean physicalTestEnterBean : selectAutoEnterStudent) {

            ItemEntity itemEntity = new ItemEntity();
            itemEntity.text_name = physicalTestEnterBean.name;
            itemEntity.text_no = physicalTestEnterBean.no;
            itemEntity.id = physicalTestEnterBean.id;
            mDragList.add(itemEntity);

            ItemEntity itemEntityTime = new ItemEntity();
            itemEntity.val = 0;
            // When sport_type is 3 the placeholder carries a hundredths field, matching the format
            // getTimes2 produces for that type.
            if (sport_type == 3) {
                itemEntityTime.text = "00′00′′00";
            } else {
                itemEntityTime.text = "00′00′′";
            }
            mTimeList.add(itemEntityTime);
        }

    }


    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText(title);
        recyclerView_name.setLayoutManager(new NoScroolLinearManager(this));
        adapter = new RecyclerViewDragAdapter(mDragList, this);
        recyclerView_name.setAdapter(adapter);
        //创建并设置ItemTouchHelper
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(adapter));
        // Drag support is attached to the name list only, so reordering moves names while result
        // rows stay in place.
        mItemTouchHelper.attachToRecyclerView(recyclerView_name);

        recyclerView_result.setLayoutManager(new NoScroolLinearManager(this));
        resultAdapter = new RecyclerViewResultAdapter(mTimeList);
        recyclerView_result.setAdapter(resultAdapter);
    }


    @Override
    public void onBackPressed() {
        showDialog();
    }

    /**
     * Builds the confirm dialog once and reuses it, overwriting its message on each call; with no
     * running timer and no data it finishes at once without asking.
     */
    private void showDialog() {

        if (dialogFragmentWithConfirm == null) {
            dialogFragmentWithConfirm = new DialogFragmentWithConfirm();
            dialogFragmentWithConfirm.setMessage("是否确定退出？");
            dialogFragmentWithConfirm.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String data) {
                    finish();
                }
            });

        }
        // A running timer takes precedence over unsaved laps when choosing the message.
        if (isStart) {
            dialogFragmentWithConfirm.setMessage("正在计数，是否确定退出？");
        } else if (hasData) {
            dialogFragmentWithConfirm.setMessage("未保存计数，是否确定退出？");
        }
        if (isStart || hasData) {
            DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "Confirm");
        } else {
            finish();
        }
    }

    @Override
    protected void initEvent() {
        mToolbar.setOnBackNavigationIconClickListener(this);
        // The listener removes itself on the first layout pass, so the margin is computed once,
        // after the text width is known.
        tv_time.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // center the time text horizontally once its width is known
                        tv_time.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                        // Centers the text: a screen 1080 px wide and text 400 px wide give a left
                        // margin of 340.
                        layoutParams.leftMargin = (int) ((DisplayUtil.getWidthInPx(PhysicalTestAutoCountActivity.this) - tv_time.getWidth()) / 2.0F);
                        tv_time.setLayoutParams(layoutParams);
                    }
                }
        );
        miaoBiaoThread = new MiaoBiaoThread();
        btn_start_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start/stop toggle; on start, startTime is reset to now while the banked total in
                // oldTotleTime is kept.
                if (isStart) {
                    stopMiaobiao();
                } else {
                    startTime = System.currentTimeMillis();
                    isStart = true;
                    btn_start_stop.setText("停止");
                    btn_start_stop.setBackgroundResource(R.drawable.bg_auto_count_round_red);
                    shadow_start.setShadowColor(Color.parseColor("#90FF8D7B"));

                    btn_jishu_fuwei.setText("计次");
                    btn_jishu_fuwei.setEnabled(true);
                    btn_jishu_fuwei.setBackgroundResource(R.drawable.bg_auto_count_round_yellow);
                    shadow_count.setShadowColor(Color.parseColor("#90FFCA00"));

                    // Only the first start launches the thread; later presses just flip isStart
                    // and the loop keeps running.
                    if (!threadStart) {
                        threadStart = true;
                        miaoBiaoThread.start();
                    }

                }
            }
        });
        // While running this button records a lap; while stopped it acts as reset.
        btn_jishu_fuwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStart) {
                    // Presses after every row is filled are ignored; the button is also disabled
                    // by then.
                    if (curItem < mTimeList.size()) {
                        hasData = true;
                        // Uses the total from the most recent tick, so a lap can lag the real time
                        // by up to one tick.
                        mTimeList.get(curItem).text = getTimes2(curTotleTime);
                        mTimeList.get(curItem).val = curTotleTime;
                        adapter.notifyItemChanged(curItem);
                        resultAdapter.notifyItemChanged(curItem);
                        vibrator.vibrate(100);
                        // Filling the last row stops timing on its own and banks the total, but
                        // unlike stopMiaobiao it leaves the lap button disabled rather than
                        // turning it into reset.
                        if (curItem == mTimeList.size() - 1) {
                            isStart = false;
                            oldTotleTime = curTotleTime;
                            btn_start_stop.setText("启动");
                            btn_start_stop.setBackgroundResource(R.drawable.bg_auto_count_round_blue);
                            shadow_start.setShadowColor(Color.parseColor("#900387FF"));

                            btn_jishu_fuwei.setText("计次");
                            btn_jishu_fuwei.setEnabled(false);
                            btn_jishu_fuwei.setBackgroundResource(R.drawable.bg_auto_count_round_grey);
                            shadow_count.setShadowColor(Color.parseColor("#00ffffff"));

                        }
                        ++curItem;

                    }
                } else {
                    // Reset clears the lap count, every result row and all totals, so the next
                    // start counts from zero.
                    hasData = false;
                    curItem = 0;
                    btn_jishu_fuwei.setEnabled(false);
                    btn_jishu_fuwei.setText("计次");
                    btn_jishu_fuwei.setBackgroundResource(R.drawable.bg_auto_count_round_grey);
                    shadow_count.setShadowColor(Color.parseColor("#00ffffff"));

                    for (ItemEntity itemEntity : mTimeList
                    ) {
                        itemEntity.val = 0;
                        if (sport_type == 3) {
                            itemEntity.text = "00′00′′00";
                        } else {
                            itemEntity.text = "00′00′′";
                        }
                    }
                    adapter.notifyDataSetChanged();
                    resultAdapter.notifyDataSetChanged();
                    tv_time.setText("00 : 00 . 00");
                    curTotleTime = 0;
                    oldTotleTime = 0;
                    startTime = 0;

                }
            }
        });
        tv_physical_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Save is refused until at least one lap exists.
                if (curItem == 0) {
                    showToast("请先计次");
                    return;
                }

                List<PhysicalTestEnterBean> selectAutoEnterStudent = new ArrayList<>();
                // Pairs the i-th name with the i-th result, so the current drag order decides
                // which time each student gets; rows never lapped keep their zero placeholders.
                for (int i = 0; i < mDragList.size(); i++) {
                    PhysicalTestEnterBean physicalTestEnterBean = new PhysicalTestEnterBean();
                    physicalTestEnterBean.no = mDragList.get(i).text_no;
                    physicalTestEnterBean.id = mDragList.get(i).id;
                    physicalTestEnterBean.name = mDragList.get(i).text_name;
                    ItemEntity timeItem = mTimeList.get(i);
                    // When sport_type is 3, value1 comes from the raw milliseconds. Otherwise the
                    // first five characters of the text are split on the prime mark: "03′07′′"
                    // gives "03′07", then minutes "03" and seconds "07".
                    if (sport_type == 3) {
                        physicalTestEnterBean.value1 = getTimes3(timeItem.val);
                    } else {
                        String time = timeItem.text.substring(0, 5);
                        String timeParts[] = time.split("′");
                        physicalTestEnterBean.value1 = timeParts[0];
                        physicalTestEnterBean.value2 = timeParts[1];
                    }
                    selectAutoEnterStudent.add(physicalTestEnterBean);
                }
                sendEvent(new SaveAutoEnterEvent(selectAutoEnterStudent, sport_type));
                // Stops the tick loop before the activity closes.
                threadStart = false;
                PhysicalTestAutoCountActivity.this.finish();
            }
        });


    }

    /**
     * Banks the current total so the next start resumes from it, and turns the lap button into
     * reset.
     */
    private void stopMiaobiao() {
        isStart = false;
        oldTotleTime = curTotleTime;
        btn_start_stop.setText("启动");
        btn_start_stop.setBackgroundResource(R.drawable.bg_auto_count_round_blue);
        shadow_start.setShadowColor(Color.parseColor("#900387FF"));

        btn_jishu_fuwei.setText("复位");
        btn_jishu_fuwei.setEnabled(true);
        btn_jishu_fuwei.setBackgroundResource(R.drawable.bg_auto_count_round_green);
        shadow_count.setShadowColor(Color.parseColor("#9026D087"));
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * tv_time is updated there rather than on the tick thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isStart) {
                        // Total = banked time + time since the last start press.
                        long newTime = System.currentTimeMillis() - startTime;
                        curTotleTime = oldTotleTime + newTime;
                        // The display stops updating at one hour (3600000 ms), although
                        // curTotleTime keeps growing.
                        if (curTotleTime < 3600000) {
                            tv_time.setText(getTimes(curTotleTime));
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onBackNavigationIconClick() {
        showDialog();
    }

    private class MiaoBiaoThread extends Thread {

        @Override
        public void run() {
            // Sleeps 9 ms per pass and posts a message only while isStart is true, so a stopped
            // watch sends nothing but the thread keeps looping until threadStart is cleared.
            while (threadStart) {
                try {
                    sleep(9);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (isStart) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Formats "mm : ss . hh", with minutes taken modulo 60 and hundredths as ms % 1000 / 10,
     * padded to two digits: 83456 ms gives "01 : 23 . 45".
     */
    public String getTimes(long intTimes) {
        String minutes = String.format(Locale.US, "%02d : %02d . ", intTimes / 60000L % 60L, intTimes / 1000L % 60L);
        String longmilsecond = String.valueOf(intTimes % 1000L / 10L);
        if (longmilsecond.length() == 1) {
            longmilsecond = "0" + longmilsecond;
        }
        minutes = minutes + longmilsecond;
        return minutes;
    }

    /**
     * Same fields with prime marks, and hundredths are appended only when sport_type is 3: 83456
     * ms gives "01′23′′45", or "01′23′′" otherwise.
     */
    public String getTimes2(long intTimes) {
        String minutes = String.format(Locale.US, "%02d′%02d′′", intTimes / 60000L % 60L, intTimes / 1000L % 60L);
        String longmilsecond = String.valueOf(intTimes % 1000L / 10L);
        if (longmilsecond.length() == 1) {
            longmilsecond = "0" + longmilsecond;
        }
        if (sport_type == 3) {
            minutes = minutes + longmilsecond;
        }
        return minutes;
    }

    /**
     * Whole seconds plus one tenths digit, with minutes folded into seconds: 83456 ms gives
     * "83.4".
     */
    public String getTimes3(long intTimes) {

        int sec = (int) (intTimes / 1000);

        String longmilsecond = String.valueOf(intTimes % 1000L / 100L);

        return sec + "." + longmilsecond;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets the tick loop exit after its current sleep.
        threadStart = false;
    }
}
