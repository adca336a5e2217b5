/*
 * Shows an analysis for one room and record in three forms: a summary ring, a per-project bar
 * list, and a per-level breakdown list, with a 3D flip swapping between the last two. Loading
 * starts when an Otto event reports pager position 3, which begins the BGA pull-to-refresh and,
 * through its delegate, the presenter request. The callback flattens the response into row beans
 * and updates the ring and bars at once. The breakdown rows reach adapter2 one second later
 * through the handler. Tapping a breakdown row that has students opens a dialog for that level and
 * project.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.event.HealthExponentViewPagerEvent;
import com.lorlaro.healtht.event.RefreshSportExponentEvent;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhyscialRecord1Adapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhysicalRecordAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.AnalysisSurveyBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord1Bean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord2Bean;
import com.lorlaro.healtht.modules.physicaltest.fragment.DialogPhyscialProjectStudentListFragment;
import com.lorlaro.healtht.modules.physicaltest.presenter.GetRoomSportAnalysisPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.GetRoomSportAnalysisView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportStudentAnalysisResponse;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialCircleView;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.Rotate3D2;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PhyscialExponentFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, GetRoomSportAnalysisView {

    /**
     * initData reads both ids back and also writes them into the request as strings.
     */
    public static PhyscialExponentFragment newInstance(int room_id,int record_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("room_id",room_id);
        bundle.putInt("record_id",record_id);
        PhyscialExponentFragment fragment = new PhyscialExponentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.py_circle)//人数统计
    PhyscialCircleView py_circle;
    @BindView(R.id.listview)//项目统计
    MyListView listview;
    @BindView(R.id.tv_change_view)
    TextView tv_change_view;
    @BindView(R.id.recyclerview)//人数细分统计
    MyRecycleView recyclerview;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.fl_parent)
    FrameLayout fl_parent;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;//有数据布局
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    DialogPhyscialProjectStudentListFragment dialogFragment;//点击某一项目查看学生列表
    public int room_id;
    public int record_id;
    @BindView(R.id.myscrollview)
    ScrollView scrollView;
    /**
     * Kept so that onDestroyView can remove this exact listener from the view tree observer.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    int screen;
    public void initEvent() {
        refresh_layout.setDelegate(this);
        if (scrollView != null) {
            scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                public void onScrollChanged() {
                    // Pull-to-refresh is enabled only while the scroll view is at its top (scrollY
                    // 0). A downward drag inside scrolled content therefore scrolls instead of
                    // starting a reload.
                    if(refresh_layout != null)
                    refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                }
            };
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
        adapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the rows adapter2 currently shows, which handler message 1
                // copies from physcialRecord2BeanList.
                PhyscialRecord2Bean bean = adapter2.getItem(position);
                // Rows with no students show a toast instead of the dialog. The single dialog
                // instance is reused and given this row's level and project type, plus the current
                // record and room ids.
                if(bean.totle_num>0) {
                    if(dialogFragment == null)
                        dialogFragment = DialogPhyscialProjectStudentListFragment.newInstance();
                    dialogFragment.setData(record_id, room_id,bean.level,bean.project_type);
                    DialogHelp.showSpecifiedFragmentDialog(dialogFragment, getFragmentManager(), "jianchu");
                }else{
                    showToast("没有相关学生");
                }
            }
        });
        tv_change_view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The flip swaps listview and recyclerview inside fl_parent. type starts at 1 and
                // toggles with each flip, and the caption alternates with it.
                anim.transformX();
                if(type == 0){
                    type = 1;
                    tv_change_view.setText("列表视图");
                }else{
                    type = 0;
                    tv_change_view.setText("图表视图");
                }
            }
        });
    }

    GetRoomSportAnalysisPresenter presenter;
    GetRoomSportAnalysisRequest request;
    PhysicalRecordAdapter adapter2;
    PhyscialRecord1Adapter adapter;
    List<PhyscialRecord2Bean> physcialRecord2BeanList;
    List<PhyscialRecord2Bean> tempList;
    List<PhyscialRecord1Bean> physcialRecord1BeanList;
    Rotate3D2 anim;

    public void initData() {
        screen = DisplayUtil.getWidthInPx(getContext());
        room_id = getArguments().getInt("room_id");
        record_id = getArguments().getInt("record_id");
        presenter = new GetRoomSportAnalysisPresenter(this);
        request = new GetRoomSportAnalysisRequest();
        // subRefreshSportFragmentEvent later rewrites record_id in this same request object, so
        // every refresh sends the latest record.
        request.room_id = String.valueOf(room_id);
        request.record_id = String.valueOf(record_id);
        // These lists are created once, then cleared and refilled by each callback rather than
        // replaced.
        physcialRecord2BeanList = new ArrayList<>();
        tempList = new ArrayList<>();
        physcialRecord1BeanList = new ArrayList<>();
        // physcialRecord1BeanList is handed to this adapter here. The callback refills that same
        // list object and then only calls notifyDataSetChanged.
        adapter = new PhyscialRecord1Adapter(physcialRecord1BeanList,getContext());
        adapter2 = new PhysicalRecordAdapter(getContext());
    }

    public void initView() {
        py_circle.show_status = false;
        refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        listview.setAdapter(adapter);
        NoScroolLinearManager layoutManager = new NoScroolLinearManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(adapter2);
        // The flip is built with listview as the front view and recyclerview as the back view
        // inside fl_parent.
        anim = new Rotate3D2.Builder(getContext())
                .bindParentView(fl_parent)
                .bindPositiveView(listview)
                .bindNegativeView(recyclerview)
                .create();
        // The breakdown view starts fully transparent, so only the bar list is visible before the
        // first flip.
        recyclerview.setAlpha(0);
    }

    public int getLayoutId() {
        return R.layout.fragment_physcial_exponent;
    }

    /**
     * Set once a load has started for the current record, so repeated selections of the same pager
     * position do not reload.
     */
    public boolean isLoaded = false;

    public void startRefresh() {
        // Waits 500 ms before starting the refresh animation. beginRefreshing leads to
        // onBGARefreshLayoutBeginRefreshing, which sends the request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.beginRefreshing();
            }
        }, 500);
    }

    /**
     * Message 1, sent by the callback with a 1000 ms delay, replaces adapter2's rows with the full
     * physcialRecord2BeanList. Other message codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter2.clear();
                adapter2.addAll(physcialRecord2BeanList);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // ViewTreeObserver throws IllegalStateException when used after it stops being alive, so
        // the removal is guarded by isAlive.
        if (scrollView != null && scrollChangedListener != null && scrollView.getViewTreeObserver().isAlive()) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the handler null, endRefresh and the callback skip their delayed posts after
        // destruction.
        handler = null;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Each refresh, pulled by hand or started by startRefresh, resends the shared request
        // object with whatever record_id was last set.
        presenter.getRoomSportAnalysis(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means load-more never starts.
        return false;
    }

    private void endRefresh() {
        if (handler == null) return;
        // The refresh animation ends 500 ms after the response, on success and on failure alike.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.endRefreshing();
            }
        }, 500);
    }

    @Subscribe
    public void subSelectSportFragmentEvent(HealthExponentViewPagerEvent event) {
        // Loads only the first time position 3 is reported. Later selections keep the data already
        // shown.
        if (!isLoaded && event.position == 3) {
            isLoaded = true;
            startRefresh();
        }
    }

    @Subscribe
    public void subRefreshSportFragmentEvent(RefreshSportExponentEvent event){
        // A new record clears isLoaded, so a later selection of position 3 reloads. If position 3
        // is already current, the reload starts right away and the flag is set again.
        isLoaded = false;
        record_id = event.record_id;
        request.record_id = String.valueOf(record_id);
        if (event.position == 3) {
            isLoaded = true;
            startRefresh();
        }
    }

    /**
     * Flip state toggled by tv_change_view. It starts at 1, matching the list view shown first.
     */
    int type = 1;

    @Override
    public void getRoomSportAnalysisCallBack(GetRoomSportAnalysisResponse getHealthListResponse) {
        endRefresh();
        // On a non-zero code only the message is toasted, and earlier data stays on screen.
        if (getHealthListResponse.code == 0) {
            physcialRecord2BeanList.clear();
            tempList.clear();
            // Builds one breakdown row per level of every project. A level's list must hold at
            // least three entries, read in order as total, boys and girls. With fewer entries, the
            // row's counts and rates are left unset.
            if(getHealthListResponse.getData().getAnalysis_list() != null){
                for(GetRoomSportAnalysisResponse.DataBean.AnalysisListBean bean:getHealthListResponse.getData().getAnalysis_list()){
                    String project_name = bean.getName()==null?"":bean.getName();
                    int project_type = StringUtils.parseInt(bean.getType());

                    // position and showTop restart for each project. For a project with three
                    // levels, the rows get showTop true, false, false and showWhite true, false,
                    // true.
                    int position = 0;
                    boolean showTop = true;
                    for(GetRoomSportAnalysisResponse.DataBean.AnalysisListBean.LevelBean levelBean: bean.getLevel()){
                        PhyscialRecord2Bean physcialRecord2Bean = new PhyscialRecord2Bean();
                        physcialRecord2Bean.project_name = project_name;
                        physcialRecord2Bean.project_type = project_type;
                        physcialRecord2Bean.level = StringUtils.parseInt(levelBean.getLevel());
                        physcialRecord2Bean.result = levelBean.getName()==null?"":levelBean.getName();
                        if(levelBean.getList() != null &&levelBean.getList().size()>=3) {
                            physcialRecord2Bean.totle_num = StringUtils.parseInt(levelBean.getList().get(0).getNum());
                            // A rate that StringUtils.isEmpty rejects is stored as "0". The same
                            // rule applies to the boy and girl rates below.
                            if(!StringUtils.isEmpty(levelBean.getList().get(0).getRate())){
                                physcialRecord2Bean.totle_rate = levelBean.getList().get(0).getRate();
                            }else{
                                physcialRecord2Bean.totle_rate = "0";
                            }

                            physcialRecord2Bean.boy_num = StringUtils.parseInt(levelBean.getList().get(1).getNum());
                            if(!StringUtils.isEmpty(levelBean.getList().get(1).getRate())){
                                physcialRecord2Bean.boy_rate = levelBean.getList().get(1).getRate();
                            }else {
                                physcialRecord2Bean.boy_rate = "0";
                            }

                            physcialRecord2Bean.girl_num =StringUtils.parseInt(levelBean.getList().get(2).getNum());
                            if(!StringUtils.isEmpty(levelBean.getList().get(2).getRate())){
                                physcialRecord2Bean.girl_rate = levelBean.getList().get(2).getRate();
                            }else{
                                physcialRecord2Bean.girl_rate = "0";
                            }
                        }
                        physcialRecord2Bean.showTop = showTop;
                        if(position % 2 == 0){
                            physcialRecord2Bean.showWhite = true;
                        }else{
                            physcialRecord2Bean.showWhite = false;
                        }
                        position++;
                        physcialRecord2BeanList.add(physcialRecord2Bean);
                        // tempList keeps only the first ten rows across all projects, in response
                        // order.
                        if(tempList.size()<10){
                            tempList.add(physcialRecord2Bean);
                        }
                        showTop = false;
                    }
                }
            }
            // Sent even when the analysis list is null, in which case adapter2 is emptied a second
            // later. The null check covers posting after onDestroy.
            if (handler != null) handler.sendEmptyMessageDelayed(1,1000);

            // A null or empty survey switches to the no-data layout and leaves the ring and bar
            // list as they were.
            if(getHealthListResponse.getData().getAnalysis_survey() != null && getHealthListResponse.getData().getAnalysis_survey().size()>0) {
                ll_all.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                List<PhyscialCircleBean> list = new ArrayList<>();
                for (AnalysisSurveyBean surveyBean : getHealthListResponse.getData().getAnalysis_survey()) {
                    PhyscialCircleBean circleBean = new PhyscialCircleBean();
                    // A missing color falls back to a fixed hex value, and Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse. For level name X and
                    // rate "35", the entry's text is "X:35%" and its value is 35.0.
                    String color = surveyBean.getColor() != null ? surveyBean.getColor() : "#73A0FA";
                    String level_name = surveyBean.getLevel_name() == null ? "" : surveyBean.getLevel_name();
                    String rate = surveyBean.getRate() == null ? "0" : surveyBean.getRate();
                    circleBean.color = Color.parseColor(color);
                    circleBean.status_text = level_name + ":" + rate + "%";
                    circleBean.value = StringUtils.parseDouble(rate);
                    circleBean.status = level_name;
                    list.add(circleBean);
                }
                // The ring gets new data only when sports_data is present. Otherwise it keeps its
                // previous entries.
                if (getHealthListResponse.getData().getSports_data() != null) {
                    String score = getHealthListResponse.getData().getSports_data().getScore() == null ? "" : getHealthListResponse.getData().getSports_data().getScore();
                    String level_name = getHealthListResponse.getData().getSports_data().getLevel_name() == null ? "" : getHealthListResponse.getData().getSports_data().getLevel_name();
                    py_circle.setData(list, score, level_name);
                }

                // Rebuilds one bar group per project with one bar per level. Each bar's count
                // comes from the level's first list entry whenever that list is non-empty.
                physcialRecord1BeanList.clear();
                if(getHealthListResponse.getData().getAnalysis_list() != null && getHealthListResponse.getData().getAnalysis_list().size()>0){
                    for(GetRoomSportAnalysisResponse.DataBean.AnalysisListBean bean:getHealthListResponse.getData().getAnalysis_list()){
                        PhyscialRecord1Bean record1Bean = new PhyscialRecord1Bean();
                        record1Bean.project_name = bean.getName();
                        List<PhyscialHorizontalBarBean> beanList = new ArrayList<>();
                        for(GetRoomSportAnalysisResponse.DataBean.AnalysisListBean.LevelBean levelBean: bean.getLevel()){
                            PhyscialHorizontalBarBean barBean = new PhyscialHorizontalBarBean();
                            String color = levelBean.getColor() == null ? "#73A0FA" : levelBean.getColor();
                            barBean.color = Color.parseColor(color);
                            if(levelBean.getList() != null && levelBean.getList().size()>0){
                                barBean.num = StringUtils.parseInt(levelBean.getList().get(0).getNum());
                            }
                            barBean.status = levelBean.getName() == null ? "":levelBean.getName();
                            beanList.add(barBean);
                        }
                        record1Bean.barBeanList = beanList;
                        physcialRecord1BeanList.add(record1Bean);
                    }
                }
                // The bar list was refilled in place, so this notification is all the list view
                // needs to redraw.
                adapter.notifyDataSetChanged();
            }else{
                ll_all.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }


        } else {
            showToast(getHealthListResponse.msg);
        }
    }
    @Override
    public void getRoomSportAnalysisError() {
        endRefresh();
    }
    @Override
    public void getRoomSportAnalysisStudentCallBack(GetRoomSportStudentAnalysisResponse getHealthListResponse) {
    }

    @Override
    public void getRoomSportAnalysisStudentError() {
    }
}
