/*
 * Shows a school physical-test report for the record id passed in the intent extra "ID", laid out
 * as a header, a level pie chart, a per-grade bar chart with a legend grid, and a project table
 * that flips between two views. initData creates the lists, adapters and popup and starts the
 * request, and initView and initEvent then use those objects, so initData has to run first.
 * initRequest swaps the page between loading, error and content states. Its success handler
 * rebuilds every list from one SchoolStandardReportBean and tells each adapter or chart to redraw.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.db.bean.SchoolStandardReportBean;
import com.lorlaro.healtht.http.AiSportHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.aisprot.fragment.DialogStandardReportStudentListFragment;
import com.lorlaro.healtht.modules.health.adapter.HealthTraceRectAdapter;
import com.lorlaro.healtht.modules.health.bean.AllHealthTraceBean;
import com.lorlaro.healtht.modules.health.bean.HealthExponentAnalyzeBean;
import com.lorlaro.healtht.modules.health.bean.TracePopListBean;
import com.lorlaro.healtht.modules.health.fragment.PopupInTraceDetail;
import com.lorlaro.healtht.modules.health.weight.HealthTraceMulitBarBean;
import com.lorlaro.healtht.modules.health.weight.HealthTraceMulitBarChart;
import com.lorlaro.healtht.modules.health.weight.MultiHealthStatusChart;
import com.lorlaro.healtht.modules.main.widget.BMIItemBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhyscialRecord1Adapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhysicalRecord2Adapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord1Bean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord2Bean;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialCircleView;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.Rotate3D2;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AiSportSchoolStandardReportActivity extends BaseActivity

{

    /**
     * Report content; it is hidden while a request runs and on failure, and shown only by
     * onSuccess.
     */
    @BindView(R.id.sv_data)
    NestedScrollView sv_data;

    @BindView(R.id.ll_laoding)
    LinearLayout ll_laoding;

    /**
     * Error panel; only onFailure makes it visible, and initRequest hides it again on retry.
     */
    @BindView(R.id.ll_error)
    LinearLayout ll_error;

    @BindView(R.id.tv_error)
    TextView tv_error;

    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    @BindView(R.id.tv_task_name)
    TextView tv_task_name;

    @BindView(R.id.study_year)
    TextView study_year;

    @BindView(R.id.tv_date)
    TextView tv_date;


    /* 男女总人数  */
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;

    @BindView(R.id.tv_male_total_num)
    TextView tv_male_total_num;

    @BindView(R.id.tv_female_total_num)
    TextView tv_female_total_num;

    /* 等级分布饼图  */
    @BindView(R.id.py_circle)
    PhyscialCircleView py_circle;


    /* 入学体健趋势  */
    @BindView(R.id.health_mulit_bar)
    HealthTraceMulitBarChart health_mulit_bar;

    @BindView(R.id.tv_change_view)
    TextView tv_change_view;


    /**
     * Id read from the intent; it is sent with the report request and passed to the student list
     * dialog. It is null if the extra is absent.
     */
    String record_id;


    //-----------listview 项目分析 start--
    @BindView(R.id.listview)
    MyListView listview;

    /**
     * One entry per project for the list view, rebuilt from project_data on each successful
     * response.
     */
    List<PhyscialRecord1Bean> physcialRecord1BeanList;

    PhyscialRecord1Adapter adapter;
    //-----------listview 项目分析 end--


    //-----------recyclerview 表现分析 start--
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Adapter for the level rows; each success appends physcialRecord2BeanList to it with addAll.
     */
    PhysicalRecord2Adapter adapter2;

    /**
     * One row per level of every project, flattened in project order; the row click handler
     * indexes this list by adapter position.
     */
    List<PhyscialRecord2Bean> physcialRecord2BeanList;

    /**
     * Holds at most the first ten rows built in a success pass and is cleared at the start of each
     * pass.
     */
    List<PhyscialRecord2Bean> tempList;

    //-----------recyclerview 表现分析 end--


    /* 状态 */
    @BindView(R.id.gridview_status)
    MyGridView gridview_status;
    /**
     * Legend grid for the bar chart; its entries come only from the first non-empty grade group.
     */
    HealthTraceRectAdapter healthTraceRectAdapter;
    List<AllHealthTraceBean> allHealthTraceBeanList;


    /**
     * One bar per non-empty grade group, in response order; the chart's click index num addresses
     * this list.
     */
    List<HealthTraceMulitBarBean> ageBarBeanList;

    List<HealthExponentAnalyzeBean> adviseBeanList;

    /**
     * Popup listing the status counts of a tapped bar.
     */
    PopupInTraceDetail popupPhyDetail;


    /**
     * Reads the record id, creates every list and adapter that later callbacks fill, and sends the
     * first request.
     */
    protected void initData() {
        super.initData();
        record_id = getIntent().getStringExtra("ID");
        ageBarBeanList = new ArrayList<>();
        popupPhyDetail = new PopupInTraceDetail(activity);
        initRequest();
        physcialRecord2BeanList = new ArrayList<>();
        tempList = new ArrayList<>();
        physcialRecord1BeanList = new ArrayList<>();
        adapter = new PhyscialRecord1Adapter(physcialRecord1BeanList, activity);
        adapter2 = new PhysicalRecord2Adapter(activity);
        allHealthTraceBeanList = new ArrayList<>();
        healthTraceRectAdapter = new HealthTraceRectAdapter(allHealthTraceBeanList, activity);
    }

    @Override
    protected void initEvent() {

        // The refresh button on the error panel reruns the whole request, and
        // NoDoubleClickListener filters out repeated taps.
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                initRequest();
            }
        });
        // Closing the detail popup calls dismissPop on the chart so the chart's state follows the
        // popup.
        popupPhyDetail.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                health_mulit_bar.dismissPop();
            }
        });
        // x and y are the tap position inside the chart, and num is the index of the tapped bar in
        // ageBarBeanList.
        health_mulit_bar.setItemClickListener(new MultiHealthStatusChart.ItemClickListener() {
            @Override
            public void itemClick(float x, float y, int num) {
                // Below KitKat a tap on a bar does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    List<TracePopListBean> list = new ArrayList<>();
                    // Each status in the bar becomes one popup line, "status: count人", drawn in
                    // the status color.
                    for (BMIItemBean itemBean : ageBarBeanList.get(num).itemBeans) {
                        TracePopListBean tb = new TracePopListBean();
                        tb.content = itemBean.status + ": " + itemBean.num + "人";
                        tb.color = itemBean.color;
                        list.add(tb);
                    }
                    String age = ageBarBeanList.get(num).date;
                    popupPhyDetail.setList(list, age);


                    // Window coordinates of the chart are needed to turn the chart-relative tap
                    // into a screen position.
                    int[] a = new int[2];
                    health_mulit_bar.getLocationInWindow(a);
                    //传入点击的X坐标，popupwindow的尖角会指在那上面
                    popupPhyDetail.setCurX(a[0] + x);
                    //计算popupwindow相对屏幕底部中点的偏移
                    x = a[0] + x - DisplayUtil.getWidthInPx(activity) / 2.0f;
                    // With Gravity.BOTTOM, y counts up from the screen bottom, for example a 1920
                    // px screen, a chart top of 600 and a tap at 300 give 1020 px above the
                    // bottom.
                    y = DisplayUtil.getHeightInPx(activity) - a[1] - y;

                    // The int casts truncate the float offsets toward zero.
                    popupPhyDetail.showAtLocation(health_mulit_bar, Gravity.BOTTOM, (int) (x), (int) y);
                }

            }
        });

        tv_change_view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Each tap flips the 3D card between listview and recyclerview, while type
                // alternates between 0 and 1 and the button text alternates with it.
                anim.transformX();
                if (type == 0) {
                    type = 1;
                    tv_change_view.setText("列表视图");
                } else {
                    type = 0;
                    tv_change_view.setText("图表视图");
                }
            }
        });
        adapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row data comes from physcialRecord2BeanList, in the order it was handed to
                // adapter2.
                PhyscialRecord2Bean bean = physcialRecord2BeanList.get(position);
                // Rows with a total count of zero show a toast instead of the student list.
                if(bean.totle_num>0) {
                    // The dialog fragment is created once and reused; setData replaces its record,
                    // level and project type before each show.
                    if (dialogFragment == null) {
                        dialogFragment = DialogStandardReportStudentListFragment.newInstance();
                    }
                    dialogFragment.setData(record_id, bean.level, bean.project_type);
                    DialogHelp.showSpecifiedFragmentDialog(dialogFragment, getSupportFragmentManager(), "jianchu");
                }
                else
                {
                    showToast("没有相关学生");
                }
            }
        });
    }

    /**
     * Attaches the adapters built in initData and builds the flip animation, with listview as the
     * front face and recyclerview as the back face inside fl_parent.
     */
    @Override
    protected void initView() {
        super.initView();

        gridview_status.setAdapter(healthTraceRectAdapter);
        listview.setAdapter(adapter);

        NoScroolLinearManager manager = new NoScroolLinearManager(activity);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(adapter2);


        anim = new Rotate3D2.Builder(activity)
                .bindParentView(fl_parent)
                .bindPositiveView(listview)
                .bindNegativeView(recyclerview)
                .create();
        // The back face starts fully transparent, so only the project list is visible until the
        // first flip.
        recyclerview.setAlpha(0.0f);
    }


    /**
     * Created on the first tap of a row that has students, then kept.
     */
    DialogStandardReportStudentListFragment dialogFragment;

    /**
     * Built in initView and used by the view-toggle button.
     */
    Rotate3D2 anim;

    @BindView(R.id.fl_parent)
    FrameLayout fl_parent;

    /**
     * The layout must contain every id bound here, or binding fails.
     */
    protected void initContentView() {
        setContentView(R.layout.activity_ai_sport_school_standard_report);
    }

    @Override
    public void initPresenter() {

    }


    /**
     * Shows only the loading panel, then requests the report for record_id and fills or fails the
     * page in the callback.
     */
    public void initRequest() {
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);
        sv_data.setVisibility(View.GONE);
        AiSportHttp.get().getIotRecordReportAnalysis(record_id, new HttpCallBack<SchoolStandardReportBean>() {
            @Override
            public void onSuccess(SchoolStandardReportBean data) {
                ll_laoding.setVisibility(View.GONE);
                sv_data.setVisibility(View.VISIBLE);
                tv_task_name.setText(data.getRecord_info().getName());
                study_year.setText("学年：" + data.getRecord_info().getStudy_year());
                tv_date.setText("体测时间：" + data.getRecord_info().getStart_time() + "至" + data.getRecord_info().getEnd_time());
                tv_total_num.setText(data.getSummary_data().getTotal_num() + "");
                tv_male_total_num.setText("男生：" + data.getSummary_data().getMale_total_num() + "人");
                tv_female_total_num.setText("女生：" + data.getSummary_data().getFemale_total_num() + "人");

                //------设置等级分布饼图
                List<PhyscialCircleBean> list = new ArrayList<>();
                // Each level becomes a pie slice. A null color falls back to #73A0FA, a null name
                // to "" and a null rate to "0", for example name "A", num 12 and rate "30" give
                // the text "A:12人(30%)" and the value 30.0.
                for (SchoolStandardReportBean.PipeDataBean.LevelListBean s : data.getPipe_data().getLevel_list()) {
                    PhyscialCircleBean c = new PhyscialCircleBean();
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse.
                    c.color = Color.parseColor(s.getColor() == null ? "#73A0FA" : s.getColor());
                    String level = s.getLevel_name() == null ? "" : s.getLevel_name();
                    String rate = s.getRate() == null ? "0" : s.getRate();
                    c.status_text = level + ":" + s.getNum() + "人(" + rate + "%)";
                    c.value = StringUtils.parseDouble(rate);
                    c.status = level;
                    list.add(c);
                }
                py_circle.show_status = false;
                // The overall score and level name are passed to the pie chart with the slices.
                String score = data.getPipe_data().getScore() + "";
                String level = data.getPipe_data().getLevel_name() == null ? "" : data.getPipe_data().getLevel_name();
                py_circle.setData(list, score, level);


                //----------------设置 入学体健趋势
                ageBarBeanList.clear();
                // pos counts the non-empty grade groups, so the legend is filled only while the
                // first one is read, and empty groups get no bar. For example [[], [A, B], [C, D]]
                // gives two bars and the legend A, B.
                int pos = 0;
                for (List<SchoolStandardReportBean.GradeDataBean> gradeDataList : data.getGrade_data()) {
                    if (gradeDataList.size() > 0) {
                        List<BMIItemBean> bmiItemList = new ArrayList<>();
                        for (SchoolStandardReportBean.GradeDataBean ss : gradeDataList) {
                            bmiItemList.add(new BMIItemBean(ss.getNum(), Color.parseColor(ss.getColor() == null ? "#73A0FA" : ss.getColor()), ss.getName()));
                            if (pos == 0) {
                                allHealthTraceBeanList.add(new AllHealthTraceBean(Color.parseColor(ss.getColor() == null ? "#73A0FA" : ss.getColor()), ss.getName()));
                            }
                        }
                        pos++;
                        // Each bar is labelled with the grade name of its group's first entry.
                        ageBarBeanList.add(new HealthTraceMulitBarBean(gradeDataList.get(0).getGrade_name(), bmiItemList));
                    }
                }
                health_mulit_bar.setData(ageBarBeanList);
                healthTraceRectAdapter.notifyDataSetChanged();


                //----------------设置表现分析
                physcialRecord2BeanList.clear();
                tempList.clear();
                for (SchoolStandardReportBean.ProjectDataBean s : data.getProject_data()) {
                    boolean first = true;
                    String project_name = s.getName();
                    int project_type = StringUtils.parseInt(s.getProject_type());
                    int i = 0;
                    for (SchoolStandardReportBean.ProjectDataBean.LevelBean ss : s.getLevel()) {
                        PhyscialRecord2Bean b = new PhyscialRecord2Bean();
                        b.project_name = project_name;
                        b.project_type = project_type;
                        b.level = ss.getLevel();
                        b.result = ss.getName() == null ? "" : ss.getName();
                        // The code reads entry 0 as the total, entry 1 as the boys and entry 2 as
                        // the girls; with fewer than three entries, these fields keep their
                        // default values.
                        if (ss.getList() != null && ss.getList().size() >= 3) {

                            b.totle_num = ss.getList().get(0).getNum();
                            b.totle_rate = StringUtils.floatToString(ss.getList().get(0).getRate());
                            b.boy_num = ss.getList().get(1).getNum();
                            b.boy_rate = StringUtils.floatToString(ss.getList().get(1).getRate());
                            b.girl_num = ss.getList().get(2).getNum();
                            b.girl_rate = StringUtils.floatToString(ss.getList().get(2).getRate());
                        }
                        b.showTop = first;
                        if (i % 2 == 0) {
                            b.showWhite = true;
                        } else {
                            b.showWhite = false;
                        }
                        i++;
                        physcialRecord2BeanList.add(b);

                        // tempList keeps the first ten rows across all projects, not ten per
                        // project.
                        if (tempList.size() < 10) {
                            tempList.add(b);
                        }

                        first = false;
                    }


                }
                adapter2.addAll(physcialRecord2BeanList);

                //----------------设置project_data项目展示
                physcialRecord1BeanList.clear();
                for (SchoolStandardReportBean.ProjectDataBean projectDataBean : data.getProject_data()) {
                    PhyscialRecord1Bean item = new PhyscialRecord1Bean();
                    item.project_name = projectDataBean.getName();
                    List<PhyscialHorizontalBarBean> barBeanList = new ArrayList<>();
                    for (SchoolStandardReportBean.ProjectDataBean.LevelBean i : projectDataBean.getLevel()) {
                        PhyscialHorizontalBarBean barBean = new PhyscialHorizontalBarBean();
                        barBean.color = Color.parseColor(i.getColor() == null ? "#73A0FA" : i.getColor());
                        if (i.getList() != null && i.getList().size() > 0) {

                            barBean.num = i.getList().get(0).getNum();
                        }
                        barBean.status = i.getName() == null ? "" : i.getName();
                        barBeanList.add(barBean);
                    }
                    item.barBeanList = barBeanList;
                    physcialRecord1BeanList.add(item);
                }
                adapter.notifyDataSetChanged();


            }

            // The content area stays hidden as initRequest left it, and the error panel shows the
            // server message with a refresh button.
            @Override
            public void onFailure(String message) {
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                tv_error.setText(message);

            }
        });
    }
}
