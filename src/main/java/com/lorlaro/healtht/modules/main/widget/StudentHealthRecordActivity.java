package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.health.activity.HealthDetailActivity;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.main.adapter.StudentHealthRecordAdapter;
import com.lorlaro.healtht.modules.main.presenter.GetStudentHealthRecordPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetStudentHealthRecordView;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.google.gson.internal.LinkedTreeMap;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 学生健康档案列表
 */
public class StudentHealthRecordActivity extends BaseActivity
        implements IGetStudentHealthRecordView
        , SwipeRefreshLayout.OnRefreshListener {
    /**
     * Keyed by CommonUtils.getGradeIndexByString of each grade name, not by the name itself. Any
     * lookup must apply the same conversion first. LinkedTreeMap keeps the grades in insertion
     * order.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    /**
     * Grade names in response order. selectedGrade indexes this array, and the same entry, once
     * converted, is the key into mRooms.
     */
    private String[] gradeDatas;
    /**
     * Parallel to yearList: semeDatas[k] is the label shown and yearList.get(k).year is the value
     * sent, since both come from the same select_year list.
     */
    private String[] semeDatas;
    /**
     * These are wheel positions, not ids. selectedGrade and selectedClass index gradeDatas and
     * that grade's class list. selectedSeme indexes semeDatas and yearList.
     */
    private int selectedGrade = 0;
    private int selectedClass = 0;
    private int selectedSeme = 0;
    /**
     * Set to true before every request, so each callback stops the spinner and clears the list
     * before adding rows. Nothing here sets it back to false.
     */
    private boolean isRef = false;
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_growup_record_list_grade)
    RelativeLayout rl_growup_record_list_grade;
    @Bind(R.id.tv_growup_record_list_grade)
    TextView tv_growup_record_list_grade;

    @Bind(R.id.rl_growup_record_list_seme)
    RelativeLayout rl_growup_record_list_seme;
    @Bind(R.id.tv_growup_record_list_seme)
    TextView tv_growup_record_list_seme;

    @Bind(R.id.tv_score_type)
    TextView tv_score_type;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private GetStudentHealthRecordPresenterImpl mPresenter;
    private GetStudentHealthRecordRequest request;
    private List<GetStudentHealthRecordResponse.DataBean.SelectYearBean> yearList;
    StudentHealthRecordAdapter mAdapter;
    SelectPopupWindow recordConditionSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_health_record);

    }

    /**
     * Uses mPresenter and request, which only initPresenter creates. It also creates mAdapter,
     * which initView and initEvent need. So initPresenter must run first, and initData must run
     * before initView and initEvent.
     */
    @Override
    protected void initData() {
        super.initData();
        AppContext.getInstance().getLoginInfoFromDb();
        mAdapter = new StudentHealthRecordAdapter(this);
        isRef = true;
        // The first request goes out as built in initPresenter. The server's reply then supplies
        // room_id and year, which the callback copies back into request.
        mPresenter.getStudentHealthArchives(request);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetStudentHealthRecordPresenterImpl(this);
        request = new GetStudentHealthRecordRequest();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        rl_growup_record_list_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClassPop();
            }
        });
        rl_growup_record_list_seme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSemePop();
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {//查看健康档案
                // Only a positive archives_num opens the detail screen. Zero or less just shows a
                // toast.
                if (mAdapter.getItem(adapterPosition).archives_num <= 0) {//档案数量
                    showToast("暂无档案");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", 0);
                    bundle.putBoolean("isShowFliter", true);
                    // student_id arrives as a string and is converted before being passed on.
                    bundle.putInt("student_id", StringUtils.parseInt(mAdapter.getItem(adapterPosition).getStudent_id()));
                    CommonUtils.getCountByUmeng(StudentHealthRecordActivity.this, UMengType.IntoStudentHealthDetail);
                    toActivity(HealthDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Does nothing but toast until arrangeRoomList has loaded grade names. A second tap while the
     * popup is showing builds no new one.
     */
    private void showClassPop() {
        if (gradeDatas != null && gradeDatas.length > 0) {
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(this);
                recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
                recordConditionSelect.setType("选择班级");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        // Positions come back under the wheel labels "年级" and "班级". The class
                        // position indexes the list of the chosen grade in mRooms.
                        int grade = (int) recordConditionSelect.getValues().get("年级");
                        selectedGrade = grade;
                        // Must convert the same way arrangeRoomList did when filling mRooms, or
                        // the lookup key will not match.
                        String gradeKey = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                        ArrayList<RoomBean> classes = mRooms.get(gradeKey);

                        int cls = (int) recordConditionSelect.getValues().get("班级");
                        selectedClass = cls;
                        //已选择的班级
                        String gradeName = gradeDatas[selectedGrade] + classes.get(selectedClass).getName();
                        tv_growup_record_list_grade.setText(gradeName);
                        isRef = true;
                        // Only room_id changes here. year keeps the value from the last response
                        // or year pick.
                        request.room_id = StringUtils.parseInt(classes.get(selectedClass).id);
                        mPresenter.getStudentHealthArchives(request);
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
                        // Restores a fully opaque window whether the popup closed through OK or
                        // cancel.
                        setBackgroundAlpha(1f);
                    }
                });
            }
        } else {
            Toast.makeText(StudentHealthRecordActivity.this, "没有班级", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSemePop() {
        if (semeDatas != null && semeDatas.length > 0) {
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(StudentHealthRecordActivity.this);
                recordConditionSelect.addWheelView("学年", semeDatas, false, selectedSeme);
                recordConditionSelect.setType("选择学年");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        // One position drives both the label from semeDatas and the year value
                        // from yearList.
                        int grade = (int) recordConditionSelect.getValues().get("学年");
                        selectedSeme = grade;
                        //已选择的学年
                        String gradeName = semeDatas[selectedSeme];
                        tv_growup_record_list_seme.setText(gradeName);
                        isRef = true;
                        // Only year changes here. room_id keeps the value from the last response
                        // or class pick.
                        request.year = yearList.get(selectedSeme).year;
                        mPresenter.getStudentHealthArchives(request);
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
            Toast.makeText(StudentHealthRecordActivity.this, "没有学年", Toast.LENGTH_SHORT).show();
        }
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1f is fully opaque and 0f is fully transparent, applied to the whole window.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onRefresh() {
        // Without a connection no request is sent; a toast is shown and the spinner stops.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            isRef = true;//下拉刷新
            mPresenter.getStudentHealthArchives(request);
        }
    }

    /**
     * Cleared at the first room match, so later responses no longer rewrite the class label. After
     * that, only the picker changes it.
     */
    boolean isFirst = true;
    /**
     * Rebuilds the year and grade/class pickers from each successful response. A null or empty
     * select_year or rooms leaves the earlier picker data as it was.
     */
    private void arrangeRoomList(GetStudentHealthRecordResponse baseResponse) {
        if (baseResponse.data.select_year != null && baseResponse.data.select_year.size() > 0) {
            yearList = baseResponse.data.select_year;
            int size = baseResponse.data.select_year.size();
            semeDatas = new String[size];
            for (int i = 0; i < size; i++) {
                semeDatas[i] = baseResponse.data.select_year.get(i).name;
                //默认选中当前学年
                if(baseResponse.data.select_year.get(i).year == baseResponse.data.year) {
                    selectedSeme = i;
                    tv_growup_record_list_seme.setText(semeDatas[selectedSeme]);
                }
            }
        }

        if (baseResponse.data.rooms != null && baseResponse.data.rooms.size() > 0) {
            if (mRooms == null) {
                mRooms = new LinkedTreeMap<>();
            } else {
                // Cleared so grades missing from the new response do not stay selectable.
                mRooms.clear();
            }
            gradeDatas = new String[baseResponse.data.rooms.size()];
            int i = 0;
            for (GetStudentHealthRecordResponse.DataBean.RoomsBean roomBean : baseResponse.data.rooms) {//遍历年级
                mRooms.put(CommonUtils.getGradeIndexByString(roomBean.grade), roomBean.list);//缓存每个年级的班级列表
                int j = 0;
                for (RoomBean b : roomBean.list) {
                    // The room equal to data.room_id resets the selected positions on every
                    // response, even though the label is written only once.
                    if(StringUtils.parseInt(b.id) == baseResponse.data.room_id){
                        selectedGrade = i;
                        selectedClass = j;
                        if(isFirst) {
                            isFirst = false;
                            tv_growup_record_list_grade.setText(b.grade_name);
                        }
                    }
                    j++;
                }
                gradeDatas[i] = roomBean.grade;  //缓存年级的名字
                i++;
            }
        }
    }


    @Override
    public void getStudentHealthRecordCallback(GetStudentHealthRecordResponse baseResponse) {
        if (isRef)
            recyclerView.setRefreshing(false);
        if (baseResponse.code == 0 && baseResponse.data != null) {
            //更新顶部班级等数据
            arrangeRoomList(baseResponse);
            //更新列表
            List<GetStudentHealthRecordResponse.DataBean.ListBean> beans = baseResponse.data.list;
            if (isRef) {
                // Replaces rather than appends, because every request made here sets isRef.
                mAdapter.clear();
            }
            if (beans != null && beans.size() > 0) {
                recyclerView.getmRecycler().scrollToPosition(0);
                mAdapter.addAll(beans);
            }

            // Stores the server's effective room and year so refreshes and picker changes reuse
            // them. A picker later overwrites only one of the two.
            request.room_id = baseResponse.data.room_id;
            request.year = baseResponse.data.year;

        } else {
            // Reached on a non-zero code or missing data. The rows already shown stay.
            Toast.makeText(this, baseResponse.msg, Toast.LENGTH_SHORT).show();
        }
        // Shown after both success and failure whenever no rows remain.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }


    @Override
    public void getStudentHealthRecordError() {
        if (isRef)
            recyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }

    }
}
