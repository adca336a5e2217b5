/*
 * Shows a school warning-analysis screen for either BMI (warning_type 1) or vision (warning_type
 * 2), chosen by an int in the intent's "bundle" extra. initData asks GetWarningAnalysisPresent for
 * the matching report, and the presenter answers through the GetWarningAnalysisView callbacks.
 * Both success callbacks pass the response to setView, which fills the per-stage warning cards,
 * the degree ViewPager, the grade, sex and age bar charts, the radar chart and the dimension list.
 * setView also refills the shared lists degreeListBeanList, numDataList and mChannelsList, which
 * the pager setup and the warning-level dialog then read. initView binds adapter and numDataList,
 * which initData creates, so initData has to run before initView.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.modules.main.adapter.JinshiWeiduAdapter;
import com.lorlaro.healtht.modules.main.adapter.JinshiYujingAdapter;
import com.lorlaro.healtht.modules.main.bean.StudyWarningBean;
import com.lorlaro.healtht.modules.main.bean.WarningLevelGradeBean;
import com.lorlaro.healtht.modules.main.fragment.DegreeFragment;
import com.lorlaro.healtht.modules.main.fragment.WarningLevelFragmentDialog;
import com.lorlaro.healtht.modules.main.presenter.GetWarningAnalysisPresent;
import com.lorlaro.healtht.modules.main.view.GetWarningAnalysisView;
import com.lorlaro.healtht.modules.main.vo.BmiSchoolPreventWarningAnalysisResponse;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class WarningAnalysisActivity extends BaseActivity implements GetWarningAnalysisView{
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced by a new instance each time setupViewPager runs.
     */
    private BaseViewPagerFragmentAdapter mAdapter;
    @BindView(R.id.indicator)
    BzaiCircleView indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * One degree entry per education stage that has data, in is_edu_arr order. setView clears and
     * refills it, and setupViewPager turns each entry into one page.
     */
    List<BmiSchoolPreventWarningAnalysisResponse.DataBeanX.DegreeListBean> degreeListBeanList;
    /**
     * 1 selects BMI and 2 selects vision. The default is overwritten in initData, and any other
     * value requests nothing and leaves the section titles unchanged.
     */
    int warning_type = 1;

    /**
     * Pairs each stage that produced a warning card with its level list. It stays null until a
     * response with is_edu_arr arrives and is recreated on each such response.
     */
    List<WarningLevelGradeBean> mChannelsList;

    @BindView(R.id.tv_warn_level)
    TextView tv_warn_level;

    //BMI 年级
    @BindView(R.id.bmi_grade_bar)
    GradeBMIBarChart bmi_grade_bar;
    //BMI 性别
    @BindView(R.id.bmi_sex_bar)
    BMISexBarChart bmi_sex_bar;
    //BMI 年龄
    @BindView(R.id.bmi_age_bar)
    BMIAgeBarChart bmi_age_bar;
    //BMI 问题分析能力雷达图
    @BindView(R.id.av_test)
    AbilityView av_test;

    //程度分析
    @BindView(R.id.tv_degree)
    TextView tv_degree;
    //群体画像
    @BindView(R.id.tv_huaxiang)
    TextView tv_huaxiang;
    //问题分析
    @BindView(R.id.tv_leida_feixi)
    TextView tv_leida_feixi;
    //综合概况、近视维度
    @BindView(R.id.tv_jswd_title)
    TextView tv_jswd_title;

    @BindView(R.id.rv_jswd_list)
    RecyclerView rv_jswd_list;
    @BindView(R.id.ll_jswd)
    LinearLayout ll_jswd;
    /**
     * Shows the dimension items held in numDataList, built in initView around the list created in
     * initData.
     */
    JinshiWeiduAdapter jinshiWeiduAdapter;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_jinshiyujing);
    }

    @Override
    protected void initData() {
        super.initData();
        degreeListBeanList = new ArrayList<>();
        // A missing "bundle" extra makes getBundleExtra return null, and this line then throws
        // NullPointerException.
        warning_type = getIntent().getBundleExtra("bundle").getInt("warning_type");
        // Created here rather than in setView because initView passes this same list into
        // JinshiWeiduAdapter.
        numDataList = new ArrayList<>();

        //预警统计列表
        adapter = new JinshiYujingAdapter(this);
        // The progress indicator stays up until one of the four presenter callbacks hides it.
        showGifProgress();

        // Only types 1 and 2 send a request, and each type has its own success and error
        // callbacks.
        if (warning_type == 1){
            present.getBMIWarning();
        }else if (warning_type == 2){
            present.getVisionWarning();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The per-stage warning cards scroll sideways, which needs the orientation set before the
        // manager is attached.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        rv_jswd_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // activity is the host reference from BaseActivity, and numDataList must already exist
        // here.
        jinshiWeiduAdapter = new JinshiWeiduAdapter(numDataList, activity);
        rv_jswd_list.setAdapter(jinshiWeiduAdapter);



    }

    /**
     * 近视程度
     */
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is not used, so the pages are attached to the activity's
        // fragment manager.
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // One DegreeFragment per collected degree entry, in list order, each told the warning type
        // so it can pick BMI or vision fields.
        for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.DegreeListBean bean : degreeListBeanList) {
            mAdapter.addFragment(DegreeFragment.newInstance(bean, warning_type), "");
        }
        viewPager.setAdapter(mAdapter);
        // Keeps up to five pages on each side alive, so typical stage counts never recreate their
        // fragments while swiping.
        viewPager.setOffscreenPageLimit(5);
        // The indicator is bound after the adapter is set so it can read the page count.
        indicator.setViewPager(viewPager);
    }

    @Override
    protected void initEvent() {
    }

    JinshiYujingAdapter adapter;

    GetWarningAnalysisPresent present;

    @Override
    public void initPresenter() {
        // Must exist before initData runs, since initData calls present immediately.
        present = new GetWarningAnalysisPresent(this);
    }

    /**
     * Filled from num_data (sorted) for BMI, or replaced by new_num_data for vision.
     */
    List<BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NumDataBean> numDataList;
    @Override
    public void getBMIWarningAnalysisCallBack(BmiSchoolPreventWarningAnalysisResponse response) {
        hideGifProgress();
        // A code of 0 means success, and any other code only shows the server message without
        // touching the screen.
        if (response.code == 0){
            setView(response);
        }else {
            showToast(response.msg);
        }
    }

    /**
     * Builds every section from one response. Stages are walked in is_edu_arr order, and each
     * stage with data is matched by integer edu_stage against level_list and degree_list. The
     * charts are then filled from nianji, sex_data, nianling and leida_data, each only when
     * present. Titles depend on warning_type alone, and the empty state depends only on whether
     * any warning card was built.
     */
    private void setView(BmiSchoolPreventWarningAnalysisResponse response) {
        List<StudyWarningBean> list = new ArrayList<>();
        if (response.getData() != null){
            if (response.getData().getIs_edu_arr() != null){
                degreeListBeanList.clear();
                // A fresh list on each response, so the dialog's channel list never mixes results
                // from two loads.
                mChannelsList = new ArrayList<>();
                for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.IsEduArrBean item:response.getData().getIs_edu_arr()) {
                    StudyWarningBean bean = new StudyWarningBean();
                    // Stages whose is_data is not 1 get no card, no dialog channel and no degree
                    // page.
                    if (item.getIs_data() == 1){
                        // Both sides of each stage match go through StringUtils.parseInt, so stage
                        // values are compared as integers rather than strings.
                        int edu_stage = StringUtils.parseInt(item.getEdu_stage());
                        if (response.getData().getLevel_list() != null){
                            // first level entry of this stage that carries data
                            for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.LevelListBean levelListBean:response.getData().getLevel_list()) {
                                // Only the first matching entry with non-null data is used, and
                                // the break below limits each stage to at most one card. A stage
                                // with no such entry gets no card but can still get a degree page.
                                if (StringUtils.parseInt(levelListBean.getEdu_stage()) == edu_stage && levelListBean.getData() != null){
                                    bean.study_level = item.getEdu_stage();
                                    bean.study_level_name = item.getName();
                                    bean.sort = levelListBean.getData().getSort();
                                    bean.diff_rate = levelListBean.getData().getDiff_rate();
                                    // The headline count comes from feipang_num for BMI and from
                                    // jinshi_num for vision, both stored in the same bean field.
                                    if (warning_type == 1){
                                        bean.feipang_num = levelListBean.getData().getFeipang_num();
                                    }else{
                                        bean.feipang_num = levelListBean.getData().getJinshi_num();
                                    }
                                    bean.rate = levelListBean.getData().getRate();
                                    bean.type = warning_type;

                                    if (levelListBean.getList() != null){
                                        for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.LevelListBean.ListBean listBean:levelListBean.getList()){
                                            // The level name is the list entry whose sort equals
                                            // the data's sort. For example, sort "2" picks the
                                            // entry with sort 2, and sort_name stays unset if none
                                            // matches.
                                            if (StringUtils.parseInt(listBean.getSort()) == StringUtils.parseInt(bean.sort)){
                                                bean.sort_name = listBean.getName();
                                                break;
                                            }
                                        }
                                    }

                                    list.add(bean);
                                    // The dialog later shows the stage name with the complete
                                    // level list, not just the matched level.
                                    mChannelsList.add(new WarningLevelGradeBean(item.getName(), levelListBean.getList()));
                                    break;
                                }
                            }
                        }

                        if (response.getData().getDegree_list() != null){
                            for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.DegreeListBean degreeListBean:response.getData().getDegree_list()) {
                                // The first degree entry for this stage gets the stage's display
                                // name, so its page can label itself.
                                if (StringUtils.parseInt(degreeListBean.getEdu_stage()) == edu_stage){
                                    degreeListBean.setEdu_stage_name(item.getName());
                                    degreeListBeanList.add(degreeListBean);
                                    break;
                                }
                            }
                        }
                    }

                }

                // The cards collected above go to the horizontal list in stage order.
                adapter.addAll(list);
                // The pager is rebuilt from the refilled degreeListBeanList on each response that
                // has is_edu_arr.
                setupViewPager(view_pager);
            }

            //年级BMI
            if (response.getData().getNianji() != null){
                ArrayList<GradeBMIBarBean> data = new ArrayList<>();
                for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NianjiBean nianjiData:response.getData().getNianji()) {
                    // Both branches use the same colors and normal-count series. Only the second
                    // series switches between the feipang and jinshi count and rate, and the rates
                    // have "%" appended for labels.
                    if (warning_type == 1){
                        data.add(new GradeBMIBarBean(nianjiData.getGrade_name(),
                                StringUtils.parseInt(nianjiData.getZhengchang_num()),
                                StringUtils.parseInt(nianjiData.getFeipang_num()),
                                StringUtils.parseInt(nianjiData.getTotal_num()),
                                Color.parseColor("#5B8FF9"),
                                Color.parseColor("#5AD8A6"),
                                nianjiData.getZhengchang_rate() + "%",
                                nianjiData.getFeipang_rate() + "%"));
                    }else{
                        data.add(new GradeBMIBarBean(nianjiData.getGrade_name(),
                                StringUtils.parseInt(nianjiData.getZhengchang_num()),
                                StringUtils.parseInt(nianjiData.getJinshi_num()),
                                StringUtils.parseInt(nianjiData.getTotal_num()),
                                Color.parseColor("#5B8FF9"),
                                Color.parseColor("#5AD8A6"),
                                nianjiData.getZhengchang_rate() + "%",
                                nianjiData.getJinshi_rate() + "%"));
                    }
                }

                // Legend entries are added in the same order as the bar series: normal first, then
                // the warning category.
                ArrayList<BMIStatusBean> statusBeanList = new ArrayList<>();
                statusBeanList.add(new BMIStatusBean(Color.parseColor("#5B8FF9"), "正常"));
                if (warning_type == 1){
                    statusBeanList.add(new BMIStatusBean(Color.parseColor("#74DEB3"), "肥胖"));
                    bmi_grade_bar.setData(data, statusBeanList, "综合年级BMI预警", warning_type);
                }else{
                    statusBeanList.add(new BMIStatusBean(Color.parseColor("#74DEB3"), "近视"));
                    bmi_grade_bar.setData(data, statusBeanList, "综合年级视力预警", warning_type);
                }
            }

            //性别BMI
            if (response.getData().getSex_data() != null){
                ArrayList<BMISexBarBean> data = new ArrayList<>();
                // Each gender contributes a bar only when its object is present, with 1 marking
                // boys and 2 marking girls.
                if (warning_type == 1){
                    if (response.getData().getSex_data().getBoy() != null){
                        data.add(new BMISexBarBean(1, StringUtils.parseInt(response.getData().getSex_data().getBoy().getZhengchang_num()), StringUtils.parseInt(response.getData().getSex_data().getBoy().getFeipang_num()), Color.parseColor("#5B8FF9"), Color.parseColor("#74DEB4")));
                    }
                    if (response.getData().getSex_data().getGirl() != null){
                        data.add(new BMISexBarBean(2, StringUtils.parseInt(response.getData().getSex_data().getGirl().getZhengchang_num()), StringUtils.parseInt(response.getData().getSex_data().getGirl().getFeipang_num()), Color.parseColor("#5B8FF9"), Color.parseColor("#74DEB4")));
                    }
                    bmi_sex_bar.setBMIBeans(data, "正常", "肥胖");
                }else{
                    if (response.getData().getSex_data().getBoy() != null){
                        data.add(new BMISexBarBean(1, StringUtils.parseInt(response.getData().getSex_data().getBoy().getZhengchang_num()), StringUtils.parseInt(response.getData().getSex_data().getBoy().getJinshi_num()), Color.parseColor("#5B8FF9"), Color.parseColor("#74DEB4")));
                    }
                    if (response.getData().getSex_data().getGirl() != null){
                        data.add(new BMISexBarBean(2, StringUtils.parseInt(response.getData().getSex_data().getGirl().getZhengchang_num()), StringUtils.parseInt(response.getData().getSex_data().getGirl().getJinshi_num()), Color.parseColor("#5B8FF9"), Color.parseColor("#74DEB4")));
                    }
                    bmi_sex_bar.setBMIBeans(data, "正常", "近视");
                }

            }
            // The sex chart is made visible even when sex_data is absent and it received no data.
            bmi_sex_bar.setVisibility(View.VISIBLE);

            //年龄BMI
            if (response.getData().getNianling() != null){
                if (warning_type == 1){
                    ArrayList<BMIAgeBarBean> data = new ArrayList<>();
                    if (response.getData().getNianling().size() > 0){
                        // Only the first inner list of nianling is charted, giving one bar per age
                        // with normal and obese segments.
                        for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NianlingBean nianlingBean:response.getData().getNianling().get(0)) {
                            List<BMIItemBean> itemBeanList = new ArrayList<>();
                            BMIItemBean bean1 = new BMIItemBean(StringUtils.parseInt(nianlingBean.getZhengchang_num()), Color.parseColor("#5B8FF9"), "正常");
                            BMIItemBean bean2 = new BMIItemBean(StringUtils.parseInt(nianlingBean.getFeipang_num()), Color.parseColor("#74DEB4"), "肥胖");
                            itemBeanList.add(bean1);
                            itemBeanList.add(bean2);
                            data.add(new BMIAgeBarBean(StringUtils.parseInt(nianlingBean.getAge()), itemBeanList));
                        }
                    }

                    ArrayList<BMIStatusBean> statusBeanList = new ArrayList<>();
                    statusBeanList.add(new BMIStatusBean(Color.parseColor("#5B8FF9"), "正常"));
                    statusBeanList.add(new BMIStatusBean(Color.parseColor("#74DEB4"), "肥胖"));
                    bmi_age_bar.setBMIBeans(data, statusBeanList);

                    // The num_data map's values are copied and sorted ascending by getSort. For
                    // example, sorts 3, 1, 2 come out as 1, 2, 3, independent of map iteration
                    // order.
                    Map<String, BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NumDataBean> num_data = response.getData().getNum_data();
                    numDataList.clear();
                    for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NumDataBean numDataBean : num_data.values()){
                        numDataList.add(numDataBean);
                    }
                    Collections.sort(numDataList, new Comparator<BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NumDataBean>() {
                        @Override
                        public int compare(BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NumDataBean o1, BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NumDataBean o2) {
                            return o1.getSort() - o2.getSort();
                        }
                    });
                    // Passes the same list instance the adapter was built with, now refilled.
                    jinshiWeiduAdapter.setList(numDataList);
                }else{
                    ArrayList<BMIAgeBarBean> data = new ArrayList<>();
                    if (response.getData().getNianling().size() > 0){
                        // The vision chart has three segments per age (normal, myopia, hyperopia),
                        // and the legend below keeps that order.
                        for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NianlingBean nianlingBean:response.getData().getNianling().get(0)) {
                            List<BMIItemBean> itemBeanList = new ArrayList<>();
                            BMIItemBean bean1 = new BMIItemBean(StringUtils.parseInt(nianlingBean.getZhengchang_num()), Color.parseColor("#5B8FF9"), "正常");
                            BMIItemBean bean2 = new BMIItemBean(StringUtils.parseInt(nianlingBean.getJinshi_num()), Color.parseColor("#74DEB4"), "近视");
                            BMIItemBean bean3 = new BMIItemBean(StringUtils.parseInt(nianlingBean.getYuanshi_num()), Color.parseColor("#FFC76E"), "远视");
                            itemBeanList.add(bean1);
                            itemBeanList.add(bean2);
                            itemBeanList.add(bean3);
                            data.add(new BMIAgeBarBean(StringUtils.parseInt(nianlingBean.getAge()), itemBeanList));
                        }
                    }

                    ArrayList<BMIStatusBean> statusBeanList = new ArrayList<>();
                    statusBeanList.add(new BMIStatusBean(Color.parseColor("#5B8FF9"), "正常"));
                    statusBeanList.add(new BMIStatusBean(Color.parseColor("#74DEB4"), "近视"));
                    statusBeanList.add(new BMIStatusBean(Color.parseColor("#FFC76E"), "远视"));
                    bmi_age_bar.setBMIBeans(data, statusBeanList);


                    // The vision branch assigns the response's new_num_data list directly and
                    // keeps the server's order without sorting.
                    numDataList = response.getData().getNew_num_data();
                    jinshiWeiduAdapter.setList(numDataList);
                }
            }


            if (response.getData().getLeida_data() != null){
                ArrayList<AbilityModel> datas = new ArrayList<>();
                // Each radar value is its rate divided by the largest rate. For example, rates 20,
                // 40 and 10 give 0.5, 1.0 and 0.25. If no rate exceeds 0, every value is 0.
                float max_rate = 0;
                for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.LeidaDataBean leidaDataBean:response.getData().getLeida_data()) {
                    if (StringUtils.parseFloat(leidaDataBean.getRate()) > max_rate){
                        max_rate = StringUtils.parseFloat(leidaDataBean.getRate());
                    }
                }
                for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.LeidaDataBean leidaDataBean:response.getData().getLeida_data()) {
                    // A null dimension name becomes an empty label.
                    datas.add(new AbilityModel((leidaDataBean.getNum_name() == null?"":leidaDataBean.getNum_name()), max_rate > 0 ? StringUtils.parseFloat(leidaDataBean.getRate())/max_rate : 0f));
                }

                av_test.setData(datas,this);
            }

        }

        // Titles are set from warning_type even when the response carried no data.
        if (warning_type == 1){
            toolbar_title.setText("BMI预警防控");
            tv_degree.setText("肥胖程度分析");
            tv_huaxiang.setText("肥胖群体画像");
            tv_leida_feixi.setText("BMI问题分析");
            tv_jswd_title.setText("综合概况");
        }else if (warning_type == 2){
            toolbar_title.setText("近视预警防控");
            tv_degree.setText("近视程度分析");
            tv_huaxiang.setText("近视群体画像");
            tv_leida_feixi.setText("视力问题分析");
            tv_jswd_title.setText("近视维度");
        }


        // The content area and the warning-level button appear only when at least one stage card
        // was built. Otherwise the empty view shows, even if the charts above were filled.
        if (list.size() > 0){
            ll_content.setVisibility(View.VISIBLE);
            tv_warn_level.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }else{
            ll_content.setVisibility(View.GONE);
            tv_warn_level.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getBMIWarningAnalysisError() {
        // An error only removes the progress indicator, leaving the screen in its initial state.
        hideGifProgress();
    }


    /**
     * Created on the first click and reused afterwards.
     */
    WarningLevelFragmentDialog warningLevelFragmentDialog;
    @OnClick({R.id.tv_warn_level})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_warn_level:

                // mChannelsList and warning_type are handed over only when the dialog is first
                // created. A list built by a later setView is not passed to the existing dialog.
                if (warningLevelFragmentDialog == null){
                    warningLevelFragmentDialog = new WarningLevelFragmentDialog();
                    warningLevelFragmentDialog.setmChannelsList(mChannelsList, warning_type);
                }
                // The dialog is shown through DialogHelp with the activity's fragment manager and
                // the tag "warning_level".
                DialogHelp.showSpecifiedFragmentDialog(warningLevelFragmentDialog,fragmentManager, "warning_level");
                break;
        }
    }

    @Override
    public void getVisionWarningAnalysisCallBack(BmiSchoolPreventWarningAnalysisResponse response) {
        hideGifProgress();
        if (response.code == 0){
            setView(response);
        }else {
            showToast(response.msg);
        }
    }

    @Override
    public void getVisionWarningAnalysisError() {
        hideGifProgress();
    }
}
