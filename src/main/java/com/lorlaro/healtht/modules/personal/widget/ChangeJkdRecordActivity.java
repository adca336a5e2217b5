/*
 * Shows a paged list of records fetched through GetStudentJkdRecordPresent, with pull-to-refresh
 * and load-more. A refresh resets to page 1 and replaces the list, while load-more increments the
 * page and appends. The isRefresh flag is set before each request and tells the shared callbacks
 * whether to clear the adapter and whether to roll the page number back on failure.
 */
package com.lorlaro.healtht.modules.personal.widget;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.adapter.ChangeJkdAdapter;
import com.lorlaro.healtht.modules.personal.presenter.GetStudentJkdRecordPresent;
import com.lorlaro.healtht.modules.personal.view.GetStudentJkdRecordView;
import com.lorlaro.healtht.modules.personal.vo.GetJkdRecordRequest;
import com.lorlaro.healtht.modules.personal.vo.GetStudentJkdRecordResponse;
import com.google.android.material.appbar.AppBarLayout;

public class ChangeJkdRecordActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener,GetStudentJkdRecordView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    ChangeJkdAdapter adapter;
    GetStudentJkdRecordPresent present;
    GetJkdRecordRequest recordRequest;

    /**
     * Starts true because initView launches a refresh as the first load.
     */
    boolean isRefresh = true;

    @Override
    protected void initData() {
        super.initData();
        adapter=new ChangeJkdAdapter(this);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_change_jkd_record);
    }

    @Override
    public void initPresenter() {
        present = new GetStudentJkdRecordPresent(this);
        recordRequest = new GetJkdRecordRequest();
        recordRequest.page = 1;
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Triggers the first load through the refresh path after the adapter and its more and
        // no-more layouts are in place.
        recyclerView.startRefresh();
    }



    @Override
    public void onRefresh() {
        isRefresh = true;
        recordRequest.page = 1;
        present.getStudentJkdRecord(recordRequest);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page is advanced before the request and a failure undoes it; for example, if page 3
        // fails, the next load-more asks for page 3 again.
        recordRequest.page++;
        present.getStudentJkdRecord(recordRequest);
    }

    @Override
    public void getStudentJkdRecordCallback(GetStudentJkdRecordResponse response) {
        // Stops the refresh indicator for both refresh and load-more replies.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            if(isRefresh){
                adapter.clear();
            }
            // A null or empty list stops further load-more; after a refresh this leaves the
            // cleared list empty.
            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                adapter.addAll(response.getData().getList());
            }else{
              adapter.stopMore();
            }
        } else {
            showToast(response.msg);
            if(!isRefresh){
                recordRequest.page--;
                adapter.stopMore();
            }
        }
        // An empty adapter after either path shows the empty view, including when a refresh fails
        // before anything was loaded.
        if (adapter.getCount() <= 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getStudentJkdRecordError() {
        recyclerView.setRefreshing(false);
        // A failed refresh keeps the current items and page 1; only load-more rolls back the page
        // it advanced.
        if(!isRefresh){
            recordRequest.page--;
            adapter.stopMore();
        }
    }






}
