/*
 * Shows a student's archived scores for one test type as a list of grade or semester rows, each
 * with a level bar (A to D) and a second summary list. Arguments from newInstance are read in
 * initData. After the first layout pass, initChart measures the chart area and builds the row
 * beans for every school stage up to the current grade. It then copies totals and record counts
 * onto the beans and hands the score list to getArchivesCallBack, which picks each row's level and
 * bar width and fills both adapters with the current stage. The stage picker and the Otto
 * grade-click event then reuse the same beans without rebuilding them.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.lorlaro.healtht.common.views.MyScrollView;
import com.lorlaro.healtht.common.views.SelectPopupWindow1;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.event.ItemClickGradeEvent;
import com.lorlaro.healtht.modules.main.adapter.ScoreStatistic2Adapter;
import com.lorlaro.healtht.modules.main.adapter.ScoreStatisticAdapter;
import com.lorlaro.healtht.modules.main.bean.ScoreStatisticsBean;
import com.lorlaro.healtht.modules.main.vo.StudentArchivesScoreResponse;
import com.lorlaro.healtht.modules.main.widget.AcademicRecordsDetailActivity2;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both adapters always receive the same ScoreStatisticsBean objects. Each row in the first list
 * therefore has a matching row in the second list.
 */
public class AcademicRecordsFragment extends BaseFragment {
    public static final String A = "A" ;

    /**
     * Numeric grade (1 to 6 primary, 7 to 9 junior, 10 to 12 senior, 13 and up vocational) that
     * decides which stages and rows initChart creates.
     */
    private int curGrade ;
    /**
     * Stage name shown in tv_study_stage and compared against the stage labels to choose the first
     * subset of rows to show.
     */
    private String curGrades ;

    /**
     * Test type passed to both adapters and matched against ItemClickGradeEvent.type, so each
     * instance only answers clicks for its own type.
     */
    private int recordType;
    @BindView(R.id.recyclerView) MyEasyRecycleView recyclerView;
    @BindView(R.id.recyclerView2) MyEasyRecycleView recyclerView2;
    ScoreStatisticAdapter adapter;
    ScoreStatistic2Adapter adapter2;

    @BindView(R.id.tv_study_stage)
    TextView tv_study_stage;

    @BindView(R.id.main)
    MyScrollView parent;
    @BindView(R.id.ll_show_pop)
    LinearLayout ll_show_pop;

    @BindView(R.id.rl_max)
    RelativeLayout rl_max;

    @BindView(R.id.text_a)
    TextView text_a;
    @BindView(R.id.text_b)
    TextView text_b;
    @BindView(R.id.text_c)
    TextView text_c;
    @BindView(R.id.text_d)
    TextView text_d;

    @BindView(R.id.v_1)
    View v_1;
    @BindView(R.id.v_2)
    View v_2;
    @BindView(R.id.v_3)
    View v_3;
    @BindView(R.id.v_4)
    View v_4;

    /**
     * Usable chart width in pixels, set once in initChart; label positions and every bar width are
     * fractions of it.
     */
    int max_width;
    /**
     * Per-grade score entries with grade_conf level ranges and detail data; getArchivesCallBack
     * pads their grade_conf lists in place.
     */
    List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean> response;

    /**
     * Per-grade totals and record counts, copied onto the row beans in initChart.
     */
    List<StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean> response2;
    /**
     * 0 means one row per school year and matching by grade alone; any other value means two rows
     * per year, matched by grade and semester.
     */
    private int semeIndex;

    /**
     * The two lists travel through the argument Bundle as Serializable, so the lists passed in
     * must implement Serializable for the cast to succeed.
     */
    public static AcademicRecordsFragment newInstance(int testType, int semeIndex,
                                                      String curGrades,
                                                      List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean> scoreList,
                                                      List<StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean> scoreRecordList,
                                                      int curGrade) {
        Bundle bundle=new Bundle();
        bundle.putInt("testType",testType);
        bundle.putInt("semeIndex",semeIndex);
        bundle.putInt("curGrade",curGrade);
        bundle.putString("curGrades",curGrades);
        bundle.putSerializable("response",(Serializable) scoreList);
        bundle.putSerializable("response2",(Serializable) scoreRecordList);

        AcademicRecordsFragment fragment=new AcademicRecordsFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Created here rather than in initChart because initChart only appends stage labels to it.
        grades = new ArrayList<>();

        Bundle bundle = getArguments();
        recordType=bundle.getInt("testType");
        // Falls back to 0 (per-year rows) when the argument is absent.
        semeIndex=bundle.getInt("semeIndex",0);
        curGrade=bundle.getInt("curGrade");
        curGrades=bundle.getString("curGrades");
        response=(List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean>)bundle.getSerializable("response");
        response2=(List<StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean>)bundle.getSerializable("response2");

    }

    @Override
    public void initView() {
        //计算恰当的控件宽度:首先等待rl_max加载完成才有宽度
        ViewTreeObserver viewTreeObserver = rl_max.getViewTreeObserver();
        // rl_max has no width until it is laid out, and initChart divides that width into
        // quarters, so the chart is built from this callback.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps initChart to a single run. Otherwise every
                // later layout pass would append a second copy of all rows to statisticsBeanList
                // and grades.
                rl_max.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                initChart();
            }
        });
    }
    @Override
    public void initEvent() {
        ll_show_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectedNumber();
            }
        });
    }

    private void initChart(){
        // For example, a 700 px wide rl_max on a 2.0 density screen gives max_width = 700 - 40 =
        // 660.
        max_width=rl_max.getWidth()-DisplayUtil.dp2px(getContext(),20.0F);

        //计算text_a 到text_b的宽度
        RelativeLayout.LayoutParams llp=(RelativeLayout.LayoutParams)text_d.getLayoutParams();
        // text_d's width is used to centre all four labels, which assumes the labels are about the
        // same width. With max_width 660 and twidth 30, text_c's margin is 330 - 15 = 315.
        int twidth=text_d.getWidth();
        llp.leftMargin=(int)((max_width*0.25)-(twidth/2d));
        llp=(RelativeLayout.LayoutParams)text_c.getLayoutParams();
        llp.leftMargin=(int)((max_width*0.5)-(twidth/2d));
        llp=(RelativeLayout.LayoutParams)text_b.getLayoutParams();
        llp.leftMargin=(int)((max_width*0.75)-(twidth/2d));
        llp=(RelativeLayout.LayoutParams)text_a.getLayoutParams();
        llp.leftMargin=(int)((max_width)-(twidth/2d));

        // Divider lines sit exactly at 25, 50, 75 and 100 percent of max_width. These are the same
        // points where D, C, B and A bars end in setProgress.
        RelativeLayout.LayoutParams vone=(RelativeLayout.LayoutParams)v_1.getLayoutParams();
        vone.leftMargin=(int)(max_width*0.25);
        RelativeLayout.LayoutParams vtow=(RelativeLayout.LayoutParams)v_2.getLayoutParams();
        vtow.leftMargin=(int)(max_width*0.5);
        RelativeLayout.LayoutParams vthree=(RelativeLayout.LayoutParams)v_3.getLayoutParams();
        vthree.leftMargin=(int)(max_width*0.75);
        RelativeLayout.LayoutParams vfour=(RelativeLayout.LayoutParams)v_4.getLayoutParams();
        vfour.leftMargin=max_width;

        // The margins above were changed on existing LayoutParams objects, so a new layout pass is
        // requested to apply them.
        text_a.invalidate();
        text_a.requestLayout();

        // The adapter is given max_width so the bars it draws use the same scale as the labels and
        // dividers.
        adapter = new ScoreStatisticAdapter(getContext(),max_width,recordType);
        recyclerView.setLayoutManager(new NoScroolLinearManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        adapter2 = new ScoreStatistic2Adapter(getContext(),recordType);
        recyclerView2.setLayoutManager(new NoScroolLinearManager(getContext()));
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        recyclerView2.setAdapter(adapter2);

        // Stages are appended cumulatively, in school order. The subList offsets in
        // getArchivesCallBack and in the picker depend on exactly this order and these counts.
        int study_stage=curGrade;

        tv_study_stage.setText(curGrades);
        grades.add("全部");
        // Primary adds 6 per-year rows or 12 per-semester rows (semester 1 then 2), and always
        // occupies indexes 0 to 5 or 0 to 11.
        if(study_stage>=1) {
            grades.add("小学");
            if(semeIndex==0){
                statisticsBeanList.add(new ScoreStatisticsBean("一年级", "",   1, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("二年级", "",   2, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("三年级", "",   3, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("四年级", "",   4, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("五年级", "",   5, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("六年级", "",   6, 0, 0));
            }else{
                statisticsBeanList.add(new ScoreStatisticsBean("一年级上学期", "",1,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("一年级下学期", "",1,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("二年级上学期", "",2,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("二年级下学期", "",2,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("三年级上学期", "",3,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("三年级下学期", "",3,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("四年级上学期", "",4,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("四年级下学期", "",4,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("五年级上学期", "",5,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("五年级下学期", "",5,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("六年级上学期", "",6,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("六年级下学期", "",6,2,0));
            }

        }
        // Junior follows primary at indexes 6 to 8, or 12 to 17 in semester mode.
        if(study_stage>=7) {
            grades.add("初中");
            if(semeIndex==0){
                statisticsBeanList.add(new ScoreStatisticsBean("七年级", "",   7, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("八年级", "",   8, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("九年级", "",   9, 0, 0));
            }else{
                statisticsBeanList.add(new ScoreStatisticsBean("七年级上学期", "", 7,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("七年级下学期", "", 7,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("八年级上学期", "", 8,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("八年级下学期", "", 8,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("九年级上学期", "", 9,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("九年级下学期", "", 9,2,0));
            }

        }
        // The upper bound keeps senior rows out when curGrade is 13 or more. Vocational rows then
        // take the same offsets (9 to 11 or 18 to 23) that senior rows would have had.
        if(study_stage>=10 && study_stage <13){//高中
            grades.add("高中");
            if(semeIndex==0){
                statisticsBeanList.add(new ScoreStatisticsBean("高一", "",     10, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("高二", "",     11, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("高三", "",     12, 0, 0));
            }else{
                statisticsBeanList.add(new ScoreStatisticsBean("高一上学期", "",10,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("高一下学期", "",10,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("高二上学期", "",11,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("高二下学期", "",11,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("高三上学期", "",12,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("高三下学期", "",12,2,0));
            }

        }
        // When this branch runs, "中职" becomes stageDatas[3], the slot that "高中" holds for senior
        // students.
        if(study_stage>=13 ){
            grades.add("中职" );
            if(semeIndex==0){
                statisticsBeanList.add(new ScoreStatisticsBean("专一", "",    13, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("专二", "",    14, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("专三", "",    15, 0, 0));
            }else{
                statisticsBeanList.add(new ScoreStatisticsBean("专一上学期", "",13,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("专一下学期", "",13,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("专二上学期", "",14,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("专二下学期", "",14,2,0));
                statisticsBeanList.add(new ScoreStatisticsBean("专三上学期", "",15,1,0));
                statisticsBeanList.add(new ScoreStatisticsBean("专三下学期", "",15,2,0));
            }

        }


        // Each bean scans every record, so a later record with the same grade, or the same grade
        // and semester, overwrites values from an earlier one. Records that match no bean are
        // ignored.
        for(ScoreStatisticsBean bean:statisticsBeanList){
            for(StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean cb :response2){
                if(semeIndex==0){
                    if (bean.gradeIndex == cb.getGrade()){
                        // An empty total string leaves my_score as the constructor set it instead
                        // of parsing it.
                        if(!StringUtils.isEmpty(cb.getMy_total_score())){
                            bean.my_score= StringUtils.parseInt(cb.getMy_total_score());
                        }
                        if(!StringUtils.isEmpty(cb.getFull_score())){
                            bean.totle_score= StringUtils.parseInt(cb.getFull_score());
                        }
                        // The record count is copied on every match, even when both score strings
                        // are empty.
                        bean.recode_num=cb.getRecord_count();
                    }
                }else{

                    if( bean.gradeIndex == cb.getGrade() && bean.semeIndex==cb.getSemester()){
                        if(!StringUtils.isEmpty(cb.getMy_total_score())){
                            bean.my_score= StringUtils.parseInt(cb.getMy_total_score());
                        }
                        if(!StringUtils.isEmpty(cb.getFull_score())){
                            bean.totle_score= StringUtils.parseInt(cb.getFull_score());
                        }
                        bean.recode_num=cb.getRecord_count();
                    }
                }

            }
        }

        // The picker needs a String array, so the finished stage labels are copied here. Example:
        // curGrade 8 gives 全部, 小学, 初中.
        stageDatas=new String[grades.size()];

        grades.toArray(stageDatas);

        // Runs only after every bean exists, because getArchivesCallBack sets levels on
        // statisticsBeanList and slices it by fixed offsets.
        getArchivesCallBack(response);
    }

    /**
     * Row beans in stage order, built once by initChart and shared by both adapters, the picker
     * and getArchivesCallBack.
     */
    List<ScoreStatisticsBean> statisticsBeanList=new ArrayList<>();
    /**
     * 卡片式 档案成绩列表
     */
    public void getArchivesCallBack(List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean> response) {

        // Pads each grade_conf list to four entries so setProgress can read indexes 0 to 3. A list
        // of 2 gets two empty entries; a list longer than 4 gives a negative count and is left as
        // is.
        for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean cb: response){
            List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.GradeConfBean> list=cb.getGrade_conf();
            int size=4-list.size();
            for(int i=0;i<size;i++){
                list.add(new StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.GradeConfBean());
            }
        }

        // Matches score entries to beans by grade alone or by grade and semester, with the same
        // rule initChart used for response2.
        for (ScoreStatisticsBean bean:statisticsBeanList){

            for(StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean cb: response){
                List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.GradeConfBean> list=cb.getGrade_conf();

                if(semeIndex==0){
                    if (bean.gradeIndex == cb.getGrade()){
                        setProgress(bean, cb, list);
                    }
                }else{
                    if( bean.gradeIndex == cb.getGrade() && bean.semeIndex==cb.getSemester()){
                        setProgress(bean, cb, list);
                    }
                }

            }
        }

        // Chooses the rows for the initial stage and records its picker index. A stage name not
        // listed here leaves both adapters unfilled.
        if("全部".equals(curGrades)){
            selectedStageIndex=0;
            adapter.clear();
            adapter.addAll(statisticsBeanList);
            adapter2.clear();
            adapter2.addAll(statisticsBeanList);
        }else if("小学".equals(curGrades)){

            selectedStageIndex=1;

            if(semeIndex==0){
                adapter.clear();
                // In per-year mode primary is the first 6 beans; in semester mode it is the first
                // 12.
                adapter.addAll(statisticsBeanList.subList(0,0+6));
                adapter2.clear();
                adapter2.addAll(statisticsBeanList.subList(0,0+6));
            }else{
                adapter.clear();
                adapter.addAll(statisticsBeanList.subList(0,0+12));
                adapter2.clear();
                adapter2.addAll(statisticsBeanList.subList(0,0+12));
            }
        }else if("初中".equals(curGrades)){

            selectedStageIndex=2;

            if(semeIndex==0){
                adapter.clear();
                // Junior starts after primary: offset 6 with 3 rows, or offset 12 with 6 rows in
                // semester mode.
                adapter.addAll(statisticsBeanList.subList(6,6+3));
                adapter2.clear();
                adapter2.addAll(statisticsBeanList.subList(6,6+3));
            }else{
                adapter.clear();
                adapter.addAll(statisticsBeanList.subList(12,12+6));
                adapter2.clear();
                adapter2.addAll(statisticsBeanList.subList(12,12+6));
            }

        }else if("高中".equals(curGrades)){

            selectedStageIndex=3;

            if(semeIndex==0){
                adapter.clear();
                adapter.addAll(statisticsBeanList.subList(9,9+3));
                adapter2.clear();
                adapter2.addAll(statisticsBeanList.subList(9,9+3));
            }else{
                adapter.clear();
                adapter.addAll(statisticsBeanList.subList(18,18+6));
                adapter2.clear();
                adapter2.addAll(statisticsBeanList.subList(18,18+6));
            }


        }else if("中职".equals(curGrades)){

            // Shares index 3 and the senior offsets because initChart never adds both stages, so
            // the vocational rows occupy the senior slots.
            selectedStageIndex=3;

            if(semeIndex==0){
                adapter.clear();
                adapter.addAll(statisticsBeanList.subList(9,9+3));
                adapter2.clear();
                adapter2.addAll(statisticsBeanList.subList(9,9+3));
            }else{
                adapter.clear();
                adapter.addAll(statisticsBeanList.subList(18,18+6));
                adapter2.clear();
                adapter2.addAll(statisticsBeanList.subList(18,18+6));
            }


        }

    }

    /**
     * Finds which grade_conf range contains the entry's total and sets the bean's level letter and
     * bar width. grade_conf index 0 is A and index 3 is D.
     */
    private void setProgress(ScoreStatisticsBean bean, StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean cb, List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.GradeConfBean> list) {
        int score=cb.getMy_total_score();

        // minr walks the ranges from index 3 (D) down to 0 (A). Because of this order, if ranges
        // overlap, the last match is the higher level and it wins.
        for(int i=0;i<4;i++){

            int minr=3-i;
            int min= StringUtils.parseInt(list.get(minr).getMin());
            int max= StringUtils.parseInt(list.get(minr).getMax());

            // Both bounds are inclusive. If no range matches, the bean keeps whatever level and
            // width it already had.
            if( score>=min && score<= max ){
                // The bar length is the level's quarter mark. With max_width 660, a score inside
                // grade_conf[1] gives i = 2, a width of 660 * 0.25 * 3 = 495 and level B.
                bean.progress_width=(int)(max_width*0.25*(i+1));

                switch (minr){
                    case 0:
                        bean.score_level="A";
                        break;
                    case 1:
                        bean.score_level="B";
                        break;
                    case 2:
                        bean.score_level="C";
                        break;
                    case 3:
                        bean.score_level="D";
                        break;
                }
            }
        }
    }

    /**
     * Index into stageDatas of the stage on screen; used as the picker's starting position.
     */
    private int selectedStageIndex = 0;
    private String[] stageDatas;


    SelectPopupWindow1 selectStagePopupWindow;

    /**
     * Builds a new picker on every click, with the stage labels as a single wheel. Confirming
     * applies the same subset rules as getArchivesCallBack to the existing beans.
     */
    private void showSelectedNumber() {
        selectStagePopupWindow = new SelectPopupWindow1(mActivity);

        // Guards against a -1 index so the wheel always starts on a real entry.
        selectStagePopupWindow.addWheelView("", stageDatas, new int[]{selectedStageIndex == -1 ? 0 : selectedStageIndex});
        selectStagePopupWindow.setType("选择阶段");

        selectStagePopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectStagePopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();

                // The wheel was added under the key "", so its chosen position is read back under
                // the same key.
                selectedStageIndex = selectStagePopupWindow.getValues().get("");
                tv_study_stage.setText(stageDatas[selectedStageIndex]);
                // The label text, not the index, picks the offsets, so "中职" and "高中" both map to
                // the slice that follows junior.
                if("全部".equals(stageDatas[selectedStageIndex])){
                    adapter.clear();
                    adapter.addAll(statisticsBeanList);

                    adapter2.clear();
                    adapter2.addAll(statisticsBeanList);
                }else if("小学".equals(stageDatas[selectedStageIndex])){

                    if(semeIndex==0){
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(0,0+6));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(0,0+6));
                    }else{
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(0,0+12));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(0,0+12));
                    }
                }else if("初中".equals(stageDatas[selectedStageIndex])){
                    if(semeIndex==0){
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(6,6+3));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(6,6+3));
                    }else{
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(12,12+6));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(12,12+6));
                    }
                }else if("高中".equals(stageDatas[selectedStageIndex])){
                    if(semeIndex==0){
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(9,9+3));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(9,9+3));
                    }else{
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(18,18+6));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(18,18+6));
                    }

                }else if("中职".equals(stageDatas[selectedStageIndex])){
                    if(semeIndex==0){
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(9,9+3));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(9,9+3));
                    }else{
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(18,18+6));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(18,18+6));
                    }

                }

            }
        });

        // Cancel only closes the picker; the selection and both lists stay as they were.
        selectStagePopupWindow.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
            }
        });

        // Runs on any dismissal, whether by OK, Cancel or touching outside the picker, so the
        // window always returns to full opacity.
        selectStagePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override

            public void onDismiss() {

                // popupWindow隐藏时恢复屏幕正常透明度
                setBackgroundAlpha(1.0f);

            }

        });

    }
    /**
     * Stage labels in picker order; always begins with "全部" followed by the stages up to curGrade.
     */
    private ArrayList<String> grades ;

    /**
     * Opens the detail screen for the first score entry that matches the clicked grade, and
     * semester too when semeIndex is not 0.
     */
    @Subscribe
    public void subscribeItemClick(ItemClickGradeEvent clickGradeEvent) {

        // Events from another test type are dropped here, which keeps other instances of this
        // fragment from handling them.
        if(clickGradeEvent.type!=recordType){
            return;
        }

        boolean recordFound=false;

        for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean cb: response) {

            if( semeIndex==0) {
                if (cb.getGrade() != clickGradeEvent.grade){
                    continue;
                }
            }else{
                // The empty branch falls through to open the detail screen; everything else skips
                // to the next entry.
                if (cb.getGrade() == clickGradeEvent.grade && cb.getSemester()==clickGradeEvent.seme){}
                else continue;
            }

            // Totals are sent as strings, and gradeS comes from the event to label the detail
            // screen.
            Intent intent=new Intent(getContext() ,AcademicRecordsDetailActivity2.class);
            intent.putExtra("data",(Serializable)cb.getDetail());
            intent.putExtra("mMytotal",cb.getMy_total_score()+"");
            intent.putExtra("mSemetotal",cb.getFull_score()+"");
            intent.putExtra("gradeS",clickGradeEvent.gradeS);

            startActivity(intent);

            recordFound=true;
            break;
        }

        // No matching score entry means the grade has not been scored, so the user gets a toast
        // instead of a screen.
        if(!recordFound){
            showToast("暂无评分，请到PC老师端评分信息");
        }
    }


    /**
     * Sets the host window's overall alpha; 1.0 is fully opaque.
     */
    public void setBackgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // FLAG_DIM_BEHIND is added on every call along with the new alpha.
        getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getBaseActivity().getWindow().setAttributes(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_academic_records;
    }

}
