/*
 * Shows a paged, pull-to-refresh list of health-room tasks, and turns the list's click callbacks
 * into bottom dialogs or detail screens. initData sends a request built from the current mPage to
 * the presenter. The presenter answers through getHealthRoomAchieveCallBack or
 * getHealthRoomAchieveError. mPage is the one piece of state shared by load-more, refresh, the
 * public refresh method and both callbacks: page 1 replaces the adapter's rows and can show the
 * empty state, while any later page appends. Adapter clicks arrive as positional Object arrays
 * that are cast by index before use.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.interfaces.OnHealthRoomAchieveListener;
import com.lorlaro.healtht.modules.health.activity.HealthCheckTaskProgressActivity;
import com.lorlaro.healtht.modules.health.activity.HealthFileDetailActivity;
import com.lorlaro.healtht.modules.health.bean.HealthManageListBean;
import com.lorlaro.healtht.modules.main.activity.UrlActivity;
import com.lorlaro.healtht.modules.main.adapter.AreaAdapter;
import com.lorlaro.healtht.modules.main.adapter.HealthRoomAchieveAdapter;
import com.lorlaro.healtht.modules.main.adapter.ItemAdapter;
import com.lorlaro.healtht.modules.main.bean.AreaItemBean;
import com.lorlaro.healtht.modules.main.bean.GetHealthRoomAchieveBean;
import com.lorlaro.healtht.modules.main.bean.ProjectNameBean;
import com.lorlaro.healtht.modules.main.presenter.HealthRoomAchievePresenter;
import com.lorlaro.healtht.modules.main.view.GetHealthRoomAchieveResultView;
import com.lorlaro.healtht.modules.main.vo.HealthRoomAchieveRequest;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Receives pull-to-refresh and load-more events from the refresh layout, row clicks from the
 * adapter, and request results from the presenter.
 */
public class HealthRoomAchieveFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnHealthRoomAchieveListener, GetHealthRoomAchieveResultView {
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView. initEvent and the result callback both dereference it, so initView must
     * have run before either of them.
     */
    private HealthRoomAchieveAdapter adapter;

    /**
     * Rebuilt on every initData call, so only page and state are set on it; any other field keeps
     * its default.
     */
    private HealthRoomAchieveRequest healthRoomAchieveRequest;
    private HealthRoomAchievePresenter healthRoomAchievePresenter;

    /**
     * Each dialog is created on first use and then reused, but its content view is inflated again
     * on every show. This lets the click listeners capture that call's arguments.
     */
    private Dialog itemDialog;
    private Dialog areaDialog;
    private Dialog selectReportDialog;

    /**
     * Page to request next. It starts at 1, is incremented by load-more and reset by refresh, and
     * is read by the callback to choose between replacing and appending.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_layout;
    }

    @Override
    public void initEvent() {
        adapter.setOnHealthRoomListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // A fresh presenter and request are made on each call, including every refresh and
        // load-more.
        healthRoomAchievePresenter = new HealthRoomAchievePresenter(this);

        healthRoomAchieveRequest = new HealthRoomAchieveRequest();
        healthRoomAchieveRequest.page = mPage;
        // Every request from this list uses state 2, whatever page is asked for.
        healthRoomAchieveRequest.state = 2;
        healthRoomAchievePresenter.healthRoomAchieveList(healthRoomAchieveRequest);
    }

    @Override
    public void initView() {
        adapter = new HealthRoomAchieveAdapter(getLifecycleActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page advances before the request is sent, and finishLoadMore runs at once rather
        // than on response. The error callback steps mPage back, so the next load-more asks for
        // the same page again.
        mPage++;
        initData();
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the callback replace the list rather than append. finishRefresh
        // runs at once rather than waiting for the response.
        mPage = 1;
        initData();
        refreshlayout.finishRefresh();
    }

    @Override
    public void setOnSeeClickListener(Object... objects) {
        // objects[0] must be the JSON text of the area list; any other type fails the cast.
        showAreaDialog((String) objects[0]);
    }

    @Override
    public void setOnSeeItemClickListener(Object... objects) {
        // objects[0] must be the project list and objects[1] a state string. The item dialog later
        // uses that string to choose which id goes into the link.
        showItemDialog((List<ProjectNameBean>) (objects[0]), (String) (objects[1]));
    }

    @Override
    public void setOnDetailClickListener(Object... objects) {
        // Indices 2 to 7 carry the record fields in this fixed order, and indices 0 and 1 are not
        // read here. Index 7 must be a boxed Integer, which is unboxed to int.
        String wenjuan_record_state = (String) objects[2];
        String record_id = (String) objects[3];
        String record_title = (String) objects[4];
        String record_type = (String) objects[5];
        String quest_id = (String) objects[6];
        int is_cross_year = (int) objects[7];

        HealthManageListBean bean = new HealthManageListBean();
        bean.setState(wenjuan_record_state);
        bean.setId(record_id);
        bean.setName(record_title);
        bean.setQuest_id(quest_id);
        bean.setIs_cross_year(is_cross_year);

        Bundle bundle = new Bundle();
        bundle.putSerializable("recordBean", bean);
        bundle.putString("mode", record_type);

        // The record type travels separately as "mode", next to the serialized bean.
        toActivity(HealthCheckTaskProgressActivity.class, bundle);
    }

    @Override
    public void setOnSeeReportClickListener(Object... objects) {
        // Indices 2 to 5 follow the same order as the detail click, index 6 is the questionnaire
        // id, and indices 7 and 8 are numeric strings for the record and functional counts.
        String wenjuan_record_state = (String) objects[2];
        String record_id = (String) objects[3];
        String record_title = (String) objects[4];
        String record_type = (String) objects[5];
        String wenjuan_id = (String) objects[6];

        String record = (String) objects[7];
        String functional = (String) objects[8];

        Log.d(TAG, "setOnSeeReportClickListener: " + wenjuan_id + ",record:" + record);
        // Type "1" is decided by the three counts. Type "3" always opens page index 1, and any
        // other type opens index 0.
        if (record_type.equals("1")) {

            // The outer test is true unless there is a questionnaire and no record or functional
            // item. For example, wenjuan_id "5", record "0" and functional "0" go to the else
            // branch and open index 1.
            if (!(StringUtils.parseInt(wenjuan_id) > 0 && StringUtils.parseInt(record) == 0 && StringUtils.parseInt(functional) == 0)) {
                // If neither count is positive, nothing opens; for example, wenjuan_id "0" with
                // both counts "0" reaches no branch.
                if ((StringUtils.parseInt(record) > 0 || StringUtils.parseInt(functional) > 0)) {
                    // Example: wenjuan_id "5" with record "2" offers the choice dialog, while
                    // wenjuan_id "0" with record "2" opens index 0 directly.
                    if (StringUtils.parseInt(wenjuan_id) > 0) {
                        showSelectReportDialog(wenjuan_record_state, record_id, record_title, wenjuan_id);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("hasHeart", false);
                        bundle.putInt("index", 0);
                        // Integer.parseInt throws NumberFormatException on null or non-numeric
                        // text, so these fields must be plain integers.
                        bundle.putInt("record_state", Integer.parseInt(wenjuan_record_state));
                        bundle.putInt("record_id", Integer.parseInt(record_id));
                        bundle.putInt("quest_id", Integer.parseInt(wenjuan_id));
                        Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent, bundle);
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasHeart", false);
                bundle.putInt("index", 1);
                bundle.putInt("record_state", Integer.parseInt(wenjuan_record_state));
                bundle.putInt("record_id", Integer.parseInt(record_id));
                bundle.putInt("quest_id", Integer.parseInt(wenjuan_id));
                Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent, bundle);
            }
        } else if (record_type.equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("hasHeart", false);
            bundle.putInt("index", 1);
            bundle.putInt("record_state", Integer.parseInt(wenjuan_record_state));
            bundle.putInt("record_id", Integer.parseInt(record_id));
            bundle.putInt("quest_id", Integer.parseInt(wenjuan_id));
            Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("hasHeart", false);
            bundle.putInt("index", 0);
            bundle.putInt("record_state", Integer.parseInt(wenjuan_record_state));
            bundle.putInt("record_id", Integer.parseInt(record_id));
            bundle.putInt("quest_id", Integer.parseInt(wenjuan_id));
            Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent, bundle);
        }
    }

    /**
     * Bottom-anchored, full-width sheet that lets the user open the record at page index 0 or 1.
     * It is reached only when the questionnaire id is positive.
     */
    private void showSelectReportDialog(final String state, final String mId, final String name, final String quest_id) {
        if (selectReportDialog == null)
            selectReportDialog = new Dialog(getLifecycleActivity(), R.style.dialog);

        View dialogView = View.inflate(getLifecycleActivity(), R.layout.dialog_select_report, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        selectReportDialog.setContentView(dialogView, params);
        // 获得dialog的window窗口
        Window window = selectReportDialog.getWindow();
        // 设置dialog在屏幕底部
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);
        // 设置dialog的宽度为当前手机屏幕的宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View ll_comprehensive = dialogView.findViewById(R.id.ll_comprehensive);
        ll_comprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the screen opens, so it is not left showing on
                // return.
                selectReportDialog.dismiss();

                Bundle bundle = new Bundle();
                // hasHeart is true only on the two paths from this sheet; the direct paths above
                // pass false.
                bundle.putBoolean("hasHeart", true);
                bundle.putInt("index", 0);
                bundle.putInt("record_state", Integer.parseInt(state));
                bundle.putInt("record_id", Integer.parseInt(mId));
                bundle.putInt("quest_id", Integer.parseInt(quest_id));
                Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent, bundle);
            }
        });
        View ll_heart = dialogView.findViewById(R.id.ll_heart);
        ll_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectReportDialog.dismiss();

                Bundle bundle = new Bundle();
                bundle.putBoolean("hasHeart", true);
                bundle.putInt("index", 1);
                bundle.putInt("record_state", Integer.parseInt(state));
                bundle.putInt("record_id", Integer.parseInt(mId));
                bundle.putInt("quest_id", Integer.parseInt(quest_id));
                Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent, bundle);
            }
        });
        // The close icon only dismisses; no screen is opened.
        View iv_close = dialogView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectReportDialog.dismiss();
            }
        });
        selectReportDialog.show();
    }

    private void showItemDialog(List<ProjectNameBean> list, final String state) {
        if (itemDialog == null)
            itemDialog = new Dialog(getLifecycleActivity(), R.style.dialog);

        View dialogView = View.inflate(getLifecycleActivity(), R.layout.dialog_item, null);
        // The content height is fixed at 510dp, converted to pixels for this device.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getLifecycleActivity(), 510));
        itemDialog.setContentView(dialogView, params);
        // 获得dialog的window窗口
        Window window = itemDialog.getWindow();
        // 设置dialog在屏幕底部
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);
        // 设置dialog的宽度为当前手机屏幕的宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        // A new adapter is made on each show and filled with this call's list.
        ItemAdapter adapter = new ItemAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);
        adapter.setDataList(list);
        View tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemDialog.dismiss();
            }
        });
        adapter.setOnDesClickListener(new ItemAdapter.OnDesClickListener() {
            @Override
            public void setOnDesClickListener(int position, String wenjuan_id, String wenjuan_record_id) {
                Log.e("当前的wenjuanid", wenjuan_id);
                Log.e("当前的recid", wenjuan_record_id);
                Intent intent = new Intent(getLifecycleActivity(), UrlActivity.class);
                // A state of "0" opens the page by questionnaire id; any other state opens it by
                // record id.
                if (state.equals("0")) {
                    intent.putExtra("H5_URL", "http://mobile.example/wenjuan/detail?wenjuan_id=" + wenjuan_id);
                } else {
                    intent.putExtra("H5_URL", "http://mobile.example/wenjuan/detail?wenjuan_record_id=" + wenjuan_record_id);
                }
                startActivity(intent);
            }
        });
        itemDialog.show();
    }

    private void showAreaDialog(String json) {
        // The incoming text is wrapped under an "item" key to match AreaItemBean. For example,
        // [..] becomes {"item":[..]}.
        json = "{\"item\":" + json + "}";
        Log.e("当前result", json);
        AreaItemBean bean = JsonUtils.deserialize(json, AreaItemBean.class);
        // When deserialization yields null, no dialog is built or shown.
        if (bean == null) {
            Log.e("没有数据", json);
            return;
        }
        if (areaDialog == null)
            areaDialog = new Dialog(getLifecycleActivity(), R.style.dialog);

        View dialogView = View.inflate(getLifecycleActivity(), R.layout.dialog_area, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getLifecycleActivity(), 510));
        areaDialog.setContentView(dialogView, params);
        // 获得dialog的window窗口
        Window window = areaDialog.getWindow();
        // 设置dialog在屏幕底部
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);
        // 设置dialog的宽度为当前手机屏幕的宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        AreaAdapter adapter = new AreaAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);
        adapter.setDataList(bean.getItem());
        View tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaDialog.dismiss();
            }
        });
        areaDialog.show();
    }

    @Override
    public void getHealthRoomAchieveCallBack(GetHealthRoomAchieveBean bean) {
        // A non-zero code or null data leaves the rows untouched, but the empty-state check below
        // still runs.
        if (bean.code == 0 && bean.getData() != null) {
            // The title is updated whenever a total is present, including "0". The parent must be
            // a HealthRoomFragment or the cast throws.
            if (bean.getData().getTotal() != null) {
                ((HealthRoomFragment) getParentFragment()).setSecondTitle("已完成（" + bean.getData().getTotal() + ")");
            }
            // Page 1 replaces the rows and scrolls back to the top, but only when there is a row
            // to scroll to.
            if (mPage == 1) {
                adapter.setDataList(bean.getData().getTask_list());
                if (adapter.getItemCount() > 0) {
                    recyclerView.smoothScrollToPosition(0);
                }
            } else {
                adapter.addDataList(bean.getData().getTask_list());
            }
        }

        // The empty view appears only on page 1. An empty later page keeps the rows already shown.
        if (adapter.getItemCount() == 0 && mPage == 1) {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list and the empty state stay as they were; a failed later page is stepped back so it
     * is requested again, and the message is shown.
     */
    @Override
    public void getHealthRoomAchieveError(String errorMsg) {
        if (mPage > 1) {
            mPage--;
        }
        showErrorToast(errorMsg != null ? errorMsg : "网络异常");
    }

    /**
     * Reloads from page 1 like onRefresh, but without touching the refresh layout's animation.
     */
    public void refresh() {
        mPage = 1;
        initData();
    }
}
