/*
 * Lists the students who have not finished one homework record and lets the teacher remind any of
 * them. newInstance stores the record id and hwrId in the arguments. initData reads them back and
 * builds the adapter, the request and both presenters. initView then attaches the adapter and
 * starts the first load, so initData has to run before initView. Load results arrive in
 * getHomeworkMissCallback, which replaces the adapter's contents, and pull-to-refresh repeats the
 * same request. A reminder starts from a bus event carrying a student, goes through a confirm
 * dialog, and notifCallBack shows its outcome as a toast.
 */
package com.lorlaro.healtht.modules.main.fragment;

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
import com.lorlaro.healtht.event.TipStudentFinishHomeworkEevnt;
import com.lorlaro.healtht.modules.main.adapter.HomeworkMissAdapter;
import com.lorlaro.healtht.modules.main.bean.MissHomeworkStudentBean;
import com.lorlaro.healtht.modules.main.presenter.GetHomeworkMissPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.NotifStudentDoneHomeworkPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkMissView;
import com.lorlaro.healtht.modules.main.view.NotifStudentDoneHomeworkView;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkMissRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkMissResponse;
import com.lorlaro.healtht.modules.main.vo.NotifStudentDoneHomeworkRequest;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

/**
 * Acts as the list's refresh listener and as the view handed to both presenters, which are
 * constructed with this fragment.
 */
public class HomeworkMissStudentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetHomeworkMissView, NotifStudentDoneHomeworkView{
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private HomeworkMissAdapter mAdapter;
    private GetHomeworkMissPresenterImpl mPresenter;
    private GetHomeworkMissRequest mRequest;
    private NotifStudentDoneHomeworkPresenterImpl mNotifPresenter;
    /**
     * Record id from the arguments; it is the load request's record_id and is also sent in every
     * reminder request.
     */
    private int rId;
    /**
     * Second id from the arguments; it is only passed on in reminder requests.
     */
    private int hwrId;

    /**
     * exam is saved under "recordId" and hwId under "hwrId"; initData reads the same keys back, so
     * the two places must stay in step.
     */
    public static HomeworkMissStudentFragment newInstance(int exam, int hwId) {
        Bundle args = new Bundle();
        args.putInt("recordId", exam);
        args.putInt("hwrId", hwId);
        HomeworkMissStudentFragment fragment = new HomeworkMissStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework_miss;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void initData() {
        mAdapter = new HomeworkMissAdapter(getActivity());
        mRequest = new GetHomeworkMissRequest();
        mPresenter = new GetHomeworkMissPresenterImpl(this);
        rId = getArguments().getInt("recordId");
        mRequest.record_id = rId;
        hwrId = getArguments().getInt("hwrId");
        mNotifPresenter = new NotifStudentDoneHomeworkPresenterImpl(this);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        mPresenter.getHomeworkMissData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void onRefresh() {
        // Without a connection the spinner is stopped here, because no load callback will arrive
        // to stop it.
        if(!NetworkUtils.isConnected(getActivity())){
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        mPresenter.getHomeworkMissData(mRequest);
    }

    @Override
    public void getHomeworkMissCallback(GetHomeworkMissResponse response) {
        // Stops the pull-to-refresh spinner whether the response code is a success or an error.
        recyclerView.setRefreshing(false);
        if(response.code == 0) {
            // Clearing first makes a refresh replace the list instead of appending to it; on a
            // non-zero code the old rows are kept.
            mAdapter.clear();
            List<MissHomeworkStudentBean> list = response.data;
            mAdapter.addAll(list);
        } else {
            Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
        }
        // The empty view appears only when no rows remain, so a failed refresh over an existing
        // list leaves that list visible.
        if(mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getHomeworkMissError() {
        recyclerView.setRefreshing(false);
        if(mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * Otto calls this when a TipStudentFinishHomeworkEevnt is posted on a bus this fragment is
     * registered with; if the student name is empty, no dialog opens.
     */
    @Subscribe
    public void tipFinishHomework(TipStudentFinishHomeworkEevnt event) {
        if (!StringUtils.isEmpty(event.bean.name)) {
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(getActivity());
            builder.setMessage("确定催促" + event.bean.name + "完成练习吗？");
            builder.setConfirm("确定");
            builder.setPositiveButton(new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // The reminder is sent only from the listener given to setNegativeButton; the positive
            // listener above just dismisses the dialog.
            builder.setNegativeButton(new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The request carries the student's id, then rId and hwrId, which were read
                    // from the arguments in initData.
                    mNotifPresenter.notifStudent(new NotifStudentDoneHomeworkRequest(event.bean.student_id, rId, hwrId));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void notifCallBack(BaseResponse response) {
        // Code 0 counts as success, the same check the list load uses; otherwise the server's
        // message is shown.
        if(response.code == 0) {
            Toast.makeText(getContext(), "提醒成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), response.msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void notifError() {

    }
}
