/*
 * Shows a paged, filterable list of students flagged by a psychological warning record and lets
 * staff act on each entry. Filter state (stage, grade, room, level, factors, trend, keywords)
 * lives in fields that every list request reads. Any change to that state goes through reloadList,
 * which bumps a generation counter so late responses from older queries are dropped. Row actions
 * from the adapter open a report, an archive, a second-screening web page, a focus or release
 * confirmation dialog, or a per-factor level editor. Each successful write reloads page one.
 * Filter choices come from an options bean that loads at the same time as the first page, so the
 * filter pickers refuse to open until it arrives.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.http.HentalMentalHealthHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.activity.MyBaseActivity;
import com.lorlaro.healtht.modules.main.activity.UrlActivity;
import com.lorlaro.healtht.modules.mentalhealth.adapter.MentalHealthWarningListAdapter;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyWarningListBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyWarningOptionsBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyWarningStudentBean;
import com.lorlaro.healtht.modules.physicaltest.activity.HeartFileDetailActivity;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.MD5;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.SoftInputUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class MentalHealthWarningListActivity extends MyBaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Intent extra keys read in initView and initData. The record id is also reused as a bundle
     * key when opening the report screen.
     */
    public static final String EXTRA_RECORD_ID = "record_id";
    public static final String EXTRA_IS_FOCUS = "is_focus";
    public static final String EXTRA_SECOND_OLD_WENJUAN_ID = "second_old_wenjuan_id";
    /**
     * Request code for the second-screening web page. onActivityResult reloads the list whenever
     * this code comes back, whatever the result code.
     */
    private static final int REQUEST_SECOND_WENJUAN = 1001;

    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_warn_num)
    TextView tvWarnNum;
    @BindView(R.id.tv_better_num)
    TextView tvBetterNum;
    @BindView(R.id.tv_same_num)
    TextView tvSameNum;
    @BindView(R.id.tv_worse_num)
    TextView tvWorseNum;
    @BindView(R.id.tv_release_num)
    TextView tvReleaseNum;
    @BindView(R.id.ll_filter_grade)
    LinearLayout llFilterGrade;
    @BindView(R.id.iv_filter_grade)
    ImageView ivFilterGrade;
    @BindView(R.id.tv_filter_grade)
    TextView tvFilterGrade;
    @BindView(R.id.ll_filter_level)
    LinearLayout llFilterLevel;
    @BindView(R.id.iv_filter_level)
    ImageView ivFilterLevel;
    @BindView(R.id.tv_filter_level)
    TextView tvFilterLevel;
    @BindView(R.id.ll_filter_factor)
    LinearLayout llFilterFactor;
    @BindView(R.id.iv_filter_factor)
    ImageView ivFilterFactor;
    @BindView(R.id.tv_filter_factor)
    TextView tvFilterFactor;
    @BindView(R.id.ll_filter_trend)
    LinearLayout llFilterTrend;
    @BindView(R.id.iv_filter_trend)
    ImageView ivFilterTrend;
    @BindView(R.id.tv_filter_trend)
    TextView tvFilterTrend;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MentalHealthWarningListAdapter adapter;

    /**
     * Default record id for requests. Each per-student action prefers the student's own record id
     * and falls back to this one when that is empty.
     */
    private String recordId;
    private String isFocus;
    /**
     * Accumulated rows across loaded pages. Page one clears it before appending, and later pages
     * append to it. The adapter receives this same list instance on every update.
     */
    private List<PsyWarningStudentBean> sourceList = new ArrayList<>();
    /**
     * Last page that loaded successfully. It changes only in onSuccess, so a failed load-more
     * tries the same next page again on the following attempt.
     */
    private int page = 1;
    /**
     * Counter that reloadList increments. Each request captures the value at send time and ignores
     * its callback when the value has changed since. Example: a keyword search while page one of
     * an older filter is still in flight moves the counter from 0 to 1, so the older response
     * arrives with 0 and is discarded.
     */
    private int listGeneration = 0;

    /**
     * Query parameters sent with every list request. An empty string means that filter is not
     * applied. No code here assigns eduStage, but prepareGradeClassData parses it as an integer
     * when it is non-empty.
     */
    private String eduStage = "";
    private String grade = "";
    private String roomId = "";
    private String level = "";
    private String factorId = "";
    /**
     * Committed factor selection, kept in the order chosen. factorId is its comma-joined form, and
     * the first entry gives the label shown on the filter bar.
     */
    private final LinkedHashSet<String> selectedFactorIds = new LinkedHashSet<>();
    private String trend = "";
    private String keywords = "";

    /**
     * Filter options from the server. This stays null until loadFilterOptions succeeds, and the
     * level, factor and grade pickers check it before opening. The modify-level dialog also uses
     * it as a fallback.
     */
    private PsyWarningOptionsBean optionsBean;
    /**
     * Last wheel positions for the filters, where -1 means nothing chosen yet. clampWheelIndex
     * turns -1 or any out-of-range value into 0, the "all" entry.
     */
    private int selectEduIndex = -1;
    private int selectLevelIndex = -1;
    private int selectTrendIndex = -1;

    /**
     * Grade and class picker data rebuilt by prepareGradeClassData. gradeDatas[0] is the "all"
     * grade, and mRooms maps a key from CommonUtils.getGradeIndexByString of each grade name to
     * that grade's rooms.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    private String[] gradeDatas;
    private int selectedGrade = 0;
    private int selectedClass = 0;
    /**
     * One bottom popup shared by the grade and class picker and both wheel pickers. Each opener
     * returns early while it is showing, so only one picker is open at a time.
     */
    private SelectPopupWindow recordConditionSelect;
    /**
     * Level drop-down inside the modify-level dialog. It is replaced each time a factor row is
     * tapped and is dismissed when the dialog itself closes.
     */
    private PopupWindow modifyLevelPopup;

    /**
     * Callback for showBottomWheel. The index it receives has already been checked to fall within
     * the wheel's data array.
     */
    private interface OnBottomWheelSelectListener {
        void onSelect(int selectedIndex);
    }

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        // Turns off the base activity's status bar handling before the layout id is returned.
        isNeedStatusBar = false;
        return R.layout.activity_mental_health_warning_list;
    }

    @Override
    protected void initView() {
        adapter = new MentalHealthWarningListAdapter(mContext);
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // Admin status is read once from the stored login info when the view is built. A missing
        // login counts as not admin.
        adapter.setXinliAdmin(loginInfo != null && loginInfo.getIs_xinli_admin() == 1);
        // The second-screening action is enabled only when the extra parses to a positive number.
        // A missing or non-numeric extra is treated as disabled, assuming StringUtils.parseInt
        // returns zero or less for such input.
        adapter.setShowSecondScreen(StringUtils.parseInt(getIntent().getStringExtra(EXTRA_SECOND_OLD_WENJUAN_ID)) > 0);
        adapter.setOnFocusActionListener(new MentalHealthWarningListAdapter.OnFocusActionListener() {
            @Override
            public void onFocusAction(PsyWarningStudentBean bean, int action) {
                // 5: report, 6: archive, 7: modify level, 8: second screening; others are focus/release actions
                if (action == 5) {
                    loadStudentReport(bean);
                } else if (action == 6) {
                    openStudentArchive(bean);
                } else if (action == 7) {
                    loadModifyLevelConfig(bean);
                } else if (action == 8) {
                    openSecondWenjuan(bean);
                } else {
                    showFocusConfirmDialog(bean, action);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Both loads below are started without waiting for each other. The list can therefore
        // appear before the filter options, which is why the filter openers check optionsBean.
        recordId = getIntent().getStringExtra(EXTRA_RECORD_ID);
        isFocus = getIntent().getStringExtra(EXTRA_IS_FOCUS);
        toolbarTitle.setText("预警名单");
        loadFilterOptions();
        loadWarningList(1, true);
    }

    @Override
    protected void initListener() {
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                SoftInputUtil.closeSoftKeyboard(MentalHealthWarningListActivity.this, edtSearch);
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button and the keyboard search action both commit trimmed text to
                // keywords and restart from page one. An empty box clears the keyword filter.
                keywords = edtSearch.getText().toString().trim();
                reloadList();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = edtSearch.getText().toString().trim();
                    reloadList();
                    // Returning true consumes only the search action. Other editor actions fall
                    // through to the default handling.
                    return true;
                }
                return false;
            }
        });
        llFilterGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradeRoomFilter();
            }
        });
        llFilterLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevelFilter();
            }
        });
        llFilterFactor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFactorFilter();
            }
        });
        llFilterTrend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTrendFilter();
            }
        });
    }

    private void loadFilterOptions() {
        // On failure optionsBean stays null. A later pull-to-refresh retries this call, because
        // onRefresh checks for null.
        HentalMentalHealthHttp.get().getWarningOptions(recordId, new HttpCallBack<PsyWarningOptionsBean>() {
            @Override
            public void onSuccess(PsyWarningOptionsBean options) {
                optionsBean = options;
            }

            @Override
            public void onFailure(String error) {
                Toaster.show(error);
            }
        });
    }

    private void loadWarningList(final int requestPage, boolean shouldShowLoading) {
        // Only full reloads show the spinner and hide the list. Load-more passes false so the rows
        // already loaded stay visible while the next page is fetched.
        if (shouldShowLoading) {
            llProgress.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        // Snapshot of the generation at send time. It is compared in both callbacks so that
        // results for a superseded filter never touch sourceList or the views.
        final int generation = listGeneration;
        HentalMentalHealthHttp.get().getLaoshiPsyWarningList(recordId, eduStage, grade, roomId, level, factorId,
                isFocus, trend, keywords, requestPage,
                new HttpCallBack<PsyWarningListBean>() {
                    @Override
                    public void onSuccess(PsyWarningListBean bean) {
                        if (generation != listGeneration) {
                            return;
                        }
                        page = requestPage;
                        llProgress.setVisibility(View.GONE);
                        if (bean == null) {
                            sourceList.clear();
                            adapter.setDataList(sourceList);
                            showEmpty();
                            return;
                        }
                        // The total and the compare stats come from the server's count, not from
                        // the rows loaded so far. The stats panel refreshes only on page one, so
                        // later pages leave it unchanged.
                        tv_total.setText(bean.getTotal() + "人");
                        if (requestPage == 1) {
                            sourceList.clear();
                            updateStats(bean.getCompare_stat());
                        }
                        // A page with a null info list still counts as loaded: page advances and
                        // nothing is appended. If nothing has been loaded at all, the empty view
                        // is shown.
                        if (bean.getInfo() != null) {
                            sourceList.addAll(bean.getInfo());
                        }
                        adapter.setDataList(sourceList);
                        if (sourceList.isEmpty()) {
                            showEmpty();
                        } else {
                            llNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (generation != listGeneration) {
                            return;
                        }
                        llProgress.setVisibility(View.GONE);
                        // With no rows to show, a failure only brings up the empty view and the
                        // error text is not toasted. When rows already exist they stay visible and
                        // the error is toasted.
                        if (sourceList.isEmpty()) {
                            showEmpty();
                        } else {
                            Toaster.show(error);
                        }
                    }
                });
    }

    /**
     * Null stats reset all five counters to zero. Any single empty value also shows as zero,
     * through safeText.
     */
    private void updateStats(PsyWarningListBean.CompareStatBean stat) {
        if (stat == null) {
            tvWarnNum.setText("0");
            tvBetterNum.setText("0");
            tvSameNum.setText("0");
            tvWorseNum.setText("0");
            tvReleaseNum.setText("0");
            return;
        }
        tvWarnNum.setText(safeText(stat.getWarn_num()));
        tvBetterNum.setText(safeText(stat.getBetter_num()));
        tvSameNum.setText(safeText(stat.getSame_num()));
        tvWorseNum.setText(safeText(stat.getWorse_num()));
        tvReleaseNum.setText(safeText(stat.getRelease_num()));
    }

    private String safeText(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    private void showEmpty() {
        llNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * sourceList is cleared before the request is sent, so a failed reload shows the empty view
     * instead of stale rows from the previous filter.
     */
    private void reloadList() {
        listGeneration++;
        sourceList.clear();
        loadWarningList(1, true);
    }

    private void loadStudentReport(final PsyWarningStudentBean bean) {
        // Same fallback used by every per-student action: the row's own record id if present,
        // otherwise the screen's record id. Both that id and the student id must be non-empty
        // before any request is made.
        final String reportRecordId = TextUtils.isEmpty(bean.getRecord_id()) ? recordId : bean.getRecord_id();
        if (TextUtils.isEmpty(reportRecordId) || TextUtils.isEmpty(bean.getStudent_id())) {
            Toaster.show("学生信息缺失");
            return;
        }
        showProgress();
        HentalMentalHealthHttp.get().getPsyStudentWenjuanDetail(reportRecordId, bean.getStudent_id(),
                new HttpCallBack<HeartFileDetailResponse>() {
                    @Override
                    public void onSuccess(HeartFileDetailResponse response) {
                        hideProgress();
                        openHeartFileDetail(bean, reportRecordId, response);
                    }

                    @Override
                    public void onFailure(String error) {
                        hideProgress();
                        Toaster.show(error);
                    }
                });
    }

    /**
     * The report screen reads everything from one nested bundle under the "bundle" key. The
     * response object is passed serialized, and is_complete is always "1" from this screen.
     */
    private void openHeartFileDetail(PsyWarningStudentBean bean, String reportRecordId, HeartFileDetailResponse response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", response);
        bundle.putString(EXTRA_RECORD_ID, reportRecordId);
        bundle.putString("student_id", bean.getStudent_id());
        bundle.putString("school_name", getSchoolName());
        bundle.putString("is_complete", "1");
        Intent intent = new Intent(MentalHealthWarningListActivity.this, HeartFileDetailActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void openStudentArchive(PsyWarningStudentBean bean) {
        // The archive screen takes the student id as an int. A non-positive parse result stops the
        // action with the missing-info toast.
        int studentId = StringUtils.parseInt(bean.getStudent_id());
        if (studentId <= 0) {
            Toaster.show("学生信息缺失");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("student_id", studentId);
        bundle.putString("student_name", bean.getName());
        Intent intent = new Intent(MentalHealthWarningListActivity.this, MentalHealthStudentArchiveActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void openSecondWenjuan(PsyWarningStudentBean bean) {
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (loginInfo == null) {
            Toaster.show("登录信息缺失");
            return;
        }
        String studentId = bean.getStudent_id();
        if (TextUtils.isEmpty(studentId)) {
            Toaster.show("学生信息缺失");
            return;
        }
        // The account stored in preferences is preferred, and the login record's account is used
        // when that is empty. The account is URL-encoded before it goes into the query. If
        // encoding throws, the raw value is used.
        String account = (String) SharedPreferencesUtils.getParam(this, "account", "");
        if (TextUtils.isEmpty(account)) {
            account = loginInfo.getAccount();
        }
        try {
            account = URLEncoder.encode(account, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The p parameter carries the MD5 digest of the password string stored in preferences, not
        // the plain value.
        String password = MD5.getMD5Code((String) SharedPreferencesUtils.getParam(this, "password", ""));
        String secondRecordId = TextUtils.isEmpty(bean.getRecord_id()) ? recordId : bean.getRecord_id();
        String url;
        // Students with has_second_check equal to 0 get the endpoint that starts a
        // second-screening record. Any other value opens the existing record's detail page. Both
        // URLs share the same query parameters.
        if (bean.getHas_second_check() == 0) {
            url = "https://health.example/api/startSecondWenjuanRecord?a=" + account
                    + "&p=" + password
                    + "&school_id=" + loginInfo.getSchool_id()
                    + "&record_id=" + secondRecordId
                    + "&student_id=" + studentId
                    + "&from=app";
        } else {
            url = "https://health.example/api/secondSchoolWenjuanDetail?a=" + account
                    + "&p=" + password
                    + "&school_id=" + loginInfo.getSchool_id()
                    + "&record_id=" + secondRecordId
                    + "&student_id=" + studentId
                    + "&from=app";
        }

        Intent intent = new Intent(MentalHealthWarningListActivity.this, UrlActivity.class);
        intent.putExtra("H5_URL", url);
        intent.putExtra("TITLE", "二次心理筛查");
        // Started for a result so the list reloads when the web page closes, picking up any change
        // to the second-check state.
        startActivityForResult(intent, REQUEST_SECOND_WENJUAN);
    }

    private String getSchoolName() {
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getSchool_name())) {
            return "";
        }
        return loginInfo.getSchool_name();
    }

    /**
     * focusFlag 4 releases the warning and sends targetFocus 0. Flag 3 cancels key focus with
     * targetFocus 2. Every other flag sets key focus with targetFocus 1, and flag 2 prefills the
     * student's existing reason for editing.
     */
    private void showFocusConfirmDialog(final PsyWarningStudentBean bean, final int focusFlag) {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mental_health_warning_focus, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Clearing these flags lets the dialog window take focus and show the input method.
            // Together with the always-visible soft input mode, the keyboard can open over the
            // dialog for the reason field.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvSubtitle = view.findViewById(R.id.tv_subtitle);
        final EditText etReason = view.findViewById(R.id.et_reason);
        // The reason is capped at 100 characters on input. Confirm rejects an empty or
        // whitespace-only reason before any request is sent.
        InputFilter[] filters = {new InputFilter.LengthFilter(100)};
        etReason.setFilters(filters);

        String studentName = TextUtils.isEmpty(bean.getName()) ? "该学生" : bean.getName();
        final boolean isRelease = focusFlag == 4;
        final int targetFocus;

        if (isRelease) {
            tvMessage.setText("请问您确定需要解除该预警吗？");
            tvSubtitle.setText("该操作不可逆，请谨慎！");
            tvSubtitle.setVisibility(View.VISIBLE);
            targetFocus = 0;
        } else if (focusFlag == 3) {
            tvMessage.setText("确定" + studentName + "学生取消重点关注吗？");
            tvSubtitle.setText("取消后该学生将从重点名单中移除");
            tvSubtitle.setVisibility(View.VISIBLE);
            targetFocus = 2;
        } else {
            targetFocus = 1;
            if (focusFlag == 2) {
                tvMessage.setText("确定重新编辑" + studentName + "学生重点关注内容吗？");
                tvSubtitle.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getReason())) {
                    etReason.setText(bean.getReason());
                    etReason.setSelection(etReason.getText().length());
                }
            } else {
                tvMessage.setText("确定把该学生设为重点关注吗？");
                tvSubtitle.setVisibility(View.GONE);
            }
        }

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftInputUtil.closeSoftKeyboard(MentalHealthWarningListActivity.this, etReason);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    Toaster.show("请输入原因");
                    return;
                }
                SoftInputUtil.closeSoftKeyboard(MentalHealthWarningListActivity.this, etReason);
                // The dialog is passed on so that only a successful request dismisses it. On
                // failure it stays open with the typed reason intact.
                if (isRelease) {
                    submitReleaseWarning(bean, reason, dialog);
                } else {
                    submitFocus(bean, targetFocus, reason, dialog);
                }
            }
        });
        dialog.show();
        etReason.requestFocus();
        // Posted to the field's message queue so the keyboard request runs after the dialog has
        // been shown and attached. SHOW_IMPLICIT asks for the keyboard without forcing it.
        etReason.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etReason, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Sets the focus state to targetFocus together with the reason. On success it closes the
     * dialog, toasts the server message or a default text, and reloads page one so the row shows
     * its new state.
     */
    private void submitFocus(PsyWarningStudentBean bean, int targetFocus, String reason, final Dialog dialog) {
        String targetRecordId = TextUtils.isEmpty(bean.getRecord_id()) ? recordId : bean.getRecord_id();
        if (TextUtils.isEmpty(targetRecordId) || TextUtils.isEmpty(bean.getStudent_id())) {
            Toaster.show("学生信息缺失");
            return;
        }
        showProgress();
        HentalMentalHealthHttp.get().setStuPsyFocusInfo(targetRecordId, bean.getStudent_id(), reason, targetFocus,
                new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String message) {
                        hideProgress();
                        dialog.dismiss();
                        Toaster.show(TextUtils.isEmpty(message) ? "操作成功" : message);
                        reloadList();
                    }

                    @Override
                    public void onFailure(String error) {
                        hideProgress();
                        Toaster.show(error);
                    }
                });
    }

    /**
     * Release also needs the warning entry id from the row, in addition to the record and student
     * ids. Any empty value stops the action before a request is made.
     */
    private void submitReleaseWarning(PsyWarningStudentBean bean, String reason, final Dialog dialog) {
        String targetRecordId = TextUtils.isEmpty(bean.getRecord_id()) ? recordId : bean.getRecord_id();
        if (TextUtils.isEmpty(bean.getId()) || TextUtils.isEmpty(bean.getStudent_id())
                || TextUtils.isEmpty(targetRecordId)) {
            Toaster.show("学生信息缺失");
            return;
        }
        showProgress();
        HentalMentalHealthHttp.get().resetStuPsyWarningLevel(bean.getId(), bean.getStudent_id(), targetRecordId, reason,
                new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String message) {
                        hideProgress();
                        dialog.dismiss();
                        Toaster.show(TextUtils.isEmpty(message) ? "操作成功" : message);
                        reloadList();
                    }

                    @Override
                    public void onFailure(String error) {
                        hideProgress();
                        Toaster.show(error);
                    }
                });
    }

    private void loadModifyLevelConfig(final PsyWarningStudentBean bean) {
        final String levelRecordId = TextUtils.isEmpty(bean.getRecord_id()) ? recordId : bean.getRecord_id();
        if (TextUtils.isEmpty(levelRecordId) || TextUtils.isEmpty(bean.getStudent_id())) {
            Toaster.show("学生信息缺失");
            return;
        }
        showProgress();
        // Fetches the level settings for this record. On failure the screen's own filter options
        // are tried as a fallback, and the error is toasted only when those have no ranges either.
        HentalMentalHealthHttp.get().getLaoshiPsyYujingSetting(levelRecordId, "1",
                new HttpCallBack<PsyWarningOptionsBean>() {
                    @Override
                    public void onSuccess(PsyWarningOptionsBean settingBean) {
                        hideProgress();
                        PsyWarningOptionsBean mergedBean = mergeModifyLevelConfig(settingBean);
                        showModifyLevelDialog(bean, mergedBean);
                    }

                    @Override
                    public void onFailure(String error) {
                        hideProgress();
                        PsyWarningOptionsBean fallbackBean = mergeModifyLevelConfig(null);
                        if (fallbackBean == null || fallbackBean.getRange() == null || fallbackBean.getRange().isEmpty()) {
                            Toaster.show(error);
                        } else {
                            showModifyLevelDialog(bean, fallbackBean);
                        }
                    }
                });
    }

    /**
     * Fills the fetched settings in place. An empty range or factor list is replaced with the one
     * from optionsBean when that has loaded. A null settings object returns optionsBean itself,
     * which may also be null.
     */
    private PsyWarningOptionsBean mergeModifyLevelConfig(PsyWarningOptionsBean settingBean) {
        if (settingBean == null) {
            return optionsBean;
        }
        if ((settingBean.getRange() == null || settingBean.getRange().isEmpty())
                && optionsBean != null) {
            settingBean.setRange(optionsBean.getRange());
        }
        if ((settingBean.getFactor() == null || settingBean.getFactor().isEmpty())
                && optionsBean != null) {
            settingBean.setFactor(optionsBean.getFactor());
        }
        return settingBean;
    }

    private void showModifyLevelDialog(final PsyWarningStudentBean bean, PsyWarningOptionsBean settingBean) {
        // Without at least one range there is nothing to choose from, and rows also rely on the
        // first range as their default. The dialog is therefore never built in that case.
        if (settingBean == null || settingBean.getRange() == null || settingBean.getRange().isEmpty()) {
            Toaster.show("暂无可选预警等级");
            return;
        }
        final List<PsyWarningOptionsBean.RangeOption> rangeList = settingBean.getRange();
        final List<FactorLevelRow> rows = buildFactorLevelRows(bean, settingBean, rangeList);
        if (rows.isEmpty()) {
            Toaster.show("暂无可修改的预警因子");
            return;
        }

        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mental_health_warning_modify_level, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Closing the dialog in any way also closes an open level drop-down, so the popup never
        // outlives the dialog it is anchored in.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissModifyLevelPopup();
            }
        });

        final ScrollView svFactors = view.findViewById(R.id.sv_factors);
        LinearLayout llFactors = view.findViewById(R.id.ll_factors);
        llFactors.removeAllViews();
        for (final FactorLevelRow row : rows) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_mental_health_warning_modify_level, llFactors, false);
            TextView tvFactorName = itemView.findViewById(R.id.tv_factor_name);
            // Views are stored on the row so that setSelectorActive and the popup's option clicks
            // can update them later. Before this binding, setSelectorActive does nothing for the
            // row.
            row.llSelector = itemView.findViewById(R.id.ll_selector);
            row.tvLevel = itemView.findViewById(R.id.tv_factor_level);
            row.ivArrow = itemView.findViewById(R.id.iv_arrow);

            tvFactorName.setText(formatFactorName(row.name));
            row.tvLevel.setText(row.selectedName);
            setSelectorActive(row, false);
            // OnDoubleClickListener routes taps through onNoDoubleClick, so only the single-tap
            // path opens the drop-down.
            row.llSelector.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showModifyLevelPopup(row, rangeList, rows);
                }
            });
            llFactors.addView(itemView);
        }
        // Runs after layout, when the real height is known. The factor list grows with its content
        // up to 280dp and scrolls beyond that.
        svFactors.post(new Runnable() {
            @Override
            public void run() {
                int maxHeight = DisplayUtil.dp2px(MentalHealthWarningListActivity.this, 280);
                if (svFactors.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams params = svFactors.getLayoutParams();
                    params.height = maxHeight;
                    svFactors.setLayoutParams(params);
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed on so it closes only after the server accepts the new
                // levels.
                submitModifyLevel(bean, rows, dialog);
            }
        });
        dialog.show();
    }

    /**
     * When the student has warning items, rows come only from those items, and items whose factor
     * id cannot be found are skipped. That can leave the list empty, which the caller reports as
     * nothing to modify. Only a student with no warning items gets one row per configured factor,
     * each starting at the first range.
     */
    private List<FactorLevelRow> buildFactorLevelRows(PsyWarningStudentBean bean, PsyWarningOptionsBean settingBean,
            List<PsyWarningOptionsBean.RangeOption> rangeList) {
        List<FactorLevelRow> rows = new ArrayList<>();
        if (bean.getWarning() != null && !bean.getWarning().isEmpty()) {
            for (PsyWarningStudentBean.WarningItemBean warning : bean.getWarning()) {
                String warningFid = warning.getFid();
                if (TextUtils.isEmpty(warningFid)) {
                    // Items without an fid are matched by exact factor name against the settings.
                    // The first factor with an equal name wins.
                    warningFid = findFactorIdByName(settingBean, warning.getName());
                }
                if (TextUtils.isEmpty(warningFid)) {
                    continue;
                }
                FactorLevelRow row = new FactorLevelRow();
                row.fid = warningFid;
                row.name = warning.getName();
                bindRowLevel(row, warning, rangeList);
                rows.add(row);
            }
            return rows;
        }

        if (settingBean.getFactor() == null || settingBean.getFactor().isEmpty()) {
            return rows;
        }
        PsyWarningOptionsBean.RangeOption defaultRange = rangeList.get(0);
        for (PsyWarningOptionsBean.FactorOption factor : settingBean.getFactor()) {
            if (TextUtils.isEmpty(factor.getId())) {
                continue;
            }
            FactorLevelRow row = new FactorLevelRow();
            row.fid = factor.getId();
            row.name = factor.getName();
            row.selectedLevel = defaultRange.getLevel();
            row.selectedName = defaultRange.getName();
            rows.add(row);
        }
        return rows;
    }

    private String findFactorIdByName(PsyWarningOptionsBean settingBean, String name) {
        if (settingBean == null || settingBean.getFactor() == null || TextUtils.isEmpty(name)) {
            return "";
        }
        for (PsyWarningOptionsBean.FactorOption factor : settingBean.getFactor()) {
            if (name.equals(factor.getName())) {
                return factor.getId();
            }
        }
        return "";
    }

    /**
     * Picks the row's starting level in three steps. A positive numeric yujing_level is tried
     * first. Next, the level string is matched against a range's name or its level number.
     * Otherwise the first range is used. Example: yujing_level "3" with ranges at levels 1, 2 and
     * 3 selects level 3. Yujing_level "0" with level "2" matches the range whose level is 2.
     */
    private void bindRowLevel(FactorLevelRow row, PsyWarningStudentBean.WarningItemBean warning,
            List<PsyWarningOptionsBean.RangeOption> rangeList) {
        int warningLevel = StringUtils.parseInt(warning.getYujing_level());
        if (warningLevel > 0) {
            for (PsyWarningOptionsBean.RangeOption range : rangeList) {
                if (range.getLevel() == warningLevel) {
                    row.selectedLevel = range.getLevel();
                    row.selectedName = range.getName();
                    return;
                }
            }
        }
        if (!TextUtils.isEmpty(warning.getLevel())) {
            for (PsyWarningOptionsBean.RangeOption range : rangeList) {
                if (warning.getLevel().equals(range.getName())
                        || warning.getLevel().equals(String.valueOf(range.getLevel()))) {
                    row.selectedLevel = range.getLevel();
                    row.selectedName = range.getName();
                    return;
                }
            }
        }
        PsyWarningOptionsBean.RangeOption defaultRange = rangeList.get(0);
        row.selectedLevel = defaultRange.getLevel();
        row.selectedName = defaultRange.getName();
    }

    private String formatFactorName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Appends a colon unless the name already ends with one. For example, "Anxiety" becomes
        // "Anxiety:" and "Anxiety:" stays as it is.
        return name.endsWith(":") ? name : name + ":";
    }

    private void showModifyLevelPopup(final FactorLevelRow row, List<PsyWarningOptionsBean.RangeOption> rangeList,
            final List<FactorLevelRow> rows) {
        // Closing any earlier popup first triggers its dismiss listener, which clears all
        // highlights. The loop below then highlights only the tapped row.
        dismissModifyLevelPopup();
        for (FactorLevelRow item : rows) {
            setSelectorActive(item, item == row);
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_mental_health_warning_level, null);
        LinearLayout llOptions = popupView.findViewById(R.id.ll_options);
        for (final PsyWarningOptionsBean.RangeOption range : rangeList) {
            TextView tvOption = new TextView(this);
            // The option equal to the row's current level is drawn in the accent color so the
            // current choice stands out in the list.
            boolean selected = range.getLevel() == row.selectedLevel;
            tvOption.setText(range.getName());
            tvOption.setTextSize(13);
            tvOption.setTextColor(Color.parseColor(selected ? "#446BEB" : "#333333"));
            tvOption.setPadding(DisplayUtil.dp2px(this, 8),
                    DisplayUtil.dp2px(this, 8),
                    DisplayUtil.dp2px(this, 8),
                    DisplayUtil.dp2px(this, 8));
            tvOption.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Choosing an option updates only the in-memory row and its label. Nothing is
                    // sent until confirm, and cancelling the dialog discards these changes.
                    row.selectedLevel = range.getLevel();
                    row.selectedName = range.getName();
                    row.tvLevel.setText(range.getName());
                    dismissModifyLevelPopup();
                }
            });
            llOptions.addView(tvOption);
        }
        modifyLevelPopup = new PopupWindow(popupView,
                DisplayUtil.dp2px(this, 135),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable, outside-touchable popup with a non-null background closes on an outside tap
        // or the back key. Its dismiss listener then resets every row to the inactive look.
        modifyLevelPopup.setFocusable(true);
        modifyLevelPopup.setOutsideTouchable(true);
        modifyLevelPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        modifyLevelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                for (FactorLevelRow item : rows) {
                    setSelectorActive(item, false);
                }
            }
        });
        modifyLevelPopup.showAsDropDown(row.llSelector, 0, DisplayUtil.dp2px(this, 2));
    }

    /**
     * Active means the popup for this row is open. The background, text color and arrow rotation
     * change together so the row reads as expanded.
     */
    private void setSelectorActive(FactorLevelRow row, boolean active) {
        if (row.llSelector == null || row.tvLevel == null || row.ivArrow == null) {
            return;
        }
        row.llSelector.setBackgroundResource(active
                ? R.drawable.bg_mental_health_warning_level_selector_active
                : R.drawable.bg_mental_health_warning_level_selector);
        row.tvLevel.setTextColor(Color.parseColor(active ? "#446BEB" : "#606266"));
        row.ivArrow.setRotation(active ? 180 : 0);
    }

    private void dismissModifyLevelPopup() {
        if (modifyLevelPopup != null && modifyLevelPopup.isShowing()) {
            modifyLevelPopup.dismiss();
        }
    }

    /**
     * Every row is sent, changed or not, as a serialized list of factor id and level pairs for
     * this student and record.
     */
    private void submitModifyLevel(PsyWarningStudentBean bean, List<FactorLevelRow> rows, final Dialog dialog) {
        String targetRecordId = TextUtils.isEmpty(bean.getRecord_id()) ? recordId : bean.getRecord_id();
        if (TextUtils.isEmpty(targetRecordId) || TextUtils.isEmpty(bean.getStudent_id())) {
            Toaster.show("学生信息缺失");
            return;
        }
        List<FactorLevelParam> params = new ArrayList<>();
        for (FactorLevelRow row : rows) {
            FactorLevelParam param = new FactorLevelParam();
            param.fid = row.fid;
            param.level = row.selectedLevel;
            params.add(param);
        }
        showProgress();
        HentalMentalHealthHttp.get().setFactorYujingLevel(targetRecordId, bean.getStudent_id(),
                JsonUtils.serialize(params), new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String message) {
                        hideProgress();
                        dialog.dismiss();
                        Toaster.show(TextUtils.isEmpty(message) ? "操作成功" : message);
                        reloadList();
                    }

                    @Override
                    public void onFailure(String error) {
                        hideProgress();
                        Toaster.show(error);
                    }
                });
    }

    /**
     * The picker data is rebuilt on every open from optionsBean and the current selection, so it
     * always reflects the latest options.
     */
    private void showGradeRoomFilter() {
        if (!prepareGradeClassData()) {
            Toaster.show("暂无可选班级");
            return;
        }
        if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
            return;
        }
        ivFilterGrade.setRotation(180);
        recordConditionSelect = new SelectPopupWindow(this);
        recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
        recordConditionSelect.setType("选择班级");
        recordConditionSelect.showAtLocation(toolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();
                // The two wheels in the grade and class popup report their positions under these
                // tag strings. A missing value ends the handler without changing any filter.
                Integer gradeValue = recordConditionSelect.getValues().get("年级");
                Integer classValue = recordConditionSelect.getValues().get("班级");
                if (gradeValue == null || classValue == null) {
                    return;
                }
                selectedGrade = gradeValue;
                selectedClass = classValue;
                if (selectedGrade < 0 || selectedGrade >= gradeDatas.length) {
                    return;
                }
                String gradeKey = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                // Rooms are looked up by the same key that prepareGradeClassData used when it
                // built mRooms. An index outside that grade's room list stops without reloading.
                ArrayList<RoomBean> roomBeans = mRooms.get(gradeKey);
                if (roomBeans == null || roomBeans.isEmpty() || selectedClass < 0 || selectedClass >= roomBeans.size()) {
                    Toaster.show("暂无可选班级");
                    return;
                }
                RoomBean selected = roomBeans.get(selectedClass);
                // Choosing the "all" grade, or a room flagged isAll, clears both grade and room.
                // Otherwise the room's grade key and room id become the query filters, and the
                // label shows the grade name plus the room name.
                if ("全部".equals(gradeDatas[selectedGrade]) || selected.isAll) {
                    resetGradeRoomFilter();
                } else {
                    grade = TextUtils.isEmpty(selected.getGrade()) ? "" : selected.getGrade();
                    roomId = TextUtils.isEmpty(selected.room_id) ? "" : selected.room_id;
                    tvFilterGrade.setText(gradeDatas[selectedGrade] + selected.getName());
                    tvFilterGrade.setTextColor(getResources().getColor(R.color.text_blue_color));
                }
                reloadList();
            }
        });
        recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();
            }
        });
        recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivFilterGrade.setRotation(0);
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Returns false when there are no options or no grade is left after the stage filter, so the
     * picker is not opened. On success gradeDatas and mRooms are rebuilt, and the saved indices
     * are clamped to valid positions.
     */
    private boolean prepareGradeClassData() {
        if (optionsBean == null || optionsBean.getGrade_options() == null || optionsBean.getGrade_options().isEmpty()) {
            return false;
        }
        List<PsyWarningOptionsBean.GradeOption> availableGrades = new ArrayList<>();
        for (PsyWarningOptionsBean.GradeOption gradeOption : optionsBean.getGrade_options()) {
            // When eduStage is set, only grades in that stage are kept. The comparison parses
            // eduStage as an int.
            if (!TextUtils.isEmpty(eduStage) && gradeOption.getEdu_stage() != Integer.parseInt(eduStage)) {
                continue;
            }
            availableGrades.add(gradeOption);
        }
        if (availableGrades.isEmpty()) {
            return false;
        }

        // One extra slot holds the "all" entry at index 0. Example: two grades give a three-entry
        // array, with grade i stored at index i + 1.
        gradeDatas = new String[availableGrades.size() + 1];
        mRooms = new LinkedHashMap<>();
        gradeDatas[0] = "全部";
        ArrayList<RoomBean> allRooms = new ArrayList<>();
        RoomBean allRoom = new RoomBean("全部", "");
        allRoom.setAll(true);
        allRooms.add(allRoom);
        mRooms.put(CommonUtils.getGradeIndexByString("全部"), allRooms);

        for (int i = 0; i < availableGrades.size(); i++) {
            PsyWarningOptionsBean.GradeOption gradeOption = availableGrades.get(i);
            String gradeName = TextUtils.isEmpty(gradeOption.getGrade_name())
                    ? gradeOption.getGrade_key()
                    : gradeOption.getGrade_name();
            gradeDatas[i + 1] = gradeName;
            ArrayList<RoomBean> roomBeans = new ArrayList<>();
            // A grade without rooms still gets one pick, named after the grade, carrying the grade
            // key and an empty room id. Choosing it filters by grade only.
            if (gradeOption.getRooms() == null || gradeOption.getRooms().isEmpty()) {
                RoomBean roomBean = new RoomBean(gradeName, "");
                roomBean.setGrade(gradeOption.getGrade_key());
                roomBeans.add(roomBean);
            } else {
                for (PsyWarningOptionsBean.RoomOption roomOption : gradeOption.getRooms()) {
                    RoomBean roomBean = new RoomBean(roomOption.getRoom_name(), roomOption.getRoom_key());
                    roomBean.setGrade(gradeOption.getGrade_key());
                    roomBean.grade_name = gradeName;
                    roomBeans.add(roomBean);
                }
            }
            // Keys come from the display name. Two grades whose names give the same key share one
            // entry, and the later grade's rooms replace the earlier ones.
            mRooms.put(CommonUtils.getGradeIndexByString(gradeName), roomBeans);
        }

        if (selectedGrade < 0 || selectedGrade >= gradeDatas.length) {
            selectedGrade = 0;
        }
        // If the saved grade now maps to no rooms, both indices reset to the "all" entry. The
        // return value then depends on whether that entry exists.
        ArrayList<RoomBean> selectedRooms = mRooms.get(CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]));
        if (selectedRooms == null || selectedRooms.isEmpty()) {
            selectedGrade = 0;
            selectedClass = 0;
            return mRooms.get(CommonUtils.getGradeIndexByString(gradeDatas[0])) != null;
        }
        if (selectedClass < 0 || selectedClass >= selectedRooms.size()) {
            selectedClass = 0;
        }
        return true;
    }

    private void resetGradeRoomFilter() {
        selectedGrade = 0;
        selectedClass = 0;
        grade = "";
        roomId = "";
        tvFilterGrade.setText("年级班级");
        tvFilterGrade.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Sets the whole window's alpha. Dismiss listeners call it with 1 to leave the screen fully
     * opaque after a picker closes.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    private void showLevelFilter() {
        if (optionsBean == null || optionsBean.getRange() == null || optionsBean.getRange().isEmpty()) {
            Toaster.show("筛选数据加载中");
            return;
        }
        // Index 0 is "all". Index i + 1 shows range i. Example: ranges at levels 1 and 3 give
        // ["all", name1, name3], and picking index 2 sends level "3", the level number, not the
        // display name.
        String[] levelDatas = new String[optionsBean.getRange().size() + 1];
        levelDatas[0] = "全部";
        for (int i = 0; i < optionsBean.getRange().size(); i++) {
            levelDatas[i + 1] = optionsBean.getRange().get(i).getName();
        }
        showBottomWheel("选择预警等级", "预警等级", levelDatas,
                clampWheelIndex(selectLevelIndex, levelDatas.length),
                ivFilterLevel,
                new OnBottomWheelSelectListener() {
                    @Override
                    public void onSelect(int selectedIndex) {
                        selectLevelIndex = selectedIndex;
                        if (selectedIndex <= 0) {
                            level = "";
                            tvFilterLevel.setText("预警等级");
                            tvFilterLevel.setTextColor(Color.parseColor("#333333"));
                        } else {
                            level = String.valueOf(optionsBean.getRange().get(selectedIndex - 1).getLevel());
                            tvFilterLevel.setText(levelDatas[selectedIndex]);
                            tvFilterLevel.setTextColor(getResources().getColor(R.color.text_blue_color));
                        }
                        reloadList();
                    }
                });
    }

    private void showFactorFilter() {
        if (optionsBean == null || optionsBean.getFactor() == null || optionsBean.getFactor().isEmpty()) {
            Toaster.show("筛选数据加载中");
            return;
        }
        // The dialog is anchored at the bottom of the screen and uses the menu animation style.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mental_health_warning_factor, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        final LinearLayout llFactors = view.findViewById(R.id.ll_factors);
        // Edits are made on a copy of the committed set. Closing the dialog without confirming
        // leaves the active filter unchanged.
        final LinkedHashSet<String> tempFactorIds = new LinkedHashSet<>(selectedFactorIds);
        bindFactorItems(llFactors, tempFactorIds);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm replaces the committed set with the edited copy and applies it, which
                // also reloads the list.
                selectedFactorIds.clear();
                selectedFactorIds.addAll(tempFactorIds);
                applyFactorFilter();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void bindFactorItems(LinearLayout llFactors, LinkedHashSet<String> tempFactorIds) {
        llFactors.removeAllViews();
        // The first item uses an empty id as the "all" entry. Tapping it clears the selection, and
        // it appears selected whenever the selection is empty.
        addFactorItem(llFactors, tempFactorIds, "", "全部");
        for (PsyWarningOptionsBean.FactorOption factor : optionsBean.getFactor()) {
            addFactorItem(llFactors, tempFactorIds, factor.getId(), factor.getName());
        }
        refreshFactorItemViews(llFactors, tempFactorIds);
    }

    private void addFactorItem(final LinearLayout llFactors, final LinkedHashSet<String> tempFactorIds,
            final String factorId, final String factorName) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_mental_health_warning_factor, llFactors, false);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        tvName.setText(factorName);
        // The factor id is stored as the view tag so refreshFactorItemViews can restyle every item
        // without keeping separate references.
        itemView.setTag(factorId);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFactorItem(tempFactorIds, factorId);
                refreshFactorItemViews(llFactors, tempFactorIds);
            }
        });
        llFactors.addView(itemView);
    }

    /**
     * An empty id clears everything. A chosen id toggles off. A new id is added only while fewer
     * than four are chosen, so a fifth tap just shows the limit toast and leaves the set
     * unchanged.
     */
    private void toggleFactorItem(LinkedHashSet<String> tempFactorIds, String factorId) {
        if (TextUtils.isEmpty(factorId)) {
            tempFactorIds.clear();
            return;
        }
        if (tempFactorIds.contains(factorId)) {
            tempFactorIds.remove(factorId);
            return;
        }
        if (tempFactorIds.size() >= 4) {
            Toaster.show("最多选择4个因子类型");
            return;
        }
        tempFactorIds.add(factorId);
    }

    private void refreshFactorItemViews(LinearLayout llFactors, LinkedHashSet<String> tempFactorIds) {
        boolean isAllSelected = tempFactorIds.isEmpty();
        for (int i = 0; i < llFactors.getChildCount(); i++) {
            View itemView = llFactors.getChildAt(i);
            // A null tag is read as the "all" entry. Its selected state follows whether the set is
            // empty, while every other item follows membership in the set.
            String factorId = itemView.getTag() == null ? "" : String.valueOf(itemView.getTag());
            boolean selected = TextUtils.isEmpty(factorId) ? isAllSelected : tempFactorIds.contains(factorId);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            View ivCheck = itemView.findViewById(R.id.iv_check);
            tvName.setBackgroundResource(selected
                    ? R.drawable.bg_mental_health_factor_item_selected
                    : R.drawable.bg_mental_health_factor_item);
            tvName.setTextColor(Color.parseColor(selected ? "#2A8CF8" : "#606266"));
            tvName.getPaint().setFakeBoldText(selected);
            tvName.invalidate();
            ivCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    private void applyFactorFilter() {
        if (selectedFactorIds.isEmpty()) {
            factorId = "";
            tvFilterFactor.setText("因子类型");
            tvFilterFactor.setTextColor(Color.parseColor("#333333"));
            reloadList();
            return;
        }

        // Ids are sent comma-joined in the order chosen. The label shows the first chosen factor's
        // name, with a suffix added when more than one is chosen. If that name cannot be found,
        // the generic label is used.
        factorId = TextUtils.join(",", selectedFactorIds);
        String firstFactorId = selectedFactorIds.iterator().next();
        String factorName = findFactorNameById(firstFactorId);
        if (selectedFactorIds.size() == 1) {
            tvFilterFactor.setText(TextUtils.isEmpty(factorName) ? "因子类型" : factorName);
        } else {
            tvFilterFactor.setText((TextUtils.isEmpty(factorName) ? "因子类型" : factorName) + "等");
        }
        tvFilterFactor.setTextColor(getResources().getColor(R.color.text_blue_color));
        reloadList();
    }

    private String findFactorNameById(String factorId) {
        if (optionsBean == null || optionsBean.getFactor() == null || TextUtils.isEmpty(factorId)) {
            return "";
        }
        for (PsyWarningOptionsBean.FactorOption factorOption : optionsBean.getFactor()) {
            if (factorId.equals(factorOption.getId())) {
                return factorOption.getName();
            }
        }
        return "";
    }

    private void showTrendFilter() {
        // Display labels and the trend values sent to the server are parallel arrays, so index 0
        // ("all") maps to an empty trend.
        final String[] trendDatas = {"全部", "向好", "持平", "向差"};
        final String[] trendValues = {"", "better", "same", "worse"};
        showBottomWheel("选择趋势", "趋势", trendDatas,
                clampWheelIndex(selectTrendIndex, trendDatas.length),
                ivFilterTrend,
                new OnBottomWheelSelectListener() {
                    @Override
                    public void onSelect(int selectedIndex) {
                        selectTrendIndex = selectedIndex;
                        trend = trendValues[selectedIndex];
                        if (selectedIndex <= 0) {
                            tvFilterTrend.setText("趋势");
                            tvFilterTrend.setTextColor(Color.parseColor("#333333"));
                        } else {
                            tvFilterTrend.setText(trendDatas[selectedIndex]);
                            tvFilterTrend.setTextColor(getResources().getColor(R.color.text_blue_color));
                        }
                        reloadList();
                    }
                });
    }

    private void showBottomWheel(String type, final String wheelTag, final String[] datas, int selectedIndex,
            final ImageView arrow, final OnBottomWheelSelectListener listener) {
        // Opening another picker while one is showing does nothing, because the picker field is
        // shared and would otherwise be replaced while still visible.
        if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
            return;
        }
        // The arrow is turned while the wheel is open, and the dismiss listener turns it back
        // however the popup closes.
        arrow.setRotation(180);
        recordConditionSelect = new SelectPopupWindow(this);
        recordConditionSelect.addWheelView(wheelTag, datas, false, selectedIndex);
        recordConditionSelect.setType(type);
        recordConditionSelect.showAtLocation(toolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();
                // The popup reports the wheel position under the tag passed to addWheelView. A
                // missing or out-of-range index is ignored, so the listener never indexes outside
                // datas.
                Integer value = recordConditionSelect.getValues().get(wheelTag);
                if (value == null || value < 0 || value >= datas.length) {
                    return;
                }
                listener.onSelect(value);
            }
        });
        recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();
            }
        });
        recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow.setRotation(0);
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Requests page + 1 without bumping the generation, so the response appends to the current
     * rows. The load-more indicator is closed at once, before the response arrives.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadWarningList(page + 1, false);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh also retries the filter options if the first load of them failed, then
        // restarts the list from page one.
        if (optionsBean == null) {
            loadFilterOptions();
        }
        reloadList();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SECOND_WENJUAN) {
            reloadList();
        }
    }

    /**
     * Maps -1 (never chosen) or any stale index past the end of the wheel to 0, the "all" entry.
     * Example: index 5 on the four-entry trend wheel returns 0.
     */
    private int clampWheelIndex(int selectedIndex, int wheelSize) {
        if (selectedIndex < 0 || selectedIndex >= wheelSize) {
            return 0;
        }
        return selectedIndex;
    }

    /**
     * Editing state for one factor in the modify-level dialog. fid and the selected level are what
     * gets submitted, and the view fields are bound only once the dialog inflates the row.
     */
    private static class FactorLevelRow {
        String fid;
        String name;
        int selectedLevel;
        String selectedName;
        LinearLayout llSelector;
        TextView tvLevel;
        ImageView ivArrow;
    }

    /**
     * Request entry for one factor. The list of these is serialized with JsonUtils and sent as a
     * single parameter.
     */
    private static class FactorLevelParam {
        String fid;
        int level;
    }
}
