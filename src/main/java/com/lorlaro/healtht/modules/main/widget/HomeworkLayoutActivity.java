/*
 * Collects a deadline, a grade and a set of classes for one homework set, and submits them to
 * assign it. initData reads the homework id, question count, already-assigned room ids and a type
 * flag from the launching intent, and builds the picker arrays and grade list from the stored
 * login info. The listeners set up in initEvent fill the shared state endTimestamp, homeworkType
 * and classSelectedList through two popup pickers and the class grid. The by-week button splits
 * the questions over the weeks up to the deadline for display. The confirm button copies that
 * state into mRequest for the presenter, whose reply arrives in layoutHomeworkCallback or
 * layoutHomeworkError.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.LayoutSuccessEevnt;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.ClassHomeworkAdapter;
import com.lorlaro.healtht.modules.main.adapter.HomeworkAllotAdapter;
import com.lorlaro.healtht.modules.main.bean.HomeworkAllotBean;
import com.lorlaro.healtht.modules.main.presenter.LayoutHomeworkPresenterImpl;
import com.lorlaro.healtht.modules.main.view.ILayoutHomeworkView;
import com.lorlaro.healtht.modules.main.vo.LayoutHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.LayoutHomeworkResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 布置作业
 */

public class HomeworkLayoutActivity extends BaseActivity implements ILayoutHomeworkView {


    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_homework_layout_start)
    RelativeLayout rl_homework_layout_start;
    @Bind(R.id.tv_homework_layout_start)
    TextView tv_homework_layout_start;
    @Bind(R.id.rl_homework_layout_end)
    RelativeLayout rl_homework_layout_end;
    @Bind(R.id.tv_homework_layout_end)
    TextView tv_homework_layout_end;
    @Bind(R.id.rl_homework_layout_grade)
    RelativeLayout rl_homework_layout_grade;
    @Bind(R.id.tv_homework_layout_grade)
    TextView tv_homework_layout_grade;
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.tv_homework_layout_bytime)
    TextView tv_homework_layout_bytime;
    @Bind(R.id.tv_homework_layout_byweek)
    TextView tv_homework_layout_byweek;
    @Bind(R.id.ll_homework_layout_tip)
    LinearLayout ll_homework_layout_tip;
    @Bind(R.id.mylistview)
    MyListView mylistview;
    @Bind(R.id.tv_homework_layout_sure)
    TextView tv_homework_layout_sure;

    private int mHomeworkId;
    /**
     * Total questions in the homework, which the by-week split divides among the weeks.
     */
    private int questionNums;
    /**
     * Room ids that already have this homework, so grid clicks on them are ignored; this is null
     * when the bundle lacks the key.
     */
    private ArrayList<String> roomIdList;
    /**
     * Deadline in epoch milliseconds, where 0 means no valid deadline has been picked; the by-week
     * and confirm buttons both refuse to act while it is 0.
     */
    private Long endTimestamp = 0l;
    /**
     * Captured once in initData and never refreshed. Deadlines are validated against it and the
     * week boundaries start from it, so it does not advance while the screen stays open.
     */
    private Long currentDate;
    private String currentDateString;
    /**
     * Deadline text built by the date picker as year/month/day hour:minute; the by-week split
     * parses it back to get the end of the last week.
     */
    private String homeworkEndDate;
    /**
     * One week in milliseconds: 7 * 24 * 3600 * 1000 = 604,800,000.
     */
    private Long weekTimestamp = 7 * 24 * 3600 * 1000l;
    /**
     * These are wheel indexes, not calendar values: month and day are 0-based, so day index 4
     * means day 5.
     */
    private int selectedStartMonth = 0;// 初始月份
    private int selectedStartDay = 0;// 初始化日
    private int selectedStartHour = 0;// 初始小时
    private int selectedStartMin = 0;// 初始分钟
    /**
     * Index into gradeDatas of the last confirmed grade, used to preselect the grade wheel.
     */
    private int selectedGrade = 0;
    /**
     * 1 assigns by date and 2 by week; it is sent as the request type and drives homeworkByType.
     */
    private int homeworkType = 1;

    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;
    /**
     * Holds the current year and the next five years, filled in initData.
     */
    private String[] yDatas = new String[6];
    /**
     * Replaced by index 0 in initData before any picker can open.
     */
    private int selectedStartYear = -2;

    /**
     * One field is shared by the date picker and the grade picker, so each guard stops either one
     * from opening while the other is showing.
     */
    SelectPopupWindow homeworkConditionSelect;
    private ClassHomeworkAdapter mClassAdapter;
    private String[] gradeDatas;
    /**
     * Rooms keyed by grade text, taken from the stored login info.
     */
    private Map<String,ArrayList<RoomBean>> mRooms;
    /**
     * Room ids to submit. It is replaced with an empty list each time a grade is confirmed.
     */
    private List<String> classSelectedList;
    private LayoutHomeworkRequest mRequest;
    private LayoutHomeworkPresenterImpl mPresenter;
    /**
     * Launch flag from the bundle; 1 opens LayoutedHomeworkActivity after a success without a
     * reward.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a "bundle" extra, because every read below dereferences
        // it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mHomeworkId = bundle.getInt("homeworkId");
        questionNums = bundle.getInt("questionNum");
        roomIdList = bundle.getStringArrayList("roomIdList");
        type = bundle.getInt("type", 0);

        //年
        Calendar c = Calendar.getInstance();
        // If the current year is Y, yDatas becomes Y, Y+1 ... Y+5, and the picker starts at index
        // 0.
        int currentYear = c.get(Calendar.YEAR);
        yDatas[0] = String.valueOf(currentYear);
        for (int i = 1 ; i <= 5 ; i++){
            yDatas[i] = String.valueOf(currentYear + i);
        }
        selectedStartYear = 0;

        //月
        mDatas = getResources().getStringArray(R.array.attendance_month);
        // Calendar.MONTH is already 0-based and is used directly as a month-wheel index; the day
        // of month is reduced by one to match the same 0-based scheme.
        selectedStartMonth = c.get(Calendar.MONTH);
        //日
        selectedStartDay = c.get(Calendar.DATE) - 1;
        //时钟
        hDatas = getResources().getStringArray(R.array.homework_hour);
        //分钟
        minDatas = getResources().getStringArray(R.array.homework_min);

        //年级
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = loginInfo.getRooms();
        // When mRooms is null or empty, gradeDatas stays null and showClassPop reports that there
        // are no classes.
        if (mRooms != null && mRooms.size() > 0) {
            List<Integer> gradeIntegerList = new ArrayList<>();
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                int intGrade = StringUtils.toInt(entry.getKey());
                // Grade keys are parsed as integers, and any key above 9 is left out of the grade
                // wheel.
                if (intGrade <= 9) {
                    gradeIntegerList.add(intGrade);
                }
            }
            gradeDatas = new String[gradeIntegerList.size()];
            for (int j = 0 ; j < gradeIntegerList.size() ; j++ ) {
                // Each kept number is turned into its display name; showClassPop turns the name
                // back into a map key with getGradeIndexByString.
                String grade = CommonUtils.getGradeByIndex(gradeIntegerList.get(j));
                gradeDatas[j] = grade;
            }
        }

        //当前时间
        currentDate = System.currentTimeMillis();
        // Used as the start of the first week in the by-week split.
        currentDateString = CommonUtils.parseDateTime(currentDate);

        //班级初始化
        classSelectedList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initEvent() {
        //按日期布置点击
        tv_homework_layout_bytime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning to by-date only restyles the two buttons and hides the tip and week
                // list; no other state changes.
                if (homeworkType != 1) {
                    homeworkType = 1;
                    homeworkByType(homeworkType);
                }
            }
        });

        //按周布置点击
        tv_homework_layout_byweek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (endTimestamp == 0) {
                    Toast.makeText(HomeworkLayoutActivity.this, "请选择截止时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Re-pressing by-week while already in week mode does nothing, so the list is
                // rebuilt only after a switch.
                if (homeworkType == 2 || endTimestamp <= 0) {
                    return;
                }
                // The gap is measured from the time captured in initData, not from the moment of
                // the click.
                Long weekGapTime = endTimestamp - currentDate;
                // Integer division: any gap under 604,800,000 ms gives 0, and the split is
                // rejected.
                if ((weekGapTime / weekTimestamp) < 1){
                    Toast.makeText(HomeworkLayoutActivity.this, "练习到截止时间没有一周,无法按周设置", Toast.LENGTH_SHORT).show();
                    return;
                }
                homeworkType = 2;
                homeworkByType(homeworkType);
                // Ceiling of gap divided by week. A 10-day gap gives 1 remainder 3 days, so 2
                // weeks; only an exact 7-day gap gives 1.
                int weekNums = (int) (weekGapTime % weekTimestamp == 0 ? weekGapTime / weekTimestamp : weekGapTime / weekTimestamp + 1);
                List<HomeworkAllotBean> allotList = new ArrayList<>();
                Long endDate = CommonUtils.parseDateStrToLong(homeworkEndDate);

                if (weekNums == 1) {
                    HomeworkAllotBean bean = new HomeworkAllotBean();
                    bean.setHomeworkDetail("总共" + questionNums + "道题");
                    bean.setHomeworkStartData(currentDateString);
                    bean.setHomeworkEndData(CommonUtils.parseDateTime(endDate));
                    allotList.add(bean);
                } else {
                    // residueNum starts at the sentinel -2 meaning no week has been handed out
                    // yet, and reaches 0 once all leftover questions are placed.
                    int weekQuestionNum = questionNums / weekNums;//每周平均题目
                    int weekResidueQuestionNum = questionNums - weekQuestionNum * weekNums;//平分后的剩余题目
                    int residueNum = -2;//剩余题目
                    for (int i = 0 ; i < weekNums ; i++) {
                        HomeworkAllotBean bean = new HomeworkAllotBean();
                        // Week i starts i whole weeks after currentDate. Every week but the last
                        // ends at the next boundary, and the last ends at the parsed deadline.
                        bean.setHomeworkStartData(CommonUtils.parseDateTime(currentDate + (weekTimestamp * i)));
                        if (i == weekNums - 1){
                            bean.setHomeworkEndData(CommonUtils.parseDateTime(endDate));
                        } else {
                            bean.setHomeworkEndData(CommonUtils.parseDateTime(currentDate + (weekTimestamp * (i + 1))));
                        }
                        // 不足一周布置1道题
                        if (questionNums <= weekNums) {
                            if (residueNum == 0) {
                                bean.setHomeworkDetail("总共0道题");
                            } else {
                                bean.setHomeworkDetail("总共1道题");
                                residueNum = (residueNum == -2 ? questionNums : residueNum) - 1;
                            }
                        } else {
                            //整除
                            if (weekResidueQuestionNum == 0){
                                bean.setHomeworkDetail("总共" + weekQuestionNum + "道题");
                            } else {
                                //判断无余
                                int realWeekQuestionNum = 0;
                                // The leftover questions go one each to the first weeks. For
                                // example, 11 questions over 3 weeks gives base 3 and remainder 2;
                                // residueNum becomes 1 and then 0, so the weeks get 4, 4, 3.
                                if (residueNum == 0) {
                                    realWeekQuestionNum = weekQuestionNum;
                                } else {
                                    realWeekQuestionNum = weekQuestionNum + 1;
                                    residueNum = weekResidueQuestionNum - ( i + 1 );
                                }
                                bean.setHomeworkDetail("总共" + realWeekQuestionNum + "道题");
                            }
                        }
                        allotList.add(bean);
                    }
                }
                // A new adapter is made on each switch to week mode, so the list always reflects
                // the current deadline and question count.
                HomeworkAllotAdapter allotAdapter = new HomeworkAllotAdapter(HomeworkLayoutActivity.this, allotList);
                mylistview.setAdapter(allotAdapter);
            }
        });

        //截止时间
        rl_homework_layout_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //年月日时分的popupwindow
                showStartDatePop();
            }
        });

        //班级和年级
        rl_homework_layout_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClassPop();
            }
        });

        //班级的选择
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                RoomBean info = (RoomBean) mClassAdapter.getItem(i);
                // Rooms that already have this homework cannot be toggled.
                if (roomIdList != null && roomIdList.size() > 0) {
                    if (roomIdList.contains(info.room_id)){
                        return;
                    }
                }

                // The "全部" entry is the one showClassPop puts at position 0, which is why both
                // loops skip k == 0.
                if (info.room_id.equals("全部")) {
                    List<RoomBean> roomList = mClassAdapter.getRoomList();
                    // isAll set means the entry is on: every other room is unmarked and removed
                    // from the submit list.
                    if (info.isAll) {
                        for(int k = 0; k < roomList.size(); k++){
                            if (k > 0){
                                RoomBean updateRoom = roomList.get(k);
                                updateRoom.isSelect = false;
                                if (classSelectedList != null && classSelectedList.size() > 0) {
                                    if (classSelectedList.contains(updateRoom.room_id)){
                                        classSelectedList.remove(updateRoom.room_id);
                                    }
                                }
                            }
                        }
                        info.isAll = false;
                    } else {
                        // Every other room is marked as selected, but only rooms that are not
                        // arranged and not already listed are added to the submit list.
                        for(int k = 0; k < roomList.size(); k++){
                            if (k > 0){
                                RoomBean updateRoom = roomList.get(k);
                                //只能选择没布置过的
                                updateRoom.isSelect = true;
                                if (!classSelectedList.contains(updateRoom.room_id)){
                                    if (!updateRoom.arranged){
                                        classSelectedList.add(updateRoom.room_id);
                                    }
                                }
                            }
                        }
                        info.isAll = true;
                    }
                } else {
                    // Toggling a single room keeps isSelect and classSelectedList in step, but it
                    // leaves the "全部" entry's isAll flag unchanged.
                    if (info.isSelect) {
                        info.isSelect = false;
                        if (classSelectedList != null && classSelectedList.size() > 0) {
                            if (classSelectedList.contains(info.room_id)){
                                classSelectedList.remove(info.room_id);
                            }
                        }

                    } else {
                        info.isSelect = true;
                        classSelectedList.add(info.room_id);
                    }
                }
                mClassAdapter.notifyDataSetChanged();
            }
        });

        //确定点击
        tv_homework_layout_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The button stays disabled until validation fails here or the presenter replies
                // through layoutHomeworkCallback or layoutHomeworkError.
                tv_homework_layout_sure.setEnabled(false);
                if (endTimestamp == 0) {
                    Toast.makeText(HomeworkLayoutActivity.this, "请选择截止时间", Toast.LENGTH_SHORT).show();
                    tv_homework_layout_sure.setEnabled(true);
                    return;
                }
                if (classSelectedList.size() == 0) {
                    Toast.makeText(HomeworkLayoutActivity.this, "请选择班级", Toast.LENGTH_SHORT).show();
                    tv_homework_layout_sure.setEnabled(true);
                    return;
                }
                // The deadline is sent in seconds, while it is held in milliseconds.
                mRequest.end_time = endTimestamp / 1000;
                mRequest.homeworks_id = mHomeworkId;
                mRequest.type = homeworkType;

                // Joins the ids with commas and drops the trailing one: ["12","15"] gives "12,15,"
                // and then "12,15". The size check above ensures there is at least one id.
                StringBuffer selectRoomId = new StringBuffer();
                for (int i = 0 ; i < classSelectedList.size() ; i++) {
                    selectRoomId.append(classSelectedList.get(i)).append(",");
                }
                mRequest.room_ids = selectRoomId.substring(0, selectRoomId.length() - 1);

                mPresenter.layoutHomeworkData(mRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_homework_layout);
    }

    @Override
    public void initPresenter() {
        mRequest = new LayoutHomeworkRequest();
        // The presenter is given this activity as its view, so its results come back through the
        // two callback methods below.
        mPresenter = new LayoutHomeworkPresenterImpl(this);
    }

    /**
     * Type 1 highlights by-date and hides the tip and week list; type 2 highlights by-week and
     * shows them. Other values change nothing.
     */
    private void homeworkByType(int type) {
        switch (type){
            case 1:
                tv_homework_layout_bytime.setBackgroundResource(R.drawable.bg_round_blue);
                tv_homework_layout_bytime.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_homework_layout_byweek.setBackgroundResource(R.drawable.bg_corner_blue);
                tv_homework_layout_byweek.setTextColor(ContextCompat.getColor(this, R.color.atten_color));
                ll_homework_layout_tip.setVisibility(View.GONE);
                mylistview.setVisibility(View.GONE);
                break;
            case 2:
                tv_homework_layout_bytime.setBackgroundResource(R.drawable.bg_corner_blue);
                tv_homework_layout_bytime.setTextColor(ContextCompat.getColor(this, R.color.atten_color));
                tv_homework_layout_byweek.setBackgroundResource(R.drawable.bg_round_blue);
                tv_homework_layout_byweek.setTextColor(ContextCompat.getColor(this, R.color.white));
                ll_homework_layout_tip.setVisibility(View.VISIBLE);
                mylistview.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showStartDatePop(){
        if (homeworkConditionSelect != null && homeworkConditionSelect.isShowing()) {
            return;
        }

        homeworkConditionSelect = new SelectPopupWindow(this);
        // The wheels open at the indexes of the last accepted deadline, or at today's date on
        // first use.
        homeworkConditionSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMin, null);
        homeworkConditionSelect.setType("截止时间");
        homeworkConditionSelect.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        homeworkConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                homeworkConditionSelect.dismiss();

                // Each key is the label of one wheel, and its value is the chosen index.
                int yearIndex = homeworkConditionSelect.getValues().get("年");
                int monthIndex = homeworkConditionSelect.getValues().get("月");
                int dayIndex = homeworkConditionSelect.getValues().get("日");
                int hourIndex = homeworkConditionSelect.getValues().get("时");
                int minIndex = homeworkConditionSelect.getValues().get("分");

                String dayString = String.valueOf(dayIndex + 1);

                StringBuffer dateBuff = new StringBuffer();
                dateBuff.append(yDatas[yearIndex]).append("/");
                // Month and day are padded to two digits, so month entry "3" with day index 4
                // gives "03/05". Month entries must be numeric text, or parseInt throws.
                if (Integer.parseInt(mDatas[monthIndex]) < 10) {
                    dateBuff.append("0").append(mDatas[monthIndex]).append("/");
                } else {
                    dateBuff.append(mDatas[monthIndex]).append("/");
                }

                if (Integer.parseInt(dayString) < 10) {
                    dateBuff.append("0").append(dayString);
                } else {
                    dateBuff.append(dayString);
                }

                dateBuff.append(" ").append(hDatas[hourIndex]).append(":").append(minDatas[minIndex]);
                homeworkEndDate = dateBuff.toString();
                Long endDate = CommonUtils.parseDateStrToLong(homeworkEndDate);
                // A deadline not later than currentDate clears endTimestamp, and leaves the stored
                // indexes and the label as they were.
                if (endDate <= currentDate){
                    //选择当前时间之前的时间
                    endTimestamp = 0l;
                    Toast.makeText(HomeworkLayoutActivity.this, "当前时间不合法", Toast.LENGTH_SHORT).show();
                } else {
                    selectedStartYear = yearIndex;
                    selectedStartMonth = monthIndex;
                    selectedStartDay = dayIndex;
                    selectedStartHour = hourIndex;
                    selectedStartMin = minIndex;
                    endTimestamp = endDate;
                    tv_homework_layout_start.setText(homeworkEndDate);
                }
                // Every accepted pick returns to by-date mode, so a week split built for an older
                // deadline is never left on screen.
                if (homeworkType != 1) {
                    homeworkType = 1;
                    homeworkByType(homeworkType);
                }
            }
        });
        homeworkConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                homeworkConditionSelect.dismiss();
            }
        });
        homeworkConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window to full opacity when the picker closes by any route.
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 展示班级
     */
    private void showClassPop(){
        // gradeDatas is null when the login info had no rooms, and empty when every grade key was
        // above 9.
        if (gradeDatas == null || gradeDatas.length <= 0) {
            Toast.makeText(HomeworkLayoutActivity.this, "没有班级", Toast.LENGTH_SHORT).show();
            return;
        }

        if (homeworkConditionSelect != null && homeworkConditionSelect.isShowing()) {
            return;
        }

        homeworkConditionSelect = new SelectPopupWindow(this);
        homeworkConditionSelect.addWheelView("年级", gradeDatas,
                false, selectedGrade);
        homeworkConditionSelect.setType("选择年级");
        homeworkConditionSelect.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        homeworkConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                homeworkConditionSelect.dismiss();
                int gradeIndex = homeworkConditionSelect.getValues().get("年级");
                selectedGrade = gradeIndex;

                // Converts the chosen display name back into the key that mRooms uses.
                String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);

                tv_homework_layout_grade.setText(gradeDatas[gradeIndex]);

                ArrayList<RoomBean> RoomList = mRooms.get(currentGradeString);
                // Copying into a new list keeps the inserted "全部" entry out of the list stored in
                // mRooms. The RoomBean objects are still shared, so the flag resets below also
                // reach the stored beans.
                ArrayList<RoomBean> roomList = new ArrayList<>();
                if (RoomList != null && RoomList.size() > 0) {
                    for (int i = 0; i < RoomList.size(); i++){
                        roomList.add(RoomList.get(i));
                    }
                }
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mygridview.getLayoutParams();
                if (roomList != null && roomList.size() > 0) {
                    if (!roomList.get(0).room_id.equals("全部")) {
                        roomList.add(0, new RoomBean("全部","全部"));
                    }
                    // Clears isAll and every isSelect, so no earlier marks carry over into the new
                    // grade.
                    roomList.get(0).setAll(false);
                    for (int i = 0 ; i < roomList.size() ; i++) {
                        roomList.get(i).setSelect(false);
                    }

                    // The first time, the adapter is created and a 10 dp bottom margin is added
                    // under the grid; after that the existing adapter is given the new list.
                    if (mClassAdapter == null) {
                        param.bottomMargin = DisplayUtil.dp2px(HomeworkLayoutActivity.this, 10);
                        mygridview.setLayoutParams(param);
                        mClassAdapter = new ClassHomeworkAdapter(HomeworkLayoutActivity.this, roomList, roomIdList);
                        mygridview.setAdapter(mClassAdapter);
                    } else {
                        mClassAdapter.upClassData(roomList);
                    }
                } else {
                    // No rooms for this grade: the margin is removed and the grid is emptied.
                    param.bottomMargin = 0;
                    mygridview.setLayoutParams(param);
                    if (mClassAdapter != null) {
                        mClassAdapter.upClassData(roomList);
                    }
                    Toast.makeText(HomeworkLayoutActivity.this, "没有班级", Toast.LENGTH_SHORT).show();
                }
                // Ids selected under a previously chosen grade are discarded, whether or not this
                // grade has rooms.
                classSelectedList = new ArrayList<>();
            }
        });
        homeworkConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                homeworkConditionSelect.dismiss();
            }
        });
        homeworkConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window through its layout attributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void layoutHomeworkCallback(LayoutHomeworkResponse response) {
        // Re-enables the confirm button that was disabled when the request was sent.
        tv_homework_layout_sure.setEnabled(true);
        if (response.code == 0) {
            Toast.makeText(HomeworkLayoutActivity.this, "布置成功", Toast.LENGTH_SHORT).show();
            // After a success, other subscribers are told through the event bus that an assignment
            // was made.
            BusProvider.getBusInstance().post(new LayoutSuccessEevnt());
            // When the reply carries points, the reward dialog is shown and the method returns
            // without finishing the activity or navigating.
            if (response.data.jifen > 0) {
                showRewardDialog(HomeworkLayoutActivity.this, "布置练习任务已完成", response.data.jifen, type);
                return;
            } else {
                // With no reward, type 1 opens the assigned-homework list; in either case the
                // activity then finishes.
                if (type == 1) {
                    toActivity(LayoutedHomeworkActivity.class);
                }
            }
            finish();
        } else {
            // A non-zero code shows the server's message, and the user stays on the screen to
            // retry.
            Toast.makeText(HomeworkLayoutActivity.this, response.msg, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public void layoutHomeworkError() {
        // Only the button is restored here, so the user can submit again.
        tv_homework_layout_sure.setEnabled(true);
    }
}
