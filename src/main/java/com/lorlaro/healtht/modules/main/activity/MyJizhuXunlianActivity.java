/*
 * Shows a paged list of training records with pull-to-refresh and load-more, and starts a training
 * session when a row in state 1 is tapped. The record presenter reports each page back through
 * getJizhuXunlianRecord or its error callback; isRefresh decides whether the list is replaced or
 * appended, and recordRequest.page is rolled back when a load-more fails. A tap stores the row in
 * cur_item and asks the detail presenter to start it. A successful start opens
 * JizhuXunlianPlayActivity with the new record id and the row's data, and a later
 * CompleteXunlianVideoEvent adds one to the training count of that same row.
 */
package com.lorlaro.healtht.modules.main.activity;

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
import com.lorlaro.healtht.modules.main.adapter.MyXunlianListAdapter;
import com.lorlaro.healtht.modules.main.presenter.JizhuxunllianrecordPresenter;
import com.lorlaro.healtht.modules.main.view.JIzhuxunlianDetailView;
import com.lorlaro.healtht.modules.main.view.JIzhuxunlianRecordView;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianDetailResponse;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianRecordResponse;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianStartResponse;
import com.lorlaro.healtht.modules.physicaltest.event.CompleteXunlianVideoEvent;
import com.lorlaro.healtht.modules.physicaltest.presenter.JizhuxunllianDetailPresenter;
import com.lorlaro.healtht.modules.physicaltest.vo.JizhuXunlianDetailRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.JizhuxunlianRecordRequest;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

public class MyJizhuXunlianActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        JIzhuxunlianRecordView, JIzhuxunlianDetailView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * True while the last request was a refresh, so its result clears the adapter before adding
     * rows.
     */
    boolean isRefresh = false;
    MyXunlianListAdapter adapter;
    JizhuxunlianRecordRequest recordRequest;
    /**
     * Index of the row last tapped to start; both the play screen's data and the completion event
     * refer to it.
     */
    int cur_item;
    JizhuxunllianDetailPresenter detailPresenter;
    JizhuXunlianDetailRequest detailRequest;
    JizhuxunllianrecordPresenter jizhuxunllianrecordPresenter;
    /**
     * The adapter made here is used by initView and initEvent, so it must exist before either of
     * them runs.
     */
    @Override
    protected void initData() {
        super.initData();
        adapter =  new MyXunlianListAdapter(this);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only rows whose state parses to 1 can be started; taps on other rows are
                // ignored.
                if (StringUtils.parseInt(adapter.getItem(position).getState())==1){
                    cur_item = position;
                    showProgress();
                    detailRequest.id = StringUtils.parseInt(adapter.getItem(position).getId());
                    detailPresenter.studentHealthTrainStart(detailRequest);
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_xunlianjihua);
    }
    @Override
    public void initPresenter() {
        detailPresenter = new JizhuxunllianDetailPresenter(this);
        detailRequest = new JizhuXunlianDetailRequest();
        jizhuxunllianrecordPresenter = new JizhuxunllianrecordPresenter(this);
        recordRequest = new JizhuxunlianRecordRequest();
        recordRequest.page = 1;

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        recordRequest.page = 1;
        jizhuxunllianrecordPresenter.studentHealthTrainRecordList(recordRequest);
    }

    @Override
    public void onLoadMore() {
        isRefresh  = false;
        // Moves to the next page before asking for it; a failed response moves it back.
        recordRequest.page++;
        jizhuxunllianrecordPresenter.studentHealthTrainRecordList(recordRequest);
    }

    @Override
    public void getJizhuXunlianRecord(JizhuXunlianRecordResponse response) {
        recyclerView.setRefreshing(false);
        if (isRefresh) {
            adapter.clear();
        }
        // A failed code on a load-more moves the page back so the next load-more asks for the same
        // page again: if page 3 fails, page is left at 2, and the next onLoadMore requests 3 once
        // more. A failed refresh keeps page at 1.
        if (response.code == 0 && response.getData() != null) {
            adapter.addAll(response.getData());
        } else if (response.code != 0 && !isRefresh) {
            recordRequest.page--;
        }
        // Whenever the list ends up with no rows, for example after a refresh that returned
        // nothing, the empty view is shown.
        if (adapter.getAllData() == null || adapter.getAllData().size() <= 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getJizhuXunlianRecordError() {
        recyclerView.setRefreshing(false);
        // A failed refresh leaves page at 1; a failed load-more rolls page back and stops the
        // load-more footer.
        if (!isRefresh) {
            recordRequest.page--;
            adapter.stopMore();
        }

    }

    @Override
    public void getJizhuXunlianDetailError() {

    }

    @Override
    public void getJizhuXunlianDetailSuccess(JizhuXunlianDetailResponse response) {

    }

    @Override
    public void getJizhuXunlianStart(JizhuXunlianStartResponse response) {
        hideProgress();

        if (response.code == 0 && response.getData() != null) {
            if (response != null) {
                // record_id is the id of the started session from the response, and data is the
                // tapped row itself.
                Bundle mBundle = new Bundle();
                mBundle.putString("record_id",response.getData().getId());
                mBundle.putSerializable("data", adapter.getItem(cur_item));
                toActivity(JizhuXunlianPlayActivity.class, mBundle);
            }
        }
    }

    @Override
    public void getJizhuXunlianStartError() {
        hideProgress();
    }

    @Subscribe
    public void subCompleteXunlianVideoEvent(CompleteXunlianVideoEvent event) {
        // Adds one to the count of the row in cur_item, for example "4" becomes "5", and redraws
        // only that row.
        int train_num = StringUtils.parseInt(adapter.getItem(cur_item).getTrain_num()) + 1;
        adapter.getItem(cur_item).setTrain_num(String.valueOf(train_num));
        adapter.notifyItemChanged(cur_item);
    }
}
