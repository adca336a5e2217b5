/*
 * Shows the students' overall app usage rate and lists classes grouped by grade. onRefresh asks
 * the presenter for binding data. getClassBindListCallBack renders the rate, groups rooms by grade
 * into bindMap and bindList, fills the adapter and the grade-picker labels, and passes the raw
 * room list to setLastTeacherRoom, which saves rooms per grade key to AppContext. The grade popup
 * then filters the adapter from bindList without a new request. The task list comes first from
 * login info, then from each successful response, and feeds the task-center dialog.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.DialogAppRateFragment;
import com.lorlaro.healtht.common.views.DialogTipBindRateFragment;
import com.lorlaro.healtht.common.views.DialogTipBindRuleFragment;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.event.GotoClassSudentDetailEevnt;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.personal.adapter.StudentBindDetailAdapter;
import com.lorlaro.healtht.modules.personal.bean.BindTaskBean;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;
import com.lorlaro.healtht.modules.personal.bean.StudentBindListBean;
import com.lorlaro.healtht.modules.personal.bean.UpdateClassBean;
import com.lorlaro.healtht.modules.personal.presenter.ClassBindDetailPresenterImp;
import com.lorlaro.healtht.modules.personal.view.IStudentBindDetailView;
import com.lorlaro.healtht.modules.personal.vo.ClassBindDetailRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassBindDetailResponse;
import com.lorlaro.healtht.modules.personal.vo.ClassBindRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassBindResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//学生班级绑定详情页面
public class StudentBindDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IStudentBindDetailView {
    /**
     * The grade popup is shown in this view's window, at the bottom center.
     */
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.tv_total_bind)
    TextView tv_total_bind;
    @Bind(R.id.fl_choose_grade)
    ImageView fl_choose_grade;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Created on the first tap of tv_point_tip and reused for every later tap.
     */
    DialogTipBindRateFragment tipBindRateFragment;
    @Bind(R.id.tv_point_tip)
    TextView tv_point_tip;
    @Bind(R.id.iv_tip)
    ImageView iv_tip;
    private StudentBindDetailAdapter mAdapter;
    private LoginInfo mLoginInfo;
    /**
     * Maps each grade name to its rooms, in order of first appearance in the response; rooms
     * without a grade are left out.
     */
    private LinkedHashMap<String, ArrayList<StudentBindBean>> bindMap;
    /**
     * One group per bindMap key, built in the same order as the labels after reelDatas[0]; this is
     * the full list shown for '全部'.
     */
    private ArrayList<StudentBindListBean> bindList;
    /**
     * Picker labels: index 0 is '全部', the rest are the bindMap keys; null until the first
     * successful response.
     */
    private String[] reelDatas;
    SelectPopupWindow examConditionSelect;
    /**
     * Last picked position, used as the wheel's starting position; reset to 0 after each
     * successful load.
     */
    private int indexReel = 0;
    private int selectedReel = 0;
    /**
     * Built once with the task list and cap from its first call; later calls only show the same
     * instance again.
     */
    private DialogTipBindRuleFragment dialogTipFragment;
    //任务中心
    @Bind(R.id.ll_bind_task)
    LinearLayout ll_bind_task;
    /**
     * Set by onRefresh; while true, the list callback clears the adapter, bindMap and bindList
     * before adding new data.
     */
    private boolean isResf;
    private ClassBindDetailPresenterImp mPresenter;
    private ClassBindRequest mRequest;
    private ClassBindDetailRequest detailRequest;
    private DialogAppRateFragment dialogRateFragment;
    /**
     * Taken from login info only if non-empty at start, then replaced by each successful
     * response's task field.
     */
    private List<BindTaskBean> taskList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter and both collections must exist before initView attaches the adapter and the
        // first callback fills them.
        mAdapter = new StudentBindDetailAdapter(this);
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (mLoginInfo != null) {
            if (mLoginInfo.getTask() != null && mLoginInfo.getTask().size() > 0) {
                taskList = mLoginInfo.getTask();
            }
        }
        bindMap = new LinkedHashMap<>();
        bindList = new ArrayList<>();
    }
    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
        // The progress message appears before the first request, which goes through the same
        // onRefresh path as pull-to-refresh.
        showProgress(getResources().getString(R.string.wait_moment));
        //获取数据
        onRefresh();

    }
    @Override
    protected void initEvent() {
        // Pull-to-refresh calls onRefresh, which reloads all data.
        recyclerView.setRefreshListener(this);
        tv_point_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (tipBindRateFragment == null) {
                    tipBindRateFragment = DialogTipBindRateFragment.newInstance();
                }
                DialogHelp.showSpecifiedFragmentDialog(tipBindRateFragment, fragmentManager, "tipRate");
            }
        });

        //任务中心
        ll_bind_task.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Does nothing until a non-empty task list arrives from login info or the last
                // response; the dialog gets the login info's tasks, or the response's without them.
                if (taskList != null && taskList.size() > 0) {
                    boolean loginHasTasks = mLoginInfo != null && mLoginInfo.getTask() != null && mLoginInfo.getTask().size() > 0;
                    showBindRuleTip(loginHasTasks ? mLoginInfo.getTask() : taskList, 2, mLoginInfo != null ? mLoginInfo.getJifen_max() : 0);
                }
            }
        });
        fl_choose_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReelTypePop();
            }
        });
    }
    /**
     * 任务中心：绑定规则弹窗
     */
    private void showBindRuleTip(List<BindTaskBean> task, int type, int jifen_max) {
        // Because the fragment is made only once, it keeps the task list and jifen_max of the
        // first call.
        if (dialogTipFragment == null) {
            dialogTipFragment = DialogTipBindRuleFragment.newInstance(task, jifen_max);
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogTipFragment, fragmentManager, "tipRule");
    }

    /**
     * 弹出年级选择
     */
    private void showReelTypePop() {
        // A fresh popup with new listeners is built unless one already exists, is showing and has
        // non-empty labels.
        if (examConditionSelect == null || !examConditionSelect.isShowing() || reelDatas == null
                || reelDatas.length <= 0) {
            examConditionSelect = new SelectPopupWindow(this);
            // A stored index of -2 opens the wheel at the first entry; otherwise it opens at the
            // last picked grade.
            examConditionSelect.addWheelView("来源", reelDatas, false, indexReel == -2 ? 0 : indexReel);
            examConditionSelect.setType("选择年级");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {

                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    // The picked position comes back in the values map under the same '来源' key
                    // used in addWheelView, unboxed to int.
                    int reelIndex = (int) examConditionSelect.getValues().get("来源");

                    indexReel = reelIndex;
                    selectedReel = indexReel;

                    // Filters by grade name: with labels ['全部', G1, G2] and position 2, only the
                    // group whose grade is G2 is kept.
                    ArrayList<StudentBindListBean>  listBeans = new ArrayList<>();
                    for (StudentBindListBean studentBindListBean : bindList) {
                        if (studentBindListBean.grade.equals(reelDatas[reelIndex])) {
                            listBeans.add(studentBindListBean);
                        }
                    }
                    // Position 0 is '全部', so every grade group is shown instead of the filtered
                    // list.
                    if (reelIndex == 0) {
                        mAdapter.clear();
                        mAdapter.addAll(bindList);
                    } else {
                        mAdapter.clear();
                        mAdapter.addAll(listBeans);

                    }


                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                };
            });
            // Any dismissal, by OK, cancel or otherwise, sets the window back to full opacity.
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; 1f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_bind_detail);
    }

    @Override
    public void initPresenter() {
        // The requests and presenter must exist before onRefresh first runs, since it sends
        // mRequest through mPresenter.
        mRequest = new ClassBindRequest();
        mPresenter = new ClassBindDetailPresenterImp(this);
        detailRequest = new ClassBindDetailRequest();
    }

    @Override
    public void onRefresh() {
        isResf = true;
        mPresenter.getClassBindInfo(mRequest);
    }

    @Override
    public void getClassBindListCallBack(ClassBindResponse response) {
        // The refresh indicator stops whatever the response code; only code 0 changes the screen.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append("学生APP整体使用率: " + response.data.total_conversion_rate + "%");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0387FF"));

            // The span starts at offset 11, the space after the colon in the fixed label, so the
            // rate and '%' take the color; EXCLUSIVE_INCLUSIVE also colors text appended at the
            // end.
            spannableString.setSpan(colorSpan, 11, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tv_total_bind.setText(spannableString);
            // Without clearing bindMap, grades from the earlier load would stay and their rooms
            // would be added twice.
            if (isResf) {
                mAdapter.clear();
                bindMap.clear();
                bindList.clear();

            }
            // Replaced even when the response has no tasks, in which case the task-center click
            // does nothing.
            taskList = response.data.task;
            // Groups rooms by grade in first-seen order, e.g. grades [G1, G2, G1] give {G1: [r0,
            // r2], G2: [r1]}; rooms with a null grade are skipped here but still reach
            // setLastTeacherRoom.
            for (StudentBindBean teacher_room : response.data.teacher_rooms) {
                if (teacher_room.grade != null) {
                    if (bindMap.containsKey(teacher_room.grade)) {
                        bindMap.get(teacher_room.grade).add(teacher_room);
                    } else {
                        ArrayList<StudentBindBean> stuBindList = new ArrayList<>();
                        stuBindList.add(teacher_room);
                        bindMap.put(teacher_room.grade, stuBindList);
                    }
                }

            }
            // One extra slot holds '全部' at index 0, so the example above yields ['全部', G1, G2] and
            // two bindList groups.
            reelDatas = new String[bindMap.size() + 1];
            reelDatas[0] = "全部";
            int i = 1;
            for (String s : bindMap.keySet()) {
                reelDatas[i] = s;
                i++;
                StudentBindListBean studentBindListBean = new StudentBindListBean();
                studentBindListBean.grade = s;
                studentBindListBean.bindBeans = bindMap.get(s);
                bindList.add(studentBindListBean);
            }
            // Both positions are reset so the popup reopens on '全部', matching the full list just
            // added.
            indexReel = 0;
            selectedReel = 0;
            mAdapter.addAll(bindList);

            // Gets the room list in response order, not the grouped map.
            setLastTeacherRoom(response.data.teacher_rooms);
        }


    }

    @Override
    public void getClassBindDetailCallBack(ClassBindDetailResponse response) {

    }

    @Override
    public void getClassBindListError() {
        // Only the refresh indicator is stopped; the list keeps its current content.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void getClassBindDetailError() {

    }

    @Subscribe
    public void gotoClassStudentBindDetail(GotoClassSudentDetailEevnt evnt)
    {
        // Events without a bean are ignored; otherwise the bean is handed to
        // ClassBindDetailActivity under the key 'data'.
        if (evnt.bean != null)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data" ,evnt.bean);
            toActivity(ClassBindDetailActivity.class, bundle);
        }

    }
    //按年级分组班级并保存
    private void setLastTeacherRoom(List<StudentBindBean> list) {
        // A null or empty list saves nothing.
        if (list != null && list.size() > 0) {
            int listSize = list.size();
            StudentBindBean rulerStu = list.get(0);
            String rulerGrade = rulerStu.grade;
            int startP = 0;
            StudentBindBean lastBindBean;
            List<UpdateClassBean> setList = new ArrayList<>();
            // Splits the list into runs of consecutive rooms with the same grade. For grades [G1,
            // G1, G2, G1] the loop closes (G1, 0..1) and (G2, 2), and the code after it adds (G1,
            // 3). Rooms with a null grade never start a run and stay inside the current one.
            for (int i = 0; i < listSize; i++) {
                StudentBindBean bindBean = list.get(i);
                String grade = bindBean.grade;
                // If the first room has no grade, rulerGrade stays null, every room is skipped,
                // and the whole list becomes one run with a null grade that is not saved.
                if (grade == null || rulerGrade == null) {
                    continue;
                }
                if (!grade.equals(rulerGrade)) {
                    // subList returns a view backed by the response list, so each run shares its
                    // elements.
                    List<StudentBindBean> subList = list.subList(startP, i);
                    startP = i;
                    UpdateClassBean updateBean = new UpdateClassBean();
                    updateBean.grade = rulerGrade;
                    updateBean.gradeList = subList;
                    setList.add(updateBean);
                    rulerGrade = grade;
                    continue;
                }

            }
            // The last run, from startP to the end, is never closed inside the loop, so it is
            // added here.
            lastBindBean =  list.get(startP);
            List<StudentBindBean> subList = list.subList(startP, list.size());
            UpdateClassBean updateBean = new UpdateClassBean();
            updateBean.grade = lastBindBean.grade;
            updateBean.gradeList = subList;
            setList.add(updateBean);

            // LinkedHashMap keeps grades in first-seen order, runs of the same grade are merged,
            // and each key comes from getGradeIndexByString.
            Map<String, ArrayList<RoomBean>> rooms = new LinkedHashMap<>();

            int setListSize = setList.size();
            for (int i = 0; i < setListSize; i++) {
                UpdateClassBean bean = setList.get(i);
                ArrayList<RoomBean> roomBeans  = new ArrayList<>();
                List<StudentBindBean> gradeList = bean.gradeList;
                for (int j = 0; j < gradeList.size(); j++){
                    StudentBindBean bindBean = gradeList.get(j);
                    String roomName = bindBean.name;
                    // room_id is turned into a string for the RoomBean.
                    String roomId = String.valueOf(bindBean.room_id);
                    roomBeans.add(new RoomBean(roomName, roomId));
                }
                if (bean.grade != null) {
                    String gradeKey = CommonUtils.getGradeIndexByString(bean.grade);
                    if (rooms.containsKey(gradeKey)) {
                        rooms.get(gradeKey).addAll(roomBeans);
                    } else {
                        rooms.put(gradeKey, roomBeans);
                    }
                }

            }
            // Only a non-empty map is passed on, so a list whose first grade is null stores
            // nothing.
            if (rooms != null && rooms.size() > 0) {
                AppContext.getInstance().getLastGradeSuccess(rooms);
            }
        }
    }
}
