/*
 * Shows a class's student health-archive list with class and school-year filters, all loaded
 * through one presenter call. initData builds the shared request and starts the first fetch, and
 * the presenter answers through getStudentHealthRecordCallback or getStudentHealthRecordError. A
 * successful answer rebuilds the grade, class and year choices in arrangeRoomList. It also copies
 * the server's room_id and year back into the request, so pull-to-refresh and later filter changes
 * resend those filters with only the changed field replaced. The two picker popups share one
 * SelectPopupWindow field, and each confirmed choice updates a label and the request, then
 * triggers a new fetch.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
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

public class StudentHealthRecordFragment extends BaseFragment implements IGetStudentHealthRecordView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * One request object is reused for every fetch. Its room_id and year are filled from each
     * successful response and overwritten by picker choices.
     */
    GetStudentHealthRecordRequest request;
    GetStudentHealthRecordPresenterImpl mPresenter;
    /**
     * These are the picker labels: grade names in server order and school-year names, both rebuilt
     * by arrangeRoomList. They stay null until a successful response supplies them, which is why
     * the popups check for null or empty first.
     */
    private String[] gradeDatas, semeDatas;
    /**
     * Class lists are keyed by CommonUtils.getGradeIndexByString of a grade name. The class popup
     * must look up with the same key to find the list for gradeDatas[selectedGrade].
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    /**
     * This list is built in the same order as semeDatas, so one year-picker index selects both the
     * label and the year value sent in the request.
     */
    private List<GetStudentHealthRecordResponse.DataBean.SelectYearBean> yearList;
    /**
     * These are indexes into gradeDatas and into that grade's class list. They are passed to the
     * popup as its starting selection.
     */
    private int selectedGrade = 0, selectedClass = 0;
    private int selectedSeme = 0;

    SelectPopupWindow recordConditionSelect;
    StudentHealthRecordAdapter mAdapter;

    /**
     * When true, the callbacks stop the refresh spinner and the success callback clears the
     * adapter before adding the new list. Each fetch path sets it just before calling the
     * presenter.
     */
    private boolean isRef = false;
    /**
     * Lets arrangeRoomList write the class label only for the first response that matches a room.
     * Later label changes come from the class picker itself.
     */
    boolean isFirst = true;

    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.rl_growup_record_list_grade)
    RelativeLayout rl_growup_record_list_grade;
    @BindView(R.id.tv_growup_record_list_grade)
    TextView tv_growup_record_list_grade;
    @BindView(R.id.rl_growup_record_list_seme)
    RelativeLayout rl_growup_record_list_seme;
    @BindView(R.id.tv_growup_record_list_seme)
    TextView tv_growup_record_list_seme;
    @BindView(R.id.tv_score_type)
    TextView tv_score_type;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_student_health_record;
    }

    @Override
    public void initData() {
        mPresenter = new GetStudentHealthRecordPresenterImpl(this);
        request = new GetStudentHealthRecordRequest();
        AppContext.getInstance().getLoginInfoFromDb();

        mAdapter = new StudentHealthRecordAdapter(getContext());
        // Marks this first load as a replacing fetch, so the callback clears the list and stops
        // the spinner.
        isRef = true;

        mPresenter.getStudentHealthArchives(request);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView .setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        /**
         * 切换班级
         */
        rl_growup_record_list_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPop();
            }
        });
        /**
         * 切换学期
         */
        rl_growup_record_list_seme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSemePop();
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A student with no archives gets a toast instead of opening the detail screen.
                if (mAdapter.getItem(position).archives_num <= 0){
                    showToast("暂无档案");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", 0);
                bundle.putBoolean("isShowFliter", true);
                // The student id arrives as a string and is converted with StringUtils.parseInt.
                // The bundle also carries id fixed at 0 and isShowFliter set to true.
                bundle.putInt("student_id", StringUtils.parseInt(mAdapter.getItem(position).getStudent_id()));
                CommonUtils.getCountByUmeng(getContext(), UMengType.IntoStudentHealthDetail);
                toActivity(HealthDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 班级弹出框
     */
    private void showClassPop() {
        // No grade list means nothing to pick from: either no successful response has arrived yet,
        // or the responses carried no rooms.
        if (gradeDatas == null || gradeDatas.length <= 0) {
            Toast.makeText(getContext(), "没有班级", Toast.LENGTH_SHORT).show();
            return;
        }

        // A popup already on screen is left alone, so repeated taps do not stack new popups over
        // the shared field.
        if (recordConditionSelect != null && recordConditionSelect.isShowing()) return;
        recordConditionSelect = new SelectPopupWindow(getBaseActivity());
        recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);

        recordConditionSelect.setType("选择班级");
        recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {

            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();
                int gradeIndex = recordConditionSelect.getValues().get("年级");
                selectedGrade = gradeIndex;
                // Finds the chosen grade's class list under the same key arrangeRoomList stored it
                // with. For example, grade index 1 and class index 0 picks the first room of the
                // second grade.
                ArrayList<RoomBean> rooms = mRooms.get(CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]));
                int classIndex = recordConditionSelect.getValues().get("班级");
                selectedClass = classIndex;
                // The label is the grade name followed directly by the room name.
                String grade = gradeDatas[selectedGrade] + rooms.get(selectedClass).getName();

                tv_growup_record_list_grade.setText(grade);

                isRef = true;
                // Only room_id changes here. The year keeps the value last copied from a response
                // or chosen in the year picker.
                request.room_id = StringUtils.parseInt(rooms.get(selectedClass).id);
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
                // Any dismissal, whether OK or cancel, restores the activity window to full
                // opacity.
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 学期弹出框
     */
    private void showSemePop() {
        if (semeDatas == null || semeDatas.length <= 0) {
            Toast.makeText(getContext(), "没有学年", Toast.LENGTH_SHORT).show();
            return;
        }
        if (recordConditionSelect != null && recordConditionSelect.isShowing()) return;
        recordConditionSelect = new SelectPopupWindow(getBaseActivity());
        recordConditionSelect.addWheelView("学年", semeDatas, false, selectedSeme);
        recordConditionSelect.setType("选择学年");
        recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {

            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();
                int semeIndex = recordConditionSelect.getValues().get("学年");
                selectedSeme = semeIndex;
                String semester = semeDatas[selectedSeme];

                tv_growup_record_list_seme.setText(semester);

                isRef = true;
                // yearList was built in the same order as semeDatas, so the same index gives the
                // year value. Only the year changes in the request.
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

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // This alpha applies to the whole activity window, from 0 (transparent) to 1 (opaque).
        // Calling setAttributes is what makes the changed value take effect.
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getBaseActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onRefresh() {
        // Without a network, the spinner is stopped at once, because no request is sent and no
        // callback will come to stop it.
        if (NetworkUtils.isConnected(getContext())) {
            isRef = true;
            // Resends the current request, whose filters were last set by a response or a picker.
            mPresenter.getStudentHealthArchives(request);
        } else {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        }
    }

    /**
     * Rebuilds the picker data from a response: year names from select_year, and per-grade class
     * lists from rooms. Entries matching the response's year and room_id are marked as selected. A
     * null or empty section keeps that picker's previous data.
     */
    private void arrangeRoomList(GetStudentHealthRecordResponse response){
        if (response.data.select_year != null && response.data.select_year.size() > 0){
            yearList = response.data.select_year;
            int size = response.data.select_year.size();
            semeDatas = new String[size];
            for (int i = 0; i < size; i++) {
                semeDatas[i] = response.data.select_year.get(i).name;
                // The entry whose year equals the response's year becomes the selection, and its
                // name becomes the year label.
                if (response.data.select_year.get(i).year == response.data.year){
                    selectedSeme = i;
                    tv_growup_record_list_seme.setText(semeDatas[i]);
                }
            }
        }

        if (response.data.rooms != null && response.data.rooms.size() > 0){
            // The map is reused across responses and cleared, so grades from an older response do
            // not linger.
            if (mRooms == null){
                mRooms = new LinkedTreeMap<>();
            }else {
                mRooms.clear();
            }

            gradeDatas = new String[response.data.rooms.size()];
            int i = 0;
            int roomIndex;
            // Example: rooms [gradeA: r1, r2] and [gradeB: r3], with room_id equal to r3's id,
            // give gradeDatas {gradeA, gradeB}, selectedGrade 1 and selectedClass 0.
            for (GetStudentHealthRecordResponse.DataBean.RoomsBean rooms: response.data.rooms) {
                mRooms.put(CommonUtils.getGradeIndexByString(rooms.grade),rooms.list);
                roomIndex = 0;
                for (RoomBean room: rooms.list) {
                    // Room ids are strings, so they are parsed before being compared with the
                    // response's integer room_id.
                    if (StringUtils.parseInt(room.id) == response.data.room_id){
                        selectedGrade = i;
                        selectedClass = roomIndex;
                        if (isFirst){
                            isFirst = false;
                            tv_growup_record_list_grade.setText(room.grade_name);
                        }
                    }
                    roomIndex++;
                }
                gradeDatas[i] = rooms.grade;
                i++;
            }

        }
    }

    // 获取学生健康档案的回调
    @Override
    public void getStudentHealthRecordCallback(GetStudentHealthRecordResponse response) {
        // The spinner stops before the code check, so it ends on both success and a server error
        // code.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0 && response.data != null) {
            // Picker data is rebuilt from this response before the list is shown, so the popups
            // offer choices that match it.
            arrangeRoomList(response);
            List<GetStudentHealthRecordResponse.DataBean.ListBean> list = response.data.list;
            if (isRef) {
                mAdapter.clear();
            }
            // Scrolls to the top so the newly added items are shown from the first one.
            if ((list != null) && (list.size() > 0)) {
                recyclerView.getmRecycler().scrollToPosition(0);
                mAdapter.addAll(list);
            }
            // Copies the server's effective filters into the shared request, so later refreshes
            // and single-filter changes repeat them.
            request.room_id = response.data.room_id;
            request.year = response.data.year;
        } else {
            // A nonzero code or missing data shows the server's message and keeps the current
            // list.
            Toast.makeText(getContext(), response.msg, Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches, so an empty result or a failed first load shows the empty view.
        if (mAdapter.getCount() == 0) recyclerView.showEmpty();
    }

    /**
     * @desc 获取学生健康档案失败的回调
     */
    @Override
    public void getStudentHealthRecordError() {
        // On a failed request, the spinner stops and the empty view appears only if nothing was
        // loaded before.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }

        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
