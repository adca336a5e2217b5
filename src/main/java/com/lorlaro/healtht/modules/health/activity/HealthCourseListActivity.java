/*
 * Shows health-education courses grouped by class, with a school-year picker and a class picker
 * that narrow the list. initPresenter creates the presenter and one reusable list request,
 * initData builds grade labels from the stored login rooms and fires the first load, and the
 * presenter answers through the GetHealthCourseListView callbacks. Those callbacks fill
 * courseClassBeans, the list passed to the adapter, and then notify the adapter. A group's courses
 * load on its first header tap, and later taps toggle it open or closed. A child tap fetches that
 * course's details and, on success, opens HealthCourseContentActivity.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lorlaro.healtht.common.groupedadapter.holder.BaseViewHolder;
import com.lorlaro.healtht.common.groupedadapter.widget.StickyHeaderLayout;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.StartHealthCourseEvent;
import com.lorlaro.healtht.modules.health.adapter.ExpandableAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCourseBookBean;
import com.lorlaro.healtht.modules.health.bean.HealthCourseClassBean;
import com.lorlaro.healtht.modules.health.iview.GetHealthCourseListView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthCourseListPresenter;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseInfoRequest;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseList2Request;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseListRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthCourseInfoResponse;
import com.lorlaro.healtht.modules.health.response.GetHealthCourseList2Response;
import com.lorlaro.healtht.modules.health.response.GetHealthCourseListResponse;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 健康教育列表页
 */

public class HealthCourseListActivity extends BaseActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate, GetHealthCourseListView {

    /**
     * Created in initPresenter. Every network call goes through it, and its results come back
     * through this class's callback methods.
     */
    GetHealthCourseListPresenter courseListPresenter;
    /**
     * Maps each grade key string to that grade's rooms. initData turns the keys into grade labels,
     * and showClassPop maps a chosen label back to a key to find the rooms.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.ll_choose_year)
    LinearLayout ll_choose_year;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.ll_choose_class)
    LinearLayout ll_choose_class;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.stick_layout)
    StickyHeaderLayout stick_layout;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    /**
     * A single popup reference shared by the year and class pickers. Each picker checks isShowing
     * on it, so neither picker opens while the other is visible.
     */
    SelectPopupWindow recordConditionSelect;
    /**
     * Year names from the latest successful list response. They are built in the same loop as
     * yearList, so an index into this array is also an index into yearList.
     */
    private String[] semeDatas;
    private List<GetHealthCourseListResponse.DataBean.SelectYearBean> yearList;
    /**
     * Index of the current year in semeDatas. It starts on the entry matching the server's current
     * year and changes when the year wheel is confirmed.
     */
    private int selectedSeme = 0;

    /**
     * Grade labels in the iteration order of mRooms. This stays null when the login info has no
     * rooms, and then the class picker only shows a toast.
     */
    private String[] gradeDatas;
    private int selectedGrade = 0;
    private int selectedClass = 0;
    private ArrayList<HealthCourseClassBean> courseClassBeans;
    /**
     * Values captured on a child tap and passed in the bundle when getHealthCourseInfoCallBack
     * succeeds.
     */
    private int curClassID;
    private int curTaskID;
    /**
     * Reused for every list load. The pickers write year and room_id into it, so a pull-to-refresh
     * keeps the current filters.
     */
    GetHealthCourseListRequest courseListRequest;
    ExpandableAdapter adapter;
    private int curCourseID;
    /**
     * The group whose courses were last requested. getHealthCourseList2CallBack attaches its
     * result to this position.
     */
    int clickGroupPosition;
    private boolean isRef = false;
    private int courseStatus;

    @Override
    protected void initEvent() {
        refresh_layout.setDelegate(this);
        ll_choose_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSemePop();
            }
        });
        ll_choose_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClassPop();
            }
        });
        // Pull-to-refresh is allowed only while the first attached row's top is at or below the
        // list's top edge. For example, a top of -30 after scrolling disables it and removes the
        // delegate. An empty list counts as 0, which keeps refresh enabled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                boolean enable = topRowVerticalPosition >= 0;
                if (enable) {
                    refresh_layout.setDelegate(HealthCourseListActivity.this);//顶部刷新
                } else {
                    refresh_layout.setDelegate(null);
                }
                refresh_layout.setEnabled(enable);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mRooms = AppContext.getInstance().getLoginInfoFromDb().getRooms();
        // With no rooms, gradeDatas stays null and the class picker is unavailable.
        if (mRooms != null && mRooms.size() > 0) {
            List<Integer> list = new ArrayList<>();
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                // Map keys are strings and are converted to ints before CommonUtils turns each one
                // into a display label.
                list.add(StringUtils.toInt(entry.getKey()));
            }
            gradeDatas = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                String s = CommonUtils.getGradeByIndex(list.get(i));
                gradeDatas[i] = s;
            }
        }
        // Created before the first request, so the list callback always has a list to clear and
        // fill.
        courseClassBeans = new ArrayList<HealthCourseClassBean>();
        showProgress("请稍等");
        // The first load sends the request with no year or room set by the pickers.
        courseListPresenter.getHealthCourseList(courseListRequest);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_course_list);
    }

    @Override
    public void initPresenter() {
        courseListPresenter = new GetHealthCourseListPresenter(this);
        courseListRequest = new GetHealthCourseListRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ExpandableAdapter(this, courseClassBeans);
        //设置 Header 点击监听
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                clickGroupPosition = groupPosition;
                // Courses are fetched only while the group has none loaded. Once they exist, the
                // tap toggles expansion instead.
                if (courseClassBeans.get(groupPosition).bookBeans == null || courseClassBeans.get(groupPosition).bookBeans.size() <= 0) {
                    showProgress("请稍等");
                    GetHealthCourseList2Request request = new GetHealthCourseList2Request();
                    // The class bean's string id is parsed to send as the room id.
                    request.room_id = StringUtils.parseInt(courseClassBeans.get(groupPosition).id);
                    request.task_id = courseClassBeans.get(groupPosition).task_id;
                    courseListPresenter.getHealthCourseList2(request);


                } else {
                    ExpandableAdapter expandableAdapter = (ExpandableAdapter) adapter;
                    if (expandableAdapter.isExpand(groupPosition)) {
                        expandableAdapter.collapseGroup(groupPosition);
                    } else {
                        expandableAdapter.expandGroup(groupPosition);
                    }
                }

            }
        });
        //设置子项点击监听
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                showProgress("请稍等");
                // The ids and state of the tapped course are stored in fields, because the info
                // callback needs them to build the next screen's bundle.
                curClassID = StringUtils.parseInt(courseClassBeans.get(groupPosition).id);
                GetHealthCourseInfoRequest request = new GetHealthCourseInfoRequest();
                HealthCourseBookBean curBookBean = courseClassBeans.get(groupPosition).bookBeans.get(childPosition);
                request.task_id = curBookBean.task_id;
                request.course_id = StringUtils.parseInt(curBookBean.course_id);
                request.room_id = curClassID;
                curTaskID = request.task_id;
                curCourseID = request.course_id;
                courseStatus = curBookBean.state;
                courseListPresenter.getHealthCourseInfo(request);

            }
        });

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

            // Reuses the shared request, so the refresh keeps the selected year and class.
            courseListPresenter.getHealthCourseList(courseListRequest);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false means load-more is never started. All rows come from a single list
        // request.
        return false;
    }

    @Override
    public void getHealthCourseListCallBack(GetHealthCourseListResponse response) {
        // The refresh animation stops whatever the response code is. A non-zero code leaves the
        // list and the empty view unchanged.
        refresh_layout.endRefreshing();
        if (response.code == 0) {
            if (response.getData().select_year != null && response.data.select_year.size() > 0) {
                yearList = response.data.select_year;
                int seme = response.data.select_year.size();
                semeDatas = new String[seme];
                for (int i = 0; i < seme; i++) {
                    semeDatas[i] = response.data.select_year.get(i).name;
                    // The entry whose year equals the response's parsed year becomes the selected
                    // one. If no entry matches, selectedSeme keeps its old value and tv_year is
                    // not changed.
                    if (response.data.select_year.get(i).year == StringUtils.parseInt(response.data.year)) {
                        selectedSeme = i;
                        tv_year.setText(semeDatas[i]);
                    }

                }
            }

            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                view_empty.setVisibility(View.GONE);
                stick_layout.setVisibility(View.VISIBLE);
                // The group list is replaced in place. Courses loaded earlier under the old beans
                // are dropped, so each group loads again on its next header tap.
                courseClassBeans.clear();
                courseClassBeans.addAll(response.getData().getList());
                adapter.notifyDataSetChanged();
            } else {
                // An empty or missing list hides the sticky-header list and shows the empty view.
                view_empty.setVisibility(View.VISIBLE);
                stick_layout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getHealthCourseListError() {
        refresh_layout.endRefreshing();
    }

    @Override
    public void getHealthCourseList2CallBack(GetHealthCourseList2Response response) {
        // An empty course list changes nothing. The group stays collapsed, and the next header tap
        // requests it again.
        if (response.getData().getCourse_list() != null && response.getData().getCourse_list().size() > 0) {
            for (HealthCourseBookBean bookBean : response.getData().getCourse_list()) {
                // The response carries one student count, which is copied onto every course so
                // each row can show it.
                bookBean.student_num = response.getData().getStudent_num();
            }
            // Only the first course in the group gets showShallow set.
            response.getData().getCourse_list().get(0).showShallow = true;
            courseClassBeans.get(clickGroupPosition).bookBeans = response.getData().getCourse_list();
            adapter.notifyDataSetChanged();
            // The adapter is notified of the new children before the group expands.
            adapter.expandGroup(clickGroupPosition);
        }
    }


    @Override
    public void getHealthCourseList2Error() {

    }

    /**
     * 显示学年
     */
    private void showSemePop() {
        // Year names exist only after a successful list response that carried select_year. Until
        // then, a toast is shown.
        if (semeDatas != null && semeDatas.length > 0) {
            if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
                return;
            }
            recordConditionSelect = new SelectPopupWindow(this);
            recordConditionSelect.addWheelView("学年", semeDatas, false, selectedSeme);
            recordConditionSelect.setType("选择学年");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    //学年点击确定之后回调
                    int wheelSelection = (int) recordConditionSelect.getValues().get("学年");
                    selectedSeme = wheelSelection;
                    String seme = semeDatas[selectedSeme];
                    tv_year.setText(seme);
                    isRef = true;
                    // Because yearList shares its index with semeDatas, the confirmed wheel
                    // position gives the year value to send.
                    courseListRequest.year = yearList.get(selectedSeme).getYear();
                    courseListPresenter.getHealthCourseList(courseListRequest);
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
                    // Restores full window opacity whenever the popup closes, whether by OK,
                    // cancel or an outside dismiss.
                    setBackgroundAlpha(1f);
                }
            });
        } else {
            Toast.makeText(this, "没有学年", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 显示年级班级
     */
    private void showClassPop() {

        if (gradeDatas != null && gradeDatas.length > 0) {
            if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
                return;
            }
            recordConditionSelect = new SelectPopupWindow(this);
            // The wheels open on the last confirmed grade and class positions.
            recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
            recordConditionSelect.setType("选择班级");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    //班级点击确定之后回调
                    int gradeWheelQuestion = (int) recordConditionSelect.getValues().get("年级");
                    selectedGrade = gradeWheelQuestion;
                    // Turns the chosen grade label back into its mRooms key to get that grade's
                    // room list.
                    String grade = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                    ArrayList<RoomBean> classDatas = mRooms.get(grade);

                    int classWheelQuestion = (int) recordConditionSelect.getValues().get("班级");
                    selectedClass = classWheelQuestion;
                    // The label is the grade label followed by the room name.
                    String roomName = gradeDatas[selectedGrade] + classDatas.get(selectedClass).getName();
                    tv_class.setText(roomName);

                    isRef = true;
                    // Only the room id goes into the request. The grade is not sent.
                    courseListRequest.room_id = StringUtils.parseInt(classDatas.get(selectedClass).room_id);
                    courseListPresenter.getHealthCourseList(courseListRequest);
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
        } else {
            Toast.makeText(this, "没有班级", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1f is fully opaque.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void getHealthCourseInfoCallBack(GetHealthCourseInfoResponse response) {
        // Navigation happens only on code 0. The response itself travels in the bundle as a
        // Serializable.
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("curClassID", curClassID);
            bundle.putInt("curTaskID", curTaskID);
            bundle.putInt("curCourseID", curCourseID);
            bundle.putInt("courseStatus", courseStatus);
            bundle.putSerializable("data", response);
            CommonUtils.getCountByUmeng(this, UMengType.HealthCourseListTouch);
            toActivity(HealthCourseContentActivity.class, bundle);
        }
    }

    @Override
    public void getHealthCourseInfoError() {

    }

    /**
     * Marks every loaded course whose task id and course id match the event as state 1. Groups
     * whose courses were never loaded have null bookBeans and are skipped.
     */
    @Subscribe
    public void subStartHealthCourseEvent(StartHealthCourseEvent event) {
        for(HealthCourseClassBean classBean : courseClassBeans){
            if(event.task_id == classBean.task_id && classBean.bookBeans != null){
                for(HealthCourseBookBean bookBean : classBean.bookBeans){
                    if(StringUtils.parseInt(bookBean.course_id) == event.course_id){
                        bookBean.state = 1;
                    }
                }

            }
        }
        // The whole adapter is refreshed, even when nothing matched.
        adapter.notifyDataSetChanged();
    }
}
