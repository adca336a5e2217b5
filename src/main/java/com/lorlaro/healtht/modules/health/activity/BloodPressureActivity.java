/*
 * Screen for recording a blood-pressure reading and charting earlier ones, with one "shousuoya"
 * and one "shuzhangya" value. Each value has an EditText and a RulerIntScaleTableView that mirror
 * each other; the ruler works in hundredths of the shown integer. Loading the screen asks
 * GetHealthXueyaDetailPresenter for the history, and its callback fills BloodPressureChart.
 * Pressing done sends the two texts and the time shown in tv_date through HealthTraceSubmitImpl.
 * On success it posts refresh events and closes. A SelectPopupWindow picker sets the measurement
 * time, and times later than when the screen loaded are rejected.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.UpdataJkdEvent;
import com.lorlaro.healtht.modules.health.event.RefreshTraceEvent;
import com.lorlaro.healtht.modules.health.iview.GetXueYaDetailView;
import com.lorlaro.healtht.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthXueyaDetailPresenter;
import com.lorlaro.healtht.modules.health.presenter.HealthTraceSubmitImpl;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthTiWenDetailResponse;
import com.lorlaro.healtht.modules.health.response.GetJkdNumResponse;
import com.lorlaro.healtht.modules.health.response.GetXueYaDetailResponse;
import com.lorlaro.healtht.modules.health.weight.BloodPressureBean;
import com.lorlaro.healtht.modules.health.weight.BloodPressureChart;
import com.lorlaro.healtht.modules.health.weight.RulerIntScaleTableView;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.SoftKeyBoardListener;
import com.lorlaro.healtht.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BloodPressureActivity extends BaseActivity implements HealthTraceSubmitView,GetXueYaDetailView {

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.edit_shousuoya)
    EditText edit_shousuoya;
    @BindView(R.id.edit_shuzhangya)
    EditText edit_shuzhangya;
    @BindView(R.id.main)
    View parent;
    @BindView(R.id.ruler_shousuoya)
    RulerIntScaleTableView ruler_shousuoya;
    @BindView(R.id.ruler_shuzhangya)
    RulerIntScaleTableView ruler_shuzhangya;
    @BindView(R.id.blood_pressure_chart)
    BloodPressureChart blood_pressure_chart;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    /**
     * Set when a ruler writes into its EditText, so that the text watcher does not push the value
     * back into the ruler; cleared only by an ACTION_DOWN touch on that EditText.
     */
    boolean changeEdFromShuzhangRuler= false;
    boolean changeEdFromShousuoyaRuler= false;

    /**
     * Epoch millis captured once in initData; the picker compares every chosen time against this
     * value, not against the live clock.
     */
    private Long currentDate;
    SelectPopupWindow dateSelect;

    /**
     * Index 0 holds the current year and indexes 1 to 5 hold the five years before it, filled in
     * initData.
     */
    private String[] yDatas = new String[6];
    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;
    private String homeworkEndDate;

    HealthTraceSubmitImpl submit;
    HealthTraceSubmitRequest request;
    GetHealthXueyaDetailPresenter detailPresenter;
    HealthTraceRequest detailRequest;

    GetHealthTiWenDetailResponse response;


    /**
     * Picker indexes for the last accepted time: year index into yDatas, zero-based month from
     * Calendar, and zero-based day (day of month minus 1). They seed each new popup and change
     * only when a chosen time is accepted.
     */
    private int selectedStartYear = -2;
    private int selectedStartMonth = 0;
    private int selectedStartDay = 0;
    private int selectedStartHour = 0;
    private int selectedStartMin = 0;

    /**
     * Created when the activity is constructed, so it posts to that thread's looper; used to delay
     * finish() after a successful submit.
     */
    Handler handler = new Handler();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_blood_pressure_chart);
    }

    @Override
    protected void initData() {
        super.initData();
        isNeedHide = false;

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        yDatas[0] = String.valueOf(year);
        for (int i = 1; i <= 5; i++) {
            yDatas[i] = String.valueOf(year - i);
        }
        // Year index 0 selects yDatas[0], the current year.
        selectedStartYear = 0;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        selectedStartMonth = c.get(Calendar.MONTH);
        // The picker treats day as a zero-based index; showDatePop adds 1 back when formatting.
        selectedStartDay = c.get(Calendar.DAY_OF_MONTH) - 1;
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        selectedStartHour = c.get(Calendar.HOUR_OF_DAY);
        selectedStartMin = c.get(Calendar.MINUTE);

        currentDate = System.currentTimeMillis();
        showProgress();
        // The progress indicator opened here is hidden by getXueyaDetailCallBack or
        // getXueyaDetailError.
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }

    @Override
    protected void initEvent() {
        // Tapping the background hides the soft keyboard; returning false lets the touch continue
        // to other handlers.
        ll_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    //隐藏键盘
                    IBinder token = v.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        // The ruler reports hundredths, so integer division drops the fraction: 12050 becomes
        // "120". The flag is set first because setText fires the text watcher synchronously.
        ruler_shousuoya.setBodyWeightUpdateListener(new RulerIntScaleTableView.BodyWeightUpdateListener() {
            @Override
            public void update(int bodyWeight) {
                changeEdFromShousuoyaRuler = true;
                edit_shousuoya.setText(String.valueOf(bodyWeight/100));
            }
        });
        ruler_shuzhangya.setBodyWeightUpdateListener(new RulerIntScaleTableView.BodyWeightUpdateListener() {
            @Override
            public void update(int bodyWeight) {
                changeEdFromShuzhangRuler = true;
                edit_shuzhangya.setText(String.valueOf(bodyWeight/100));
            }
        });
        // Only the hide event is used, to drop both cursors when the keyboard goes away.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                edit_shousuoya.setCursorVisible(false);
                edit_shuzhangya.setCursorVisible(false);
            }
        });
        edit_shousuoya.setCursorVisible(false);
        edit_shuzhangya.setCursorVisible(false);
        edit_shousuoya.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skipped while the text came from the ruler, to stop a ruler, text, ruler loop.
                if(!changeEdFromShousuoyaRuler) {
                    // Typing "125" gives w = 12500, which is inside 4000..24000 and moves the
                    // ruler; "3" gives 300 and leaves the ruler where it is. A partial entry does
                    // not move the ruler until it reaches the range.
                    int w = (int) (StringUtils.parseFloat(edit_shousuoya.getText().toString()) * 100);
                    if (w >= 40 * 100 && w <=240 * 100) {
                        ruler_shousuoya.setBodyWeight(w);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_shuzhangya.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!changeEdFromShuzhangRuler) {
                    int w = (int) (StringUtils.parseFloat(edit_shuzhangya.getText().toString()) * 100);
                    if (w >= 40 * 100 && w <=240 * 100) {
                        ruler_shuzhangya.setBodyWeight(w);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A touch on the field marks the next edits as typed by the user, so they drive the ruler
        // again, and shows the cursor that the keyboard-hide handler removes.
        edit_shousuoya.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        changeEdFromShousuoyaRuler = false;
                        edit_shousuoya.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });
        edit_shuzhangya.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        changeEdFromShuzhangRuler = false;
                        edit_shuzhangya.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void initPresenter() {
        submit = new HealthTraceSubmitImpl(this);
        request = new HealthTraceSubmitRequest();
        request.do_type = "xueya";
        detailPresenter = new GetHealthXueyaDetailPresenter(this);
        detailRequest = new HealthTraceRequest();
        detailRequest.do_type = "xueya";
    }

    @Override
    protected void initView() {
        super.initView();
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Same "yyyy-MM-dd HH:mm" layout that showDatePop builds, so do_time has one format
        // whichever path set tv_date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tv_date.setText(formatter.format(curDate));
        // Range 40..240 with starting values 120 and 80; the text watchers use the same bounds,
        // times 100.
        ruler_shousuoya.setMinAndMaxValue(40, 240, 120);
        ruler_shuzhangya.setMinAndMaxValue(40, 240, 80);
    }

    @OnClick({R.id.tv_date, R.id.tv_done, R.id.tv_more})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                showDatePop();
                break;
            case R.id.tv_done:
                // Only emptiness is checked here; any non-empty text is sent as typed.
                if(StringUtils.isEmpty(edit_shousuoya.getText().toString())){
                    showErrorToast("请输入收缩压");
                    return;
                }
                if(StringUtils.isEmpty(edit_shuzhangya.getText().toString())){
                    showErrorToast("请输入舒张压");
                    return;
                }
                showProgress();
                // do_time is the tv_date text, either the time at initView or the last accepted
                // picker choice.
                request.do_time = tv_date.getText().toString();
                request.shousuoya = edit_shousuoya.getText().toString();
                request.shuzhangya = edit_shuzhangya.getText().toString();
                submit.healthTraceSubmit(request);
                break;
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                bundle.putString("health_trace_type", "xueya");
                // Opens the record list filtered by the same "xueya" type key.
                toActivity(HealthTraceRecordListActivity.class, bundle);
                break;
        }
    }

    private void showDatePop() {
        // Prevents a second popup while one is open; each new open builds a fresh window seeded
        // with the last accepted selection.
        if(dateSelect != null && dateSelect.isShowing()) {
            return;
        }
        dateSelect = new SelectPopupWindow(this);
        dateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMin, null);
        dateSelect.setType("测量时间");
        dateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
                // getValues returns the selected index for each column, keyed by the column
                // labels, and these indexes are read back into the same arrays.
                int y = dateSelect.getValues().get("年");
                int m = dateSelect.getValues().get("月");
                int d = dateSelect.getValues().get("日");
                int h= dateSelect.getValues().get("时");
                int min= dateSelect.getValues().get("分");
                // Day is an index, so 0 becomes "1"; months below 10 and days below 10 get a
                // leading zero, e.g. m giving "3" and d = 4 give "-03-05".
                String day = String.valueOf(d + 1);
                StringBuffer buffer = new StringBuffer();
                buffer.append(yDatas[y]);
                buffer.append("-");
                if(Integer.parseInt(mDatas[m]) < 10){
                    buffer.append("0");
                    buffer.append(mDatas[m]);
                    buffer.append("-");
                }else{
                    buffer.append(mDatas[m]);
                    buffer.append("-");
                }
                if(Integer.parseInt(day) < 10){
                    buffer.append("0");
                    buffer.append(day);
                }else{
                    buffer.append(day);
                }
                buffer.append(" ");
                buffer.append(hDatas[h]);
                buffer.append(":");
                buffer.append(minDatas[min]);
                homeworkEndDate = buffer.toString();

                // A time after currentDate shows an error toast and keeps the previous selection
                // and tv_date; otherwise the indexes are stored so the next popup reopens on this
                // choice.
                if (CommonUtils.parseDateStrToLong2(homeworkEndDate) > currentDate) {
                    Toast.makeText(BloodPressureActivity.this, "当前时间不合法", Toast.LENGTH_SHORT).show();
                } else {
                    selectedStartYear = y;
                    selectedStartMonth = m;
                    selectedStartDay = d;
                    selectedStartHour = h;
                    selectedStartMin = min;
                    tv_date.setText(homeworkEndDate);
                }
            }
        });
        dateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
            }
        });
        // Any dismissal, whether ok, cancel or outside touch, restores full window opacity.
        dateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }


    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void healthTraceSubmitCallBack(GetJkdNumResponse jkdNumResponse) {
        hideProgress();
        if (jkdNumResponse.code == 0) {
            // The bean-count event is posted only when points were awarded; it carries the new
            // total and marks the trace as done.
            if (jkdNumResponse.getData().add_jkd_num > 0) {
                showToast("完成记录健康状况，获得+" + jkdNumResponse.getData().add_jkd_num + "健康豆");
                UpdataJkdEvent event = new UpdataJkdEvent(jkdNumResponse.getData().jkd_num);
                event.is_health_trace_done = true;
                sendEvent(event);
            } else {
                showToast("提交成功");
            }
            // Posted on every successful submit so other screens reload their trace data.
            sendEvent(new RefreshTraceEvent());
            // Closes the activity one second later rather than at once, leaving the toast on
            // screen.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            showErrorToast(jkdNumResponse.msg);
        }

    }

    @Override
    public void healthTraceSubmit() {
        hideProgress();
        showErrorToast("网络异常");
    }
    /**
     * Full date for each chart point plus a short month/day label; both format the same record
     * time.
     */
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat date_format = new SimpleDateFormat("MM/dd");
    @Override
    public void getXueyaDetailCallBack(GetXueYaDetailResponse response) {
        hideProgress();
        if (response.code == 0) {
            List<BloodPressureBean> shousuoyaList = new ArrayList<>();
            List<BloodPressureBean> shuzhangyaList = new ArrayList<>();
            List<String> xyList = new ArrayList<>();
            if (response.getData() != null && response.getData().getList() != null) {
                for (GetXueYaDetailResponse.DataBean.ListBean listBean : response.getData().getList()) {
                    // do_time is parsed as seconds and multiplied by 1000 to get the millis Date
                    // expects.
                    Date docDate = new Date(StringUtils.parseLong(listBean.getDo_time()) * 1000);
                    String dateString = date_detail_format.format(docDate);
                    String date = date_format.format(docDate);
                    // Status 2 and 3 each map to their own color; status 1, unparsable text or any
                    // other value leaves white.
                    int shousuoyaColor = Color.parseColor("#ffffff");
                    int shuzhangyaColor = Color.parseColor("#ffffff");
                    int shousuoyaStatus = StringUtils.parseInt(listBean.getShousuoya_status());
                    int shuzhangyaStatus = StringUtils.parseInt(listBean.getShuzhangya_status());
                    if ( shousuoyaStatus == 1) {
                        shousuoyaColor = Color.parseColor("#ffffff");
                    }else if ( shousuoyaStatus == 2) {
                        shousuoyaColor = Color.parseColor("#B8DAFF");
                    }else if ( shousuoyaStatus == 3) {
                        shousuoyaColor = Color.parseColor("#F67070");
                    }
                    if ( shuzhangyaStatus == 1) {
                        shuzhangyaColor = Color.parseColor("#ffffff");
                    }else if ( shuzhangyaStatus == 2) {
                        shuzhangyaColor = Color.parseColor("#B8DAFF");
                    }else if ( shuzhangyaStatus == 3) {
                        shuzhangyaColor = Color.parseColor("#F67070");
                    }

                    shousuoyaList.add(new BloodPressureBean(listBean.getShousuoya(),dateString, date, listBean.getShousuoya_result(), shousuoyaColor));
                    shuzhangyaList.add(new BloodPressureBean(listBean.getShuzhangya(),dateString, date, listBean.getShuzhangya_result(), shuzhangyaColor));
                    xyList.add(listBean.getXy_result());
                }
                // The chart receives all three lists in one call, including empty lists when the
                // response list is empty.
                blood_pressure_chart.setData(shousuoyaList, shuzhangyaList, xyList);
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getXueyaDetailError() {
        hideProgress();
        showErrorToast("网络异常");
    }
}
