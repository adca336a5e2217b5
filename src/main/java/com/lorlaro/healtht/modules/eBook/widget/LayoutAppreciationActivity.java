/*
 * Screen for assigning a reading item to classes: the user picks a deadline, a grade with its
 * classes and a minimum reading duration, then submits them through the presenter. initData reads
 * the item id and the excluded room ids from the launching intent. It also fills the year, month,
 * hour, minute and duration choices and builds the grade list from the logged-in user's rooms. The
 * three picker rows share one SelectPopupWindow field, so only one picker is open at a time, and
 * each stores its chosen indexes in fields that later seed the wheels and feed the request. The
 * submit button checks that all three choices are made before filling mRequest, and the callback
 * either opens the task list or shows the server message.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.os.Bundle;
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
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.eBook.presenter.LayoutAppreciationPresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.ILayoutAppreciationView;
import com.lorlaro.healtht.modules.eBook.vo.LayoutAppreciationRequest;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.ClassHomeworkAdapter;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 阅读-布置阅读
 */

public class LayoutAppreciationActivity extends BaseActivity implements ILayoutAppreciationView {

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_appreciation_layout_end)
    RelativeLayout rl_appreciation_layout_end;
    @Bind(R.id.tv_appreciation_layout_end)
    TextView tv_appreciation_layout_end;
    @Bind(R.id.rl_appreciation_layout_grade)
    RelativeLayout rl_appreciation_layout_grade;
    @Bind(R.id.tv_appreciation_layout_grade)
    TextView tv_appreciation_layout_grade;
    @Bind(R.id.rl_appreciation_layout_time)
    RelativeLayout rl_appreciation_layout_time;
    @Bind(R.id.tv_appreciation_layout_time)
    TextView tv_appreciation_layout_time;

    @Bind(R.id.mygridview)
    MyGridView mygridview;

    @Bind(R.id.tv_appreciation_layout_sure)
    TextView tv_appreciation_layout_sure;
    /**
     * Created the first time a grade with rooms is confirmed and reused afterwards through
     * upClassData; the grid click handler reads rooms from it.
     */
    private ClassHomeworkAdapter mClassAdapter;
    //当前日期字符串
    private String currentDateString;
    /**
     * Captured once in initData and used as the lower bound for a valid deadline, so it is not
     * refreshed while the screen stays open.
     */
    private Long currentDate;
    /**
     * Shared by the deadline, grade and duration pickers; a new popup is built only when this is
     * null or not showing.
     */
    SelectPopupWindow appreciationConditionSelect;
    private LayoutAppreciationPresenterImpl mPresenter;
    /**
     * Created in initPresenter and filled field by field on submit.
     */
    private LayoutAppreciationRequest mRequest;
    /**
     * Filled in initData with the current year followed by the next five, so wheel index 0 is
     * always this year.
     */
    private String[] yDatas = new String[6];//年
    private String[] mDatas,mTimes,mTimeUnit,gradeDatas,hDatas,minDatas;//月
    /**
     * These are wheel indexes, not calendar values. The selectedStart values seed the deadline
     * picker and change only when a deadline is accepted. indexGrade, selectedTime and
     * selectedUnit remember the last grade and duration choices, and selectedGrade holds the grade
     * number sent in the request.
     */
    private int selectedStartYear = -2, selectedStartMonth = 0, selectedStartDay = 0,selectedStartHour = 0,selectedStartMin = 0,selectedGrade = 0,indexGrade = 0,selectedTime = 0,selectedUnit = 0;
    /**截止时间*/
    private Long endTimestamp = 0L;
    /**截止日期*/
    private String appreciationEndDate;


    private String mItem_id;
    /**
     * Room ids ticked in the grid; replaced by a new empty list each time a grade is confirmed,
     * and joined with commas into the request on submit.
     */
    private List<String> classSelectedList;
    /**
     * Maps a grade key to its rooms, taken from the stored login info; initData parses the keys as
     * grade numbers, and the grade picker looks them up again.
     */
    private Map<String,ArrayList<RoomBean>> mRooms;
    /**
     * Holds -1 until a duration is confirmed in the time picker; submit refuses while it is still
     * -1.
     */
    private int mTimeIndex = -1;
    /**
     * Room ids passed in by the caller; the adapter receives this list, and grid taps on these
     * rooms change nothing.
     */
    private ArrayList<String> roomIdList;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the launching intent to carry a Bundle extra named bundle holding item_id and
        // possibly roomIdList, which the click handler checks for null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mItem_id = bundle.getString("item_id");
        roomIdList = bundle.getStringArrayList("roomIdList");
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        yDatas[0] = String.valueOf(currentYear);
        for (int i = 1; i <= 5; i++) {
            yDatas[i] = String.valueOf(currentYear + i);
        }

        // Index 0 in yDatas is the current year.
        selectedStartYear = 0;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        mTimes = getResources().getStringArray(R.array.appreciation_time);
        mTimeUnit = getResources().getStringArray(R.array.appreciation_time_unit);
        // Calendar.MONTH is zero-based and DATE is one-based, so subtracting one from the day
        // makes both usable as wheel indexes; on the 15th the day wheel starts at index 14.
        selectedStartMonth = c.get(Calendar.MONTH);
        selectedStartDay = c.get(Calendar.DATE) - 1;

        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);

        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = loginInfo.getRooms();
        // Grades are built only when the user has rooms; otherwise gradeDatas stays null and the
        // grade picker shows a toast instead.
        if (mRooms != null && mRooms.size() > 0){
            List<Integer> gradeIntegerList = new ArrayList<>();
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()){
                // Keys above 9 are left out of the picker; each kept number becomes display text
                // through CommonUtils.getGradeByIndex, in the map's iteration order.
                int intGrade = StringUtils.toInt(entry.getKey());
                if (intGrade <= 9){
                    gradeIntegerList.add(intGrade);
                }
            }
            gradeDatas = new String[gradeIntegerList.size()];
            for (int i = 0;i<gradeIntegerList.size();i++){
                String grade = CommonUtils.getGradeByIndex(gradeIntegerList.get(i));
                gradeDatas[i] = grade;
            }
        }

        currentDate = System.currentTimeMillis();
        currentDateString = CommonUtils.parseDateTime(currentDate);

        classSelectedList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        // The three rows open the deadline, grade and duration pickers.
        rl_appreciation_layout_end.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDatePop();
            }
        });
        rl_appreciation_layout_grade.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showClassPop();
            }
        });
        rl_appreciation_layout_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showTimePop();
            }
        });

        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps on rooms listed in roomIdList change nothing; any other tap toggles the
                // entry and redraws the grid.
                RoomBean info = (RoomBean) mClassAdapter.getItem(i);
                if (roomIdList == null || roomIdList.size() <= 0 || !roomIdList.contains(info.room_id)) {
                    // The 全部 entry is expected at index 0, which is why both loops skip index 0.
                    // Toggling it off unselects every room and removes each one from
                    // classSelectedList.
                    if (info.room_id.equals("全部")) {
                        List<RoomBean> roomList = mClassAdapter.getRoomList();
                        if (info.isAll) {
                            for (int j = 0; j < roomList.size(); j++) {
                                if (j > 0) {
                                    RoomBean updateRoom = roomList.get(j);
                                    updateRoom.isSelect = false;

                                    if (classSelectedList != null && classSelectedList.size() > 0 && classSelectedList.contains(updateRoom.room_id)) {
                                        classSelectedList.remove(updateRoom.room_id);
                                    }
                                }
                            }
                            info.isAll = false;
                        } else {
                            // Selecting all marks every room as selected, but adds to
                            // classSelectedList only rooms whose arranged flag is false, skipping
                            // ids already there so none is added twice.
                            for (int j = 0; j < roomList.size(); j++) {
                                if (j > 0) {
                                    RoomBean updateRoom = roomList.get(j);
                                    updateRoom.isSelect = true;
                                    if (!classSelectedList.contains(updateRoom.room_id) && !updateRoom.arranged) {
                                        classSelectedList.add(updateRoom.room_id);
                                    }
                                }
                            }
                            info.isAll = true;
                        }
                    } else {
                        // A single room flips its isSelect flag, and its id is added to or removed
                        // from classSelectedList to match.
                        if (info.isSelect) {
                            info.isSelect = false;

                            if (classSelectedList != null && classSelectedList.size() > 0 && classSelectedList.contains(info.room_id)) {
                                classSelectedList.remove(info.room_id);
                            }
                        } else {
                            info.isSelect = true;
                            classSelectedList.add(info.room_id);
                        }
                    }
                    mClassAdapter.notifyDataSetChanged();
                }

            }
        });

        tv_appreciation_layout_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Checks run in this order and stop at the first missing choice: deadline, at
                // least one class, then duration.
                if (endTimestamp == 0L){
                    Toast.makeText(LayoutAppreciationActivity.this, "请选择截止时间",Toast.LENGTH_SHORT).show();
                }else if (classSelectedList.size() == 0){
                    Toast.makeText(LayoutAppreciationActivity.this, "请选择班级",Toast.LENGTH_SHORT).show();
                }else if (mTimeIndex == -1){
                    Toast.makeText(LayoutAppreciationActivity.this, "请选择最短阅读时长",Toast.LENGTH_SHORT).show();
                }else {
                    // selectedGrade comes from the last confirmed grade picker.
                    mRequest.grade = selectedGrade;
                    // endTimestamp is compared with System.currentTimeMillis when picked, so
                    // dividing by 1000 sends seconds.
                    mRequest.end_time = endTimestamp/1000;
                    int duration = StringUtils.parseInt(mTimes[selectedTime]);
                    // Unit index 0 is the one labelled 分 in the picker and is multiplied by 60, so
                    // a chosen value of 5 sends 300; any other unit sends 5 unchanged.
                    if (selectedUnit == 0){
                        mRequest.duration = duration*60;
                    }else{
                        mRequest.duration = duration;
                    }
                    mRequest.item_id = mItem_id;
                    // Each id is followed by a comma and the last comma is cut off, so ids 12 and
                    // 15 give 12,15. classSelectedList is non-empty here, so the buffer always has
                    // a comma to trim.
                    StringBuffer selectRoomId = new StringBuffer();
                    for (int i = 0;i<classSelectedList.size();i++){
                        selectRoomId.append(classSelectedList.get(i)).append(",");
                    }
                    mRequest.room_ids = selectRoomId.substring(0,selectRoomId.length()-1);

                    // The result arrives later in layoutAppreciationCallBack; the progress dialog
                    // is shown after the call is started.
                    mPresenter.layoutAppreciation(mRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_layout_appreciation);
    }

    @Override
    public void initPresenter() {
        // mRequest must exist before the submit handler runs, because that handler only fills it
        // and never creates it.
        mRequest = new LayoutAppreciationRequest();
        mPresenter = new LayoutAppreciationPresenterImpl(this);
    }

    private void showDatePop() {
        // A new popup is built only when none is showing, so a second tap while one is open does
        // nothing.
        if (appreciationConditionSelect == null || !appreciationConditionSelect.isShowing()) {
            appreciationConditionSelect = new SelectPopupWindow(this);
            // The wheels start at the last accepted deadline indexes, or at today's date with hour
            // and minute index 0 when none has been accepted yet.
            appreciationConditionSelect.addYMDHM(yDatas,mDatas,hDatas,minDatas,selectedStartYear,selectedStartMonth,selectedStartDay,selectedStartHour,selectedStartMin,null);
            appreciationConditionSelect.setType("截止时间");
            appreciationConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            appreciationConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    appreciationConditionSelect.dismiss();
                    // getValues returns the chosen index for each wheel label. These are indexes
                    // into yDatas, mDatas, hDatas and minDatas, and the day index becomes a day
                    // number by adding one.
                    final int yearIndex = appreciationConditionSelect.getValues().get("年");
                    final int monthIndex = appreciationConditionSelect.getValues().get("月");
                    final int dayIndex = appreciationConditionSelect.getValues().get("日");
                    final int hourIndex = appreciationConditionSelect.getValues().get("时");
                    final int minIndex = appreciationConditionSelect.getValues().get("分");
                    String dayString = String.valueOf(dayIndex + 1);
                    StringBuffer dateBuff = new StringBuffer();
                    dateBuff.append(yDatas[yearIndex]).append("/");
                    // Month and day are zero-padded to two digits, so 2 becomes 02, and the hour
                    // and minute strings are appended as stored in their arrays; the resulting
                    // text is both shown in the row and parsed into a timestamp.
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
                    appreciationEndDate = dateBuff.toString();
                    Long endDate = CommonUtils.parseDateStrToLong(appreciationEndDate);
                    // A deadline not later than currentDate clears endTimestamp, so submit asks
                    // for a deadline again; the previous wheel positions and row text are kept.
                    if (endDate <= currentDate) {
                        endTimestamp = 0L;
                        Toast.makeText(LayoutAppreciationActivity.this, "当前时间不合法",Toast.LENGTH_SHORT).show();
                    } else {
                        // Only an accepted deadline updates the indexes that seed the next opening
                        // of this picker.
                        selectedStartYear = yearIndex;
                        selectedStartMonth = monthIndex;
                        selectedStartDay = dayIndex;
                        selectedStartHour = hourIndex;
                        selectedStartMin = minIndex;
                        endTimestamp = endDate;
                        tv_appreciation_layout_end.setText(appreciationEndDate);
                    }
                }
            });

            appreciationConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    appreciationConditionSelect.dismiss();
                }
            });
            // However the popup closes, this listener returns the window alpha to fully opaque
            // through setBackgroundAlpha.
            appreciationConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }



    private void showClassPop() {
        // Without grades from initData the picker is not shown and a toast says so.
        if (gradeDatas != null && gradeDatas.length > 0) {
            if (appreciationConditionSelect == null || !appreciationConditionSelect.isShowing()) {
                appreciationConditionSelect = new SelectPopupWindow(this);
                appreciationConditionSelect.addWheelView("年级", gradeDatas,  false,indexGrade);

                appreciationConditionSelect.setType("选择年级");
                appreciationConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                appreciationConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        appreciationConditionSelect.dismiss();
                        int gradeIndex = appreciationConditionSelect.getValues().get("年级");
                        indexGrade = gradeIndex;
                        // The display text is mapped back to its grade key with
                        // getGradeIndexByString. That key is parsed for the request and used to
                        // fetch the grade's rooms from mRooms.
                        String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[indexGrade]);
                        selectedGrade = StringUtils.parseInt(currentGradeString);
                        tv_appreciation_layout_grade.setText(gradeDatas[gradeIndex]);
                        ArrayList<RoomBean> RoomList = mRooms.get(currentGradeString);
                        // The rooms are copied into a new list, so inserting the 全部 entry leaves
                        // the list in mRooms unchanged. The RoomBean objects themselves are
                        // shared, and their flags are reset below.
                        ArrayList<RoomBean> roomList = new ArrayList<>();
                        if (RoomList != null && RoomList.size() > 0){
                            for (int i = 0;i < RoomList.size();i++){
                                roomList.add(RoomList.get(i));
                            }
                        }
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mygridview.getLayoutParams();
                        if (roomList != null && roomList.size() > 0) {
                            // This check keeps a second 全部 entry out when the first room already
                            // has that id.
                            if (!roomList.get(0).room_id.equals("全部")){
                                roomList.add(0,new RoomBean("全部","全部"));
                            }
                            roomList.get(0).setAll(false);
                            for (int i = 0;i < roomList.size();i++){
                                roomList.get(i).setSelect(false);
                            }
                            // The adapter is created once, together with a 10dp bottom margin on
                            // the grid; later grades reuse it through upClassData.
                            if (mClassAdapter == null) {
                                param.bottomMargin = DisplayUtil.dp2px(LayoutAppreciationActivity.this, 10);
                                mygridview.setLayoutParams(param);
                                mClassAdapter = new ClassHomeworkAdapter(LayoutAppreciationActivity.this, roomList,roomIdList);
                                mygridview.setAdapter(mClassAdapter);
                            } else {
                                mClassAdapter.upClassData(roomList);
                            }
                        }else {
                            // A grade with no rooms clears the grid margin, empties the adapter if
                            // one exists and shows a toast.
                            param.bottomMargin = 0;
                            mygridview.setLayoutParams(param);
                            if (mClassAdapter != null) {
                                mClassAdapter.upClassData(roomList);
                            }
                            Toast.makeText(LayoutAppreciationActivity.this, "没有班级",Toast.LENGTH_SHORT).show();
                        }
                        // Selections from the previous grade are dropped whenever a grade is
                        // confirmed, even one with no rooms.
                        classSelectedList = new ArrayList<>();
                    }
                });

                appreciationConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        appreciationConditionSelect.dismiss();
                    }
                });
                appreciationConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
            }
        }else {
            Toast.makeText(LayoutAppreciationActivity.this, "没有年级",Toast.LENGTH_SHORT).show();
        }
    }
    /**阅读时长*/
    private void showTimePop() {
        if (mTimes != null && mTimes.length > 0) {
            if (appreciationConditionSelect == null || !appreciationConditionSelect.isShowing()) {
                appreciationConditionSelect = new SelectPopupWindow(this);
                // Two wheels, value and unit, start at the last confirmed indexes.
                appreciationConditionSelect.addWheelView("时间", mTimes,  false,selectedTime);
                appreciationConditionSelect.addWheelView("单位", mTimeUnit,  false,selectedUnit);
                appreciationConditionSelect.setType("选择时间");
                appreciationConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                appreciationConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        appreciationConditionSelect.dismiss();
                        // mTimeIndex and selectedTime hold the same index; mTimeIndex moving from
                        // -1 to a real index is what lets submit proceed.
                        mTimeIndex = appreciationConditionSelect.getValues().get("时间");
                        selectedTime = mTimeIndex;
                        int unitIndex = appreciationConditionSelect.getValues().get("单位");
                        selectedUnit = unitIndex;
                        String shortTime = mTimes[selectedTime];
                        // The row label adds 分 for unit index 0 and 秒 otherwise, matching how
                        // submit converts the value.
                        if (selectedUnit == 0){
                            shortTime = shortTime+"分";
                        }else{
                            shortTime = shortTime+"秒";
                        }
                        tv_appreciation_layout_time.setText(shortTime);
                    }
                });

                appreciationConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        appreciationConditionSelect.dismiss();
                    }
                });
                appreciationConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
            }
        }else {
            Toast.makeText(LayoutAppreciationActivity.this, "没有时长",Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void layoutAppreciationCallBack(BaseResponse response) {
        // Code 0 opens AppreciationTaskActivity and closes this screen; any other code shows the
        // response message and keeps the entered choices.
        if (response.code == 0) {
            toActivity(AppreciationTaskActivity.class);
            finish();
        }else {
            Toast.makeText(LayoutAppreciationActivity.this, response.msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void layoutAppreciationError() {

    }
}
