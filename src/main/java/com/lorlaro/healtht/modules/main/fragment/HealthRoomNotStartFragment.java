/*
 * Shows a paged list of tasks fetched with request state "0" and handles the actions its adapter
 * reports for each row. Those actions are viewing areas or items in bottom dialogs, editing
 * through CreateTaskActivity, deleting after a confirmation, and starting a task. Every request
 * goes through HealthRoomNotStartPresenter, and answers return through the
 * GetHealthRoomNotStartResultView methods. Those methods replace or append rows depending on mPage
 * and update the parent HealthRoomFragment's tab title. mPage is the shared state: load-more
 * raises it and a failed later page lowers it again. Refresh, a successful start or delete, an OK
 * activity result and refresh() all reset it to 1 before reloading.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.interfaces.OnHealthRoomNotStartListener;
import com.lorlaro.healtht.modules.main.activity.CreateTaskActivity;
import com.lorlaro.healtht.modules.main.activity.UrlActivity;
import com.lorlaro.healtht.modules.main.adapter.AreaAdapter;
import com.lorlaro.healtht.modules.main.adapter.HealthRoomNotStartAdapter;
import com.lorlaro.healtht.modules.main.adapter.ItemAdapter;
import com.lorlaro.healtht.modules.main.bean.AreaItemBean;
import com.lorlaro.healtht.modules.main.bean.ProjectNameBean;
import com.lorlaro.healtht.modules.main.presenter.HealthRoomNotStartPresenter;
import com.lorlaro.healtht.modules.main.view.GetHealthRoomNotStartResultView;
import com.lorlaro.healtht.modules.main.vo.GetHealthRoomDoingBean;
import com.lorlaro.healtht.modules.main.vo.HealthRoomNotStartRequest;
import com.lorlaro.healtht.modules.main.vo.HealthRoomStartRequest;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Acts as the row listener, the refresh listener and the presenter's result view at once, so all
 * three flows share mPage and adapter.
 */
public class HealthRoomNotStartFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnHealthRoomNotStartListener, GetHealthRoomNotStartResultView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The page the latest list request asked for, starting at 1. It is changed before the request
     * is sent, so the result callback reads it to decide between replacing and appending rows.
     */
    private int mPage = 1;
    private HealthRoomNotStartAdapter adapter;
    private HealthRoomNotStartPresenter healthRoomNotStartPresenter;
    /**
     * Tab index handed to CreateTaskActivity. A state other than "1", "2" or "3" leaves the value
     * from the previous edit, or 0 on first use.
     */
    private int currentSelect;
    /**
     * Request code for the edit screen. onActivityResult does not check it and reacts to
     * resultCode alone.
     */
    private static final int COMMON_REQUEST_CODE = 101;

    /**
     * Rebuilt by every initData call, so it only ever carries the current page and state "0".
     */
    private HealthRoomNotStartRequest healthRoomNotStartRequest;

    /**
     * Each dialog is created lazily on first use and reused afterwards, while its content view is
     * inflated anew on every show.
     */
    private Dialog areaDialog;
    private Dialog itemDialog;
    private Dialog confirmDeleteDialog;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_layout;
    }


    @Override
    public void initEvent() {
        // Uses adapter, so initView must already have run.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnHealthRoomNotStartListener(this);
    }

    @Override
    public void initData() {
        // A new presenter and request are created on every call, including each refresh and
        // load-more, not only at first load.
        healthRoomNotStartPresenter = new HealthRoomNotStartPresenter(this);
        healthRoomNotStartRequest = new HealthRoomNotStartRequest();
        healthRoomNotStartRequest.page = mPage;
        healthRoomNotStartRequest.state = "0";
        healthRoomNotStartPresenter.healthRoomNotStartList(healthRoomNotStartRequest);
    }

    @Override
    public void initView() {
        adapter = new HealthRoomNotStartAdapter(getLifecycleActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so a result arriving with mPage 2 is appended.
        // finishLoadMore runs at once and does not wait for the response.
        mPage++;
        initData();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        initData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void setOnSeeClickListener(Object... parm) {
        // The first argument is JSON text for the area list, passed on unparsed to showAreaDialog.
        String item = (String) parm[0];
        showAreaDialog(item);
    }

    @Override
    public void setOnSeeItemClickListener(Object... parm) {
        // Unchecked cast: the adapter must pass the project list at index 0 and the state string
        // at index 1.
        List<ProjectNameBean> data = (List<ProjectNameBean>) parm[0];
        String state = (String) parm[1];
        showItemDialog(data, state);
    }

    @Override
    public void setOnEditClickListener(Object... parm) {
        // The id sits at index 2 and the state at index 4 of the adapter's arguments. States "1",
        // "2" and "3" map to tab index 0, 1 and 2, so state "2" opens CreateTaskActivity on index
        // 1.
        String id = (String) parm[2];
        String state = (String) parm[4];
        if (state.equals("1")) {
            currentSelect = 0;
        } else if (state.equals("2")) {
            currentSelect = 1;
        } else if (state.equals("3")) {
            currentSelect = 2;
        }
        Intent startIntent = new Intent(getLifecycleActivity(), CreateTaskActivity.class);
        startIntent.putExtra("index", currentSelect);
        startIntent.putExtra("IS_EDIT", true);
        startIntent.putExtra("ID", id);
        // When the edit screen ends with RESULT_OK, onActivityResult reloads from page 1.
        startActivityForResult(startIntent, COMMON_REQUEST_CODE);
    }

    @Override
    public void setOnDeleteClickListener(Object... parm) {
        // Only index 1, the record id, is used, and nothing is sent until the user confirms in the
        // dialog.
        String smart_record_id = (String) parm[1];
        showConfirmDelete(smart_record_id);
    }

    @Override
    public void setOnStartListener(Object... parm) {
        // The progress shown here is closed by startTaskCallBack or startTaskError.
        showProgress("正在提交...");
        String smart_record_id = (String) parm[1];
        HealthRoomStartRequest healthRoomStartRequest = new HealthRoomStartRequest();
        healthRoomStartRequest.smart_record_id = smart_record_id;
        healthRoomNotStartPresenter.startTask(healthRoomStartRequest);
    }

    private void showConfirmDelete(String mId) {
        if (confirmDeleteDialog == null) {
            confirmDeleteDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        // A fresh view per call lets the click listeners below capture this call's mId rather than
        // one from an earlier row.
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_confirm_delete, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog takes full width and the
        // height of its content.
        confirmDeleteDialog.getWindow().setLayout(-1, -2);
        confirmDeleteDialog.setContentView(view);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDeleteDialog.dismiss();
                // The dialog is closed before the request is sent. The progress shown by
                // deleteTask is closed in deleteTaskCallBack or deleteTaskError.
                deleteTask(mId);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDeleteDialog.dismiss();
            }
        });
        confirmDeleteDialog.show();
    }

    private void deleteTask(String smart_record_id) {
        showProgress("正在删除...");
        HealthRoomStartRequest healthRoomStartRequest = new HealthRoomStartRequest();
        healthRoomStartRequest.smart_record_id = smart_record_id;
        healthRoomNotStartPresenter.deleteTask(healthRoomStartRequest);
    }

    private void showItemDialog(List<ProjectNameBean> data, String state) {
        if (itemDialog == null) {
            itemDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_item, null);
        // The content gets a fixed height of 510 dp converted to pixels. The window below wraps to
        // it at full width along the bottom edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getLifecycleActivity(), 510.0F));
        itemDialog.setContentView(view, layoutParams);
        Window dialogWindow = itemDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView dialogRecycler = view.findViewById(R.id.recycler_view);
        dialogRecycler.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        // This local adapter hides the fragment's list adapter of the same name, and only the
        // dialog's list uses it.
        ItemAdapter adapter = new ItemAdapter(getLifecycleActivity());
        dialogRecycler.setAdapter(adapter);
        adapter.setDataList(data);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemDialog.dismiss();
            }
        });
        // state is the value captured when this dialog was built and is not read again on click.
        adapter.setOnDesClickListener(new ItemAdapter.OnDesClickListener() {
            @Override
            public void setOnDesClickListener(int position, String wenjuanId, String recordId) {
                Intent intent = new Intent(getLifecycleActivity(), UrlActivity.class);
                // State "0" links by wenjuanId. Any other state links by recordId.
                if (state.equals("0")) {
                    intent.putExtra("H5_URL", "http://mobile.survey.example/wenjuan/detail?wenjuan_id=" + wenjuanId);
                } else {
                    intent.putExtra("H5_URL", "http://mobile.survey.example/wenjuan/detail?wenjuan_record_id=" + recordId);
                }
                startActivity(intent);
            }
        });
        itemDialog.show();
    }

    private void showAreaDialog(String item) {
        // The raw list is wrapped as the value of an "item" key so it maps onto AreaItemBean; for
        // example, "[]" becomes {"item":[]}.
        item = "{\"item\":" + item + "}";
        Log.e("当前result", item);
        AreaItemBean areaItemBean = JsonUtils.deserialize(item, AreaItemBean.class);
        // If deserializing gives null, no dialog is shown and only the log records the text.
        if (areaItemBean == null) {
            Log.e("没有数据", item);
            return;
        }
        if (areaDialog == null) {
            areaDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_area, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getLifecycleActivity(), 510.0F));
        areaDialog.setContentView(view, layoutParams);
        Window dialogWindow = areaDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView dialogRecycler = view.findViewById(R.id.recycler_view);
        dialogRecycler.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        AreaAdapter adapter = new AreaAdapter(getLifecycleActivity());
        dialogRecycler.setAdapter(adapter);
        adapter.setDataList(areaItemBean.getItem());
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaDialog.dismiss();
            }
        });
        areaDialog.show();
    }

    @Override
    public void getHealthRoomDoingCallBack(GetHealthRoomDoingBean callBack) {
        // A response with a nonzero code changes no rows and skips the tab title, but still runs
        // the visibility check below.
        if (callBack.code == 0) {
            if (callBack.getData() != null) {
                if (callBack.getData().getTotal() != null) {
                    // The tab title changes whenever total is present, including a total of "0".
                    // The cast requires this fragment to be hosted by HealthRoomFragment.
                    if (!callBack.getData().getTotal().equals("0")) {
                        ((HealthRoomFragment) getParentFragment()).setZeroTitle("未开始（" + callBack.getData().getTotal() + ")");
                    } else {
                        ((HealthRoomFragment) getParentFragment()).setZeroTitle("未开始（0)");
                    }
                }
                // Page 1 replaces all rows and scrolls back to the top, while later pages append
                // to what is there.
                if (mPage == 1) {
                    adapter.setDataList(callBack.getData().getTask_list());
                    if (adapter.getItemCount() > 0) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    adapter.addDataList(callBack.getData().getTask_list());
                }
            }
        }
        // The empty placeholder is shown only for page 1; for example, an empty page 3 leaves the
        // earlier rows visible.
        if (adapter.getItemCount() == 0 && mPage == 1) {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Load errors leave the list and placeholder in their last state and show a message. A failed
     * later page is requested again on the next load-more.
     */
    @Override
    public void getHealthRoomDoingError(String message) {
        // mPage never drops below 1, and a null message falls back to a fixed network error text.
        if (mPage > 1) {
            mPage--;
        }
        showErrorToast(message != null ? message : "网络异常");
    }

    @Override
    public void startTaskCallBack(BaseResponse callBack) {
        if (callBack.code == 0) {
            hideProgress();
            mPage = 1;
            initData();
            ((HealthRoomFragment) getParentFragment()).toDoing();
        } else {
            hideProgressFailure(callBack.msg);
        }
    }

    @Override
    public void startTaskError(String message) {
        hideProgressFailure(message);
    }

    @Override
    public void deleteTaskCallBack(BaseResponse callBack) {
        // Same reload as after a start, but the parent is not switched. Its tab title is updated
        // from the reloaded result's total.
        if (callBack.code == 0) {
            hideProgress();
            mPage = 1;
            initData();
        } else {
            hideProgressFailure(callBack.msg);
        }
    }

    @Override
    public void deleteTaskError(String message) {
        hideProgressFailure(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK with any request code reloads from page 1, and other results leave the list as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            mPage = 1;
            initData();
        }
    }

    /**
     * Public reload from page 1, the same as onRefresh but with no refresh layout to finish.
     */
    public void refresh() {
        mPage = 1;
        initData();
    }
}
