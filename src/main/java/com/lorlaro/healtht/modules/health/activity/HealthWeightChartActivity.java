/*
 * Shows a screen for entering height and weight with a chart of past weight records, works out BMI
 * as the two fields are edited, and submits a new record. initData seeds the date-picker indices
 * from the current time and requests the history. The history callback stores the response, fills
 * the chart and copies the last record's height and weight into the fields. The stored response's
 * level ranges are what setWeightStatus uses to classify the BMI, and both text watchers call it
 * on every edit. The done button posts both fields with the text in tv_date, and a successful
 * reply sends events and closes the screen after one second.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.UpdataJkdEvent;
import com.lorlaro.healtht.modules.health.event.RefreshTraceEvent;
import com.lorlaro.healtht.modules.health.event.UpdateHeightWeightEvent;
import com.lorlaro.healtht.modules.health.iview.GetHealthWeightDetailView;
import com.lorlaro.healtht.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthWeightDetailPresenter;
import com.lorlaro.healtht.modules.health.presenter.HealthTraceSubmitImpl;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthWeightDetailResponse;
import com.lorlaro.healtht.modules.health.response.GetJkdNumResponse;
import com.lorlaro.healtht.modules.health.weight.HealthWeightBean;
import com.lorlaro.healtht.modules.health.weight.HealthWeightChart;
import com.lorlaro.healtht.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DecimalDigitsInputFilter;
import com.lorlaro.healtht.utils.SoftKeyBoardListener;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HealthWeightChartActivity extends BaseActivity implements HealthTraceSubmitView, GetHealthWeightDetailView {
    @BindView(R.id.ll_content)
    LinearLayout ll_content;        //主内容界面

    @BindView(R.id.weight_chart)
    HealthWeightChart weight_chart;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_bmi)
    TextView tv_bmi;
    @BindView(R.id.tv_bmi_link)
    TextView tv_bmi_link;
    @BindView(R.id.tv_weight_status)
    TextView tv_weight_status;
    @BindView(R.id.iv_weight_status)
    ImageView iv_weight_status;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    @BindView(R.id.tv_height)
    EditText tv_height;
    @BindView(R.id.tv_weight)
    EditText tv_weight;
    @BindView(R.id.main)
    View parent;

    /**
     * One-decimal format used both to display BMI and to round it before it is compared against
     * the level ranges.
     */
    DecimalFormat df = new DecimalFormat("0.0");
    private String seletedDate;
    /**
     * Six selectable years with the current year at index 0, then one to five years back, so year
     * index 0 always means this year.
     */
    private String[] yDatas = new String[6];
    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;
    /**
     * Wheel positions the date popup opens at; they are set from the current time in initData and
     * replaced only when a picked time is accepted.
     */
    private int selectedStartYear = -2, selectedStartMonth = 0, selectedStartDay = 0, selectedStartHour = 0, selectedStartMin = 0;
    /**
     * Captured once in initData; any picked time later than this is rejected, even if the screen
     * has stayed open for a while.
     */
    private Long currentDate;
    SelectPopupWindow dateSelect;
    Handler handler = new Handler();
    /**
     * Long and short date labels for each chart point.
     */
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat date_format = new SimpleDateFormat("MM/dd");

    /**
     * When set, the height and weight extras read in initData are placed into the fields by
     * initView, so initData must run before initView.
     */
    boolean fromWanshan = false;
    String height;
    String weight;
    @Override
    protected void initData() {
        super.initData();
        isNeedHide = false;
        fromWanshan = getIntent().getBooleanExtra("fromWanshan",false);
        if(fromWanshan){
            height = getIntent().getStringExtra("height");
            weight = getIntent().getStringExtra("weight");
        }
        Calendar c = Calendar.getInstance();
        // For a current year Y this yields {Y, Y-1, Y-2, Y-3, Y-4, Y-5}.
        yDatas[0] = c.get(Calendar.YEAR) + "";
        for (int i = 1; i <= 5; i++) {
            yDatas[i] = c.get(Calendar.YEAR) - i + "";
        }
        selectedStartYear = 0;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        // Calendar.MONTH is already zero-based, so it serves directly as a wheel position, while
        // the day of the month is shifted down by one to become zero-based.
        selectedStartMonth = c.get(Calendar.MONTH);
        selectedStartDay = c.get(Calendar.DAY_OF_MONTH) - 1;
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        // Picks the largest wheel entry not above the current value; with entries 00, 15, 30, 45
        // and a minute of 37, the 30 entry is chosen.
        selectedStartHour = indexAtOrBelow(hDatas, c.get(Calendar.HOUR_OF_DAY));
        selectedStartMin = indexAtOrBelow(minDatas, c.get(Calendar.MINUTE));
        currentDate = System.currentTimeMillis();



        // Relies on detailPresenter and detailRequest having been created in initPresenter; the
        // progress indicator is hidden by either the success or the error callback.
        showProgress();
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }

    /**
     * Returns the position of the entry whose parsed value is the greatest one not exceeding
     * value. Because the comparison is strict, the first of several equal entries wins. If no
     * entry is at or below value, best stays -1 and position 0 is returned.
     */
    private int indexAtOrBelow(String[] datas, int value) {
        int index = 0;
        int best = -1;
        for (int i = 0; i < datas.length; i++) {
            int v = StringUtils.parseInt(datas[i]);
            if (v <= value && v > best) {
                best = v;
                index = i;
            }
        }
        return index;
    }

    @Override
    protected void initEvent() {
        //限制输入一位小数
        tv_height.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        tv_weight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});


        tv_bmi_link.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The link works only after a successful history response with a non-empty
                // link_url, so taps made before that do nothing.
                if(response != null && response.getData() != null && !StringUtils.isEmpty(response.getData().getLink_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", response.getData().getLink_url());
                    bundle.putInt("type",
                            3);
                    toActivity(HomeAdDetailActivity.class, bundle);
                }
            }
        });

        ll_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard on any press in the content area; returning false lets the
                // touch continue to the views underneath.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    IBinder iBinder = v.getWindowToken();
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(iBinder, 2);//隐藏键盘
                }
                return false;
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Cursors stay hidden while the keyboard is down and reappear only when a field is
                // pressed again.
                tv_weight.setCursorVisible(false);
                tv_height.setCursorVisible(false);
            }
        });

        //默认隐藏光标
        tv_weight.setCursorVisible(false);
        // Returns false so the EditText still takes focus and handles the touch normally.
        tv_weight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tv_weight.setCursorVisible(true);
                }
                return false;
            }
        });
        tv_height.setCursorVisible(false);
        tv_height.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tv_height.setCursorVisible(true);
                }
                return false;
            }
        });

        tv_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              // Also fires when the fields are filled by setText from the intent extras, the
              // history callback or the update event, so BMI is recomputed there too.
              setWeightStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setWeightStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Recomputes BMI from the two fields, taking height in centimetres and weight as entered, and
     * shows its status text, colour and icon. If either field is empty it returns early and leaves
     * the previous BMI on screen. Worked example: height 170 and weight 65 give 170*170/10000 =
     * 2.89, then 65/2.89 = 22.49…, which rounds to 22.5.
     */
    private void setWeightStatus(){
        String heightStr = tv_height.getText().toString();
        String weightStr = tv_weight.getText().toString();
        if(StringUtils.isEmpty(heightStr)){
            return;
        }
        if(StringUtils.isEmpty(weightStr)){
            return;
        }
        double weight = StringUtils.parseDouble(weightStr);
        double height = StringUtils.parseDouble(heightStr);
        // A value typed halfway, such as "70.", is re-parsed without its trailing dot.
        if(heightStr.endsWith(".")){
            heightStr = heightStr.substring(0,heightStr.length()-1);
            height = StringUtils.parseDouble(heightStr);
        }
        if(weightStr.endsWith(".")){
            weightStr = weightStr.substring(0,weightStr.length()-1);
            weight = StringUtils.parseDouble(weightStr);
        }
        // The BMI is rounded before the comparison, so a raw 24.96 is matched against the ranges
        // as 25.0.
        double bmi = StringUtils.parseDouble(df.format(
                (weight / (height * height / 10000))));
        // Status stays 1 when no response is stored or no range contains the BMI; ranges include
        // both ends, and the first matching range wins.
        int status = 1;
        if(response != null && response.getData() != null && response.getData().getLevel() != null){
            for(GetHealthWeightDetailResponse.DataBean.LevelBean level : response.getData().getLevel()){
                if(level.getMin() <= bmi && level.getMax() >= bmi){
                    status = StringUtils.parseInt(level.getStatus());
                    break;
                }
            }
        }
        tv_bmi.setText(df.format(bmi));
        tv_weight_status.setTextColor(CommonUtils.getWeightColor(status));
        tv_weight_status.setText(CommonUtils.getWeightStatus(status));
        // Status 1 hides the icon; every other status shows it.
        if(status == 1){
            iv_weight_status.setVisibility(View.GONE);
        }else{
            iv_weight_status.setVisibility(View.VISIBLE);
        }
        iv_weight_status.setBackgroundResource(CommonUtils.getWeightImageRes(status));
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complete_weight_chart);
    }

    /**
     * Both request objects are created once and reused; the submit request's fields are
     * overwritten on each done tap. Both use do_type "tizhong".
     */
    HealthTraceSubmitImpl submit;
    HealthTraceSubmitRequest request;
    GetHealthWeightDetailPresenter detailPresenter;
    HealthTraceRequest detailRequest;
    @Override
    public void initPresenter() {
        submit = new HealthTraceSubmitImpl(this);
        request = new HealthTraceSubmitRequest();
        request.do_type = "tizhong";
        detailPresenter = new GetHealthWeightDetailPresenter(this);
        detailRequest = new HealthTraceRequest();
        detailRequest.do_type = "tizhong";
    }

    @Override
    protected void initView() {
        super.initView();
        // At this point no response is stored yet, so the watchers triggered by these setText
        // calls classify the BMI with the default status 1.
        if(fromWanshan){
            tv_height.setText(height);
            tv_weight.setText(weight);
        }
        Date date = new Date(System.currentTimeMillis());
        // Uses the same "yyyy-MM-dd HH:mm" layout that showDatePop builds, and this text is sent
        // as do_time on submit.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String do_time = simpleDateFormat.format(date);
        tv_date.setText(do_time);
    }

    @OnClick({R.id.tv_done,R.id.tv_date,R.id.tv_reset,R.id.tv_more})
    public void click(View view){
        Bundle bundle = null;
        switch (view.getId()){
            case R.id.tv_more:
                bundle = new Bundle();
                bundle.putString("health_trace_type","tizhong"); //体重
                toActivity(HealthTraceRecordListActivity.class, bundle);
                break;
            // Opens the completion screen with is_reset set to 1.
            case R.id.tv_reset:
                Intent intent = new Intent(this, HealthCompleteWeightActivity.class);
                intent.putExtra("is_reset",1);
                startActivity(intent);
                break;
            case R.id.tv_date:
                showDatePop();
                break;
            case R.id.tv_done:
                // Both fields must be non-empty; their raw text is sent, and the progress
                // indicator is hidden by either submit callback.
                if(StringUtils.isEmpty(tv_height.getText().toString())){
                    showErrorToast("请输入身高");
                    return;
                }
                if(StringUtils.isEmpty(tv_weight.getText().toString())){
                    showErrorToast("请输入体重");
                    return;
                }
                showProgress();
                request.height= tv_height.getText().toString();
                request.weight = tv_weight.getText().toString();
                request.do_time = tv_date.getText().toString();
                submit.healthTraceSubmit(request);
                break;
        }
    }
    /**
     * Builds a new picker each time, starting at the last accepted positions, and does nothing if
     * one is already showing.
     */
    private void showDatePop() {
        if (dateSelect != null && dateSelect.isShowing()) return;
        dateSelect = new SelectPopupWindow(this);
        dateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMin, null);
        dateSelect.setType("测量时间");
        dateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
                int yIndex = (int) dateSelect.getValues().get("年");
                int mIndex = (int) dateSelect.getValues().get("月");
                int dIndex = (int) dateSelect.getValues().get("日");
                int hIndex = (int) dateSelect.getValues().get("时");
                int minIndex = (int) dateSelect.getValues().get("分");
                // Day positions are zero-based, so position 4 becomes day 5.
                int d = dIndex + 1;
                String dS = String.valueOf(d);
                StringBuffer sb = new StringBuffer();
                sb.append(yDatas[yIndex]);
                sb.append("-");
                // Month and day are zero-padded while hour and minute are appended as listed; a
                // month entry of 3 with day position 4 gives "Y-03-05 HH:mm".
                if (Integer.parseInt(mDatas[mIndex]) < 10) {
                    sb.append("0");
                    sb.append(mDatas[mIndex]);
                    sb.append("-");
                } else {
                    sb.append(mDatas[mIndex]);
                    sb.append("-");
                }
                if (Integer.parseInt(dS) < 10) {
                    sb.append("0");
                    sb.append(dS);
                } else {
                    sb.append(dS);
                }
                sb.append(" ");
                sb.append(hDatas[hIndex]).append(":").append(minDatas[minIndex]);
                seletedDate = sb.toString();
                // A rejected time leaves tv_date and the saved positions unchanged, but the popup
                // has already been dismissed.
                if (CommonUtils.parseDateStrToLong2(seletedDate) > currentDate) {
                    Toast.makeText(HealthWeightChartActivity.this, "当前时间不合法", Toast.LENGTH_SHORT).show();
                } else {
                    selectedStartYear = yIndex;
                    selectedStartMonth = mIndex;
                    selectedStartDay = dIndex;
                    selectedStartHour = hIndex;
                    selectedStartMin = minIndex;
                    tv_date.setText(seletedDate);
                }
            }
        });
        dateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
            }
        });
        // Runs on every way the popup closes and restores the window to full opacity.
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
    public void healthTraceSubmitCallBack(GetJkdNumResponse response) {
        hideProgress();
        // A code other than 0 shows the server message and keeps the screen open so the user can
        // submit again.
        if (response.code == 0) {
            if(response.getData().add_jkd_num > 0){
                showToast("完成记录健康状况，获得+"+response.getData().add_jkd_num+"健康豆");

                // The reward event is sent only when beans were added, carrying the new total with
                // is_health_trace_done set.
                UpdataJkdEvent event = new UpdataJkdEvent(response.getData().jkd_num);
                event.is_health_trace_done = true;
                sendEvent(event);

            }else{
                showToast("提交成功");
            }
            // RefreshTraceEvent is sent on every success; the one-second delay leaves the toast
            // visible before the screen closes.
            sendEvent(new RefreshTraceEvent());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);

        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void healthTraceSubmit() {
        hideProgress();
        showToast("网络异常");
    }

    GetHealthWeightDetailResponse response;
    @Override
    public void getHealthWeightDetailCallBack(GetHealthWeightDetailResponse response) {
        hideProgress();
        if (response.code == 0) {
            this.response = response;
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                List<HealthWeightBean> data = new ArrayList<>();
                for(GetHealthWeightDetailResponse.DataBean.ListBean bean : response.getData().getList()){
                    // do_time is read as seconds since the epoch and multiplied to milliseconds
                    // for Date.
                    Date weight_date = new Date(StringUtils.parseLong(bean.getDo_time()) * 1000L);
                    String weightTime = date_detail_format.format(weight_date);
                    String weightDay = date_format.format(weight_date);
                    int colorRes = CommonUtils.getWeightColor(StringUtils.parseInt(bean.getStatus()));
                    data.add(new HealthWeightBean(bean.getWeight(),weightTime,weightDay,bean.getResult(),bean.getBmi(),colorRes));
                }
                int size = response.getData().getList().size();
                if(size > 0){
                    // Fills both fields from the last list element, overwriting anything typed or
                    // taken from the intent extras.
                    tv_height.setText(response.getData().getList().get(size-1).getHeight());
                    tv_weight.setText(response.getData().getList().get(size-1).getWeight());
                }
                if (data.size() > 0) {
                    iv_nodata.setVisibility(View.GONE);
                    weight_chart.setVisibility(View.VISIBLE);
                    weight_chart.setShowBar(true);
                    weight_chart.setData(data);
                } else {
                    iv_nodata.setVisibility(View.VISIBLE);
                    weight_chart.setVisibility(View.GONE);
                }
                // Runs again now that the level ranges are stored, so the status shown reflects
                // them.
                setWeightStatus();
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHealthWeightDetailError() {
        hideProgress();
        showToast("网络异常");
    }

    @Subscribe
    public void subUpdateHeightWeightEvent(UpdateHeightWeightEvent updateHeightWeightEvent) {
        tv_height.setText(updateHeightWeightEvent.height);
        tv_weight.setText(updateHeightWeightEvent.weight);
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }
}
