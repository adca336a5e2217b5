/*
 * Shows a student's questionnaire records in a pull-to-refresh list and opens the details of a
 * tapped record. newInstance stores the student id and a type in the arguments. initData reads
 * them back and creates the adapter, and initView attaches that adapter, so initData has to run
 * first. A refresh first checks connectivity, then loads the list through ArchivesHttp and
 * replaces the adapter contents. A tap requests that record's detail and passes it on to the
 * detail screen.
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
import com.lorlaro.healtht.modules.main.adapter.FamilyArchivesAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentWenjuanHomeBean;
import com.lorlaro.healtht.modules.main.bean.StudentWenjuanHomeDetailBean;
import com.lorlaro.healtht.modules.physicaltest.activity.StudentWenjuanHomeDetailActivity;
import com.hjq.toast.Toaster;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class FamilyArchivesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    int student_id;
    int type;

    FamilyArchivesAdapter mAdapter;

    /**
     * The ids reach the fragment only through its arguments, and without setArguments
     * getArguments() returns null when initData reads it.
     */
    public static FamilyArchivesFragment newInstance(final int student_id, int type) {
        Bundle args = new Bundle();
        args.putInt("student_id",student_id);
        args.putInt("type",type);
        FamilyArchivesFragment fragment = new FamilyArchivesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_files;
    }

    @Override
    public void initData() {
        student_id = getArguments().getInt("student_id");
        type = getArguments().getInt("type");
        mAdapter = new FamilyArchivesAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The progress indicator is hidden in both callbacks, so each request outcome
                // clears it. The tapped row's record_id together with student_id selects the
                // detail to fetch.
                showProgress();
                ArchivesHttp.get().getStudentWenjuanHomeDetail(student_id,mAdapter.getItem(position).record_id, new HttpCallBack<StudentWenjuanHomeDetailBean>() {
                    @Override
                    public void onSuccess(StudentWenjuanHomeDetailBean data) {
                        hideProgress();
                        Bundle bundle = new Bundle();
                        // The detail bean is passed whole under the key "data", so it has to be
                        // Serializable for the bundle to carry it.
                        bundle.putSerializable("data",data);
                        toActivity(StudentWenjuanHomeDetailActivity.class, bundle);
                        getBaseActivity().overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
                    }

                    @Override
                    public void onFailure(String message) {
                        hideProgress();
                        Toaster.show(message);
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        // Offline, no request is made, so the spinner is stopped here because no callback would
        // stop it.
        if (!NetworkUtils.isConnected(getContext())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        initRequest();
    }

    @Override
    public void startRefresh() {
        recyclerView.startRefresh();
    }

    public void initRequest() {
        ArchivesHttp.get().getStudentWenjuanHomeList(student_id, new HttpCallBack<List<StudentWenjuanHomeBean>>() {
            @Override
            public void onSuccess(List<StudentWenjuanHomeBean> data) {
                // A successful load replaces the list rather than appending to it: old rows are
                // cleared before the new ones are added.
                recyclerView.setRefreshing(false);
                mAdapter.clear();
                mAdapter.addAll(data);
            }

            @Override
            public void onFailure(String message) {
                // On failure the existing rows stay visible; only the refresh spinner is stopped.
                recyclerView.setRefreshing(false);
            }
        });
    }
}
