/*
 * Shows the physical-condition screen: a bar chart of past records and a form for logging the
 * current condition at a chosen time. Both the form and the chart use do_type "shenti". initData
 * asks detailPresenter for the data, and getHealthPhyDetailCallBack fills the legend, the
 * checkable options and the chart. Clicks on the normal, other and option rows toggle 0/1 flags
 * and the shared request, and tv_done turns them into a JSON map for submit. The date picker keeps
 * its selected indices in fields, so each reopening starts from the last accepted time, which may
 * not be later than when the screen opened.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.lorlaro.healtht.common.views.FlowViewLayout;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.UpdataJkdEvent;
import com.lorlaro.healtht.modules.health.bean.PhysicalConditionBarBean;
import com.lorlaro.healtht.modules.health.bean.PhysicalConditionBarChart;
import com.lorlaro.healtht.modules.health.bean.PhysicalTypeBean;
import com.lorlaro.healtht.modules.health.event.RefreshTraceEvent;
import com.lorlaro.healtht.modules.health.fragment.PopupPhyDetail;
import com.lorlaro.healtht.modules.health.iview.GetHealthPhyDetailView;
import com.lorlaro.healtht.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthPhyDetailPresenter;
import com.lorlaro.healtht.modules.health.presenter.HealthTraceSubmitImpl;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.healtht.modules.health.response.GetJkdNumResponse;
import com.lorlaro.healtht.modules.health.response.GetPhysicalDetailResponse;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.utils.ClickUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 身体状况
 */
public class PhyStatusChartActivity extends BaseActivity implements HealthTraceSubmitView, GetHealthPhyDetailView {
    /**
     * 1 while the normal row is checked, else 0; the click handlers keep it in step with
     * request.zhengchang.
     */
    int normal_checked = 0;
    @BindView(R.id.iv_other)
    ImageView iv_other;
    /**
     * 1 while other is checked; only then is ed_qita enabled and its text required on submit.
     */
    int other_checked = 0;
    @BindView(R.id.iv_normal)
    ImageView iv_normal;
    @BindView(R.id.ed_qita)
    EditText ed_qita;
    HealthTraceSubmitImpl submit;
    /**
     * Shared by every click handler: zhengchang and qita hold "0"/"1" flags until submit, when
     * qita is replaced by the typed text.
     */
    HealthTraceSubmitRequest request;
    @BindView(R.id.flowlayout)
    FlowViewLayout flowlayout;
    @BindView(R.id.flowlayout_status)
    FlowViewLayout flowlayout_status;

    /**
     * Checkable options from the server, without the zhengchang and qita keys; position i matches
     * position i of imageCheckList.
     */
    List<PhysicalTypeBean> physicalTypeBeans;
    @BindView(R.id.py_chart)
    PhysicalConditionBarChart py_chart;
    GetHealthPhyDetailPresenter detailPresenter;
    HealthTraceRequest detailRequest;
    /**
     * Check-mark images of the option rows, built in the same loop as physicalTypeBeans so that
     * indices line up; null until the first successful detail load that has a field_list.
     */
    List<ImageView> imageCheckList;
    @BindView(R.id.tv_date)
    TextView tv_date;
    //日期选择
    SelectPopupWindow dateSelect;
    /**
     * Year choices for the picker: index 0 is the current year and index 5 is five years earlier.
     */
    private String[] yDatas = new String[6];
    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;
    private String homeworkEndDate;
    /**
     * Time when initData ran, in milliseconds; picked times later than this are rejected even
     * after that moment has passed.
     */
    private Long currentDate;

    @BindView(R.id.main)
    View parent;
    PopupPhyDetail popupPhyDetail;

    /**
     * Prepares the picker columns and their starting indices, then starts the detail load. Month
     * and day indices are zero-based, so on the 7th of the third month selectedStartMonth is 2 and
     * selectedStartDay is 6. It relies on initPresenter having already set detailPresenter and
     * detailRequest, and it must run before initEvent, which uses popupPhyDetail.
     */
    @Override
    protected void initData() {
        super.initData();
        this.popupPhyDetail = new PopupPhyDetail(this);
        physicalTypeBeans = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        yDatas[0] = String.valueOf(startYear);
        for (int i = 1; i <= 5; i++) {
            yDatas[i] = String.valueOf(startYear - i);
        }
        selectedStartYear = 0;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        selectedStartMonth = calendar.get(Calendar.MONTH);
        selectedStartDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        currentDate = System.currentTimeMillis();
        // The progress indicator stays up until one of the two detail callbacks hides it.
        showProgress();
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }


    /**
     * Wires chart taps to the detail popup and ties the popup's closing back to the chart.
     */
    @Override
    protected void initEvent() {

        // A bar tap opens the detail popup above it. startY is used as a y offset inside the chart.
        py_chart.setItemLisenter(new PhysicalConditionBarChart.ClickItemLisenter() {
            @Override
            public void clickItem(PhysicalConditionBarBean barBean, float startY) {
                if (barBean == null) {
                    return;
                }
                // Below KITKAT a tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    popupPhyDetail.setList(barBean);
                    int[] location=new int[2];
                py_chart.getLocationInWindow(location);
                    // 弹窗底部对齐到被点击柱条的位置
                    int bottomOffset=(int)(DisplayUtil.getHeightInPx(PhyStatusChartActivity.this)-location[1]-startY+DisplayUtil.getNavigationBarHeight(PhyStatusChartActivity.this));
                    // bottomOffset counts up from the screen bottom. With height 1920, chart top 300,
                    // startY 500 and a nav bar of 120, bottomOffset = 1920-300-500+120 = 1240.
                    popupPhyDetail.showAtLocation(py_chart, Gravity.BOTTOM, 0,bottomOffset);
                }
            }
        });
        // Calls py_chart.dismissPop each time the detail popup closes.
        popupPhyDetail.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                py_chart.dismissPop();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_phy_status_chart);
    }

    /**
     * Both requests carry do_type "shenti", so the submit and the detail load address the same
     * record type.
     */
    @Override
    public void initPresenter() {
        submit = new HealthTraceSubmitImpl(PhyStatusChartActivity.this);
        request = new HealthTraceSubmitRequest();
        request.do_type = "shenti";
        detailPresenter = new GetHealthPhyDetailPresenter(PhyStatusChartActivity.this);
        detailRequest = new HealthTraceRequest();
        detailRequest.do_type = "shenti";

    }

    /**
     * Shows the current time in tv_date, which becomes do_time if the user never picks another
     * time, and seeds the hour and minute picker indices from it; at 14:05 they become 14 and 5.
     */
    @Override
    protected void initView() {
        super.initView();
        Date currentDate = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //准备时间
        String start = dateFormat.format(currentDate);
        tv_date.setText(start);
        // Splits "yyyy-MM-dd HH:mm" into date and time, then splits the time into hour and minute.
        String[] startArrays = start.split(" ");
        if (startArrays == null || startArrays.length != 2) {
            return;
        }
        String[] startTimeArrays = startArrays[1].split(":");
        if (startTimeArrays == null || startTimeArrays.length != 2) {
            return;
        }
        int hour = StringUtils.parseInt(startTimeArrays[0]);
        int min = StringUtils.parseInt(startTimeArrays[1]);
        selectedStartHour = hour;
        selectedStartMin = min;
    }

    /**
     * Handles submit, the history link, the normal and other rows, and the date field.
     */
    @OnClick({R.id.ll_normal, R.id.ll_other, R.id.tv_date, R.id.tv_done,R.id.tv_more})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_done://提交
                // Builds a key-to-value map from every checked choice. One checked option keyed k
                // plus other text "cold" gives {"k":"1","qita":"cold"}; HashMap does not fix the
                // key order.
                boolean hasCheckeded = false;
                Map<String, String> map = new HashMap<>();
                for (PhysicalTypeBean item : physicalTypeBeans) {
                    if (item.checked == 1) {
                        map.put(item.key, "1");
                        hasCheckeded = true;
                    }
                }
                // The normal state is read from request.zhengchang, not normal_checked; the click
                // handlers set both together.
                if (StringUtils.parseInt(request.zhengchang) == 1) {
                    map.put("zhengchang", "1");
                    hasCheckeded = true;
                }
                if (other_checked == 1) {
                    // If other is checked with empty text, submit stops before any progress is
                    // shown.
                    if (StringUtils.isEmpty(ed_qita.getText().toString())) {
                        showErrorToast("请输入内容");
                        return;
                    }
                    request.qita = ed_qita.getText().toString();
                    map.put("qita", request.qita);
                    hasCheckeded = true;
                }

                if (!hasCheckeded) {
                    showErrorToast("选择身体状况");
                    return;
                }
                showProgress();
                // The submitted time is whatever tv_date shows: initView's current time or the
                // last time the picker accepted.
                request.do_time=tv_date.getText().toString();
                Gson g=new Gson();
                request.shenti_json=g.toJson(map);
                submit.healthTraceSubmit(request);
                break;
                case R.id.tv_more:
                    // Ignores rapid repeat taps, then opens the record list filtered to "shenti".
                    if(ClickUtil.isNotFastClick()){
                        Bundle bundle=new Bundle();
                        bundle.putString("health_trace_type","shenti");
                        toActivity(HealthTraceRecordListActivity.class,bundle);
                    }
                    break;
            // Normal excludes everything else: it unchecks every option through the matching index
            // in imageCheckList, clears other, then toggles itself. Before the detail data arrives
            // physicalTypeBeans is empty, so the null imageCheckList is never read.
            case R.id.ll_normal://正常
                int i = 0;
                for (PhysicalTypeBean item : physicalTypeBeans) {
                    item.checked = 0;
                    imageCheckList.get(i).setBackgroundResource(R.mipmap.image_check_no);
                    i++;
                }
                iv_other.setBackgroundResource(R.mipmap.image_check_no);
                other_checked = 0;
                ed_qita.setEnabled(false);
                request.qita = "0";
                if (normal_checked == 0) {
                    normal_checked = 1;
                    iv_normal.setBackgroundResource(R.mipmap.image_checked);
                    request.zhengchang = "1";
                } else {
                    normal_checked = 0;
                    iv_normal.setBackgroundResource(R.mipmap.image_check_no);
                    request.zhengchang = "0";
                }
                break;
            // Other clears only normal; options checked earlier stay checked, so other and options
            // can be submitted together.
            case R.id.ll_other://其他
                iv_normal.setBackgroundResource(R.mipmap.image_check_no);
                normal_checked = 0;
                request.zhengchang = "0";
                if (other_checked == 0) {
                    ed_qita.setEnabled(true);
                    other_checked = 1;
                    iv_other.setBackgroundResource(R.mipmap.image_checked);
                    request.qita = "1";
                } else {
                    ed_qita.setEnabled(false);
                    other_checked = 0;
                    iv_other.setBackgroundResource(R.mipmap.image_check_no);
                    request.qita = "0";
                }
                break;
            case R.id.tv_date://选择日期
                showDatePop();
                break;

        }
    }


    /**
     * Zero-based indices into yDatas, mDatas and the day column; initData overwrites all three
     * before any picker opens.
     */
    private int selectedStartYear = -2;
    private int selectedStartMonth = 0;
    private int selectedStartDay = 0;

    /**
     * Indices into hDatas and minDatas, seeded by initView.
     */
    private int selectedStartHour = 0;
    private int selectedStartMin = 0;

    /**
     * Opens a fresh picker at the last accepted indices; a tap while a picker is showing is
     * ignored.
     */
    private void showDatePop() {
        if (dateSelect != null && dateSelect.isShowing()) {
            return;
        }
        dateSelect = new SelectPopupWindow(this);

        dateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour,
                selectedStartMin, null);
        dateSelect.setType("测量时间");
        dateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            public void dismiss() {
                dateSelect.dismiss();
                // Values come back as column indices keyed by the column labels; the day index
                // plus one is the day of the month.
                int yearSelect = (int) dateSelect.getValues().get("年");
                int monthSelect = (int) dateSelect.getValues().get("月");
                int daySelect = (int) dateSelect.getValues().get("日");
                int hSelect = (int) dateSelect.getValues().get("时");
                int minSelect = (int) dateSelect.getValues().get("分");
                String day = String.valueOf(daySelect + 1);
                StringBuffer date = new StringBuffer();
                date.append(yDatas[yearSelect]);
                date.append("-");
                // Month and day are zero-padded to two digits to fit the "yyyy-MM-dd" shape, so
                // month index 2 holding "3" and day index 6 give "-03-07". Integer.parseInt throws
                // if a month entry is not numeric.
                if (Integer.parseInt(mDatas[monthSelect]) < 10) {
                    date.append("0");
                    date.append(mDatas[monthSelect]);
                    date.append("-");
                } else {
                    date.append(mDatas[monthSelect]);
                    date.append("-");
                }
                if (Integer.parseInt(day) < 10) {
                    date.append("0");
                    date.append(day);
                } else {
                    date.append(day);
                }
                date.append(" ");
                date.append(hDatas[hSelect]);
                date.append(":");
                date.append(minDatas[minSelect]);
                homeworkEndDate = date.toString();
                // A time after currentDate only shows a toast: the picker is already closed, and
                // neither the saved indices nor tv_date change.
                if (CommonUtils.parseDateStrToLong2(homeworkEndDate) > currentDate) {
                    Toast.makeText(PhyStatusChartActivity.this, "测量时间不得大于当前时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedStartYear = yearSelect;
                selectedStartMonth = monthSelect;
                selectedStartDay = daySelect;

                selectedStartHour = hSelect;
                selectedStartMin = minSelect;
                tv_date.setText(homeworkEndDate);
            }
        });
        dateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            public void dismiss() {
                dateSelect.dismiss();
            }
        });
        // Restores full window opacity whenever the picker closes, whether by OK, cancel or
        // otherwise.
        dateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * On code 0 it reports earned points when add_jkd_num is positive and sends UpdataJkdEvent
     * with the new total, marked as a finished trace. Every success also sends RefreshTraceEvent
     * and finishes the activity one second later. Any other code shows the server message and
     * leaves the form as it was.
     */
    @Override
    public void healthTraceSubmitCallBack(GetJkdNumResponse data) {
        hideProgress();
        if (data.code == 0) {
            if (data.getData().add_jkd_num > 0) {
                showToast("完成记录健康状况，获得+" + data.getData().add_jkd_num + "健康豆");
                UpdataJkdEvent event=new UpdataJkdEvent(data.getData().jkd_num);
                event.is_health_trace_done=true;
                sendEvent(event);
            } else {
                showToast("提交成功");
            }
            sendEvent(new RefreshTraceEvent());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);

        } else {
            showErrorToast(data.msg);
        }
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    Handler handler = new Handler();

    /**
     * Failure path of the submit call; it only clears progress and shows a network error.
     */
    @Override
    public void healthTraceSubmit() {
        hideProgress();
        showErrorToast("网络异常");
    }


    /**
     * Last successful detail response.
     */
    GetPhysicalDetailResponse response;

    /**
     * Rebuilds both flow layouts from field_list, then gives response.data.list to the chart. A
     * null data returns before the chart is touched, and a null field_list keeps the old options
     * but still updates the chart.
     */
    @Override
    public void getHealthPhyDetailCallBack(GetPhysicalDetailResponse data) {
        hideProgress();
        if (data.code == 0) {
            response = data;
            if (null == response.data) {
                return;
            }
            //选项
            if (null!=response.data.field_list){
                physicalTypeBeans.clear();
                flowlayout.removeAllViews();
                flowlayout_status.removeAllViews();
                imageCheckList = new ArrayList<>();
                for (PhysicalTypeBean item : data.data.field_list) {
                    // Every field, including zhengchang and qita, gets a legend entry; only the
                    // others become checkable rows.
                    addPhyStatus(item);
                    if (null != item.key && !item.key.equals("zhengchang") && !item.key.equals("qita")) {
                        physicalTypeBeans.add(item);
                        View view = LayoutInflater.from(this).inflate(R.layout.item_phy_checked, null);
                        ImageView image_check = ViewHodler.get(view, R.id.image_check);
                        imageCheckList.add(image_check);
                        TextView contentText = ViewHodler.get(view, R.id.tv_content);
                        if (item.checked == 0) {
                            image_check.setBackgroundResource(R.mipmap.image_check_no);
                        } else {
                            image_check.setBackgroundResource(R.mipmap.image_checked);
                        }
                        // Captures this item and its image so each row toggles its own flag;
                        // tapping any option clears normal.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_normal.setBackgroundResource(R.mipmap.image_check_no);
                                normal_checked = 0;
                                request.zhengchang = "0";
                                if (item.checked == 0) {
                                    item.checked = 1;
                                    image_check.setBackgroundResource(R.mipmap.image_checked);
                                } else {
                                    item.checked = 0;
                                    image_check.setBackgroundResource(R.mipmap.image_check_no);
                                }
                            }
                        });
                        contentText.setText(item.name);
                        flowlayout.addView(view);
                    }
                }
            }
            py_chart.setData(response.data.list);


        } else {
            showErrorToast(data.msg);
        }
    }


    /**
     * Appends one legend entry with a circle in bean.color and the name. An empty color keeps the
     * circle's default, and a color Color.parseColor cannot read throws IllegalArgumentException.
     */
    public void addPhyStatus(PhysicalTypeBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_phy_status, null);
        CircleView circle_view = ViewHodler.get(view, R.id.circle_view);
        TextView contentText = ViewHodler.get(view, R.id.tv_content);
        if (!StringUtils.isEmpty(bean.color)) {
            circle_view.setColor(Color.parseColor(bean.color));
        }
        if (!StringUtils.isEmpty(bean.name)) {
            contentText.setText(bean.name);
        }
        flowlayout_status.addView(view);
    }

    /**
     * Failure path of the detail load; the chart and options stay as they were.
     */
    @Override
    public void getHealthPhyDetailError() {
        hideProgress();
        showErrorToast("网络异常");
    }


}
