/*
 * Builds and submits an AI sport task from one screen, either as a new task or by editing an
 * existing one. The intent extras "index" (mode 0, 1 or 2) and "IS_EDIT" are read in initView; in
 * edit mode the static bean must already hold the record, and it seeds the task name, chosen class
 * ids, chosen project keys and a per-project config map. The project catalogue and the grade/class
 * tree are fetched from AiSportHttp the first time their rows are tapped, then cached and reused
 * by the selection dialogs. The dialogs write back into shared fields (selectList,
 * projectInfoBeanList, selectArea, start and end time text), and the confirm button validates
 * these fields before posting them through saveIotProjectRecordList. isChange records unsaved
 * edits, so leaving the screen then asks for confirmation.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.dialog.DialogUtils;
import com.lorlaro.healtht.common.dialog.listener.DialogDismissListener;
import com.lorlaro.healtht.common.views.MyLayoutManager;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.RoundTextView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.db.bean.ProjectConfigBean;
import com.lorlaro.healtht.db.bean.ProjectInfoBean;
import com.lorlaro.healtht.db.bean.ProjectRecordBean;
import com.lorlaro.healtht.http.AiSportHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.modules.aisprot.adapter.SelectAiSportProject2Adapter;
import com.lorlaro.healtht.modules.aisprot.adapter.SelectAiSportProjectAdapter;
import com.lorlaro.healtht.modules.main.activity.MyBaseActivity;
import com.lorlaro.healtht.modules.main.adapter.ClassSelectAdapter;
import com.lorlaro.healtht.modules.main.adapter.GradeSelectAdapter;
import com.lorlaro.healtht.modules.main.bean.ItemInfoBean;
import com.lorlaro.healtht.modules.main.bean.TaskInfoBean;
import com.lorlaro.healtht.utils.ClickableSpanUtils;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GridSpacingItemDecoration;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.SoftInputUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建AI体测界面
 */
public class AiSportCreateActivity extends MyBaseActivity {

    @BindView(R.id.tv_confirm)
    RoundTextView tvConfirm;
    @BindView(R.id.edt_task_name)
    EditText edtTaskName;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_select_project)
    LinearLayout ll_select_project;
    @BindView(R.id.tv_select_project)
    TextView tv_select_project;
    @BindView(R.id.ll_select_endtime)
    LinearLayout ll_select_endtime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.ll_select_starttime)
    LinearLayout ll_select_starttime;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.ll_select_area)
    LinearLayout llSelectArea;

    private Long currentDate;

    /**
     * Project catalogue for the current mode. It stays empty until getIotProjectList succeeds, and
     * the project row checks its size to choose between fetching and reopening. After a dialog
     * confirm it is replaced by the adapter's list, so per-project limit_ts and target_num edited
     * in the dialog are what the save step reads.
     */
    public List<ProjectInfoBean> projectInfoBeanList = new ArrayList<>();

    private Dialog selectAreaDialog;

    /**
     * Dirty flag for back navigation. The name field's watcher and the class-area confirm set it;
     * nothing resets it, so once true every back press shows the confirm dialog.
     */
    private boolean isChange = false;
    /**
     * Selected project identifiers. In edit mode they are seeded from the bean's project_info
     * keys, and they are replaced wholesale by adapter.getSelectId() on a dialog confirm. Mode 0
     * joins them into project_ids; other modes match them against ProjectInfoBean.getType() to
     * build project_config.
     */
    private List<String> selectList = new ArrayList<>();

    /**
     * Created once and reused; showConfirmBackListener inflates a fresh content view into it each
     * time.
     */
    private Dialog confirmDialog = null;

    /**
     * Holds the two-column project dialog used in mode 0. It is created on first use and given a
     * newly inflated layout on every show.
     */
    private Dialog selectRoomDialog;
    /**
     * Grade list with child classes, fetched lazily. Selection state lives on the beans
     * themselves: 0/1 on a child, and 0 none, 1 some, 2 all on a parent grade.
     */
    private List<TaskInfoBean.DataBean.SchoolRoomListBean> school_room_list;
    /**
     * Comma-joined class ids, e.g. "4,9". An empty string means no class is chosen and blocks
     * saving. The area dialog rebuilds it on confirm.
     */
    private String selectArea = "";//选中的班组

    /**
     * Empty for a new task; holds the edited record's id in edit mode, and is sent with the save
     * request in both cases.
     */
    String id="";

    /**
     * Static handoff from the launching screen. It is read only when IS_EDIT is true and must be
     * non-null then.
     */
    public static ProjectRecordBean bean;

    private boolean isEdit=false;

    /**
     * Task mode from the intent: 0 national-standard class test, 1 after-class training with
     * start/end times, 2 class training mode.
     */
    private int index;

    private boolean isEditCheckClass = false;

    private ItemInfoBean.DataBean itemInfoBeanData;

    //体测项目配置
    String project_config;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_ai_sport_create;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Mode and edit flag must be read before anything else, since both the prefill and the
        // title text branch on them.
        index = getIntent().getIntExtra("index", 0);
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        if (isEdit) {
            id=bean.getId();
            edtTaskName.setText(bean.getName());
            selectArea = bean.getRoom_ids();
            setArea();
            for (ProjectInfoBean bg : bean.getProject_info()) {
                selectList.add(bg.getKey());
            }
            // Summary reads " 共选择N个项目", with N highlighted; e.g. three keys from project_info give
            // N = 3.
            tv_select_project.setText(" 共选择");
            tv_select_project.append(ClickableSpanUtils.getSpannableStringByColor("#2A8CF8", selectList.size() + ""));
            tv_select_project.append("个项目");

            // Configs are indexed by project_type into configBeanMap so that getIotProjectList can
            // later overlay the stored limit_ts and target_num onto freshly fetched catalogue
            // entries.
            if (index != 0) {
                //获取配置
                project_config = bean.getProject_config();
                List<ProjectConfigBean> projectConfigBeanList = JsonUtils.deserialize(project_config, new TypeToken<List<ProjectConfigBean>>() {
                }.getType());
                for (ProjectConfigBean projectConfigBean : projectConfigBeanList) {
                    configBeanMap.put(projectConfigBean.getProject_type(), projectConfigBean);
                }

            }

            // Stored times are numeric strings; Long.parseLong turns them into the value
            // CommonUtils.timersYMDHms formats for the two time rows.
            if (index == 1) {
                //课后自动开始时间
                tv_starttime.setText(CommonUtils.timersYMDHms(Long.parseLong(bean.getStart_time())));
                tv_endtime.setText(CommonUtils.timersYMDHms(Long.parseLong(bean.getEnd_time())));
            }

        } else {
            // Default name is the formatted current date plus a suffix: "训练任务" for mode 1, "课堂体测"
            // for modes 0 and 2.
            edtTaskName.setText(CommonUtils.timestampt2Date(System.currentTimeMillis())+(index==1?"训练任务":"课堂体测"));
        }
        if (index == 0) {
            toolbarTitle.setText("新建课堂训练");
            tv_type.setText("国标测评模式");
        } else if (index == 1) {
            toolbarTitle.setText("新建课后训练");
            tv_type.setText("");
            // Only mode 1 makes the start and end rows visible, which matches the time checks on
            // confirm.
            ll_select_starttime.setVisibility(View.VISIBLE);
            ll_select_endtime.setVisibility(View.VISIBLE);


        } else if (index == 2) {
            toolbarTitle.setText("新建课堂训练");
            tv_type.setText("训练模式");
        }
        // Prepares the year/month/hour/minute arrays and starting indices that showDatePop feeds
        // into the picker.
        initYMDHMDate();
    }

    @Override
    protected void initListener() {
        // Any change to the name text counts as an unsaved edit; only afterTextChanged does work.
        edtTaskName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
            }
        });

        // Toolbar back follows the same rule as onBackPressed: confirm if dirty, otherwise finish
        // at once.
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                if (isChange) {
                    showConfirmBackListener();
                } else {
                    finish();
                }
            }

        });


        // First tap fetches the catalogue, which then opens the dialog itself. Later taps reopen
        // the dialog on the cached list, with mode 0 getting the grid dialog and every other mode
        // getting the editable list dialog.
        ll_select_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftInputUtil.closeSoftKeyboard(AiSportCreateActivity.this, edtTaskName);
                if (projectInfoBeanList != null && projectInfoBeanList.size() > 0) {
                    if (index == 0) {
                        //国标
                        showSelectProjectGBDialog();
                    } else {
                        showSelectProjectDialog();
                    }
                } else {
                    getIotProjectList();
                }
            }
        });


        // Both time rows share showDatePop; dataType 0 writes the start row and 1 writes the end
        // row.
        ll_select_starttime.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SoftInputUtil.closeSoftKeyboard(AiSportCreateActivity.this, edtTaskName);
                showDatePop(0);
            }
        });
        ll_select_endtime.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SoftInputUtil.closeSoftKeyboard(AiSportCreateActivity.this, edtTaskName);
                showDatePop(1);
            }
        });
        // Same fetch-or-reuse pattern as the project row, using the grade list instead.
        llSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftInputUtil.closeSoftKeyboard(AiSportCreateActivity.this, edtTaskName);
                if (school_room_list != null && school_room_list.size() > 0) {
                    showSelectAreaDialog();
                } else {
                    getIotClassRoomList();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftInputUtil.closeSoftKeyboard(AiSportCreateActivity.this, edtTaskName);
                // Checks run in a fixed order (name, projects, class area, then mode-1 times), and
                // only the first failing one is reported.
                if (edtTaskName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入任务名称", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(project_config) && (selectList == null || selectList.size() == 0)) {
                    Toast.makeText(mContext, "请选择体测项目", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(selectArea)) {
                    Toast.makeText(mContext, "请选择班级范围", Toast.LENGTH_SHORT).show();
                } else {
                    // Only mode 1 has time rows. A start not before the end is rejected, and both
                    // times are parsed from the displayed "yyyy-MM-dd HH:mm" text.
                    if (index == 1) {
                        if (tv_starttime.getText().length() == 0) {
                            Toaster.showShort("请选择开始时间");
                            return;
                        }
                        if (tv_endtime.getText().length() == 0) {
                            Toaster.showShort("请选择结束时间");
                            return;
                        }
                        if (CommonUtils.parseDateStrToLong2(tv_starttime.getText().toString())
                                >= CommonUtils.parseDateStrToLong2(tv_endtime.getText().toString())) {
                            Toaster.showShort("结束时间必须大于开始时间");
                            return;
                        }
                    }

                    // Filled only in mode 0, by joining the selection with commas; e.g. ["a","b"]
                    // becomes "a,b". In other modes it stays empty, and project_config carries the
                    // selection.
                    StringBuffer project_ids = new StringBuffer();

                    if (index == 0) {
                        for (String projectId : selectList) {
                            if (project_ids.length() > 0) {
                                project_ids.append(",");
                            }
                            project_ids.append(projectId);
                        }
                    } else {
                        List<ProjectConfigBean> projectConfigBeanList = new ArrayList<>();
                        // When the catalogue was never fetched, e.g. while editing without opening
                        // the project dialog, this is skipped and project_config keeps the bean's
                        // stored JSON.
                        if (projectInfoBeanList.size() > 0) {
                            for (ProjectInfoBean projectInfoBean : projectInfoBeanList) {

                                if (selectList.contains(projectInfoBean.getType())) {
                                    // Each selected catalogue entry becomes a config carrying its
                                    // type, limit_ts and target_num as last set in the dialog.
                                    ProjectConfigBean projectConfigBean = new ProjectConfigBean(projectInfoBean.getType(), projectInfoBean.getLimit_ts(), projectInfoBean.getTarget_num());
                                    projectConfigBeanList.add(projectConfigBean);

                                }
                            }
                            project_config = JsonUtils.buildGson().toJson(projectConfigBeanList);
                        }

                    }

                    // On success the activity returns RESULT_OK and closes. On failure it only
                    // hides progress and shows the server message, so the form stays as entered
                    // for a retry.
                    showProgress();
                    AiSportHttp.get().saveIotProjectRecordList(
                            id,
                            index,
                            edtTaskName.getText().toString(),
                            project_ids.toString(),
                            project_config,
                            selectArea,
                            tv_starttime.getText().toString(),
                            tv_endtime.getText().toString(),
                            new HttpCallBack() {
                                @Override
                                public void onSuccess(Object obj) {
                                    hideProgress();
                                    setResult(RESULT_OK);
                                    finish();

                                }

                                @Override
                                public void onFailure(String errMsg) {
                                    hideProgress();
                                    Toaster.showShort(errMsg);
                                }
                            }
                    );

                        }

                    }


        });

    }

    /**
     * Loads the catalogue for the current mode and caches it. In edit mode it copies limit_ts and
     * target_num from configBeanMap onto entries whose type matches, then opens the dialog for the
     * mode. Progress is hidden only after the dialog is shown.
     */
    public void getIotProjectList() {
        showProgress();
        AiSportHttp.get().getIotProjectList(index,  new HttpCallBack<List<ProjectInfoBean>>() {
            @Override
            public void onSuccess(List<ProjectInfoBean> projectInfoBeanList) {

                AiSportCreateActivity.this.projectInfoBeanList = projectInfoBeanList;
                if (isEdit) {
                    //编辑，加载配置
                    for (ProjectInfoBean projectInfoBean : AiSportCreateActivity.this.projectInfoBeanList) {
                        if (configBeanMap.containsKey(projectInfoBean.getType())) {
                            projectInfoBean.setLimit_ts(configBeanMap.get(projectInfoBean.getType()).getLimit_ts());
                            projectInfoBean.setTarget_num(configBeanMap.get(projectInfoBean.getType()).getTarget_num());
                        }
                    }
                }
                if (index == 0) {
                    //国标
                    showSelectProjectGBDialog();
                } else {
                    showSelectProjectDialog();
                }


                hideProgress();
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgress();
                Toaster.showShort(errMsg);
            }
        });
    }

    /**
     * Fetches the grade/class tree. An empty or null result opens nothing and leaves the cache
     * empty, so the next tap on the area row fetches again.
     */
    public void getIotClassRoomList() {
        showProgress();
        AiSportHttp.get().getIotClassRoomList(new HttpCallBack<List<TaskInfoBean.DataBean.SchoolRoomListBean>>() {
            @Override
            public void onSuccess(List<TaskInfoBean.DataBean.SchoolRoomListBean> list) {
                hideProgress();
                school_room_list = list;
                if (list != null && !list.isEmpty()) {
                    showSelectAreaDialog();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgress();
                Toaster.showShort(errMsg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isChange) {
            showConfirmBackListener();
        } else {
            finish();
        }
    }

    /**
     * Reuses one Dialog but inflates a new layout and attaches new listeners on every call.
     * Confirm dismisses and finishes the activity; cancel only dismisses.
     */
    private void showConfirmBackListener() {
        if (confirmDialog == null) {
            confirmDialog = new Dialog(mContext, R.style.dialog);
        }
        View confirmView = View.inflate(mContext, R.layout.dialog_create_quit_confirm, null);
        confirmDialog.setContentView(confirmView);
        confirmView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();

                finish();
            }
        });
        confirmView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        TextView tv = confirmView.findViewById(R.id.tv);
        // Wording differs only in "编辑" (edit) versus "创建" (create), following isEdit.
        if (isEdit) {
            tv.setText("您当前任务未编辑完成，确认返\n回吗？");
        } else {
            tv.setText("您当前任务未创建完成，确认返\n回吗？");
        }
        confirmDialog.show();

    }


    /**
     * Month, hour and minute labels loaded from resource arrays in initYMDHMDate; the picker
     * returns indices into these arrays.
     */
    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;

    /**
     * List dialog for modes 1 and 2. A new AlertDialog and adapter are built on each call,
     * starting from the current selectList and catalogue.
     */
    private void showSelectProjectDialog() {


        AlertDialog dialog = DialogUtils.createFullScreenAlertDialog(this, R.layout.dialog_select_project, new DialogDismissListener() {
            @Override
            public void dismiss() {

            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        RecyclerView recycler_view = (RecyclerView)dialog.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        SelectAiSportProject2Adapter adapter = new SelectAiSportProject2Adapter(mContext, selectList);
        recycler_view.setAdapter(adapter);
        adapter.setDataList(projectInfoBeanList);

        // Touching the list clears input focus and hides the keyboard. Returning false lets the
        // RecyclerView still handle the touch, so scrolling keeps working.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                adapter.clearFocusAndHideKeyboard(AiSportCreateActivity.this);

                return false;
            }
        });

        // At least one project must be picked. Both the selection and the adapter's data are
        // copied back, so values typed into the list survive for the save step.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getSelectId().size() == 0) {
                    Toast.makeText(mContext, "请选择体测项目", Toast.LENGTH_SHORT).show();
                } else {
                    selectList = adapter.getSelectId();
                    projectInfoBeanList = adapter.getData();
                    tv_select_project.setText(" 共选择");
                    tv_select_project.append(ClickableSpanUtils.getSpannableStringByColor("#2A8CF8", selectList.size() + ""));
                    tv_select_project.append("个项目");
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });


    }

    /**
     * Grid dialog for mode 0. The grid manager set last, with 2 columns and 15dp spacing, is the
     * one in effect.
     */
    private void showSelectProjectGBDialog() {

        if (selectRoomDialog == null) {
            selectRoomDialog = new Dialog(mContext, R.style.dialog);
        }
        View confirmView = View.inflate(mContext, R.layout.dialog_select_project, null);
        selectRoomDialog.setContentView(confirmView);
        Window window = selectRoomDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);  //添加动画
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectRoomDialog.setCanceledOnTouchOutside(true);
        selectRoomDialog.setCancelable(true);
        RecyclerView recycler_view = (RecyclerView) confirmView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycler_view.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dp2px(this, 15), false));

        SelectAiSportProjectAdapter adapter = new SelectAiSportProjectAdapter(mContext, selectList);
        recycler_view.setAdapter(adapter);
        adapter.setDataList(projectInfoBeanList);

        confirmView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getSelectId().size() == 0) {
                    Toast.makeText(mContext, "请选择体测项目", Toast.LENGTH_SHORT).show();
                } else {
                    selectList = adapter.getSelectId();
                    projectInfoBeanList = adapter.getData();
                    tv_select_project.setText(" 共选择");
                    tv_select_project.append(ClickableSpanUtils.getSpannableStringByColor("#2A8CF8", selectList.size() + ""));
                    tv_select_project.append("个项目");
                    selectRoomDialog.dismiss();
                }
            }
        });
        confirmView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectRoomDialog.dismiss();

            }
        });

        selectRoomDialog.show();

    }


    /**
     * Before showing, every bean's flags are rebuilt from selectArea, so the dialog reflects the
     * last confirmed choice rather than any unconfirmed clicks from an earlier opening.
     */
    private void showSelectAreaDialog() {
        if (selectAreaDialog == null) {
            selectAreaDialog = new Dialog(mContext, R.style.dialog);
        }


        for (TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomBean : school_room_list) {
            for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean child : schoolRoomBean.getChild()) {
                // Matching uses exact ids: with selectArea "3,7", child "7" is marked 1 and child
                // "17" is marked 0. A value without commas is compared whole.
                if (TextUtils.isEmpty(selectArea)) {
                    child.setSelected(0);
                } else if (selectArea.contains(",")) {
                    String[] split = selectArea.split(",");
                    boolean isChange = false;
                    for (String classid : split) {
                        if (classid.equals(child.getId())) {
                            child.setSelected(1);
                            isChange = true;
                        }

                    }
                    if (!isChange) {
                        child.setSelected(0);
                    }
                } else {
                    if (selectArea.equals(child.getId())) {
                        child.setSelected(1);
                    } else {
                        child.setSelected(0);
                    }
                }

            }

            // Parent tri-state comes from counting selected children; e.g. 2 of 3 selected gives
            // 1, and 3 of 3 gives 2.
            int changeNum = 0;
            for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean child2 : schoolRoomBean.getChild()) {
                if (child2.getSelected() == 1) {
                    changeNum++;
                }
            }
            //0全部没选中，1有选中的，2全部选中
            if (changeNum == 0) {
                schoolRoomBean.setSelected(0);
            } else if (changeNum > 0 && changeNum < schoolRoomBean.getChild().size()) {
                schoolRoomBean.setSelected(1);
            } else if (changeNum == schoolRoomBean.getChild().size()) {
                schoolRoomBean.setSelected(2);
            }
        }


        View confirmView = View.inflate(mContext, R.layout.dialog_select_area, null);
        // The content is fixed at 510dp tall, while the window itself is full width and anchored
        // to the bottom.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext, 510));
        selectAreaDialog.setContentView(confirmView, params);
        Window window = selectAreaDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);  //添加动画
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout ll_all = (LinearLayout) confirmView.findViewById(R.id.ll_all);
        ImageView iv_check = (ImageView) confirmView.findViewById(R.id.iv_check);
        TextView tv_all = (TextView) confirmView.findViewById(R.id.tv_all);

        RecyclerView recycler_view = (RecyclerView) confirmView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Left list shows grades and right list shows the classes of the current grade, starting
        // with grade 0.
        ClassSelectAdapter adapter = new ClassSelectAdapter(mContext);
        recycler_view.setAdapter(adapter);
        adapter.setDataList(school_room_list);

        RecyclerView recycler_view2 = confirmView.findViewById(R.id.item_recycler_view);
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        recycler_view2.setLayoutManager(layoutManager);
        GradeSelectAdapter adapter2 = new GradeSelectAdapter(mContext);
        recycler_view2.setAdapter(adapter2);
        adapter2.setDataList(school_room_list.get(0).getChild());
        adapter2.setSelectRooms(selectArea);
        //是否存在未全选的班级
        int ifAnySelect = 0;

        // The "all" checkbox starts checked only when every grade is in state 2.
        for (TaskInfoBean.DataBean.SchoolRoomListBean listBean : school_room_list) {
            if (listBean.getSelected() != 2) {
                ifAnySelect = 1;
            }
        }

        if (ifAnySelect != 0) {
            iv_check.setSelected(false);
            tv_all.setTextColor(Color.parseColor("#ff666666"));
        } else {
            iv_check.setSelected(true);
            tv_all.setTextColor(Color.parseColor("#0091FF"));
        }

        // After a class is toggled, recomputes the tri-state of the grade highlighted in the left
        // list, then unchecks "all" if any grade is in state 0 or 1.
        adapter2.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void setOnCommonItemClickListener(Object... objs) {
                int selectPosition = adapter.getCurrentSelect();
                TaskInfoBean.DataBean.SchoolRoomListBean listBean = adapter.getData().get(selectPosition);
                int changeNum = 0;
                for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean child : listBean.getChild()) {
                    if (child.getSelected() == 1) {
                        changeNum++;
                    }
                }
                //0全部没选中，1有选中的，2全部选中
                if (changeNum == 0) {
                    listBean.setSelected(0);
                } else if (changeNum > 0 && changeNum < listBean.getChild().size()) {
                    listBean.setSelected(1);
                } else if (changeNum == listBean.getChild().size()) {
                    listBean.setSelected(2);
                }
                adapter.notifyDataSetChanged();
                int ifAnySelect = 0;

                for (TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean : school_room_list) {
                    if (schoolRoomListBean.getSelected() == 1 || schoolRoomListBean.getSelected() == 0) {
                        ifAnySelect = 1;
                    }
                }

                if (ifAnySelect != 0) {
                    iv_check.setSelected(false);
                    tv_all.setTextColor(Color.parseColor("#ff666666"));
                } else {
                    iv_check.setSelected(true);
                    tv_all.setTextColor(Color.parseColor("#0091FF"));
                }
            }
        });

        adapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {

            @Override
            public void setOnCommonItemClickListener(Object... objs) {
                // The first payload item is the tapped grade position; the right list switches to
                // its classes.
                int payload = (int) objs[0];
                adapter2.setDataList(school_room_list.get(payload).getChild());
                adapter.setCurrentSelect(payload);
            }
        });

        adapter.setOnItemCheckListener(new ClassSelectAdapter.OnItemCheckListener() {
            @Override
            public void setOnItemCheckListener(int position, int parentIsCancelAll) {
                // parentIsCancelAll == 2 means the grade was fully selected, so the tap clears it
                // and its classes; any other state selects the whole grade.
                if (parentIsCancelAll == 2) {
                    school_room_list.get(position).setSelected(0);
                    for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean child : school_room_list.get(position).getChild()) {
                        child.setSelected(0);
                    }
                } else {
                    school_room_list.get(position).setSelected(2);
                    for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean child : school_room_list.get(position).getChild()) {
                        child.setSelected(1);
                    }
                }
                adapter2.setDataList(school_room_list.get(position).getChild());
                adapter.setCurrentSelect(position);
                int value = 0;

                for (TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean : school_room_list) {
                    if (schoolRoomListBean.getSelected() == 1 || schoolRoomListBean.getSelected() == 0) {
                        value = 1;
                    }
                }

                if (value != 0) {
                    iv_check.setSelected(false);
                    tv_all.setTextColor(Color.parseColor("#ff666666"));
                } else {
                    iv_check.setSelected(true);
                    tv_all.setTextColor(Color.parseColor("#0091FF"));
                }
            }
        });
        confirmView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs at least one selected class anywhere in the tree.
                boolean isSelectChild = false;
                for (TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomBean : school_room_list) {
                    for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean child : schoolRoomBean.getChild()) {
                        if (child.getSelected() == 1) {
                            isSelectChild = true;
                        }
                    }
                }

                if (!isSelectChild) {
                    Toast.makeText(mContext, "请选择", Toast.LENGTH_SHORT).show();
                } else {
                    // Ids are gathered grade by grade in list order; e.g. selected classes 4 then
                    // 9 give "4,9". They then replace selectArea, refresh the summary and mark the
                    // form dirty.
                    String ids = "";
                    for (TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomBean : school_room_list) {
                        for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean child : schoolRoomBean.getChild()) {
                            if (child.getSelected() == 1) {
                                if (!TextUtils.isEmpty(ids)) {
                                    ids = ids + ",";
                                }
                                ids = ids + child.getId();
                            }
                        }
                    }
                    selectArea = ids;
                    setArea();
                    isChange = true;
                    selectAreaDialog.dismiss();
                }

            }
        });

        confirmView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectAreaDialog.dismiss();

            }
        });

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles every class and grade at once, then resets both lists to grade 0 so the
                // view matches the new flags.
                if (iv_check.isSelected()) {
                    iv_check.setSelected(false);
                    tv_all.setTextColor(Color.parseColor("#ff666666"));
                    for (TaskInfoBean.DataBean.SchoolRoomListBean classInfoBean : school_room_list) {
                        for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean child : classInfoBean.getChild()) {
                            child.setSelected(0);
                        }
                        classInfoBean.setSelected(0);
                    }
                } else {
                    iv_check.setSelected(true);
                    tv_all.setTextColor(Color.parseColor("#0091FF"));
                    for (TaskInfoBean.DataBean.SchoolRoomListBean classInfoBean : school_room_list) {
                        for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean child : classInfoBean.getChild()) {
                            child.setSelected(1);
                        }
                        classInfoBean.setSelected(2);
                    }
                }

                adapter.setCurrentSelect(0);
                adapter2.setDataList(school_room_list.get(0).getChild());
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();

            }
        });

        selectAreaDialog.show();
    }

    /**
     * The count shown is the number of comma-separated parts; e.g. "4,9" shows 2, and one id with
     * no comma shows 1.
     */
    private void setArea() {
        if (TextUtils.isEmpty(selectArea)) {
            tvAreaName.setText("");
        } else if (selectArea.contains(",")) {
            String[] split = selectArea.split(",");
            tvAreaName.setText(" 共选择");
            tvAreaName.append(ClickableSpanUtils.getSpannableStringByColor("#2A8CF8", split.length + ""));
            tvAreaName.append("个班组");
        } else {
            tvAreaName.setText(" 共选择");
            tvAreaName.append(ClickableSpanUtils.getSpannableStringByColor("#2A8CF8", "1" + ""));
            tvAreaName.append("个班组");
        }
    }


    @BindView(R.id.tv_area_name)
    TextView tvAreaName;

    @BindView(R.id.main)
    View parent;
    /**
     * Picker indices are shared by the start and end pickers, so each picker opens at whatever was
     * last confirmed in either one.
     */
    private int selectedStartYear = 0;
    private int selectedStartMonth = 0;
    private int selectedStartDay = 0;
    private int selectedStartHour = 0;
    private int selectedStartMin = 0;


    /**
     * Index 0 holds the current year, and indices 1 to 5 hold each earlier year in turn.
     */
    private String[] yDatas = new String[6];

    /**
     * Month uses Calendar.MONTH (0-based) directly as an index into the month array, and day is
     * DAY_OF_MONTH - 1 for the same reason. Hour and minute indices stay at 0.
     */
    private void initYMDHMDate() {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);//获取年份

        yDatas[0] = String.valueOf(year);
        for (int i = 1; i <= 5; i++) {
            yDatas[i] = String.valueOf(year - i);
        }
        selectedStartYear = 0;

        mDatas = getResources().getStringArray(R.array.attendance_month);
        int month = ca.get(Calendar.MONTH);//获取月份
        selectedStartMonth = month;
        selectedStartDay = ca.get(Calendar.DAY_OF_MONTH) - 1;

        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        currentDate = System.currentTimeMillis();
    }

    SelectPopupWindow dateSelect;


    private String homeworkEndDate;

    /**
     * Returns early if a picker is already showing; otherwise it builds a new popup each time,
     * seeded with the shared indices.
     */
    private void showDatePop(int dataType) {
        //弹窗正在显示时不再重复弹出

        if (dateSelect != null && dateSelect.isShowing()) {
            return;
        }
        dateSelect = new SelectPopupWindow(AiSportCreateActivity.this);

        dateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas,
                selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMin, null);
        dateSelect.setType("测量时间");//类型显示
        dateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
                // getValues() returns the chosen index for each column, keyed by the labels
                // 年/月/日/时/分.
                int startYearIndex = (int) dateSelect.getValues().get("年");
                int startMonthIndex = (int) dateSelect.getValues().get("月");
                int startDayIndex = (int) dateSelect.getValues().get("日");

                int startHourIndex = (int) dateSelect.getValues().get("时");
                int startMinIndex = (int) dateSelect.getValues().get("分");

                // The day string is index + 1. Month and day are zero-padded below 10; e.g. month
                // label "3" and day index 4 give "-03-05". Hour and minute labels are appended as
                // stored.
                String startDayIndexS = String.valueOf(startDayIndex + 1);
                StringBuffer stringBuffer = new StringBuffer();
                //拼接 yyyy-MM-dd HH:mm
                stringBuffer.append(yDatas[startYearIndex]).append("-");
                if (Integer.parseInt(mDatas[startMonthIndex]) < 10) {

                    stringBuffer.append("0");
                    stringBuffer.append(mDatas[startMonthIndex]).append("-");

                } else {
                    stringBuffer.append(mDatas[startMonthIndex]).append("-");
                }

                if (Integer.parseInt(startDayIndexS) < 10) {

                    stringBuffer.append("0");
                    stringBuffer.append(startDayIndexS);

                } else {
                    stringBuffer.append(startDayIndexS);

                }
                stringBuffer.append(" ").append(hDatas[startHourIndex]).append(":").append(minDatas[startMinIndex]);
                homeworkEndDate = stringBuffer.toString();
                CommonUtils.parseDateStrToLong2(homeworkEndDate);

                // Saving the indices makes the next opening of either picker start from this
                // choice.
                selectedStartYear = startYearIndex;
                selectedStartMonth = startMonthIndex;
                selectedStartDay = startDayIndex;
                selectedStartHour = startHourIndex;
                selectedStartMin = startMinIndex;

                if (dataType==0){
                    tv_starttime.setText(homeworkEndDate);
                }else {
                    tv_endtime.setText(homeworkEndDate);

                }
            }
        });
        dateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
            }
        });

        //popWindow消失屏幕变为不透明
        dateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whenever the popup closes, whether by OK, cancel or
                // outside touch.
                setBackgroundAlpha(1.0f);
            }
        });


    }

    /**
     * Applies the alpha to the activity window's layout attributes; 1.0f is fully opaque.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * Maps project_type to its stored config. It is filled in initView only when editing with
     * index != 0, and read by getIotProjectList to restore per-project values.
     */
    Map<String, ProjectConfigBean> configBeanMap = new HashMap<>();
}
