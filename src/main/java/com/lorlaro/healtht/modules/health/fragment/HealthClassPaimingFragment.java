/*
 * Shows a class ranking of type type, loaded through HPPaimingPresenter. Pull-to-refresh and the
 * first startRefresh both end in onRefresh, which sends the rank request. The callback numbers and
 * tags the top and bottom lists and then puts them in one adapter. A PaimingEvent with a matching
 * type opens the detail screen for the tapped row.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.modules.health.activity.HealthExponentDetailViewPagerActivity;
import com.lorlaro.healtht.modules.health.adapter.HealthClassPaimingAdapter;
import com.lorlaro.healtht.modules.health.bean.ClassRankBean;
import com.lorlaro.healtht.modules.health.event.PaimingEvent;
import com.lorlaro.healtht.modules.health.presenter.HPPaimingPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.HPClassRankRequesst;
import com.lorlaro.healtht.modules.physicaltest.view.HPClassView;
import com.lorlaro.healtht.modules.physicaltest.vo.HPClassRankResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

/**
 * 班级排名
 */
public class HealthClassPaimingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        HPClassView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    HealthClassPaimingAdapter adapter;

    HPPaimingPresenter paimingPresenter;

    HPClassRankRequesst request;

    /**
     * Read from the arguments; it chooses the adapter, the request and which PaimingEvents this
     * fragment handles.
     */
    int type;

    /**
     * type is the only input, and it is stored in the arguments so initData can read it back.
     */
    public static HealthClassPaimingFragment newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        HealthClassPaimingFragment fragment = new HealthClassPaimingFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        adapter = new HealthClassPaimingAdapter(getContext(), type);
        paimingPresenter = new HPPaimingPresenter(this);
        // The request is built once from type and sent again unchanged on each refresh.
        request = new HPClassRankRequesst(type);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_class_paiming;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        paimingPresenter.schoolRoomHealthSportsScoreRank(request);
    }

    @Override
    public void getHPClassRankCallBack(HPClassRankResponse response) {
        // The spinner stops before the null check, so a null response still ends the refresh.
        recyclerView.setRefreshing(false);
        if (response != null) {
            recyclerView.setRefreshing(false);
            if (response.code == 0) {
                // The old rows are cleared before the null checks below, so a success without
                // score_first_arr leaves the list empty even if score_last_arr has entries.
                adapter.clear();
                if (response.getData().getScore_first_arr() != null) {
                    for (int i = 0; i < response.getData().getScore_first_arr().size(); i++) {
                        // index is a 1-based rank within each list: three top entries get 1, 2, 3,
                        // and the bottom list starts again at 1. tag_type 0 marks the top list and
                        // 1 the bottom list.
                        response.getData().getScore_first_arr().get(i).index = i + 1;
                        response.getData().getScore_first_arr().get(i).tag_type = 0;
                    }
                    if (response.getData().getScore_last_arr() != null) {
                        for (int i = 0; i < response.getData().getScore_last_arr().size(); i++) {
                            response.getData().getScore_last_arr().get(i).index = i + 1;
                            response.getData().getScore_last_arr().get(i).tag_type = 1;
                        }
                    }
                    // The adapter holds the top entries first and the bottom entries after them,
                    // so event positions count across both lists in that order.
                    adapter.addAll(response.getData().getScore_first_arr());
                    adapter.addAll(response.getData().getScore_last_arr());
                }
            } else {
                showToast(response.msg);
            }
        }
    }

    @Subscribe
    public void subPaimingEvent(PaimingEvent event) {
        // Events whose type differs from this fragment's are ignored.
        if (type == event.type) {
            // event.position is read as an index into the adapter's combined rows.
            ClassRankBean classRankBean = adapter.getItem(event.position);
            // When both ids parse to zero or less there is no class index to show, so a toast
            // appears and nothing is opened.
            if (StringUtils.parseInt(classRankBean.getRecord_id()) <= 0 && StringUtils.parseInt(classRankBean.getSports_record_id()) <= 0) {
                showToast("暂无班级指数");
            } else {
                Bundle b = new Bundle();
                b.putInt("record_id", StringUtils.parseInt(classRankBean.getRecord_id()));
                b.putInt("room_id", StringUtils.parseInt(classRankBean.getRoom_id()));
                b.putInt("sports_record_id", StringUtils.parseInt(classRankBean.getSports_record_id()));
                // The display name is the grade name and the room name joined with no separator.
                b.putString("className", classRankBean.getGrade_name() + classRankBean.getRoom_name());
                // Records an analytics count before the detail screen opens.
                CommonUtils.getCountByUmeng(getContext(), UMengType.IntoClassHealthIndex);
                toActivity(HealthExponentDetailViewPagerActivity.class, b);
            }
        }
    }

}
