/*
 * Shows a class's health-index analysis for one record: a ring summary of level rates, plus
 * per-category project statistics shown either as bar-chart rows or as an advice list, where
 * tapping a row opens a dialog of matching students. newInstance stores the ids that initData
 * reads to build both presenters and the analysis request. Loading starts from a pull-down refresh
 * or from Otto events, and each path reaches the presenter through
 * onBGARefreshLayoutBeginRefreshing. getClassHealthExponentAnalyzeCallBack rebuilds both adapters
 * from the response. Student lists fetched per row are cached in stringListMap until a
 * RefreshHealthExponentEvent clears them.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.AppBarStateChangeListener;
import com.lorlaro.healtht.event.HealthExponentClickEvent;
import com.lorlaro.healtht.event.HealthExponentViewPagerEvent;
import com.lorlaro.healtht.event.RefreshHealthExponentEvent;
import com.lorlaro.healtht.modules.health.adapter.HealthExponentAnalyzeAdapter;
import com.lorlaro.healtht.modules.health.adapter.HealthExponentAnalyzeChartAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthExponentAnalyzeBean;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.modules.health.iview.GetClassHealthExponentStudentView;
import com.lorlaro.healtht.modules.health.iview.GetJianchuStudentListView;
import com.lorlaro.healtht.modules.health.presenter.GetClassHealthExponentDetailPresenter;
import com.lorlaro.healtht.modules.health.presenter.GetJianchuStudentPresenter;
import com.lorlaro.healtht.modules.health.request.GetClassHealthExponentDetailRequest;
import com.lorlaro.healtht.modules.health.request.GetSchoolRoomHealthProjectStudentListRequest;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentAnalyzeResponse;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentStudentListResponse;
import com.lorlaro.healtht.modules.health.response.GetExponentAllResponse;
import com.lorlaro.healtht.modules.health.response.GetJianchuStudentListResponse;
import com.lorlaro.healtht.modules.physicaltest.bean.AnalysisSurveyBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord1Bean;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialCircleView;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.Rotate3D2;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the refresh delegate and as the view for both presenters, so every network result comes
 * back through the callback methods below.
 */
public class HealthExponentAnalyzeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, GetClassHealthExponentStudentView, GetJianchuStudentListView {
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.py_circle)
    PhyscialCircleView py_circle;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_all)
    CoordinatorLayout ll_all;
    @BindView(R.id.tv_change_view)
    TextView tv_change_view;
    @BindView(R.id.fl_parent)
    FrameLayout fl_parent;

    /**
     * The first manager drives recyclerview (the advice list) and the second drives listview (the
     * chart rows).
     */
    LinearLayoutManager linearLayoutManager,linearLayoutManager2;

    private GetClassHealthExponentDetailPresenter presenter;
    private GetClassHealthExponentDetailRequest request;

    GetSchoolRoomHealthProjectStudentListRequest getSchoolRoomHealthProjectStudentListRequest;
    GetJianchuStudentPresenter getJianchuStudentPresenter;

    /**
     * Created on first use and reused for every later student dialog; only its data is replaced
     * each time.
     */
    private DialogHealthExponentStudentFragment jianchuStudentFragment;

    /**
     * Guards the lazy first load so that repeated pager events for page 1 do not refetch; it is
     * cleared again by a refresh event.
     */
    boolean isLoaded = false;
    /**
     * Starts at 1, and each tap on tv_change_view flips it between 1 and 0 in step with the label
     * text.
     */
    int type=1;

    int record_id, room_id, sports_record_id;
    List<PhyscialRecord1Bean> physcialRecord1BeanList;
    List<HealthExponentAnalyzeBean> adviseBeanList;

    HealthExponentAnalyzeAdapter adviseAdapter;
    HealthExponentAnalyzeChartAdapter chartAdapter;

    /**
     * Caches the student list fetched for each advice row, keyed by the row's bean, so reopening a
     * row skips the request.
     */
    private Map<HealthExponentAnalyzeBean, List<StudentHealthExponentBean>> stringListMap;

    /**
     * The three ids go into the argument bundle under the same keys that initData reads back.
     */
    public static HealthExponentAnalyzeFragment newInstance(int roomId,int recordId,int sportsId){
        Bundle bundle=new Bundle();
        bundle.putInt("record_id",recordId);
        bundle.putInt("room_id",roomId);
        bundle.putInt("sports_record_id",sportsId);
        HealthExponentAnalyzeFragment healthExponentAnalyzeFragment=new HealthExponentAnalyzeFragment();
        healthExponentAnalyzeFragment.setArguments(bundle);
        return healthExponentAnalyzeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_exponent_analyze;
    }

    @Override
    public void initView() {
        // The holder is built with false as its second argument; loading more is separately
        // refused by onBGARefreshLayoutBeginLoadingMore.
        refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager2 = new LinearLayoutManager(getContext());
        listview.setLayoutManager(linearLayoutManager2);
        listview.setItemAnimator(new DefaultItemAnimator());
        listview.setAdapter(chartAdapter);

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(adviseAdapter);

        // Binds fl_parent as the container, with listview on the positive side and recyclerview on
        // the negative side; transformX on this object is what the view switch calls.
        anim = new Rotate3D2.Builder(getContext())
                .bindParentView(fl_parent)
                .bindPositiveView(listview)
                .bindNegativeView(recyclerview)
                .create();
        // The advice list starts fully transparent, so the chart rows are what shows before the
        // first switch.
        recyclerview.setAlpha(0);
    }
    Rotate3D2 anim;

    @Override
    public void initData() {
        physcialRecord1BeanList = new ArrayList<>();
        chartAdapter = new HealthExponentAnalyzeChartAdapter(getContext());
        adviseAdapter = new HealthExponentAnalyzeAdapter(getContext());
        adviseBeanList = new ArrayList<>();
        record_id = getArguments().getInt("record_id");
        room_id = getArguments().getInt("room_id");
        sports_record_id = getArguments().getInt("sports_record_id");

        presenter = new GetClassHealthExponentDetailPresenter(this);
        // This one request object is reused for every refresh; subRefreshHealthExponentEvent only
        // rewrites its record_id.
        request = new GetClassHealthExponentDetailRequest(record_id, sports_record_id, room_id, 3);

        getJianchuStudentPresenter = new GetJianchuStudentPresenter(this);

    }

    @Override
    public void initEvent() {
        refresh_layout.setDelegate(this);
        // NoDoubleClickListener routes taps to onNoDoubleClick; each accepted tap starts the
        // switch animation and then updates type and the label to match.
        tv_change_view.setOnClickListener(new NoDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View v) {
                anim.transformX();
                if(type==0){
                    type = 1;
                    tv_change_view.setText("列表视图");
                }else{
                    type = 0;
                    tv_change_view.setText("图表视图");
                }
            }
        });
        al_main.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Pull-down refresh works only while the app bar is fully expanded; the collapsed
                // and in-between states both turn it off, so a pull can start a refresh only from
                // the top of the page.
                if (state == State.EXPANDED) {
                    //展开状态
                    if (refresh_layout != null) {
                        refresh_layout.setPullDownRefreshEnable(true);
                        refresh_layout.setEnabled(true);
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    if (refresh_layout != null) {
                        refresh_layout.setPullDownRefreshEnable(false);
                        refresh_layout.setEnabled(false);
                    }

                } else {
                    //中间状态
                    if (refresh_layout != null) {
                        refresh_layout.setPullDownRefreshEnable(false);
                        refresh_layout.setEnabled(false);
                    }
                }
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void getClassHealthExponentAnalyzeCallBack(GetClassHealthExponentAnalyzeResponse response) {
        // The refresh indicator stops before the code check, so it also stops when the server
        // reports an error.
        refresh_layout.endRefreshing();
        if (response.code == 0) {
            // Both backing lists and both adapters are emptied before rebuilding, so a reload
            // replaces the old rows instead of appending to them.
            adviseBeanList.clear();
            adviseAdapter.clear();
            physcialRecord1BeanList.clear();
            chartAdapter.clear();
            if (response.getData() != null) {
                List<PhyscialCircleBean> list = new ArrayList<>();
                // A null analysis_survey is treated as an empty list. Null fields fall back to
                // color #73A0FA, an empty level name and rate "0". For example, level "X" with
                // rate "35.5" gives status_text "X:35.5%" and value 35.5.
                for (AnalysisSurveyBean analysisSurveyBean : response.getData().getAnalysis_survey() == null ? new ArrayList<AnalysisSurveyBean>() : response.getData().getAnalysis_survey()
                ) {
                    PhyscialCircleBean bean = new PhyscialCircleBean();
                    String color = analysisSurveyBean.getColor() == null ? "#73A0FA" : analysisSurveyBean.getColor();
                    String level_name = analysisSurveyBean.getLevel_name() == null ? "" : analysisSurveyBean.getLevel_name();
                    String rate = analysisSurveyBean.getRate() == null ? "0" : analysisSurveyBean.getRate();
                    bean.color = Color.parseColor(color);
                    bean.status_text = level_name + ":" + rate + "%";
                    bean.value = StringUtils.parseDouble(rate);
                    bean.status = level_name;
                    list.add(bean);

                }
                // The ring is redrawn only when room_data is present; otherwise the slices built
                // above are dropped and the ring keeps its previous content.
                if (response.getData().getRoom_data() != null) {
                    String score = response.getData().getRoom_data().getRoom_score() == null ? "" : response.getData().getRoom_data().getRoom_score();
                    String level_name = response.getData().getRoom_data().getLevel_name() == null ? "" : response.getData().getRoom_data().getLevel_name();
                    py_circle.show_status = false;
                    py_circle.is_health = true;
                    py_circle.setData(list, score, level_name);
                }


            }
            // A missing or empty all_analysis shows the no-data layout. Even then, the empty lists
            // are still passed to the adapters at the end.
            if (response.getData() != null && response.getData().getAll_analysis() != null && response.getData().getAll_analysis().size() > 0) {
                ll_all.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                response.getData().getRecord_id();
                for (GetClassHealthExponentAnalyzeResponse.DataBean.AllAnalysisBean allAnalysisBean : response.getData().getAll_analysis()
                ) {
                    String category_name = allAnalysisBean.getName();
                    if (allAnalysisBean.getProject_list() != null) {
                        // cateCount counts advice rows across all projects of one category. It
                        // starts at 0 per category, so show_cate_name is true for each project
                        // that comes before the category's first row.
                        int cateCount = 0;
                        for (GetClassHealthExponentAnalyzeResponse.DataBean.AllAnalysisBean.ProjectListBean projectListBean : allAnalysisBean.getProject_list()) {
                            String project_name = projectListBean.getName();
                            PhyscialRecord1Bean physcialRecord1Bean = new PhyscialRecord1Bean();
                            physcialRecord1Bean.barBeanList = new ArrayList<>();
                            physcialRecord1Bean.project_name = project_name;
                            physcialRecord1Bean.cate_name = category_name;
                            if (cateCount > 0) {
                                physcialRecord1Bean.show_cate_name = false;
                            } else {
                                physcialRecord1Bean.show_cate_name = true;
                            }
                            if (projectListBean.getList() != null) {
                                int count = 0;
                                for (GetClassHealthExponentAnalyzeResponse.DataBean.AllAnalysisBean.ProjectListBean.ListBean listBean : projectListBean.getList()
                                ) {
                                    HealthExponentAnalyzeBean analyzeBean = new HealthExponentAnalyzeBean();
                                    // Because cateCount is never below count, every row gets 1, 2
                                    // or 3. For a category with project P1 (rows a, b) and P2 (row
                                    // c), a gets 1 as the category's first row, c gets 2 as the
                                    // first row of a later project, and b gets 3.
                                    if (cateCount == 0 && count == 0) {
                                        analyzeBean.item_status = 1;
                                    } else if (cateCount > 0 && count == 0) {
                                        analyzeBean.item_status = 2;
                                    } else if (cateCount > 0 && count > 0) {
                                        analyzeBean.item_status = 3;
                                    }
                                    analyzeBean.cate_name = category_name;
                                    analyzeBean.project_name = project_name;
                                    analyzeBean.status = 0;
                                    analyzeBean.name = listBean.getName();
                                    analyzeBean.num = listBean.getNum();
                                    analyzeBean.rate = listBean.getRate();
                                    analyzeBean.boy_num = listBean.getBoy_num();
                                    analyzeBean.girl_num = listBean.getGirl_num();
                                    analyzeBean.project_id = listBean.getProject_id();
                                    analyzeBean.analysis_id = listBean.getAnalysis_id();
                                    adviseBeanList.add(analyzeBean);
                                    cateCount++;
                                    count++;

                                    // Each advice row also becomes one bar in its project's chart
                                    // entry; num is parsed to an int and the color is fixed.
                                    PhyscialHorizontalBarBean physcialHorizontalBarBean = new PhyscialHorizontalBarBean();
                                    physcialHorizontalBarBean.status = listBean.getName();
                                    physcialHorizontalBarBean.num = StringUtils.parseInt(listBean.getNum());
                                    physcialHorizontalBarBean.color = Color.parseColor("#333333");
                                    physcialRecord1Bean.barBeanList.add(physcialHorizontalBarBean);
                                }
                            }
                            // A project with a null list is still added to the chart data, with an
                            // empty bar list.
                            physcialRecord1BeanList.add(physcialRecord1Bean);
                        }


                    }

                }


            } else {
                ll_all.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }

            chartAdapter.addAll(physcialRecord1BeanList);
            adviseAdapter.addAll(adviseBeanList);

        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getClassHealthExponentAnalyzeError() {
        // Only the refresh indicator is stopped; existing rows and the no-data state stay as they
        // were.
        refresh_layout.endRefreshing();
    }

    /**
     * No-op: this screen ignores the student-list result from the detail presenter.
     */
    @Override
    public void getExponentStudentListCallBack(GetClassHealthExponentStudentListResponse response) {

    }

    @Override
    public void getExponentStudentListError() {

    }

    /**
     * No-op: this screen ignores the all-exponent result.
     */
    @Override
    public void getExponentAllCallBack(GetExponentAllResponse response) {
    }

    @Override
    public void getExponentAllError() {

    }

    @Subscribe
    public void subHealthExponentViewPagerEvent(HealthExponentViewPagerEvent healthExponentViewPagerEvent) {
        // Reacts only to page index 1, and isLoaded makes the first visit the only one that
        // triggers a load. The load goes through beginRefreshing and then the delegate set in
        // initEvent.
        if (healthExponentViewPagerEvent.position == 1) {
            if (!isLoaded) {
                isLoaded = true;
                refresh_layout.beginRefreshing();
            }
        }
    }

    private HealthExponentAnalyzeBean curBean;

    @Subscribe
    public void subHealthExponentClickEvent(HealthExponentClickEvent event) {
        // curBean records the tapped row, because getJianchuStudentListCallBack stores its result
        // under whatever curBean holds when the response arrives.
        curBean = event.analyzeBean;
        if (stringListMap == null)
            stringListMap = new HashMap<>();
        // Rows whose num parses to 0 or less only show a toast. A cached non-empty list opens the
        // dialog directly; otherwise a progress indicator is shown and a request is sent with the
        // row's project and analysis ids.
        if (StringUtils.parseInt(event.analyzeBean.num) > 0) {
            if (stringListMap.containsKey(event.analyzeBean) && stringListMap.get(event.analyzeBean) != null && stringListMap.get(event.analyzeBean).size() > 0) {
                if (jianchuStudentFragment == null)
                    jianchuStudentFragment = DialogHealthExponentStudentFragment.newInstance();
                jianchuStudentFragment.setData(stringListMap.get(event.analyzeBean));
                DialogHelp.showSpecifiedFragmentDialog(jianchuStudentFragment, getFragmentManager(), "jianchu");
            } else {
                showProgress();
                getSchoolRoomHealthProjectStudentListRequest = new GetSchoolRoomHealthProjectStudentListRequest(record_id, room_id, StringUtils.parseInt(event.analyzeBean.project_id),event.analyzeBean.analysis_id,sports_record_id);
                getJianchuStudentPresenter.schoolRoomHealthProjectStudentList(getSchoolRoomHealthProjectStudentListRequest);

            }
        } else {
            showToast("没有相关学生");
        }

    }

    @Subscribe
    public void subRefreshHealthExponentEvent(RefreshHealthExponentEvent refreshTeamEvent) {
        // Cached student lists are dropped because they belong to the previous record. record_id
        // is updated both in the field used by student requests and in the analysis request.
        if (stringListMap != null) {
            stringListMap.clear();
        }
        isLoaded = false;
        record_id = refreshTeamEvent.record_id;
        request.record_id = refreshTeamEvent.record_id;
        // Reloads at once only when the event names page 1; otherwise isLoaded stays false and the
        // next pager event for page 1 triggers the load.
        if (refreshTeamEvent.position == 1) {
            isLoaded = true;
            refresh_layout.beginRefreshing();
        }
    }



    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses every load-more gesture, so this screen only refreshes.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Every refresh path ends here, whether a user pull or beginRefreshing from an event, and
        // the result arrives in getClassHealthExponentAnalyzeCallBack or
        // getClassHealthExponentAnalyzeError.
        presenter.getExponentAnaylze(request);
    }

    @Override
    public void getJianchuStudentListCallBack(GetJianchuStudentListResponse response) {
        hideProgress();
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getStudent_list() != null) {
                // The list is cached even when it is empty. Because the cache check in
                // subHealthExponentClickEvent requires a non-empty list, an empty result is
                // requested again on the next tap and opens no dialog.
                stringListMap.put(curBean,response.getData().getStudent_list());
                if (stringListMap.containsKey(curBean) && stringListMap.get(curBean) != null && stringListMap.get(curBean).size() > 0) {
                    if (jianchuStudentFragment == null)
                        jianchuStudentFragment = DialogHealthExponentStudentFragment.newInstance();
                    jianchuStudentFragment.setData(stringListMap.get(curBean));
                    DialogHelp.showSpecifiedFragmentDialog(jianchuStudentFragment, getFragmentManager(), "jianchu");
                }
            }

        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getJianchuStudentListError() {
        // Only the progress indicator is hidden; nothing is cached, so the next tap on the row
        // requests again.
        hideProgress();
    }
}
