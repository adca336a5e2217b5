/*
 * Shows a paged list of health-check tasks for one type value, loading pages through
 * GetSmartRoomIndexPresenter and rendering them in an EasyRecyclerView. Pull-to-refresh resets the
 * shared request to page 1 and load-more advances it by one. Both paths end in the same
 * getSmartRoomIndex callback, which reads is_refresh to decide whether to replace or append the
 * rows. The request and presenter come from initData and the adapter from initView, and the
 * refresh path and click handler need them in place.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.activity.HealthCheckTaskProgressActivity;
import com.lorlaro.healtht.modules.health.adapter.HealthManageListAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthManageListBean;
import com.lorlaro.healtht.modules.health.iview.IGetSmartRoomIndexView;
import com.lorlaro.healtht.modules.health.presenter.GetSmartRoomIndexPresenter;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomIndexRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomIndexResponse;
import com.lorlaro.healtht.utils.StringUtils;

public class HealthManageListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IGetSmartRoomIndexView, RecyclerArrayAdapter.OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    GetSmartRoomIndexRequest getSmartRoomIndexRequest;
    GetSmartRoomIndexPresenter getSmartRoomIndexPresenter;

    HealthManageListAdapter adapter;
    int type;
    /**
     * Set by onRefresh and onLoadMore just before each request; the callback reads it to clear or
     * append and to know whether a failed page must be stepped back. It starts true so the first
     * load counts as a refresh.
     */
    boolean is_refresh=true;

    /**
     * type travels in the arguments Bundle under the key "type", and initData reads it back under
     * the same key, so the two must match.
     */
    public static HealthManageListFragment newInstance(int type){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        HealthManageListFragment fragment=new HealthManageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getLayoutId() {

        return R.layout.fragment_health_manage_list;
    }



    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only items whose state parses to a non-zero number open
                // HealthCheckTaskProgressActivity; taps on state-0 items do nothing. The tapped
                // bean is passed as a Serializable under "recordBean".
                if(StringUtils.parseInt(adapter.getItem(position).getState())!=0){
                    HealthManageListBean recordBean = adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("recordBean",recordBean);
                    toActivity(HealthCheckTaskProgressActivity.class,bundle);

                }
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        type=bundle.getInt("type");
        getSmartRoomIndexPresenter=new GetSmartRoomIndexPresenter(this);
        // This one request object is reused for every page; onRefresh and onLoadMore change only
        // its page field.
        getSmartRoomIndexRequest=new GetSmartRoomIndexRequest(type);
    }

    @Override
    public void initView() {
        adapter=new HealthManageListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapterWithProgress(adapter);
        // Reaching the view_more footer calls onLoadMore on this fragment; the view_nomore footer
        // takes over once stopMore is called.
        adapter.setMore(R.layout.view_more,this);
        adapter.setNoMore(R.layout.view_nomore);
        // Starts the first load as a refresh, so the list begins on page 1.
        recyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        is_refresh=true;
        getSmartRoomIndexRequest.page=1;
        getSmartRoomIndexPresenter.smartRoomIndex(getSmartRoomIndexRequest);
    }

    @Override
    public void onLoadMore() {
        is_refresh=false;
        getSmartRoomIndexRequest.page++;
        getSmartRoomIndexPresenter.smartRoomIndex(getSmartRoomIndexRequest);
    }

    @Override
    public void getSmartRoomIndex(GetSmartRoomIndexResponse response) {
        // The refresh spinner is stopped on every outcome, success or failure.
        recyclerView.setRefreshing(false);
        if(response!=null){
            if(response.code==0){
                if(is_refresh){
                    adapter.clear();
                }
                adapter.addAll(response.getData().getTask_list());
                // A page with zero tasks ends paging. If the adapter is still empty after that,
                // for example when a refresh returned nothing, the empty view is shown.
                if(response.getData().getTask_list().size()==0){
                    adapter.stopMore();
                }
                if(adapter.getCount()==0)
                    recyclerView.showEmpty();
            }else {
                // A non-zero code means the server rejected the call, and its msg is shown. For a
                // load-more, page drops back, for example from 3 to 2, so the next scroll asks for
                // 3 again.
                if(!is_refresh)
                    getSmartRoomIndexRequest.page--;
                showToast(response.msg);
            }
        }else {
            // A failed later page is stepped back so the next load-more asks for it again.
            if(!is_refresh)
                getSmartRoomIndexRequest.page--;
            showToast("网络异常");
        }
    }


}
