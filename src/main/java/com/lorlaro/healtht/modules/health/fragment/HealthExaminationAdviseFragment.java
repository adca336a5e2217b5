/*
 * Lists the health advice for one student and record. On the first successful load it can scroll
 * to the entry whose project_name matches the one passed in. The presenter answers through
 * getHealthAdviceCallBack, which adds a header row and then searches the rows for the wanted
 * project. handler then scrolls in two steps, through messages 0 and 1, using position, hasFind
 * and linearLayoutManager, which are shared with the callback. onDestroy removes pending messages
 * so no scroll runs after the fragment is gone.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.health.adapter.HealthExaminationAdviseAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationAdviseBean;
import com.lorlaro.healtht.modules.health.holder.HealthExaminationAdaviseHolder;
import com.lorlaro.healtht.modules.health.iview.GetHealthAdviceView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthAdviceListPresenter;
import com.lorlaro.healtht.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthExaminationAdviseFragment extends BaseFragment implements GetHealthAdviceView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    HealthExaminationAdviseAdapter adviseAdapter;
    List<HealthExaminationAdviseBean> adviseBeanList;
    GetHealthAdviceListPresenter presenter;
    GetHealthAdviseRequest request;
    int record_id;
    int student_id;
    String project_name ;
    /**
     * The matching search runs only once, so later refreshes do not move the list again.
     */
    boolean isFirst = true ;

    public static HealthExaminationAdviseFragment newInstance(int type, int student_id, int record_id,String project_name) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("record_id", record_id);
        b.putInt("student_id", student_id);
        b.putString("project_name", project_name);
        HealthExaminationAdviseFragment fragment = new HealthExaminationAdviseFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initEvent() {
        recyclerview.setRefreshListener(this);
    }

    @Override
    public void initData() {
        adviseAdapter = new HealthExaminationAdviseAdapter(getContext());
        adviseBeanList = new ArrayList<>();
        record_id = getArguments().getInt("record_id");
        student_id = getArguments().getInt("student_id");
        project_name = getArguments().getString("project_name");
        presenter = new GetHealthAdviceListPresenter(this);
        // Only record_id and student_id are placed in the request; it is reused on every refresh.
        request = new GetHealthAdviseRequest();
        request.record_id = record_id;
        request.student_id = student_id;
    }

    @Override
    public void initView() {
        // Kept in a field because handler reads the first visible position from it.
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapterWithProgress(adviseAdapter);
        recyclerview.startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending delayed message 1, so handleMessage does not touch the views after
        // destroy.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    @Override
    public void getHealthAdviceCallBack(List<HealthExaminationAdviseBean> healthAdviceList, int code, String msg) {
        recyclerview.setRefreshing(false);
        if (code == 0) {
            // An empty list shows the empty view and keeps isFirst, so a later non-empty load can
            // still search.
            if (healthAdviceList.size() > 0) {
                adviseAdapter.clear();
                // A header bean is put at index 0, so indexes in healthAdviceList match adapter
                // positions, and position counts from that header.
                healthAdviceList.add(0, new HealthExaminationAdviseBean(1));
                adviseAdapter.addAll(healthAdviceList);
                if (isFirst &&  !StringUtils.isEmpty(project_name)){
                    isFirst = false ;
                    // position grows by one for every row before the match. For header, A, B with
                    // project_name B, the loop stops with position 2. If nothing matches, position
                    // ends at the list size and hasFind stays false.
                    for (HealthExaminationAdviseBean healthExaminationAdviseBean:healthAdviceList){
                        if(!StringUtils.isEmpty(healthExaminationAdviseBean.project_name)){
                            if(healthExaminationAdviseBean.project_name.equals(project_name)){
                                hasFind = true ;
                                break;
                            }else {
                                position ++ ;
                            }
                        }else {
                            position ++ ;
                        }
                    }
                    // This first scroll is immediate; message 0 scrolls again and then schedules
                    // the fine alignment.
                    recyclerview.scrollToPosition(position);
                    handler.sendEmptyMessage(0);
                }
            } else {
                recyclerview.showEmpty();
            }
        } else {
            showErrorToast(msg);
        }
    }

    @Override
    public void getHealthAdviceError() {
        recyclerview.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.getHealthInfo(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_advise;
    }

    // what 0: scroll to the matched item; what 1: fine-align its project name below the top bar
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With no match, neither message scrolls.
            if(!hasFind)
                return ;
            if (msg.what == 0) {
                recyclerview.scrollToPosition(position);
                // The 500ms delay lets the scroll settle so the target row has a child view before
                // it is measured.
                handler.sendEmptyMessageDelayed(1, 500);
            } else if (msg.what == 1) {
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // The target row must be at or below the first visible one; its child index is its
                // offset from that row.
                if (position - firstPosition >= 0) {
                    View child = recyclerview.getmRecycler().getChildAt(position - firstPosition);
                    if (child != null) {
                        RecyclerView.ViewHolder sv = recyclerview.getmRecycler().getChildViewHolder(child);
                        if (sv != null) {
                            HealthExaminationAdaviseHolder holder = (HealthExaminationAdaviseHolder) sv;
                            int[] location = new int[2];
                            holder.project_name.getLocationOnScreen(location);
                            // y is the project name's screen top minus 95dp and the status bar
                            // height. For example, a top of 600px, 95dp at density 3 (285px) and a
                            // 72px status bar give 243px, which places the name 95dp below the
                            // status bar.
                            int y = location[1] - DisplayUtil.dp2px(getContext(), 95) - DisplayUtil.getStatusHeight(getLifecycleActivity());
                            recyclerview.getmRecycler().smoothScrollBy(0, y);
                        }
                    }
                }
            }
        }
    };
    /**
     * Target adapter index set by the callback's search and read by handler; it is not reset
     * between loads.
     */
    int position = 0;
    LinearLayoutManager linearLayoutManager;
    boolean hasFind = false ;
}
