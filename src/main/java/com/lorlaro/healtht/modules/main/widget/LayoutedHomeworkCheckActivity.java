/*
 * Shows a refreshable list of homework entries for one homework id taken from the launching
 * intent, and opens a per-entry check screen on tap. Setup runs through the base-class hooks:
 * initPresenter creates the request and presenter, initData reads the id and creates the adapter,
 * initView wires the list and sends the first request, and initEvent attaches the listeners.
 * Pull-to-refresh resends the same request object with its page reset to 1. Results arrive through
 * getLayoutedHomeworkDataCallback or getLayoutedHomeworkDataError; both stop the refresh spinner
 * and show the empty view when the adapter holds nothing.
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
import com.lorlaro.healtht.modules.main.adapter.LayoutedHomeworkCheckAdapter;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;
import com.lorlaro.healtht.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkDataView;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkResponse;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class LayoutedHomeworkCheckActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,IGetHomeworkDataView {

    /**
     * Built once in initPresenter and reused for every load; initView sets homeworks_id and
     * onRefresh changes only page, so the id persists across refreshes.
     */
    private GetLayoutedHomeworkRequest mRequest;
    private GetHomeworkDataPresenterImpl mPresenter;
    private int mHomeworksId;
    LayoutedHomeworkCheckAdapter mAdapter;

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a Bundle extra named "bundle"; without it getBundleExtra
        // returns null and this line throws.
        mHomeworksId = getIntent().getBundleExtra("bundle").getInt("homeworkId");
        mAdapter = new LayoutedHomeworkCheckAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,R.color.colorPrimaryDark,R.color.colorPrimaryLight,R.color.colorAccent);
        // mRequest and mPresenter come from initPresenter, so that hook must run before initView;
        // the progress dialog is shown only after the request has been dispatched.
        mRequest.homeworks_id = mHomeworksId;
        mPresenter.getLayoutedHomeworkData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HomeworkBean bean  = mAdapter.getItem(position);
                // An entry with record_num of zero has no submissions to check, so a toast saying
                // that no student has submitted the exercise yet replaces navigation.
                if(bean.record_num>0) {
                    Bundle bundle = new Bundle();
                    // CheckHomeworkActivity receives the entry id and the entry's record_over
                    // value under the key "state".
                    bundle.putInt("id", bean.id);
                    bundle.putInt("state", bean.record_over);
                    toActivity(CheckHomeworkActivity.class, bundle);
                } else {
                    Toast.makeText(LayoutedHomeworkCheckActivity.this,"暂无学生提交练习", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_layouted_homework_check);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetLayoutedHomeworkRequest();
        mPresenter = new GetHomeworkDataPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // Only warns when offline; the request below is still sent.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
        }
        // Resetting to the first page makes the reload rebuild the list from the start.
        mRequest.page = 1;
        mPresenter.getLayoutedHomeworkData(mRequest);
    }

    /**
     * This screen requests only getLayoutedHomeworkData, so the other callbacks of the shared view
     * interface have empty bodies.
     */
    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {

    }

    @Override
    public void getHomeworkDataError() {

    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {
        // Reached after both the initial load and a pull-to-refresh; stopping the spinner first
        // ensures it stops on every branch below.
        recyclerView.setRefreshing(false);
        if (response.code == 0) { // 请求成功
            List<HomeworkBean> list = response.data;
            // Clearing before adding makes each successful response replace the list rather than
            // append to it; a null or empty data list stops load-more and leaves the adapter
            // empty.
            mAdapter.clear();
            if (list != null && list.size() > 0) {

                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else { // 失败
            // A non-zero code keeps the existing items and shows only the server message.
            Toast.makeText(this,response.msg, Toast.LENGTH_SHORT).show();
        }
        // Covers both an empty successful response and a failure with nothing loaded earlier.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getLayoutedHomeworkDataError() {
        recyclerView.setRefreshing(false);
        // A failed request keeps whatever is already listed; the empty view appears only when
        // nothing has been loaded.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {

    }

    @Override
    public void checkStartedHomeworkDataError() {

    }
}
