/*
 * Shows paged history records for one trace type, which is passed in the launching intent's
 * "bundle" extra. A pull-to-refresh resets the shared request to page 1, and reaching the end of
 * the list asks for the next page. Both requests go through the same presenter call, and isRefrash
 * tells the shared callback whether to replace the items or append them. When a load-more fails,
 * the page counter steps back, so the next attempt asks for that page again.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.adapter.HealthTraceRecordAdapter;
import com.lorlaro.healtht.modules.health.iview.GetHealthTraceRecordView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthWeightRecordPresenter;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceRecordResponse;

public class HealthTraceRecordListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener,GetHealthTraceRecordView {

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    HealthTraceRecordAdapter adapter;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    String health_trace_type;
    private HealthTraceRequest request;
    private GetHealthWeightRecordPresenter impl;
    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a "bundle" extra; getBundleExtra returns null without
        // it, and the next line would then throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing type becomes "" and is sent as the request's do_type unchanged.
        health_trace_type = bundle.getString("health_trace_type", "");
        adapter = new HealthTraceRecordAdapter(this,health_trace_type);
        request=new HealthTraceRequest();
        // This one request object is reused by every load; only its page field changes between
        // calls.
        request.do_type=health_trace_type;
        impl=new GetHealthWeightRecordPresenter(this);
    }
    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_zhongdian_message);
    }



    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText("历史数据");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener with the view_more layout; view_nomore
        // is the layout for when paging has stopped.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    /**
     * True while the latest load is a refresh; it starts true so the first load replaces the
     * items.
     */
    boolean isRefrash=true;

    @Override
    public void onLoadMore() {//加载更多
        isRefrash=false;
        // Moves to the next page, for example from 1 to 2; failure paths step it back.
        request.page++;
        impl.healthTraceHistoryList(request);
    }

    @Override
    public void onRefresh() {
        isRefrash=true;
        // Returns to page 1 however far paging has gone.
        request.page=1;
        impl.healthTraceHistoryList(request);
    }

    @Override
    public void getHealthTraceRecordCallBack(GetHealthTraceRecordResponse response) {//得到历史记录数据
        if(response.code==0){
            if(response.getData() != null && response.getData().getList() !=null && response.getData().getList().size()>0) {
                // A refresh clears before adding, while a load-more appends to the current items.
                if(isRefrash){
                    adapter.clear();
                }
                adapter.addAll(response.getData().getList());
            }
            else{
                // An empty page, after a refresh or a load-more, stops further load-more and keeps
                // the current items.
                adapter.stopMore();
            }
        }
        else{
            // A failed load-more undoes its increment, so if page 3 fails the counter returns to 2
            // and the next onLoadMore asks for 3 again.
            if(!isRefrash){
                request.page--;
            }
            showErrorToast(response.msg);
        }
        if(adapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getHealthTraceRecordError() {
        recyclerView.setRefreshing(false);
        // The page rollback and the stop of paging apply only to load-more; a failed refresh stays
        // on page 1.
        if(!isRefrash){
            request.page--;
            adapter.stopMore();
        }
        showErrorToast("请求失败");
    }
}
