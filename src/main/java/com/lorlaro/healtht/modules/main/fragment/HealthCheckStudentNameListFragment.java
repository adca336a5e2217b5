/*
 * Lists the students of one smart-room check record and opens a student's health detail popup on
 * tap. newInstance stores record_state, record_id and room_id as arguments, and initData reads
 * them back and builds both presenters and the reused schedule request. onRefresh picks the
 * in-progress or ended schedule call by record_state. Both schedule callbacks clear and refill the
 * adapter, set the project count text and send a GetClassGoingSmartRoomEvent with the response. A
 * tap shows progress and requests that student's report, and the callback opens
 * HealthRoomStudentCheckResultDetailPopActivity with a fade transition.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.adapter.HealthCheckStudentNameAdapter;
import com.lorlaro.healtht.modules.health.event.GetClassGoingSmartRoomEvent;
import com.lorlaro.healtht.modules.health.iview.GetSmartRoomGoingView;
import com.lorlaro.healtht.modules.health.presenter.GetSmartRoomGoingPresenter;
import com.lorlaro.healtht.modules.health.presenter.GetSmartRoomStudentInfoPresenter;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomGoingRequest;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomStudentInfoRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomGoingResponse;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomStudentInfoResponse;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomStudentView;
import com.lorlaro.healtht.modules.physicaltest.activity.HealthRoomStudentCheckResultDetailPopActivity;

/**
 * 学生名字列表 fragment
 */

public class HealthCheckStudentNameListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,GetSmartRoomGoingView, GetSmartRoomStudentView {
    HealthCheckStudentNameAdapter adapter;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_project_num)
    TextView tv_project_num;
    GetSmartRoomGoingPresenter getSmartRoomGoingPresenter;
    GetSmartRoomStudentInfoPresenter presenter;
    GetSmartRoomGoingRequest getSmartRoomGoingRequest;


    /**
     * Copied from the arguments in initData: record_state chooses the schedule call, and record_id
     * and room_id fill the requests.
     */
    int record_state;
    int record_id;
    int room_id;

    /**
     * The only place the arguments are set, so initData's getArguments calls depend on the
     * fragment being created here.
     */
    public static HealthCheckStudentNameListFragment newInstance(int record_state, int record_id, int room_id) {
        Bundle args = new Bundle();
        args.putInt("record_state", record_state);
        args.putInt("record_id", record_id);
        args.putInt("room_id", room_id);
        HealthCheckStudentNameListFragment fragment = new HealthCheckStudentNameListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The progress shown here is hidden in getSmartRoomStudentInfoCallBack, whatever
                // the response code.
                showProgress();
                // The record id is sent as a string together with the id of the tapped student
                // row.
                GetSmartRoomStudentInfoRequest getSmartRoomStudentInfoRequest = new GetSmartRoomStudentInfoRequest(String.valueOf(record_id), adapter.getItem(position).getId());
                presenter.getSmartRoomsStudentHealthReportDetail(getSmartRoomStudentInfoRequest);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new GetSmartRoomStudentInfoPresenter(this);
        getSmartRoomGoingPresenter = new GetSmartRoomGoingPresenter(this);
        // getArguments is null unless newInstance created the fragment, and these reads would then
        // throw.
        record_state = getArguments().getInt("record_state");
        record_id = getArguments().getInt("record_id");
        room_id = getArguments().getInt("room_id");
        // Built once from the stored ids and reused on every refresh.
        getSmartRoomGoingRequest = new GetSmartRoomGoingRequest(String.valueOf(record_id),String.valueOf(room_id));
    }

    @Override
    public void initView() {
        adapter = new HealthCheckStudentNameAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.startRefresh();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // 1 asks for the in-progress schedule and 2 for the ended one. Any other state sends no
        // request.
        if (record_state==1){
            getSmartRoomGoingPresenter.getSmartRoomsSchedule(getSmartRoomGoingRequest);
        }else if (record_state==2){
            getSmartRoomGoingPresenter.getSmartRoomsEndSchedule(getSmartRoomGoingRequest);
        }
    }

    /**
     * 检测中接口回调
     *
     * @param getSmartRoomGoingResponse
     */
    @Override
    public void getSmartRoomGoingCallBack(GetSmartRoomGoingResponse getSmartRoomGoingResponse) {
        // Refreshing stops before the check, so a null or failed response ends the spinner and
        // keeps the old rows.
        recyclerView.setRefreshing(false);
        if (getSmartRoomGoingResponse != null && getSmartRoomGoingResponse.code == 0) {
            adapter.clear();
            // With a project_num of 5 the label reads 筛查完成情况（共5项）.
            tv_project_num.setText("筛查完成情况（共"+getSmartRoomGoingResponse.getData().getProject_num()+"项）");
            adapter.addAll(getSmartRoomGoingResponse.getData().getStudent_list());
            // The full response goes out in the event so other listeners get the same data shown
            // in this list.
            sendEvent(new GetClassGoingSmartRoomEvent(getSmartRoomGoingResponse));
        }
    }

    /**
     * 检测结束接口回调
     *
     * @param getSmartRoomGoingResponse
     */
    @Override
    public void getSmartRoomEndCallBack(GetSmartRoomGoingResponse getSmartRoomGoingResponse) {
        // Handles the ended-schedule result exactly as getSmartRoomGoingCallBack handles the
        // in-progress one.
        recyclerView.setRefreshing(false);
        if (getSmartRoomGoingResponse != null && getSmartRoomGoingResponse.code == 0) {
            adapter.clear();
            tv_project_num.setText("筛查完成情况（共"+getSmartRoomGoingResponse.getData().getProject_num()+"项）");
            adapter.addAll(getSmartRoomGoingResponse.getData().getStudent_list());
            sendEvent(new GetClassGoingSmartRoomEvent(getSmartRoomGoingResponse));
        }
    }

    @Override
    public void getSmartRoomStudentInfoCallBack(GetSmartRoomStudentInfoResponse getSmartRoomStudentInfoResponse) {
        hideProgress();
        if (getSmartRoomStudentInfoResponse != null && getSmartRoomStudentInfoResponse.code == 0) {
            Bundle bundle = new Bundle();
            // The whole response is passed as the serializable extra "data" for the detail
            // activity.
            bundle.putSerializable("data",getSmartRoomStudentInfoResponse);
            toActivity(HealthRoomStudentCheckResultDetailPopActivity.class, bundle);
            // Called right after starting the activity so that its opening uses the fade
            // animations instead of the default ones.
            getLifecycleActivity().overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_check_student_name_list;
    }
}
