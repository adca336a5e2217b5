/*
 * Shows a paged list of review records for one student and, when a record is tapped, fetches its
 * analysis and opens the analysis screen. Two student ids and a time value come from the launching
 * intent's "bundle" extra and go into one ReviewRecordRequest. The first load, pull-to-refresh and
 * load-more all reuse that request and change only its page. The isRef flag is set before each
 * record request and tells the shared callback whether to replace the list or append to it.
 * initPresenter must run before initData, because it creates the request and presenters that
 * initData and initView use.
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
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.adapter.ReviewRecordAdapter;
import com.lorlaro.healtht.modules.main.bean.ReviewRecordBean;
import com.lorlaro.healtht.modules.main.presenter.GetReviewRecordPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.SelfReviewAnalysisPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetReviewRecordView;
import com.lorlaro.healtht.modules.main.view.ISelfReviewAnalysisView;
import com.lorlaro.healtht.modules.main.vo.ReviewRecordRequest;
import com.lorlaro.healtht.modules.main.vo.ReviewRecordResponse;
import com.lorlaro.healtht.modules.main.vo.SelfReviewAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.response.GetReviewResultResponse;
import com.lorlaro.healtht.modules.performance.widget.AnalysisActicity;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class StudentSelfReviewRecordActivity extends BaseActivity implements IGetReviewRecordView, SwipeRefreshLayout.OnRefreshListener
        , RecyclerArrayAdapter.OnLoadMoreListener, ISelfReviewAnalysisView {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private GetReviewRecordPresenterImpl mPresenter;
    ReviewRecordAdapter mAdapter;
    private ReviewRecordRequest mRecordRequest;
    private SelfReviewAnalysisPresenterImpl mReviewAnalysisPresenter;
    /**
     * Id of the last tapped record, kept so getSelfReviewResultCallback can pass it on; a second
     * tap before the reply arrives replaces it.
     */
    private String practice_id;
    /**
     * True while the pending record request is a first load or refresh, so its reply clears the
     * list; false for load-more, whose reply is appended.
     */
    private boolean isRef = false;
    /**
     * Read from the bundle keys "id" and "mid"; studentId is also sent with each analysis request.
     */
    private int studentId;
    private int mStudentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new ReviewRecordAdapter(this);
        // Expects the intent to carry a "bundle" extra; without it bundle is null and the getInt
        // calls below throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        studentId = bundle.getInt("id");
        mStudentId = bundle.getInt("mid");
        int time = bundle.getInt("time");
        mRecordRequest.student_id = studentId;
        mRecordRequest.m_student_id = mStudentId;
        mRecordRequest.time = time;
        // A time of 0 is sent unchanged; any other value is offset by 2, so a passed time of 1 is
        // requested as 3.
        if (time == 0) {
            mRecordRequest.time = time;
        } else {
            mRecordRequest.time = time + 2;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // Marks the first load as a refresh, so its reply clears the adapter and stops the swipe
        // indicator.
        isRef = true;
        mPresenter.getReviewRecordData(mRecordRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Connectivity is checked before the item is read, so with no network practice_id
                // keeps its previous value.
                if (NetUtils.isNetworkConnected(StudentSelfReviewRecordActivity.this)) {
                    showProgress("请稍等");
                    practice_id = mAdapter.getItem(position).getId();
                    // The record id is held as a string and converted with StringUtils.parseInt
                    // for the request; the reply arrives in getSelfReviewResultCallback.
                    mReviewAnalysisPresenter.selfReviewResultAnalyze(new SelfReviewAnalysisRequest(studentId
                            , StringUtils.parseInt(practice_id)));
                } else {
                    showToast("请连接网络");
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_self_review_record);
    }

    @Override
    public void initPresenter() {
        mRecordRequest = new ReviewRecordRequest();
        mPresenter = new GetReviewRecordPresenterImpl(this);
        mReviewAnalysisPresenter = new SelfReviewAnalysisPresenterImpl(this);
    }

    @Override
    public void getReviewRecordCallback(ReviewRecordResponse response) {
        // Stops the swipe indicator for first loads and refreshes; load-more replies leave it
        // alone.
        if (isRef) recyclerView.setRefreshing(false);
        if (response.code == 0) {
            List<ReviewRecordBean> list = response.data.list;
            // The list is cleared only for refresh replies, so load-more pages append; an empty
            // page calls stopMore to end paging.
            if (isRef) mAdapter.clear();
            if (list != null && list.size() > 0) mAdapter.addAll(list);
            else mAdapter.stopMore();
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }

        // Runs after both success and failure codes, so a failed first load with nothing shown
        // also ends in the empty view.
        if (mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }

    }

    @Override
    public void getReviewRecordError() {
        if (isRef) recyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        // Without a network the indicator is stopped at once and the page number is left
        // unchanged.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        isRef = true;
        // Refresh restarts from page 1, and isRef makes the reply replace everything loaded so
        // far.
        mRecordRequest.page = 1;
        mPresenter.getReviewRecordData(mRecordRequest);
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // Advances the shared request to the next page, for example from 2 to 3; the student
            // ids and time stay as set in initData.
            mRecordRequest.page = mRecordRequest.page + 1;
            mPresenter.getReviewRecordData(mRecordRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getSelfReviewResultCallback(GetReviewResultResponse getReviewResultResponse) {
        // Only a zero code opens AnalysisActicity; any other code shows the server message.
        if (getReviewResultResponse.code == 0) {
            Bundle bundle = new Bundle();
            // practice_id is the value stored at the last item tap; both student ids are passed as
            // strings, homeworkId and recordId are empty, and type is 1008.
            bundle.putString("practice_id", practice_id);
            bundle.putString("homeworkId", "");
            bundle.putString("recordId", "");
            bundle.putInt("type", 1008);
            bundle.putString("student_id", String .valueOf(studentId));
            bundle.putString("mstudent_id", String .valueOf(mStudentId));
            bundle.putSerializable("data", getReviewResultResponse.data);
            toActivity(AnalysisActicity.class, bundle);
        } else {
            showToast(getReviewResultResponse.msg);
        }
    }

    @Override
    public void getSelfReviewAnalysisError() {
    }

}
