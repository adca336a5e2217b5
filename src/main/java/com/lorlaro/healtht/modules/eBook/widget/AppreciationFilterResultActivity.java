/*
 * Lists the appreciation tasks that match the filter sent by AppreciationFilterActivity.
 * initPresenter creates the request and presenter, initData fills the request from the intent's
 * bundle and creates the adapter, and initView starts the single load. Because initData writes
 * into mRequest, initPresenter must run before it. The presenter answers through
 * getAppreciationDataCallBack or getAppreciationDataError, and tapping a task opens
 * AppreciationDetailActivity with that task.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.eBook.adapter.AppreciationTaskAdapter;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.modules.eBook.presenter.GetAppreciationDataPresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationDataView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDataRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDataResponse;
import com.lorlaro.healtht.utils.Toast;

import java.util.List;

public class AppreciationFilterResultActivity extends BaseActivity implements IGetAppreciationDataView{

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.tv_to_dianzi)
    TextView tv_to_dianzi;

    private AppreciationTaskAdapter mAdapter;
    private GetAppreciationDataRequest mRequest;
    private GetAppreciationDataPresenterImpl mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();


        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRequest.date=bundle.getString("date");
        // The grade choice goes into year and the state choice into stage; both read 0 when
        // absent, which is the id of the all option.
        mRequest.year=bundle.getInt("grade");
        mRequest.stage=bundle.getInt("state",0);

        mAdapter=new AppreciationTaskAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // The list's views are hidden and a progress message is shown while the single request is
        // in flight.
        recyclerView.hideAll();
        showProgress(getString(R.string.wait_moment));
        mPresenter.getAppreciationData(mRequest);
    }

    @Override
    protected void initEvent() {

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (mAdapter.getItem(i)!=null) {
                    AppreciationTaskBean mBean = mAdapter.getItem(i);
                    Bundle bundle=new Bundle();
                    // The task is passed under data, the key AppreciationDetailActivity reads it
                    // from.
                    bundle.putSerializable("data",mBean);
                    toActivity(AppreciationDetailActivity.class,bundle);
                }
            }
        });

        tv_to_dianzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(OtherEBookActivity.class);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_appreciation_filter_result);
    }

    @Override
    public void initPresenter() {
        mRequest=new GetAppreciationDataRequest();
        mPresenter=new GetAppreciationDataPresenterImpl(this);
    }

    @Override
    public void getAppreciationDataCallBack(GetAppreciationDataResponse res) {
        // Code 0 means success: items are appended, and a null or empty list leaves the adapter
        // unchanged. Any other code shows the server's message.
        if (res.code==0) {
            List<AppreciationTaskBean> list = res.data;
            if (list!=null && list.size()>0) {
                mAdapter.addAll(list);
            }
        }
        else {
            Toast.makeText(this, res.msg, Toast.LENGTH_SHORT).show();
        }

        // Runs after both success and failure codes, so an empty result shows the empty view.
        if (mAdapter.getCount()==0) {
            recyclerView.showEmpty();
        }


    }

    @Override
    public void getAppreciationDataError() {
        // A failed request shows the empty view only if no items were loaded.
        if (mAdapter.getCount()==0) {
            recyclerView.showEmpty();
        }
    }
}
