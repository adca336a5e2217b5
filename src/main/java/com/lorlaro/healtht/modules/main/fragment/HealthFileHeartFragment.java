/*
 * Builds a school psychological-health file screen from two kinds of server response. initData
 * asks SchoolHeartFilePresenter for the file of the quest id held by the host
 * HealthFileDetailActivity. getSchoolHeartFileCallBack then spreads the reply over a boy/girl
 * ring, a normal-versus-symptom bar, per-questionnaire rows, a factor chart with a colour legend,
 * an education-stage chart, a grade table and per-grade class tables. Picking a questionnaire in
 * the bottom dialog sends a second request, and its callback redraws only the factor chart, the
 * legend and the reason list. Header clicks sort the grade and class tables in place; each time
 * they strip the trailing "合计" totals row and append a freshly summed one. The click handlers
 * share gradeList, gradeBeanList, gradeSelectIndex and child_wenjuan with the response callback
 * and do nothing until a response has filled them.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.interfaces.OnItemClickListener;
import com.lorlaro.healtht.modules.health.activity.HealthFileDetailActivity;
import com.lorlaro.healtht.modules.health.bean.ColorLabBean;
import com.lorlaro.healtht.modules.health.bean.HearFileBaseBean;
import com.lorlaro.healtht.modules.health.bean.HeartFileComprehensiveBean;
import com.lorlaro.healtht.modules.health.bean.HeartFileGradeBean;
import com.lorlaro.healtht.modules.health.bean.YinzizhengtiListBean;
import com.lorlaro.healtht.modules.health.iview.SchoolHeartFileView;
import com.lorlaro.healtht.modules.health.presenter.SchoolHeartFilePresenter;
import com.lorlaro.healtht.modules.health.request.SchoolHeartFileReasonRequest;
import com.lorlaro.healtht.modules.health.request.SchoolHeartFileRequest;
import com.lorlaro.healtht.modules.health.response.SchoolHeartFileReasonResponse;
import com.lorlaro.healtht.modules.health.response.SchoolHeartFileResponse;
import com.lorlaro.healtht.modules.main.adapter.HealthFileAnalysisAdapter;
import com.lorlaro.healtht.modules.main.adapter.HealthFileBaseAdapter;
import com.lorlaro.healtht.modules.main.adapter.HealthFileClassAdapter;
import com.lorlaro.healtht.modules.main.adapter.HealthFileValueAdapter;
import com.lorlaro.healtht.modules.main.adapter.HeartFileTypeAdapter;
import com.lorlaro.healtht.modules.main.adapter.HeartHealthReasonAdapter;
import com.lorlaro.healtht.modules.main.bean.GradeBean;
import com.lorlaro.healtht.modules.main.bean.YinzifenleiListBean;
import com.lorlaro.healtht.modules.main.widget.CircleView2;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthSchoolHorizontalBarChart;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthSchoolThreeHorizontalBarChart;
import com.lorlaro.healtht.modules.physicaltest.widget.HeartFileDoubleHorizontalBarChart;
import com.lorlaro.healtht.modules.physicaltest.widget.SchoolHealthFileCircleView;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：心理健康档案页面
 */
public class HealthFileHeartFragment extends BaseFragment implements
        OnRefreshLoadMoreListener, SchoolHeartFileView {

    /**
     * Pull-to-refresh container. Only its refresh listener is registered, and a refresh re-sends
     * the whole file request through initData.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Ring chart. It gets one slice each for the boy and girl entries, each valued as a percentage
     * of the "全部" count, with that count shown as the centre text.
     */
    @BindView(R.id.file_circle_view)
    SchoolHealthFileCircleView fileCircleView;

    /**
     * Reason list backed by HeartHealthReasonAdapter. Expanding one of its items scrolls
     * nestedScrollView by an amount derived from that item's child count.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.base_recycler_view)
    RecyclerView baseRecyclerView;
    /**
     * Shows the boy and girl rows in response order, followed by the totals row built from the
     * "全部" entry.
     */
    private HealthFileBaseAdapter topAdater;

    /**
     * Gets two bars, the normal count and the possibly-symptomatic count, both read from the "全部"
     * entry of status_sex_num.
     */
    @BindView(R.id.comprehensive_bar_chart)
    HealthSchoolHorizontalBarChart comprehensiveBarChart;


    /**
     * Container of the per-questionnaire table. It is hidden in questionnaire mode 1 and shown in
     * mode 2.
     */
    @BindView(R.id.ll_comprehensive_bottom)
    LinearLayout ll_comprehensive_bottom;

    @BindView(R.id.value_recycler_view)
    RecyclerView valueRecyclerView;
    /**
     * Holds one row per child questionnaire status. It is filled only when the response reports
     * questionnaire mode 2.
     */
    private HealthFileValueAdapter valueAdapter;

    /**
     * Factor chart with one bar per factor; the sub-bars carry colours sent by the server. Both
     * the file response and the questionnaire reason response redraw it.
     */
    @BindView(R.id.three_bar_chart)
    HealthSchoolThreeHorizontalBarChart three_bar_chart;

    /**
     * Legend for three_bar_chart. Each response rebuilds it from scratch, with one colour dot and
     * label per distinct sub-bar name.
     */
    @BindView(R.id.ll_three_lab)
    LinearLayout llThreeLab;


    /**
     * Shows one bar per education stage, each with a normal sub-bar and a possibly-symptomatic
     * sub-bar.
     */
    @BindView(R.id.double_bar_chart)
    HeartFileDoubleHorizontalBarChart doubleBarChart;


    /**
     * Questionnaire picker row. Tapping it opens showTypeDialog, but only once child_wenjuan holds
     * at least one entry.
     */
    @BindView(R.id.ll_type)
    LinearLayout llType;




    @BindView(R.id.analysis_recycler_view)
    RecyclerView analysisRecyclerView;
    /**
     * Grade table adapter. It is handed gradeBeanList itself, so the two analysis sort handlers
     * reorder the same list the adapter shows.
     */
    private HealthFileAnalysisAdapter analysisAdapter;
    /**
     * Header toggles for the grade table. The correct pair sorts by zhengchang_num and the error
     * pair by yichang_num. The selected state of each arrow decides between descending and
     * ascending order.
     */
    @BindView(R.id.ll_analysis_correct)
    LinearLayout llAnalysisCorrect;
    @BindView(R.id.iv_analysis_correct)
    ImageView ivAnalysisCorrect;
    @BindView(R.id.ll_analysis_error)
    LinearLayout llAnalysisError;
    @BindView(R.id.iv_analysis_error)
    ImageView ivAnalysisError;


    @BindView(R.id.heart_recycler_view)
    RecyclerView heartRecyclerView;
    /**
     * Class table for the selected grade tab. It is fed the DataBean list stored inside gradeList
     * rather than a separate list, so edits to one show in the other.
     */
    private HealthFileClassAdapter classAdapter;
    /**
     * Header toggles for the class table, keyed on zhengchang_num (correct) and yichang_num
     * (error). They work on the grade picked by gradeSelectIndex.
     */
    @BindView(R.id.ll_grade_correct)
    LinearLayout llGradeCorrect;
    @BindView(R.id.grade_arrow_correct)
    ImageView gradeArrowCorrect;
    @BindView(R.id.ll_grade_error)
    LinearLayout llGradeError;
    @BindView(R.id.grade_arrow_error)
    ImageView gradeArrowError;

    /**
     * Holds one tab view per grade. Each file response with room status data rebuilds these tabs.
     */
    @BindView(R.id.ll_right_grade)
    LinearLayout llRightGrade;


    /**
     * Outer scroller. The reason list's expand callback scrolls it to an absolute vertical offset.
     */
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    private LinearLayoutManager mLayoutManager;
    private HeartHealthReasonAdapter adapter;
    /**
     * Reason categories shown by the reason adapter. Whichever response sets this field last
     * decides what the list shows.
     */
    private List<YinzifenleiListBean> yinzifenlei_list;


    private SchoolHeartFileRequest request;//学生心里档案列表需要的参数
    /**
     * A new presenter is created on every initData call. Both the file request and the
     * questionnaire reason request go through the current instance, so showTypeDialog relies on
     * initData having run first.
     */
    private SchoolHeartFilePresenter presenter;
    /**
     * Built anew on each questionnaire pick from the host's quest id and the chosen wid.
     */
    private SchoolHeartFileReasonRequest reasonRequest;

    /**
     * Grades grouped from room_status_list and sorted by key in ascending order; each grade holds
     * its classes' rows. The class sort handlers and the grade tab listeners change these inner
     * lists in place.
     */
    private List<GradeBean> gradeList;
    /**
     * Index into gradeList of the selected grade tab. Tab rebuilding resets it to 0, and the class
     * sort handlers read it to pick the list to sort.
     */
    private int gradeSelectIndex = 0;
    /**
     * Grade rows followed by a trailing "合计" row. The field is replaced only when
     * grade_status_list is non-empty.
     */
    private List<HeartFileGradeBean> gradeBeanList;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_file;
    }

    /**
     * Gives each of the five lists a vertical LinearLayoutManager and its adapter. The adapters
     * must exist before initEvent registers the reason-item listener and before any response
     * callback calls setDataList.
     */
    @Override
    public void initView() {
        baseRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        topAdater = new HealthFileBaseAdapter(getLifecycleActivity());
        baseRecyclerView.setAdapter(topAdater);

        valueRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        valueAdapter = new HealthFileValueAdapter(getLifecycleActivity());
        valueRecyclerView.setAdapter(valueAdapter);

        analysisRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        analysisAdapter = new HealthFileAnalysisAdapter(getLifecycleActivity());
        analysisRecyclerView.setAdapter(analysisAdapter);

        heartRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        classAdapter = new HealthFileClassAdapter(getLifecycleActivity());
        heartRecyclerView.setAdapter(classAdapter);

        mLayoutManager = new LinearLayoutManager(getLifecycleActivity(),
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new HeartHealthReasonAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initEvent() {
        // A refresh re-runs initData, which sends a new file request.
        refreshLayout.setOnRefreshListener(this);

        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // child_wenjuan is assigned only for a mode-2 response with a non-empty factor
                // list. In mode 1 the row is hidden, and the tap does nothing anyway.
                if (child_wenjuan != null && child_wenjuan.size() > 0) {
                    showTypeDialog();
                }
            }
        });


        // Sorts the classes of the selected grade by normal count. Each click flips the arrow:
        // selected means descending and unselected means ascending. For example, a first click on
        // normal counts [3,7,5] gives [7,5,3], and a second click gives [3,5,7]. The error arrow
        // is cleared so only one column shows as active.
        llGradeCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradeList != null && gradeList.size() > 0) {
                    gradeArrowCorrect.setSelected(!gradeArrowCorrect.isSelected());
                    gradeArrowError.setSelected(false);
                    // This is the list stored inside gradeList itself, so the new order survives
                    // switching to another grade tab and back.
                    List<GradeBean.DataBean> grade_to_edu_stage_list = gradeList.get(gradeSelectIndex).getDataBeanList();
                    // The totals row is removed before sorting so it does not compete with the
                    // class rows, and it is rebuilt afterwards. Only the last row is checked, and
                    // that matches every place where a totals row is appended.
                    if (grade_to_edu_stage_list.size() > 0) {
                        if (grade_to_edu_stage_list.get(grade_to_edu_stage_list.size() - 1).getName().equals("合计")) {
                            grade_to_edu_stage_list.remove(grade_to_edu_stage_list.size() - 1);
                        }
                    }
                    if (gradeArrowCorrect.isSelected()) {
                        //降序
                        for (int i = 0; i < grade_to_edu_stage_list.size() - 1; i++) {
                            for (int j = 0; j < grade_to_edu_stage_list.size() - 1 - i; j++) {
                                if (grade_to_edu_stage_list.get(j).getZhengchang_num() < grade_to_edu_stage_list.get(j + 1).getZhengchang_num()) {
                                    GradeBean.DataBean temp = new GradeBean.DataBean();
                                    temp.setNum(grade_to_edu_stage_list.get(j).getNum());
                                    temp.setName(grade_to_edu_stage_list.get(j).getName());
                                    temp.setZhengchang_num(grade_to_edu_stage_list.get(j).getZhengchang_num());
                                    temp.setYichang_num(grade_to_edu_stage_list.get(j).getYichang_num());
                                    grade_to_edu_stage_list.get(j).setNum(grade_to_edu_stage_list.get(j + 1).getNum());
                                    grade_to_edu_stage_list.get(j).setName(grade_to_edu_stage_list.get(j + 1).getName());
                                    grade_to_edu_stage_list.get(j).setZhengchang_num(grade_to_edu_stage_list.get(j + 1).getZhengchang_num());
                                    grade_to_edu_stage_list.get(j).setYichang_num(grade_to_edu_stage_list.get(j + 1).getYichang_num());
                                    grade_to_edu_stage_list.get(j + 1).setNum(temp.getNum());
                                    grade_to_edu_stage_list.get(j + 1).setName(temp.getName());
                                    grade_to_edu_stage_list.get(j + 1).setZhengchang_num(temp.getZhengchang_num());
                                    grade_to_edu_stage_list.get(j + 1).setYichang_num(temp.getYichang_num());
                                }
                            }
                        }
                    } else {
                        //升序
                        for (int i = 0; i < grade_to_edu_stage_list.size() - 1; i++) {
                            for (int j = 0; j < grade_to_edu_stage_list.size() - 1 - i; j++) {
                                if (grade_to_edu_stage_list.get(j).getZhengchang_num() > grade_to_edu_stage_list.get(j + 1).getZhengchang_num()) {
                                    GradeBean.DataBean temp = new GradeBean.DataBean();
                                    temp.setNum(grade_to_edu_stage_list.get(j).getNum());
                                    temp.setName(grade_to_edu_stage_list.get(j).getName());
                                    temp.setZhengchang_num(grade_to_edu_stage_list.get(j).getZhengchang_num());
                                    temp.setYichang_num(grade_to_edu_stage_list.get(j).getYichang_num());
                                    grade_to_edu_stage_list.get(j).setNum(grade_to_edu_stage_list.get(j + 1).getNum());
                                    grade_to_edu_stage_list.get(j).setName(grade_to_edu_stage_list.get(j + 1).getName());
                                    grade_to_edu_stage_list.get(j).setZhengchang_num(grade_to_edu_stage_list.get(j + 1).getZhengchang_num());
                                    grade_to_edu_stage_list.get(j).setYichang_num(grade_to_edu_stage_list.get(j + 1).getYichang_num());
                                    grade_to_edu_stage_list.get(j + 1).setNum(temp.getNum());
                                    grade_to_edu_stage_list.get(j + 1).setName(temp.getName());
                                    grade_to_edu_stage_list.get(j + 1).setZhengchang_num(temp.getZhengchang_num());
                                    grade_to_edu_stage_list.get(j + 1).setYichang_num(temp.getYichang_num());
                                }
                            }
                        }
                    }

//                填充合计数据
                    int num = 0;
                    int zhengchang_num = 0;
                    int yichang_num = 0;
                    for (GradeBean.DataBean item : grade_to_edu_stage_list) {
                        num += item.getNum();
                        zhengchang_num += item.getZhengchang_num();
                        yichang_num += item.getYichang_num();
                    }
                    GradeBean.DataBean item = new GradeBean.DataBean();
                    item.setName("合计");
                    item.setNum(num);
                    item.setZhengchang_num(zhengchang_num);
                    item.setYichang_num(yichang_num);
                    grade_to_edu_stage_list.add(item);
                    // Passes the same list back so the adapter redraws it in the new order.
                    classAdapter.setDataList(grade_to_edu_stage_list);
                }
            }
        });

        // Mirrors the normal-count handler but compares yichang_num and clears the normal arrow
        // instead. Arrow states are not reset when the grade tab changes, so the next click
        // toggles from whatever state was left.
        llGradeError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradeList != null && gradeList.size() > 0) {
                    gradeArrowError.setSelected(!gradeArrowError.isSelected());
                    gradeArrowCorrect.setSelected(false);
                    List<GradeBean.DataBean> grade_to_edu_stage_list = gradeList.get(gradeSelectIndex).getDataBeanList();
                    if (grade_to_edu_stage_list.size() > 0) {
                        if (grade_to_edu_stage_list.get(grade_to_edu_stage_list.size() - 1).getName().equals("合计")) {
                            grade_to_edu_stage_list.remove(grade_to_edu_stage_list.size() - 1);
                        }
                    }
                    if (gradeArrowError.isSelected()) {
                        //降序
                        for (int i = 0; i < grade_to_edu_stage_list.size() - 1; i++) {
                            for (int j = 0; j < grade_to_edu_stage_list.size() - 1 - i; j++) {
                                // Descending by symptom count: a row moves down while the row
                                // after it has more possibly-symptomatic students.
                                if (grade_to_edu_stage_list.get(j).getYichang_num() < grade_to_edu_stage_list.get(j + 1).getYichang_num()) {
                                    GradeBean.DataBean temp = new GradeBean.DataBean();
                                    temp.setNum(grade_to_edu_stage_list.get(j).getNum());
                                    temp.setName(grade_to_edu_stage_list.get(j).getName());
                                    temp.setZhengchang_num(grade_to_edu_stage_list.get(j).getZhengchang_num());
                                    temp.setYichang_num(grade_to_edu_stage_list.get(j).getYichang_num());
                                    grade_to_edu_stage_list.get(j).setNum(grade_to_edu_stage_list.get(j + 1).getNum());
                                    grade_to_edu_stage_list.get(j).setName(grade_to_edu_stage_list.get(j + 1).getName());
                                    grade_to_edu_stage_list.get(j).setZhengchang_num(grade_to_edu_stage_list.get(j + 1).getZhengchang_num());
                                    grade_to_edu_stage_list.get(j).setYichang_num(grade_to_edu_stage_list.get(j + 1).getYichang_num());
                                    grade_to_edu_stage_list.get(j + 1).setNum(temp.getNum());
                                    grade_to_edu_stage_list.get(j + 1).setName(temp.getName());
                                    grade_to_edu_stage_list.get(j + 1).setZhengchang_num(temp.getZhengchang_num());
                                    grade_to_edu_stage_list.get(j + 1).setYichang_num(temp.getYichang_num());
                                }
                            }
                        }
                    } else {
                        //升序
                        for (int i = 0; i < grade_to_edu_stage_list.size() - 1; i++) {
                            for (int j = 0; j < grade_to_edu_stage_list.size() - 1 - i; j++) {
                                // Ascending by symptom count: a row moves down while the row after
                                // it has fewer possibly-symptomatic students.
                                if (grade_to_edu_stage_list.get(j).getYichang_num() > grade_to_edu_stage_list.get(j + 1).getYichang_num()) {
                                    GradeBean.DataBean temp = new GradeBean.DataBean();
                                    temp.setNum(grade_to_edu_stage_list.get(j).getNum());
                                    temp.setName(grade_to_edu_stage_list.get(j).getName());
                                    temp.setZhengchang_num(grade_to_edu_stage_list.get(j).getZhengchang_num());
                                    temp.setYichang_num(grade_to_edu_stage_list.get(j).getYichang_num());
                                    grade_to_edu_stage_list.get(j).setNum(grade_to_edu_stage_list.get(j + 1).getNum());
                                    grade_to_edu_stage_list.get(j).setName(grade_to_edu_stage_list.get(j + 1).getName());
                                    grade_to_edu_stage_list.get(j).setZhengchang_num(grade_to_edu_stage_list.get(j + 1).getZhengchang_num());
                                    grade_to_edu_stage_list.get(j).setYichang_num(grade_to_edu_stage_list.get(j + 1).getYichang_num());
                                    grade_to_edu_stage_list.get(j + 1).setNum(temp.getNum());
                                    grade_to_edu_stage_list.get(j + 1).setName(temp.getName());
                                    grade_to_edu_stage_list.get(j + 1).setZhengchang_num(temp.getZhengchang_num());
                                    grade_to_edu_stage_list.get(j + 1).setYichang_num(temp.getYichang_num());
                                }
                            }
                        }
                    }

//                填充合计数据
                    int num = 0;
                    int yichang_num = 0;
                    int zhengchang_num = 0;
                    for (GradeBean.DataBean item : grade_to_edu_stage_list) {
                        num += item.getNum();
                        yichang_num += item.getYichang_num();
                        zhengchang_num += item.getZhengchang_num();
                    }
                    GradeBean.DataBean item = new GradeBean.DataBean();
                    item.setName("合计");
                    item.setNum(num);
                    item.setZhengchang_num(zhengchang_num);
                    item.setYichang_num(yichang_num);
                    grade_to_edu_stage_list.add(item);
                    classAdapter.setDataList(grade_to_edu_stage_list);
                }

            }
        });


        // Sorts gradeBeanList, the grade table, by normal count under the same toggle rule as the
        // class handlers. It does nothing until a file response has built gradeBeanList.
        llAnalysisCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradeBeanList != null && gradeBeanList.size() > 0) {
                    ivAnalysisCorrect.setSelected(!ivAnalysisCorrect.isSelected());
                    ivAnalysisError.setSelected(false);

                    if (gradeBeanList.size() > 0) {
                        // Strips the totals row that getSchoolHeartFileCallBack or an earlier sort
                        // appended, so only grade rows take part in the sort.
                        if (gradeBeanList.get(gradeBeanList.size() - 1).getName().equals("合计")) {
                            gradeBeanList.remove(gradeBeanList.size() - 1);
                        }
                    }
                    if (ivAnalysisCorrect.isSelected()) {
                        //降序
                        for (int i = 0; i < gradeBeanList.size() - 1; i++) {
                            for (int j = 0; j < gradeBeanList.size() - 1 - i; j++) {
                                if (gradeBeanList.get(j).getZhengchang_num() < gradeBeanList.get(j + 1).getZhengchang_num()) {
                                    // temp is a GradeBean.DataBean used only to hold the four
                                    // values being swapped between two HeartFileGradeBean rows.
                                    GradeBean.DataBean temp = new GradeBean.DataBean();
                                    temp.setNum(gradeBeanList.get(j).getNum());
                                    temp.setName(gradeBeanList.get(j).getName());
                                    temp.setZhengchang_num(gradeBeanList.get(j).getZhengchang_num());
                                    temp.setYichang_num(gradeBeanList.get(j).getYichang_num());
                                    gradeBeanList.get(j).setNum(gradeBeanList.get(j + 1).getNum());
                                    gradeBeanList.get(j).setName(gradeBeanList.get(j + 1).getName());
                                    gradeBeanList.get(j).setZhengchang_num(gradeBeanList.get(j + 1).getZhengchang_num());
                                    gradeBeanList.get(j).setYichang_num(gradeBeanList.get(j + 1).getYichang_num());
                                    gradeBeanList.get(j + 1).setNum(temp.getNum());
                                    gradeBeanList.get(j + 1).setName(temp.getName());
                                    gradeBeanList.get(j + 1).setZhengchang_num(temp.getZhengchang_num());
                                    gradeBeanList.get(j + 1).setYichang_num(temp.getYichang_num());
                                }
                            }
                        }
                    } else {
                        //升序
                        for (int i = 0; i < gradeBeanList.size() - 1; i++) {
                            for (int j = 0; j < gradeBeanList.size() - 1 - i; j++) {
                                if (gradeBeanList.get(j).getZhengchang_num() > gradeBeanList.get(j + 1).getZhengchang_num()) {
                                    GradeBean.DataBean temp = new GradeBean.DataBean();
                                    temp.setNum(gradeBeanList.get(j).getNum());
                                    temp.setName(gradeBeanList.get(j).getName());
                                    temp.setZhengchang_num(gradeBeanList.get(j).getZhengchang_num());
                                    temp.setYichang_num(gradeBeanList.get(j).getYichang_num());
                                    gradeBeanList.get(j).setNum(gradeBeanList.get(j + 1).getNum());
                                    gradeBeanList.get(j).setName(gradeBeanList.get(j + 1).getName());
                                    gradeBeanList.get(j).setZhengchang_num(gradeBeanList.get(j + 1).getZhengchang_num());
                                    gradeBeanList.get(j).setYichang_num(gradeBeanList.get(j + 1).getYichang_num());
                                    gradeBeanList.get(j + 1).setNum(temp.getNum());
                                    gradeBeanList.get(j + 1).setName(temp.getName());
                                    gradeBeanList.get(j + 1).setZhengchang_num(temp.getZhengchang_num());
                                    gradeBeanList.get(j + 1).setYichang_num(temp.getYichang_num());
                                }
                            }
                        }
                    }

//                填充合计数据
                    int num = 0;
                    int zhengchang_num = 0;
                    int yichang_num = 0;
                    for (HeartFileGradeBean item : gradeBeanList) {
                        num += item.getNum();
                        zhengchang_num += item.getZhengchang_num();
                        yichang_num += item.getYichang_num();
                    }
                    HeartFileGradeBean item = new HeartFileGradeBean();
                    item.setName("合计");
                    item.setNum(num);
                    item.setZhengchang_num(zhengchang_num);
                    item.setYichang_num(yichang_num);
                    gradeBeanList.add(item);
                    // Passes the same gradeBeanList back so the grade table redraws in its new
                    // order.
                    analysisAdapter.setDataList(gradeBeanList);
                }
            }
        });

        // Sorts the grade table by symptom count and clears the normal-count arrow, so the two
        // grade headers never look selected at once.
        llAnalysisError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradeBeanList != null && gradeBeanList.size() > 0) {
                    ivAnalysisError.setSelected(!ivAnalysisError.isSelected());
                    ivAnalysisCorrect.setSelected(false);

                    if (gradeBeanList.size() > 0) {
                        if (gradeBeanList.get(gradeBeanList.size() - 1).getName().equals("合计")) {
                            gradeBeanList.remove(gradeBeanList.size() - 1);
                        }
                    }
                    if (ivAnalysisError.isSelected()) {
                        //降序
                        for (int i = 0; i < gradeBeanList.size() - 1; i++) {
                            for (int j = 0; j < gradeBeanList.size() - 1 - i; j++) {
                                if (gradeBeanList.get(j).getYichang_num() < gradeBeanList.get(j + 1).getYichang_num()) {
                                    GradeBean.DataBean temp = new GradeBean.DataBean();
                                    temp.setNum(gradeBeanList.get(j).getNum());
                                    temp.setName(gradeBeanList.get(j).getName());
                                    temp.setZhengchang_num(gradeBeanList.get(j).getZhengchang_num());
                                    temp.setYichang_num(gradeBeanList.get(j).getYichang_num());
                                    gradeBeanList.get(j).setNum(gradeBeanList.get(j + 1).getNum());
                                    gradeBeanList.get(j).setName(gradeBeanList.get(j + 1).getName());
                                    gradeBeanList.get(j).setZhengchang_num(gradeBeanList.get(j + 1).getZhengchang_num());
                                    gradeBeanList.get(j).setYichang_num(gradeBeanList.get(j + 1).getYichang_num());
                                    gradeBeanList.get(j + 1).setNum(temp.getNum());
                                    gradeBeanList.get(j + 1).setName(temp.getName());
                                    gradeBeanList.get(j + 1).setZhengchang_num(temp.getZhengchang_num());
                                    gradeBeanList.get(j + 1).setYichang_num(temp.getYichang_num());
                                }
                            }
                        }
                    } else {
                        //升序
                        for (int i = 0; i < gradeBeanList.size() - 1; i++) {
                            for (int j = 0; j < gradeBeanList.size() - 1 - i; j++) {
                                if (gradeBeanList.get(j).getYichang_num() > gradeBeanList.get(j + 1).getYichang_num()) {
                                    GradeBean.DataBean temp = new GradeBean.DataBean();
                                    temp.setNum(gradeBeanList.get(j).getNum());
                                    temp.setName(gradeBeanList.get(j).getName());
                                    temp.setZhengchang_num(gradeBeanList.get(j).getZhengchang_num());
                                    temp.setYichang_num(gradeBeanList.get(j).getYichang_num());
                                    gradeBeanList.get(j).setNum(gradeBeanList.get(j + 1).getNum());
                                    gradeBeanList.get(j).setName(gradeBeanList.get(j + 1).getName());
                                    gradeBeanList.get(j).setZhengchang_num(gradeBeanList.get(j + 1).getZhengchang_num());
                                    gradeBeanList.get(j).setYichang_num(gradeBeanList.get(j + 1).getYichang_num());
                                    gradeBeanList.get(j + 1).setNum(temp.getNum());
                                    gradeBeanList.get(j + 1).setName(temp.getName());
                                    gradeBeanList.get(j + 1).setZhengchang_num(temp.getZhengchang_num());
                                    gradeBeanList.get(j + 1).setYichang_num(temp.getYichang_num());
                                }
                            }
                        }
                    }

//                填充合计数据
                    int num = 0;
                    int zhengchang_num = 0;
                    int yichang_num = 0;
                    for (HeartFileGradeBean item : gradeBeanList) {
                        num += item.getNum();
                        zhengchang_num += item.getZhengchang_num();
                        yichang_num += item.getYichang_num();
                    }
                    HeartFileGradeBean item = new HeartFileGradeBean();
                    item.setName("合计");
                    item.setNum(num);
                    item.setZhengchang_num(zhengchang_num);
                    item.setYichang_num(yichang_num);
                    gradeBeanList.add(item);
                    analysisAdapter.setDataList(gradeBeanList);
                }
            }
        });

        // The adapter passes the clicked position as objects[0] and whether the item is now
        // expanded as objects[1]. On expand, the outer scroller moves to childCount * 32dp
        // measured from the top. For example, 4 children scroll to the pixel value of 128dp.
        // Collapsing does not scroll.
        adapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void setOnCommonItemClickListener(Object... objects) {
                int position = (int) objects[0];
                boolean expand = (boolean) objects[1];
                int childCount = adapter.getItemChildCount(position);
                if (expand) {
                    nestedScrollView.smoothScrollTo(0, childCount * DisplayUtil.dp2px(getLifecycleActivity(), 32));
                }
            }
        });

    }

    /**
     * Created on first use and reused afterwards. Its content view is replaced each time it is
     * shown.
     */
    private Dialog typeDialog;

    /**
     * Child questionnaires offered in the picker dialog. It keeps its earlier value when a
     * response leaves it unassigned.
     */
    private List<SchoolHeartFileResponse.DataBean.FactorAnalysisBean.ChildWenJuanBean> child_wenjuan;

    /**
     * Shows the selected questionnaire name. A mode-2 response sets it to the first entry, and a
     * pick in the dialog sets it to that entry.
     */
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Shows a bottom sheet listing child_wenjuan. A pick sets tvType, closes the sheet and
     * requests that questionnaire's factor data; getSchoolHeartFileReasonCallBack handles the
     * reply.
     */
    private void showTypeDialog() {
        if (typeDialog == null) {
            typeDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        // A fresh view is inflated on every call, so the list reflects the current child_wenjuan
        // and the listeners attached last time are dropped with the old view.
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_type, null);
        // The content params ask for a height of 510dp. The window is then set to full width with
        // wrap-content height.
        int height = DisplayUtil.dp2px(getLifecycleActivity(), 510);
        typeDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        Window dialogWindow = typeDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // Anchors the sheet to the bottom of the screen, and the animation style set just above is
        // used when it appears.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        HeartFileTypeAdapter typeAdapter = new HeartFileTypeAdapter(getLifecycleActivity());
        recyclerView.setAdapter(typeAdapter);
        // The adapter gets the field list, and the item listener reads the picked entry back
        // through typeAdapter.getData() by position.
        typeAdapter.setDataList(child_wenjuan);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position, int parentPosition) {
                //数据的选中
                String wid = typeAdapter.getData().get(position).getWid();
                String name = typeAdapter.getData().get(position).getName();
                tvType.setText(name);
                // The dialog is closed before the request goes out, so the progress indicator is
                // shown over the page rather than over the sheet.
                typeDialog.dismiss();


                // Hidden again in getSchoolHeartFileReasonCallBack or in either failure callback.
                showProgress("请稍后...");
                // activity is set in initData, so the quest id comes from the host screen, and wid
                // selects the questionnaire.
                reasonRequest = new SchoolHeartFileReasonRequest(String.valueOf(activity.getQuest_id()), wid);
                //网络请求所选问卷的因子数据
                presenter.getSchoolHeartFileReason(reasonRequest);
            }

            @Override
            public void onConnectionPointClick(View convertView, ImageView connectionPoint, int position, int parentPosition) {

            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });

        typeDialog.show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    private HealthFileDetailActivity activity;

    /**
     * Casts the host to HealthFileDetailActivity, so any other host causes a ClassCastException. A
     * new request and presenter are built on each call, and the file response arrives in
     * getSchoolHeartFileCallBack.
     */
    @Override
    public void initData() {
        activity = (HealthFileDetailActivity) getLifecycleActivity();
        request = new SchoolHeartFileRequest(String.valueOf(activity.getQuest_id()));
        //网络请求前台档案数据
        presenter = new SchoolHeartFilePresenter(this);
        presenter.getSchoolHeartFile(request);
    }

    /**
     * 获取学生心理档案——前台档案数据
     *
     * @param result 请求返回结果
     */
    @Override
    public void getSchoolHeartFileCallBack(SchoolHeartFileResponse result) {
        // Progress is hidden whatever the result code. A non-zero code only shows the server
        // message and leaves every view as it was.
        hideProgress();
        if (result.code == 0) {
            SchoolHeartFileResponse.DataBean fileDataBean = result.getData();
            if (fileDataBean != null) {
                //以下代码是应用圆环数据
                int totalNum = 0;
                List<PhyscialCircleBean> typingList = new ArrayList<>();//圆环状况集合数据
                List<HearFileBaseBean.DataBean> baseList = new ArrayList<>();
                List<HealthRoomHorizontalBarBean> chartList = new ArrayList<>();
                //判断是否存在状况数据【性别数量和检测情况】
                if (null != fileDataBean.getCanjian_data()) {
                    List<SchoolHeartFileResponse.DataBean.CanjianDataBean.StatusSexNumBean> statusSexNumBeanList = fileDataBean.getCanjian_data().getStatus_sex_num();
                    // The first pass reads the total and builds the two bars and the boy and girl
                    // rows. A second pass is needed because the ring percentages divide by
                    // totalNum, and the "全部" entry may come after the boy and girl entries.
                    for (SchoolHeartFileResponse.DataBean.CanjianDataBean.StatusSexNumBean item : statusSexNumBeanList) {
                        if (item.getName().trim().equals("全部")) {
                            // Counts arrive as strings. Integer.parseInt throws
                            // NumberFormatException on a non-numeric value, which ends this
                            // callback before any view is updated.
                            totalNum = Integer.parseInt(item.getNum());
                            HealthRoomHorizontalBarBean dataBean = new HealthRoomHorizontalBarBean();
                            dataBean.num = Integer.parseInt(item.getZhengchang_num());
                            dataBean.color = Color.parseColor("#72DDB2");
                            dataBean.status = "正常";
                            chartList.add(dataBean);
                            HealthRoomHorizontalBarBean dataBean1 = new HealthRoomHorizontalBarBean();
                            dataBean1.num = Integer.parseInt(item.getYichang_num());
                            dataBean1.color = Color.parseColor("#73A0FA");
                            dataBean1.status = "可能存在症状";
                            chartList.add(dataBean1);
                        } else if (item.getName().trim().equals("男生")) {
                            HearFileBaseBean.DataBean dataBean = new HearFileBaseBean.DataBean();
                            dataBean.setName(item.getName());
                            dataBean.setNum(Integer.parseInt(item.getNum()));
                            dataBean.setZhengchang_num(Integer.parseInt(item.getZhengchang_num()));
                            dataBean.setYichang_num(Integer.parseInt(item.getYichang_num()));
                            baseList.add(dataBean);
                        } else if (item.getName().trim().equals("女生")) {
                            HearFileBaseBean.DataBean dataBean = new HearFileBaseBean.DataBean();
                            dataBean.setName(item.getName());
                            dataBean.setNum(Integer.parseInt(item.getNum()));
                            dataBean.setZhengchang_num(Integer.parseInt(item.getZhengchang_num()));
                            dataBean.setYichang_num(Integer.parseInt(item.getYichang_num()));
                            baseList.add(dataBean);
                        }
                    }

                    // Each ring slice is a percentage of the total. For example, 120 boys out of
                    // 200 gives 120 * 100f / 200 = 60.0. The division is done in float, so a zero
                    // total yields NaN or Infinity rather than an exception.
                    for (SchoolHeartFileResponse.DataBean.CanjianDataBean.StatusSexNumBean item : statusSexNumBeanList) {
                        if (item.getName().trim().equals("男生")) {
                            PhyscialCircleBean circleBean = new PhyscialCircleBean();
                            circleBean.status = item.getName();//状态名称
                            circleBean.status_text = item.getNum() + "人";//状态人数
                            circleBean.color = Color.parseColor("#73A0FA");//状态颜色
                            circleBean.value = Integer.parseInt(item.getNum()) * 100f / (float) totalNum;//百分比
                            typingList.add(circleBean);
                        } else if (item.getName().trim().equals("女生")) {
                            PhyscialCircleBean circleBean = new PhyscialCircleBean();
                            circleBean.status = item.getName();
                            circleBean.status_text = item.getNum() + "人";
                            circleBean.color = Color.parseColor("#72DDB2");
                            circleBean.value = Integer.parseInt(item.getNum()) * 100f / (float) totalNum;
                            typingList.add(circleBean);
                        } else if (item.getName().trim().equals("全部")) {
                            // The total row is added in this second pass, after the first pass's
                            // boy and girl rows, so it ends up last in baseList. It is relabelled
                            // "合计" for the table.
                            totalNum = Integer.parseInt(item.getNum());
                            HearFileBaseBean.DataBean dataBean = new HearFileBaseBean.DataBean();
                            dataBean.setName("合计");
                            dataBean.setNum(Integer.parseInt(item.getNum()));
                            dataBean.setZhengchang_num(Integer.parseInt(item.getZhengchang_num()));
                            dataBean.setYichang_num(Integer.parseInt(item.getYichang_num()));
                            baseList.add(dataBean);
                        }
                    }

                }
                fileCircleView.show_status = true;
                // Runs even when getCanjian_data() is null; in that case the ring, the rows and
                // the bars receive empty lists and a total of 0.
                fileCircleView.setData(typingList, String.valueOf(totalNum), "总人数");//累加数据

                topAdater.setDataList(baseList);
                comprehensiveBarChart.setData(chartList);

                //问卷模式：1时隐藏综合数据与问卷选择，2时显示
                int wenjuan_mode = fileDataBean.getWenjuan_mode();
                // Any mode other than 1 or 2 leaves the visibility of both views as it was.
                if (wenjuan_mode == 1) {
                    ll_comprehensive_bottom.setVisibility(View.GONE);
                    llType.setVisibility(View.GONE);
                } else if (wenjuan_mode == 2) {
                    ll_comprehensive_bottom.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.VISIBLE);

                    // Each child questionnaire status becomes one row of the value table, with its
                    // num, normal count and symptom count copied over unchanged.
                    List<SchoolHeartFileResponse.DataBean.ChildWenjuanStatusListBean> child_wenjuan_status_list = fileDataBean.getChild_wenjuan_status_list();
                    List<HeartFileComprehensiveBean> dataList_comprehensive = new ArrayList<>();
                    int zhengchang = 0;
                    int yichang = 0;
                    int num = 0;
                    for (SchoolHeartFileResponse.DataBean.ChildWenjuanStatusListBean item : child_wenjuan_status_list) {
                        HeartFileComprehensiveBean dataBean = new HeartFileComprehensiveBean();
                        dataBean.setName(item.getName());
                        dataBean.setNum(item.getNum());
                        dataBean.setZhengchang_num(item.getZhengchang_num());
                        dataBean.setYichang_num(item.getYichang_num());
                        dataList_comprehensive.add(dataBean);
                        zhengchang += item.getZhengchang_num();
                        yichang += item.getYichang_num();
                        num += item.getNum();
                    }
                    valueAdapter.setDataList(dataList_comprehensive);
                }

                // Only the first element of yinzizhengti_list is drawn. Each factor becomes a bar
                // whose length is its first child's total_num, and its children become coloured
                // sub-bars. A factor with no children keeps the bean's default num and an empty
                // child list.
                if (null != fileDataBean.getFactor_analysis()) {

                    List<YinzizhengtiListBean> factor_list = fileDataBean.getFactor_analysis().getYinzizhengti_list();
                    if (factor_list != null && factor_list.size() > 0) {
                        //                填充数据
                        //重新赋值
                        ArrayList<ColorLabBean> list = new ArrayList<>();
                        List<HealthRoomHorizontalBarBean> barChartDatas = new ArrayList<>();
                        List<YinzizhengtiListBean.ListBeanXXXX> factor_list_inner_list_list = factor_list.get(0).getList();
                        for (YinzizhengtiListBean.ListBeanXXXX item : factor_list_inner_list_list) {
                            //先进行数据装饰
                            HealthRoomHorizontalBarBean barchartBean = new HealthRoomHorizontalBarBean();
                            barchartBean.color = Color.parseColor("#72DDB2");
                            barchartBean.status = item.getName();
                            //注意！！  item.getList() 可能为空
                            if (item.getList() != null && item.getList().size() > 0) {
                                // total_num is a string and is parsed. Only the first child's
                                // value is used as the bar total.
                                barchartBean.num = Integer.parseInt(item.getList().get(0).getTotal_num());
                            }

                            List<HealthRoomHorizontalBarBean> childlist = new ArrayList<>();
                            if (item.getList() != null)
                            for (YinzizhengtiListBean.ListBeanXXXX.ListBeanXXX item_inner_inner_inner : item.getList()) {
                                //处理数据
                                HealthRoomHorizontalBarBean barchartBean_inner = new HealthRoomHorizontalBarBean();
                                barchartBean_inner.num = item_inner_inner_inner.getNum();
                                // Color.parseColor throws IllegalArgumentException for a colour
                                // string it cannot parse.
                                barchartBean_inner.color = Color.parseColor(item_inner_inner_inner.getColor());
                                barchartBean_inner.status = item_inner_inner_inner.getName();
                                childlist.add(barchartBean_inner);

                                // Legend entries are unique by name, and the first colour seen for
                                // a name wins. For example, two factors that each have children
                                // "A" and "B" give a two-entry legend.
                                boolean isExit = false;
                                for (ColorLabBean colorLabBean : list) {
                                    if (colorLabBean.getLab().equals(item_inner_inner_inner.getName())
                                    ) {
                                        isExit = true;
                                    }
                                }
                                if (!isExit) {
//                                        添加颜色数据
                                    ColorLabBean labBean = new ColorLabBean();
                                    labBean.setColor(item_inner_inner_inner.getColor());
                                    labBean.setLab(item_inner_inner_inner.getName());
                                    list.add(labBean);
                                }

                            }
                            //最后进行赋值
                            barchartBean.childBeanList = childlist;
                            barChartDatas.add(barchartBean);
                        }
                        three_bar_chart.setData(barChartDatas);
                        // Old legend views are removed so repeated responses do not stack entries.
                        llThreeLab.removeAllViews();
                        for (ColorLabBean item : list) {
                            View inflate = View.inflate(getContext(), R.layout.color_lab, null);
                            TextView tv = inflate.findViewById(R.id.tv);
                            CircleView2 circleView = inflate.findViewById(R.id.circleView);
                            tv.setText(item.getLab());
                            circleView.setColor(Color.parseColor(item.getColor()));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The left margin here is in raw pixels, unlike the dp-converted
                            // margins of the grade tabs.
                            layoutParams.leftMargin = 10;
                            inflate.setLayoutParams(layoutParams);
                            llThreeLab.addView(inflate);
                        }

                        // child_wenjuan is assigned only in mode 2 and only when the factor list
                        // is non-empty. The first questionnaire's name is shown as the current
                        // choice.
                        if (wenjuan_mode == 2) {
                            child_wenjuan = fileDataBean.getFactor_analysis().getChild_wenjuan();
                            if (child_wenjuan != null && child_wenjuan.size() > 0) {
                                tvType.setText(child_wenjuan.get(0).getName());
                            }
                        }

                    }

                }

                //以下代码是学段分析数据
                List<SchoolHeartFileResponse.DataBean.EduStageStatusListBean> edu_stage_status_list = fileDataBean.getEdu_stage_status_list();
                // Only the first stage group is drawn. Each stage becomes a bar with normal and
                // possibly-symptomatic children, using the same two colours as
                // comprehensiveBarChart.
                if (edu_stage_status_list != null && edu_stage_status_list.size() > 0) {

                    List<SchoolHeartFileResponse.DataBean.EduStageStatusListBean.ListBeanXX> listBeanXX_list = edu_stage_status_list.get(0).getList();
                    List<HealthRoomHorizontalBarBean> barChartDatas = new ArrayList<>();
                    for (SchoolHeartFileResponse.DataBean.EduStageStatusListBean.ListBeanXX item : listBeanXX_list) {
                        HealthRoomHorizontalBarBean bean = new HealthRoomHorizontalBarBean();
                        bean.status = item.getName();
                        bean.color = Color.parseColor("#72DDB2");
                        List<HealthRoomHorizontalBarBean> childBeanList = new ArrayList<>();
                        HealthRoomHorizontalBarBean bean_child = new HealthRoomHorizontalBarBean();
                        bean_child.num = item.getZhengchang_num();
                        bean_child.color = Color.parseColor("#72DDB2");
                        bean_child.status = "正常";
                        childBeanList.add(bean_child);

                        HealthRoomHorizontalBarBean bean_child2 = new HealthRoomHorizontalBarBean();
                        bean_child2.num = item.getYichang_num();
                        bean_child2.color = Color.parseColor("#73A0FA");
                        bean_child2.status = "可能存在症状";
                        childBeanList.add(bean_child2);

                        bean.setChildBeanList(childBeanList);
                        barChartDatas.add(bean);
                    }
                    doubleBarChart.setData(barChartDatas);
                }

                //以下代码是年级分析数据
                List<SchoolHeartFileResponse.DataBean.GradeStatusListBean> gradeStatusListBeans = fileDataBean.getGrade_status_list();
                // Rebuilds gradeBeanList from the first group only and appends a totals row; for
                // example, grades with 100 and 80 students give a 合计 num of 180. Sort arrow states
                // are left unchanged.
                if (gradeStatusListBeans != null && gradeStatusListBeans.size() > 0) {
                    List<SchoolHeartFileResponse.DataBean.GradeStatusListBean.ListBeanXXXX> xxxx_list = gradeStatusListBeans.get(0).getList();
                    gradeBeanList = new ArrayList<>();
                    int num = 0;
                    int num_correct = 0;
                    int num_error = 0;
                    for (SchoolHeartFileResponse.DataBean.GradeStatusListBean.ListBeanXXXX item : xxxx_list) {
                        HeartFileGradeBean gradeBean = new HeartFileGradeBean();
                        gradeBean.setName(item.getName());
                        gradeBean.setNum(item.getNum());
                        gradeBean.setZhengchang_num(item.getZhengchang_num());
                        gradeBean.setYichang_num(item.getYichang_num());
                        gradeBeanList.add(gradeBean);

                        num += item.getNum();
                        num_correct += item.getZhengchang_num();
                        num_error += item.getYichang_num();
                    }
                    HeartFileGradeBean gradeBeanItem = new HeartFileGradeBean();
                    gradeBeanItem.setName("合计");
                    gradeBeanItem.setNum(num);
                    gradeBeanItem.setZhengchang_num(num_correct);
                    gradeBeanItem.setYichang_num(num_error);
                    gradeBeanList.add(gradeBeanItem);
                    analysisAdapter.setDataList(gradeBeanList);
                }

                //以下代码是班级分析数据
                List<SchoolHeartFileResponse.DataBean.RoomStatusListBean> room_status_list = fileDataBean.getRoom_status_list();
                if (room_status_list != null && room_status_list.size() > 0) {
                    List<SchoolHeartFileResponse.DataBean.RoomStatusListBean.ListBeanXXXXXX> list = room_status_list.get(0).getList();

                    // Groups classes by grade_to_edu_stage. The first class with a given key
                    // creates a GradeBean named through StringUtils.getGradeName, and later
                    // classes with that key are appended to it, keeping response order within each
                    // grade.
                    gradeList = new ArrayList<>();
                    for (SchoolHeartFileResponse.DataBean.RoomStatusListBean.ListBeanXXXXXX item : list) {
                        boolean isExit = false;
                        for (GradeBean gbItem : gradeList) {
                            if (gbItem.getKey() == item.getGrade_to_edu_stage()) {
                                isExit = true;
                            }
                        }
                        if (!isExit) {
                            GradeBean gb = new GradeBean();
                            gb.setKey(item.getGrade_to_edu_stage());
                            gb.setName(StringUtils.getGradeName(item.getGrade_to_edu_stage()));
                            GradeBean.DataBean db = new GradeBean.DataBean();
                            db.setName(item.getName());
                            db.setNum(item.getNum());
                            db.setZhengchang_num(item.getZhengchang_num());
                            db.setYichang_num(item.getYichang_num());
                            gb.getDataBeanList().add(db);
                            gradeList.add(gb);
                        } else {
                            // Keys in gradeList are unique because a new GradeBean is created only
                            // for an unseen key, so this loop adds the class to exactly one grade.
                            for (GradeBean gbItem : gradeList) {
                                if (gbItem.getKey() == item.getGrade_to_edu_stage()) {
                                    GradeBean.DataBean db = new GradeBean.DataBean();
                                    db.setName(item.getName());
                                    db.setNum(item.getNum());
                                    db.setZhengchang_num(item.getZhengchang_num());
                                    db.setYichang_num(item.getYichang_num());
                                    gbItem.getDataBeanList().add(db);
                                }
                            }
                        }
                    }
                    //按grade升序排序
                    for (int i = 0; i < gradeList.size() - 1; i++) {
                        for (int j = 0; j < gradeList.size() - 1 - i; j++) {
                            if (gradeList.get(j).getKey() > gradeList.get(j + 1).getKey()) {
                                GradeBean temp = new GradeBean();
                                temp.setDataBeanList(gradeList.get(j).getDataBeanList());
                                temp.setKey(gradeList.get(j).getKey());
                                temp.setName(gradeList.get(j).getName());
                                gradeList.get(j).setName(gradeList.get(j + 1).getName());
                                gradeList.get(j).setKey(gradeList.get(j + 1).getKey());
                                gradeList.get(j).setDataBeanList(gradeList.get(j + 1).getDataBeanList());
                                gradeList.get(j + 1).setName(temp.getName());
                                gradeList.get(j + 1).setKey(temp.getKey());
                                gradeList.get(j + 1).setDataBeanList(temp.getDataBeanList());
                            }
                        }
                    }

                    List<TextView> textViewList = new ArrayList<>();
                    llRightGrade.removeAllViews();
                    // Builds one 50x26dp tab per grade with a 10dp left gap. Tab 0 starts selected
                    // with white text and the rest use the #333333 text colour, matching
                    // gradeSelectIndex 0.
                    for (int i = 0; i < gradeList.size(); i++) {
                        View inflate = View.inflate(getLifecycleActivity(), R.layout.item_heart_grade, null);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2px(getLifecycleActivity(), 50), DisplayUtil.dp2px(getLifecycleActivity(), 26));
                        params.leftMargin = DisplayUtil.dp2px(getLifecycleActivity(), 10);
                        inflate.setLayoutParams(params);
                        TextView tv_name = inflate.findViewById(R.id.tv);
                        tv_name.setText(gradeList.get(i).getName());
                        if (i == 0) {
                            tv_name.setSelected(true);
                            tv_name.setTextColor(Color.WHITE);
                        } else {
                            tv_name.setSelected(false);
                            tv_name.setTextColor(Color.parseColor("#333333"));
                        }
                        textViewList.add(tv_name);
                        llRightGrade.addView(inflate);
                        // Assigned on every iteration, so after a rebuild with at least one grade
                        // the first tab is the selected one.
                        gradeSelectIndex = 0;
                    }

                    // The first grade's totals row is appended before it is shown, so its list
                    // already ends with 合计 when tab 0 or a sort handler reads it.
                    if (gradeList.size() > 0) {
                        int num = 0;
                        int zhengchang_num = 0;
                        int yichang_num = 0;
                        for (GradeBean.DataBean item : gradeList.get(0).getDataBeanList()) {
                            num += item.getNum();
                            zhengchang_num += item.getZhengchang_num();
                            yichang_num += item.getYichang_num();
                        }
                        GradeBean.DataBean item2 = new GradeBean.DataBean();
                        item2.setName("合计");
                        item2.setNum(num);
                        item2.setZhengchang_num(zhengchang_num);
                        item2.setYichang_num(yichang_num);
                        gradeList.get(0).getDataBeanList().add(item2);
                        classAdapter.setDataList(gradeList.get(0).getDataBeanList());
                    } else {
                        GradeBean bean = new GradeBean();
                        GradeBean.DataBean item2 = new GradeBean.DataBean();
                        item2.setName("合计");
                        item2.setNum(0);
                        item2.setZhengchang_num(0);
                        item2.setYichang_num(0);
                        bean.getDataBeanList().add(item2);
                        classAdapter.setDataList(bean.getDataBeanList());
                    }


                    for (int i = 0; i < textViewList.size(); i++) {
                        // finalI captures the loop index for this tab's listener.
                        int finalI = i;
                        textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A click records the tab index, moves the highlight, and shows
                                // that grade's classes.
                                gradeSelectIndex = finalI;
                                for (TextView item : textViewList) {
                                    item.setSelected(false);
                                    item.setTextColor(Color.parseColor("#333333"));
                                }
                                textViewList.get(finalI).setSelected(true);
                                textViewList.get(finalI).setTextColor(Color.WHITE);
                                // Looks for a 合计 row anywhere in the grade's list and appends one
                                // only if none exists, so revisiting a tab does not add a second
                                // totals row.
                                boolean isExit = false;
                                for (GradeBean.DataBean child : gradeList.get(finalI).getDataBeanList()) {
                                    if (child.getName().equals("合计")) {
                                        isExit = true;
                                    }
                                }
                                if (!isExit) {
                                    int num = 0;
                                    int zhengchang_num = 0;
                                    int yichang_num = 0;
                                    for (GradeBean.DataBean item : gradeList.get(finalI).getDataBeanList()) {
                                        num += item.getNum();
                                        zhengchang_num += item.getZhengchang_num();
                                        yichang_num += item.getYichang_num();
                                    }
                                    GradeBean.DataBean item2 = new GradeBean.DataBean();
                                    item2.setName("合计");
                                    item2.setNum(num);
                                    item2.setZhengchang_num(zhengchang_num);
                                    item2.setYichang_num(yichang_num);
                                    gradeList.get(finalI).getDataBeanList().add(item2);
                                }
                                classAdapter.setDataList(gradeList.get(finalI).getDataBeanList());
                            }
                        });
                    }

                    // The reason list is refreshed from this response only when room status data
                    // and factor analysis are present.
                    if (fileDataBean.getFactor_analysis() != null) {
                        yinzifenlei_list = fileDataBean.getFactor_analysis().getYinzifenlei_list();
                        adapter.setDataList(yinzifenlei_list);
                    }
                }
            }

        } else {
            // Shows the server's message for a non-zero code, and all views keep their previous
            // content.
            showToast(result.msg);
        }
    }

    /**
     * Handles the questionnaire picked in the dialog. It redraws the factor chart and legend the
     * same way the file response does, and it replaces the reason list even when the factor list
     * is empty. When code is 0, result.getData() must be non-null.
     */
    @Override
    public void getSchoolHeartFileReasonCallBack(SchoolHeartFileReasonResponse result) {
        hideProgress();
        if (result.code == 0) {

            List<YinzizhengtiListBean> factor_list = result.getData().getYinzizhengti_list();
            if (factor_list != null && factor_list.size() > 0) {
//                填充数据
                //重新赋值
                ArrayList<ColorLabBean> list = new ArrayList<>();
                List<HealthRoomHorizontalBarBean> barChartDatas = new ArrayList<>();
                // As in the file response, only the first factor group is drawn.
                List<YinzizhengtiListBean.ListBeanXXXX> factor_list_inner_list_list = factor_list.get(0).getList();
                for (YinzizhengtiListBean.ListBeanXXXX item : factor_list_inner_list_list) {
                    //先进行数据装饰
                    HealthRoomHorizontalBarBean barchartBean = new HealthRoomHorizontalBarBean();
                    barchartBean.color = Color.parseColor("#72DDB2");
                    barchartBean.status = item.getName();
                    //注意！！  item.getList() 可能为空
                    if (item.getList() != null && item.getList().size() > 0) {
                        // Parses the first child's total_num string as the factor bar's length.
                        barchartBean.num = Integer.parseInt(item.getList().get(0).getTotal_num());
                    }

                    List<HealthRoomHorizontalBarBean> childlist = new ArrayList<>();
                    if (item.getList() != null)
                    for (YinzizhengtiListBean.ListBeanXXXX.ListBeanXXX item_inner_inner_inner : item.getList()) {
                        //处理数据
                        HealthRoomHorizontalBarBean barchartBean_inner = new HealthRoomHorizontalBarBean();
                        barchartBean_inner.num = item_inner_inner_inner.getNum();
                        barchartBean_inner.color = Color.parseColor(item_inner_inner_inner.getColor());
                        barchartBean_inner.status = item_inner_inner_inner.getName();
                        childlist.add(barchartBean_inner);

                        // Legend entries stay unique by name here as well, with the first colour
                        // seen for a name kept.
                        boolean isExit = false;
                        for (ColorLabBean colorLabBean : list) {
                            if (colorLabBean.getLab().equals(item_inner_inner_inner.getName())
                            ) {
                                isExit = true;
                            }
                        }
                        if (!isExit) {
//                                        添加颜色数据
                            ColorLabBean labBean = new ColorLabBean();
                            labBean.setColor(item_inner_inner_inner.getColor());
                            labBean.setLab(item_inner_inner_inner.getName());
                            list.add(labBean);
                        }

                    }
                    //最后进行赋值
                    barchartBean.childBeanList = childlist;
                    barChartDatas.add(barchartBean);
                }
                three_bar_chart.setData(barChartDatas);
                // Clears the previous questionnaire's legend before adding the new entries.
                llThreeLab.removeAllViews();
                for (ColorLabBean item : list) {
                    View inflate = View.inflate(getContext(), R.layout.color_lab, null);
                    TextView tv = inflate.findViewById(R.id.tv);
                    CircleView2 circleView = inflate.findViewById(R.id.circleView);
                    tv.setText(item.getLab());
                    circleView.setColor(Color.parseColor(item.getColor()));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = 10;
                    inflate.setLayoutParams(layoutParams);
                    llThreeLab.addView(inflate);
                }
            }
            // Unlike the file response, this replaces the reason list without needing room status
            // or factor data to be present.
            yinzifenlei_list = result.getData().getYinzifenlei_list();
            adapter.setDataList(yinzifenlei_list);
        } else {
            showToast(result.msg);
        }
    }

    /**
     * 获取学生心理档案——前台档案数据
     *
     * @param errorMessage 请求错误信息
     */
    @Override
    public void getSchoolHeartFileFail(String errorMessage) {
        // Hides progress and shows the message passed in by the caller.
        hideProgress();
        showErrorToast(errorMessage);
    }

    /**
     * 获取学生心理档案——前台档案数据
     *
     * @param errorMessage 请求错误信息
     */
    @Override
    public void getSchoolHeartFileResultFail(String errorMessage) {
        // Hides progress and shows a fixed network message; errorMessage is not displayed.
        hideProgress();
        showErrorToast("网络异常");
    }

}
