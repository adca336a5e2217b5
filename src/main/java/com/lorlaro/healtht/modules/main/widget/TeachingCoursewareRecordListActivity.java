/*
 * Shows a paged list of courseware records for one course id, which is taken from the launching
 * bundle and fetched through GetCourseRecordPresenterImpl. Pull-to-refresh and load-more change
 * one shared GetCourseRecordRequest, and isRef decides whether a reply replaces the list or is
 * appended. Each method relies on the previous lifecycle step, so initPresenter creates the
 * request, initData fills its id and initView sends the first load.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.adapter.CourseRecordListAdapter;
import com.lorlaro.healtht.modules.main.presenter.GetCourseRecordPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetCourseRecordDataView;
import com.lorlaro.healtht.modules.main.vo.GetCourseRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetCourseRecordResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.NetUtils;
import com.ta.utdid2.android.utils.NetworkUtils;

/**
 * 优秀课件记录列表
 */
public class TeachingCoursewareRecordListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetCourseRecordDataView {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    private CourseRecordListAdapter courseAdapter;//课件列表
    private GetCourseRecordPresenterImpl mPresenter;
    private GetCourseRecordRequest mRequest;
    /**
     * True when the pending reply replaces the list. False when it appends a page and a failure
     * must roll the page back.
     */
    private boolean isRef = false;
    private int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rel_tool_bar and mToolbar must be set by the time super.onCreate returns. The bar is
        // 45dp plus the status bar height on API 18 and up.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        courseAdapter = new CourseRecordListAdapter(this);
        // The launching intent must carry a "bundle" extra. A missing "id" key reads as 0, and
        // mRequest must already exist from initPresenter.
        id = getIntent().getBundleExtra("bundle").getInt("id");
        mRequest.id = id;
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());//动画
        recyclerView.setAdapterWithProgress(courseAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorPrimaryLight,
                R.color.colorAccent);
        courseAdapter.setMore(R.layout.view_more, this);
        courseAdapter.setNoMore(R.layout.view_nomore);
        // The first load is a refresh, so its rows fill the list rather than being appended to it.
        isRef = true;
        mPresenter.getCourseLibrary(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_teacher_course_record_list);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetCourseRecordRequest();
        mPresenter = new GetCourseRecordPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // When offline, a toast is shown, the spinner stops and the current page stays.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            // Reloads from page 1 for the same id.
            isRef = true;
            mRequest.page = 1;
            mPresenter.getCourseLibrary(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(TeachingCoursewareRecordListActivity.this)) {
            isRef = false;
            // The page is advanced before the request is sent. Both failure paths step it back by
            // one, so a retry fetches the same page. Offline, only the footer stops.
            mRequest.page++;
            mPresenter.getCourseLibrary(mRequest);
        } else {
            courseAdapter.stopMore();
        }
    }

    /**
     * A refresh with nothing to show displays the empty view. A load-more with nothing to show
     * only stops the footer.
     */
    private void showEmpty() {
        if (isRef) {
            recyclerView.showEmpty();
        } else {
            courseAdapter.stopMore();
        }
    }

    @Override
    public void getCourseRecordCallback(GetCourseRecordResponse response) {
        recyclerView.setRefreshing(false);
        // A non-empty success either replaces the list or appends to it, depending on isRef. An
        // empty success goes to showEmpty without changing the page.
        if (response.code == 0) {
            if (response.data != null && response.data.size() > 0) {
                if (isRef) {
                    courseAdapter.clear();
                }
                courseAdapter.addAll(response.data);
            } else {
                showEmpty();
            }
        } else {
            if (!isRef) {
                // For example, a failed page 2 resets the counter to 1.
                mRequest.page--;
            }
            showToast(response.msg);
            showEmpty();
        }
    }

    @Override
    public void getCourseRecordError() {
        recyclerView.setRefreshing(false);
        // Network failures take the same rollback and empty handling as server errors, and add a
        // generic error toast.
        if (!isRef) {
            mRequest.page--;
        }
        showEmpty();
        showToast(getResources().getString(R.string.net_error));
    }

}
