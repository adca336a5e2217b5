/*
 * Shows a paged list of tasks requested with state 1 and fetched through HealthRoomDoingPresenter,
 * with pull-to-refresh resetting to page 1 and load-more appending the next page. Presenter
 * callbacks fill the adapter, set the parent fragment's first tab title and switch between the
 * list and the empty view. Row actions arrive from the adapter through the listener methods and
 * open the area dialog, the item dialog or the progress screen, or end a task. Ending a task
 * either asks for confirmation directly or first runs an asynchronous chain: start analysis, then
 * query the error count until it is ready, then end the task or ask the user. That chain shares
 * the endId field and keeps one progress indicator open until a final callback hides it.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.interfaces.OnHealthRoomDoingListener;
import com.lorlaro.healtht.modules.health.activity.HealthCheckTaskProgressActivity;
import com.lorlaro.healtht.modules.health.bean.HealthManageListBean;
import com.lorlaro.healtht.modules.main.activity.UrlActivity;
import com.lorlaro.healtht.modules.main.adapter.AreaAdapter;
import com.lorlaro.healtht.modules.main.adapter.HealthRoomDoingAdapter;
import com.lorlaro.healtht.modules.main.adapter.ItemAdapter;
import com.lorlaro.healtht.modules.main.bean.AreaItemBean;
import com.lorlaro.healtht.modules.main.bean.ErrorCountBean;
import com.lorlaro.healtht.modules.main.bean.ProjectNameBean;
import com.lorlaro.healtht.modules.main.presenter.HealthRoomDoingPresenter;
import com.lorlaro.healtht.modules.main.view.GetHealthRoomDoingResultView;
import com.lorlaro.healtht.modules.main.vo.GetHealthRoomDoingBean;
import com.lorlaro.healtht.modules.main.vo.HealthRoomDoingRequest;
import com.lorlaro.healtht.modules.main.vo.HealthRoomStartRequest;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HealthRoomDoingFragment extends BaseFragment implements OnRefreshLoadMoreListener , OnHealthRoomDoingListener , GetHealthRoomDoingResultView {

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page sent with each list request: 1 replaces the adapter's rows, any higher value appends to
     * them, and a failed load rolls it back by one.
     */
    private int mPage = 1;
    private HealthRoomDoingRequest healthRoomDoingRequest;
    private HealthRoomDoingPresenter healthRoomDoingPresenter;
    private static final int     COMMON_REQUEST_CODE = 101;
    private int currentSelect;
    private HealthRoomDoingAdapter adapter;
    /**
     * Each dialog is created on first use and then reused, with a freshly inflated content view
     * set every time it is shown.
     */
    private Dialog areaDialog,itemDialog,confirmDialog,confirmEndDialog , confirmDeleteDialog;
    /**
     * Record id of the task being ended, set by setOnEndClickListener and read at each step of the
     * analysis chain and by the error confirmation dialog.
     */
    private String endId;

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_layout;
    }

    @Override
    public void initEvent() {
        // Needs the adapter created in initView, so initView has to run before this method or this
        // line throws.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnHealthRoomListener(this);

    }

    @Override
    public void initData() {
        // Builds a new presenter and request on every call, so the request always carries the
        // current mPage along with a state of 1.
        healthRoomDoingPresenter = new HealthRoomDoingPresenter(this);
        healthRoomDoingRequest = new HealthRoomDoingRequest();
        healthRoomDoingRequest.page = mPage;
        healthRoomDoingRequest.state = 1;
        healthRoomDoingPresenter.healthRoomDoingList(healthRoomDoingRequest);
    }

    @Override
    public void initView() {
        adapter = new HealthRoomDoingAdapter(getLifecycleActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before the request, and getHealthRoomDoingError undoes it: for example
        // page 2 becomes 3, and a failure sets it back to 2.
        mPage = mPage + 1;
        initData();
        // Ends the footer animation immediately instead of waiting for the response.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        initData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void setOnSeeClickListener(Object... object) {
        // The first argument is a JSON array string, which showAreaDialog wraps before parsing.
        String result = (String) object[0];
        showAreaDialog(result);
    }

    @Override
    public void setOnSeeItemClickListener(Object... object) {
        List<ProjectNameBean> result = (List<ProjectNameBean>) object[0];
        String state = (String) object[1];
        showItemDialog(result , state);
    }

    @Override
    public void setOnEndClickListener(Object... object) {
        // Reads the record id from index 1 and a count from index 2, leaving index 0 unread. A
        // count of 0 goes straight to the confirmation dialog, while any other value stores the id
        // and starts the analysis chain.
        String mid = (String) object[1];
        int num = (int) object[2];
        if (num == 0){
            showConfirmEnd(mid);
        }else {
            endId = mid;
            startAnalysisWrongData();
        }
    }

    @Override
    public void setOnProgressClickListener(Object... object) {
        // Only indexes 2 to 6 are read, as state, id, name, mode and quest_id; mode is passed in
        // the bundle rather than in the bean.
        String state = (String) object[2];
        String id = (String) object[3];
        String name = (String) object[4];
        String mode = (String) object[5];
        String quest_id = (String) object[6];
        HealthManageListBean healthCheckTaskListBean = new HealthManageListBean();
        healthCheckTaskListBean.setState(state);
        healthCheckTaskListBean.setId(id);
        healthCheckTaskListBean.setName(name);
        healthCheckTaskListBean.setQuest_id(quest_id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recordBean", healthCheckTaskListBean);
        bundle.putString("mode", mode);
        toActivity(HealthCheckTaskProgressActivity.class, bundle);
    }

    /**开始异常数据分析*/
    private void startAnalysisWrongData() {
        // The progress indicator opened here stays up across the analysis and count requests until
        // a terminal callback hides it.
        showProgress("正在结束任务...");
        HealthRoomStartRequest startTaskRequest = new HealthRoomStartRequest();
        startTaskRequest.smart_record_id = endId;
        healthRoomDoingPresenter.startAnalysis(startTaskRequest);
    }

    /**查询异常数据数量*/
    private void getErrorCount() {
        // Is called again from getErrorCountCallBack each time the reported state is 0, so it
        // repeats until the server reports another state.
        showProgress("正在结束任务...");
        HealthRoomStartRequest startTaskRequest = new HealthRoomStartRequest();
        startTaskRequest.smart_record_id = endId;
        healthRoomDoingPresenter.getErrorCount(startTaskRequest);
    }

    private void showConfirmEnd(final String mId) {
        if (confirmEndDialog == null){
            confirmEndDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_confirm_end, null);
        // Forces the dialog to full width and content height before the view is set.
        confirmEndDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmEndDialog.setContentView(view);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmEndDialog.dismiss();
                // Ends the task captured by this call's mId, not endId.
                endTask(mId);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmEndDialog.dismiss();
            }
        });
        confirmEndDialog.show();
    }

    public void endTask(String mid){
        HealthRoomStartRequest startTaskRequest = new HealthRoomStartRequest();
        startTaskRequest.smart_record_id = mid;
        showProgress("正在结束任务...");
        healthRoomDoingPresenter.endTask(startTaskRequest);
    }

    private void showConfirmError(int cnt) {
        if (confirmDialog == null) {
            confirmDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_confirm_error, null);
        confirmDialog.setContentView(view);
        TextView tv = view.findViewById(R.id.tv);
        // Puts the error count from the server into the dialog message.
        tv.setText("存在"+cnt+"条异常数据待确认，\n可以通过健康校园老师端进行核验。");
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                // Uses the endId field, so it ends whichever task was last sent through the
                // analysis chain.
                endTask(endId);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void showItemDialog(List<ProjectNameBean> result , final String state) {
        if (itemDialog == null) {
            itemDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_item, null);
        // The dialog content is full width and 510dp tall, converted to pixels for the current
        // display.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getLifecycleActivity(), 510));
        itemDialog.setContentView(view, layoutParams);
        Window window = itemDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        final ItemAdapter itemAdapter = new ItemAdapter(getLifecycleActivity());
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setDataList(result);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemDialog.dismiss();
            }
        });
        itemAdapter.setOnDesClickListener(new ItemAdapter.OnDesClickListener() {
            @Override
            public void setOnDesClickListener(int position, String wenjuan_id, String wenjuan_record_id) {
                Log.e("当前的wenjuanid" , wenjuan_id);
                Log.e("当前的recid" , wenjuan_record_id);

                Intent intent = new Intent(getLifecycleActivity(), UrlActivity.class);
                // A state of "0" opens the questionnaire by its questionnaire id; any other state
                // opens it by its record id.
                if (state.equals("0")) {
                    intent.putExtra("H5_URL", "http://mobile.campus.example/wenjuan/detail?wenjuan_id=" + wenjuan_id);
                } else {
                    intent.putExtra("H5_URL", "http://mobile.campus.example/wenjuan/detail?wenjuan_record_id=" + wenjuan_record_id);
                }
                startActivity(intent);
            }
        });
        itemDialog.show();
    }

    private void showAreaDialog(String result) {
        // Wraps the array under an "item" key so that it deserializes into AreaItemBean; for
        // example "[a,b]" becomes {"item":[a,b]}.
        String mresult = "{\"item\":"+result+"}";
        Log.e("当前result" , mresult);
        AreaItemBean areaItemBean = JsonUtils.deserialize(mresult , AreaItemBean.class);
        // When parsing yields null, no dialog is shown.
        if (areaItemBean ==null){
            Log.e("没有数据" , mresult);
            return;
        }
        if (areaDialog == null) {
            areaDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_area, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getLifecycleActivity(), 510));
        areaDialog.setContentView(view, layoutParams);
        Window window = areaDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        AreaAdapter areaAdapter = new AreaAdapter(getLifecycleActivity());
        recyclerView.setAdapter(areaAdapter);
        areaAdapter.setDataList(areaItemBean.getItem());
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaDialog.dismiss();
            }
        });
        areaDialog.show();
    }


    @Override
    public void getHealthRoomDoingCallBack(GetHealthRoomDoingBean getHealthRoomDoingBean) {
        // The list and the title change only on code 0 with non-null data, but the empty-view
        // check below runs in every case.
        if (getHealthRoomDoingBean.code ==0 && getHealthRoomDoingBean.getData()!=null){
            // The cast requires this fragment to sit inside a HealthRoomFragment.
            HealthRoomFragment parentFragment = (HealthRoomFragment) getParentFragment();
            // Adds the total to the title only when it is present and not "0"; for example a total
            // of "5" appears in brackets after the label.
            if (getHealthRoomDoingBean.getData().getTotal()!=null && !getHealthRoomDoingBean.getData().getTotal().equals("0")){
                parentFragment.setFirstTitle("进行中（"+getHealthRoomDoingBean.getData().getTotal()+")");
            }else {
                parentFragment.setFirstTitle("进行中");
            }
            // Page 1 replaces the rows and scrolls back to the top if any rows exist, while later
            // pages are appended.
            if (mPage == 1){
                adapter.setDataList(getHealthRoomDoingBean.getData().getTask_list());
                if (adapter.getItemCount() >0){
                    recyclerView.smoothScrollToPosition(0);
                }
            }else {
                adapter.addDataList(getHealthRoomDoingBean.getData().getTask_list());
            }
        }
        // The empty view appears only for an empty first page, so an empty later page leaves the
        // rows already loaded on screen.
        if (adapter.getItemCount() == 0 && mPage == 1){
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void startTaskCallBack(BaseResponse baseNullResponse) {
        hideProgress();
        if (baseNullResponse.code ==0){
            // A successful start reloads from page 1, because the affected row may sit on any
            // loaded page.
            mPage = 1;
            initData();
        }else {
            showErrorToast(baseNullResponse.msg);
        }
    }

    @Override
    public void startTaskError(String error) {
        hideProgress();
        showErrorToast(error);
    }

    @Override
    public void deleteTaskCallBack(BaseResponse baseNullResponse) {
        hideProgress();
        if (baseNullResponse.code ==0){
            mPage = 1;
            initData();
        }else {
            showErrorToast(baseNullResponse.msg);
        }
    }

    @Override
    public void deleteTaskError(String error) {
        hideProgress();
        showErrorToast(error);
    }

    @Override
    public void endTaskCallBack(BaseResponse baseNullResponse) {
        hideProgress();
        if (baseNullResponse.code ==0){
            mPage = 1;
            initData();
            HealthRoomFragment parentFragment = (HealthRoomFragment) getParentFragment();
            // After a successful end, the list reloads and the parent fragment's toAchieve is
            // called.
            parentFragment.toAchieve();
        }else {
            showErrorToast(baseNullResponse.msg);
        }
    }

    @Override
    public void endTaskError(String error) {
        hideProgress();
        showErrorToast(error);
    }

    @Override
    public void startAnalysisCallBack(BaseResponse baseNullResponse) {
        // On success the progress indicator stays open, because the chain continues with the count
        // query.
        if (baseNullResponse.code == 0){
            getErrorCount();
        }else {
            hideProgress();
            showErrorToast(baseNullResponse.msg);
        }
    }

    @Override
    public void startAnalysisError(String error) {
        hideProgress();
        showErrorToast(error);
    }

    @Override
    public void getErrorCountCallBack(ErrorCountBean errorCountBean) {
        if (errorCountBean.code == 0){
            // A state of 0 means the analysis is not finished, so the query repeats. Once it has
            // finished, a count of 0 ends the task at once, and any other count hides the progress
            // and asks the user to confirm.
            if (errorCountBean.getData().getState() == 0){
                getErrorCount();
            }else {
                if (errorCountBean.getData().getCnt() == 0){
                    endTask(endId);
                }else {
                    hideProgress();
                    showConfirmError(errorCountBean.getData().getCnt());
                }
            }

        }else {
            hideProgress();
            showErrorToast(errorCountBean.msg);
        }
    }

    @Override
    public void getErrorCountError(String error) {
        hideProgress();
        showErrorToast(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code reloads page 1 when the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            mPage = 1;
            initData();
        }
    }

    /**
     * Public entry for reloading from page 1 outside this fragment's own callbacks.
     */
    public void refresh() {
        mPage = 1;
        initData();
    }

    @Override
    public void getHealthRoomDoingError(String error) {
        // Steps back only after a load-more, so the next load-more asks for the same page again;
        // page 1 is never lowered.
        if (mPage > 1) {
            mPage = mPage - 1;
        }
        // Shows a fixed message when no error text is given.
        showErrorToast(error != null ? error : "网络异常");
    }
}
