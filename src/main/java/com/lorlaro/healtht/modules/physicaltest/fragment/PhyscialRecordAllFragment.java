/*
 * Shows the overall sport analysis for one room, record and grade: a circle chart of level rates
 * with a score summary, and a list of per-project horizontal bars, inside a ScrollView wrapped in
 * a BGARefreshLayout. initData builds the request and adapter, initView schedules the first
 * refresh itself, and the refresh delegate calls the presenter, whose callback rebuilds the chart
 * and list and posts a ChangeRecordDataEvent. Starting and ending a refresh both go through the
 * shared handler with a 500 ms delay. Otto events with position 0 reload this fragment as in the
 * other tabs.
 */
package com.lorlaro.healtht.modules.physicaltest.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhyscialRecord1Adapter;
import com.lorlaro.healtht.modules.physicaltest.bean.AnalysisSurveyBean;
import com.lorlaro.healtht.modules.physicaltest.bean.ChangeRecordDataEvent;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord1Bean;
import com.lorlaro.healtht.modules.physicaltest.bean.RefreshSportFragmentEvent;
import com.lorlaro.healtht.modules.physicaltest.bean.SelectSportFragmentEvent;
import com.lorlaro.healtht.modules.physicaltest.presenter.GetRoomSportAnalysisPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.GetRoomSportAnalysisView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportStudentAnalysisResponse;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialCircleView;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PhyscialRecordAllFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, GetRoomSportAnalysisView {
    /**
     * Replaced by RefreshSportFragmentEvent and by each successful response; the request fields
     * change only in the event handler, so response ids never alter the next request.
     */
    public int room_id, record_id, grade;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.myscrollview)
    ScrollView scrollView;
    @BindView(R.id.py_circle)
    PhyscialCircleView py_circle;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * The callback refills this list in place and then calls adapter.notifyDataSetChanged(); it is
     * the list given to the adapter's constructor in initData.
     */
    List<PhyscialRecord1Bean> physcialRecord1BeanList;
    PhyscialRecord1Adapter adapter;
    GetRoomSportAnalysisPresenter presenter;
    GetRoomSportAnalysisRequest request;

    /**
     * 记录当前界面是否被加载，避免多次重复加载
     */
    public boolean isLoaded = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_physcial_all;
    }

    public static PhyscialRecordAllFragment newInstance(int room_id, int record_id, int grade) {
        Bundle args = new Bundle();
        args.putInt("room_id", room_id);
        args.putInt("select_year", record_id);
        args.putInt("grade", grade);
        PhyscialRecordAllFragment fragment = new PhyscialRecordAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {
        refresh_layout.setDelegate(this);
        // Pull-to-refresh is enabled only while the scroll view is at the top (scrollY 0), so
        // dragging down inside scrolled content scrolls it instead of refreshing; refresh_layout
        // is checked because unbind sets it to null.
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        room_id = getArguments().getInt("room_id");
        record_id = getArguments().getInt("select_year");
        grade = getArguments().getInt("grade");
        presenter = new GetRoomSportAnalysisPresenter(this);
        request = new GetRoomSportAnalysisRequest();
        request.room_id = String.valueOf(room_id);
        request.record_id = String.valueOf(record_id);
        request.grade = String.valueOf(grade);
        physcialRecord1BeanList = new ArrayList<>();
        adapter = new PhyscialRecord1Adapter(physcialRecord1BeanList, getContext());
    }

    @Override
    public void initView() {
        // The false argument turns off the load-more footer, matching
        // onBGARefreshLayoutBeginLoadingMore returning false.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refresh_layout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        listview.setAdapter(adapter);
        startRefresh();
    }

    /**
     * Created with the fragment, on the thread that builds it; both startRefresh and endRefresh
     * post to it.
     */
    Handler handler = new Handler();

    /**
     * 自动进入刷新
     */
    @Override
    public void startRefresh() {
        // After 500 ms, beginRefreshing shows the header and calls
        // onBGARefreshLayoutBeginRefreshing, which sends the request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.beginRefreshing();
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        presenter.getRoomSportAnalysis(request);
    }

    /**
     * Loading more is not supported; false tells the layout there is nothing further to load.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * The header stays open for 500 ms after the answer, e.g. a reply at 200 ms closes it at 700
     * ms.
     */
    private void endRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.endRefreshing();
            }
        }, 500);
    }

    @Subscribe
    public void subSelectSportFragmentEvent(SelectSportFragmentEvent event) {
        // Position 0 is this fragment's tab; once loaded, reselecting it does nothing until a
        // RefreshSportFragmentEvent clears isLoaded.
        if (!isLoaded && event.position == 0) {
            //保证只会每次获取最新数据一次
            isLoaded = true;
            startRefresh();

        }
    }

    @Subscribe
    public void subRefreshSportFragmentEvent(RefreshSportFragmentEvent event) {
        // Clearing the flag first marks this fragment stale for any position, so the next
        // selection of position 0 reloads with the new parameters.
        isLoaded = false;
        room_id = event.room_id;
        grade = event.grade;
        record_id = event.record_id;
        request.room_id = String.valueOf(room_id);
        request.grade = String.valueOf(grade);
        request.record_id = String.valueOf(record_id);
        if (event.position == 0) {//用户选择完数据后，通知Fragment去刷新数据
            isLoaded = true;
            startRefresh();
        }
    }

    @Override
    public void getRoomSportAnalysisCallBack(GetRoomSportAnalysisResponse response) {
        // The header closes on every answer, including a non-zero code that only shows
        // response.msg.
        endRefresh();
        if (response.code == 0) {
            if (response != null && response.getData() != null) {
                record_id = StringUtils.parseInt(response.getData().getRecord_id());
                room_id = StringUtils.parseInt(response.getData().getRoom_id());
                grade = StringUtils.parseInt(response.getData().getGrade());
                ChangeRecordDataEvent event = new ChangeRecordDataEvent(response);
                sendEvent(event);
            }
            // With a missing or empty analysis_survey the no-data layout is shown and the method
            // returns, after the ChangeRecordDataEvent has gone out, leaving the chart and list
            // untouched under the hidden layout.
            if (response.getData() != null && response.getData().getAnalysis_survey() != null && response.getData().getAnalysis_survey().size() > 0) {
                ll_all.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
            } else {
                ll_all.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                return;
            }
            List<PhyscialCircleBean> physcialCircleBeans = new ArrayList<>();
            for (AnalysisSurveyBean listBean : response.getData().getAnalysis_survey()) {
                PhyscialCircleBean physcialCircleBean = new PhyscialCircleBean();
                // Missing values default to color #73A0FA, an empty level name and rate "0"; level
                // "Good" with rate "35.5" gives status_text "Good:35.5%" and value 35.5. A color
                // string Color.parseColor cannot read throws IllegalArgumentException.
                String color = listBean.getColor() == null ? "#73A0FA" : listBean.getColor();
                String status = listBean.getLevel_name() == null ? "" : listBean.getLevel_name();
                String percent = listBean.getRate() == null ? "0" : listBean.getRate();
                physcialCircleBean.color = Color.parseColor(color);
                physcialCircleBean.status_text = status + ":" + percent + "%";
                physcialCircleBean.value = StringUtils.parseDouble(percent);
                physcialCircleBean.status = status;
                physcialCircleBeans.add(physcialCircleBean);
            }
            // The circle gets new data only when sports_data is present, with the score as its
            // count text and the level name as its person text.
            if (response.getData().getSports_data() != null) {
                String student_count = response.getData().getSports_data().getScore() == null ? "" : response.getData().getSports_data().getScore();
                String person = response.getData().getSports_data().getLevel_name() == null ? "" : response.getData().getSports_data().getLevel_name();
                py_circle.setData(physcialCircleBeans, student_count, person);
            }

            // Emptied on every successful answer that has survey data, so an empty analysis_list
            // leaves no bar rows.
            physcialRecord1BeanList.clear();
            if (response.getData().getAnalysis_list() != null && response.getData().getAnalysis_list().size() > 0) {
                for (GetRoomSportAnalysisResponse.DataBean.AnalysisListBean listBean : response.getData().getAnalysis_list()) {
                    PhyscialRecord1Bean physcialRecord1Bean = new PhyscialRecord1Bean();
                    physcialRecord1Bean.project_name = listBean.getName();
                    List<PhyscialHorizontalBarBean> physcialHorizontalBarBeanList = new ArrayList<>();
                    // Each level becomes one bar with its color, defaulting to #73A0FA, and its
                    // name, defaulting to empty.
                    for (GetRoomSportAnalysisResponse.DataBean.AnalysisListBean.LevelBean levelBean : listBean.getLevel()) {
                        PhyscialHorizontalBarBean physcialHorizontalBarBean = new PhyscialHorizontalBarBean();
                        int color = Color.parseColor(levelBean.getColor() == null ? "#73A0FA" : levelBean.getColor());
                        physcialHorizontalBarBean.color = color;
                        //这里暂时使用第一个
                        if (levelBean.getList() != null && levelBean.getList().size() > 0) {
                            // With a null or empty list, num keeps the value the new bean starts
                            // with.
                            physcialHorizontalBarBean.num = StringUtils.parseInt(levelBean.getList().get(0).getNum());
                        }
                        physcialHorizontalBarBean.status = levelBean.getName() == null ? "" : levelBean.getName();
                        physcialHorizontalBarBeanList.add(physcialHorizontalBarBean);
                    }
                    physcialRecord1Bean.barBeanList = physcialHorizontalBarBeanList;
                    physcialRecord1BeanList.add(physcialRecord1Bean);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            showToast(response.msg);
        }
    }

    /**
     * Only the header closes; the chart, list and isLoaded keep their state.
     */
    @Override
    public void getRoomSportAnalysisError() {
        endRefresh();
    }

    /**
     * Required by GetRoomSportAnalysisView; this fragment never requests student analysis, so
     * these do nothing.
     */
    @Override
    public void getRoomSportAnalysisStudentCallBack(GetRoomSportStudentAnalysisResponse response) {

    }

    @Override
    public void getRoomSportAnalysisStudentError() {

    }
}
