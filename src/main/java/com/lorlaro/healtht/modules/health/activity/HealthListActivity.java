/*
 * Shows a student's list of health records and opens the detail screen for a tapped row. The
 * student id arrives in the launching intent's "bundle" extra and is copied into the list request.
 * onRefresh, fired by the swipe-refresh listener, sends that request through the presenter. The
 * presenter answers through getHealthListCallBack or getHealthListError. healthListBeans mirrors
 * the adapter's rows so a click position can be mapped back to a record id.
 */
package com.lorlaro.healtht.modules.health.activity;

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
import com.lorlaro.healtht.modules.health.adapter.HealthListAdapter;
import com.lorlaro.healtht.modules.health.iview.GetHealthListView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthListPresenter;
import com.lorlaro.healtht.modules.health.request.GetHealthListRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthListResponse;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 历史记录
 */
public class HealthListActivity extends BaseActivity implements GetHealthListView ,  SwipeRefreshLayout.OnRefreshListener {

    private GetHealthListPresenter presenter;
    private GetHealthListRequest request;
    private HealthListAdapter adapter;
    /**
     * Copy of the rows shown in the adapter, kept in the same order so an item click position
     * indexes the matching record.
     */
    private List<GetHealthListResponse.DataBean> healthListBeans;
    int student_id;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @Override
    protected void initEvent() {
        // adapter is created in initData, so initData must run before this listener is attached.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("student_id",student_id);
                // The record id is a string in the response and is converted with
                // StringUtils.parseInt before being passed on as "id".
                bundle.putInt("id",StringUtils.parseInt(healthListBeans.get(position).getId()));
                toActivity(HealthDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Throws if the intent carries no "bundle" extra; a bundle without a student_id key reads
        // as 0.
        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        adapter = new HealthListAdapter(this);
        healthListBeans = new ArrayList<>();
        // request is created in initPresenter, so this line needs initPresenter to have run before
        // initData.
        request.student_id = student_id;
    }
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_list);
    }

    @Override
    public void initPresenter() {
        presenter = new GetHealthListPresenter(this);
        request = new GetHealthListRequest();
        // Registering this activity means a pull-to-refresh calls onRefresh, which is the only
        // place the list request is sent; recyclerView must already be bound here.
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView. setAdapterWithProgress(adapter);
        recyclerView.startRefresh();
    }

    @Override
    public void getHealthListCallBack(GetHealthListResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code==0){
            if (response.getData()!=null&&response.getData().size()>0){
                // A non-empty result replaces both the mirror list and the adapter contents, so
                // repeated refreshes don't append duplicate rows.
                healthListBeans.clear();
                healthListBeans.addAll(response.getData());
                adapter.clear();
                adapter.addAll(healthListBeans);
            }else {
                // A successful reply with null or no data shows the empty view.
                recyclerView.showEmpty();
            }
        }else{
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getHealthListError() {
        recyclerView.setRefreshing(false);
        // A failed request keeps earlier rows on screen and shows the empty view only when nothing
        // has been loaded yet.
        if (healthListBeans.size()<=0){
            recyclerView.showEmpty();
        }
    }


    @Override
    public void onRefresh() {
        presenter.getHealthInfo(request);
    }
}
