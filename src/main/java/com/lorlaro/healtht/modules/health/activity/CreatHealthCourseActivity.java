/*
 * Lets the user pick a deadline and a minimum reading duration from two bottom popups, checks
 * them, then sends a start-course request through StartHealthCoursePresenter. initData reads the
 * class, task and course ids from the launching intent and fills the wheel data: six years
 * starting at the current one, plus month, hour, minute and read-time string arrays from
 * resources. The date popup stores a confirmed deadline in endTimestamp (milliseconds), and the
 * read-time popup stores read_time in seconds. The start button needs both to be set and to fit
 * before the deadline. On a success code the activity posts a StartHealthCourseEvent and finishes;
 * otherwise it shows the server message.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.StartHealthCourseEvent;
import com.lorlaro.healtht.modules.health.iview.StartHealthCourseView;
import com.lorlaro.healtht.modules.health.presenter.StartHealthCoursePresenter;
import com.lorlaro.healtht.modules.health.request.StartHealthCourseRequest;
import com.lorlaro.healtht.modules.health.response.StartHealthCourseResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.Calendar;

public class CreatHealthCourseActivity extends BaseActivity implements StartHealthCourseView {

    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.tv_creat_atten_date)
    TextView tv_creat_atten_date;
    @BindView(R.id.tv_creat_atten_type)
    TextView tv_creat_atten_type;
    private StartHealthCourseRequest request;
    private StartHealthCoursePresenter presenter;

    SelectPopupWindow readTimeSelect;
    private String[] readTimes;

    private int curClassID;
    private int curTaskID;
    @BindView(R.id.tv_start)
    TextView tv_start;
    private String homeworkEndDate;
    private String currentDateString;
    private Long currentDate;

    private int curCourseID;
    private int read_time;

    @Override
    protected void initData() {
        super.initData();

        // The launching intent must carry a Bundle under "bundle"; a missing id key reads as 0
        // through Bundle.getInt.
        curClassID = getIntent().getBundleExtra("bundle").getInt("curClassID");
        curTaskID = getIntent().getBundleExtra("bundle").getInt("curTaskID");
        curCourseID = getIntent().getBundleExtra("bundle").getInt("curCourseID");

        //当前时间
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);


        int count;

        // yDatas has six slots, so a count of 5 fills indexes 1 to 5 after the current year at
        // index 0, giving year Y followed by Y+1 through Y+5. A larger count would overrun the
        // array.
        count = 5;

        yDatas[0] = String.valueOf(year);

        for (int i = 1; i <= count; i++) {
            yDatas[i] = String.valueOf(year + i);
        }
        selectedStartYear = 0;//默认选中本年

        mDatas = getResources().getStringArray(R.array.attendance_month);
        readTimes = getResources().getStringArray(R.array.read_time);
        // Calendar.MONTH is zero-based, so it serves directly as the month wheel index.
        // DAY_OF_MONTH is 1-based, so one is subtracted: the 15th becomes index 14.
        selectedStartMonth = calendar.get(Calendar.MONTH);
        selectedStartDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);

        // Captured once. The deadline popup rejects times against this fixed instant, while the
        // start button compares against the live clock.
        currentDate = System.currentTimeMillis();
        currentDateString = CommonUtils.parseDateTime(currentDate);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // endTimestamp stays 0 until a future deadline is confirmed, and is reset to 0
                // when a past one is picked.
                if (endTimestamp == 0) {
                    showToast("请选择截止时间");
                    return;
                }

                if (read_time == 0) {
                    showToast("请选择最短阅读时长");
                    return;
                }

                // Both sides are in seconds, and now plus the read time must not pass the
                // deadline. For example, a 30-minute read (1800 s) with the deadline 20 minutes
                // away is refused here.
                if (System.currentTimeMillis() / 1000 + read_time > endTimestamp / 1000) {
                    showToast("当前时间至截止时间小于所设置时长");
                    return;
                }

                showProgress("请稍等");
                request.course_id = curCourseID;
                request.task_id = curTaskID;
                request.room_id = curClassID;
                // The deadline is sent as Unix seconds cast to int.
                request.deadline = (int) (endTimestamp / 1000);
                request.read_time = read_time;
                // The same request object is reused on every tap, with all five fields overwritten
                // first. The result comes back in startHealthCourseCallBack or
                // startHealthCourseError.
                presenter.startHealthCourse(request);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_health_course);
    }

    @Override
    public void initPresenter() {
        presenter = new StartHealthCoursePresenter(this);
        request = new StartHealthCourseRequest();
    }

    /**
     * Clicks reach this method through the debouncing listeners set up in the ViewBinding class.
     */
    @OnClick({R.id.rl_change_date, R.id.rl_change_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change_date:
                showDatePop();
                break;
            case R.id.rl_change_type:
                showTimePop();
                break;
        }
    }

    private void showTimePop() {
        // A tap is ignored while a read-time popup is open. Otherwise a fresh popup is built each
        // time, opening at the last confirmed index.
        if (readTimeSelect != null && readTimeSelect.isShowing()) return;
        readTimeSelect = new SelectPopupWindow(this);
        readTimeSelect.addWheelView("分钟", readTimes, true, selectedReadTime);
        readTimeSelect.setType("设置时间");
        readTimeSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        readTimeSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                readTimeSelect.dismiss();
                // getValues maps each wheel's label to its selected index, so the key must match
                // the "分钟" label given to addWheelView above.
                selectedReadTime = readTimeSelect.getValues().get("分钟");
                // stored in seconds
                read_time = StringUtils.parseInt(readTimes[selectedReadTime]) * 60;
                tv_creat_atten_type.setText(readTimes[selectedReadTime] + "分钟");

            }
        });
        readTimeSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                readTimeSelect.dismiss();
            }
        });
        readTimeSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whichever button closed the popup.
                setBackgroundAlpha(1);
            }
        });
    }

    /**
     * These are wheel indexes for the deadline popup. initData sets year, month and day to today,
     * and each confirmed future deadline overwrites all five, so the popup reopens where the user
     * left it.
     */
    private int selectedStartYear = -2;
    private int selectedStartMonth = 0;
    private int selectedStartDay = 0;
    private int selectedStartHour = 0;
    private int selectedStartMin = 0;
    /**
     * Six slots: the current year plus the next five.
     */
    private String[] yDatas = new String[6];
    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;
    /**
     * 604800000 ms is seven days (7 × 24 × 3600 × 1000).
     */
    private Long weekTimestamp = 604800000L;
    /**
     * 0 means no valid deadline has been chosen; the start button checks this.
     */
    private Long endTimestamp = 0L;

    /**
     * 设置截止时间
     */
    SelectPopupWindow dateSelect;

    private void showDatePop() {
        // Same reuse rule as the read-time popup: a tap is ignored while it is open.
        if (dateSelect != null && dateSelect.isShowing()) return;
        dateSelect = new SelectPopupWindow(this);
        dateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMin, null);
        dateSelect.setType("截止时间");
        dateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
                int yPos = dateSelect.getValues().get("年");
                int mPos = dateSelect.getValues().get("月");
                int dPos = dateSelect.getValues().get("日");
                int hPos = dateSelect.getValues().get("时");
                int minPos = dateSelect.getValues().get("分");

                // The day wheel index is zero-based, so adding 1 gives the calendar day.
                String d = String.valueOf(dPos + 1);

                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(yDatas[yPos]).append("/");
                // Month and day are zero-padded to two digits, while hour and minute are appended
                // as stored. For example, month "3" with day index 4 gives ".../03/05 hh:mm".
                // Integer.parseInt throws if a month entry is not numeric.
                if (Integer.parseInt(mDatas[mPos]) < 10) {
                    stringBuffer.append("0").append(mDatas[mPos]).append("/");
                } else {
                    stringBuffer.append(mDatas[mPos]).append("/");
                }
                if (Integer.parseInt(d) < 10) {
                    stringBuffer.append("0").append(d);
                } else {
                    stringBuffer.append(d);
                }
                stringBuffer.append(" ").append(hDatas[hPos]).append(":").append(minDatas[minPos]);
                homeworkEndDate = stringBuffer.toString();
                Long endTime = CommonUtils.parseDateStrToLong(homeworkEndDate);

                // A deadline at or before currentDate clears endTimestamp, so the start button
                // refuses until a later one is confirmed. The saved wheel positions and label keep
                // their previous values.
                if (endTime <= currentDate) {
                    endTimestamp = 0L;
                    Toast.makeText(CreatHealthCourseActivity.this, "当前时间不合法", Toast.LENGTH_SHORT).show();
                } else {
                    selectedStartYear = yPos;
                    selectedStartMonth = mPos;
                    selectedStartDay = dPos;
                    selectedStartHour = hPos;
                    selectedStartMin = minPos;
                    endTimestamp = endTime;
                    tv_creat_atten_date.setText(homeworkEndDate);
                }
            }
        });
        dateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
            }
        });
        dateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });

    }


    private int selectedReadTime = 0;

    /**
     * Changes the alpha of the whole activity window, not just one view.
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void startHealthCourseCallBack(StartHealthCourseResponse response) {
        // Code 0 means success. The event gives subscribers the new record id together with the
        // task and course ids.
        if (response.code == 0) {
            sendEvent(new StartHealthCourseEvent(response.getData().getRecord_id(), curTaskID, curCourseID));
            finish();
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void startHealthCourseError() {

    }

}
