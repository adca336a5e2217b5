/*
 * Shows a paged, filterable list of questionnaire tasks and sends each row action to a dialog or
 * another screen. initView builds the list adapter and the three filter options, then loads page
 * 1. initEvent wires pull-to-refresh, load-more, the filter popup, the retry button and the focus
 * entry, and it uses the adapter made in initView, so initView must run first. Every load goes
 * through iotProjectRecordList, which shares mPage, mRequestSeq and state with the filter and
 * refresh handlers. The adapter reports row clicks through the OnHealthRoomTaskListener methods,
 * which open the area dialog or one of three screens.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.listener.PopupListener;
import com.lorlaro.healtht.common.popup.SelectCommonWindow;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.db.bean.SchoolWenjuanTaskBean;
import com.lorlaro.healtht.http.HentalMentalHealthHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.interfaces.OnHealthRoomTaskListener;
import com.lorlaro.healtht.modules.health.activity.HealthFileDetailActivity;
import com.lorlaro.healtht.modules.main.adapter.HealthMentalHealthAdapter;
import com.lorlaro.healtht.modules.mentalhealth.MentalHealthFocusListActivity;
import com.lorlaro.healtht.modules.mentalhealth.MentalHealthProgressActivity;
import com.lorlaro.healtht.modules.mentalhealth.MentalHealthWarningListActivity;
import com.lorlaro.healtht.modules.mentalhealth.adapter.MentalHealthAreaAdapter;
import com.lorlaro.healtht.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HealthMentalHealthFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnHealthRoomTaskListener {

    private static final int COMMON_REQUEST_CODE = 101;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_select_state)
    LinearLayout ll_select_state;
    @BindView(R.id.tv_select_state)
    TextView tv_select_state;
    @BindView(R.id.iv_select_state_jiantou)
    ImageView iv_select_state_jiantou;
    @BindView(R.id.ll_mental_health_focus)
    LinearLayout ll_mental_health_focus;
    /**
     * Changes only when a response is applied, so a failed load-more leaves it as it was; with
     * mPage 2 and page 3 failing, the next load-more asks for page 3 again.
     */
    private int mPage = 1;//加载页码
    /**
     * Counts list requests. Only the response of the most recent request is applied.
     */
    private int mRequestSeq = 0;

    private HealthMentalHealthAdapter adapter;
    private Dialog areaDialog;
    /**
     * Filter value sent with every list request: empty for all tasks, otherwise the chosen option
     * id as text, such as "1" or "2".
     */
    String state = "";
    List<SelectEntity> selectUploadStatusList = new ArrayList();

    /**
     * 选中的任务
     */
    int selectState = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_room_mental_health;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Must exist before initEvent runs, because initEvent registers this fragment as the
        // adapter's row listener.
        adapter = new HealthMentalHealthAdapter(getLifecycleActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Clearing first keeps the popup at three entries if initView runs more than once.
        selectUploadStatusList.clear();
        // The id -1 is the "all tasks" option; the select handler maps it to an empty state.
        selectUploadStatusList.add(new SelectEntity(-1, "全部任务"));
        selectUploadStatusList.add(new SelectEntity(1, "进行中"));
        selectUploadStatusList.add(new SelectEntity(2, "已结束"));

        iotProjectRecordList(1);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Row buttons in the list call back into the setOn...Listener methods below.
        adapter.setOnHealthRoomNotStartListener(this);
        ll_select_state.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectProjectPop();
            }
        });
        tv_refresh.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                iotProjectRecordList(1);

            }
        });
        ll_mental_health_focus.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(getLifecycleActivity(), MentalHealthFocusListActivity.class));
            }
        });

    }

    /**
     * Loads one page for the current state filter. Page 1 shows only the progress view and
     * replaces the adapter data; any higher page keeps the list on screen and appends to it.
     */
    public void iotProjectRecordList(int page) {
        if (page == 1) {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            ll_progress.setVisibility(View.VISIBLE);
            ll_error.setVisibility(View.GONE);
        }

        // Each call takes a new number, and the callbacks compare it with the field to ignore
        // responses from older requests.
        final int seq = ++mRequestSeq;
        HentalMentalHealthHttp.get().schoolWenjuanTaskList(page, state, new HttpCallBack<List<SchoolWenjuanTaskBean>>() {

            @Override
            public void onSuccess(List<SchoolWenjuanTaskBean> list) {
                // Example: a load-more sends seq 3, then a filter change sends seq 4; when the
                // reply to 3 arrives mRequestSeq is 4, so it is dropped and cannot append
                // old-filter rows.
                if (seq != mRequestSeq) {
                    return;
                }
                mPage = page;
                if (mPage == 1) {
                    adapter.setDataList(list);
                    if (adapter.getItemCount() > 0) {
                        // After a replacement, the list scrolls back to the top so the new first
                        // page is in view.
                        recyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    adapter.addDataList(list);
                }
                ll_progress.setVisibility(View.GONE);
                // Checks the adapter count rather than this response, so an empty later page still
                // shows the rows already loaded.
                if (adapter.getItemCount() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String s) {
                if (seq != mRequestSeq) {
                    return;
                }
                ll_progress.setVisibility(View.GONE);
                // The error panel with its retry button appears only when nothing has loaded yet;
                // otherwise the old rows stay visible.
                if (adapter.getItemCount() == 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    ll_error.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void showSelectProjectPop() {
        // Turns the arrow to point up while the popup is open; the arrow view is also handed to
        // the popup.
        iv_select_state_jiantou.setRotation(180);
        new SelectCommonWindow(getLifecycleActivity(), ll_select_state, iv_select_state_jiantou, selectState
                , selectUploadStatusList, new PopupListener() {
            @Override
            public void select(SelectEntity selectEntity) {
                // Kept so the popup can mark the current choice the next time it opens.
                selectState = selectEntity.getId();
                tv_select_state.setText(selectEntity.getContent());
                if (selectState == -1) {
                    state = "";
                    tv_select_state.setTextColor(Color.parseColor("#333333"));
                } else {
                    state = selectState + "";
                    tv_select_state.setTextColor(getResources().getColor(R.color.text_blue_color));
                }
                // A filter change always restarts at page 1, and the sequence check drops any
                // reply still pending for the old filter.
                iotProjectRecordList(1);
                refreshLayout.finishRefresh();
            }


            @Override
            public void dismiss() {
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        iotProjectRecordList(mPage + 1);
        // The load-more spinner is stopped as soon as the request is sent, not when the response
        // arrives.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        iotProjectRecordList(1);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setOnStartListener(Object... objects) {

    }

    @Override
    public void setOnEndClickListener(Object... objects) {

    }

    @Override
    public void setOnSeeClickListener(Object... objects) {
        // The adapter must pass a List<String> as the first argument, or this cast throws
        // ClassCastException.
        showAreaDialog((List<String>) objects[0]);
    }

    @Override
    public void setOnSeeItemClickListener(Object... objects) {
        SchoolWenjuanTaskBean bean = (SchoolWenjuanTaskBean) objects[0];
        Intent intent = new Intent(getLifecycleActivity(), MentalHealthWarningListActivity.class);
        intent.putExtra("record_id", bean.getId());
        intent.putExtra("second_old_wenjuan_id", bean.getSecond_old_wenjuan_id());
        startActivity(intent);
    }

    @Override
    public void setOnProgressClickListener(Object... objects) {
        SchoolWenjuanTaskBean bean = (SchoolWenjuanTaskBean) objects[0];
        MentalHealthProgressActivity.start(getLifecycleActivity(), bean.getId());
    }

    @Override
    public void setOnSeeReportClickListener(Object... objects) {
        SchoolWenjuanTaskBean bean = (SchoolWenjuanTaskBean) objects[0];

        Bundle bundle = new Bundle();
        bundle.putBoolean("hasHeart", false); //是否有心跳书
        bundle.putInt("index", 1);
        // Passes the current filter on to the detail screen.
        bundle.putInt("record_state", StringUtils.parseInt(state));
        // Integer.parseInt throws NumberFormatException if the task id is not integer text;
        // record_id and quest_id both get the task id.
        bundle.putInt("record_id", Integer.parseInt(bean.getId()));
        bundle.putInt("quest_id", Integer.parseInt(bean.getId()));
        Intent intentDetail = new Intent(getContext(), HealthFileDetailActivity.class);
        intentDetail.putExtra("bundle", bundle);
        // The bundle goes both as the "bundle" extra and as the start options argument.
        startActivity(intentDetail, bundle);
    }

    @Override
    public void setOnEditClickListener(Object... objects) {

    }

    @Override
    public void setOnDeleteClickListener(Object... objects) {

    }

    @Override
    public void setOnDetailClickListener(Object... objects) {

    }

    private void showAreaDialog(List<String> list) {
        // The dialog object is created once and reused, but its content view and adapter are
        // rebuilt on every call, so each opening shows the list it was given.
        if (areaDialog == null) {
            areaDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_mental_health_area, null);

        areaDialog.setContentView(view);
        Window window = areaDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); // 设置窗口大小
        areaDialog.setCanceledOnTouchOutside(true);
        areaDialog.setCancelable(true);

        RecyclerView dialog_recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Shows the area names in three columns.
        dialog_recycler_view.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 3));
        MentalHealthAreaAdapter adapter = new MentalHealthAreaAdapter(getLifecycleActivity());
        dialog_recycler_view.setAdapter(adapter);

        adapter.setDataList(list);

        // The close icon and the confirm button both only dismiss the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaDialog.dismiss();
            }
        };

        view.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);

        areaDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads page 1 on any request code, as long as the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            iotProjectRecordList(1);
        }
    }

    /**
     * Lets the host reload from page 1 with the current filter.
     */
    public void refresh() {
        iotProjectRecordList(1);
    }
}
