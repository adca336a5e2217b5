/*
 * Drives the screen where a teacher enters physical test results for one class and uploads them.
 * Every load goes through the presenter's student-list call with studentListRequest, and each
 * successful response refills that request with the year, grade, room and project the server used.
 * Years, grade-and-class options and project options are cached from the first response that
 * carries them and rebuilt only when their field is null. Choosing a new year therefore nulls the
 * rooms and projects, and choosing a class nulls only the projects. Rows can be filled by hand, or
 * sent to the auto-count screen and filled back through an event-bus SaveAutoEnterEvent matched by
 * student id.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.event.UpdataJkdEvent;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.personal.vo.JkdDaySignResponse;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhysicalTestEnterAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyRecordBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhysicalTestEnterBean;
import com.lorlaro.healtht.modules.physicaltest.bean.ProjectListBean;
import com.lorlaro.healtht.modules.physicaltest.bean.SaveAutoEnterEvent;
import com.lorlaro.healtht.modules.physicaltest.bean.TeacherRooms;
import com.lorlaro.healtht.modules.physicaltest.bean.UploadSportBean;
import com.lorlaro.healtht.modules.physicaltest.bean.UploadSportResultBean;
import com.lorlaro.healtht.modules.physicaltest.presenter.RoomSportPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.GetRoomSportProjectView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectStudentListRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectStudentListResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.UploadSportResultRequest;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 体测录入首页
 */
public class PhysicalTestEnterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GetRoomSportProjectView {
    @BindView(R.id.tv_physical_update)
    TextView tv_physical_update;
    @BindView(R.id.tv_physical_test_type)
    TextView tv_physical_test_type;
    @BindView(R.id.tv_start_count)
    TextView tv_start_count;
    @BindView(R.id.tv_auto_count)
    TextView tv_auto_count;

    @BindView(R.id.parent)
    View parent;
    /**
     * Server id of the chosen class, parsed from the chosen RoomBean; it stays 0 until a class is
     * picked in the class popup.
     */
    public int room_id;
    @BindView(R.id.tv_growup_record_list_grade)
    TextView tv_grade;
    @BindView(R.id.tv_growup_record_list_seme)
    TextView tv_seme;
    @BindView(R.id.tv_score_type)
    TextView tv_score_type;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rl_choose_seme)
    RelativeLayout rl_choose_seme;
    @BindView(R.id.rl_class_choose)
    RelativeLayout rl_class_choose;
    @BindView(R.id.rl_choose_zhibiao)
    RelativeLayout rl_choose_zhibiao;
    /**
     * 检测对象选择控件
     */
    SelectPopupWindow recordConditionSelect;
    /**
     * 适配器
     */
    PhysicalTestEnterAdapter mAdapter;
    /**
     * 检测年级数组
     */
    private String[] gradeDatas, gradeIDs;
    /**
     * 检测学年
     */
    private String[] semeDatas;

    /**
     * Project display names, index-aligned with projectListBeanList, so selectedZhibiao indexes
     * both.
     */
    private String[] zhibiaoList;
    /**
     * 年级、班级、学年选中位置
     */
    private int selectedGrade = 0, selectedClass = 0, selectedSeme = 0;
    /**
     * 是否刷新
     */
    private boolean isRef = false;
    /**
     * 是否显示可选择
     */
    private boolean isShowCheck = false;
    /**
     * Shared Gson used only to serialise the upload payload into resultRequest.result_data.
     */
    Gson gson;
    private RoomSportPresenter presenter;
    /**
     * Carries the current year, grade, room and project filter; it is overwritten from every
     * successful student-list response, so the next request repeats whatever the server last
     * resolved.
     */
    private GetRoomSportProjectStudentListRequest studentListRequest;
    /**
     * Reused for every upload; its filter fields are copied from studentListRequest just before
     * each send.
     */
    private UploadSportResultRequest resultRequest;
    /**
     * Backing list for the adapter rows; uploads, checkbox toggles and auto-count results all read
     * or change these same objects.
     */
    private List<PhysicalTestEnterBean> physicalTestEnterBeanList;
    /**
     * Year records from the first successful response; semeDatas holds their names at the same
     * indexes.
     */
    private List<PhyRecordBean> yearBeanList;
    /**
     * Rooms keyed by grade display name, built in the same order as gradeDatas and gradeIDs;
     * nulled when the year changes so the next response rebuilds it.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    /**
     * Index into projectListBeanList and zhibiaoList; reset to 0 whenever the project list is
     * dropped so it never points past a shorter new list.
     */
    private int selectedZhibiao = 0;
    /**
     * Null means rebuild from the next student-list response; the project callback replaces it
     * with the server list.
     */
    private List<ProjectListBean> projectListBeanList;
    /**
     * Copies of the checked rows (id, name and number only), rebuilt on each start-count click and
     * handed to the auto-count screen.
     */
    public List<PhysicalTestEnterBean> selectAutoEnterStudent;
    /**
     * Numeric project type of the selected project; it decides sport_type, which is what row
     * parsing and upload use.
     */
    public int project_type;
    /**
     * Value format for rows: 2 joins two values with a comma, 4 stores minutes and seconds and
     * uploads total seconds, and any other value is a single string.
     */
    public int sport_type;
    /**
     * When true, a successful upload closes this screen one second later.
     */
    public boolean from_sign = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_physical_test_enter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the launching intent to carry a Bundle extra under the key bundle; a missing
        // from_sign key reads as false.
        from_sign = getIntent().getBundleExtra("bundle").getBoolean("from_sign");
        gson = new Gson();
        // The adapter is created here, before initView attaches it and initEvent adds its click
        // listener, so both rely on this running first.
        mAdapter = new PhysicalTestEnterAdapter(this);
        isRef = true;
        physicalTestEnterBeanList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Attaches the adapter with the library's progress view, which shows while the first list
        // is loading.
        recyclerView.setAdapterWithProgress(mAdapter);
        showProgress("请稍等");
        // The first request is sent with a freshly built, unset request, leaving the server to
        // choose the year, class and project; presenter and studentListRequest must already exist
        // from initPresenter.
        presenter.getRoomSportStudentList(studentListRequest);
    }

    @Override
    public void initPresenter() {
        // The presenter reports back through the GetRoomSportProjectView callbacks this activity
        // implements.
        presenter = new RoomSportPresenter(this);
        studentListRequest = new GetRoomSportProjectStudentListRequest();
        resultRequest = new UploadSportResultRequest();
    }

    @Override
    protected void initEvent() {
        tv_physical_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upload needs at least one loaded row; rows whose inputs are empty are skipped
                // below, so an upload can carry an empty list.
                if (physicalTestEnterBeanList != null && physicalTestEnterBeanList.size() > 0) {
                    // Upload targets the filter of the list now on screen, which the last
                    // successful response wrote into studentListRequest.
                    resultRequest.project_type = studentListRequest.project_type;
                    resultRequest.room_id = studentListRequest.room_id;
                    resultRequest.grade = studentListRequest.grade;
                    resultRequest.record_id = studentListRequest.record_id;
                    List<UploadSportResultBean> list = new ArrayList<>();
                    for (PhysicalTestEnterBean physicalTestEnterBean : physicalTestEnterBeanList) {
                        UploadSportResultBean uploadSportResultBean = new UploadSportResultBean();
                        uploadSportResultBean.student_id = physicalTestEnterBean.id;
                        String val;
                        // Two-part results keep both inputs as text joined by a comma, for example
                        // value1 "12" and a null value2 become "12,"; the row is skipped only when
                        // both are empty.
                        if (sport_type == 2) {
                            if (StringUtils.isEmpty(physicalTestEnterBean.value1) && StringUtils.isEmpty(physicalTestEnterBean.value2)) {
                                continue;
                            }
                            val = (physicalTestEnterBean.value1 == null ? "" : physicalTestEnterBean.value1) + "," + (physicalTestEnterBean.value2 == null ? "" : physicalTestEnterBean.value2);
                        } else if (sport_type == 4) {
                            if (StringUtils.isEmpty(physicalTestEnterBean.value1) && StringUtils.isEmpty(physicalTestEnterBean.value2)) {
                                continue;
                            }
                            val = (StringUtils.parseDouble(physicalTestEnterBean.value1) * 60 + StringUtils.parseDouble(physicalTestEnterBean.value2)) + "";
                        } else {
                            if (StringUtils.isEmpty(physicalTestEnterBean.value1)) {
                                continue;
                            }
                            val = physicalTestEnterBean.value1;
                        }
                        uploadSportResultBean.val = val;
                        list.add(uploadSportResultBean);
                    }
                    // The payload is a one-element array holding the project type and its result
                    // list, serialised as JSON into result_data.
                    List<UploadSportBean> uploadSportBeanList = new ArrayList<>();
                    UploadSportBean uploadSportBean = new UploadSportBean();
                    uploadSportBean.project_type = resultRequest.project_type;
                    uploadSportBean.list = list;
                    uploadSportBeanList.add(uploadSportBean);

                    resultRequest.result_data = gson.toJson(uploadSportBeanList);
                    showProgress("请稍等");
                    presenter.uploadSportResult(resultRequest);
                } else {
                    showToast("没有学生名单");
                }
            }
        });
        rl_choose_zhibiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showZhiBiaoPop();
            }
        });
        rl_class_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClassPop();
            }
        });
        rl_choose_seme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSemePop();
            }
        });
        // Taps only toggle a row's check while auto-count selection is shown; otherwise a tap does
        // nothing.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PhysicalTestEnterBean physicalTestEnterBean = physicalTestEnterBeanList.get(position);
                if (physicalTestEnterBean.isShowCheck) {
                    if (physicalTestEnterBean.isChecked) {
                        physicalTestEnterBean.isChecked = false;
                    } else {
                        physicalTestEnterBean.isChecked = true;
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        // Toggles selection mode: it shows or hides the start button, restyles this button and
        // sets isShowCheck on every row so the adapter can draw checkboxes; rows keep their
        // isChecked values across toggles.
        tv_auto_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowCheck) {
                    tv_start_count.setVisibility(View.GONE);
                    isShowCheck = false;
                    tv_auto_count.setBackgroundResource(R.drawable.gj_bg_round_4_borde);
                    tv_auto_count.setTextColor(Color.parseColor("#7c7c7c"));
                    for (PhysicalTestEnterBean physicalTestEnterBean : physicalTestEnterBeanList) {
                        physicalTestEnterBean.isShowCheck = false;
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    tv_start_count.setVisibility(View.VISIBLE);
                    isShowCheck = true;
                    tv_auto_count.setBackgroundResource(R.drawable.gj_bg_round_4_blue);
                    tv_auto_count.setTextColor(Color.parseColor("#0387FF"));
                    for (PhysicalTestEnterBean physicalTestEnterBean : physicalTestEnterBeanList) {
                        physicalTestEnterBean.isShowCheck = true;
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        tv_start_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only id, name and student number are copied, so the next screen gets fresh beans
                // without any entered values.
                selectAutoEnterStudent = new ArrayList<>();
                for (PhysicalTestEnterBean physicalTestEnterBean : physicalTestEnterBeanList) {
                    if (physicalTestEnterBean.isChecked) {
                        PhysicalTestEnterBean selectedStudent = new PhysicalTestEnterBean();
                        selectedStudent.id = physicalTestEnterBean.id;
                        selectedStudent.name = physicalTestEnterBean.name;
                        selectedStudent.no = physicalTestEnterBean.no;
                        selectAutoEnterStudent.add(selectedStudent);
                    }
                }
                if (selectAutoEnterStudent.size() <= 0) {
                    showToast("请选择学生");
                } else {
                    CommonUtils.getCountByUmeng(PhysicalTestEnterActivity.this, UMengType.ConstitutionIntoStopwatch);
                    Bundle bundle = new Bundle();
                    // The list is an ArrayList, which is Serializable, so it can go into the
                    // Bundle.
                    bundle.putSerializable("data", (Serializable) selectAutoEnterStudent);
                    bundle.putString("title", zhibiaoList[selectedZhibiao]);
                    // The type sent is the selected project's raw project_type, not the derived
                    // sport_type; the auto-count screen reports back with its own sport_type in
                    // SaveAutoEnterEvent.
                    bundle.putInt("sport_type", StringUtils.parseInt(projectListBeanList.get(selectedZhibiao).getProject_type()));
                    toActivity(PhysicalTestAutoCountActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 指标
     */
    private void showZhiBiaoPop() {
        // With no project list loaded yet there is nothing to choose, so only a short toast is
        // shown.
        if (zhibiaoList == null || zhibiaoList.length <= 0) {
            Toast.makeText(PhysicalTestEnterActivity.this, "暂无", Toast.LENGTH_SHORT).show();
        } else {
            // A second tap while any selector is open is ignored, because the three selectors
            // share recordConditionSelect.
            if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
                return;
            }
            // A new popup is built on every opening, pre-set to the current index.
            recordConditionSelect = new SelectPopupWindow(this);
            recordConditionSelect.addWheelView("指标", zhibiaoList, false, selectedZhibiao);
            recordConditionSelect.setType("选择指标");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    // getValues returns the chosen wheel index under the same label passed to
                    // addWheelView.
                    selectedZhibiao = (int) recordConditionSelect.getValues().get("指标");
                    tv_physical_test_type.setText(zhibiaoList[selectedZhibiao]);
                    tv_physical_test_type.setTextColor(Color.parseColor("#636363"));
                    showProgress(getResources().getString(R.string.wait_moment));
                    isRef = true;
                    // Only the project changes; year, grade and room stay as the last response set
                    // them.
                    studentListRequest.project_type = projectListBeanList.get(selectedZhibiao).getProject_type();
                    // Only projects whose sign type parses to 3 offer the auto-count button;
                    // either branch leaves selection mode off and hides the start button.
                    if (StringUtils.parseInt(projectListBeanList.get(selectedZhibiao).getProject_sign_type()) == 3) {
                        isShowCheck = false;
                        tv_auto_count.setVisibility(View.VISIBLE);
                        tv_start_count.setVisibility(View.GONE);
                        tv_auto_count.setBackgroundResource(R.drawable.gj_bg_round_4_borde);
                        tv_auto_count.setTextColor(Color.parseColor("#7c7c7c"));
                    } else {
                        isShowCheck = false;
                        tv_auto_count.setBackgroundResource(R.drawable.gj_bg_round_4_borde);
                        tv_auto_count.setTextColor(Color.parseColor("#7c7c7c"));
                        tv_auto_count.setVisibility(View.GONE);
                        tv_start_count.setVisibility(View.GONE);
                    }
                    // Recomputes sport_type before the reload, since the list callback uses it to
                    // parse each student's stored value.
                    project_type = StringUtils.parseInt(projectListBeanList.get(selectedZhibiao).getProject_type());
                    if (project_type == 1) {
                        sport_type = 2;
                    } else if (project_type == 10 || project_type == 11 || project_type == 7) {
                        sport_type = 4;
                    } else {
                        sport_type = 1;
                    }
                    presenter.getRoomSportStudentList(studentListRequest);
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
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Runs after the project callback has replaced the project list: it shows the chosen project,
     * sets the auto-count controls and sport_type, and requests its students. With no projects it
     * clears the rows without sending a request.
     */
    private void getStudentList() {
        if (projectListBeanList != null && projectListBeanList.size() > 0) {
            if (zhibiaoList != null && zhibiaoList.length > 0) {
                tv_physical_test_type.setText(zhibiaoList[selectedZhibiao]);
                tv_physical_test_type.setTextColor(Color.parseColor("#636363"));
                ProjectListBean projectListBean = projectListBeanList.get(selectedZhibiao);
                project_type = StringUtils.parseInt(projectListBean.getProject_type());
                if (StringUtils.parseInt(projectListBean.getProject_sign_type()) == 3) {
                    isShowCheck = false;
                    tv_auto_count.setVisibility(View.VISIBLE);
                    tv_start_count.setVisibility(View.GONE);
                    tv_auto_count.setBackgroundResource(R.drawable.gj_bg_round_4_borde);
                    tv_auto_count.setTextColor(Color.parseColor("#7c7c7c"));
                } else {
                    isShowCheck = false;
                    tv_auto_count.setBackgroundResource(R.drawable.gj_bg_round_4_borde);
                    tv_auto_count.setTextColor(Color.parseColor("#7c7c7c"));
                    tv_auto_count.setVisibility(View.GONE);
                    tv_start_count.setVisibility(View.GONE);
                }
                if (project_type == 1) {
                    sport_type = 2;
                } else if (project_type == 10 || project_type == 11 || project_type == 7) {
                    sport_type = 4;
                } else {
                    sport_type = 1;
                }
                isRef = true;
                presenter.getRoomSportStudentList(studentListRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            } else {
                hideProgress();
                physicalTestEnterBeanList.clear();
                mAdapter.clear();
            }
        } else {
            hideProgress();
            physicalTestEnterBeanList.clear();
            mAdapter.clear();
        }
    }

    /**
     * 班级选择器
     */
    private void showClassPop() {
        // Grades come only from a successful response with teacher rooms, so before that the class
        // selector only shows a toast.
        if (gradeDatas == null || gradeDatas.length <= 0) {
            Toast.makeText(PhysicalTestEnterActivity.this, "暂无", Toast.LENGTH_SHORT).show();
        } else {
            if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
                return;
            }
            recordConditionSelect = new SelectPopupWindow(this);
            // The wheel takes grade names together with mRooms so it can list the rooms of the
            // highlighted grade.
            recordConditionSelect.addGradeClassInPhy(gradeDatas, selectedGrade, selectedClass, mRooms);
            recordConditionSelect.setType("选择班级");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    selectedGrade = (int) recordConditionSelect.getValues().get("年级");
                    int finalSelectedGrade = selectedGrade;
                    // Rooms are looked up by grade display name, the same key used when mRooms was
                    // built.
                    ArrayList<RoomBean> rooms = mRooms.get(gradeDatas[finalSelectedGrade]);
                    selectedClass = (int) recordConditionSelect.getValues().get("班级");

                    // The label is the grade name followed by the room name, as in the list
                    // callback's first display.
                    String className = gradeDatas[finalSelectedGrade] + rooms.get(selectedClass).getName();
                    tv_grade.setText(className);
                    tv_grade.setTextColor(Color.parseColor("#636363"));

                    isRef = true;
                    room_id = StringUtils.parseInt(rooms.get(selectedClass).room_id);
                    showProgress(getResources().getString(R.string.wait_moment));
                    isRef = true;
                    // Clearing project_type and nulling the project list lets the server choose a
                    // project for the new class, and the callback rebuilds the options from the
                    // chosen grade.
                    studentListRequest.project_type = "";
                    studentListRequest.room_id = String.valueOf(room_id);
                    // gradeIDs is index-aligned with gradeDatas, so the same selectedGrade gives
                    // the grade id sent to the server.
                    studentListRequest.grade = gradeIDs[selectedGrade];
                    projectListBeanList = null;
                    selectedZhibiao = 0;
                    presenter.getRoomSportStudentList(studentListRequest);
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
                    setBackgroundAlpha(1.0f);

                }
            });
        }

    }

    /**
     * 学年选择器
     */
    private void showSemePop() {
        // Years are loaded once, from the first successful response, so before that this selector
        // only shows a toast.
        if (semeDatas == null || semeDatas.length <= 0) {
            Toast.makeText(PhysicalTestEnterActivity.this, "暂无", Toast.LENGTH_SHORT).show();
        } else {
            if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
                return;
            }
            recordConditionSelect = new SelectPopupWindow(this);
            recordConditionSelect.addWheelView("学年", semeDatas, false, selectedSeme);
            recordConditionSelect.setType("选择任务");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    selectedSeme = (int) recordConditionSelect.getValues().get("学年");
                    tv_seme.setText(semeDatas[selectedSeme]);
                    tv_seme.setTextColor(Color.parseColor("#636363"));
                    isRef = true;
                    // A new year clears grade, room and project so the server picks them, keeping
                    // only record_id from the chosen year.
                    studentListRequest.project_type = "";
                    studentListRequest.room_id = "";
                    studentListRequest.grade = "";
                    studentListRequest.record_id = String.valueOf(yearBeanList.get(selectedSeme).getId());
                    // Nulling the caches and resetting indexes to 0 makes the next response
                    // rebuild class and project options for this year; stale indexes could point
                    // past the new arrays.
                    mRooms = null;
                    projectListBeanList = null;
                    selectedGrade = 0;
                    selectedClass = 0;
                    selectedZhibiao = 0;
                    presenter.getRoomSportStudentList(studentListRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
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
                    setBackgroundAlpha(1.0f);

                }
            });
        }
    }

    /**
     * Sets the whole window's alpha; each popup's dismiss listener calls this with 1.0 to restore
     * it.
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isConnected(PhysicalTestEnterActivity.this)) {
            showToast("网络异常");
            return;
        }
        isRef = true;

    }

    /**
     * Replaces the project options from a project-list response, then hands over to
     * getStudentList, which loads students for the first project.
     */
    @Override
    public void getRoomSportProjectCallBack(GetRoomSportProjectResponse response) {
        projectListBeanList.clear();
        zhibiaoList = null;
        tv_physical_test_type.setText("请选择");
        tv_physical_test_type.setTextColor(Color.parseColor("#CBCBCB"));
        // On success the label set above is overwritten by getStudentList; on failure it still
        // reads the placeholder and the rows are cleared.
        if (response.code == 0) {
            projectListBeanList = response.getData().getProject_list();
            if (projectListBeanList != null) {
                int length = projectListBeanList.size();
                zhibiaoList = new String[length];
                for (int i = 0; i < length; i++) {
                    ProjectListBean projectListBean = projectListBeanList.get(i);
                    zhibiaoList[i] = projectListBean.getProject_name();
                }
            }
            // Always starts from the first project of the new list.
            selectedZhibiao = 0;
            getStudentList();
        } else {
            hideProgress();
            physicalTestEnterBeanList.clear();
            mAdapter.clear();
            showToast(response.msg);
        }
    }

    @Override
    public void getRoomSportProjectError() {
        hideProgress();
    }

    /**
     * 体测学生列表
     *
     * @param response
     */
    @Override
    public void getRoomSportStudentListCallBack(GetRoomSportProjectStudentListResponse response) {
        // Hidden before any check, so each response, successful or not, ends the spinner.
        hideProgress();
        if (response.code == 0) {
            // A success without data leaves the rows and caches as they were.
            if (response.getData() == null) {
                return;
            }
            // Years load only once per screen instance; later responses never replace them.
            if (yearBeanList == null) {
                yearBeanList = new ArrayList<>();
                yearBeanList.clear();
                if (response.getData().getRecord_list() != null && response.getData().getRecord_list().size() > 0) {
                    //第一次进来加载全部数据
                    yearBeanList.addAll(response.getData().getRecord_list());

                    semeDatas = new String[yearBeanList.size()];
                    for (int i = 0; i < yearBeanList.size(); i++) {
                        semeDatas[i] = yearBeanList.get(i).getName();
                    }
                    tv_seme.setTextColor(Color.parseColor("#636363"));
                    // Names the first record; selectedSeme starts at 0, so the label and the wheel
                    // agree.
                    tv_seme.setText(semeDatas[0]);
                }
            }
            // Responses without teacher rooms skip class and project setup, keep the old caches
            // and still go on to rebuild the rows.
            if (response.getData().getTeacher_rooms() != null && response.getData().getTeacher_rooms().size() > 0) {
                if (mRooms == null) {
                    gradeDatas = new String[response.getData().getTeacher_rooms().size()];
                    gradeIDs = new String[response.getData().getTeacher_rooms().size()];
                    // LinkedTreeMap keeps insertion order; two grades with the same name would
                    // share one key, so the later grade's rooms win.
                    mRooms = new LinkedTreeMap<String, ArrayList<RoomBean>>();

                    for (int i = 0; i < response.getData().getTeacher_rooms().size(); i++) {
                        gradeDatas[i] = response.getData().getTeacher_rooms().get(i).getName();
                        gradeIDs[i] = response.getData().getTeacher_rooms().get(i).getGrade();
                        mRooms.put(response.getData().getTeacher_rooms().get(i).getName(), response.getData().getTeacher_rooms().get(i).getRoom());
                    }
                    //选择器选择年级班级
                    ArrayList<RoomBean> rooms = mRooms.get(gradeDatas[selectedGrade]);
                    // selectedGrade and selectedClass are 0 after a year change, so this labels
                    // the first room of the first grade.
                    String finalSelectedGradeClass = gradeDatas[selectedGrade] + rooms.get(selectedClass).getName();
                    tv_grade.setText(finalSelectedGradeClass);
                    tv_grade.setTextColor(Color.parseColor("#636363"));

                }
                // The project options come from the grade at selectedGrade, so after a class
                // change they follow the newly chosen grade.
                if (projectListBeanList == null) {
                    projectListBeanList = new ArrayList<>();
                    projectListBeanList.addAll(response.getData().getTeacher_rooms().get(selectedGrade).getProject_list());
                    if (projectListBeanList.size() > 0) {
                        zhibiaoList = new String[projectListBeanList.size()];
                        for (int i = 0; i < projectListBeanList.size(); i++) {
                            ProjectListBean projectListBean = projectListBeanList.get(i);
                            zhibiaoList[i] = projectListBean.getProject_name();
                        }
                        tv_physical_test_type.setText(zhibiaoList[selectedZhibiao]);
                        tv_physical_test_type.setTextColor(Color.parseColor("#636363"));
                        // Index 0 matches selectedZhibiao here, because every path that nulls the
                        // project list also resets that index to 0.
                        project_type = StringUtils.parseInt(projectListBeanList.get(0).getProject_type());
                        if (StringUtils.parseInt(projectListBeanList.get(0).getProject_sign_type()) == 3) {
                            isShowCheck = false;
                            tv_auto_count.setVisibility(View.VISIBLE);
                            tv_start_count.setVisibility(View.GONE);
                            tv_auto_count.setBackgroundResource(R.drawable.gj_bg_round_4_borde);
                            tv_auto_count.setTextColor(Color.parseColor("#7c7c7c"));
                        } else {
                            isShowCheck = false;
                            tv_auto_count.setBackgroundResource(R.drawable.gj_bg_round_4_borde);
                            tv_auto_count.setTextColor(Color.parseColor("#7c7c7c"));
                            tv_auto_count.setVisibility(View.GONE);
                            tv_start_count.setVisibility(View.GONE);
                        }
                        if (project_type == 1) {
                            sport_type = 2;
                        } else if (project_type == 10 || project_type == 11 || project_type == 7) {
                            sport_type = 4;
                        } else {
                            sport_type = 1;
                        }
                    }
                }

            }


            // The server's resolved filter becomes the next request, so a later project, upload or
            // reload stays on the same year, grade and room.
            studentListRequest.project_type = response.getData().getProject_type();
            studentListRequest.room_id = response.getData().getRoom_id();
            studentListRequest.grade = response.getData().getGrade();
            studentListRequest.record_id = response.getData().getRecord_id();

            // Rows are rebuilt from scratch, so values typed but not uploaded are lost on every
            // reload.
            physicalTestEnterBeanList.clear();
            if (projectListBeanList != null && projectListBeanList.size() > 0) {
                // Every row takes its unit and hint from the selected project; without any project
                // no rows are built, even if students came back.
                ProjectListBean projectListBean = projectListBeanList.get(selectedZhibiao);
                if (response.getData().getStudent_list() != null) {
                    for (GetRoomSportProjectStudentListResponse.DataBean.StudentListBean studentListBean : response.getData().getStudent_list()) {
                        PhysicalTestEnterBean physicalTestEnterBean = new PhysicalTestEnterBean();
                        physicalTestEnterBean.name = studentListBean.getName();
                        physicalTestEnterBean.no = studentListBean.getStudent_no();
                        physicalTestEnterBean.id = studentListBean.getId();
                        physicalTestEnterBean.unit = projectListBean.getProject_unit();
                        physicalTestEnterBean.hint = projectListBean.getProject_name();
                        physicalTestEnterBean.type = sport_type;
                        // Stored values are parsed by the same sport_type that upload uses, so a
                        // value loaded and sent back unchanged has the same meaning.
                        if (sport_type == 4) {
                            // Reverses the upload format. The cast drops any fraction, and the total
                            // splits into whole minutes and remaining seconds: 205 gives minutes = 3
                            // and seconds = 25. A zero or unparsable value leaves both fields unset, so
                            // the row shows blank and the upload skips it.
                            int totalSeconds = (int) StringUtils.parseDouble(studentListBean.getVal());
                            int seconds = totalSeconds % 60;
                            int minutes = totalSeconds / 60;
                            if (minutes > 0 || seconds > 0) {
                                physicalTestEnterBean.value1 = String.valueOf(minutes);
                                physicalTestEnterBean.value2 = String.valueOf(seconds);
                            }
                        } else if (sport_type == 2) {
                            // A stored value such as "12,5" fills value1 "12" and value2 "5"; "12"
                            // fills only value1.
                            if (studentListBean.getVal() != null) {
                                String[] values = studentListBean.getVal().split(",");
                                if (values != null && values.length > 0) {
                                    physicalTestEnterBean.value1 = values[0];
                                    if (values.length > 1) {
                                        physicalTestEnterBean.value2 = values[1];
                                    }
                                }
                            }
                        } else {
                            // Other formats show the stored string as is, including null.
                            physicalTestEnterBean.value1 = studentListBean.getVal();
                        }

                        physicalTestEnterBeanList.add(physicalTestEnterBean);
                    }
                }
            }

            // The adapter takes the new rows in place of the old ones; scrolling to the top runs
            // only when there is a row to show.
            mAdapter.clear();
            mAdapter.addAll(physicalTestEnterBeanList);
            if (physicalTestEnterBeanList.size() > 0) {
                recyclerView.getRecyclerView().scrollToPosition(0);
            }

        } else {
            // A failure code drops all rows and shows the server's message.
            physicalTestEnterBeanList.clear();
            mAdapter.clear();
            showToast(response.msg);
        }
    }

    @Override
    public void getRoomSportStudentListError() {
        hideProgress();
    }

    /**
     * 提交的成绩
     *
     * @param response
     */
    @Override
    public void uploadSportResultCallBack(JkdDaySignResponse response) {
        hideProgress();
        if (response.code == 0) {
            // Broadcasts the new total from the response and flags that sport entry is done, for
            // other screens that subscribe to UpdataJkdEvent.
            UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent();
            updataJkdEvent.jkd_num = response.getData().getJkd_num();
            updataJkdEvent.is_luru_sport_done = true;
            sendEvent(updataJkdEvent);
            // A positive add_jkd_num adds the amount gained to the success toast.
            if (response.getData().add_jkd_num > 0) {
                showToast("提交成功，获得+" + response.getData().add_jkd_num + "健康豆");
            } else {
                showToast("提交成功");
            }
            // The delay keeps the toast visible for about a second before the screen closes.
            if (from_sign) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void uploadSportResultError() {
        hideProgress();
    }

    /**
     * Receives auto-count results through the event bus and copies them onto matching rows;
     * students no longer on screen find no match and are dropped.
     */
    @Subscribe
    public void subSaveAutoEnterEvent(SaveAutoEnterEvent saveAutoEnterEvent) {
        for (PhysicalTestEnterBean savedBean : saveAutoEnterEvent.physicalTestEnterBeanList) {
            for (PhysicalTestEnterBean physicalTestEnterBean : physicalTestEnterBeanList) {
                // Ids are compared as parsed integers, so the same id in different text forms
                // still matches; every saved entry scans all rows.
                if (StringUtils.parseInt(savedBean.id) == StringUtils.parseInt(physicalTestEnterBean.id)) {
                    // Sport type 3 carries a single value, so only value1 is copied.
                    if (saveAutoEnterEvent.sport_type == 3) {
                        physicalTestEnterBean.value1 = savedBean.value1;
                    } else {
                        physicalTestEnterBean.value1 = savedBean.value1;
                        // An empty value2 leaves the row's old second value in place; a value like
                        // "7.83" keeps only "7".
                        if (!StringUtils.isEmpty(savedBean.value2)) {
                            if (savedBean.value2.contains(".")) {
                                // keep only the whole-number part
                                String[] values = savedBean.value2.split("\\.");
                                if (values != null && values.length > 0) {
                                    physicalTestEnterBean.value2 = values[0];
                                }
                            } else {
                                physicalTestEnterBean.value2 = savedBean.value2;
                            }
                        }
                    }
                    // Filled rows are unchecked, so pressing start again sends only students still
                    // checked.
                    physicalTestEnterBean.isChecked = false;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
