/*
 * Shows a dialog form for adding a student to a class or editing an existing one. initData builds
 * a 31-entry year list ending at the current year, defaults the birthday to today, and finds where
 * ClassBindDetailActivity.room_id sits in the shared ClassBindDetailActivity.mRooms map; initView
 * then uses those values to fill the class label and, when a student was set beforehand, the
 * existing details. Clicks toggle the sex and boarding choices or open a SelectPopupWindow to pick
 * a date or a class. Confirm checks the required fields, builds an AddStudentRequest and passes it
 * to the add-student presenter, whose callback posts AddStudentSuccessEvent and closes the dialog
 * on code 0.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.personal.event.AddStudentSuccessEvent;
import com.lorlaro.healtht.modules.personal.presenter.AddStudentPresenterImp;
import com.lorlaro.healtht.modules.personal.presenter.ResetStudentPswPresenterImp;
import com.lorlaro.healtht.modules.personal.view.AddStudentView;
import com.lorlaro.healtht.modules.personal.view.IResetStudentPassWordView;
import com.lorlaro.healtht.modules.personal.vo.AddStudentRequest;
import com.lorlaro.healtht.modules.personal.vo.AddStudentResponse;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;
import com.lorlaro.healtht.modules.personal.widget.ClassBindDetailActivity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

public class DialogAddStudentFragment extends BaseFragment implements IResetStudentPassWordView, AddStudentView {

    /**
     * Shared by the date picker and the class picker; each show method returns early while it is
     * showing, so only one popup is open at a time.
     */
    SelectPopupWindow attenConditionSelect;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_card_id)
    EditText ed_card_id;
    @BindView(R.id.ed_stu_no)
    EditText ed_stu_no;
    @BindView(R.id.ed_nation)
    EditText ed_nation;
    @BindView(R.id.ll_boy_check)
    LinearLayout ll_boy_check;
    @BindView(R.id.ll_girl_check)
    LinearLayout ll_girl_check;
    @BindView(R.id.ll_stay_check)
    LinearLayout ll_stay_check;
    @BindView(R.id.ll_unstay_check)
    LinearLayout ll_unstay_check;
    @BindView(R.id.iv_boy_check)
    ImageView iv_boy_check;
    @BindView(R.id.iv_girl_check)
    ImageView iv_girl_check;

    @BindView(R.id.iv_stay_check)
    ImageView iv_stay_check;
    @BindView(R.id.iv_unstay_check)
    ImageView iv_unstay_check;
    @BindView(R.id.parent)
    FrameLayout parent;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.ll_card_tip)
    LinearLayout ll_card_tip;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * "1" marks boy and "2" marks girl; an empty value means nothing is chosen, and confirm
     * rejects it.
     */
    String sex = "";
    /**
     * "1" for the stay option and "2" for the unstay option; optional, since it is only copied
     * into the request when non-empty.
     */
    String jisu = "";
    /**
     * Year labels: index 30 is the current year and indices 0 to 29 are the thirty years before
     * it.
     */
    private String[] yDatas = new String[31];
    private ResetStudentPswPresenterImp mPswPresenterImp;
    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;
    private AddStudentPresenterImp addStudentPresenterImp;

    private String[] gradeDatas;
    private String roomId;
    /**
     * Today's month and zero-based day indices, kept fixed so the date picker can reject days
     * after today in the current year.
     */
    private int currentMIndex;
    private int currentDIndex;
    private String dateSelected;
    /**
     * Index into yDatas; it holds -2 until initData sets it to 30, the current year.
     */
    private int selectedYear = -2;
    /**
     * selectedMonth indexes mDatas; selectedDay is zero-based, so 1 is added whenever it is shown
     * as text.
     */
    private int selectedMonth = 0;
    private int selectedDay = 0;
    /**
     * Index into gradeDatas and, within that grade's room list, the index of the chosen class.
     */
    private int selectedGrade = 0;
    private int selectedClass = 0;
    private String[] mDatas;
    /**
     * Rebuilt on each confirm, so values from an earlier attempt never carry over.
     */
    private AddStudentRequest request;


    /**
     * Only code 0 reacts: a success toast is shown and the dialog closes. Any other code leaves
     * the dialog open with no message.
     */
    @Override
    public void resetPassCallBack(BaseResponse response) {
        if (response.code == 0) {
            Toast.makeText(getContext(), "密码重置成功", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    @Override
    public void resetPassCallError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_add_student_fragment;
    }

    /**
     * When non-null the dialog works in edit mode: the title changes, fields are prefilled and the
     * student id is sent with the request. It must be set before initView runs to take effect.
     */
    ClassStudentResponse.classStudent.studentInfo student_bean;

    public void setStudent_bean(ClassStudentResponse.classStudent.studentInfo student_bean) {
        this.student_bean = student_bean;
    }

    @Override
    public void initData() {
        // Both presenters take this fragment as their view, so results come back through
        // addStudentCallBack and resetPassCallBack.
        addStudentPresenterImp = new AddStudentPresenterImp(this);
        mPswPresenterImp = new ResetStudentPswPresenterImp(this);
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // If the current year is Y, this fills index 0 with Y-30 up to index 29 with Y-1; index 30
        // then gets Y.
        for (int i = 0; i < 30; i++) {
            yDatas[i] = String.valueOf(year - 30 + i);
        }
        yDatas[30] = String.valueOf(year);
        selectedYear = 30;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        // Calendar.MONTH is zero-based, so it is used directly as an index into mDatas.
        selectedMonth = c.get(Calendar.MONTH);
        currentMIndex = selectedMonth;
        // DAY_OF_MONTH starts at 1, so day 15 is stored as index 14 and shown again as 15.
        selectedDay = c.get(Calendar.DAY_OF_MONTH) - 1;
        currentDIndex = selectedDay;
        dateSelected = yDatas[selectedYear] + "-" + mDatas[selectedMonth] + "-" + (selectedDay + 1);
        // Each key of the shared room map becomes one grade label, in the map's iteration order,
        // and gradeDatas positions follow that same order. If the map is null or empty, gradeDatas
        // stays null and both selection indices stay 0.
        if (ClassBindDetailActivity.mRooms != null && ClassBindDetailActivity.mRooms.size() > 0) {
            gradeDatas = new String[ClassBindDetailActivity.mRooms.size()];
            int index = 0;
            for (Map.Entry<String, ArrayList<RoomBean>> entry : ClassBindDetailActivity.mRooms.entrySet()) {
                String key = entry.getKey();
                int intKey = StringUtils.toInt(key);
                String gradeStr = CommonUtils.getGradeByIndex(intKey);
                gradeDatas[index] = gradeStr;
                ArrayList<RoomBean> list = entry.getValue();
                int classIndex = 0;
                Iterator<RoomBean> it = list.iterator();
                while (it.hasNext()) {
                    RoomBean room = it.next();
                    // Every room is compared with the activity's room_id. If several match, the
                    // last one wins; if none match, the first class of the first grade stays
                    // selected.
                    if (StringUtils.parseInt(room.room_id) == ClassBindDetailActivity.room_id) {
                        selectedGrade = index;
                        selectedClass = classIndex;
                    }
                    classIndex++;
                }
                index++;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the dialog window transparent and titleless, and gives it the dialogAnim style.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window window = getDialog().getWindow();
        // Adds the space_30 dimension as padding on the left and right of the window.
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        new DisplayUtil(getContext());
        int widthDp = DisplayUtil.getWidthInDp(getContext());
        // Screens 800dp wide or more get a fixed width of 540 pixels, since this width field is in
        // pixels. Narrower screens fill the width, and the height always fills.
        if (widthDp >= 800) {
            windowParams.width = 540;
        } else {
            windowParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

        }
        windowParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        tv_birthday.setText(dateSelected);
        // Turns the grade label back into its map key. This lookup depends on
        // getGradeIndexByString reversing the getGradeByIndex call made in initData, and it reads
        // gradeDatas, so the room map needs entries when initData runs.
        String gradeIndex = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
        ArrayList<RoomBean> arrayList = ClassBindDetailActivity.mRooms.get(gradeIndex);
        // This preselected room is what confirm sends unless the class picker changes it.
        roomId = arrayList.get(selectedClass).getRoom_id();
        String roomName = gradeDatas[selectedGrade] + arrayList.get(selectedClass).getName();
        tv_class_name.setText(roomName);
        if (student_bean != null) {
            tv_title.setText("修改学生信息");
            ll_card_tip.setVisibility(View.VISIBLE);

            ed_name.setText(student_bean.getName());
            ed_card_id.setText(student_bean.getId_card());
            ed_stu_no.setText(student_bean.getStudent_no());
            ed_nation.setText(student_bean.getMinzu());
            sex = student_bean.getSex();
            // Only values 1 and 2 mark an icon. Any other value leaves both icons unchecked, while
            // sex still holds that value.
            if (StringUtils.parseInt(sex) == 1) {
                iv_boy_check.setBackgroundResource(R.mipmap.iv_checked);
            } else if (StringUtils.parseInt(sex) == 2) {
                iv_girl_check.setBackgroundResource(R.mipmap.iv_checked);
            }
            jisu = student_bean.getJisu();
            if (StringUtils.parseInt(jisu) == 1) {
                iv_stay_check.setBackgroundResource(R.mipmap.iv_checked);
            } else if (StringUtils.parseInt(jisu) == 2) {
                iv_unstay_check.setBackgroundResource(R.mipmap.iv_checked);
            }
            // The stored birth value is in seconds, so it is multiplied by 1000 to get
            // milliseconds before formatting. The result is then split on "-" into year, month and
            // day.
            String birth = CommonUtils.parseDate(StringUtils.parseLong(student_bean.getBirth()) * 1000);
            String[] dates = birth.split("-");
            if (dates != null && dates.length == 3) {
                int year = StringUtils.parseInt(dates[0]);
                int month = StringUtils.parseInt(dates[1]);
                StringUtils.parseInt(dates[2]);
                for (int i = 0; i < yDatas.length; i++) {
                    if (year == StringUtils.parseInt(yDatas[i])) {
                        break;
                    }
                }
                for (int i = 0; i < mDatas.length; i++) {
                    if (month == StringUtils.parseInt(mDatas[i])) {
                        break;
                    }
                }

            }
            // Only the label changes here; selectedYear, selectedMonth and selectedDay keep the
            // values set in initData.
            tv_birthday.setText(birth);

        }

    }

    @Override
    public void initEvent() {

    }

    /**
     * Clicks on any bound id without a matching case fall through to default and do nothing.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_cancel, R.id.ll_boy_check, R.id.ll_girl_check, R.id.parent
            , R.id.ll_stay_check, R.id.ll_unstay_check, R.id.tv_birthday, R.id.tv_class_name, 2131297265})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm: {

                // Name, ID card, student number and sex are checked in that order. The first
                // missing one shows a toast and returns before any request is built. The birthday
                // always has text, so it is not checked.
                String name = ed_name.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                String card_id = ed_card_id.getText().toString();
                if (StringUtils.isEmpty(card_id)) {
                    showToast("请输入身份证号");
                    return;
                }
                String stu_no = ed_stu_no.getText().toString();
                if (StringUtils.isEmpty(stu_no)) {
                    showToast("请输入学生学号");
                    return;
                }
                if (StringUtils.isEmpty(sex)) {
                    showToast("请选择性别");
                    return;
                }
                request = new AddStudentRequest();
                String nation = ed_nation.getText().toString();
                // student_id is filled only in edit mode; when adding it stays unset.
                if (student_bean != null) {
                    request.student_id = student_bean.getId();
                }
                request.room_id = roomId;
                request.student_name = name;
                request.student_no = stu_no;
                request.sex = sex;
                // The birthday comes from the label, so it holds either a picked date built as
                // year-month-day or the text parseDate returned for an edited student.
                request.birth = tv_birthday.getText().toString();
                request.id_card = card_id;
                request.home_mobile = "";
                // Nation and boarding are optional and are left at the request's defaults when
                // empty.
                if (!StringUtils.isEmpty(nation)) {
                    request.minzu = nation;
                }
                if (!StringUtils.isEmpty(jisu)) {
                    request.jisu = jisu;
                }
                // The progress shown here is hidden at the start of addStudentCallBack.
                showProgress();
                addStudentPresenterImp.addStudent(request);
            }

            break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Tapping the root layout closes the dialog in the same way as cancel.
            case R.id.parent:
                dismiss();
                break;
            // The two boarding options exclude each other: each one sets jisu and swaps both
            // icons. The sex options below work the same way.
            case R.id.ll_stay_check:
                jisu = "1";
                iv_stay_check.setBackgroundResource(R.mipmap.iv_checked);
                iv_unstay_check.setBackgroundResource(R.mipmap.iv_uncheck);
                break;
            case R.id.ll_unstay_check:
                jisu = "2";
                iv_stay_check.setBackgroundResource(R.mipmap.iv_uncheck);
                iv_unstay_check.setBackgroundResource(R.mipmap.iv_checked);
                break;
            case R.id.ll_boy_check:
                sex = "1";
                iv_boy_check.setBackgroundResource(R.mipmap.iv_checked);
                iv_girl_check.setBackgroundResource(R.mipmap.iv_uncheck);
                break;
            case R.id.ll_girl_check:
                sex = "2";
                iv_boy_check.setBackgroundResource(R.mipmap.iv_uncheck);
                iv_girl_check.setBackgroundResource(R.mipmap.iv_checked);
                break;
            case R.id.tv_birthday: {
                showDatePop();
            }
            break;
            case R.id.tv_class_name: {
                showClassPop();
            }
            break;
            default:
                break;
        }
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
        this.onClickCancleListener = onClickCancleListener;
    }

    private void showDatePop() {
        // Returns while a popup is already open, so repeated taps don't stack popups.
        if (attenConditionSelect != null && attenConditionSelect.isShowing()) {
            return;
        }
        attenConditionSelect = new SelectPopupWindow(getLifecycleActivity());
        // The picker opens on the current year, month and day indices, which start at today.
        attenConditionSelect.addYMD(yDatas, mDatas, selectedYear, selectedMonth, selectedDay);
        attenConditionSelect.setType("选择时间");
        attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // This OK callback is named dismiss. It reads the chosen indices from the popup's value
        // map under its year, month and day keys.
        attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
                int y = attenConditionSelect.getValues().get("年");
                int m = attenConditionSelect.getValues().get("月");
                int d = attenConditionSelect.getValues().get("日");
                // the last year entry is the current year, which must not go past today
                if (y < yDatas.length - 1) {
                    selectedYear = y;
                    selectedMonth = m;
                    selectedDay = d;
                    // Converts the zero-based day index back to a day number for the label.
                    String day = String.valueOf(selectedDay + 1);

                    dateSelected = yDatas[selectedYear] + "-" + mDatas[selectedMonth] + "-" + day;
                    tv_birthday.setText(dateSelected);
                } else {
                    // Only the current year is limited. A later month is rejected with a toast and
                    // the old selection kept, the same month compares the day, and an earlier
                    // month is accepted. For example, with currentMIndex 5 and currentDIndex 9,
                    // month 5 day 12 is rejected, month 5 day 9 is accepted, and month 4 with any
                    // day is accepted.
                    if (m > currentMIndex) {
                        Toast.makeText(getContext(), "当前时间不正确", Toast.LENGTH_SHORT).show();
                    } else if (m == currentMIndex) {
                        if (d > currentDIndex) {
                            Toast.makeText(getContext(), "当前时间不正确", Toast.LENGTH_SHORT).show();
                        } else {
                            selectedYear = y;
                            selectedMonth = m;
                            selectedDay = d;
                            String day = String.valueOf(selectedDay + 1);
                            dateSelected = yDatas[selectedYear] + "-" + mDatas[selectedMonth] + "-" + day;
                            tv_birthday.setText(dateSelected);
                        }
                    } else {
                        selectedYear = y;
                        selectedMonth = m;
                        selectedDay = d;
                        String day = String.valueOf(selectedDay + 1);

                        dateSelected = yDatas[selectedYear] + "-" + mDatas[selectedMonth] + "-" + day;
                        tv_birthday.setText(dateSelected);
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
        // Whether the popup closes by OK, cancel or any other path, the host activity window
        // returns to full opacity.
        attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
    }

    /**
     * Changes the alpha of the host activity's window, not the dialog's own window.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getBaseActivity().getWindow().setAttributes(lp);
    }

    private void showClassPop() {

        // With no grades loaded there is nothing to pick, so a toast is shown instead of a popup.
        if (gradeDatas == null || gradeDatas.length <= 0) {
            Toast.makeText(getContext(), "没有班级", Toast.LENGTH_SHORT).show();
            return;
        }
        if (attenConditionSelect != null && attenConditionSelect.isShowing()) {
            return;
        }
        attenConditionSelect = new SelectPopupWindow(getLifecycleActivity());
        // The room map is passed along so the popup can list the classes of whichever grade is
        // chosen.
        attenConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, ClassBindDetailActivity.mRooms);
        attenConditionSelect.setType("选择班级");
        attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
                // The chosen grade index gives a label, the label gives the map key, and the key
                // gives the room list. The chosen class index then picks the room whose id and
                // name are stored for the next confirm.
                int gradeIndex = attenConditionSelect.getValues().get("年级");
                selectedGrade = gradeIndex;
                String gradeStr = gradeDatas[selectedGrade];
                String intIndex = CommonUtils.getGradeIndexByString(gradeStr);
                ArrayList<RoomBean> arrayList = ClassBindDetailActivity.mRooms.get(intIndex);
                int classIndex = attenConditionSelect.getValues().get("班级");
                selectedClass = classIndex;
                roomId = arrayList.get(selectedClass).getRoom_id();
                String roomName = gradeDatas[selectedGrade] + arrayList.get(selectedClass).getName();
                tv_class_name.setText(roomName);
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
                setBackgroundAlpha(1);
            }
        });
    }

    /**
     * Progress is hidden for every response. A null response leaves the dialog open without a
     * message. Code 0 posts the success event and closes the dialog, and any other code shows the
     * server message and keeps the form open for another try.
     */
    @Override
    public void addStudentCallBack(AddStudentResponse addStudentResponse) {
        hideProgress();
        if (addStudentResponse != null) {
            if (addStudentResponse.code == 0) {
                sendEvent(new AddStudentSuccessEvent());
                dismiss();
            } else {
                showToast(addStudentResponse.msg);
            }
        }
    }
}
