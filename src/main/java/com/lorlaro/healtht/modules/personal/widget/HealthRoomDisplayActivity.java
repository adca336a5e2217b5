/*
 * Lists success cases in an EasyRecyclerView with pull to refresh. A refresh asks the presenter
 * for the list, and getSuccessCaseCallBack replaces the adapter's items. Tapping an item shows a
 * progress dialog and asks for that item's detail by id. getSuccessCaseDetailCallBack closes the
 * dialog and opens HealthRoomDisplayScrollPopActivity with the response. The presenter comes from
 * initPresenter and the adapter from initData, and initView and initEvent use both.
 */
package com.lorlaro.healtht.modules.personal.widget;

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
import com.lorlaro.healtht.modules.health.iview.IGetSuccessCaseDetailView;
import com.lorlaro.healtht.modules.health.presenter.GetSuccessCaseDetailPresenter;
import com.lorlaro.healtht.modules.health.request.GetSuccessCaseDetailRequest;
import com.lorlaro.healtht.modules.health.response.GetSuccessCaseDetailResponse;
import com.lorlaro.healtht.modules.personal.adapter.HealthRoomDisplayItemAdapter;
import com.lorlaro.healtht.modules.personal.vo.GetSuccessCaseResponse;

/**
 * 成果展示列表（首页banner "Health://HealthRoom" 打开），点击进入成果展示详情
 */
public class HealthRoomDisplayActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IGetSuccessCaseDetailView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    HealthRoomDisplayItemAdapter adapter;
    GetSuccessCaseDetailPresenter getSuccessCaseDetailPresenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_room_display);
    }

    @Override
    public void initPresenter() {
        // The presenter takes this activity as its view, which is how both callbacks below get
        // their results.
        getSuccessCaseDetailPresenter = new GetSuccessCaseDetailPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new HealthRoomDisplayItemAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Starts a refresh as soon as the screen is built, so the list loads without a pull.
        recyclerView.startRefresh();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog opened here is closed by getSuccessCaseDetailCallBack on both its
                // success and its failure paths.
                showProgress();
                // The request carries the tapped item's id, as SuccessCaseListBean gives it.
                getSuccessCaseDetailPresenter.getSmartRoomsSuccessCaseDetail(new GetSuccessCaseDetailRequest(adapter.getItem(position).getId()));
            }
        });
    }

    @Override
    public void onRefresh() {
        getSuccessCaseDetailPresenter.getSmartRoomsSuccessCase();
    }

    @Override
    public void getSuccessCaseDetailCallBack(GetSuccessCaseDetailResponse response) {
        hideProgress();
        // A null response is treated as a failed request and shows an error toast instead of
        // opening the detail screen.
        if (response != null) {
            Bundle bundle = new Bundle();
            // The whole response is passed under the key "data". putSerializable requires the
            // response type to be Serializable.
            bundle.putSerializable("data", response);
            toActivity(HealthRoomDisplayScrollPopActivity.class, bundle);
            // Called right after starting the activity, so the fade animations replace the default
            // transition for this opening.
            overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
        } else {
            showErrorToast("请求失败");
        }
    }

    @Override
    public void getSuccessCaseCallBack(GetSuccessCaseResponse response) {
        // The refresh indicator is stopped first, whatever the outcome.
        recyclerView.setRefreshing(false);
        // Items are replaced only when the response, its data and its list are all non-null. clear
        // comes before addAll, so a refresh replaces the rows instead of appending to them.
        if (response != null && response.getData() != null && response.getData().getList() != null) {
            adapter.clear();
            adapter.addAll(response.getData().getList());
        } else if (response == null) {
            showErrorToast("请求失败");
        }
        // The empty view appears whenever the adapter ends up with no rows: after a first load
        // that failed, or after a server list that was empty.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
