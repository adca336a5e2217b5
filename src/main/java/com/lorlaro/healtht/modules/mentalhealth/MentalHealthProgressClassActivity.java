/*
 * Shows one class's questionnaire and home-file progress for an assessment record, lists its
 * students, and lets the teacher allow a student to retake the questionnaire. The caller passes a
 * record id, a class bean and a home-school flag through start(). initView reads these, fills the
 * header from the bean and selects tab 0. initData then fetches fresh data by record id and class
 * id. Each successful fetch goes through bindStudents, which replaces hasHomeSchool and ongoing
 * with the server's values, finds this class again in the returned grade list to refresh the
 * header, and hands the student list to the adapter. A successful reset sets RESULT_OK and reloads
 * the list.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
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
import com.lorlaro.healtht.modules.mentalhealth.adapter.MentalHealthProgressStudentAdapter;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessClassBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessGradeBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessStudentBean;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 班级心理测评进度：问卷 / 家庭档案填报状态列表。
 */
public class MentalHealthProgressClassActivity extends MyBaseActivity implements OnRefreshListener {

    /**
     * Request code that start() uses for startActivityForResult. Callers can match it in
     * onActivityResult, and this page sets RESULT_OK there after any successful reset.
     */
    public static final int REQUEST_CODE = 0x1021;
    public static final String EXTRA_RECORD_ID = "record_id";
    public static final String EXTRA_CLASS = "extra_class";
    public static final String EXTRA_HAS_HOME_SCHOOL = "has_home_school";

    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_wenjuan_progress)
    TextView tvWenjuanProgress;
    @BindView(R.id.tv_jiaxiao_progress)
    TextView tvJiaxiaoProgress;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_tab_wenjuan)
    TextView tvTabWenjuan;
    @BindView(R.id.tv_tab_jiaxiao)
    TextView tvTabJiaxiao;
    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.tv_action_title)
    TextView tvActionTitle;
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

    private MentalHealthProgressStudentAdapter adapter;
    private String recordId;
    private String roomId;
    private PsyProcessClassBean classBean;
    private boolean hasHomeSchool;
    /**
     * Starts as true so the action column shows on the questionnaire tab before the first response
     * arrives. bindStudents then replaces it with the server's isOngoing().
     */
    private boolean ongoing = true;
    /**
     * Read by updateActionColumn and bindStudents. selectTab is only ever passed 0 or 1.
     */
    private int currentTab = 0; // 0：问卷，1：家庭档案

    /**
     * The class bean goes in as an extra and initView reads it back with getSerializableExtra, so
     * PsyProcessClassBean must stay Serializable for the page to open.
     */
    public static void start(Activity activity, String recordId, PsyProcessClassBean classBean, boolean hasHomeSchool) {
        Intent intent = new Intent(activity, MentalHealthProgressClassActivity.class);
        intent.putExtra(EXTRA_RECORD_ID, recordId);
        intent.putExtra(EXTRA_CLASS, classBean);
        intent.putExtra(EXTRA_HAS_HOME_SCHOOL, hasHomeSchool);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_mental_health_progress_class;
    }

    @Override
    protected void initView() {
        classBean = (PsyProcessClassBean) getIntent().getSerializableExtra(EXTRA_CLASS);
        recordId = getIntent().getStringExtra(EXTRA_RECORD_ID);
        // When the home-school extra is absent it defaults to true, so both tabs show until the
        // first response says otherwise.
        hasHomeSchool = getIntent().getBooleanExtra(EXTRA_HAS_HOME_SCHOOL, true);
        // Without a class or record id there is nothing to load, so the page finishes here. The
        // adapter and roomId stay null, and the guards in initData and initListener rely on that.
        if (classBean == null || TextUtils.isEmpty(recordId)) {
            Toaster.show("班级信息缺失");
            finish();
            return;
        }
        roomId = classBean.getId();
        toolbarTitle.setText(PsyProcessHelper.classTitle(classBean.getGrade_name(), classBean.getName()));
        // Until the first fetch, the header shows the progress values carried in from the previous
        // page. bindClassProgressFromList replaces them later.
        bindClassProgress(classBean.getWenjuan_upload(), classBean.getWenjuan_upload_rate(),
                classBean.getJiaxiao_upload(), classBean.getJiaxiao_upload_rate());
        llTab.setVisibility(hasHomeSchool ? View.VISIBLE : View.GONE);

        // The adapter must exist before selectTab(0) below, because selectTab and
        // updateActionColumn both call into it.
        adapter = new MentalHealthProgressStudentAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The request has no paging parameter and returns the whole class in one response, so only
        // pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // 默认选中问卷Tab
        selectTab(0);
    }

    @Override
    protected void initData() {
        // roomId is null when initView exited early, and empty when the bean carries no id. In
        // either case no request is sent.
        if (!TextUtils.isEmpty(recordId) && !TextUtils.isEmpty(roomId)) {
            loadProcess(true);
        }
    }

    @Override
    protected void initListener() {
        // The adapter is null only when initView finished early, so no listeners are attached to a
        // page that is closing.
        if (adapter == null) {
            return;
        }
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                finish();
            }
        });
        tvTabWenjuan.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectTab(0);
            }
        });
        tvTabJiaxiao.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectTab(1);
            }
        });
        tvRefresh.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Retrying from the error view passes true, so it shows the full-screen loader
                // instead of the pull indicator.
                loadProcess(true);
            }
        });
        adapter.setOnRedoClickListener(new MentalHealthProgressStudentAdapter.OnRedoClickListener() {
            @Override
            public void onRedoClick(PsyProcessStudentBean bean) {
                showRedoDialog(bean);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passes false so the current rows stay visible while the pull indicator runs.
        loadProcess(false);
    }

    /**
     * Restyles the two tabs as a pair: the selected side gets its "on" drawable and white text,
     * and the other side gets no background and blue text. For example, index 1 gives the
     * home-file tab the right-hand drawable and titles the status column 填报状态. It then recomputes
     * the action column and tells the adapter which tab's data to show.
     */
    private void selectTab(int index) {
        currentTab = index;
        boolean first = index == 0;
        tvTabWenjuan.setBackgroundResource(first ? R.drawable.bg_mental_health_progress_tab_left_on : 0);
        tvTabJiaxiao.setBackgroundResource(first ? 0 : R.drawable.bg_mental_health_progress_tab_right_on);
        tvTabWenjuan.setTextColor(first ? Color.WHITE : Color.parseColor("#2A8CF8"));
        tvTabJiaxiao.setTextColor(first ? Color.parseColor("#2A8CF8") : Color.WHITE);
        tvStatusTitle.setText(first ? "筛查状态" : "填报状态");
        updateActionColumn();
        adapter.setTab(index);
    }

    private void updateActionColumn() {
        // The redo action applies only to the questionnaire while the record is ongoing. Tab 1, or
        // ongoing set to false, hides the column header and passes false to the adapter.
        boolean isWenjuanTabAndOngoing = currentTab == 0 && ongoing;
        tvActionTitle.setVisibility(isWenjuanTabAndOngoing ? View.VISIBLE : View.GONE);
        adapter.setShowAction(isWenjuanTabAndOngoing);
    }

    /**
     * Walks grades and then their classes, and refreshes the header from the first class whose id
     * equals roomId. Null grade or child lists are skipped. If no class matches, the header keeps
     * its earlier values.
     */
    private void bindClassProgressFromList(PsyProcessBean data) {
        if (data.getSchool_room_list() == null) {
            return;
        }
        for (PsyProcessGradeBean grade : data.getSchool_room_list()) {
            if (grade.getChild() == null) {
                continue;
            }
            for (PsyProcessClassBean item : grade.getChild()) {
                if (roomId.equals(item.getId())) {
                    bindClassProgress(item.getWenjuan_upload(), item.getWenjuan_upload_rate(),
                            item.getJiaxiao_upload(), item.getJiaxiao_upload_rate());
                    return;
                }
            }
        }
    }

    /**
     * Each header line is a fixed label followed by the value from PsyProcessHelper.progressValue,
     * joined by coloredTail. The home-file line is shown only while hasHomeSchool is true.
     */
    private void bindClassProgress(String wenJuan, String wenJuanRate, String jiaXiao, String jiaXiaoRate) {
        tvWenjuanProgress.setText(PsyProcessHelper.coloredTail("问卷调查：",
                PsyProcessHelper.progressValue(wenJuan, wenJuanRate)));
        if (hasHomeSchool) {
            tvJiaxiaoProgress.setVisibility(View.VISIBLE);
            tvJiaxiaoProgress.setText(PsyProcessHelper.coloredTail("家庭档案：",
                    PsyProcessHelper.progressValue(jiaXiao, jiaXiaoRate)));
        } else {
            tvJiaxiaoProgress.setVisibility(View.GONE);
        }
    }

    /**
     * With loading true, every other state view is hidden behind the full-screen progress. With
     * false (pull refresh, or reload after a reset), the current content stays on screen during
     * the request.
     */
    private void loadProcess(boolean loading) {
        if (loading) {
            llProgress.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            llError.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        HentalMentalHealthHttp.get().getLaoshiPsyProcess(recordId, roomId, new HttpCallBack<PsyProcessBean>() {
            @Override
            public void onSuccess(PsyProcessBean t) {
                // finishRefresh runs on both paths, so the pull indicator stops whichever way the
                // request was started.
                refreshLayout.finishRefresh();
                llProgress.setVisibility(View.GONE);
                llError.setVisibility(View.GONE);
                // bindStudents decides whether the list or the empty view is shown, which is why
                // only the progress and error views are cleared here.
                bindStudents(t);
            }

            @Override
            public void onFailure(String msg) {
                refreshLayout.finishRefresh();
                llProgress.setVisibility(View.GONE);
                // The error view replaces only an empty list. When rows are already shown, a
                // failure just shows a toast and the old rows stay.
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

    /**
     * A null body leaves hasHomeSchool, ongoing and the rows unchanged. It still sets the list and
     * empty views from the adapter's current count.
     */
    private void bindStudents(PsyProcessBean data) {
        if (data != null) {
            hasHomeSchool = data.hasHomeSchool();
            ongoing = data.isOngoing();
            llTab.setVisibility(hasHomeSchool ? View.VISIBLE : View.GONE);
            // If the server reports no home files while tab 1 is showing, the page falls back to
            // tab 0, because the tab bar is now hidden and tab 1 could not be left otherwise.
            if (!hasHomeSchool && currentTab == 1) {
                selectTab(0);
            }
            bindClassProgressFromList(data);
            adapter.setDataList(data.getStudent_list());
        }
        // Runs after ongoing is refreshed, so a finished record hides the action column on this
        // same pass.
        updateActionColumn();
        if (adapter.getItemCount() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses a warning dialog layout with its reason field hidden. It asks whether to let the
     * named student, or 该 when the name is empty, answer again. Confirm dismisses the dialog and
     * then calls resetStudent; cancel or a touch outside only dismisses it.
     */
    private void showRedoDialog(final PsyProcessStudentBean bean) {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_mental_health_warning_focus, null);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView tvMessage = content.findViewById(R.id.tv_message);
        TextView tvSubtitle = content.findViewById(R.id.tv_subtitle);
        EditText etReason = content.findViewById(R.id.et_reason);
        etReason.setVisibility(View.GONE);
        tvMessage.setText("是否允许" + (TextUtils.isEmpty(bean.getName()) ? "该" : bean.getName()) + "学生重新答题?");
        tvSubtitle.setText("该操作将清除原有答案");
        tvSubtitle.setVisibility(View.VISIBLE);
        content.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resetStudent(bean);
            }
        });
        dialog.show();
    }

    /**
     * On success it shows the server's text, or 操作成功 when that text is empty. It then sets
     * RESULT_OK so the caller can refresh, and reloads without the full-screen loader. On failure
     * it only shows a toast and the list is left as it was.
     */
    private void resetStudent(PsyProcessStudentBean bean) {
        showProgress("提交中...");
        HentalMentalHealthHttp.get().resetStudentWenjuan(recordId, bean.getId(), new HttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                hideProgress();
                Toaster.show(TextUtils.isEmpty(t) ? "操作成功" : t);
                setResult(RESULT_OK);
                loadProcess(false);
            }

            @Override
            public void onFailure(String msg) {
                hideProgress();
                Toaster.show(TextUtils.isEmpty(msg) ? "操作失败" : msg);
            }
        });
    }
}
