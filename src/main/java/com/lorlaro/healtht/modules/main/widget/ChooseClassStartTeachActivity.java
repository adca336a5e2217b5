/*
 * Screen where a teacher picks a grade and one or more of its classes, then asks the server to
 * start teaching a course in them. initData takes the course id, course bean and content list from
 * the launching intent and builds grade names from the rooms stored with the login info.
 * showClassPop lets the user choose a grade and fills the grid with that grade's rooms behind a
 * leading All entry, and grid taps keep classSelectedList in step with each room's isSelect flag.
 * The confirm button sends the grade and comma-joined room ids through the presenter, and a
 * successful reply opens the teaching pager with the same course data.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.os.Parcelable;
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
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.ClassShareCourseAdapter;
import com.lorlaro.healtht.modules.main.bean.CourseContentBean;
import com.lorlaro.healtht.modules.main.bean.GoodCourseBean;
import com.lorlaro.healtht.modules.main.presenter.StartTeachPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IStartTeachView;
import com.lorlaro.healtht.modules.main.vo.StartTeachRequest;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Package: com.lorlaro.healtht.modules.main.widget
 * @ClassName: ChooseClassStartTeachActivity
 * @Description: 选择班级开始上课
 */
public class ChooseClassStartTeachActivity extends BaseActivity implements IStartTeachView {

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_homework_layout_grade)
    RelativeLayout rl_homework_layout_grade;
    @Bind(R.id.tv_homework_layout_grade)
    TextView tv_homework_layout_grade;
    @Bind(R.id.mygridview)
    MyGridView mygridview;

    @Bind(R.id.tv_homework_layout_sure)
    TextView tv_homework_layout_sure;

    /**
     * Course id from the intent; it is sent with the request and passed on to the next screen.
     */
    private int id;

    private StartTeachPresenterImpl startTeachPresenter ;
    private StartTeachRequest startTeachRequest ;

    /**
     * Held only so it can be handed unchanged to the teaching screen after a successful start.
     */
    private GoodCourseBean curBean ;

    /**
     * Also only passed through to the teaching screen on success.
     */
    private List<CourseContentBean> courseContentBeans ;


    SelectPopupWindow homeworkConditionSelect;
    /**
     * Display names of the grades, in the order mRooms' entries were iterated; selectedGrade
     * indexes into it, and CommonUtils.getGradeIndexByString maps a name back to the key used in
     * mRooms.
     */
    private String[] gradeDatas;

    /*班级gridview列表*/
    private List<String> classSelectedList; //已选班级列表
    private ClassShareCourseAdapter mClassAdapter;
    private Map<String, ArrayList<RoomBean>> mRooms; //年级关联的班级
    private ArrayList<String> roomIdList; //已安排班级列表

    /**
     * Index into gradeDatas of the chosen grade; it is also the wheel's starting position, so the
     * popup reopens on the last confirmed grade.
     */
    private int selectedGrade = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects the launcher to have put a Bundle under "bundle" holding "id", "curBean" and
        // "list"; without it bundle is null and reading id throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        id = bundle.getInt("id");
        curBean = (GoodCourseBean) bundle.getSerializable("curBean");
        courseContentBeans = bundle.getParcelableArrayList("list") ;


        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = loginInfo.getRooms();
        // Only keys that convert to 9 or less become grades; if the map is null or empty,
        // gradeDatas stays null and showClassPop reports that there are no classes.
        if (mRooms != null && mRooms.size() > 0) {
            List<Integer> gradeIntegerList = new ArrayList<Integer>();
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                int intGrade = StringUtils.toInt(entry.getKey());
                if (intGrade <= 9) {
                    gradeIntegerList.add(intGrade);
                }
            }
            // Example: keys "7" and "8" give gradeIntegerList [7, 8], and gradeDatas then holds
            // getGradeByIndex(7) and getGradeByIndex(8) in that order.
            gradeDatas = new String[gradeIntegerList.size()];
            for (int j = 0; j < gradeIntegerList.size(); j++) {
                String grade = CommonUtils.getGradeByIndex(gradeIntegerList.get(j));
                gradeDatas[j] = grade;
            }
        }
        // Holds the selected room ids; it is replaced by a new empty list each time a grade is
        // confirmed.
        classSelectedList = new ArrayList<String>();
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initEvent() {
        rl_homework_layout_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClassPop();
            }
        });

        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                // Positions follow the adapter's room list, where index 0 is the All entry
                // inserted in showClassPop.
                RoomBean info = (RoomBean) mClassAdapter.getItem(position);
                /*该班级已安排，不可选*/
                if (roomIdList != null && roomIdList.size() > 0 && roomIdList.contains(info.room_id)) {
                    return;
                }

                // The All entry is recognised by its room_id "全部"; its own id is never put into
                // classSelectedList, so that list holds only real rooms.
                if (info.room_id.equals("全部")) {//点全部
                    List<RoomBean> roomList = mClassAdapter.getRoomList();
                    if (info.isSelect) {//如果选中，点击就取消全部选中班级
                        for (int j = 0; j < roomList.size(); j++) {
                            // Index 0 is the All entry itself, so both loops change rooms from
                            // index 1 onward.
                            if (j > 0) {
                                RoomBean updateRoom = roomList.get(j);
                                updateRoom.isSelect = false;
                                if (classSelectedList != null && classSelectedList.size() > 0 && classSelectedList.contains(updateRoom.room_id)) {
                                    classSelectedList.remove(updateRoom.room_id);
                                }
                            }
                        }
                        info.isSelect = false;
                    } else {//如果全部未选中，点击就再选中全部班级
                        for (int j = 0; j < roomList.size(); j++) {
                            if (j > 0) {
                                RoomBean updateRoom = roomList.get(j);
                                updateRoom.isSelect = true;
                                //避免重复添加
                                if (!classSelectedList.contains(updateRoom.room_id) && !updateRoom.arranged) {
                                    classSelectedList.add(updateRoom.room_id);
                                }
                            }
                        }
                        info.isSelect = true;
                    }
                } else {//不是全部
                    if (info.isSelect) {//如果该班级处于选中状态，点击就不选
                        info.isSelect = false;
                        if (classSelectedList != null && classSelectedList.size() > 0 && classSelectedList.contains(info.room_id)) {
                            classSelectedList.remove(info.room_id);
                        }
                    } else {//如果未选中，点击就再选中
                        info.isSelect = true;
                        if (classSelectedList != null && !classSelectedList.contains(info.room_id)) {
                            classSelectedList.add(info.room_id);
                        }
                    }
                    //判断是否就该选全部
                    int size = 0;
                    // Counts adapter rooms whose id is in the selected list; the All entry never
                    // is, so a full selection equals the list size minus one. Example: All plus
                    // rooms A, B, C makes 4 entries; with A, B and C selected the count is 3 = 4 -
                    // 1, so All is ticked, and deselecting B gives 2, so All is cleared.
                    for (RoomBean roomBean : mClassAdapter.getRoomList()) {
                        if (classSelectedList.contains(roomBean.room_id)) {
                            size++;
                        }
                    }

                    //判断是否满足除去全部
                    if (size == mClassAdapter.getRoomList().size() - 1) {//说明班级全部勾选
                        mClassAdapter.getRoomList().get(0).isSelect = true;
                    } else {
                        mClassAdapter.getRoomList().get(0).isSelect = false;
                    }
                }
                // Redraws the grid so every changed isSelect flag, including the All entry's, is
                // shown.
                mClassAdapter.notifyDataSetChanged();
            }
        });

        //确定所选班级
        tv_homework_layout_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With nothing selected it warns and re-enables the button, so it can be pressed
                // again and no empty room list is sent.
                if (classSelectedList.size() == 0) {
                    Toast.makeText(ChooseClassStartTeachActivity.this, "请选择班级", Toast.LENGTH_SHORT).show();
                    tv_homework_layout_sure.setEnabled(true);
                    return;
                }

                // Appends "id," per room and later drops the final comma, e.g. ["12","15"] gives
                // "12,15," and the request gets "12,15"; the list is non-empty here, so the
                // substring end never goes negative.
                StringBuffer selectRoomId = new StringBuffer();
                for (int i = 0; i < classSelectedList.size(); i++) {
                    selectRoomId.append(classSelectedList.get(i))
                            .append(",");
                }
                // The progress indicator goes up before the request is sent, while the presenter
                // works.
                showProgress(getResources().getString(R.string.wait_moment));
                //提交开始上课请求
                startTeachRequest.grade = StringUtils.parseInt(CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]));
                // The grade above is the chosen display name mapped back to its numeric key; the
                // request object made in initPresenter is reused and overwritten on every confirm.
                startTeachRequest.room_id = selectRoomId.substring(0, selectRoomId.length() - 1);
                startTeachRequest.id = id ;
                // The presenter answers through getStartTeachCallback or getStartTeachError.
                startTeachPresenter.teachShare(startTeachRequest);
            }
        });
    }




    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_choose_class_start_teach);

    }

    @Override
    public void initPresenter() {
        // Creates the presenter with this activity as its view, plus the single request object the
        // confirm button fills; both must exist before confirm is pressed.
        startTeachPresenter  = new StartTeachPresenterImpl(this) ;
        startTeachRequest = new StartTeachRequest() ;
    }

    private void showClassPop() {
        // With no grade data from initData there is nothing to offer, so only a toast is shown.
        if (gradeDatas == null || gradeDatas.length <= 0) { //没有年级-班级数据的情况
            Toast.makeText(this, "没有班级", Toast.LENGTH_SHORT).show();
            return;
        }

        // A new popup is built only when none is showing, so repeated taps on the grade row do not
        // stack popups.
        if (homeworkConditionSelect == null || !homeworkConditionSelect.isShowing()) {
            homeworkConditionSelect = new SelectPopupWindow(this);
            homeworkConditionSelect.addWheelView("年级", gradeDatas, false, selectedGrade);

            homeworkConditionSelect.setType("选择年级");
            homeworkConditionSelect.showAtLocation(parent,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            homeworkConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    homeworkConditionSelect.dismiss();
                    // The wheel was filled from gradeDatas, so the value stored under "年级" is an
                    // index into it.
                    int gradeIndex = homeworkConditionSelect
                            .getValues().get("年级");
                    selectedGrade = gradeIndex;
                    String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                    tv_homework_layout_grade.setText(gradeDatas[gradeIndex]);
                    // mRooms is keyed by the numeric grade string, so the display name is mapped
                    // back before the lookup; a key with no entry gives null, which is treated as
                    // no rooms.
                    ArrayList<RoomBean> RoomList = mRooms.get(currentGradeString);

                    //处理班级数据
                    ArrayList<RoomBean> roomList = new ArrayList<RoomBean>() ;
                    if (RoomList != null && RoomList.size() > 0) {
                        //复制一份，避免直接修改原数据
                        for (int i = 0; i < RoomList.size(); i++) {
                            // The copy is a new list holding the same RoomBean objects, so
                            // inserting the All entry leaves the list in mRooms alone, while the
                            // flag resets below still reach the shared beans.
                            roomList.add(RoomList.get(i));
                        }
                    }
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mygridview.getLayoutParams();
                    if (roomList != null && roomList.size() > 0) {
                        // Guards against a second All entry when the first room already carries
                        // that name.
                        if (!roomList.get(0).name.equals("全部")) {
                            roomList.add(0, new RoomBean("全部", "全部"));
                        }
                        // After a grade change every entry, All included, starts unselected,
                        // matching the selected-id list that is emptied below.
                        roomList.get(0).setAll(false);
                        for (int i = 0; i < roomList.size(); i++) {
                            roomList.get(i).setSelect(false);
                        }

                        // The first time rooms exist, the grid gets a 10dp bottom margin and its
                        // adapter; later grades swap their data into the same adapter.
                        if (mClassAdapter == null) {
                            param.bottomMargin = DisplayUtil.dp2px(ChooseClassStartTeachActivity.this, 10);
                            mygridview.setLayoutParams(param);
                            mClassAdapter = new ClassShareCourseAdapter(ChooseClassStartTeachActivity.this, roomList);
                            mygridview.setAdapter(mClassAdapter);
                        } else {
                            mClassAdapter.upClassData(roomList);
                        }
                    } else {
                        // With no rooms the margin is removed and any existing adapter gets the
                        // empty list, so the previous grade's rooms disappear.
                        param.bottomMargin = 0;
                        mygridview.setLayoutParams(param);
                        if (mClassAdapter != null) {
                            mClassAdapter.upClassData(roomList);
                        }
                        Toast.makeText(ChooseClassStartTeachActivity.this, "没有班级", Toast.LENGTH_SHORT).show();
                    }
                    //更新后，班级就需要重新选择，清空已选过的
                    classSelectedList = new ArrayList<String>();
                }
            });
            homeworkConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    homeworkConditionSelect.dismiss();
                }
            });
            // However the popup closes, the window returns to full opacity through
            // setBackgroundAlpha.
            homeworkConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // The changed attributes only take effect on the window once they are set back.
        getWindow().setAttributes(lp);
    }

    @Override
    public void getStartTeachCallback(CallbackBaseResponse response) {
        // Code 0 means success: the same id, course bean and content list are forwarded with
        // startTeach set to 1, and this screen finishes so back does not return to it.
        if(response.code == 0 ){
            Bundle bundle = new Bundle() ;
            bundle.putInt("id",id);
            bundle.putSerializable("curBean",curBean);
            bundle.putInt("startTeach",1);
            // initData read this list with getParcelableArrayList, which returns an ArrayList, so
            // the cast back holds.
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) courseContentBeans);
            toActivity(TeachingCourseViewPagerActivity.class,bundle);
            finish();
        }else{
            // Otherwise the server's msg is shown and the user stays here with the selection
            // intact to try again.
            showToast(response.msg);
        }
    }

    @Override
    public void getStartTeachError() {
        // A network failure shows a generic error string; grade and class choices are kept.
        showToast(getResources().getString(R.string.net_error));
    }
}
