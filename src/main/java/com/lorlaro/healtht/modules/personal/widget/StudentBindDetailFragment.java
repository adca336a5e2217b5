/*
 * Shows a teacher's bound rooms grouped by grade in a swipe-refreshable list, with a wheel popup
 * that filters the list down to one grade. initData builds the request, presenter and adapter, and
 * initView starts the first load through onRefresh. The presenter answers through
 * getClassBindListCallBack, which rebuilds the shared bindMap, bindList and reelDatas, fills the
 * adapter and passes the raw rooms to setLastTeacherRoom. That method publishes a grade-keyed room
 * map to AppContext. Event-bus subscribers open the popup, reload at once after a student is
 * added, or mark a reload for the next onResume.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.DialogAppRateFragment;
import com.lorlaro.healtht.common.views.DialogTipBindRateFragment;
import com.lorlaro.healtht.common.views.DialogTipBindRuleFragment;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.event.GotoClassSudentDetailEevnt;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.modules.personal.adapter.StudentBindDetailAdapter;
import com.lorlaro.healtht.modules.personal.bean.BindTaskBean;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;
import com.lorlaro.healtht.modules.personal.bean.StudentBindListBean;
import com.lorlaro.healtht.modules.personal.bean.UpdateClassBean;
import com.lorlaro.healtht.modules.personal.event.AddStudentSuccessEvent;
import com.lorlaro.healtht.modules.personal.event.NeedRefreshEvent;
import com.lorlaro.healtht.modules.personal.event.ShowClassPopEvent;
import com.lorlaro.healtht.modules.personal.presenter.ClassBindDetailPresenterImp;
import com.lorlaro.healtht.modules.personal.view.IStudentBindDetailView;
import com.lorlaro.healtht.modules.personal.vo.ClassBindDetailRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassBindDetailResponse;
import com.lorlaro.healtht.modules.personal.vo.ClassBindRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassBindResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @包 com.lorlaro.healtht.modules.personal.widget
 */

public class StudentBindDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IStudentBindDetailView {


    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.tv_total_bind)
    TextView tv_total_bind;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.circleView)
    CircleView circleView;
    private DialogAppRateFragment dialogRateFragment;
    private DialogTipBindRuleFragment dialogTipFragment;
    private StudentBindDetailAdapter mAdapter;
    private LoginInfo mLoginInfo;
    private ClassBindDetailPresenterImp mPresenter;
    /**
     * Tasks from the login record, replaced by the task list of each successful response.
     */
    private List<BindTaskBean> taskList;
    /**
     * One entry per grade, in the same order as reelDatas from index 1 on; this is the unfiltered
     * content the adapter shows.
     */
    private ArrayList<StudentBindListBean> bindList;
    /**
     * Grade to rooms; LinkedHashMap keeps grades in the order they first appear in the response.
     */
    private LinkedHashMap<String, ArrayList<StudentBindBean>> bindMap;
    /**
     * Wheel labels: index 0 is the all-grades entry, and index i is the grade of bindList entry
     * i-1.
     */
    private String[] reelDatas;
    /**
     * Wheel position last confirmed in the popup, reset to 0 after every successful load.
     */
    private int  indexReel = 0;
    private int selectedReel = 0;
    private ClassBindRequest mRequest;
    private ClassBindDetailRequest detailRequest;
    DialogTipBindRateFragment tipBindRateFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_student_bind_detail;
    }

    @Override
    public void initData() {
        mRequest = new ClassBindRequest();
        mPresenter = new ClassBindDetailPresenterImp(this);
        detailRequest = new ClassBindDetailRequest();
        mAdapter = new StudentBindDetailAdapter(getContext());
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // taskList stays null here when there is no login record or its task list is empty; the
        // first successful response sets it.
        if (mLoginInfo!=null && mLoginInfo.getTask()!=null && mLoginInfo.getTask().size() > 0) {
            taskList =  mLoginInfo.getTask();
        }
        bindMap = new LinkedHashMap<>();
        bindList = new ArrayList<>();
    }

    @Override
    public void initView() {
        circleView.setColor(Color.parseColor("#FF6868"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        // The adapter is attached with a progress view, so the list shows loading until the first
        // result arrives.
        recyclerView.setAdapterWithProgress(mAdapter);
        showProgress(getResources().getString(R.string.wait_moment));
        // Same request path as a swipe-down, so the first load and later refreshes share one
        // callback.
        onRefresh();
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }


    /**
     * Set by NeedRefreshEvent and consumed by onResume, so a reload waits until the fragment is
     * visible again.
     */
    boolean needRefresh = false;
    /**
     * Kept across events so that a second open request while the popup is still showing does
     * nothing.
     */
    SelectPopupWindow examConditionSelect;

    @Subscribe
    public void subShowClassPopEvent(ShowClassPopEvent event){
        showReelTypePop();
    }

    private void showReelTypePop() {
        // A new popup is built when none exists, when the old one has closed, or when no grades
        // are loaded yet; only a currently showing popup with loaded grades is left alone.
        if (examConditionSelect == null || !examConditionSelect.isShowing() || reelDatas == null || reelDatas.length <= 0) {
            examConditionSelect = new SelectPopupWindow(getLifecycleActivity());
            // The wheel starts at the last confirmed index; a value of -2 is treated as the first
            // entry.
            examConditionSelect.addWheelView("来源", reelDatas, false, new int[]{indexReel == -2 ? 0 : indexReel});
            examConditionSelect.setType("选择年级");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    Map values = examConditionSelect.getValues();
                    // The index points into reelDatas. With labels [all, G1, G2], picking 2 keeps
                    // the bindList entries whose grade equals G2, while picking 0 restores the
                    // whole bindList.
                    int index = (Integer) values.get("来源");
                    indexReel = index;
                    selectedReel = indexReel;
                    ArrayList<StudentBindListBean> list = new ArrayList<>();

                    for (StudentBindListBean bean:bindList) {
                        if (bean.grade.equals(reelDatas[index])){
                            list.add(bean);
                        }
                    }

                    if (index == 0) {
                        mAdapter.clear();
                        mAdapter.addAll(bindList);
                    } else {
                        mAdapter.clear();
                        mAdapter.addAll(list);
                    }

                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                }
            });
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * Alpha is applied to the whole activity window: 1f is fully opaque and lower values fade it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getLifecycleActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getLifecycleActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onRefresh() {
        // Marks the next callback as a full rebuild, so it clears the old groups before adding the
        // new ones.
        isResf = true;
        mPresenter.getClassBindInfo(mRequest);
    }



    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh){
            needRefresh = false;
            isResf = true;
            mPresenter.getClassBindInfo(mRequest);
        }
    }

    @Subscribe
    public void subNeedRefreshEvent(NeedRefreshEvent event){
        // Only sets the flag; the actual reload happens in onResume.
        needRefresh = true;
    }


    @Subscribe
    public void subAddStudentSuccessEvent(AddStudentSuccessEvent event){
        // Reloads at once, unlike NeedRefreshEvent, which waits for onResume.
        isResf = true;
        mPresenter.getClassBindInfo(mRequest);
    }
    /**
     * When true, the list callback clears the adapter, bindMap and bindList before rebuilding.
     * Without it, a new response would add its rooms to the existing groups and duplicate list
     * entries.
     */
    private boolean isResf = false;
    @Override
    public void getClassBindListCallBack(ClassBindResponse response) {

        // The refresh spinner stops before the code check, so a failed response also ends it; a
        // non-zero code leaves the list as it was.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append("学生总人数: "+response.data.total_student_num+"人");
            // The colour runs from offset 6 to the end. The label before it has seven characters,
            // so the span covers the space, the count and the unit character. EXCLUSIVE_INCLUSIVE
            // would also colour text appended later.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#0387FF")), 6 , style.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_total_bind.setText(style);
            if (isResf) {
                mAdapter.clear();
                bindMap.clear();
                bindList.clear();

            }

                taskList = response.data.task;

            // Rooms with a null grade are left out of the list and the wheel, but they are still
            // passed to setLastTeacherRoom below.
            List<StudentBindBean> list = response.data.teacher_rooms;
            for (StudentBindBean bean : list) {
                if (bean.grade != null) {
                    if (bindMap.containsKey(bean.grade)){
                        bindMap.get(bean.grade).add(bean);
                    }else{
                        ArrayList<StudentBindBean> beans = new ArrayList<>();
                        beans.add(bean);
                        bindMap.put(bean.grade, beans);
                    }
                }

            }
            // One slot for the all-grades entry plus one per grade. For two grades G1 and G2 this
            // gives [all, G1, G2].
            reelDatas = new String[1 + bindMap.size()];
            reelDatas[0] = "全部";
            Iterator iter = bindMap.keySet().iterator();
            int i = 1;
            while (iter.hasNext()) {
                String key = (String) iter.next();
                reelDatas[i] = key;
                i++;
                // Each grade becomes one list item carrying all of its rooms, in the same order as
                // its wheel label.
                StudentBindListBean listBean = new StudentBindListBean();
                listBean.grade = key;
                listBean.bindBeans = bindMap.get(key);
                bindList.add(listBean);

            }

            // The adapter now shows every group, so the wheel selection goes back to the
            // all-grades entry.
            indexReel = 0;
            selectedReel = 0;
            mAdapter.addAll(bindList);
            // Uses the raw room order from the response, not the grouped map, because
            // setLastTeacherRoom splits the list by runs.
            setLastTeacherRoom(response.data.teacher_rooms);
        }
    }

    @Override
    public void getClassBindListError() {
        // Only the spinner is stopped; the last list and the wheel labels stay as they were.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void getClassBindDetailCallBack(ClassBindDetailResponse response) {
    }

    @Override
    public void getClassBindDetailError() {

    }



    /**
     * 跳转到教室班级详情
     * @param eevnt
     */
    @Subscribe
    public void gotoClassStudentBindDetail(GotoClassSudentDetailEevnt eevnt){
        // A null bean is ignored; otherwise it is passed as a Serializable under the key "data" to
        // ClassBindDetailActivity.
        if (eevnt.bean != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", eevnt.bean);
            toActivity(ClassBindDetailActivity.class, bundle);
        }
    }

    /**
     * Splits the list into runs of consecutive equal grades, not full groups. [A,A,B,A] gives
     * A[0,2), B[2,3), A[3,4). A null grade joins the current run. If the first grade is null,
     * there is a single run, which is then dropped. Later runs of the same grade key are added
     * to the earlier entry in the map.
     */
    private void setLastTeacherRoom(List<StudentBindBean> lastBeanData){
        // A null or empty list publishes nothing.
        if(null != lastBeanData && !lastBeanData.isEmpty()) {
            int i = 0;
            String lastGrade = lastBeanData.get(i).grade;
            int dataSize = lastBeanData.size();
            List<UpdateClassBean> updateList = new ArrayList<>();
            // 循环取出各个年级：
            for (int z = 0; z < dataSize; z++) {
                String newGrade = lastBeanData.get(z).grade;
                if (null != newGrade) {
                    if (null != lastGrade) {
                        if (!newGrade.equals(lastGrade)) {
                            // subList returns a view backed by lastBeanData, so each run shares
                            // its elements with the response list.
                            List<StudentBindBean> updates = lastBeanData.subList(i, z);
                            UpdateClassBean updateClassBean = new UpdateClassBean();
                            updateClassBean.grade = lastGrade;
                            updateClassBean.gradeList = updates;
                            updateList.add(updateClassBean);
                            i = z;
                            lastGrade = newGrade;
                        }
                    }
                }
            }

            // 最后一个年级的数据：
            StudentBindBean lastBean = lastBeanData.get(i);
            // Closes the run still open after the loop, from the last grade change to the end;
            // with no changes this is the whole list.
            List<StudentBindBean> lastRun = lastBeanData.subList(i, lastBeanData.size());

            UpdateClassBean updateClassBean = new UpdateClassBean();
            updateClassBean.grade = lastBean.grade;
            updateClassBean.gradeList = lastRun;
            updateList.add(updateClassBean);

            Map<String, ArrayList<RoomBean>> lastGradeMap = new LinkedHashMap<>();
            int updateSize = updateList.size();
            for (int x=0; x<updateSize; x++) {
                UpdateClassBean classBean = updateList.get(x);
                ArrayList<RoomBean> updates = new ArrayList<>();

                List<StudentBindBean> stuLists = classBean.gradeList;

                for (int s=0; s<stuLists.size(); s++) {

                    StudentBindBean stuBean = stuLists.get(s);
                    String name = stuBean.name;
                    // room_id is converted to its string form for RoomBean.
                    String roomId=String.valueOf(stuBean.room_id);
                    updates.add(new RoomBean(name,roomId));
                }

                if (classBean.grade != null) {
                    // Keys are whatever CommonUtils.getGradeIndexByString returns for the grade,
                    // not the grade text itself. With [A,A,B,A], key(A) ends up with rooms 0, 1
                    // and 3, and key(B) with room 2.
                    String gradeKey = CommonUtils.getGradeIndexByString(classBean.grade);
                    if (lastGradeMap.containsKey(gradeKey)) {
                        lastGradeMap.get(gradeKey).addAll(updates);
                    } else {
                        lastGradeMap.put(gradeKey, updates);
                    }
                }
            }
            // AppContext is notified only when at least one run had a non-null grade.
            if (lastGradeMap.size() > 0) {
                AppContext.getInstance().getLastGradeSuccess(lastGradeMap);
            }
        }
    }

}
