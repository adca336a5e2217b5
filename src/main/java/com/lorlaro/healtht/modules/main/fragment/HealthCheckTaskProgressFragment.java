/*
 * Lists class progress by grade for one health-check record. A presenter loads it as soon as the
 * view is set up and again on each pull-to-refresh. initData reads the arguments to build a fixed
 * request and a cross-year flag for the adapter. Each successful callback replaces the grade list
 * and rebroadcasts the response as a SmartRoomResponseEvent.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.health.adapter.HealthCheckProgressAdapter;
import com.lorlaro.healtht.modules.health.event.SmartRoomResponseEvent;
import com.lorlaro.healtht.modules.health.iview.IGetSmartRoomClassView;
import com.lorlaro.healtht.modules.health.presenter.GetSmartRoomClassListPresenter;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomClassListRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomClassListResponse;

public class HealthCheckTaskProgressFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetSmartRoomClassView {


    GetSmartRoomClassListPresenter presenter;

    GetSmartRoomClassListRequest request;

    int state;
    int record_id;
    int is_cross_year;

    HealthCheckProgressAdapter adapter;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * The parameter order is record_id, state, is_cross_year, which differs from the order the
     * values are stored in. Callers pass them positionally in this order.
     */
    public static HealthCheckTaskProgressFragment newInstance(int record_id,int state,int is_cross_year) {
        Bundle args = new Bundle();
        args.putInt("state", state);
        args.putInt("record_id", record_id);
        args.putInt("is_cross_year", is_cross_year);
        HealthCheckTaskProgressFragment fragment = new HealthCheckTaskProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_check_task;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void initData() {
        state = getArguments().getInt("state");
        record_id = getArguments().getInt("record_id");
        is_cross_year = getArguments().getInt("is_cross_year");
       presenter = new GetSmartRoomClassListPresenter(this);
       // Built once from the arguments, so every refresh requests the same record and state.
       request = new GetSmartRoomClassListRequest(record_id,state);
    }

    @Override
    public void initView() {
        // The cross-year flag is fixed when the adapter is created and is not updated by later
        // refreshes.
        adapter = new HealthCheckProgressAdapter(getContext(),is_cross_year);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapterWithProgress(adapter);
        // Starts loading immediately, which triggers onRefresh without waiting for any event.
        recyclerView.startRefresh();
    }


    @Override
    public void onRefresh() {
        presenter.getSmartRoomsList(request);
    }

    @Override
    public void getSmartRoomClassListCallBack(GetSmartRoomClassListResponse response) {
        recyclerView.setRefreshing(false);
        if(response!=null&&response.code==0){
            adapter.clear();
            adapter.addAll(response.getData().getGrade_list());
            sendEvent(new SmartRoomResponseEvent(response));
        }
    }
}
