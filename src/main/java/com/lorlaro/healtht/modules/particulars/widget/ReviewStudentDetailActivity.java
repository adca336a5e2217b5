/*
 * Shows the students of one class as either self-test records or review records, and lets the user
 * change the time range and the class. initData reads fromType, room_id and room_name from the
 * launching intent, builds grade labels from the logged-in user's rooms, creates the adapter for
 * the mode and sends the first request through the presenter. The date picker, the class picker
 * and pull-to-refresh all edit or resend one shared request. The presenter answers through
 * getStudentList or getStudentListError. initView and initEvent depend on fromType and the adapter
 * that initData sets.
 */
package com.lorlaro.healtht.modules.particulars.widget;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.widget.StudentSelfExamRecordActivity;
import com.lorlaro.healtht.modules.main.widget.StudentSelfReviewRecordActivity;
import com.lorlaro.healtht.modules.particulars.adapter.ReviewStudentAdapter;
import com.lorlaro.healtht.modules.particulars.adapter.SelfStudentAdapter;
import com.lorlaro.healtht.modules.particulars.persenter.ReviewStudentPersenterImp;
import com.lorlaro.healtht.modules.particulars.view.ReviewStudentView;
import com.lorlaro.healtht.modules.particulars.vo.ReviewStudentRequest;
import com.lorlaro.healtht.modules.particulars.vo.ReviewStudentResponse;
import com.lorlaro.healtht.utils.ClickUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.NumberChangeToChinese;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 复习-学生明细
 */
public class ReviewStudentDetailActivity extends BaseActivity implements ReviewStudentView {

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.rl_date)
    RelativeLayout rl_date;
    @Bind(R.id.rl_class)
    RelativeLayout rl_class;
    @Bind(R.id.tv_class)
    TextView tv_class;

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Selects the mode, 1 for SELF_STUDY or 2 for REVIEW_STUDY. It decides the adapter, the panels
     * shown, the record screen opened on a tap, and it is sent as request.type.
     */
    int fromType;
    String room_id;
    String room_name;
    @Bind(R.id.ll_safe)
    LinearLayout ll_safe;
    @Bind(R.id.ll_review)
    LinearLayout ll_review;

    //弹窗
    SelectPopupWindow attenConditionSelect;
    /**
     * Maps each grade key to that grade's rooms, taken from the stored login info. The class
     * picker resolves a chosen grade label back to a key of this map.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    /**
     * Holds the grade labels in the iteration order of mRooms. It stays null when the user has no
     * rooms, and in that case showClassPop refuses to open.
     */
    private String[] gradeDatas;
    private String[] dateDatas;
    /**
     * Index into dateDatas. It is sent unchanged as request.time_type and passed on to the record
     * screens, so 0 picks the first entry of R.array.exam_date.
     */
    private int selectedDate = 0;
    /**
     * Positions last confirmed in the class picker, used to preselect its wheels the next time it
     * opens.
     */
    private int selectedClass = 0;
    private int selectedGrade = 0;

    SelfStudentAdapter selfStudentAdapter;
    ReviewStudentAdapter reviewStudentAdapter;
    /**
     * Holds the rows of the latest successful response before they are copied into the adapter
     * that fromType selected.
     */
    List<ReviewStudentResponse.DataBean> selfStudentBeanList;
    //自测记录  1  复习记录  2
    final int SELF_STUDY = 1;
    final int REVIEW_STUDY =2;
    /**
     * One request object is reused by every load. The pickers change time_type or room_id in
     * place, so a later pull-to-refresh repeats the latest filter.
     */
    ReviewStudentRequest request;
    ReviewStudentPersenterImp persenterImp;


    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,R.color.colorPrimaryDark,R.color.colorPrimaryLight,R.color.colorAccent);
        // Only the self-test mode switches the ll_safe and ll_review panels here; the review mode
        // keeps the visibility the layout gives them.
        if(fromType == SELF_STUDY){
            ll_safe.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            recyclerView.setAdapterWithProgress(selfStudentAdapter);
        }else if(fromType == REVIEW_STUDY){
            recyclerView.setAdapterWithProgress(reviewStudentAdapter);
        }
        tv_class.setText(room_name);
    }

    @Override
    protected void initData() {
        super.initData();
        fromType = getIntent().getBundleExtra("bundle").getInt("fromType");
        room_id = getIntent().getBundleExtra("bundle").getString("room_id");
        room_name = getIntent().getBundleExtra("bundle").getString("room_name");
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = loginInfo.getRooms();
        if (mRooms != null && mRooms.size() > 0) {
            gradeDatas = new String[mRooms.size()];
            int i = 0;
            // Each key is turned into an int, converted by NumberChangeToChinese and suffixed with
            // 年级. Index i therefore lines up with the entry being visited, and the label order
            // follows the map's iteration order.
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                String grade = NumberChangeToChinese.numberToChinese(StringUtils.toInt(entry.getKey()));
                gradeDatas[i] = grade + "年级";
                i++;
            }
        }
        dateDatas = getResources().getStringArray(R.array.exam_date);
        selfStudentBeanList = new ArrayList<>();

        // Only the adapter for the current mode is created and the other stays null, so later code
        // checks fromType before touching either adapter.
        if (fromType == SELF_STUDY) {
            selfStudentAdapter = new SelfStudentAdapter(this);
        } else if (fromType == REVIEW_STUDY) {
            reviewStudentAdapter = new ReviewStudentAdapter(this);
        }
        persenterImp = new ReviewStudentPersenterImp(this);
        request = new ReviewStudentRequest();
        request.type= fromType;
        // The first load uses date index 0 and the room id passed in by the caller, parsed to an
        // int.
        request.time_type= selectedDate;
        request.room_id = StringUtils.parseInt(room_id);
        persenterImp.getReviewStudent(request);

    }

    @Override
    protected void initEvent() {
        rl_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePop();
            }
        });
        rl_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPop();
            }
        });
        // Pull-to-refresh resends the shared request, so it reloads with whatever date and class
        // were last confirmed.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                persenterImp.getReviewStudent(request);
            }
        });
        if(fromType == SELF_STUDY){
            selfStudentAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The item click opens a record screen only when ClickUtil.isNotFastClick
                    // returns true.
                    if (ClickUtil.isNotFastClick()) {
                        ReviewStudentResponse.DataBean dataBean = selfStudentAdapter.getItem(position);
                        Bundle bundle = new Bundle();
                        // The self-test record screen receives the date index under "time_type",
                        // while the review screen below gets it under "time". Both screens also
                        // receive the row's student_id and m_student_id.
                        bundle.putInt("time_type", selectedDate);
                        bundle.putInt("id", dataBean.getStudent_id());
                        bundle.putInt("mid", dataBean.getM_student_id());
                        toActivity(StudentSelfExamRecordActivity.class, bundle);
                    }
                }
            });
        }else if(fromType == REVIEW_STUDY){
            reviewStudentAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ClickUtil.isNotFastClick()) {
                        ReviewStudentResponse.DataBean dataBean = reviewStudentAdapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("time", selectedDate);
                        bundle.putInt("id", dataBean.getStudent_id());
                        bundle.putInt("mid", dataBean.getM_student_id());
                        toActivity(StudentSelfReviewRecordActivity.class, bundle);
                    }
                }
            });
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_review_student_detail);
    }

    @Override
    public void initPresenter() {

    }

    private void showDatePop() {
        // Both pickers share attenConditionSelect. A new popup is built only when none exists or
        // the previous one is no longer showing, so a tap while a popup is open does nothing.
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // The wheel opens at the current date index, with -2 mapped to the first entry.
            attenConditionSelect.addWheelView("时间", dateDatas, false, selectedDate == -2 ? 0 : selectedDate);
            attenConditionSelect.setType("选择时间");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // The OK callback reads the wheel under the same "时间" title it was added with.
                    // It stores the index as selectedDate and as request.time_type, then reloads
                    // and shows the waiting dialog.
                    int dateIndex = (int) attenConditionSelect.getValues().get("时间");
                    selectedDate = dateIndex;
                    tv_date.setText(dateDatas[dateIndex]);
                    request.time_type = dateIndex;
                    persenterImp.getReviewStudent(request);
                    showProgress(getResources().getString(R.string.wait_moment));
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
                    // Any dismissal, whether by OK, by cancel or otherwise, resets the window to
                    // fully opaque through setBackgroundAlpha.
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    private void showClassPop() {
        // With no grade labels there is nothing to pick, so a short toast is shown instead of the
        // popup.
        if (gradeDatas == null || gradeDatas.length <= 0) {
            Toast.makeText(this, "没有班级", Toast.LENGTH_SHORT).show();
            return;
        }
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {

            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
            attenConditionSelect.setType("选择班级");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int gradeIndex = (int) attenConditionSelect.getValues().get("年级");
                    selectedGrade = gradeIndex;
                    // The chosen label gradeDatas[selectedGrade] is mapped back to its mRooms key
                    // by CommonUtils.getGradeIndexByString. The class index read next then indexes
                    // that grade's room list.
                    String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                    ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);
                    int classIndex = (int) attenConditionSelect.getValues().get("班级");
                    selectedClass = classIndex;
                    // The displayed text joins the grade label and the room's name.
                    // request.room_id is then parsed from that room's room_id before the reload.
                    String gradeAndClass = gradeDatas[selectedGrade] + roomList.get(selectedClass).getName();
                    tv_class.setText(gradeAndClass);
                    request.room_id = StringUtils.parseInt(roomList.get(selectedClass).getRoom_id());
                    persenterImp.getReviewStudent(request);
                    showProgress(getResources().getString(R.string.wait_moment));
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
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, where 1f means fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void getStudentList(ReviewStudentResponse response) {
        // A code of 0 counts as success, and any other code shows response.msg. Both paths stop
        // the refresh spinner.
        if (response.code == 0) {
            recyclerView.setRefreshing(false);
            selfStudentBeanList.clear();
            // The old rows are cleared first, and the adapter is then cleared and refilled, so
            // each response replaces the list instead of appending to it.
            selfStudentBeanList.addAll(response.getData());
            if(fromType == SELF_STUDY){
                selfStudentAdapter.clear();
                selfStudentAdapter.addAll(selfStudentBeanList);
            }else{
                reviewStudentAdapter.clear();
                reviewStudentAdapter.addAll(selfStudentBeanList);
            }
        } else {
           recyclerView.setRefreshing(false);
           showErrorToast(response.msg);
        }
    }

    @Override
    public void getStudentListError() {
        // A failed request stops the spinner and shows the generic net_error string.
        recyclerView.setRefreshing(false);
        showErrorToast(getResources().getString(R.string.net_error));
    }
}
