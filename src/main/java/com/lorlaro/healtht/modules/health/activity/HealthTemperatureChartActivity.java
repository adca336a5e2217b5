/*
 * Lets the user record a body temperature with a measurement time, and charts past readings. On
 * start it asks GetHealthTiWenDetailPresenter for the "tiwen" detail. The reply fills a bar of
 * temperature levels and a dot chart of readings, and is cached so that each edit of the input
 * moves the bar's marker to the matching level. The time defaults to now and can be changed
 * through a year/month/day/hour/minute popup that refuses times later than when the screen opened.
 * Done sends the value and the time text through HealthTraceSubmitImpl; after a successful reply
 * the screen broadcasts refresh events and closes one second later.
 */
package com.lorlaro.healtht.modules.health.activity;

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
import android.widget.ImageView;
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
import com.lorlaro.healtht.modules.health.iview.GetHealthTiWentDetailView;
import com.lorlaro.healtht.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthTiWenDetailPresenter;
import com.lorlaro.healtht.modules.health.presenter.HealthTraceSubmitImpl;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthTiWenDetailResponse;
import com.lorlaro.healtht.modules.health.response.GetJkdNumResponse;
import com.lorlaro.healtht.modules.health.weight.TemperatureBarChart;
import com.lorlaro.healtht.modules.health.weight.TemperatureBean;
import com.lorlaro.healtht.modules.health.weight.TemperatureDotBean;
import com.lorlaro.healtht.modules.health.weight.TemperatureDotChart;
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

public class HealthTemperatureChartActivity extends BaseActivity implements HealthTraceSubmitView, GetHealthTiWentDetailView {

    @BindView(R.id.main)
    View parent;
    @BindView(R.id.tv_tiwen)
    EditText tv_tiwen;
    @BindView(R.id.temperature)
    TemperatureBarChart temperature;
    @BindView(R.id.temperature_dot)
    TemperatureDotChart temperature_dot;

    SelectPopupWindow dateSelect;//日期选择
    HealthTraceSubmitRequest request;
    DecimalFormat df = new DecimalFormat("0.0");
    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Year choices for the picker: index 0 is the current year and indexes 1 to 5 are the five
     * years before it.
     */
    private String[] yDatas = new String[6];     // 年data
    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;
    /**
     * Indexes into the picker columns (hour and minute index hDatas and minDatas); they hold the
     * last accepted choice and seed the next popup.
     */
    private int selectedStartYear = -2;     //时间选择器的年、月
    private int selectedStartMonth = 0;
    private int selectedStartDay = 0;
    private int selectedStartHour = 0;
    private int selectedStartMin= 0;
    private String homeworkEndDate;//布置日期
    /**
     * Time the screen's data was set up, in milliseconds; a picked time later than this is
     * rejected.
     */
    private Long currentDate;
    Handler handler = new Handler();
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;

    HealthTraceSubmitImpl submit;
    GetHealthTiWenDetailPresenter detailPresenter;
    HealthTraceRequest detailRequest;

    /**
     * Used only to split a reading's time into year, month and day numbers.
     */
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");//格式化为2018/01/01


    @Override
    protected void initData() {
        super.initData();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        yDatas[0] = String.valueOf(year);
        for (int i = 1; i <= 5; i++) {//加载前5年数据
            yDatas[i] = String.valueOf(year - i);
        }
        selectedStartYear = 0;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        selectedStartMonth = calendar.get(Calendar.MONTH);
        // Day of month turned into a zero-based index, so the 1st becomes 0.
        selectedStartDay = calendar.get(Calendar.DATE) - 1;
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        selectedStartHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedStartMin = calendar.get(Calendar.MINUTE);
        currentDate = System.currentTimeMillis();

        // detailPresenter and detailRequest come from initPresenter, which must have run before
        // initData.
        showProgress();
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }

    @Override
    protected void initEvent() {
        tv_tiwen.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        // Hides the cursor again whenever the soft keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                tv_tiwen.setCursorVisible(false);
            }
        });
        //先隐藏光标，点击的时候
        tv_tiwen.setCursorVisible(false);
        //注意要设置onTouch 而不是OnClick
        tv_tiwen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tv_tiwen.setCursorVisible(true);
                }
                // Returning false leaves the touch to the EditText, so it still takes focus as
                // usual.
                return false;
            }
        });

        tv_tiwen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit re-evaluates which level the typed value falls in.
                setTemperatureStatus();
            }
        });
    }

    /**
     * Moves the level bar's marker to the first level whose min..max range contains the typed
     * value, and does nothing while the input is empty or before the detail reply is cached. With
     * levels 36.0–37.2 and 37.3–38.0, typing 37.5 gives position 1; a value in no range, such as
     * 40 there, gives a position equal to the number of levels.
     */
    private void setTemperatureStatus() {
        String temperature = tv_tiwen.getText().toString();
        if (StringUtils.isEmpty(temperature))
            return;
        if (response==null||response.getData()==null|| response.getData().getLevel()==null)
            return;
        double tempera = StringUtils.parseDouble(temperature);
        int i = 0;
        for (GetHealthTiWenDetailResponse.DataBean.LevelBean bean : response.getData().getLevel()) {
            if (bean.getMin()<=tempera&&bean.getMax()>=tempera)
                break;
            i++;
        }
        this.temperature.setPosition(i);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complete_temperature_chart);
    }

    @Override
    public void initPresenter() {
        submit = new HealthTraceSubmitImpl(this);
        request = new HealthTraceSubmitRequest();
        // Both requests are tagged "tiwen", so submit and detail calls both refer to temperature
        // records.
        request.do_type = "tiwen";

        detailPresenter = new GetHealthTiWenDetailPresenter(this);
        detailRequest =new HealthTraceRequest();
        detailRequest.do_type = "tiwen";
    }

    @Override
    protected void initView() {
        super.initView();

        Date date =new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");//格式化为2018-01-01 00:00
        // The initial time text uses the same yyyy-MM-dd HH:mm shape the picker produces, and this
        // text is what gets submitted as do_time.
        tv_date.setText(format.format(date));
    }


    @OnClick({R.id.tv_more, R.id.tv_done, R.id.tv_date})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                bundle.putString("health_trace_type", "tiwen");
                toActivity(HealthTraceRecordListActivity.class,bundle);
                break;
            case R.id.tv_done:
                // Empty input is rejected before any request is sent.
                if (StringUtils.isEmpty(tv_tiwen.getText().toString())){
                    showErrorToast("请输入体温");
                    return;
                }
                showProgress();
                request.tiwen = tv_tiwen.getText().toString();
                request.do_time = tv_date.getText().toString() ;
                submit.healthTraceSubmit(request);
                break;
            case R.id.tv_date:
                showDatePop();
                break;
        }
    }

    //布置时间弹框
    private void showDatePop() {
        // Ignores a tap while the popup is already open; otherwise a new popup is built each time,
        // seeded with the last accepted selection.
        if (dateSelect != null) {
            if (dateSelect.isShowing()) {
                return;
            }
        }
        dateSelect = new SelectPopupWindow(this);
        dateSelect.addYMDHM(yDatas, mDatas, hDatas,minDatas, selectedStartYear, selectedStartMonth, selectedStartDay,selectedStartHour,selectedStartMin,null);
        dateSelect.setType("测量时间");
        dateSelect.showAtLocation(parent,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
                // The values map returns an index for every column; hour and minute index hDatas
                // and minDatas.
                int startYearIndex = (int) dateSelect.getValues().get("年");
                int startMonthIndex = (int) dateSelect.getValues().get("月");
                int startDayIndex = (int) dateSelect.getValues().get("日");
                int startHour = (int) dateSelect.getValues().get("时");
                int startMin = (int) dateSelect.getValues().get("分");
                // Despite its name, startMonth holds the day of month, that is the day index plus
                // one.
                String startMonth = String.valueOf(startDayIndex + 1);



                StringBuffer stringBuilderStart = new StringBuffer();
                stringBuilderStart.append(yDatas[startYearIndex]).append("-");
                // Month and day under 10 get a leading zero, so month entry 3 and day index 4
                // become "03-05"; this needs the month entries to be numeric strings.
                if (Integer.parseInt(mDatas[startMonthIndex]) < 10) {
                    stringBuilderStart.append("0").append(mDatas[startMonthIndex]).append("-");
                } else {
                    stringBuilderStart.append(mDatas[startMonthIndex]).append("-");

                }
                if (Integer.parseInt(startMonth) < 10) {

                    stringBuilderStart.append("0").append(startMonth);
                } else {
                    stringBuilderStart.append(startMonth);
                }
                stringBuilderStart.append(" ").append(hDatas[startHour]).append(":").append(minDatas[startMin]);
                homeworkEndDate = stringBuilderStart.toString();
                // The built string is parsed back to a Long so it can be compared with the time
                // the screen's data was set up.
                Long checkDate = CommonUtils.parseDateStrToLong2(homeworkEndDate);
                if (checkDate.longValue()> currentDate.longValue()) {
                    // A future time is refused, and the previous selection and date text stay
                    // unchanged.
                    Toast.makeText(HealthTemperatureChartActivity.this, "当前时间不合法", Toast.LENGTH_SHORT).show();
                } else {

                    // Accepted values are stored so the next popup opens on them.
                    selectedStartYear = startYearIndex;
                    selectedStartMonth = startMonthIndex;
                    selectedStartDay = startDayIndex;
                    selectedStartHour = startHour;
                    selectedStartMin=startMin;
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

            // 在dismiss中恢复透明度

            public void onDismiss() {
                // Resets the window to fully opaque whenever the popup closes, whether by OK,
                // cancel or any other dismissal.
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }



    @Override
    public void healthTraceSubmitCallBack(GetJkdNumResponse response) {
        hideProgress();
        if (response.code == 0) {
            // Only a positive add_jkd_num reports earned beans and sends UpdataJkdEvent carrying
            // the new total jkd_num.
            if (response.getData().add_jkd_num>0){
                showToast("完成记录健康状况，获得+"+response.getData().add_jkd_num+"健康豆");
                UpdataJkdEvent event = new UpdataJkdEvent(response.getData().jkd_num);
                event.is_health_trace_done = true;
                sendEvent(event);
            }else {
                showToast("提交成功");
            }
            // Sent on every successful submit, whether or not beans were earned.
            sendEvent(new RefreshTraceEvent());
            // The screen closes one second after success; a failed response leaves it open and
            // shows the server message.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000L);
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void healthTraceSubmit() {
        // Called when the submit fails at the network level; the progress indicator is cleared and
        // a generic error is shown.
        hideProgress();
        showErrorToast("网络异常");
    }

    /**
     * Last successful detail reply; it stays null until one arrives, so setTemperatureStatus does
     * nothing before then.
     */
    GetHealthTiWenDetailResponse response;
    @Override
    public void getHealthTiWentDetailCallBack(GetHealthTiWenDetailResponse response) {
        hideProgress();
        if (response.code==0){
            this.response = response;
            //柱状图
            List<TemperatureBean> beans = new ArrayList<>();
            if (response.getData()!=null&& response.getData().getLevel()!=null){
                for (GetHealthTiWenDetailResponse.DataBean.LevelBean bean : response.getData().getLevel()){
                    // One bar segment per level, coloured from the level's numeric status; a null
                    // level name becomes an empty label.
                    beans.add(new TemperatureBean( CommonUtils.getTiwenColor(StringUtils.parseInt(bean.getStatus())), bean.getLevel_name()==null?"":bean.getLevel_name()));
                }
            }
            temperature.setData(beans);
            //曲线图
            List<TemperatureDotBean> dotBeans = new ArrayList<>() ;
            if (response.getData()!=null&&response.getData().getList()!=null){
                for (GetHealthTiWenDetailResponse.DataBean.ListBean listBean : response.getData().getList()){
                    // do_time is in seconds, so it is multiplied by 1000 before a Date is built
                    // from it.
                    Date date = new Date(StringUtils.parseLong(listBean.getDo_time())*1000);
                    String time = date_detail_format.format(date);
                    // The yyyy/MM/dd text is split back into year, month and day numbers, which go
                    // to CommonUtils.calcHowManyDays for the dot.
                    String[] times = time.split("/");//年、月、日
                    int year = StringUtils.parseInt(times[0]);
                    int month = StringUtils.parseInt(times[1]);
                    int day = StringUtils.parseInt(times[2]);
                    dotBeans.add(new TemperatureDotBean(CommonUtils.getTiwenColor(StringUtils.parseInt(listBean.getStatus())),
                            CommonUtils.calcHowManyDays(year,month,day),StringUtils.parseFloat(listBean.getTiwen())));
                }
            }
            if (dotBeans.size()>0){
                iv_nodata.setVisibility(View.GONE);
                temperature_dot.setVisibility(View.VISIBLE);
                // The dot chart also receives the level list built above for the bar.
                temperature_dot.setData(dotBeans,beans);
            }else{
                // With no readings, the no-data image replaces the dot chart.
                iv_nodata.setVisibility(View.VISIBLE);
                temperature_dot.setVisibility(View.GONE);
            }
        }else{
            // A non-zero code shows the server message and leaves any earlier cached reply in
            // place.
            showToast(response.msg);
        }
    }

    @Override
    public void getHealthTiWentDetailError() {
        hideProgress();
        showToast("网络异常");
    }
}
