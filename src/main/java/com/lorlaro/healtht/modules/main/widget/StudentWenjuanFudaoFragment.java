/*
 * Shows a student's list of StudentInterviewBean records, fetched over HTTP, in a pull-to-refresh
 * EasyRecyclerView. newInstance stores student_id and type in the arguments; initData reads them
 * back and creates the adapter. initView attaches the adapter with a progress view and starts the
 * first refresh. Each refresh checks the network connection, requests the list for the student
 * and, on success, replaces the adapter's contents. The refresh indicator stops in every outcome.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.http.ArchivesHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.main.adapter.StudentWenjuanFudaoAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentInterviewBean;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class StudentWenjuanFudaoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    int student_id;
    int type;

    StudentWenjuanFudaoAdapter mAdapter;

    /**
     * Putting the values in the arguments Bundle, instead of using constructor parameters, lets
     * them survive when the system recreates the fragment.
     */
    public static StudentWenjuanFudaoFragment newInstance(int student_id,int type) {
        Bundle args = new Bundle();
        args.putInt("student_id",student_id);
        args.putInt("type",type);
        StudentWenjuanFudaoFragment fragment = new StudentWenjuanFudaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        student_id = getArguments().getInt("student_id");
        type = getArguments().getInt("type");
        mAdapter = new StudentWenjuanFudaoAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        isFirst = true;
        // Starts the first load as soon as the list and adapter are in place.
        recyclerView.startRefresh();
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_files;
    }


    @Override
    public void onRefresh() {

        // With no connection no request is sent, and the indicator is stopped so it does not keep
        // spinning.
        if (NetworkUtils.isConnected(getContext())) {
            initRequest();
        } else {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void startRefresh() {
        recyclerView.startRefresh();
    }

    public void initRequest() {

        // Only student_id is sent; the stored type plays no part in this request.
        ArchivesHttp.get().getStudentWenjuanFudao(student_id, new HttpCallBack<List<StudentInterviewBean>>() {
            @Override
            public void onSuccess(List<StudentInterviewBean> data) {
                recyclerView.setRefreshing(false);
                // Clearing before addAll makes each successful refresh replace the rows instead of
                // adding to them. On failure the previous rows are kept.
                mAdapter.clear();
                mAdapter.addAll(data);
            }

            @Override
            public void onFailure(String msg) {
                recyclerView.setRefreshing(false);
            }
        });

    }

}
