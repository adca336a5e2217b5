/*
 * Shows health-trace statistics for one measurement type, chosen by the "health_type" argument, as
 * a stacked bar chart over time, a colour legend grid, and either a ring chart or a radar chart of
 * totals. initData must run before initView and initEvent, because it creates the popup, the
 * presenter, the request, the adapter and the default legend that those methods use. Data reaches
 * setView by two routes: the presenter callback after a 7-day, 30-day or year button is tapped,
 * and a bus event whose type matches this fragment. Tapping a bar opens a popup listing that bar's
 * segments.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.modules.health.adapter.HealthTraceRectAdapter;
import com.lorlaro.healtht.modules.health.bean.AllHealthTraceBean;
import com.lorlaro.healtht.modules.health.bean.TracePopListBean;
import com.lorlaro.healtht.modules.health.event.HealthChartDataEvent;
import com.lorlaro.healtht.modules.health.event.RefreshHealthTraceEvent;
import com.lorlaro.healtht.modules.health.iview.GetHealthTraceNumAnalysisView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthTraceNumAnalysisPresenter;
import com.lorlaro.healtht.modules.health.request.GetHealthTraceNumRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceNumAnalysisResponse;
import com.lorlaro.healtht.modules.health.response.LevelListBean;
import com.lorlaro.healtht.modules.health.weight.HealthTraceCircleView;
import com.lorlaro.healtht.modules.health.weight.HealthTraceMulitBarBean;
import com.lorlaro.healtht.modules.health.weight.HealthTraceMulitBarChart;
import com.lorlaro.healtht.modules.health.weight.MultiHealthStatusChart;
import com.lorlaro.healtht.modules.main.widget.AbilityModel;
import com.lorlaro.healtht.modules.main.widget.AbilityView;
import com.lorlaro.healtht.modules.main.widget.BMIItemBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthTraceTagFragment extends BaseFragment implements GetHealthTraceNumAnalysisView{

    @BindView(R.id.health_mulit_bar)
    HealthTraceMulitBarChart health_mulit_bar;

    @BindView(R.id.gridview_status)
    MyGridView gridview_status;

    @BindView(R.id.circle_view)
    HealthTraceCircleView circle_view;

    /**
     * Built on allHealthTraceBeanList, so setView refreshes the legend by changing that same list
     * in place and then notifying this adapter.
     */
    HealthTraceRectAdapter adapter;
    List<AllHealthTraceBean> allHealthTraceBeanList;

    @BindView(R.id.leida)
    AbilityView leida;

    @BindView(R.id.tv_7_day)
    TextView tv_7_day;

    @BindView(R.id.tv_30_day)
    TextView tv_30_day;

    @BindView(R.id.tv_year)
    TextView tv_year;

    /**
     * Selected period: 1 = 7 days, 2 = 30 days, 3 = year. It is mirrored into request.type and
     * also decides the bar label format in setView.
     */
    int select_day_type=1;

    GetHealthTraceNumAnalysisPresenter presenter;

    PopupInTraceDetail popupPhyDetail;

    SimpleDateFormat date_detail_format =new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Formats bar labels in the 7-day and 30-day views; the year view shows the server's time
     * string unchanged.
     */
    SimpleDateFormat date_format =new SimpleDateFormat("MM/dd");

    String health_type;
    String health_type_str;

    GetHealthTraceNumRequest request;
    /**
     * One entry per bar, in chart order. The bar click handler reads it by chart position, so it
     * must hold exactly the list last passed to health_mulit_bar.setData.
     */
    List<HealthTraceMulitBarBean> ageBarBeanList;
    /**
     * The type is passed in the arguments Bundle under "health_type", and initData reads it back
     * under the same key.
     */
    public static HealthTraceTagFragment newInstance(String health_type) {
        Bundle args = new Bundle();
        args.putString("health_type",health_type);

        HealthTraceTagFragment fragment = new HealthTraceTagFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_trace_tag;
    }

    @Override
    public void initEvent() {

        // Closing the popup also clears the chart's own popup state, so the chart and the popup
        // stay in step.
        popupPhyDetail.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                health_mulit_bar.dismissPop();

            }
        });




        health_mulit_bar.setItemClickListener(new MultiHealthStatusChart.ItemClickListener() {
            @Override
            public void itemClick(float x, float y, int position) {
                {
                    // The popup is built and shown only on API 19 or higher; on lower levels a tap
                    // has no effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        List<TracePopListBean> list = new ArrayList<>();
                        // Each segment of the tapped bar becomes one popup row with its colour and
                        // a "status: count" label followed by a count suffix.
                        for (BMIItemBean phyItemBean : ageBarBeanList.get(position).itemBeans) {
                            TracePopListBean phyPopListBean = new TracePopListBean();
                            phyPopListBean.content =  phyItemBean.status+": " +phyItemBean.num + "人" ;
                            phyPopListBean.color = phyItemBean.color;
                            list.add(phyPopListBean);
                        }

                        String date = ageBarBeanList.get(position).date;

                        popupPhyDetail.setList(list, date + " " + health_type_str);

                        //笼罩在目标视图
                        int[] locations = new int[2];
                        health_mulit_bar.getLocationInWindow(locations);
                        popupPhyDetail.setCurX(locations[0] + x);


                        // With Gravity.BOTTOM and no horizontal gravity, the popup is centred
                        // horizontally, so the x offset is measured from the screen centre. For
                        // example, on a 1080 px wide screen, with the chart at window x 0 and a
                        // tap at x 700, offX = 700 - 540 = 160.
                        int offX = (int) (locations[0] + x - DisplayUtil.getWidthInPx(getContext()) / 2f);
                        // The y offset is measured upward from the bottom edge: the distance from
                        // the tap point to the bottom of the screen, plus the navigation bar
                        // height.
                        int offY = (int) (DisplayUtil.getHeightInPx(getContext()) - locations[1] - y + DisplayUtil.getNavigationBarHeight(getContext()));
                        popupPhyDetail.showAtLocation(health_mulit_bar, Gravity.BOTTOM, offX, offY);
                    }
                }
            }
        });

        tv_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_7_day.setBackgroundResource(R.drawable.gj_blue_bg_radiu_4);
                tv_30_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
                tv_7_day.setTextColor(Color.parseColor("#ffffff"));
                tv_30_day.setTextColor(Color.parseColor("#3F80F6"));
                tv_year.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
                tv_year.setTextColor(Color.parseColor("#3F80F6"));

                // The button styling is always applied, but a new request is sent only when the
                // period actually changes, so repeated taps on the active button do not refetch.
                if (select_day_type != 1) {
                    select_day_type = 1;
                    request.type = 1;
                    presenter.getHealthTraceNumAnalysis(request);
                }
            }
        });
        tv_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_7_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
                tv_30_day.setBackgroundResource(R.drawable.gj_blue_bg_radiu_4);
                tv_7_day.setTextColor(Color.parseColor("#3F80F6"));
                tv_30_day.setTextColor(Color.parseColor("#ffffff"));
                tv_year.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
                tv_year.setTextColor(Color.parseColor("#3F80F6"));

                if (select_day_type != 2) {
                    select_day_type = 2;
                    request.type = 2;
                    presenter.getHealthTraceNumAnalysis(request);
                }
            }
        });
        tv_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_7_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
                tv_30_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
                tv_7_day.setTextColor(Color.parseColor("#3F80F6"));
                tv_30_day.setTextColor(Color.parseColor("#3F80F6"));
                tv_year.setBackgroundResource(R.drawable.gj_blue_bg_radiu_4);
                tv_year.setTextColor(Color.parseColor("#ffffff"));

                if (select_day_type != 3) {
                    select_day_type = 3;
                    request.type = 3;
                    presenter.getHealthTraceNumAnalysis(request);
                }
            }
        });
    }

    @Override
    public void initData() {

        ageBarBeanList = new ArrayList<>();

        popupPhyDetail=  new PopupInTraceDetail(getContext());
        health_type = getArguments().getString("health_type");
        presenter = new GetHealthTraceNumAnalysisPresenter(this);
        request = new GetHealthTraceNumRequest();

        // Time bounds, room and grade start empty. room_id can later be set by
        // RefreshHealthTraceEvent and is then sent with every later request.
        request.section = 2;
        request.do_type = health_type;
        request.type = 1;
        request.start_time = "";
        request.end_time = "";
        request.room_id = "";
        request.grade = "";

        allHealthTraceBeanList = new ArrayList<>();
        // Default legend entries per type, shown until the server supplies a level_list. "shenti"
        // has no defaults, so its legend starts empty. An unrecognised type leaves health_type_str
        // null and the legend empty.
        if (health_type.equals("tizhong")) {
            health_type_str = "体重状况";

            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#59D8A6"), "正常"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#FAD344"), "超重"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#F5A623"), "肥胖"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#5D8EF9"), "轻度消瘦"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#435188"), "中重度消瘦"));


        } else if (health_type.equals("tiwen")) {
            health_type_str = "体温状况";
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#5D8EF9"), "体温过低"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#59D8A6"), "正常"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#FAD344"), "低热"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#F5A623"), "中度热"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#FF5D5C"), "高热"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#D7265C"), "超高热"));

        } else if (health_type.equals("shenti")) {
            health_type_str = "身体状况";
        } else if (health_type.equals("shili")) {
            health_type_str = "视力状况";

            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#59D8A6"), "视力正常"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#FAD344"), "远视"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#F5A623"), "近视"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#5D8EF9"), "远视散光"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#435188"), "近视散光"));
            allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor("#D0D0D0"), "无散光"));
        }

        adapter = new HealthTraceRectAdapter(allHealthTraceBeanList, getContext());

    }

    @Override
    public void initView() {
        // Weight and temperature show the ring chart; body and vision show the radar chart
        // instead. Any other type leaves both views as the layout defines them.
        if (health_type.equals("tizhong")) {
            leida.setVisibility(View.GONE);
            circle_view.setVisibility(View.VISIBLE);

        } else if (health_type.equals("tiwen")) {
            leida.setVisibility(View.GONE);
            circle_view.setVisibility(View.VISIBLE);

        } else if (health_type.equals("shenti")) {
            // Only the "shenti" legend grid is switched to four columns.
            gridview_status.setNumColumns(4);
            leida.setVisibility(View.VISIBLE);
            circle_view.setVisibility(View.GONE);
        } else if (health_type.equals("shili")) {

            leida.setVisibility(View.VISIBLE);
            circle_view.setVisibility(View.GONE);
        }

        gridview_status.setAdapter(adapter);

    }

    @Subscribe
    public void subHealthChartDataEvent(HealthChartDataEvent  event){

        // Every fragment instance receives this event, so it is applied only when its type matches
        // this fragment. Events without data are ignored because setView reads getData() without a
        // check.
        if (event.health_type.equals(health_type)&&event.response.getData()!=null) {
            setView(event.response);
        }
    }

    @Override
    public void getHealthTraceNumAnalysisCallBack(GetHealthTraceNumAnalysisResponse response) {
        hideProgress();
        // A code of 0 means success; any other code shows the server's message instead of updating
        // the charts.
        if (response.code == 0) {
            setView(response);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHealthTraceNumAnalysisError() {
        hideProgress();
        showToast(R.string.net_error);

    }

    @Subscribe
    public void subRefreshHealthTraceEvent(RefreshHealthTraceEvent event){
        // Resets the selection to the 7-day view and stores the room filter. No request is sent
        // here, so the new room_id is used by the next presenter call.
        select_day_type=1;
        tv_7_day.setBackgroundResource(R.drawable.gj_blue_bg_radiu_4);
        tv_30_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
        tv_7_day.setTextColor(Color.parseColor("#ffffff"));
        tv_30_day.setTextColor(Color.parseColor("#3F80F6"));
        tv_year.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
        tv_year.setTextColor(Color.parseColor("#3F80F6"));

        request.room_id = event.room_id;
    }

    /**
     * Rebuilds the legend, the bar chart, and then the radar or ring chart from one response,
     * skipping any section whose list is null.
     */
    public void  setView(GetHealthTraceNumAnalysisResponse  response){
        // Maps each level's status to its colour string. Only the "shenti" bar colours use it
        // below.
        Map<String,String> map = new HashMap<>();
        if (response.getData().getLevel_list() != null) {

            if (allHealthTraceBeanList == null) {
                allHealthTraceBeanList = new ArrayList<>();
            }
            // Cleared in place rather than replaced, because the adapter holds this same list
            // instance.
            allHealthTraceBeanList.clear();

            for (LevelListBean bean : response.getData().getLevel_list()) {
                allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor(bean.getColor()), bean.getLevel_name()));
                map.put(bean.getStatus(),bean.getColor());
            }
            adapter.notifyDataSetChanged();
        }

        if (response.getData().getChart_list() != null) {
            // Cleared in place so that the click handler's positions keep matching the new bars.
            ageBarBeanList.clear();
            for (GetHealthTraceNumAnalysisResponse.DataBean.ChartListBean bean : response.getData().getChart_list()) {

                List<BMIItemBean> list = new ArrayList<>();
                if (bean.getL_list() != null) {

                    for (GetHealthTraceNumAnalysisResponse.DataBean.ChartListBean.LListBean itemBean : bean.getL_list()) {

                        // Fallback colour, kept when no type branch applies or when a "shenti"
                        // status has no entry in the level map.
                        int color = Color.parseColor("#59D8A6");
                        if (health_type.equals("tizhong")) {
                            color = CommonUtils.getWeightColorInTrace(StringUtils.parseInt(itemBean.getStatus()));
                        } else if (health_type.equals("tiwen")) {
                            color = CommonUtils.getTiWenColorInTrace(StringUtils.parseInt(itemBean.getStatus()));
                        } else if (health_type.equals("shenti") && map.get(itemBean.getStatus()) != null) {
                            color = Color.parseColor(map.get(itemBean.getStatus()));
                        } else if (health_type.equals("shili")) {
                            color = CommonUtils.getShiliInTrace(StringUtils.parseInt(itemBean.getStatus()));
                        }

                        // Each segment's count and status string are parsed to int through
                        // StringUtils. A null name becomes an empty label.
                        list.add(new BMIItemBean(StringUtils.parseInt(itemBean.getNum()), color,
                                itemBean.getName() == null ? "" : itemBean.getName()));

                    }
                }
                // The server time is in seconds, so it is multiplied by 1000 to get the
                // milliseconds that Date expects.
                Date d = new Date(StringUtils.parseLong(bean.getTime()) * 1000L);
                date_detail_format.format(d);

                // In the year view (type 3) the raw time string is used as the label; otherwise
                // the date is formatted as month/day.
                String time = select_day_type == 3?bean.getTime():date_format.format(d);
                ageBarBeanList.add(new HealthTraceMulitBarBean(time, list));
            }

            health_mulit_bar.setData(ageBarBeanList);
        }

        // "shenti" and "shili" put their totals on the radar chart; the other types use the ring
        // chart.
        if (health_type.equals("shenti") || health_type.equals("shili")) {
            if (response.getData().getChart_total_list() != null) {

                List<AbilityModel> combat_list = new ArrayList<>();
                for (GetHealthTraceNumAnalysisResponse.DataBean.ChartTotalListBean itemBean : response.getData().getChart_total_list()) {

                    // The rate is a percentage, scaled to a fraction for the radar, so a rate of
                    // "45" becomes 0.45.
                    combat_list.add(new AbilityModel(itemBean.getName(), StringUtils.parseFloat(itemBean.getRate()) / 100));
                }
                leida.setData(combat_list, getContext());
            }
        } else {

            if (response.getData().getChart_total_list() != null) {
                List<PhyscialCircleBean> list = new ArrayList<>();
                for (GetHealthTraceNumAnalysisResponse.DataBean.ChartTotalListBean itemBean : response.getData().getChart_total_list()) {
                    int color = Color.parseColor("#59D8A6");

                    // Only "tizhong" and "tiwen" reach this branch; any other type keeps the
                    // fallback colour.
                    if (health_type.equals("tizhong")) {
                        color = CommonUtils.getWeightColorInTrace(StringUtils.parseInt(itemBean.getStatus()));
                    } else if (health_type.equals("tiwen")) {
                        color = CommonUtils.getTiWenColorInTrace(StringUtils.parseInt(itemBean.getStatus()));
                    }else if (health_type.equals("shenti")) {
                        color = CommonUtils.getShentiColorInTrace(StringUtils.parseInt(itemBean.getStatus()));
                    } else if (health_type.equals("shili")) {
                        color = CommonUtils.getShiliInTrace(StringUtils.parseInt(itemBean.getStatus()));
                    }
                    // The label joins name and rate, so name "A" with rate "20" gives "A:20%", and
                    // the ring segment's size is the rate parsed as 20.0.
                    list.add(new PhyscialCircleBean(itemBean.getName() + ":" + itemBean.getRate() + "%", color, StringUtils.parseDouble(itemBean.getRate())));
                }
                circle_view.setData(list);
            }
        }
    }
}
