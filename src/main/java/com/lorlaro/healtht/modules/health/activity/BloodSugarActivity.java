/*
 * Blood-sugar entry screen. initPresenter builds a submit request and a detail request, both
 * starting with type "1", and initData fetches that type's history. getXueTangCallBack caches the
 * response and draws the history chart, and the cached level ranges then drive the bar position as
 * the user types. Tapping fasting or post-meal switches the type on both requests and fetches
 * again. Done submits the value and the chosen time; on success the screen posts refresh events
 * and closes after a delay.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.lorlaro.healtht.modules.health.iview.GetXueTangDetailView;
import com.lorlaro.healtht.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.healtht.modules.health.presenter.GetXuetangDetailPresenter;
import com.lorlaro.healtht.modules.health.presenter.HealthTraceSubmitImpl;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.healtht.modules.health.response.GetJkdNumResponse;
import com.lorlaro.healtht.modules.health.response.GetXueTangDetailResponse;
import com.lorlaro.healtht.modules.health.weight.BloodSugarBean;
import com.lorlaro.healtht.modules.health.weight.BloodSugarChart;
import com.lorlaro.healtht.modules.health.weight.TemperatureBarChart;
import com.lorlaro.healtht.modules.health.weight.TemperatureBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DecimalDigitsInputFilter;
import com.lorlaro.healtht.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 血糖记录：选择空腹/餐后，输入血糖值（mmol/L）和测量时间后提交，三段条显示所在区间，下面的图表显示历史记录
 */
public class BloodSugarActivity extends BaseActivity implements HealthTraceSubmitView, GetXueTangDetailView {
    /**
     * Three-segment status bar; its selected segment index comes from setXuetangStatus or the
     * default set in initView.
     */
    @BindView(R.id.temperature)
    TemperatureBarChart temperature;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_xuetang)
    EditText tv_xuetang;
    @BindView(R.id.tv_kongfu)
    TextView tv_kongfu;
    @BindView(R.id.tv_canhou)
    TextView tv_canhou;
    @BindView(R.id.blood_sugar_chart)
    BloodSugarChart blood_sugar_chart;
    @BindView(R.id.main)
    View parent;
    /**
     * Submits a new reading; its results arrive in healthTraceSubmitCallBack or healthTraceSubmit.
     */
    HealthTraceSubmitImpl submit;
    /**
     * Reused for every submission; xuetang_type changes when the user switches tabs, and the value
     * and time are filled in on Done.
     */
    HealthTraceSubmitRequest request;
    /**
     * Kept so a second tap on the date while the popup is open is ignored.
     */
    SelectPopupWindow dateSelect;
    /**
     * Year choices for the picker: index 0 is the current year and index 5 is five years earlier.
     */
    private String[] yDatas = new String[6];
    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;
    /**
     * Picker start indices, set in initData and updated only when the user confirms a valid time.
     */
    private int selectedStartYear = -2;
    private int selectedStartMonth = 0;
    private int selectedStartDay = 0;
    private int selectedStartHour = 0;
    private int selectedStartMin = 0;

    /**
     * Captured once in initData; any picked time later than this instant is rejected, even if the
     * screen stays open for a while.
     */
    private Long currentDate;
    Handler handler = new Handler();
    /**
     * Fetches the history for the current type; results arrive in getXueTangCallBack or
     * getXueTangError.
     */
    GetXuetangDetailPresenter detailPresenter;
    HealthTraceRequest detailRequest;
    /**
     * The last successful detail response; setXuetangStatus reads its level list, so the bar
     * cannot move until a fetch succeeds.
     */
    GetXueTangDetailResponse response;
    /**
     * Labels for the chart: a full date for details and a short month/day for the axis.
     */
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat date_format = new SimpleDateFormat("MM/dd");

    /**
     * Uses detailPresenter and detailRequest, which initPresenter creates, and starts the first
     * history fetch behind a progress indicator.
     */
    @Override
    protected void initData() {
        super.initData();
        Calendar instance = Calendar.getInstance();
        int startYear = instance.get(Calendar.YEAR);
        for (int i = 0; i <= 5; i++) {
            yDatas[i] = String.valueOf(startYear - i);
        }
        // An index, not a year: 0 points at yDatas[0], the current year.
        selectedStartYear = 0;//当前年份
        mDatas = getResources().getStringArray(R.array.attendance_month);
        selectedStartMonth = instance.get(Calendar.MONTH);
        // The day is stored as a zero-based index, so the 15th becomes 14; showDatePop adds 1
        // back.
        selectedStartDay = instance.get(Calendar.DAY_OF_MONTH) - 1;
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        // The hour and minute are used directly as indices into hDatas and minDatas.
        selectedStartHour = instance.get(Calendar.HOUR_OF_DAY);
        selectedStartMin = instance.get(Calendar.MINUTE);
        currentDate = System.currentTimeMillis();
        showProgress();
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }

    @Override
    protected void initEvent() {
        tv_xuetang.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        // Every text change re-evaluates the bar position.
        tv_xuetang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setXuetangStatus();
            }
        });
    }

    /**
     * 输入的血糖落在哪个区间（含上下限），条就移到哪一段
     */
    private void setXuetangStatus() {
        // Returns early, leaving the bar where it is, when the input is empty or no level list has
        // been loaded yet.
        String xuetang = tv_xuetang.getText().toString();
        if (StringUtils.isEmpty(xuetang)) {
            return;
        }
        if (response == null || response.getData() == null || response.getData().getLevel_list() == null) {
            return;
        }
        // The text is parsed through StringUtils.parseDouble before being compared with each
        // range's min and max.
        double value = StringUtils.parseDouble(xuetang);
        // The position counts the ranges tried before the first one that contains the value, with
        // both ends inclusive. Example: ranges 0–3.8, 3.9–6.1 and 6.2–30 with input 5.0 give
        // position 1. If no range contains the value, the position ends equal to the list size.
        int position = 0;
        for (GetXueTangDetailResponse.DataBean.LevelListBean item : response.getData().getLevel_list()) {
            if (item.getMax() >= value && item.getMin() <= value) {
                break;
            }
            position = position + 1;
        }
        temperature.setPosition(position);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_blood_sugar);
    }

    @Override
    public void initPresenter() {
        // Both requests start on type "1", matching the fasting tab selected in initView;
        // selectXuetangType keeps the two in step.
        submit = new HealthTraceSubmitImpl(this);
        request = new HealthTraceSubmitRequest();
        request.do_type = "xuetang";
        request.xuetang_type = "1";
        detailPresenter = new GetXuetangDetailPresenter(this);
        detailRequest = new HealthTraceRequest();
        detailRequest.do_type = "xuetang";
        detailRequest.xuetang_type = "1";
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the current time in the same yyyy-MM-dd HH:mm form that showDatePop builds,
        // because this text is sent as do_time.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tv_date.setText(simpleDateFormat.format(date));
        List<TemperatureBean> bars = new ArrayList<>();
        bars.add(new TemperatureBean(Color.parseColor("#3F80F6"), "偏低"));
        bars.add(new TemperatureBean(Color.parseColor("#59D8A6"), "正常"));
        bars.add(new TemperatureBean(Color.parseColor("#F67070"), "偏高"));
        temperature.setData(bars);
        // 默认选中"正常"
        temperature.setPosition(1);
        tv_kongfu.setSelected(true);
    }

    @OnClick({R.id.tv_date, R.id.tv_done, R.id.tv_more, R.id.tv_kongfu, R.id.tv_canhou})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                showDatePop();
                break;
            case R.id.tv_kongfu:
                selectXuetangType("1");
                break;
            case R.id.tv_canhou:
                selectXuetangType("2");
                break;
            case R.id.tv_done:
                // Only emptiness is checked here; the text is sent exactly as typed.
                if (StringUtils.isEmpty(tv_xuetang.getText().toString())) {
                    showErrorToast("请输入血糖");
                    return;
                }
                showProgress();
                request.xuetang = tv_xuetang.getText().toString();
                // The time is read back from the label, so whatever the picker last accepted, or
                // the initial current time, is what gets submitted.
                request.do_time = tv_date.getText().toString();
                submit.healthTraceSubmit(request);
                break;
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                bundle.putString("health_trace_type", "xuetang");
                toActivity(HealthTraceRecordListActivity.class, bundle);
                break;
        }
    }

    /**
     * 1-空腹 2-餐后，切换后重新取这一类的记录
     */
    private void selectXuetangType(String xuetang_type) {
        // Tapping the tab that is already selected does nothing, which avoids a second fetch.
        if (xuetang_type.equals(request.xuetang_type)) {
            return;
        }
        tv_kongfu.setSelected(xuetang_type.equals("1"));
        tv_canhou.setSelected(xuetang_type.equals("2"));
        // The submit and detail requests must carry the same type, so a reading is saved under the
        // list currently shown.
        request.xuetang_type = xuetang_type;
        detailRequest.xuetang_type = xuetang_type;
        showProgress();
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }

    private void showDatePop() {
        if (dateSelect != null && dateSelect.isShowing()) {
            return;
        }
        dateSelect = new SelectPopupWindow(this);
        // The picker opens on the last accepted indices.
        dateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMin, null);
        dateSelect.setType("测量时间");
        dateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
                int selectedYDataIndex = dateSelect.getValues().get("年");
                int selectedMDataIndex = dateSelect.getValues().get("月");
                int selectedDDataIndex = dateSelect.getValues().get("日");
                int selectedhDataIndex = dateSelect.getValues().get("时");
                int selectedminDataIndex = dateSelect.getValues().get("分");
                // Adds 1 to turn the zero-based day index back into a day number.
                String d = String.valueOf(selectedDDataIndex + 1);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(yDatas[selectedYDataIndex]).append("-");
                // Months and days below 10 are zero-padded. Example: month "3" and day index 6
                // give "-03-07", and with hour "14" and minute "30" the text ends "-03-07 14:30".
                if (Integer.parseInt(mDatas[selectedMDataIndex]) < 10) {
                    stringBuffer.append("0").append(mDatas[selectedMDataIndex]).append("-");
                } else {
                    stringBuffer.append(mDatas[selectedMDataIndex]).append("-");
                }
                if (Integer.parseInt(d) < 10) {
                    stringBuffer.append("0").append(d);
                } else {
                    stringBuffer.append(d);
                }
                stringBuffer.append(" ").append(hDatas[selectedhDataIndex]).append(":").append(minDatas[selectedminDataIndex]);
                String measureDate = stringBuffer.toString();
                // 不能选将来的时间
                if (CommonUtils.parseDateStrToLong2(measureDate) > currentDate) {
                    Toast.makeText(BloodSugarActivity.this, "当前时间不合法", Toast.LENGTH_SHORT).show();
                } else {
                    // Indices are stored only when the time is accepted, so a rejected pick leaves
                    // both the label and the next popup's start position unchanged.
                    selectedStartYear = selectedYDataIndex;
                    selectedStartMonth = selectedMDataIndex;
                    selectedStartDay = selectedDDataIndex;
                    selectedStartHour = selectedhDataIndex;
                    selectedStartMin = selectedminDataIndex;
                    tv_date.setText(measureDate);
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
                // Restores full window opacity whichever way the popup closes.
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void healthTraceSubmitCallBack(GetJkdNumResponse response) {
        hideProgress();
        // A code of 0 means success; any other code shows the server message and keeps the screen
        // open.
        if (response.code == 0) {
            if (response.getData().add_jkd_num > 0) {
                showToast("完成记录健康状况，获得+" + response.getData().add_jkd_num + "健康豆");
                // The event carries the new health-bean total from the response and is flagged as
                // coming from a completed health-trace entry.
                UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.getData().jkd_num);
                updataJkdEvent.is_health_trace_done = true;
                sendEvent(updataJkdEvent);
            } else {
                showToast("提交成功");
            }
            // Sent in both success branches, so history lists elsewhere refresh whether or not
            // beans were awarded.
            sendEvent(new RefreshTraceEvent());
            // Finishing is posted 1000 ms later, so the toast appears while the screen is still
            // open.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void healthTraceSubmit() {
        hideProgress();
        showErrorToast("网络异常");
    }

    @Override
    public void getXueTangCallBack(GetXueTangDetailResponse response) {
        hideProgress();
        if (response.code == 0) {
            // Cached only on success; the bar is re-positioned on the next text change, not here.
            this.response = response;
            if (response.getData() != null && response.getData().getList() != null) {
                List<BloodSugarBean> sdata = new ArrayList<>();
                for (GetXueTangDetailResponse.DataBean.ListBean item : response.getData().getList()) {
                    // do_time 是秒
                    Date date = new Date(StringUtils.parseLong(item.getDo_time()) * 1000L);
                    // 1-正常 2-偏低 3-偏高，其他为白色
                    int statusColor = Color.parseColor("#ffffff");
                    int status = StringUtils.parseInt(item.getStatus());
                    if (status == 2) {
                        statusColor = Color.parseColor("#B8DAFF");
                    } else if (status == 3) {
                        statusColor = Color.parseColor("#F67070");
                    }
                    // Each point carries the reading, a full date, a short axis label, the result
                    // text and the status color picked above.
                    sdata.add(new BloodSugarBean(item.getXuetang(), date_detail_format.format(date), date_format.format(date), item.getResult(), statusColor));
                }
                // The chart is redrawn only when data and its list are present; otherwise the
                // previous chart stays.
                blood_sugar_chart.setShowBar(true);
                blood_sugar_chart.setData(sdata);
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getXueTangError() {
        hideProgress();
        showErrorToast("网络异常");
    }
}
