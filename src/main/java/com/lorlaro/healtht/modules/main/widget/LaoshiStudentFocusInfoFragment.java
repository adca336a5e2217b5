/*
 * Shows a student's followed content as a paged, pull-to-refresh list in a recycler view. initData
 * reads the arguments set by newInstance and creates the adapter, initView attaches the adapter
 * with its load-more and no-more footers, and initEvent registers the refresh listener. Refresh
 * and load-more both go through initRequest. Its success callback uses the page number in the
 * response to decide whether to replace or append rows and when to stop paging.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.http.ArchivesHttp;
import com.lorlaro.healtht.http.entity.PageEntity;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.main.adapter.LaoshiStudentFocusInfoAdapter;
import com.lorlaro.healtht.modules.main.bean.LaoshiStudentFocusInfoBean;
import com.ta.utdid2.android.utils.NetworkUtils;

/**
 * desc: 学生关注内容
 */
public class LaoshiStudentFocusInfoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    LaoshiStudentFocusInfoAdapter mAdapter;

    /**
     * The last page the server confirmed. It changes only in a successful response, so a failed
     * load-more asks for the same next page again.
     */
    int pageNumber = 1;
    int pagesize = 20;

    int student_id;
    int type;

    /**
     * Packs the id and type into the arguments bundle so they survive fragment re-creation;
     * initData reads them back under the same keys.
     */
    public static LaoshiStudentFocusInfoFragment newInstance(int student_id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("student_id", student_id);
        bundle.putInt("type", type);
        LaoshiStudentFocusInfoFragment laoshiStudentInfoFragment = new LaoshiStudentFocusInfoFragment();
        laoshiStudentInfoFragment.setArguments(bundle);
        return laoshiStudentInfoFragment;
    }

    @Override
    public void initData() {
        // getArguments() returns null unless arguments were set, so the fragment has to be created
        // through newInstance.
        student_id = getArguments().getInt("student_id");
        type = getArguments().getInt("type");
        mAdapter = new LaoshiStudentFocusInfoAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setNoMore(R.layout.view_nomore);
        mAdapter.setMore(R.layout.view_more, this);
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // When offline, no request is sent; the toast shows and the spinner stops.
        if (!NetworkUtils.isConnected(getContext())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        // Refresh always asks for page 1, which makes onSuccess clear the old rows before adding
        // new ones.
        initRequest(1);
    }

    @Override
    public void startRefresh() {
        recyclerView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one confirmed, e.g. page 3 after page 2 loaded.
        initRequest(pageNumber + 1);
    }

    public void initRequest(final int page_num) {
        ArchivesHttp.get().getLaoshiStudentFocusInfo(student_id, page_num, pagesize, new HttpCallBack<PageEntity<LaoshiStudentFocusInfoBean>>() {
            @Override
            public void onSuccess(PageEntity<LaoshiStudentFocusInfoBean> entiey) {
                recyclerView.setRefreshing(false);
                // Takes the page from the response rather than from page_num, so the next
                // load-more continues from whatever the server returned.
                pageNumber = entiey.getPage();
                // Page 1 means a refresh, so existing rows are dropped before the new ones are
                // added.
                if (entiey.getPage() == 1) {
                    mAdapter.clear();
                }
                // Example: page 3 of size 20 covers 60 rows; with a total of 55, 60 >= 55, so the
                // footer switches to no-more.
                if (pageNumber * pagesize >= entiey.getTotal()) {
                    mAdapter.stopMore();
                }
                mAdapter.addAll(entiey.getInfo());
                // The empty view appears only when the list is still empty after adding, e.g. a
                // page-1 response with no info.
                if (mAdapter.getCount() == 0) {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the spinner stops; rows and pageNumber keep their old values.
                recyclerView.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_files;
    }
}
