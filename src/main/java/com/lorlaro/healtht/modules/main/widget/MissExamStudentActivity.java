/*
 * Shows the list returned by the exam-miss presenter for the id passed in the intent's "bundle"
 * extra, with pull-to-refresh and no paging. initPresenter builds the request and presenter,
 * initData fills in the request id and starts the first fetch, and initView attaches the adapter.
 * Every refresh resends the same request. Each successful response replaces the whole list, and an
 * empty adapter after either a success or a failure shows the empty view.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.adapter.ExamMissAdapter;
import com.lorlaro.healtht.modules.main.bean.MissExamStudentBean;
import com.lorlaro.healtht.modules.main.presenter.GetExamMissPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetExamMissView;
import com.lorlaro.healtht.modules.main.vo.GetExamMissRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamMissResponse;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class MissExamStudentActivity extends BaseActivity implements IGetExamMissView,
        SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private ExamMissAdapter mAdapter;
    private GetExamMissPresenterImpl mPresenter;
    private GetExamMissRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_miss_exam_student);
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on initPresenter having already created mRequest and mPresenter. The adapter is
        // created before the fetch so the callback has a list to fill.
        Bundle bundle =getIntent().getBundleExtra("bundle");
        mAdapter = new ExamMissAdapter(this);
        mRequest.id=bundle.getInt("id");
        mPresenter.getExamMissData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }


    @Override
    public void initPresenter() {
        mRequest = new GetExamMissRequest();
        mPresenter = new GetExamMissPresenterImpl(this);
    }

    @Override
    public void getExamMissCallback(GetExamMissResponse response) {
        // Stops the pull-to-refresh spinner whether the fetch came from the first load or from a
        // refresh.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // Clearing before adding makes each response replace the previous list instead of
            // appending to it.
            mAdapter.clear();
                List<MissExamStudentBean> data = response.data;
                mAdapter.addAll(data);
        } else {
            com.lorlaro.healtht.utils.Toast.makeText(this, response.msg, com.lorlaro.healtht.utils.Toast.LENGTH_SHORT).show();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }

    }

    @Override
    public void getExamMissError() {
        recyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        // The toast only informs; the request is sent regardless, and a failure lands in
        // getExamMissError.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
        }
        mPresenter.getExamMissData(mRequest);
    }
}
