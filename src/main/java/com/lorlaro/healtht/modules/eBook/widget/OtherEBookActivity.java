/*
 * Shows a paged list of other books with pull-to-refresh and load-more. The isRef flag records
 * whether the request in flight is a refresh or a page append. getEBookDataCallBack and
 * getEBookDataError read it: after a refresh they stop the spinner, and the successful callback
 * also clears the list; after a load-more they undo the page step. mAdapter comes from initData,
 * and mRequest and mPresenter from initPresenter; initView uses all three. Tapping a book passes
 * it to the detail loaders of EBookBaseActivity.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.modules.eBook.adapter.OthersBookAdapter;
import com.lorlaro.healtht.modules.eBook.bean.EBookBean;
import com.lorlaro.healtht.modules.eBook.presenter.GetEBookDataPresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetEBookDataView;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDataRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDataResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

/**
 * 其他电子书
 */
public class OtherEBookActivity extends EBookBaseActivity implements SwipeRefreshLayout.OnRefreshListener , RecyclerArrayAdapter.OnLoadMoreListener , IGetEBookDataView {
    @Bind(R.id.img_filter)
    ImageView img_filter;
    @Bind(R.id.recyclerView)
    EasyRecyclerView erv_other_book;
    private OthersBookAdapter mAdapter;
    private GetEBookDataPresenterImpl mPresenter;
    private GetEBookDataRequest mRequest;
    /**
     * True while a refresh or the first load is in flight, false during a load-more.
     */
    private boolean isRef = false;

    @Override
    protected void initData() {
        super.initData();

        mAdapter = new OthersBookAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        erv_other_book.setLayoutManager(new LinearLayoutManager(this));
        erv_other_book.setItemAnimator(new DefaultItemAnimator());
        erv_other_book.setAdapter(mAdapter);
        erv_other_book.hideAll();
        // Makes this activity the load-more listener with its footer layout, and sets the layout
        // shown when there is no more.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);

        // The first load counts as a refresh, so its response clears the adapter instead of
        // appending. mRequest.page keeps whatever value GetEBookDataRequest starts with.
        isRef = true;
        mPresenter.getEBookData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        erv_other_book.setRefreshListener(this);

        img_filter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(BookFilterActivity.class);
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mAdapter.getItem(position) != null){

                    EBookBean bean = mAdapter.getItem(position);
                    // Same dispatch as the home screen: ttype 1 loads an e-book, 2 loads auxiliary
                    // material, and other values are ignored.
                    if (bean.ttype == 1){
                        getEBookDetail(StringUtils.parseInt(bean.id),bean.name, CommonUtils.GetPaperRange(bean.paper_range),bean.image);
                    }else if (bean.ttype == 2){
                        getAuxiliaryBookDetail(StringUtils.parseInt(bean.id),bean.name, CommonUtils.GetPaperRange(bean.paper_range),bean.image);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_other_ebook);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetEBookDataRequest();
        mPresenter = new GetEBookDataPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // Without a connection this only shows a toast; the request is still sent and ends in one
        // of the callbacks.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
        }
        isRef = true;
        mRequest.page = 1;
        mPresenter.getEBookData(mRequest);
    }

    @Override
    public void onLoadMore() {
        // When offline, the page is not advanced and load-more stops, so the page number stays in
        // step with the loaded data.
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            mRequest.page = mRequest.page + 1;
            mPresenter.getEBookData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getEBookDataCallBack(GetEBookDataResponse response) {
        if (isRef){
            erv_other_book.setRefreshing(false);
        }
        if (response.code == 0){

            List<EBookBean> list = response.data.list;

            if (isRef){
                mAdapter.clear();
            }

            // An empty page ends load-more. On a refresh the list was already cleared, so the
            // empty view is shown by the check below.
            if (list!=null&&list.size()>0){
                mAdapter.addAll(list);
            }else {
                mAdapter.stopMore();
            }
        }else {
            if (!isRef){
                // A failed load-more rolls the page back so the next attempt asks for the same
                // page. For example, a failed request for page 3 leaves page at 2, and the next
                // load-more asks for 3 again. A failed refresh keeps page at 1.
                mRequest.page = mRequest.page - 1;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }

        // Runs after every response, including failures, so a list with no items ends on the empty
        // view.
        if (mAdapter.getCount() == 0) {
            erv_other_book.showEmpty();
        }
    }

    @Override
    public void getEBookDataError() {
        if (isRef) {
            erv_other_book.setRefreshing(false);
        } else {
            // Same rollback as a failed load-more in the callback. On a refresh only the spinner
            // stops, and items already shown stay.
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            erv_other_book.showEmpty();
        }
    }
}
