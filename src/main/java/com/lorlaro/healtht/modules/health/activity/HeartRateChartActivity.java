/*
 * Lets the user enter a heart rate, pick when it was measured and submit it, while showing past
 * readings and a three-band status bar. initPresenter must run first, because it creates both
 * presenters and the two requests, which carry the same type tag. initData prepares the picker's
 * year list and default indices and then fetches history; getHeartRateCallBack keeps that response
 * and draws the chart. Each edit of the input is matched against the response's level list to move
 * the status bar. A submission sends the typed value and the date label's text, and the result
 * comes back through healthTraceSubmitCallBack or healthTraceSubmit.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.lorlaro.healtht.modules.health.iview.GetHeartRateView;
import com.lorlaro.healtht.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthRateDetailPresenter;
import com.lorlaro.healtht.modules.health.presenter.HealthTraceSubmitImpl;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.healtht.modules.health.response.GetHeartRateDetailResponse;
import com.lorlaro.healtht.modules.health.response.GetJkdNumResponse;
import com.lorlaro.healtht.modules.health.weight.HeartRateBean;
import com.lorlaro.healtht.modules.health.weight.HeartRateChart;
import com.lorlaro.healtht.modules.health.weight.TemperatureBarChart;
import com.lorlaro.healtht.modules.health.weight.TemperatureBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DecimalDigitsInputFilter;
import com.lorlaro.healtht.utils.SoftKeyBoardListener;
import com.lorlaro.healtht.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HeartRateChartActivity extends BaseActivity implements HealthTraceSubmitView, GetHeartRateView {
    @BindView(R.id.temperature)
    TemperatureBarChart temperature;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_tiwen)
    EditText tv_tiwen;
    @BindView(R.id.heart_rate_chart)
    HeartRateChart heart_rate_chart;
    HealthTraceSubmitImpl submit;
    HealthTraceSubmitRequest request;
    @BindView(R.id.main)
    View parent;
    SelectPopupWindow dateSelect;
    /**
     * Picker years: slot 0 holds the current year and slots 1 to 5 hold the five years before it,
     * newest first.
     */
    private String[] yDatas = new String[6];
    private String[] mDatas;
    private String[] hDatas;
    private String [] minDatas;
    /**
     * These hold picker indices, not calendar values; they start at the current time in initData
     * and change only when a picked time is accepted.
     */
    private int selectedStartYear=-2;
    private int selectedStartMonth=0;
    private int selectedStartDay=0;
    private int selectedStartHour=0;
    private int selectedStartMin=0;

    private String homeworkEndDate;
    /**
     * The moment the screen's data was initialised; any picked time later than this is rejected.
     */
    private Long currentDate;
    Handler handler = new Handler();
    DecimalFormat df=new DecimalFormat("0.0");
    GetHealthRateDetailPresenter detailPresenter;
    HealthTraceRequest detailRequest;
    /**
     * The last successful history response, which stays null until that response arrives.
     */
    GetHeartRateDetailResponse response;
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat date_format = new SimpleDateFormat("MM/dd");
    @Override
    protected void initData() {
        super.initData();
        Calendar instance=Calendar.getInstance();
        int startYear=instance.get(Calendar.YEAR);
        yDatas[0]= String.valueOf(startYear);
        // The loop starts at 1, so for a current year Y the array becomes Y, Y-1 and so on down to
        // Y-5.
        for (int i = startYear-startYear+1; i <=5; i++) {
            yDatas[i]= String.valueOf(startYear-i);
        }
        // Index 0, which is the current year.
        selectedStartYear=startYear-startYear;//设置当前选中的开始年份
        mDatas=getResources().getStringArray(R.array.attendance_month);
        // Calendar.MONTH is zero-based and is used directly as an index into the month strings;
        // the day of month is shifted down by one for the same reason.
        selectedStartMonth=instance.get(Calendar.MONTH);//设置当前选中的月份
        selectedStartDay=instance.get(Calendar.DAY_OF_MONTH)-1;//设置当前选中的天数
        hDatas=getResources().getStringArray(R.array.homework_hour);
        minDatas=getResources().getStringArray(R.array.homework_min);
        // The hour and minute are used as indices into hDatas and minDatas.
        selectedStartHour=instance.get(Calendar.HOUR_OF_DAY);
        selectedStartMin=instance.get(Calendar.MINUTE);
        currentDate = System.currentTimeMillis();
        // The progress indicator is hidden again by either getHeartRateCallBack or
        // getHeartRateError.
        showProgress();
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }

    @Override
    protected void initEvent() {
        tv_tiwen.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        SoftKeyBoardListener.setListener(this,
            new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {

                }

                @Override
                public void keyBoardHide(int height) {
                    // The cursor shows only while the user is editing: it is hidden at start and
                    // when the keyboard closes, and shown again on the next touch.
                    tv_tiwen.setCursorVisible(false);
                }
            });
        tv_tiwen.setCursorVisible(false);
        tv_tiwen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tv_tiwen.setCursorVisible(true);
                }
                // Returning false passes the touch on to the EditText, so focus and the keyboard
                // still work.
                return false;
            }
        });
        tv_tiwen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reclassifies the value, including deletions, but a field left empty
                // keeps the bar where it was.
                setHeartRateStatus();
            }
        });
    }

    private void setHeartRateStatus() {
        String heartRateText = tv_tiwen.getText().toString();
        if (StringUtils.isEmpty(heartRateText)) {
            return;
        }
        // Until the history call has succeeded there are no levels to compare against.
        if (response == null || response.getData() == null || response.getData().getLevel_list() == null) {

            return;
        }
        double heartRate = StringUtils.parseDouble(heartRateText);
        int position = 0;
        for (GetHeartRateDetailResponse.DataBean.LevelListBean item : response.getData().getLevel_list()) {
            // Bounds are inclusive and the first matching level wins. If the levels were [40,59],
            // [60,100] and [101,200], an input of 72 stops at position 1; an input that matches
            // none, such as 30, leaves position equal to the list size.
            if (item.getMax() >= heartRate && item.getMin() <= heartRate) {
                break;
            }
            position = position + 1;
        }
        this.temperature.setPosition(position);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_rate_chart);
    }

    @Override
    public void initPresenter() {
        submit = new HealthTraceSubmitImpl(this);
        request = new HealthTraceSubmitRequest();
        // Both requests carry the same type tag, and the record list opened from tv_more is
        // selected by that same tag.
        request.do_type = "xinlv";
        detailPresenter = new GetHealthRateDetailPresenter(this);
        detailRequest = new HealthTraceRequest();
        detailRequest.do_type = "xinlv";
    }

    @Override
    protected void initView() {
        super.initView();
        Date date = new Date(System.currentTimeMillis());
        // This yyyy-MM-dd HH:mm shape matches the string the date picker builds, so tv_date always
        // holds one format for do_time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = simpleDateFormat.format(date);
        tv_date.setText(currentTime);
        // Three bars in the order slow, normal and fast; setHeartRateStatus later selects one by
        // the index of the matched level.
        List<TemperatureBean> bars = new ArrayList<>();
        bars.add(new TemperatureBean(Color.parseColor("#3F80F6"), "心动过缓"));
        bars.add(new TemperatureBean(Color.parseColor("#59D8A6"), "正常"));
        bars.add(new TemperatureBean(Color.parseColor("#F67070"), "心动过速"));
        temperature.setData(bars);
        // 默认选中"正常"
        temperature.setPosition(1);
    }

    @OnClick({R.id.tv_date, R.id.tv_done,R.id.tv_more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                showDatePop();
                break;
            case R.id.tv_done:
                // Only emptiness is checked before sending; the value goes out exactly as typed.
                if (StringUtils.isEmpty(tv_tiwen.getText().toString())) {
                    showErrorToast("请输入心率");
                    return;
                }
                showProgress();
                request.xinlv = tv_tiwen.getText().toString();
                // do_time is the label text, which is either the initial current time or the last
                // accepted picker time.
                request.do_time = tv_date.getText().toString();
                submit.healthTraceSubmit(request);
                break;
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                bundle.putString("health_trace_type","xinlv");
                toActivity(HealthTraceRecordListActivity.class,bundle);
                break;
        }
    }
    private void showDatePop(){
        // Stops a second popup from opening while one is already showing.
        if(dateSelect != null && dateSelect.isShowing()){
            return;
        }
        dateSelect = new SelectPopupWindow(this);
        // The popup opens on the last accepted selection, because the indices are updated only
        // when a time is accepted.
        dateSelect.addYMDHM(yDatas,mDatas,hDatas,minDatas,selectedStartYear,selectedStartMonth,selectedStartDay,selectedStartHour,selectedStartMin,null);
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
                // The day index is zero-based, so index 4 becomes day 5.
                String d = String.valueOf(selectedDDataIndex + 1);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(yDatas[selectedYDataIndex]).append("-");
                // Month and day are zero-padded, so month string 3 and day index 4 give -03-05;
                // the hour and minute strings are appended as they are.
                if(Integer.parseInt(mDatas[selectedMDataIndex]) < 10){
                    stringBuffer.append("0").append(mDatas[selectedMDataIndex]).append("-");
                }else{
                    stringBuffer.append(mDatas[selectedMDataIndex]).append("-");
                }
                if(Integer.parseInt(d) < 10){
                    stringBuffer.append("0").append(d);
                }else{
                    stringBuffer.append(d);
                }

                stringBuffer.append(" ").append(hDatas[selectedhDataIndex]).append(":").append(minDatas[selectedminDataIndex]);
                homeworkEndDate=stringBuffer.toString();
                // A time later than currentDate is refused with a toast, and the label and indices
                // stay unchanged.
                if(CommonUtils.parseDateStrToLong2(homeworkEndDate)>currentDate){
                    Toast.makeText(HeartRateChartActivity.this,"当前时间不合法",Toast.LENGTH_SHORT).show();
                }else {
                    selectedStartYear=selectedYDataIndex;
                    selectedStartMonth=selectedMDataIndex;
                    selectedStartDay=selectedDDataIndex;
                    selectedStartHour=selectedhDataIndex;
                    selectedStartMin=selectedminDataIndex;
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
        dateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the popup closes, restoring full window opacity.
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
    public void healthTraceSubmitCallBack(GetJkdNumResponse response) {
        hideProgress();
        // Code 0 means success; any other code shows the server's msg and leaves the screen open.
        if (response.code == 0) {
            // A positive add_jkd_num means points were awarded: the toast names the amount, and an
            // UpdataJkdEvent with the new total is sent, flagged as coming from a trace
            // submission.
            if (response.getData().add_jkd_num > 0) {
                showToast("完成记录健康状况，获得+" + response.getData().add_jkd_num + "健康豆");
                UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.getData().jkd_num);
                updataJkdEvent.is_health_trace_done = true;
                sendEvent(updataJkdEvent);
            } else{
                showToast("提交成功");
            }
            // Sent on every success, whether or not points were awarded.
            sendEvent(new RefreshTraceEvent());
            // The screen closes one second later rather than at once.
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
        // Failure path of the submission: it clears the progress indicator and shows a network
        // error.
        hideProgress();
        showErrorToast("网络异常");
    }

    @Override
    public void getHeartRateCallBack(GetHeartRateDetailResponse response) {
        hideProgress();
        // On failure the previous response is kept and the chart is left as it was.
        if (response.code == 0) {
            // Kept only on success; setHeartRateStatus needs its level list, so until this
            // arrives typing does not move the bar.
            this.response = response;
            if (response.getData() != null && response.getData().getList() != null) {
                List<HeartRateBean> sdata = new ArrayList<>();
                for (GetHeartRateDetailResponse.DataBean.ListBean item : response.getData().getList()) {
                    // do_time is in seconds, so it is multiplied by 1000 for Date's milliseconds,
                    // then formatted once with the year for the full label and once as month/day
                    // for the short label.
                    Date date = new Date(StringUtils.parseLong(item.getDo_time()) * 1000L);
                    String fullDate = date_detail_format.format(date);
                    String shortDate = date_format.format(date);
                    // White is the default, so status 1 and any unknown status look the same;
                    // status 2 is light blue and status 3 is red.
                    int statusColor = Color.parseColor("#ffffff");
                    int status = StringUtils.parseInt(item.getStatus());
                    if (status == 1) {
                        statusColor = Color.parseColor("#ffffff");
                    } else if (status == 2) {
                        statusColor = Color.parseColor("#B8DAFF");
                    } else if (status == 3) {
                        statusColor = Color.parseColor("#F67070");
                    }


                    HeartRateBean data = new HeartRateBean(item.getXinlv(), fullDate, shortDate, item.getResult(), statusColor);
                    sdata.add(data);
                }
                // The chart is filled only when the response carries a data list; otherwise it
                // keeps its earlier content.
                heart_rate_chart.setShowBar(true);
                heart_rate_chart.setData(sdata);
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getHeartRateError() {
        hideProgress();
        showErrorToast("网络异常");
    }
}
