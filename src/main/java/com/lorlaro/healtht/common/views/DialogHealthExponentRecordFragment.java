/*
 * Shows a fixed-height dialog listing health-exponent records in a list with pull-to-refresh and
 * load-more, marking the record whose id equals cur_record_id as selected. The host sets
 * cur_record_id and cur_position before showing it. Tapping a different record sends a
 * RefreshHealthExponentEvent with the new id and cur_position, then closes. onRefresh and
 * onLoadMore set isRef and request.page before asking the presenter, which answers through
 * getSchoolHealthReportListCallBack or getSchoolHealthReportListError. list mirrors the adapter
 * rows and is reused when the view is rebuilt.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.event.RefreshHealthExponentEvent;
import com.lorlaro.healtht.modules.health.adapter.HealthExponentRecordListAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthExponentRecordBean;
import com.lorlaro.healtht.modules.health.iview.GetSchoolHealthReportListView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthExponentRecordListPresenter;
import com.lorlaro.healtht.modules.health.request.GetSchoolHealthReportListRequest;
import com.lorlaro.healtht.modules.health.response.GetSchoolHealthReportListResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogHealthExponentRecordFragment extends BaseFragment implements GetSchoolHealthReportListView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {


    @BindView(R.id.image_close)
    ImageView image_close;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    List<HealthExponentRecordBean> list;
    HealthExponentRecordListAdapter adapter;

    private GetHealthExponentRecordListPresenter presenter;
    private GetSchoolHealthReportListRequest request;
    /**
     * True for a page-1 refresh, whose results replace the rows, and false for load-more, whose
     * results are appended; both callbacks read it.
     */
    private boolean isRef = true;
    private boolean isFirstLoad = true;
    /**
     * Compared with each record's id after StringUtils.parseInt.
     */
    int cur_record_id;
    int cur_position;

    public static DialogHealthExponentRecordFragment newInstance() {
        Bundle args = new Bundle();
        DialogHealthExponentRecordFragment fragment = new DialogHealthExponentRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCur_position(int cur_position) {
        this.cur_position = cur_position;
    }

    public void setCur_record_id(int cur_record_id) {
        this.cur_record_id = cur_record_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 透明背景
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15), 0, (int) getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed 400dp height in pixels, e.g. 1200 px on a density-3 screen.
        layoutParams.height = DisplayUtil.dp2px(getContext(), 400);
        window.setAttributes(layoutParams);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        presenter = new GetHealthExponentRecordListPresenter(this);

        // request and list are created only when null, so the page number and cached rows survive
        // a later initData; the adapter is always new because it belongs to the newly built list
        // view.
        if (request == null) {
            request = new GetSchoolHealthReportListRequest();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        adapter = new HealthExponentRecordListAdapter(getContext());

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, this);

        // The first showing starts the list's refresh; later showings fill the new adapter from
        // the cached list and re-mark the selection, since cur_record_id may have changed.
        if (isFirstLoad) {
            isFirstLoad = false;
            recyclerView.startRefresh();
        } else {
            // Every row's flag is rewritten, so only matching ids stay selected: with
            // cur_record_id 7, only rows whose id parses to 7 are marked.
            for (HealthExponentRecordBean bean : list) {
                if (StringUtils.parseInt(bean.getId()) == cur_record_id) {
                    bean.is_select = true;
                } else {
                    bean.is_select = false;
                }
            }
            adapter.addAll(list);
        }

    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes list, which stays in step with the adapter because both receive
                // the same clears and additions; tapping the current record only dismisses.
                if (cur_record_id != StringUtils.parseInt(list.get(position).id)) {
                    sendEvent(new RefreshHealthExponentEvent(StringUtils.parseInt(list.get(position).id), cur_position));
                }
                dismiss();
            }
        });
    }

    @Override
    public void getSchoolHealthReportListCallBack(GetSchoolHealthReportListResponse response) {
        // The refresh spinner is stopped for every response, success or not.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // An empty page during a refresh leaves the existing rows untouched, while an empty
            // load-more page ends further loading.
            if (response.getData().getList() != null && response.getData().getList().size() > 0) {

                // Clearing both list and adapter first makes a refresh replace the rows instead of
                // appending them.
                if (isRef) {
                    list.clear();
                    adapter.clear();
                }

                // Rows from the server are only ever set to selected here, never cleared.
                for (HealthExponentRecordBean bean: response.getData().getList()){
                    if (StringUtils.parseInt(bean.getId()) == cur_record_id) {
                        bean.is_select = true;
                    }
                }

                list.addAll(response.getData().getList());
                adapter.addAll(response.getData().getList());

            } else if (!isRef) {
                adapter.stopMore();
            }
        } else {
            showToast(response.msg);
            if (!isRef) {
                // A rejected load-more steps the page back, so the next attempt asks for the same
                // page again: a failed page 3 leaves page at 2, and the next onLoadMore requests
                // 3.
                request.page = request.page - 1;
                adapter.stopMore();
            }
        }
    }

    @Override
    public void getSchoolHealthReportListError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            adapter.stopMore();
        }
    }

    @Override
    public void onLoadMore() {
        // isRef has to be set before the request goes out, because the callback reads it to choose
        // between appending and replacing.
        isRef = false;
        request.page = request.page + 1;
        presenter.getSchoolHealthReportList(request);
    }

    @Override
    public void onRefresh() {
        isRef = true;
        request.page = 1;
        presenter.getSchoolHealthReportList(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_health_exponent_record;
    }
}
