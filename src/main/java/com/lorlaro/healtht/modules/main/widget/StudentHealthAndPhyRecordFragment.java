/*
 * Fragment that lists one student's test records and opens a detail screen when a row is tapped.
 * The arguments written by newInstance are read back in initData, which also builds the presenters
 * and requests. A pull-to-refresh checks the network and asks the record presenter for the list,
 * and getRecordCallBack flattens the grouped reply into adapter rows. The type argument controls
 * both halves: which list of the reply is shown, and which detail request a tap sends. The detail
 * callbacks hide the progress dialog shown on tap and start the matching pop-up activity with the
 * reply.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.health.request.GetHealthListRequest;
import com.lorlaro.healtht.modules.main.adapter.StudentHealthPhyRecordAdapter;
import com.lorlaro.healtht.modules.main.presenter.GetHPRecordPresenter;
import com.lorlaro.healtht.modules.main.view.IGetHealthPhyRecordView;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthAndPhyRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthAndPhyResponse;
import com.lorlaro.healtht.modules.physicaltest.activity.HealthRecordPersonalDetailPopActivity;
import com.lorlaro.healtht.modules.physicaltest.activity.PhysicalRecordPersonalDetailPopActivity;
import com.lorlaro.healtht.modules.physicaltest.bean.StudentHealthPhyRecordBean;
import com.lorlaro.healtht.modules.physicaltest.presenter.GetHealthResultNewPresenter;
import com.lorlaro.healtht.modules.physicaltest.presenter.GetPhyscialPersonalDetailPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.IGetHealthResultView;
import com.lorlaro.healtht.modules.physicaltest.view.PhysicalRecordPersonalView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetHealthResultNewResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailResponse;
import com.lorlaro.healtht.utils.StringUtils;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人健康体测结果记录TAB
 */
public class StudentHealthAndPhyRecordFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IGetHealthPhyRecordView, PhysicalRecordPersonalView, IGetHealthResultView {
    /**
     * Filled in by the generated binder's bind and set back to null by its unbind.
     */
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    StudentHealthPhyRecordAdapter mAdapter;
    GetHPRecordPresenter getHPRecordPresenter;
    GetStudentHealthAndPhyRecordRequest recordRequest;
    int student_id;
    /********************* 体测的参数 *******************/
    int type;
    /**
     * Written in the click handler and read later in getPhyscialPersonalDetailCallBack, because
     * that callback receives only the server reply and not the tapped row.
     */
    int is_complete;
    GetHealthResultNewPresenter newPresenter;
    /**
     * One request object is reused and overwritten on every health-record tap.
     */
    GetHealthListRequest newrequest;
    GetPhyscialPersonalDetailPresenter presenter;
    GetPhyscialPersonalDetailRequest request;

    /**
     * Stores both values in the fragment arguments so they are restored with the fragment and can
     * be read in initData.
     */
    public static StudentHealthAndPhyRecordFragment newInstance(int student_id, int type) {
        Bundle b = new Bundle();
        b.putInt("student_id", student_id);
        b.putInt("type", type);
        StudentHealthAndPhyRecordFragment f = new StudentHealthAndPhyRecordFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void initData() {
        // getArguments() returns null for an instance not built through newInstance, so this line
        // would throw for one created with the bare constructor.
        student_id = getArguments().getInt("student_id");
        type = getArguments().getInt("type");// type 1.健康体测 2:体育体测

        presenter = new GetPhyscialPersonalDetailPresenter(this);
        getHPRecordPresenter = new GetHPRecordPresenter(this);
        recordRequest = new GetStudentHealthAndPhyRecordRequest();
        recordRequest.student_id = student_id;
        recordRequest.type = type;
        newPresenter = new GetHealthResultNewPresenter(this);
        newrequest = new GetHealthListRequest();
        mAdapter = new StudentHealthPhyRecordAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Sets the adapter with the library's progress view so a loading state shows until the
        // first data arrives.
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_health_record;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Health records are fetched by the row's result_id and the row's own student_id.
                // Any other type is fetched by the row's record_id together with the fragment's
                // student_id.
                if (type == 1) {
                    showProgress();
                    newrequest.result_id = StringUtils.parseInt(mAdapter.getItem(position).getResult_id());
                    newrequest.student_id = mAdapter.getItem(position).getStudent_id();
                    newPresenter.getHealthNewResult(newrequest);
                } else {
                    showProgress();
                    // Kept in a field so the detail callback can pass it on to the next screen.
                    is_complete = mAdapter.getItem(position).getIs_complete();
                    request = new GetPhyscialPersonalDetailRequest(0, StringUtils.parseInt(mAdapter.getItem(position).getRecord_id())
                            , student_id);
                    presenter.studentSportsTaskInfo(request);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped here because no callback will arrive to stop it.
        if (!NetworkUtils.isConnected(getContext())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        getHPRecordPresenter.studentHealthSportsTaskList(recordRequest);
    }

    @Override
    public void getRecordCallBack(GetStudentHealthAndPhyResponse response) {
        // The spinner is stopped on every reply. Rows are cleared only when the code is 0 and data
        // is present, so a failed reply leaves the old rows in place.
        recyclerView.setRefreshing(false);
        if (response != null && response.code == 0) {
            if (response.getData() != null) {
                mAdapter.clear();
                if (type == 1) {// type 1.健康体测 2:体育体测
                    mapDate(response.getData().getHealth_list());
                } else {
                    mapDate(response.getData().getSports_list());
                }
            }
        }
    }

    /**
     * Flattens groups into a single list. Each group's name becomes the date of every row in that
     * group. For example, two groups with 3 and 2 entries give 5 rows, and rows 1 and 4 are marked
     * to show the date. A null outer or inner list is skipped rather than treated as an error.
     */
    private void mapDate(List<GetStudentHealthAndPhyResponse.DataBean.HealthListBean> health_list) {
        if (health_list != null) {
            List<StudentHealthPhyRecordBean> recordBeanList = new ArrayList<>();
            for (GetStudentHealthAndPhyResponse.DataBean.HealthListBean healthListBean : health_list) {
                String date = healthListBean.getName();
                if (healthListBean.getList() != null) {
                    int i = 0;
                    for (GetStudentHealthAndPhyResponse.DataBean.HealthListBean.ListBean listBean : healthListBean.getList()) {
                        StudentHealthPhyRecordBean recordBean = new StudentHealthPhyRecordBean();
                        // Only the first entry of each group shows the date, so a date header
                        // appears once per group.
                        if (i == 0) {
                            recordBean.showDate = true;
                        }
                        recordBean.setDate(date);
                        recordBean.setIs_complete(listBean.getIs_complete());
                        recordBean.setName(listBean.getName());
                        recordBean.setRecord_id(listBean.getRecord_id());
                        recordBean.setResult_id(listBean.getResult_id());
                        recordBean.setScore(listBean.getScore());
                        recordBean.setSchool_name(listBean.getSchool_name());

                        recordBean.setStudent_id(listBean.getStudent_id());
                        // Each row carries the fragment's type so the adapter can render health
                        // and sports rows differently.
                        recordBean.type = type;
                        recordBeanList.add(recordBean);
                        i++;
                    }
                }

            }
            // Rows are appended after the clear in getRecordCallBack, so the adapter holds exactly
            // this reply.
            mAdapter.addAll(recordBeanList);
        }
    }

    @Override
    public void getPhyscialPersonalDetailCallBack(GetPhyscialPersonalDetailResponse response) {
        // Pairs with the showProgress in the click handler, whether or not the request succeeded.
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("is_complete", is_complete);
            bundle.putSerializable("data", response);
            toActivity(PhysicalRecordPersonalDetailPopActivity.class, bundle);
            // Replaces the default activity animation with a fade for the pop-up screen.
            getBaseActivity().overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getPhyscialPersonalDetailError() {
        hideProgress();
    }

    @Override
    public void getHealthResultNewCallBack(GetHealthResultNewResponse resultNewResponse) {
        // Same flow as the sports detail callback, but no completion flag is forwarded.
        hideProgress();
        if (resultNewResponse.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", resultNewResponse);
            toActivity(HealthRecordPersonalDetailPopActivity.class, bundle);
            getBaseActivity().overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);

        } else {
            showToast(resultNewResponse.msg);
        }
    }

    @Override
    public void getHealthResultNewError() {
        hideProgress();
    }
}
