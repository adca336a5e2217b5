/*
 * Shows a list of student growth records and lets the user narrow it by school year, grade and
 * class, term and subject. The filter values live in one GetGrowUpRecordRequest, which every
 * picker and pull-to-refresh resend through GetGrowUpRecordPresenterImpl; replies come back in
 * getGrowUpRecordCallback or getGrowUpRecordError. A reply's teacher_rooms map (year key to grade
 * key to rooms) becomes the year and grade arrays the pickers show, and it also fills the
 * request's year, grade and room. initPresenter must run before initData, and initData before
 * initView and initEvent, because each uses objects the one before it creates.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.GrowUpRecordAdapter;
import com.lorlaro.healtht.modules.main.bean.GrowUpRecordBean;
import com.lorlaro.healtht.modules.main.presenter.GetGrowUpRecordPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetGrowUpRecordView;
import com.lorlaro.healtht.modules.main.vo.GetGrowUpRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetGrowUpRecordResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 成长档案列表
 */
public class GrowUpRecordActivity extends BaseActivity implements IGetGrowUpRecordView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These fields are package-private so that GrowUpRecordActivity$$ViewBinder, in the same
     * package, can assign them directly; they stay null until binding has run.
     */
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_growup_record_list_grade)
    RelativeLayout rl_growup_record_list_grade;
    @Bind(R.id.tv_growup_record_list_grade)
    TextView tv_growup_record_list_grade;
    @Bind(R.id.ll_growup_record_term)
    LinearLayout ll_growup_record_term;
    @Bind(R.id.rl_growup_record_list_seme)
    RelativeLayout rl_growup_record_list_seme;
    @Bind(R.id.tv_growup_record_list_seme)
    TextView tv_growup_record_list_seme;
    @Bind(R.id.rl_growup_record_list_term)
    RelativeLayout rl_growup_record_list_term;
    @Bind(R.id.tv_growup_record_list_term)
    TextView tv_growup_record_list_term;

    /**
     * This is the subject row; tapping it opens the subject picker only when stypeDatas has
     * entries.
     */
    @Bind(R.id.rl_growup_record_choose_stype)
    RelativeLayout rl_growup_record_choose_stype;
    @Bind(R.id.tv_growup_record_choose_stype)
    TextView tv_growup_record_choose_stype;
    @Bind(R.id.tv_score_type)
    TextView tv_score_type;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    GrowUpRecordAdapter mAdapter;

    private GetGrowUpRecordPresenterImpl mPresenter;
    /**
     * Holds every current filter: pickers and replies overwrite single fields, and each fetch
     * sends the whole object.
     */
    private GetGrowUpRecordRequest mRecordRequest;
    /**
     * One popup slot shared by all four pickers; each OK handler reads the chosen index from
     * whatever popup this field holds when it is clicked.
     */
    SelectPopupWindow recordConditionSelect;// 条件选择的PopupWindow

    /**
     * The outer key is a year string that is parsed as an integer, for example "2019", and the
     * inner key is a grade key; this is filled only from a reply with non-empty teacher_rooms.
     */
    private Map<String, Map<String, ArrayList<RoomBean>>> mRoomList; // 全部班级
    private Map<String, ArrayList<RoomBean>> mRooms;// 指定学年的全部年级
    /**
     * Holds every grade key of mRooms in map order.
     */
    private List<String> gradeInList = new ArrayList<String>();    // 年级index
    /**
     * Holds the year keys in the same order as semeDatas, so selectedSeme indexes both.
     */
    private List<String> semeInList = new ArrayList<String>();    // 学年index
    private String[] gradeDatas;
    private String[] semeDatas;
    private String[] termDatas;
    private String[] stypeDatas;
    /**
     * These selection indexes point into the display arrays; they persist across replies and are
     * reused when the arrays are rebuilt.
     */
    private int selectedGrade = 0;
    private int selectedClass = 0;
    private int selectedSeme = 0;
    private int selectedTerm = 0;
    /**
     * Every request sets this to true and nothing shown sets it back, so each reply clears the
     * list before adding the new rows.
     */
    private boolean isRef = false;

    private int selectedStype = 0;
    /**
     * A 1-based subject code that is sent as the request stype; picker index 0 becomes 1.
     */
    private int stype = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grow_up_record);
    }

    @Override
    protected void initData() {
        super.initData();
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // Admins, and non-admins whose type is neither 1 nor 2, get the subject list from
        // resources and may switch subjects; types 1 and 2 are fixed to stype 1 or 2 with a preset
        // label and leave stypeDatas null.
        if (loginInfo.getIs_admin() == 1) {
            stypeDatas = getResources().getStringArray(R.array.record_stypes);
        } else {
            if (loginInfo.getType() == 1) {
                stype = 1;
                // This writes to a bound view, so binding must already have happened when initData
                // runs.
                tv_growup_record_choose_stype.setText("音乐");
            } else if (loginInfo.getType() == 2) {
                stype = 2;
                tv_growup_record_choose_stype.setText("美术");
            } else {
                stypeDatas = getResources().getStringArray(R.array.record_stypes);
            }
        }
        termDatas = getResources().getStringArray(R.array.record_term);
        mAdapter = new GrowUpRecordAdapter(this);
        isRef = true;
        // The first fetch sets only the subject; the other request fields stay as
        // GetGrowUpRecordRequest sets them until a reply with teacher_rooms fills year, grade and
        // room.
        mRecordRequest.stype = stype;
        mPresenter.getGrowUpRecordData(mRecordRequest);
    }

    @Override
    protected void initView() {
        super.initView();
        // termDatas comes from initData, so running initView first would throw a
        // NullPointerException here.
        tv_growup_record_list_term.setText(termDatas[selectedTerm]);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetGrowUpRecordPresenterImpl(this);
        mRecordRequest = new GetGrowUpRecordRequest();
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh calls onRefresh, which resends the current request.
        recyclerView.setRefreshListener(this);
        rl_growup_record_list_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPop();
            }
        });
        rl_growup_record_list_seme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSemePop();
            }
        });
        // Only the term row uses NoDoubleClickListener; the class and year rows rely on the
        // isShowing check inside their picker to avoid opening a second popup.
        rl_growup_record_list_term.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showTermPop();
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No year is known until a reply brings the rooms.
                if (semeDatas == null) {
                    Toast.makeText(GrowUpRecordActivity.this, "没有学年", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The extras come from the request and the year picker rather than from the row,
                // so the detail screen gets the filters as they stand when the row is tapped.
                GrowUpRecordBean.GrowUpRecord bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("student_id", bean.id);
                bundle.putInt("school_id", bean.school_id);
                // Keeps the text before "学年", so "2019-2020学年" gives "2019-2020", the same form
                // that is sent as the request year.
                bundle.putString("seme", semeDatas[selectedSeme].split("学年")[0]);
                bundle.putInt("stype", stype);
                // term is the request semester, which is 0 when the last reply reported no
                // semester.
                bundle.putInt("term", mRecordRequest.semester);
                bundle.putInt("grade", mRecordRequest.grade);
                toActivity(StudentGrowUpDetailActivity.class, bundle);
            }
        });

        rl_growup_record_choose_stype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStypePop();
            }
        });
    }

    /**
     * 年级班级选择
     */
    private void showClassPop() {
        // gradeDatas stays null until a reply carrying teacher_rooms has been arranged, so before
        // then only the toast appears.
        if (gradeDatas != null && gradeDatas.length > 0) {
            // A new popup is built only when none is showing; a tap while one is open does
            // nothing.
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(this);
                recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
                recordConditionSelect.setType("选择班级");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        // getValues returns Objects keyed by wheel name, and this cast needs an
                        // Integer index stored under that key.
                        int gradeIndex = (int) recordConditionSelect.getValues().get("年级");
                        selectedGrade = gradeIndex;
                        // The grade's display name is mapped back to its mRooms key with
                        // CommonUtils.getGradeIndexByString; the same key is later parsed with
                        // Integer.parseInt as the request grade.
                        String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                        ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);
                        int classIndex = (int) recordConditionSelect.getValues().get("班级");
                        selectedClass = classIndex;
                        // The class index is applied to the room list of the newly chosen grade,
                        // so it must be in range for that list.
                        String gradeAndClass = gradeDatas[selectedGrade] + roomList.get(selectedClass).getName();
                        tv_growup_record_list_grade.setText(gradeAndClass);
                        isRef = true;
                        mRecordRequest.grade = Integer.parseInt(currentGradeString);
                        mRecordRequest.room_id = roomList.get(selectedClass).getRoom_id();
                        mPresenter.getGrowUpRecordData(mRecordRequest);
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
                        setBackgroundAlpha(1f);
                    }
                });
            }
        } else {
            Toast.makeText(this, "没有班级", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 学年选择
     */
    private void showSemePop() {
        if (semeDatas != null && semeDatas.length > 0) {
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(this);
                recordConditionSelect.addWheelView("学年", semeDatas, false, selectedSeme);
                recordConditionSelect.setType("选择学年");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        int semeIndex = (int) recordConditionSelect.getValues().get("学年");
                        selectedSeme = semeIndex;
                        String gradeAndClass = semeDatas[selectedSeme];
                        tv_growup_record_list_seme.setText(gradeAndClass);
                        // arrangeRoom must run before the fetch: it rebuilds the grades for the
                        // new year, resets grade and class to the first ones, and writes their
                        // grade and room_id into the request.
                        arrangeRoom(semeIndex);
                        isRef = true;
                        mRecordRequest.year = gradeAndClass.split("学年")[0];
                        mPresenter.getGrowUpRecordData(mRecordRequest);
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
                        setBackgroundAlpha(1f);
                    }
                });
            }
        } else {
            Toast.makeText(this, "没有学年", Toast.LENGTH_SHORT).show();
        }
    }

    private void showTermPop() {
        if (termDatas != null && termDatas.length > 0) {
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(this);
                recordConditionSelect.addWheelView("学期", termDatas, false, selectedTerm);
                recordConditionSelect.setType("选择学期");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        int indexTerm = (int) recordConditionSelect.getValues().get("学期");
                        selectedTerm = indexTerm;
                        String termString = termDatas[indexTerm];
                        tv_growup_record_list_term.setText(termString);
                        isRef = true;
                        // The semester is 1-based, so the second wheel entry sends 2; a later
                        // reply with semester 0 resets it to 0.
                        mRecordRequest.semester = selectedTerm + 1;
                        mPresenter.getGrowUpRecordData(mRecordRequest);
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
                        setBackgroundAlpha(1f);
                    }
                });
            }
        } else {
            Toast.makeText(this, "没有学期", Toast.LENGTH_SHORT).show();
        }
    }

    private void showStypePop() {
        // Null or empty stypeDatas, as for non-admin users of type 1 or 2, means no picker opens.
        if (stypeDatas == null || stypeDatas.length < 1)
            return;
        // Unlike the other pickers, this one does not check isShowing, so it always replaces the
        // shared recordConditionSelect.
        recordConditionSelect = new SelectPopupWindow(this);
        recordConditionSelect.addWheelView("学科", stypeDatas, false, selectedStype);
        recordConditionSelect.setType("选择学科");
        recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();
                int semeIndex = (int) recordConditionSelect.getValues().get("学科");
                selectedStype = semeIndex;
                tv_growup_record_choose_stype.setText(stypeDatas[selectedStype]);
                // Converts the index to a 1-based code: the first subject sends stype 1 and the
                // second sends 2.
                stype = semeIndex + 1;
                isRef = true;
                mRecordRequest.stype = stype;
                mPresenter.getGrowUpRecordData(mRecordRequest);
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
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha ranges from 0.0 to 1.0; each picker's dismiss listener passes 1 to restore
        // full opacity.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped here, because no callback will arrive to stop it.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        isRef = true;
        // The request is resent unchanged, so the list refreshes with the filters currently shown.
        mPresenter.getGrowUpRecordData(mRecordRequest);
    }

    @Override
    public void getGrowUpRecordCallback(GetGrowUpRecordResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        // A nonzero code keeps the current rows and shows the server message, but it still hides
        // the term row.
        if (response.code == 0) {
            // A reply without a semester hides the term row and resets both the index and the
            // request semester to 0; otherwise the request keeps the 1-based term, so index 1
            // sends 2. Either change affects only the next request.
            if (response.data.semester != 0) {
                ll_growup_record_term.setVisibility(View.VISIBLE);
                mRecordRequest.semester = selectedTerm + 1;
            } else {
                selectedTerm = 0;
                mRecordRequest.semester = 0;
                ll_growup_record_term.setVisibility(View.GONE);
            }
            // Room data replaces the year and grade arrays and rewrites year, grade and room_id in
            // the request; the rows in this same reply were fetched with the earlier values.
            if (response.data.teacher_rooms != null && response.data.teacher_rooms.size() > 0) {

                mRecordRequest.flag = 0;
                mRoomList = response.data.teacher_rooms;
                arrangeRoomList();
            }
            List<GrowUpRecordBean.GrowUpRecord> list = response.data.student_list;
            // The new rows replace the old ones; an empty or null student_list leaves the list
            // empty.
            if (isRef) {
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            }
        } else {
            ll_growup_record_term.setVisibility(View.GONE);
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
        // Both the success path and the error-code path reach this point: with no rows at all, the
        // empty view is shown.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getGrowUpRecordError() {
        // On failure the existing rows stay; only an empty list switches to the empty view.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * 整理学年、年级数据
     */
    private void arrangeRoomList() {
        // With no rooms, every year and grade array stays as it was.
        if (mRoomList == null || mRoomList.size() <= 0) {
            return;
        }
        semeDatas = new String[mRoomList.size()];
        semeInList.clear();
        int j = 0;
        for (Map.Entry<String, Map<String, ArrayList<RoomBean>>> entry : mRoomList.entrySet()) {
            semeInList.add(entry.getKey());
            // Each key must parse as an integer: "2019" becomes "2019-2020" and then
            // "2019-2020学年", and the map's iteration order decides the wheel order.
            String yString = entry.getKey() + "-" + String.valueOf((Integer.parseInt(entry.getKey()) + 1));
            semeDatas[j] = yString + "学年";
            j++;
        }
        // Grades are taken from the currently selected year.
        mRooms = mRoomList.get(semeInList.get(selectedSeme));

        List<String> gradeList = new ArrayList<String>();
        gradeInList.clear();
        // Grades whose room list is null or empty are left out of gradeDatas but kept in
        // gradeInList, so the indexes of the two lists need not match.
        for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
            gradeInList.add(entry.getKey());
            ArrayList<RoomBean> entity = mRooms.get(entry.getKey());
            if (entity != null && entity.size() > 0) {
                String gradeStr = CommonUtils.getGradeByIndex(StringUtils.toInt(entry.getKey()));
                gradeList.add(gradeStr);
            }
        }
        // If no grade has rooms, gradeDatas keeps its previous array.
        if (gradeList != null && gradeList.size() > 0) {
            gradeDatas = new String[gradeList.size()];
            for (int i = 0; i < gradeList.size(); i++) {
                gradeDatas[i] = gradeList.get(i);
            }
        }
        // selectedSeme, selectedGrade and selectedClass are reused as they stand, so an earlier
        // choice carries over to a new reply at the same positions.
        tv_growup_record_list_seme.setText(semeDatas[selectedSeme]);
        String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
        ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);
        tv_growup_record_list_grade.setText(gradeDatas[selectedGrade] + roomList.get(selectedClass).name);
        mRecordRequest.grade = Integer.parseInt(currentGradeString);
        mRecordRequest.room_id = roomList.get(selectedClass).getRoom_id();
        // This uses the same year form as the item click and the year picker.
        mRecordRequest.year = semeDatas[selectedSeme].split("学年")[0];
    }

    /**
     * Rebuilds the grades for the year at index in semeInList, as arrangeRoomList does, but leaves
     * semeDatas and the request year to the caller and starts from the first grade and class.
     */
    private void arrangeRoom(int index) {
        if (mRoomList == null || mRoomList.size() <= 0) {
            return;
        }
        mRooms = mRoomList.get(semeInList.get(index));
        List<String> gradeList = new ArrayList<String>();
        gradeInList.clear();
        for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
            gradeInList.add(entry.getKey());
            ArrayList<RoomBean> entity = mRooms.get(entry.getKey());
            if (entity != null && entity.size() > 0) {
                String gradeStr = CommonUtils.getGradeByIndex(StringUtils.toInt(entry.getKey()));
                gradeList.add(gradeStr);
            }
        }
        if (gradeList != null && gradeList.size() > 0) {
            gradeDatas = new String[gradeList.size()];
            for (int i = 0; i < gradeList.size(); i++) {
                gradeDatas[i] = gradeList.get(i);
            }
        }
        // Resetting to 0 keeps the indexes in range for the new year's lists; the first grade with
        // rooms and its first room become the selection.
        selectedGrade = 0;
        selectedClass = 0;
        String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
        ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);
        tv_growup_record_list_grade.setText(gradeDatas[selectedGrade] + roomList.get(selectedClass).name);
        mRecordRequest.grade = Integer.parseInt(currentGradeString);
        mRecordRequest.room_id = roomList.get(selectedClass).getRoom_id();
    }
}
