/*
 * Shows screening progress for one record: it reads the record id from the launching intent,
 * requests progress through HentalMentalHealthHttp, and fills in a task name, one or two progress
 * texts and a list of classes. Four panels share the screen (loading, list, empty and error), and
 * loadProcess, bindProcess and the failure branch decide which one is visible. The hasHomeSchool
 * flag from the last successful response decides whether the second progress line shows and how
 * the list adapter is built, and it is passed on when a class row opens
 * MentalHealthProgressClassActivity. Pull-to-refresh and an OK result from that screen both reload
 * without showing the loading panel.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.http.HentalMentalHealthHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.main.activity.MyBaseActivity;
import com.lorlaro.healtht.modules.mentalhealth.adapter.MentalHealthProgressGradeAdapter;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessClassBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessTaskBean;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MentalHealthProgressActivity extends MyBaseActivity implements OnRefreshListener {

    /**
     * Intent key under which start stores the record id and initData reads it back, so both sides
     * must use this constant.
     */
    public static final String EXTRA_RECORD_ID = "record_id";

    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_wenjuan_progress)
    TextView tvWenjuanProgress;
    @BindView(R.id.tv_jiaxiao_progress)
    TextView tvJiaxiaoProgress;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    private String recordId;
    private MentalHealthProgressGradeAdapter adapter;
    /**
     * Starts true so the adapter built in initView, and any class opened before the first
     * response, assume the second progress type; only a non-null response changes it.
     */
    private boolean hasHomeSchool = true;

    public static void start(Activity activity, String recordId) {
        Intent intent = new Intent(activity, MentalHealthProgressActivity.class);
        intent.putExtra(EXTRA_RECORD_ID, recordId);
        activity.startActivity(intent);
    }

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_mental_health_progress;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("筛查进度");
        // Built with true to match the hasHomeSchool default, and replaced by bindProcess after
        // each successful load; initListener relies on this adapter already existing.
        adapter = new MentalHealthProgressGradeAdapter(mContext, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Only pull-down refresh is offered, because bindProcess sets the whole class list from a
        // single response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        recordId = getIntent().getStringExtra(EXTRA_RECORD_ID);
        // A missing or empty id closes the screen before any request is made, since every request
        // is keyed by this id.
        if (TextUtils.isEmpty(recordId)) {
            Toaster.show("任务信息缺失");
            finish();
            return;
        }
        loadProcess(true);
    }

    @Override
    protected void initListener() {
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                finish();
            }
        });
        // Retry button on the error panel; it reloads with the loading panel shown.
        tvRefresh.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                loadProcess(true);
            }
        });
        // This listener only covers the initial adapter; bindProcess attaches an equivalent one to
        // each replacement adapter.
        adapter.setOnClassClickListener(new MentalHealthProgressGradeAdapter.OnClassClickListener() {
            @Override
            public void onClassClick(PsyProcessClassBean item) {
                openClassDetail(item);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh keeps the current content visible, and only the refresh layout's own
        // indicator shows.
        loadProcess(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload silently when a started screen reports a change
        if (requestCode == MentalHealthProgressClassActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            loadProcess(false);
        }
    }

    private void openClassDetail(PsyProcessClassBean item) {
        // Passes the current hasHomeSchool so the class screen matches what this screen shows.
        MentalHealthProgressClassActivity.start(this, recordId, item, hasHomeSchool);
    }

    /**
     * When showLoading is true, all content is hidden behind the progress panel (first load,
     * retry). When it is false, the current list stays on screen (pull refresh, return from the
     * class screen). Both callbacks call finishRefresh, so the pull indicator stops either way,
     * even when a pull did not start the load.
     */
    private void loadProcess(final boolean showLoading) {
        if (showLoading) {
            llProgress.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            llError.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        HentalMentalHealthHttp.get().getLaoshiPsyProcess(recordId, "", new HttpCallBack<PsyProcessBean>() {
            @Override
            public void onSuccess(PsyProcessBean result) {
                refreshLayout.finishRefresh();
                llProgress.setVisibility(View.GONE);
                llError.setVisibility(View.GONE);
                bindProcess(result);
            }

            @Override
            public void onFailure(String msg) {
                refreshLayout.finishRefresh();
                llProgress.setVisibility(View.GONE);
                // With nothing loaded yet, the error panel and its retry button replace the list;
                // when data is present, the old list stays and only the message is toasted.
                // Example: a first load fails and the error panel shows; a later pull refresh
                // fails after three classes loaded, so a toast appears and the three rows stay.
                if (adapter.getItemCount() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    llError.setVisibility(View.VISIBLE);
                } else {
                    Toaster.show(msg);
                }
            }
        });
    }

    private void bindProcess(PsyProcessBean result) {
        // A null response shows the empty panel but keeps the previous header texts and
        // hasHomeSchool.
        if (result == null) {
            showEmpty();
            return;
        }
        hasHomeSchool = result.hasHomeSchool();
        tvTaskName.setText(PsyProcessHelper.safeText(result.getTask_name()));
        PsyProcessTaskBean taskProcess = result.getTask_process();
        // If task_process is absent, both progress texts keep whatever they showed before.
        if (taskProcess != null) {
            tvWenjuanProgress.setText(PsyProcessHelper.progressValue(taskProcess.getWenjuan_upload(),
                    taskProcess.getWenjuan_process_rate()));
            if (hasHomeSchool) {
                tvJiaxiaoProgress.setVisibility(View.VISIBLE);
                tvJiaxiaoProgress.setText(PsyProcessHelper.progressValue(taskProcess.getJiaxiao_upload(),
                        taskProcess.getJiaxiao_process_rate()));
            } else {
                tvJiaxiaoProgress.setVisibility(View.GONE);
            }
        }
        // A fresh adapter is built so it receives the current hasHomeSchool at construction. The
        // new instance has no click listener, so one is attached before it is set on the list.
        adapter = new MentalHealthProgressGradeAdapter(mContext, hasHomeSchool);
        adapter.setOnClassClickListener(new MentalHealthProgressGradeAdapter.OnClassClickListener() {
            @Override
            public void onClassClick(PsyProcessClassBean item) {
                openClassDetail(item);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setDataList(result.getSchool_room_list());
        // Emptiness is judged by the adapter's count after setDataList, so an empty room list
        // shows the no-data panel instead of a blank list.
        if (adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves the loading and error panels alone, because its callers have already hidden them.
     */
    private void showEmpty() {
        llNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
