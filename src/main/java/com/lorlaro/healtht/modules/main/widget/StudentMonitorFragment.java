/*
 * Shows one student's health monitoring records as a paged list, filtered by a time range and by a
 * project type picked from bottom wheel popups. newInstance stores the student id in the
 * arguments. initData reads it, creates the adapter and presenter, and asks for page 1. The
 * presenter answers through getHealthMonitorDataCallback or getHealthMonitorDataError. The fields
 * page, isRefresh, timeType and projectId form each request and decide whether the answer replaces
 * or extends the list. Each answer also rebuilds the type filter choices and the red advice-count
 * badge, whose value is kept in AppContext.isSee so onResume can show it again.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.RoundTextView;
import com.lorlaro.healtht.common.views.SelectPopupWindow1;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.adapter.HealthJianceAdapter;
import com.lorlaro.healtht.modules.main.presenter.GetHealthMonitorDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetHealthMonitorDataView;
import com.lorlaro.healtht.modules.main.vo.GetHealthMonitorRequest;
import com.lorlaro.healtht.modules.main.vo.HealthMonitorDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生监测
 */
public class StudentMonitorFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetHealthMonitorDataView , RecyclerArrayAdapter.OnLoadMoreListener {


    /**
     * Root layout that the time and type popups are anchored to at the bottom of the screen.
     */
    @BindView(R.id.main)
    LinearLayout parent;
    @BindView(R.id.ll_jiance_type)
    LinearLayout ll_jiance_type; //类型
    @BindView(R.id.ll_jiance_time)
    LinearLayout ll_jiance_time; //时间

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.fl_tijian_btn)
    LinearLayout fl_tijian_btn;//体检建议

    @BindView(R.id.tv_tijianjianyi_num)
    RoundTextView tv_tijianjianyi_num;//体检建议

    private SelectPopupWindow1 selectStagePopupWindow;
    /**
     * Rebuilt from typeList on each successful response and kept index-aligned with projectDatas,
     * so the wheel position picked in the type popup also indexes the project id to send.
     */
    private String[] typeDatas; //选择类型的数据源
    /**
     * Project ids parallel to typeDatas; index 0 is always "0", paired with "全部".
     */
    private String[] projectDatas;
    /**
     * The selected index itself is sent as timeType, so choosing "最近三个月" at index 2 sends "2".
     */
    private String[] timeDatas = {"全部", "最近一个月","最近三个月","最近半年",};//选择时间类型的数据源

    private HealthJianceAdapter adapter;
    /**
     * Wheel positions are remembered between popups so each one reopens on the last choice.
     */
    private int selectedStageIndexForTime = 0; //设置默认选中的条目
    private int selectedStageIndexForType = 0; //设置默认选中的条目
    /**
     * Current filters sent with every request, including refresh and load-more; "0" matches the
     * "全部" entry of each list.
     */
    private String timeType = "0";
    private String projectId = "0";
    private List<String> typeList;
    private List<String> projectList;

    /**
     * 1-based page number of the last page asked for; load-more advances it and a failed load-more
     * moves it back.
     */
    private int page = 1;
    /**
     * Tells the callback whether to clear the adapter before adding the response's rows.
     */
    boolean isRefresh = false;
    private GetHealthMonitorDataPresenterImpl getHealthMonitorDataPresenter;
    private int student_id;


    /**
     * Only this factory puts "student_id" into the arguments, which initData reads; a fragment
     * created otherwise has no arguments to read.
     */
    public static StudentMonitorFragment newInstance(int student_id) {
        StudentMonitorFragment healthJianceFragment = new StudentMonitorFragment();
        Bundle b = new Bundle();
        b.putInt("student_id", student_id);
        healthJianceFragment.setArguments(b);
        return healthJianceFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_jiance;
    }

    /**
     * All three views are routed here by the binding class; the advice button passes the same
     * student id on to AdviceTijianActivity.
     */
    @OnClick({R.id.ll_jiance_type,R.id.ll_jiance_time, R.id.fl_tijian_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_jiance_type: //类型
                showSelectType();
                break;
            case R.id.ll_jiance_time: //时间
                showSelectTime();
                break;
            case R.id.fl_tijian_btn: //体检建议
                Bundle bundle = new Bundle();
                bundle.putInt("student_id",student_id);
                toActivity(AdviceTijianActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initData() {
        // Depends on the argument bundle set in newInstance.
        student_id = getArguments().getInt("student_id");
        typeList = new ArrayList<>();
        projectList = new ArrayList<>();
        adapter = new HealthJianceAdapter(getContext());
        // The presenter is reused if it already exists, and it must exist before MonitorRequest is
        // called below.
        if (getHealthMonitorDataPresenter == null) {
            getHealthMonitorDataPresenter = new GetHealthMonitorDataPresenterImpl(this);
        }
        // The first load uses the default filters ("0", "0") and page 1.
        MonitorRequest(timeType, projectId, "1");
        showProgress("请稍等");
    }

    @Override
    public void initView() {
        // Seeds the "全部" choice with project id "0" so the type lists are never empty before the
        // first response.
        typeList.add("全部");
        projectList.add("0");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setEmptyView(R.layout.view_empty);
        // Registers this fragment as the load-more listener; reaching the footer calls onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        MonitorRequest(timeType, projectId, String.valueOf(page));
    }
    @Override
    public void onLoadMore() {
        // Advances to the next page (e.g. 2 becomes 3) and appends its rows, because isRefresh is
        // false.
        isRefresh = false;
        page += 1;
        MonitorRequest(timeType,projectId, String.valueOf(page));
    }
    @Override
    public void getHealthMonitorDataCallback(HealthMonitorDataResponse response) {
        // Both loading indicators are ended before the result is checked, so they stop on failure
        // codes too.
        recyclerView.setRefreshing(false);
        hideProgress();
        // Only code 0 is handled; any other code stops the load-more footer and leaves the list as
        // it is.
        if (response.code == 0 && typeList != null) {
            if (isRefresh) {
                adapter.clear();
            }

            // The red count is stored on the shared AppContext so onResume can restore the badge
            // later.
            AppContext.getInstance().isSee = response.getData().getRed_num();
            Log.d(TAG, "getHealthMonitorDataCallback: "+response.getData().getRed_num());
            if(AppContext.getInstance().isSee > 0){
                tv_tijianjianyi_num.setVisibility(View.VISIBLE);
                tv_tijianjianyi_num.setText(Integer.toString(AppContext.getInstance().isSee));
            }else{
                tv_tijianjianyi_num.setVisibility(View.GONE);
            }
            // The type choices are rebuilt from scratch for each response, always starting with
            // "全部" / "0".
            typeList.clear();
            projectList.clear();
            typeList.add("全部");
            projectList.add("0");

            // The empty view appears when the response has no item types, or when it has types but
            // no rows and a total of 0.
            if (response.getData().getItem_info().size() <= 0) {
                ll_no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else{
                if(response.getData().getInfo().size() <= 0 && response.getData().getTotal() == 0){
                    ll_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    ll_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
            // Example: item_info [{id "5", name "A"}] gives typeList ["全部", "A"] and projectList
            // ["0", "5"].
            for (HealthMonitorDataResponse.DataBean.ItemInfoBean itemInfoBean : response.getData().getItem_info()){
                typeList.add(itemInfoBean.getName());
                projectList.add(itemInfoBean.getId());
            }
            // The arrays are sized from the lists so that toArray fills them in place.
            typeDatas = new String[typeList.size()];
            projectDatas = new String[projectList.size()];
            typeList.toArray(typeDatas);
            projectList.toArray(projectDatas);
            // On a refresh this fills the freshly cleared adapter; on a load-more it appends the
            // next page.
            adapter.addAll(response.getData().getInfo());
            adapter.notifyDataSetChanged();
        } else {
            adapter.stopMore();
        }
    }
    @Override
    public void getHealthMonitorDataError() {
        Log.e(TAG, "HealthMonitorDataError!");
        hideProgress();
        recyclerView.setRefreshing(false);
        // Example: load-more raised page from 2 to 3 and failed, so page goes back to 2; a refresh
        // keeps page at 1.
        if (!isRefresh && page > 1) {
            page -= 1;
        }
        showToast(getString(R.string.net_error));
    }
    /**
     * 获取健康监测数据
     */
    private void MonitorRequest(String timeType,String projectId, String page) {
        // Page, filters and the student id are all sent as strings.
        GetHealthMonitorRequest getHealthMonitorRequest = new GetHealthMonitorRequest(timeType,projectId,page, String.valueOf(student_id));
        getHealthMonitorDataPresenter.getHealthMonitorData(getHealthMonitorRequest);
    }

    /**
     * 设置选择时间的popwindow
     */
    private void showSelectTime() {
        // A new popup is built on each open; the field holds it so the button callbacks below can
        // read and dismiss it.
        selectStagePopupWindow = new SelectPopupWindow1(getLifecycleActivity());
        selectStagePopupWindow.addWheelView("", timeDatas, selectedStageIndexForTime);
        selectStagePopupWindow.setType("选择时间");
        selectStagePopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectStagePopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
                // The value is read under the label "", the same label passed to addWheelView, and
                // is the chosen wheel index.
                selectedStageIndexForTime = selectStagePopupWindow.getValues().get("");
                showProgress("请稍等");
                // The time filter is the wheel index as text, matching the order of timeDatas.
                timeType = String.valueOf(selectedStageIndexForTime);
                ((TextView) ll_jiance_time.findViewById(R.id.tv_jiance_time)).setText(timeDatas[selectedStageIndexForTime]);
                // A new filter restarts at page 1 and replaces the list instead of appending to
                // it.
                page = 1;
                isRefresh = true;
                MonitorRequest(timeType, projectId, "1");
                Log.d(TAG, "initData: " + timeType);
            }
        });
        selectStagePopupWindow.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置选择类型的popwindow
     */
    private void showSelectType() {
        selectStagePopupWindow = new SelectPopupWindow1(getLifecycleActivity());
        // The wheel lists the types from the last successful response.
        selectStagePopupWindow.addWheelView("", typeDatas,selectedStageIndexForType);
        selectStagePopupWindow.setType("选择类型");
        selectStagePopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectStagePopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
                selectedStageIndexForType = selectStagePopupWindow.getValues().get("");
                showProgress("请稍等");
                // The same index picks the matching id from the parallel projectDatas array.
                projectId = projectDatas[selectedStageIndexForType];
                ((TextView) ll_jiance_type.findViewById(R.id.tv_jiance_type)).setText(typeDatas[selectedStageIndexForType]);
                // Like the time filter, a new type restarts at page 1 and replaces the list.
                page = 1;
                isRefresh = true;
                MonitorRequest(timeType, projectId, "1");
            }
        });
        selectStagePopupWindow.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Applies the same badge rule as the callback to the current shared count: shown with the
        // number when above 0, hidden otherwise.
        if(AppContext.getInstance().isSee > 0){
            tv_tijianjianyi_num.setVisibility(View.VISIBLE);
            tv_tijianjianyi_num.setText(Integer.toString(AppContext.getInstance().isSee));
        }else{
            tv_tijianjianyi_num.setVisibility(View.GONE);
        }
    }
}
