/*
 * Shows one student's interview records as a paged list with pull-to-refresh and load-more. The
 * student id and type come from arguments set by newInstance and read in initData. Refresh
 * requests page 1 and load-more requests pageNumber + 1, and both go through initRequest. Its
 * success handler replaces or appends the results and advances pageNumber, while its failure
 * handler leaves both as they were.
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
import com.lorlaro.healtht.modules.main.adapter.StudentInterviewRecordAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentInterviewBean;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

/**
 * 学生访谈记录
 */
public class StudentInterviewRecordFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    StudentInterviewRecordAdapter mAdapter;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    int student_id,type;

    /**
     * Create the fragment through this factory: initData reads both values from the arguments, and
     * getArguments returns null for a fragment created without them.
     */
    public static StudentInterviewRecordFragment newInstance(int student_id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("student_id", student_id);
        bundle.putInt("type", type);
        StudentInterviewRecordFragment fragment = new StudentInterviewRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        student_id = getArguments().getInt("student_id");
        type = getArguments().getInt("type");
        mAdapter = new StudentInterviewRecordAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        // setNoMore sets the footer shown after stopMore is called. setMore registers this
        // fragment as the load-more listener, with view_more as the footer.
        mAdapter.setNoMore(R.layout.view_nomore);
        mAdapter.setMore(R.layout.view_more, this);
        isFirst = true;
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
        if (NetworkUtils.isConnected(getContext())) {
          // Page 1 replaces the whole list.
          initRequest(1);
        } else {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void startRefresh(){
        recyclerView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        initRequest(pageNumber + 1);
    }

    public void initRequest(final int page) {
        ArchivesHttp.get().getSchoolStudentInterview(student_id,page, new HttpCallBack<List<StudentInterviewBean>>() {
            @Override
            public void onSuccess(List<StudentInterviewBean> list) {
                recyclerView.setRefreshing(false);
                // pageNumber advances only on success, so a failed page is requested again with
                // the same number next time.
                pageNumber = page;
                if (page == 1){
                    mAdapter.clear();
                }
                // An empty page means there are no further pages, so load-more is stopped.
                if (list.size() == 0){
                    mAdapter.stopMore();
                }
                mAdapter.addAll(list);
                // The empty view appears only when nothing at all is loaded, for example when page
                // 1 returns no records.
                if(mAdapter.getCount() == 0) recyclerView.showEmpty();
            }

            @Override
            public void onFailure(String message) {
                // Failure leaves the list and pageNumber unchanged; a failed later page ends the
                // footer.
                recyclerView.setRefreshing(false);
                if (page > 1) {
                    mAdapter.stopMore();
                }
                showToast(message);
            }
        });
    }

    /**
     * Holds the last page loaded successfully, starting at 1. Example: after page 1 succeeds,
     * load-more asks for page 2; if page 2 fails, pageNumber stays 1.
     */
    int pageNumber = 1;
}
