/*
 * Activity that shows a paged list of one student's self-exam records and opens an analysis screen
 * for a tapped record. One ExamRecordRequest is built in initPresenter, filled from the intent's
 * "bundle" extra in initData, and then reused: a refresh resets page to 1, and a load-more
 * increments it. The isRef flag records which kind of request is in flight, so the shared
 * callbacks know whether to clear the list or roll back the page. A tap stores the record id and
 * asks the analysis presenter, and its callback forwards the reply and ids to AnalysisActicity.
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
import com.lorlaro.healtht.modules.main.adapter.ExamRecordAdapter;
import com.lorlaro.healtht.modules.main.bean.ExamRecordBean;
import com.lorlaro.healtht.modules.main.presenter.GetExamRecordPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.SelfExamAnalysisPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetExamRecordView;
import com.lorlaro.healtht.modules.main.view.ISelfExamAnalysisView;
import com.lorlaro.healtht.modules.main.vo.ExamRecordRequest;
import com.lorlaro.healtht.modules.main.vo.ExamRecordResponse;
import com.lorlaro.healtht.modules.main.vo.SelfExamAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.lorlaro.healtht.modules.performance.widget.AnalysisActicity;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

/**
 * 学生自考记录
 */
public class StudentSelfExamRecordActivity extends BaseActivity implements IGetExamRecordView,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener,
        ISelfExamAnalysisView {


    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    ExamRecordAdapter mAdapter;
    /**
     * Single request shared by the first load, refresh and load-more. Only its page field changes
     * after initData.
     */
    private ExamRecordRequest mRecordRequest;
    private GetExamRecordPresenterImpl mPresenter;
    private SelfExamAnalysisPresenterImpl iPerformanceAnalysisPresenter;
    private int studentId;
    /**
     * 是否刷新
     */
    private boolean isRef = false;
    /**
     * Read from the "mid" extra and only forwarded to the analysis screen.
     */
    private int mStudentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new ExamRecordAdapter(this);
        // The intent must carry a "bundle" extra; this relies on mRecordRequest having already
        // been created in initPresenter.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        studentId = bundleExtra.getInt("id");
        mStudentId = bundleExtra.getInt("mid");
        int time_type = bundleExtra.getInt("time_type");
        mRecordRequest.exam_type = 2;
        mRecordRequest.student_id = studentId;
        mRecordRequest.page = 1;
        // A time_type of 0 is sent as is, and any other value is shifted by 2, so 1 becomes 3 and
        // 2 becomes 4.
        if (time_type == 0) {
            mRecordRequest.time_type = time_type;
        } else {
            mRecordRequest.time_type = time_type + 2;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // The more and no-more footers drive paging: reaching the end calls onLoadMore, and
        // stopMore switches to the no-more state.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);

        // The first load is treated as a refresh, so its reply clears the adapter and stops the
        // spinner.
        isRef = true;
        mPresenter.getExamRecordData(mRecordRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ExamRecordBean examRecordBean = mAdapter.getItem(position);
                // Saved for testResultAnalyzeCallback, which passes it on as practice_id.
                examId = examRecordBean.id;
                SelfExamAnalysisRequest request = new SelfExamAnalysisRequest();
                request.student_id = studentId;
                request.record_id = StringUtils.parseInt(examRecordBean.id);
                iPerformanceAnalysisPresenter.testResultAnalyze(request);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_self_exam_record);
    }

    @Override
    public void initPresenter() {
        mRecordRequest = new ExamRecordRequest();
        mPresenter = new GetExamRecordPresenterImpl(this);
        iPerformanceAnalysisPresenter = new SelfExamAnalysisPresenterImpl(this);
    }

    @Override
    public void getExamRecordCallback(ExamRecordResponse response) {
        // Only a refresh turned the spinner on, so only a refresh turns it off.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<ExamRecordBean> list = response.data;
            if (isRef) {
                mAdapter.clear();
            }
            // An empty or null page during load-more means there is nothing more to fetch, so the
            // footer switches to no-more.
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
        // The empty view is shown whenever no rows remain, whether the reply failed or was empty.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamRecordError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            // The page is rolled back so a retry asks for the same page again. For example, a
            // failed page 3 returns page to 2, and the next onLoadMore requests 3 again.
            mRecordRequest.page -= 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * Id of the last tapped record. It is null until a row has been tapped.
     */
    private String examId;

    @Override
    public void testResultAnalyzeCallback(PerformanceAnalysisResponse response) {
        Bundle b = new Bundle();
        // Type 2 and the string-form ids are passed along with the analysis reply for the analysis
        // screen.
        b.putInt("type", 2);
        b.putString("practice_id", examId);
        b.putString("student_id", String.valueOf(studentId));
        b.putString("mstudent_id", String.valueOf(mStudentId));
        b.putParcelable("analysisBean", response);
        toActivity(AnalysisActicity.class, b);
    }

    @Override
    public void testResultAnalysisError() {

    }

    @Override
    public void onRefresh() {
        // Stops the spinner when offline, because no request is sent and no callback will clear
        // it.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        isRef = true;
        mRecordRequest.page = 1;
        mPresenter.getExamRecordData(mRecordRequest);
    }

    @Override
    public void onLoadMore() {
        // Offline load-more only stops the footer, and page is left unchanged because it was not
        // incremented.
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            mRecordRequest.page += 1;
            mPresenter.getExamRecordData(mRecordRequest);
        } else {
            mAdapter.stopMore();
        }
    }
}
