/*
 * Lists e-books that match the filter choices passed in from the filter screen and opens a book's
 * detail on tap. initData copies the four ints from the "bundle" extra into a GetEBookDataRequest.
 * initView sends that request once through the presenter and shows a progress message. The
 * presenter answers through getEBookDataCallBack or getEBookDataError, which fill the adapter or
 * switch the list to its empty state. initData writes into mRequest, so it depends on
 * initPresenter having created it.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.adapter.OthersBookAdapter;
import com.lorlaro.healtht.modules.eBook.bean.EBookBean;
import com.lorlaro.healtht.modules.eBook.presenter.GetEBookDataPresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetEBookDataView;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDataRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDataResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.List;

public class BookFilterResultActivity extends EBookBaseActivity implements IGetEBookDataView {

    @Bind(R.id.erv_filter_book)
    EasyRecyclerView erv_filter_book;

    private OthersBookAdapter mAdapter;
    private GetEBookDataRequest mRequest;
    private GetEBookDataPresenterImpl mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_book_filter_result);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetEBookDataRequest();
        mPresenter = new GetEBookDataPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Maps the sender's keys onto the request: "type" to ttype, "stype" to stype, "paper" to
        // paper_range. Bundle.getInt gives 0 for any key that is absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRequest.ttype = bundle.getInt("type");
        mRequest.grade = bundle.getInt("grade");
        mRequest.stype = bundle.getInt("stype");
        mRequest.paper_range = bundle.getInt("paper");
        mAdapter = new OthersBookAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        erv_filter_book.setLayoutManager(new LinearLayoutManager(this));
        erv_filter_book.setItemAnimator(new DefaultItemAnimator());
        erv_filter_book.setAdapter(mAdapter);
        // Hides every list state while the single request is pending; the callbacks decide whether
        // the list or the empty view appears.
        erv_filter_book.hideAll();

        mPresenter.getEBookData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(null!= mAdapter.getItem(position)){
                    EBookBean bean = mAdapter.getItem(position);
                    // Type 1 opens the course-book detail and type 2 the auxiliary-book detail.
                    // These are the two type ids offered on the filter screen, and any other ttype
                    // makes the tap do nothing.
                    if(bean.ttype == 1){
                        getEBookDetail(StringUtils.parseInt(bean.id), bean.name, CommonUtils.GetPaperRange(bean.paper_range), bean.image);
                    }else if (bean.ttype == 2){
                        getAuxiliaryBookDetail(StringUtils.parseInt(bean.id), bean.name, CommonUtils.GetPaperRange(bean.paper_range), bean.image);
                    }
                }
            }
        });
    }

    @Override
    public void getEBookDataCallBack(GetEBookDataResponse response) {
        // Code 0 means success. addAll appends without clearing, which works because this screen
        // sends only one request.
        if(response.code == 0){
            List<EBookBean> list = response.data.list;
            if(null!=list && list.size() > 0){
                mAdapter.addAll(list);
            }
        }else{
            Toast.makeText(BookFilterResultActivity.this, response.msg, Toast.LENGTH_SHORT).show();
        }

        // Covers both a failed response and a successful one with an empty or null list.
        if(mAdapter.getCount() == 0){
            erv_filter_book.showEmpty();
        }
    }

    @Override
    public void getEBookDataError() {
        // On a request error no message is shown; the screen only falls back to the empty view if
        // nothing was loaded.
        if(mAdapter.getCount() == 0){
            erv_filter_book.showEmpty();
        }
    }
}
