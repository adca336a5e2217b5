/*
 * Records attendance for one class session: the user picks a date, subject, class and lesson
 * period from bottom popups, marks absent students in a grid, then submits. initData builds year,
 * month and day pickers that default to today, and builds the grade list from the logged-in user's
 * rooms. Confirming a class, or changing the date, calls getStudentsList; the presenter answers
 * through getStudentDataCallback, which fills the grid and resets the absent list. The confirm
 * button checks the selections in order and sends a CreatAttendanceRequest.
 * creatAttendanceCallback then either shows a reward dialog or moves on to AttendanceActivity.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.StudentAttenAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentInfoBean;
import com.lorlaro.healtht.modules.main.presenter.CreatAttendancePresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetStudentDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.ICreatAttendanceView;
import com.lorlaro.healtht.modules.main.view.IGetStudentDataView;
import com.lorlaro.healtht.modules.main.vo.CreatAttendanceRequest;
import com.lorlaro.healtht.modules.main.vo.CreatAttendanceResponse;
import com.lorlaro.healtht.modules.main.vo.GetStudentRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class CreatAttendanceActivity extends BaseActivity implements IGetStudentDataView, ICreatAttendanceView {

    /**
     * Assigned by the companion ViewBinder's bind and nulled by its unbind, so renaming a field
     * means renaming it there too.
     */
    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.tv_creat_atten_sure)
    TextView tv_creat_atten_sure;
    @Bind(R.id.tv_creat_atten_date)
    TextView tv_creat_atten_date;
    @Bind(R.id.tv_creat_atten_type)
    TextView tv_creat_atten_type;
    @Bind(R.id.tv_creat_atten_class)
    TextView tv_creat_atten_class;
    @Bind(R.id.tv_creat_atten_hour)
    TextView tv_creat_atten_hour;
    @Bind(R.id.tv_creat_atten_all)
    TextView tv_creat_atten_all;

    /**
     * Picker labels. typeDatas and hourDatas come from string arrays and gradeDatas from the room
     * map keys; every selection is stored as an index into one of these arrays.
     */
    private String[] typeDatas;
    private String[] hourDatas;
    private String[] gradeDatas;
    /**
     * Ids of students marked absent. It is created empty each time a non-empty student list
     * arrives and is sent comma-joined on submit.
     */
    private List<String> unAttenStudentList;

    /**
     * -2 means "not chosen yet". The submit check tests selectedType and selectedHour for it, and
     * their popups then start the wheel at index 0.
     */
    private int selectedType = -2;
    private int selectedClass = 0;
    private int selectedGrade = 0;

    /**
     * Holds six years: the five before the current one, then the current year last at index 5.
     * currentMIndex and currentDIndex keep today's month and zero-based day so the date popup can
     * reject future dates.
     */
    private String[] yDatas = new String[6];
    private String[] mDatas;
    private int selectedYear = -2;
    private int selectedMonth = 0;
    private int selectedDay = 0;
    private int currentMIndex;
    private int currentDIndex;

    private int selectedHour = -2;
    private int attenStype = 1;
    /**
     * Blocks submit until a non-empty student list has loaded; it is set back to true on an empty
     * or failed load.
     */
    private boolean noStudent=true;
    private String attenDate;
    private String attenClassId;
    /**
     * The date students were last requested for; the date popup compares against it so that
     * confirming the same date does not reload.
     */
    private String cuttentAttenDate;
    /**
     * One popup field is shared by all four selectors. A new popup is built only when none is
     * showing, and each OK handler reads its wheel values back through this field.
     */
    SelectPopupWindow attenConditionSelect;
    private Map<String, ArrayList<RoomBean>> mRooms;
    private StudentAttenAdapter mAdapter;
    private GetStudentRequest mStudentRequest;

    private CreatAttendancePresenterImpl mCreatAttendancePresenter;
    private CreatAttendanceRequest mCreatAttendanceRequest;
    private GetStudentDataPresenterImpl mStudentDataPresenter;
    @Override
    protected void initData() {
        super.initData();
        typeDatas=getResources().getStringArray(R.array.attendance_category);
        hourDatas=getResources().getStringArray(R.array.attendance_hour);

        Calendar c=Calendar.getInstance();
        int currentYear=c.get(Calendar.YEAR);
        // With current year Y, yDatas becomes Y-5, Y-4, Y-3, Y-2, Y-1, Y, and selectedYear 5
        // points at Y.
        for (int i = 0; i < 5; i++) {
            yDatas[i]=String.valueOf(currentYear-5+i);
        }
        yDatas[5]=String.valueOf(currentYear);
        selectedYear=5;
        mDatas=getResources().getStringArray(R.array.attendance_month);
        // Calendar.MONTH is zero-based, which matches indexes into mDatas. The day is stored
        // zero-based too, so the 10th becomes index 9 and is turned back into "10" for the text.
        selectedMonth=c.get(Calendar.MONTH);
        currentMIndex=selectedMonth;
        selectedDay=c.get(Calendar.DAY_OF_MONTH)-1;
        currentDIndex=selectedDay;
        String dayString=String.valueOf(selectedDay+1);
        // Year, month label and unpadded day joined by hyphens; the same string is displayed and
        // sent in requests.
        attenDate=yDatas[selectedYear]+"-"+mDatas[selectedMonth]+"-"+dayString;

        cuttentAttenDate=attenDate;

        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = loginInfo.getRooms();
        // With no rooms, gradeDatas stays null and showClassPop only shows a toast. Labels follow
        // the map's iteration order, and showClassPop converts a label back to its key to find
        // that grade's rooms.
        if (mRooms != null && mRooms.size() > 0) {
            gradeDatas = new String[mRooms.size()];
            int index = 0;
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                String grade = entry.getKey();
                grade = CommonUtils.getGradeByIndex(StringUtils.toInt(grade));
                gradeDatas[index] = grade;
                index++;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Displays the date that initData built, so initData must run first.
        tv_creat_atten_date.setText(attenDate);
    }

    @Override
    protected void initEvent() {
        // 九宫格的初始化
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles presence. Unmarking adds the id to the absent list and marking
                // removes it, so each absent id appears once while isAtten and the list change
                // together.
                StudentInfoBean studentInfoBean= (StudentInfoBean) mAdapter.getItem(position);
                if (studentInfoBean.isAtten){
                    studentInfoBean.isAtten=false;
                    unAttenStudentList.add(studentInfoBean.id);
                }else{
                    studentInfoBean.isAtten=true;
                    if (unAttenStudentList!=null&&unAttenStudentList.size()>0
                            &&unAttenStudentList.contains(studentInfoBean.id)){
                        unAttenStudentList.remove(studentInfoBean.id);
                    }
                }
                mAdapter.notifyDataSetChanged();

            }
        });

        tv_creat_atten_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps in an empty absent list and marks every student present in the adapter,
                // keeping the two in step. Before any students have loaded, only the list is
                // reset.
                unAttenStudentList=null;
                unAttenStudentList = new ArrayList<>();
                if (mAdapter != null) {
                    mAdapter.studentAllAtten();
                }
            }
        });

        tv_creat_atten_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The button is disabled at once and re-enabled on each check that fails here, or
                // later in creatAttendanceCallback or creatAttendanceError, so a pending request
                // cannot be resubmitted. Checks run in the order subject, class, students, lesson,
                // and only the first failure is shown.
                tv_creat_atten_sure.setEnabled(false);
                if (selectedType==-2){
                    Toast.makeText(CreatAttendanceActivity.this,"请选择科目",Toast.LENGTH_SHORT).show();
                    tv_creat_atten_sure.setEnabled(true);
                }else if (StringUtils.isEmpty(attenClassId)){
                    Toast.makeText(CreatAttendanceActivity.this,"请选择班级",Toast.LENGTH_SHORT).show();
                    tv_creat_atten_sure.setEnabled(true);
                }else if (noStudent){
                    Toast.makeText(CreatAttendanceActivity.this,"请先在PC端导入学生",Toast.LENGTH_SHORT).show();
                    tv_creat_atten_sure.setEnabled(true);
                }else if (selectedHour==-2){
                    Toast.makeText(CreatAttendanceActivity.this,"请选择课时",Toast.LENGTH_SHORT).show();
                    tv_creat_atten_sure.setEnabled(true);
                }else{
                    mCreatAttendanceRequest=new CreatAttendanceRequest();
                    mCreatAttendanceRequest.class_time=attenDate;
                    // Wheel indexes are zero-based but the request uses one-based codes: the first
                    // subject is sent as stype 1 and the first lesson as course 1.
                    mCreatAttendanceRequest.stype=selectedType+1;
                    mCreatAttendanceRequest.room_id=attenClassId;
                    mCreatAttendanceRequest.course=selectedHour+1;
                    // Absent ids are joined with commas and the trailing comma is cut, so [a, b]
                    // gives "a,b". With nobody absent the field is left unset.
                    if (unAttenStudentList!=null&&unAttenStudentList.size()>0){
                        StringBuffer unAttenIdString=new StringBuffer();
                        for (int i = 0; i < unAttenStudentList.size() ; i++) {
                            unAttenIdString.append(unAttenStudentList.get(i)).append(",");
                        }
                        mCreatAttendanceRequest.absence_student_ids=unAttenIdString.substring(0,unAttenIdString.length()-1);
                    }
                    mCreatAttendancePresenter.creatAttendance(mCreatAttendanceRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_attendance);
    }

    @Override
    public void initPresenter() {

        // Created once and reused; getStudentsList overwrites its room and date on every load.
        mStudentRequest=new GetStudentRequest();
        mStudentDataPresenter=new GetStudentDataPresenterImpl(this);
        mCreatAttendancePresenter=new CreatAttendancePresenterImpl(this);
    }

    @OnClick({ R.id.rl_change_date, R.id.rl_change_type,R.id.rl_change_class,
            R.id.rl_change_hour})
    public void onClick(View view) {
        // Receives clicks from the four rows wired by the view binder and opens the matching
        // selector.
        switch (view.getId()) {
            case R.id.rl_change_date:
                showDatePop();
                break;
            case R.id.rl_change_type:
                showTypePop();
                break;
            case R.id.rl_change_class:
               showClassPop();
                break;
            case R.id.rl_change_hour:
                showHourPop();
                break;
        }
    }

    private void showTypePop(){
        // Opens only when no selector is showing. The wheel starts at the previous choice, or at
        // index 0 if nothing has been chosen.
        if (attenConditionSelect==null||!attenConditionSelect.isShowing()){
            attenConditionSelect = new SelectPopupWindow(CreatAttendanceActivity.this);
            attenConditionSelect.addWheelView("科目", typeDatas, false,selectedType==-2?0:selectedType);
            attenConditionSelect.setType("选择科目");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // The key must match the label given to addWheelView; a null lookup would fail
                    // on the unboxing cast.
                    int typeIndex = (int) attenConditionSelect.getValues().get("科目");
                    selectedType=typeIndex;
                    tv_creat_atten_type.setText(typeDatas[selectedType]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity whichever button closed the popup.
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }
    private void showClassPop(){
        if (gradeDatas!=null&&gradeDatas.length>0){
            if (attenConditionSelect==null||!attenConditionSelect.isShowing()){
                attenConditionSelect = new SelectPopupWindow(CreatAttendanceActivity.this);
                attenConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
                attenConditionSelect.setType("选择班级");
                attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        attenConditionSelect.dismiss();
                        // The picker returns a grade index and a class index within that grade.
                        // The grade label is mapped back to its room-map key to get the room list,
                        // and that room entry supplies both the displayed name and the room id
                        // used to load students.
                        int gradeIndex = (int) attenConditionSelect.getValues().get("年级");
                        selectedGrade=gradeIndex;
                        String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                        ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);
                        int classIndex = (int) attenConditionSelect.getValues().get("班级");
                        selectedClass=classIndex;
                        String gradeAndClass = gradeDatas[selectedGrade] + roomList.get(selectedClass).getName();
                        tv_creat_atten_class.setText(gradeAndClass);
                        attenClassId=roomList.get(selectedClass).getRoom_id();
                        // Students are reloaded on every confirmation, even if the same class is
                        // picked again.
                        getStudentsList();
                    }
                });
                attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        attenConditionSelect.dismiss();
                    }
                });
                attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
            }
        }else{
            Toast.makeText(CreatAttendanceActivity.this,"没有班级",Toast.LENGTH_SHORT).show();
        }
    }

    private void showDatePop(){
        if (attenConditionSelect==null||!attenConditionSelect.isShowing()){
            attenConditionSelect = new SelectPopupWindow(CreatAttendanceActivity.this);
            attenConditionSelect.addYMD( yDatas, mDatas, selectedYear, selectedMonth, selectedDay);
            attenConditionSelect.setType("选择时间");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int yearIndex = (int) attenConditionSelect.getValues().get("年");
                    int monthIndex = (int) attenConditionSelect.getValues().get("月");
                    int dayIndex = (int) attenConditionSelect.getValues().get("日");
                    // Dates in earlier years are accepted as picked. In the current year, the last
                    // index, the month may not pass today's, and within today's month the day may
                    // not pass today's. For example, with today at month index 3 and day index 9,
                    // picking month 3 day 12 shows a toast and keeps the previous date.
                    if (yearIndex < yDatas.length - 1) {
                        selectedYear=yearIndex;
                        selectedMonth=monthIndex;
                        selectedDay=dayIndex;
                        String dayString=String.valueOf(selectedDay+1);
                        attenDate=yDatas[selectedYear]+"-"+mDatas[selectedMonth]+"-"+dayString;
                        tv_creat_atten_date.setText(attenDate);
                        // Students are reloaded only when the date string actually changes.
                        if (!cuttentAttenDate.equals(attenDate)) {
                            cuttentAttenDate = attenDate;
                            getStudentsList();
                        }
                    } else {
                        if (monthIndex > currentMIndex) {
                            Toast.makeText(CreatAttendanceActivity.this, "当前时间不合法", Toast.LENGTH_SHORT).show();
                        } else if (monthIndex == currentMIndex&&dayIndex>currentDIndex) {
                            Toast.makeText(CreatAttendanceActivity.this, "当前时间不合法", Toast.LENGTH_SHORT).show();
                        } else {
                            selectedYear=yearIndex;
                            selectedMonth=monthIndex;
                            selectedDay=dayIndex;
                            String dayString=String.valueOf(selectedDay+1);
                            attenDate=yDatas[selectedYear]+"-"+mDatas[selectedMonth]+"-"+dayString;
                            tv_creat_atten_date.setText(attenDate);
                            if (!cuttentAttenDate.equals(attenDate)) {
                                cuttentAttenDate = attenDate;
                                getStudentsList();
                            }
                        }
                    }
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }
    private void showHourPop(){
        if (attenConditionSelect==null||!attenConditionSelect.isShowing()){
            attenConditionSelect = new SelectPopupWindow(CreatAttendanceActivity.this);
            // Same pattern as the subject selector, using the lesson labels and the -2 default in
            // selectedHour.
            attenConditionSelect.addWheelView("课时", hourDatas, false,selectedHour==-2?0:selectedHour);
            attenConditionSelect.setType("选择课时");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int hourIndex = (int) attenConditionSelect.getValues().get("课时");
                    selectedHour=hourIndex;
                    tv_creat_atten_hour.setText(hourDatas[selectedHour]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window; 1.0f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void getStudentsList() {
        // Sends the current class id and date. Called after a class is confirmed and after the
        // date changes, and shows a progress indicator while the presenter loads.
        mStudentRequest.room_id = attenClassId;
        mStudentRequest.attendance_date=attenDate;
        mStudentDataPresenter.getStudentData(mStudentRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void getStudentDataCallback(GetStudentResponse response) {

       // code 0 means success. A non-empty list allows submit and starts a fresh absent list,
       // which drops marks made for the previous class or date; the adapter is created on the
       // first load and refreshed after that. An empty list or an error code blocks submit and
       // empties the grid, and a toast shows the reason.
       if (response.code==0){
            List<StudentInfoBean> list=response.data;
            if (list!=null&&list.size()>0){
                noStudent=false;
                unAttenStudentList = new ArrayList<>();
                if (mAdapter == null) {
                    mAdapter = new StudentAttenAdapter(CreatAttendanceActivity.this, list);
                    gridview.setAdapter(mAdapter);
                } else {
                    mAdapter.upDataAtten(list);
                }
            }else{
                noStudent=true;
                if (mAdapter!=null){
                    mAdapter.clearData();
                }
                Toast.makeText(CreatAttendanceActivity.this, "请先在PC端导入学生", Toast.LENGTH_SHORT).show();
            }
        }else{
            noStudent=true;
            if (mAdapter!=null){
                mAdapter.clearData();
            }
            Toast.makeText(this,response.msg,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getStudentDataError() {
    }

    @Override
    public void creatAttendanceCallback(CreatAttendanceResponse response) {
        // Submit is re-enabled whatever the outcome. On success, a positive data.jifen is passed
        // to showRewardDialog; otherwise the screen opens AttendanceActivity and finishes. On
        // failure, the server message is shown.
        tv_creat_atten_sure.setEnabled(true);
        if (response.code==0){
           if (response.data.jifen> 0){
               showRewardDialog(CreatAttendanceActivity.this, "考勤任务已完成", response.data.jifen,3);
           }else{
               toActivity(AttendanceActivity.class);
               finish();
           }
        }else{
            Toast.makeText(this,response.msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void creatAttendanceError() {
        // Re-enables submit so the user can retry after a failed request.
        tv_creat_atten_sure.setEnabled(true);
    }
}
