/*
 * Shows a two-column grid of students' health and physical records for one class, and lets the
 * user switch class with a grade/class picker. Each refresh clears the list and asks
 * GetStudentHealthRecordPresenterImpl for the records described by the shared request. The
 * presenter answers through getStudentHealthRecordCallback or getStudentHealthRecordError. On
 * success the callback rebuilds the grade/room map used by the picker and refills the adapter. It
 * also copies the room and year the server returned back into the request, so later refreshes and
 * the picker stay on that class. Tapping a student opens StudentFilesActivity.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.adapter.StudentHealthAndPhyAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthPhyBean;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.main.presenter.GetStudentHealthRecordPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetStudentHealthRecordView;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordResponse;
import com.lorlaro.healtht.modules.physicaltest.activity.StudentFilesActivity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.google.gson.internal.LinkedTreeMap;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 学生健康体质
 */
public class StudentHealthAndPhyActivity extends BaseActivity implements IGetStudentHealthRecordView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_class)
    TextView tv_class;
    /**
     * Gets this activity as its view and reports results through the two callback methods below.
     */
    private GetStudentHealthRecordPresenterImpl mPresenter;
    /**
     * One request reused by every load. The class picker changes room_id, and each successful
     * response overwrites room_id and year.
     */
    private GetStudentHealthRecordRequest request;
    /**
     * Set true before a load starts. The callbacks use it to stop the refresh spinner and, on
     * success, to clear the adapter before the new rows are added.
     */
    private boolean isRef = false;
    StudentHealthAndPhyAdapter adapter;
    /**
     * Holds the rows built from the latest response. onRefresh clears it before each request, and
     * the callback adds it to the adapter in one batch.
     */
    List<StudentHealthPhyBean> list = new ArrayList<>();//列表数据

    /**
     * Maps a grade key (from CommonUtils.getGradeIndexByString) to that grade's rooms.
     * arrangeRoomList fills it and the picker reads it.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    SelectPopupWindow recordConditionSelect;
    /**
     * Grade names in server order; selectedGrade is an index into it. It stays null until a
     * response with rooms arrives, and until then the picker does not open.
     */
    private String[] gradeDatas;
    private int selectedGrade = 0;//当前选择的年级
    private int selectedClass = 0;//当前选择的班级

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        // Registers onRefresh, so pull-to-refresh goes through the network check there.
        recyclerView.setRefreshListener(this);
        tv_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPop();
            }
        });
        // Uses the adapter created in initView, so initView must run before initEvent.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle =new Bundle();
                // student_id is a string in the bean and is parsed to int for the next screen.
                bundle.putInt("student_id",StringUtils.parseInt(adapter.getItem(position).getStudent_id()));
                bundle.putString("student_name", adapter.getItem(position).getStudent_name());
                toActivity(StudentFilesActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_health_phy);

    }

    @Override
    public void initPresenter() {
        mPresenter = new GetStudentHealthRecordPresenterImpl(this);
        request = new GetStudentHealthRecordRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new StudentHealthAndPhyAdapter(this);
        // Two students per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapterWithProgress(adapter);
        // Starts the first load. Because of this, onResume skips its reload on the first resume.
        recyclerView.startRefresh();
    }

    /**
     * Lets arrangeRoomList set the class label from the server's room only once. After that, the
     * picker's OK handler sets the label.
     */
    boolean isFirst = true;

    private void showClassPop() {
        // gradeDatas stays null until a response with rooms arrives, so before that only the 没有班级
        // toast is shown.
        if ((gradeDatas != null) && (gradeDatas.length > 0)) {
            // Ignores a second tap while the picker is already open.
            if ((recordConditionSelect != null) && (recordConditionSelect.isShowing())) {
                return;
            }
            // A new picker is built on each opening, seeded with the current grade and class
            // indexes so it opens on the selection in use.
            recordConditionSelect = new SelectPopupWindow(this);
            recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
            recordConditionSelect.setType("选择班级");
            recordConditionSelect.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    // The picker returns indexes: 年级 points into gradeDatas and 班级 into that
                    // grade's room list. Example: picking the second grade and its first room
                    // gives 1 and 0, so the label becomes gradeDatas[1] plus that room's name.
                    int selectGrade = recordConditionSelect.getValues().get("年级");
                    selectedGrade = selectGrade;
                    String grade = gradeDatas[selectedGrade];
                    // Turns the grade name back into the key that arrangeRoomList used for mRooms.
                    String key = CommonUtils.getGradeIndexByString(grade);
                    ArrayList<RoomBean> list = mRooms.get(key);
                    selectedClass = recordConditionSelect.getValues().get("班级");
                    tv_class.setText(gradeDatas[selectedGrade] + list.get(selectedClass).getName());
                    isRef=true;
                    // Changes the room the next load asks for; the refresh then replaces the grid
                    // with that class's students.
                    request.room_id = StringUtils.parseInt(list.get(selectedClass).id);
                    recyclerView.startRefresh();
                }
            });
            recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                }
            });
            // Restores full window opacity however the picker closes.
            recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        } else {
            Toast.makeText(this, "没有班级", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // 1.0f is fully opaque; lower values dim the whole window behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onRefresh() {
        // When offline this stops the spinner and returns before clearing the list or calling the
        // presenter, so the old rows stay.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        isRef = true;
        list.clear();
        mPresenter.getStudentHealthArchives(request);
    }

    /**
     * False until the first onResume has run, since initView already starts the first load.
     */
    private boolean hasResumed = false;

    //判断是否查看学生档案页面
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume while AppContext's isSee is 0, except the first one after
        // initView already started a load.
        if(AppContext.getInstance().isSee==0 && hasResumed){
            recyclerView.startRefresh();
        }
        // Set after the check, so the very first resume sees false and is skipped.
        hasResumed = true;
    }

    @Override
    public void getStudentHealthRecordCallback(GetStudentHealthRecordResponse response) {
        // Stops the spinner before the response code is checked, so it stops on success and on
        // server error codes alike.
        if (isRef)
            recyclerView.setRefreshing(false);
        if (response.code == 0 && response.data != null) {
            // Rebuilds the picker data before adding rows, so selectedGrade and selectedClass
            // match the room in this response.
            arrangeRoomList(response);
            if ((response.data.list != null) && (response.data.list.size() > 0)) {
                for (GetStudentHealthRecordResponse.DataBean.ListBean bean : response.data.list) {
                    StudentHealthPhyBean archivesBean = new StudentHealthPhyBean();
                    archivesBean.student_id = bean.student_id;
                    archivesBean.student_name = bean.student_name;
                    archivesBean.student_sex = bean.student_sex;
                    archivesBean.head_img = bean.head_img;
                    archivesBean.archives_num = bean.archives_num;
                    archivesBean.sports_num = bean.sports_num;
                    archivesBean.xinli_num = bean.xinli_num;
                    archivesBean.Jianyi_red_num = bean.jianyi_red_num;
                    list.add(archivesBean);
                }
            }
            // Clears the adapter only after the new rows are built. Because list was cleared in
            // onRefresh, the grid ends up holding just this response's students.
            if (isRef) {
                recyclerView.getmRecycler().scrollToPosition(0);
                adapter.clear();
            }
            if ((list != null) && (list.size() > 0)) {
                adapter.addAll(list);
            }
            // Copies the room and year the server chose back into the request, so the next refresh
            // asks for the same class and year.
            request.room_id = response.data.room_id;
            request.year = response.data.year;
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
        // The empty view appears whenever no rows remain, whether after a successful but empty
        // list or after an error response.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }

    }

    @Override
    public void getStudentHealthRecordError() {
        if (isRef)
            recyclerView.setRefreshing(false);
        // On failure, rows from earlier loads stay visible; the empty view is shown only when
        // there are none.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    private void arrangeRoomList(GetStudentHealthRecordResponse response) {
        // If the response has no rooms, the previous map, grade names and selection are left as
        // they were.
        if ((response.data.rooms != null) && (response.data.rooms.size() > 0)) {
            if (mRooms == null) {
                // LinkedTreeMap keeps insertion order, so the picker lists grades in the order the
                // server sent them.
                mRooms = new LinkedTreeMap<String, ArrayList<RoomBean>>();
            } else {
                mRooms.clear();
            }
            // One slot per grade in the response, filled in step with the map.
            gradeDatas = new String[response.data.rooms.size()];
            int index = 0;
            for (GetStudentHealthRecordResponse.DataBean.RoomsBean bean : response.data.rooms) {
                String grade = CommonUtils.getGradeIndexByString(bean.grade);
                mRooms.put(grade, bean.list);
                int position = 0;
                for (RoomBean roomBean : bean.list) {
                    // Finds the requested room across all grades and remembers its position.
                    // Example: grades [A:{r1,r2}, B:{r3}] with room_id equal to r3's id give
                    // selectedGrade 1 and selectedClass 0.
                    if (StringUtils.parseInt(roomBean.id) == response.data.room_id) {
                        selectedGrade = index;
                        selectedClass = position;
                        if (isFirst) {
                            isFirst = false;
                            // Uses the matched room's grade_name as the initial label.
                            tv_class.setText(roomBean.grade_name);
                        }
                    }
                    position++;
                }
                gradeDatas[index] = bean.grade;
                index++;
            }
        }

    }
}
