/*
 * Shows the paged attendance list and keeps one request object, mRequest, whose page number the
 * refresh and load-more listeners change before asking the presenter for data. The presenter
 * answers through getAttentdanceCallback or getAttentdanceError. Both use isRef to tell a refresh
 * (clear the list, stop the spinner) from a load-more (append, or undo the page step on failure).
 * A new-attendance event triggers a delayed, unfiltered refresh, and a detail event opens
 * AttendanceDetailActivity. initView uses mPresenter and mRequest, so initPresenter must run
 * before it.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.event.AttendanceDetailEevnt;
import com.lorlaro.healtht.event.CreatAttenEevnt;
import com.lorlaro.healtht.modules.main.adapter.AttendanceAdapter;
import com.lorlaro.healtht.modules.main.bean.AttendanceBean;
import com.lorlaro.healtht.modules.main.presenter.GetAttendanceDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetAttentdanceDataView;
import com.lorlaro.healtht.modules.main.vo.GetAttendaceRequest;
import com.lorlaro.healtht.modules.main.vo.GetAttentdanceResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

/**
 * 出勤界面
 */

public class AttendanceActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener ,IGetAttentdanceDataView
{
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.img_creat)
    ImageView img_creat;       //创建考勤
    @Bind(R.id.img_filter)
    ImageView img_filter;
    private AttendanceAdapter mAdapter;
    private GetAttendanceDataPresenterImpl mPresenter;
    private GetAttendaceRequest mRequest;
    /**
     * True while the pending request is a refresh; both callbacks read it to choose between
     * replacing and appending rows.
     */
    private boolean isRef=false;
    /**
     * Used only to delay the refresh in creatAttenRef.
     */
    private Handler handler=new Handler();
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attendance);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter=new AttendanceAdapter(AttendanceActivity.this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);

        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorPrimaryLight,
                R.color.colorAccent);
        // Registers this activity's onLoadMore as the load-more callback, with view_more as the
        // footer layout.
        mAdapter.setMore(R.layout.view_more,this);
        mAdapter.setNoMore(R.layout.view_nomore);

        // The first load is treated as a refresh so its callback clears the adapter and stops the
        // refresh spinner.
        isRef=true;
        mPresenter.getAttentdanceData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);


        img_creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.getCountByUmeng(AttendanceActivity.this, UMengType.GOTO_Attendance_creat);
                toActivity(CreatAttendanceActivity.class);
            }
        });
        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.getCountByUmeng(AttendanceActivity.this, UMengType.GOTO_Attendance_filter);
                toActivity(AttendanceFilterActivity.class);
            }
        });
    }

    @Override
    public void initPresenter() {
        mRequest=new GetAttendaceRequest();
        mPresenter=new GetAttendanceDataPresenterImpl(this);
    }
    @Override
    public void onRefresh() {
        // Without a network a toast is shown, the spinner stops, and no request is sent.
        if (!NetworkUtils.isConnected(AttendanceActivity.this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        }else {
            isRef = true;
            // A refresh always starts again from page 1 and keeps any filter fields already on
            // mRequest.
            mRequest.page=1;
            mPresenter.getAttentdanceData(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(AttendanceActivity.this)){
            isRef = false;
            // The page is advanced before the request and stepped back in either callback on
            // failure. From page 2 this asks for 3, and an error returns it to 2 so the next
            // scroll asks for 3 again.
            mRequest.page+=1;
            mPresenter.getAttentdanceData(mRequest);
        }else{
            mAdapter.stopMore();
        }
    }

    @Override
    public void getAttentdanceCallback(GetAttentdanceResponse response) {
        if (isRef){
            recyclerView.setRefreshing(false);
        }
        if (response.code==0){
            List<AttendanceBean> list=response.data;
            if (isRef){
                mAdapter.clear();
            }
            // A null or empty page marks the end and stops further load-more calls; on a refresh
            // the list has already been cleared, so it stays empty.
            if (list!=null && list.size()>0){
                mAdapter.addAll(list);
            }else{
                mAdapter.stopMore();
            }
        }else{
            Toast.makeText(AttendanceActivity.this,response.msg,Toast.LENGTH_SHORT).show();
            // On a failed refresh the page is already 1 and is left alone.
            if (!isRef){
                mRequest.page-=1;
                mAdapter.stopMore();
            }
        }
        // Runs after both success and failure, so an empty list shows the empty view in either
        // case.
        if (mAdapter.getCount()==0){
            recyclerView.showEmpty();
        }


    }

    @Override
    public void getAttentdanceError() {
        // A failed refresh keeps the rows already shown and only stops the spinner.
        if (isRef){
            recyclerView.setRefreshing(false);
        }else{
            mRequest.page-=1;
            mAdapter.stopMore();
        }

        if (mAdapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }
    /**
     * 更新界面
     * @param event
     */
    @Subscribe
    public void creatAttenRef(CreatAttenEevnt event){
       recyclerView.setRefreshing(false);
        // After 500 ms the list is refreshed with page 1 and room_id, time and stype reset, so a
        // newly created attendance shows up in an unfiltered list.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.startRefresh();
                isRef = true;
                mRequest.room_id = "";
                mRequest.time = "";
                mRequest.stype = 0;
                mRequest.page=1;
                mPresenter.getAttentdanceData(mRequest);
            }
        }, 500);



    }
    @Subscribe
    public void attenDetail(AttendanceDetailEevnt event){
        CommonUtils.getCountByUmeng(AttendanceActivity.this, UMengType.GOTO_Attendance_detail);
        Bundle bundle=new Bundle();
        // AttendanceDetailActivity reads this value as "id" from its "bundle" extra.
        bundle.putString("id",event.id);
        toActivity(AttendanceDetailActivity.class,bundle);
    }

}
