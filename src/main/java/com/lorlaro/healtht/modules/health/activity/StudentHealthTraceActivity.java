/*
 * Hosts two fragments in fl_content, one for all health-check records and one for a single day.
 * Two tab buttons switch between them by hiding one fragment and showing or adding the other. A
 * class picker is built from the stored login rooms, with a 全部 choice added in front. Choosing
 * from it sets room_id and posts a RefreshHealthTraceEvent carrying the visible tab's type and
 * that room. The hidden tab is flagged instead and gets its own event when it is next opened.
 * Another button opens the report-upload screen.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.health.event.RefreshHealthTraceEvent;
import com.lorlaro.healtht.modules.health.fragment.AllStudentHealthTraceFragment;
import com.lorlaro.healtht.modules.health.fragment.DayStudentHealthTraceFragment;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.personal.widget.HealthUploadViewPagerActivity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 学生健康检查轨迹接口
 */

public class StudentHealthTraceActivity extends BaseActivity {

    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.rl_health_upload)
    RelativeLayout rl_health_upload;
    @BindView(R.id.tv_day_trace)
    TextView tv_day_trace;
    @BindView(R.id.tv_all_trace)
    TextView tv_all_trace;
    @BindView(R.id.iv_fliter_class)
    ImageView iv_fliter_class;

    /**
     * Holds the all-records fragment at index 0 and the day-records fragment at index 1; the tab
     * handlers rely on these positions.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * The fragment now shown; switchContent compares against it and skips switching to the same
     * fragment.
     */
    private BaseFragment currentFragment;

    private int health_trace_type = 1;//标识  1：全部记录   2：某日记录

    /**
     * Set for whichever tab was hidden when the class filter changed. It is cleared when that tab
     * is opened and sent its refresh event.
     */
    private boolean all_trace_need_refresh = false;//判断是否需要刷新表格数据，true：刷新   false：不刷新
    private boolean day_trace_need_refresh = false;//判断是否需要刷新表格数据，true：刷新   false：不刷新

    /**
     * Stays false until the day tab has been opened once, and that first opening sends no refresh
     * event.
     */
    private boolean is_day_trace_loaded = false;//fragment1 第一次加载完成后再发事件

    /**
     * Grade names for the picker: index 0 is 全部 and the rest follow mRooms' key order.
     */
    private String[] gradeDatas;

    /**
     * Maps a grade key to its rooms, taken from the stored login info. initData adds a 全部 entry
     * and onDestroy removes it.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;

    SelectPopupWindow recordConditionSelect;

    private int selectedGrade = 0;//当前选择的年级

    private int selectedClass = 0;//当前选择的班级

    /**
     * An empty string means no class filter; it is sent with every refresh event.
     */
    public String room_id = "";//班级id

    /**
     * 获取班级数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Reads the rooms saved with the login info; if there are none, gradeDatas stays null and
        // the picker only shows a toast.
        mRooms = AppContext.getInstance().getLoginInfoFromDb().getRooms();
        if (mRooms != null && mRooms.size() > 0) {
            List<Integer> grades = new ArrayList<>();
            Iterator<Map.Entry<String, ArrayList<RoomBean>>> iterator = mRooms.entrySet().iterator();
            while (iterator.hasNext()) {
                grades.add(StringUtils.toInt(iterator.next().getKey()));
            }
            // One extra slot puts 全部 at index 0, so selectedGrade 0 means every class. Example:
            // keys 1 and 3 give 全部, then the names CommonUtils.getGradeByIndex returns for 1 and
            // 3.
            gradeDatas = new String[grades.size() + 1];
            gradeDatas[0] = "全部";
            for (int i = 0; i < grades.size(); i++) {
                String grade = CommonUtils.getGradeByIndex(grades.get(i));
                gradeDatas[i + 1] = grade;
            }
            ArrayList<RoomBean> list = new ArrayList<>();
            // Added after the grades are read, so 全部 never goes through StringUtils.toInt. Its
            // single room lets the picker show 全部 as the class too.
            list.add(new RoomBean("全部"));
            mRooms.put("全部", list);//加"全部"字段
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The fragments are created once and reused on later calls.
        if (fragments == null) {
            fragments = new ArrayList<>();
            AllStudentHealthTraceFragment allStudentHealthTraceFragment = new AllStudentHealthTraceFragment();
            DayStudentHealthTraceFragment dayStudentHealthTraceFragment = new DayStudentHealthTraceFragment();
            fragments.add(allStudentHealthTraceFragment);
            fragments.add(dayStudentHealthTraceFragment);
        }
        currentFragment = fragments.get(0);
        // Fragments restored by the fragment manager after recreation are dropped; fresh ones are shown instead.
        for (String tag : new String[]{AllStudentHealthTraceFragment.class.getName(), DayStudentHealthTraceFragment.class.getName()}) {
            if (fragmentManager.findFragmentByTag(tag) != null) {
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag(tag)).commit();
            }
        }
        // Only the all-records fragment is added now, tagged with its class name; the day fragment
        // is added on the first switch to it.
        fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment, currentFragment.getClass().getName()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes the 全部 entry back out of the map obtained in initData.
        if (mRooms != null && mRooms.containsKey("全部")) {
            mRooms.remove("全部");
        }
    }

    /**
     * 点击事件
     */
    @Override
    protected void initEvent() {
        //点击上传检测报告
        rl_health_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(HealthUploadViewPagerActivity.class);
            }
        });
        //点击班级筛选
        iv_fliter_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPop();
            }
        });
        //点击 全部 检查记录
        tv_all_trace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                health_trace_type = 1;
                // A filled background and white text mark the active tab; the other tab gets the
                // light background and blue text.
                tv_all_trace.setBackgroundResource(R.drawable.gj_bg_corner_8_blue_in_trace);
                tv_all_trace.setTextColor(Color.parseColor("#ffffff"));
                tv_day_trace.setBackgroundResource(R.drawable.gj_bg_corner_8_blue_in_trace_shallow);
                tv_day_trace.setTextColor(Color.parseColor("#3F80F6"));
                switchContent(currentFragment, fragments.get(0));
                // Sends the refresh this tab missed when the filter changed while the other tab
                // was shown.
                if (all_trace_need_refresh) {
                    all_trace_need_refresh = false;
                    sendEvent(new RefreshHealthTraceEvent(health_trace_type, room_id));
                }
            }
        });
        //点击 某日 检查记录
        tv_day_trace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                health_trace_type = 2;
                tv_all_trace.setBackgroundResource(R.drawable.gj_bg_corner_8_blue_in_trace_shallow);
                tv_all_trace.setTextColor(Color.parseColor("#3F80F6"));
                tv_day_trace.setBackgroundResource(R.drawable.gj_bg_corner_8_blue_in_trace);
                tv_day_trace.setTextColor(Color.parseColor("#ffffff"));

                switchContent(currentFragment, fragments.get(1));
                // The first opening only records that the fragment now exists and sends nothing.
                if (is_day_trace_loaded) {
                    if (day_trace_need_refresh) {
                        day_trace_need_refresh = false;
                        sendEvent(new RefreshHealthTraceEvent(health_trace_type, room_id));
                    }
                } else {//Fragment 1 第一次需要加载完成后再发事件
                    is_day_trace_loaded = true;
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_health_trace);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Fragment切换
     *
     * @param from 原来的fragment
     * @param to   需要切换的fragment
     */
    public void switchContent(BaseFragment from, BaseFragment to) {
        // Switching to the fragment already shown does nothing. Hiding instead of removing keeps
        // each fragment and its views alive across switches.
        if (currentFragment != to) {
            currentFragment = to;
            // commitAllowingStateLoss lets these transactions go through even after the activity's
            // state was saved, where commit would throw.
            if (!to.isAdded()) {
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
                //to没有被添加过,隐藏from,添加to
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to, to.getClass().getName()).commitAllowingStateLoss();
            } else {//to已经被添加过了
                //隐藏from,显示to
                fragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 获取班级id room_id，传递给fragment
     *
     * @return 班级id room_id
     */
    public String getRoom_id() {
        return room_id;
    }

    /**
     * 显示 班级筛选 popwindow
     */
    private void showClassPop() {
        // gradeDatas is null when the login info had no rooms, so only the 没有班级 toast is shown.
        if ((gradeDatas != null) && (gradeDatas.length > 0)) {
            if ((recordConditionSelect != null) && (recordConditionSelect.isShowing())) {
                return;
            }
            // A new picker is built on each opening, starting on the current grade and class
            // indexes.
            recordConditionSelect = new SelectPopupWindow(this);
            recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
            recordConditionSelect.setType("选择班级");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    int selectGrade = recordConditionSelect.getValues().get("年级");
                    selectedGrade = selectGrade;
                    // Grade index 0 is 全部: the class index resets and room_id becomes empty,
                    // meaning all classes.
                    if (selectedGrade == 0) {
                        selectedClass = 0;
                        room_id = "";
                    } else {
                        String grade = gradeDatas[selectedGrade];
                        String key = CommonUtils.getGradeIndexByString(grade);
                        ArrayList<RoomBean> list = mRooms.get(key);
                        selectedClass = recordConditionSelect.getValues().get("班级");
                        String tv_searchinfo = gradeDatas[selectedGrade] + list.get(selectedClass).getName();
                        // 班级 is an index into that grade's room list, and the filter takes that
                        // room's room_id field.
                        room_id = list.get(selectedClass).room_id;
                    }
                    //标志需要刷新数据
                    if (health_trace_type == 1) {//当前页面是全部记录表格,另一个页面需要刷新，当前不刷新
                        all_trace_need_refresh = false;
                        day_trace_need_refresh = true;
                    } else {
                        all_trace_need_refresh = true;
                        day_trace_need_refresh = false;
                    }
                    //发事件刷新
                    sendEvent(new RefreshHealthTraceEvent(health_trace_type, room_id));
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
                    // Restores full window opacity however the picker closes.
                    setBackgroundAlpha(1.0f);
                }
            });
        } else {
            Toast.makeText(this, "没有班级", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha 透明度
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // 1.0f is fully opaque; lower values dim the whole window behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
