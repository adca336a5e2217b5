/*
 * Shows a ranking list in a pull-to-refresh EasyRecyclerView. Each refresh asks
 * GetJinshiRatePresenter for data, and the presenter answers through getJinshiRateCallBack or
 * getJinshiRateError. A success replaces the adapter's items, and any other result stops the
 * refresh indicator, showing the server message when a response carries one. The adapter must
 * exist before initView uses it, and the presenter before the first refresh.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.health.adapter.JinshiPaimingAdapter;
import com.lorlaro.healtht.modules.health.iview.GetSchoolRoomJinshiRateRankView;
import com.lorlaro.healtht.modules.health.presenter.GetJinshiRatePresenter;
import com.lorlaro.healtht.modules.health.response.GetSchoolRoomJinshiRateRankResponse;

public class JinshiPaimingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,GetSchoolRoomJinshiRateRankView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    GetJinshiRatePresenter presenter;
    JinshiPaimingAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_jinshi_paiming);
    }
    @Override
    protected void initData() {
        super.initData();


        // The adapter is created here because initView hands it to the recycler view.
        adapter=new JinshiPaimingAdapter(this);

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.startRefresh();
    }

    @Override
    public void initPresenter() {
        presenter=new GetJinshiRatePresenter(this);
    }

    @Override
    protected void initEvent() {
        // onRefresh calls the presenter, so initPresenter must have run before the first swipe
        // reaches this listener.
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        presenter.schoolRoomJinshiRateRank();

    }

    @Override
    public void getJinshiRateCallBack(GetSchoolRoomJinshiRateRankResponse response) {
        // The indicator is stopped before the code check, so it stops on both success and failure
        // codes.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // Clearing before adding makes a refresh replace the list instead of appending to it,
            // and a null array leaves the list empty.
            adapter.clear();

                if (response.getData().getJinshi_arr()!=null) {
                    adapter.addAll(response.getData().getJinshi_arr());
                }

        } else {
            // On a nonzero code the previous items are kept and only the message is shown.
            showToast(response.msg);
        }
    }

    @Override
    public void getJinshiRateError() {

        // A failed request only stops the indicator and leaves the current items unchanged.
        recyclerView.setRefreshing(false);
    }
}
