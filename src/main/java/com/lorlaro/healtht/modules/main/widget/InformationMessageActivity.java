/*
 * Shows a paged, pull-to-refresh list of information messages and opens InformationDetailActivity
 * for a tapped item. initPresenter must run before initData, which builds the adapter and sends
 * the page-1 request, and initData must run before initView and initEvent, which use that adapter.
 * Paging uses a page counter in the shared request: refresh resets it to 1, load-more adds 1, and
 * a failed load-more takes the 1 back. The isRef flag tells the callback whether to replace the
 * list or append to it.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.adapter.InformationMessageAdapter;
import com.lorlaro.healtht.modules.main.bean.InformationMessageBean;
import com.lorlaro.healtht.modules.main.presenter.GetInformationMessagePresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetInformationMessageView;
import com.lorlaro.healtht.modules.main.vo.GetInformationMessageRequest;
import com.lorlaro.healtht.modules.main.vo.GetInformationMessageResponse;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class InformationMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, GetInformationMessageView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    InformationMessageAdapter mAdapter;
    private GetInformationMessagePresenterImpl mPresenter;
    private GetInformationMessageRequest mRequest;

    /**
     * True for the first load and pull-to-refresh, and false for load-more. It decides whether
     * results replace the list and whether a failure rolls the page back.
     */
    private boolean isRef = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_information_message);
    }

    @Override
    protected void initData() {
        super.initData();

        mAdapter = new InformationMessageAdapter(this);

        // mRequest and mPresenter come from initPresenter, so it must have run before this.
        isRef = true;
        mRequest.page = 1;
        mPresenter.getInformatoin(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);

        //下拉刷新滚动监听等使用默认设置
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers this activity so that reaching the end of the list calls onLoadMore.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        //给itemView设置监听
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped item's redirect_url and id go to the detail screen, together with
                // type 1.
                InformationMessageBean.Information bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("url",bean.redirect_url);
                bundle.putInt("id",bean.id);
                bundle.putInt("type", 1);
                toActivity(InformationDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void initPresenter() {
        mRequest = new GetInformationMessageRequest();
        mPresenter = new GetInformationMessagePresenterImpl(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        } else {
            isRef = true;
            mRequest.page = 1;
            mPresenter.getInformatoin(mRequest);
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {

        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // Advanced before the request. For example, once page 3 has loaded this asks for page
            // 4, and a failure sets it back to 3.
            mRequest.page = mRequest.page + 1;
            mPresenter.getInformatoin(mRequest);
        }
        else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getInfoMessageCallBack(GetInformationMessageResponse response) {
        // Stops the spinner on every reply, whether it answers a refresh or a load-more.
        recyclerView.setRefreshing(false);
        if(response.code==0){
            List<InformationMessageBean.Information> list= response.data.list;
            InformationMessageBean.Information bean = null;
            if(isRef){
                mAdapter.clear();
                if(bean!=null){
                    mAdapter.add(bean);
                }
            }
            if(list != null && list.size() > 0){
                mAdapter.addAll(list);
            }
            else{
                mAdapter.stopMore();
            }
        }
        else{
            // Undoes the page step of a failed load-more so that the next attempt asks for the
            // same page.
            if(!isRef){
                mRequest.page = mRequest.page - 1;
            }
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
        // Checked after both branches, so a failed first load shows the empty view.
        if(mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getInfoMessageError() {
        recyclerView.setRefreshing(false);
        // A request error on load-more also rolls back the page and stops the footer; on a refresh
        // the page stays at 1.
        if(!isRef){
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if(mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }
}
