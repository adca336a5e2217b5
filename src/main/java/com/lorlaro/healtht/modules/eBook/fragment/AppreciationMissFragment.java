/*
 * Lists the students of one appreciation task and lets the user send a student a reminder.
 * initData copies ids from the task in the arguments Bundle and builds a list presenter and a
 * reminder presenter; initView then loads the list, and pull-to-refresh sends the same request
 * again. A posted TipStudentFinishAppreciationEevnt opens a confirmation dialog, and only its
 * negative-button listener sends a NotifStudentAppreciationRequest, whose result comes back in
 * notifCallBack.
 */
package com.lorlaro.healtht.modules.eBook.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.event.TipStudentFinishAppreciationEevnt;
import com.lorlaro.healtht.modules.eBook.adapter.AppreicationStudentAdapter;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationStudentBean;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.modules.eBook.presenter.GetAppreciationDetailPresenterImpl;
import com.lorlaro.healtht.modules.eBook.presenter.NotifStudentAppreciationPresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationDetailView;
import com.lorlaro.healtht.modules.eBook.view.NotifStudentAppreciationView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDetailRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDetailResponse;
import com.lorlaro.healtht.modules.eBook.vo.NotifStudentAppreciationRequest;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class AppreciationMissFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetAppreciationDetailView, NotifStudentAppreciationView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private AppreicationStudentAdapter mAdapter;
    private GetAppreciationDetailPresenterImpl mPresenter;
    private GetAppreciationDetailRequest mRequest;
    /**
     * false during the initial load and set true by the first refresh. It is never reset, so from
     * then on every callback clears the adapter before adding rows.
     */
    private boolean isRef = false;
    private String room_id;
    /**
     * Copied from the task in initData; item_id and record_id go into each reminder request along
     * with the student's id.
     */
    private int record_id, item_id, school_id;

    private NotifStudentAppreciationPresenterImpl mNotifPresenter;


    public static AppreciationMissFragment newInstance(AppreciationTaskBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        AppreciationMissFragment fragment = new AppreciationMissFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_miss;
    }


    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void initData() {
        // Must run before initView, which sends the request built here; record_id is the task's
        // id.
        mRequest = new GetAppreciationDetailRequest();
        mPresenter = new GetAppreciationDetailPresenterImpl(this);
        mNotifPresenter = new NotifStudentAppreciationPresenterImpl(this);
        AppreciationTaskBean taskData = (AppreciationTaskBean) getArguments().getSerializable("data");
        item_id = taskData.item_id;
        school_id = taskData.school_id;
        room_id = taskData.room_id;
        record_id = taskData.id;
        mRequest.record_id = record_id;
        mAdapter = new AppreicationStudentAdapter(getActivity());
    }

    @Override
    public void initView() {
        // No load-more listener is set, so the whole list comes from one request, both on the
        // first load and on each refresh.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getAppreciationDetail(mRequest);
    }


    @Override
    public void onRefresh() {
        if (NetworkUtils.isConnected(getActivity())) {
            // A refresh reuses the same request. Its rows replace the old ones, even when none
            // come back.
            isRef = true;
            mPresenter.getAppreciationDetail(mRequest);
        } else {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void notifCallBack(BaseResponse response) {
        // code 0 shows a fixed success toast; any other code shows the server's msg.
        if (response.code == 0) {
            Toast.makeText(getContext(), "提醒成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void notifError() {

    }

    @Override
    public void getAppreciationDetailCallBack(GetAppreciationDetailResponse response) {
        // The spinner is stopped only for refresh loads, because the initial load runs with isRef
        // still false.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }

        // A non-zero code leaves the list untouched and shows no message; only the empty check
        // below still runs.
        if (response.code == 0) {
            // Only the list is null-checked, so response.data must be present whenever code is 0.
            List<AppreciationStudentBean> students = response.data.student_list;
            if (isRef) {
                mAdapter.clear();
            }
            if (students != null && students.size() > 0) {
                mAdapter.addAll(response.data.student_list);
            }
        }

        // Shows the empty view whenever no rows remain, whatever the outcome was.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getAppreciationDetailError() {
        // A failure keeps the existing rows; it stops the spinner only during a refresh.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Subscribe
    public void tipFinishAppreciation(TipStudentFinishAppreciationEevnt event) {
        if (!StringUtils.isEmpty(event.bean.name)) {
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(getActivity());
            builder.setMessage("确定催促" + event.bean.name + "完成赏析吗？");
            builder.setConfirm("确定");
            // This listener only dismisses the dialog; the reminder is sent from the
            // negative-button listener below.
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // student_id comes from the event's bean, while item_id and record_id come
                    // from the task read in initData.
                    mNotifPresenter.notifStudentAppreciation(new NotifStudentAppreciationRequest(event.bean.student_id, item_id, record_id));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }
}
