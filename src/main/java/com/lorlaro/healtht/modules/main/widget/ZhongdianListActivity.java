/*
 * Shows a paged list of news items in an EasyRecyclerView, with pull-to-refresh that reloads from
 * page 1 and a load-more footer that asks for the next page. Both paths call GetZhongdianNewsImpl
 * with one shared request object whose page field is the cursor. The results come back through
 * getNewsViewCallBack or getNewsViewError, which read isRefrash to decide whether to replace or
 * append items and whether to undo a page advance. initData has to run before initView, because
 * initView installs the adapter that initData creates.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.adapter.ZhongdianAdapter;
import com.lorlaro.healtht.modules.main.presenter.GetZhongdianNewsImpl;
import com.lorlaro.healtht.modules.main.view.GetZhongdianNewsView;
import com.lorlaro.healtht.modules.main.vo.GetZhongdianNewsRequest;
import com.lorlaro.healtht.modules.main.vo.GetZhongdianNewsResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.google.android.material.appbar.AppBarLayout;

public class ZhongdianListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, GetZhongdianNewsView {

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    ZhongdianAdapter adapter;
    private GetZhongdianNewsImpl impl;
    /**
     * Reused for every request; only its page field is changed here, so any other filters it
     * carries stay the same between refresh and load-more.
     */
    private GetZhongdianNewsRequest request;
    /**
     * Set to true for a refresh and false for load-more just before each request. Responses are
     * matched to the most recent mode only, so an answer that arrives late is treated by whatever
     * mode is current.
     */
    boolean isRefrash = true;

    @Override
    protected void initData() {
        super.initData();
        // Created here rather than in initView so that initView and initEvent both find a non-null
        // adapter.
        adapter = new ZhongdianAdapter(ZhongdianListActivity.this);
        request = new GetZhongdianNewsRequest();
        impl = new GetZhongdianNewsImpl(this);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                Bundle bundle = new Bundle();
                // Each item opens HomeAdDetailActivity with its redirect URL and type 2, after a
                // Umeng count event is recorded.
                bundle.putString("url", adapter.getItem(i).getRedirect_url());
                bundle.putInt("type", 2);
                CommonUtils.getCountByUmeng(ZhongdianListActivity.this, UMengType.InformationListTouch);
                toActivity(HomeAdDetailActivity.class, bundle);

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_zhongdian_message);
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(ZhongdianListActivity.this, R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(ZhongdianListActivity.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers this activity as the load-more listener with the footer layout shown while
        // loading; view_nomore is the footer shown after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        isRefrash = false;
        // Advances the cursor before the call, for example from 1 to 2 after the first page. A
        // failure rolls it back.
        request.page++;
        impl.getInformationArticle(request);
    }

    @Override
    public void onRefresh() {
        isRefrash = true;
        // Always restarts from page 1, however many pages were loaded before.
        request.page = 1;
        impl.getInformationArticle(request);
    }

    @Override
    public void getNewsViewCallBack(GetZhongdianNewsResponse response) {
        // Code 0 is success; any other code is a server-reported error whose msg is shown as a
        // toast.
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                // A refresh replaces the list while load-more appends to it. Clearing happens only
                // once new items exist, so old items stay visible until the replacement arrives.
                if (isRefrash)
                    adapter.clear();
                adapter.addAll(response.getData().getList());
            } else {
                // An empty or missing list ends paging by switching the footer to the no-more
                // layout.
                adapter.stopMore();
            }
        } else {
            if (!isRefrash) {
                // Undoes the page advance from onLoadMore. For example, if a request for page 3
                // fails, the cursor goes back to 2 and the next load-more asks for page 3 again.
                request.page--;
            }
            showErrorToast(response.msg);
        }
        // Shows the empty view whenever the adapter still holds no items after the response is
        // handled, whether it succeeded or not.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getNewsViewError() {
        // A transport failure stops the spinner; a failed load-more gives its page back and ends
        // the footer.
        recyclerView.setRefreshing(false);
        if (!isRefrash) {
            request.page--;
            adapter.stopMore();
        }
        showErrorToast("请求失败");
    }

    /**
     * Left empty; the presenter is built in initData instead.
     */
    @Override
    public void initPresenter() {

    }
}
