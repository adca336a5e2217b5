/*
 * Shows exams matching a filter in a paged list. initData copies four filter values from the
 * "bundle" extra into mRequest, and initView sends the first page-1 request. Swipe refresh resets
 * the page of that same request and load-more advances it. isRef tells both callbacks whether the
 * answer replaces the list and whether a failure must roll the page back. Tapping an exam either
 * shows a toast or opens CheckExamActivity with the exam's id.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.adapter.ExamAdapter;
import com.lorlaro.healtht.modules.main.bean.ExamBean;
import com.lorlaro.healtht.modules.main.presenter.GetOrDelExamDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetOrDelExamDataView;
import com.lorlaro.healtht.modules.main.vo.DelExamResponse;
import com.lorlaro.healtht.modules.main.vo.GetExamRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamResponse;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

/**
 * Exams matching the filter chosen in ExamFilterActivity. The list, paging and opening an exam
 * work as in ExamActivity.
 */
public class ExamFilterResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, IGetOrDelExamDataView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private ExamAdapter mAdapter;
    private GetOrDelExamDataPresenterImpl mPresenter;
    private GetExamRequest mRequest;
    /**
     * true means the next response replaces the list (page 1). false means it appends the next
     * page.
     */
    private boolean isRef = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_filter_result);
    }

    @Override
    protected void initData() {
        super.initData();
        // ExamFilterActivity puts time, grade, textbook, level and cate. The request has no field
        // for cate, so the category filter is not sent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // mRequest is created in initPresenter, so initPresenter must have run before this point.
        // getInt returns 0 for any key the caller did not put.
        mRequest.day = bundle.getInt("time");
        mRequest.grade = bundle.getInt("grade");
        mRequest.paper_range = bundle.getInt("textbook");
        mRequest.source = bundle.getInt("level");
        // type 2 keeps the holders' events apart from those of ExamActivity (type 1).
        mAdapter = new ExamAdapter(this, 2);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load is treated as a refresh, so its answer replaces the list and a failure
        // does not roll the page back.
        isRef = true;
        mPresenter.getExamData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same rule as ExamActivity: details open for the (state, offline_state) pairs
                // (0,4), (2,0) and (2,4), and only when some student has handed in.
                ExamBean bean = mAdapter.getItem(position);
                // Examples: state 2 with offline_state 4 passes; state 0 with offline_state 0
                // fails; state 1 fails whatever its offline_state.
                boolean canCheck = (bean.state == 0 && bean.offline_state == 4)
                        || (bean.state == 2 && (bean.offline_state == 0 || bean.offline_state == 4));
                if (!canCheck) {
                    Toast.makeText(ExamFilterResultActivity.this, "考试进行中,待考试结束查看详情", Toast.LENGTH_SHORT).show();
                } else if (bean.student_num == 0) {
                    Toast.makeText(ExamFilterResultActivity.this, "暂无学生提交试卷", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.id);
                    toActivity(CheckExamActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mRequest = new GetExamRequest();
        mPresenter = new GetOrDelExamDataPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // When offline, the refresh spinner stops at once and the list, page and isRef stay
        // unchanged.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            // A refresh restarts at page 1 whatever page load-more had reached.
            isRef = true;
            mRequest.page = 1;
            mPresenter.getExamData(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // Advances before requesting, for example from 3 to 4, and the callbacks undo this on
            // failure.
            mRequest.page = mRequest.page + 1;
            mPresenter.getExamData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getExamDataCallback(GetExamResponse response) {
        // The refresh spinner stops for any page-1 answer, whether it succeeds or returns an error
        // code.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<ExamBean> list = response.data;
            if (isRef) {
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            // A failed page-1 load keeps the current list and page. Only a failed next page is
            // rolled back, for example 4 to 3, so the next load-more asks for 4 again.
            if (!isRef) {
                mRequest.page = mRequest.page - 1;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamDataError() {
        // Network failure stops the spinner for a page-1 request, and otherwise undoes the page
        // advance and stops the footer.
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * This screen deletes nothing.
     */
    @Override
    public void delExamDataCallback(DelExamResponse response) {

    }

    /**
     * Left empty for the same reason as delExamDataCallback, and present only to satisfy the view
     * interface.
     */
    @Override
    public void delExamDataError() {

    }
}
