/*
 * Shows a paged list of health-upload records, for students when the type argument is 1 and for
 * teachers when it is 2, with a keyword box and popup filters for class and report status. The
 * search box and pickers write into one of two long-lived request objects and then ask the list to
 * refresh, which reaches onRefresh through the refresh listener set in initEvent; reaching the
 * footer calls onLoadMore. The presenter answers through getStudentUploadCallBack or
 * getTeacherUploadCallBack, which turn each row into a TeacherHealthUploadBean and use the shared
 * isResf flag to replace or append the adapter's data. initView and initEvent rely on the type,
 * adapter and requests that initData creates.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.CustomeEditText;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.personal.adapter.HealthUploadAdapter;
import com.lorlaro.healtht.modules.personal.bean.TeacherHealthUploadBean;
import com.lorlaro.healtht.modules.personal.presenter.GetHealthUploadPresenterImp;
import com.lorlaro.healtht.modules.personal.view.GetHealthUploadView;
import com.lorlaro.healtht.modules.personal.vo.GetStudentHealthUploadRecordRequest;
import com.lorlaro.healtht.modules.personal.vo.GetStudentHealthUploadRecordResponse;
import com.lorlaro.healtht.modules.personal.vo.GetTeacherHealthUploadRecordRequest;
import com.lorlaro.healtht.modules.personal.vo.GetTeacherHealthUploadRecordResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh listener, load-more listener and presenter view, so every request and
 * its answer pass through this one object.
 */
public class TeacherManageDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetHealthUploadView, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Built in initData with this fragment as the view, so its results come back through the two
     * callbacks at the end of the class.
     */
    GetHealthUploadPresenterImp healthUploadPresenterImp;

    /**
     * Keeps the student filter state (keywords, room_id, shangbao_type, page) between requests;
     * only used when type is 1.
     */
    GetStudentHealthUploadRecordRequest stuRequest;

    /**
     * Teacher counterpart of stuRequest, used for any type other than 1 in the filter handlers.
     */
    GetTeacherHealthUploadRecordRequest teaRequest;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.parent)
    FrameLayout parent;
    @BindView(R.id.ll_has_upload)
    LinearLayout ll_has_upload;
    @BindView(R.id.ll_no_upload)
    LinearLayout ll_no_upload;
    @BindView(R.id.ed_search)
    CustomeEditText ed_search;
    @BindView(R.id.tv_select_class)
    TextView tv_select_class;
    @BindView(R.id.tv_select_status)
    TextView tv_select_status;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Grade labels for the class picker; filled only for type 1 when the login has rooms,
     * otherwise left null so showClassPop shows a toast instead.
     */
    private String[] gradeDatas;
    private String[] semeDatas;
    /**
     * Positions last chosen in the pickers, passed back in so each popup opens on the previous
     * choice.
     */
    private int selectedGrade = 0;
    private int selectedClass = 0;
    private int selectedSeme = 0;
    private HealthUploadAdapter mAdapter;
    /**
     * True while the pending request is a refresh and false for a load-more; the callbacks read it
     * to choose replace or append and whether to roll the page back.
     */
    private boolean isResf;
    /**
     * Rooms from the stored login info, keyed by grade index as a string; each list gives the
     * classes of that grade.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    /**
     * 1 selects the student list and 2 the teacher list; any other value gets the teacher layout,
     * and onRefresh and onLoadMore send no request for it.
     */
    int type;
    /**
     * One popup shared by the class and status pickers; a new one is built each time a picker
     * opens while none is showing.
     */
    SelectPopupWindow recordConditionSelect;

    /**
     * Stores type in the fragment arguments, where initData reads it back, so the fragment must be
     * created through this method.
     */
    public static TeacherManageDetailFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TeacherManageDetailFragment teacherManageDetailFragment = new TeacherManageDetailFragment();
        teacherManageDetailFragment.setArguments(bundle);
        return teacherManageDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_upload_detail;
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        healthUploadPresenterImp = new GetHealthUploadPresenterImp(this);
        stuRequest = new GetStudentHealthUploadRecordRequest();
        teaRequest = new GetTeacherHealthUploadRecordRequest();
        // Status labels for the status picker; the chosen position itself is sent as
        // shangbao_type, so their order must match the codes the request expects.
        semeDatas = new String[]{"全部情况", "已上报", "未上报"};
        if (type == 1) {
            mRooms = AppContext.getInstance().getLoginInfoFromDb().getRooms();
            if (mRooms != null && mRooms.size() > 0) {
                List<Integer> gradeIndexList = new ArrayList<>();
                // Index 0 always goes first so gradeDatas[0] is the entry showClassPop treats as
                // all classes; keys that parse to 0 are skipped so it is not listed twice. With
                // keys "0", "3", "1" the list becomes [0, 3, 1], in map iteration order rather
                // than sorted.
                gradeIndexList.add(0);
                for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                    int gradeIndex = StringUtils.toInt(entry.getKey());
                    if (gradeIndex == 0) continue;
                    gradeIndexList.add(gradeIndex);
                }
                gradeDatas = new String[gradeIndexList.size()];
                for (int i = 0; i < gradeIndexList.size(); i++) {
                    // Turns each grade index into its label; showClassPop later maps a label back
                    // with getGradeIndexByString to find the mRooms key.
                    String gradeStr = CommonUtils.getGradeByIndex(gradeIndexList.get(i));
                    gradeDatas[i] = gradeStr;
                }
            }
        }
        mAdapter = new HealthUploadAdapter(getContext());
    }

    @Override
    public void initView() {
        // Students get the student search hint and a student-number column; teachers get their own
        // hint, a role column and a hidden class picker. INVISIBLE keeps the picker's space in the
        // layout.
        if (type == 1) {
            ed_search.setHint("请输入学生姓名或学号");
            tv_status.setText("学号");
        } else {
            ed_search.setHint("请输入老师姓名或账号");
            tv_status.setText("角色");
            tv_select_class.setVisibility(View.INVISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        // Registers this fragment as the load-more listener, with footer layouts for loading more
        // and for when loading stops.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // Starts the first load as soon as the view is ready.
        recyclerView.startRefresh();
    }

    @Override
    public void initEvent() {
        // Clearing the box wipes the stored keyword and reloads at once, unlike typing.
        ed_search.setOnClearCallback(new CustomeEditText.OnClearCallback() {
            @Override
            public void onClear() {
                if (type == 1) {
                    stuRequest.keywords = "";
                } else {
                    teaRequest.keywords = "";
                }
                recyclerView.startRefresh();
            }
        });
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only records the keyword in the active request; nothing is sent until
                // Enter, a picker or another refresh.
                String key = "";
                if (!StringUtils.isEmpty(s.toString())) {
                    key = s.toString();
                }
                if (type == 1) {
                    stuRequest.keywords = key;
                } else {
                    teaRequest.keywords = key;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Reacts only to the key-up of Enter, so one press gives one refresh instead of
                // two; returning false lets the edit text still handle the key.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_ENTER) {
                    Log.e("KeyEvent.onKey", "KEYCODE_ENTER");
                    recyclerView.startRefresh();
                    // 隐藏输入法
                    InputMethodManager manager = ((InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getBaseActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        recyclerView.setRefreshListener(this);
        tv_select_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only students can filter by class; for teachers the view is invisible and a
                // click does nothing.
                if (type == 1) {
                    showClassPop();
                }
            }
        });
        tv_select_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSemePop();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The flag is set before the request so the callback replaces rather than appends; page
        // goes back to 1 on each refresh.
        isResf = true;
        if (type == 1) {
            stuRequest.page = 1;
            healthUploadPresenterImp.schoolStudentQueQingList(stuRequest);
        } else if (type == 2) {
            teaRequest.page = 1;
            healthUploadPresenterImp.schoolTeacherQueQingList(teaRequest);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before sending; if that page fails the callback steps it back, so
        // page 3 failing leaves page at 2 and the next load-more asks for 3 again.
        isResf = false;
        if (type == 1) {
            stuRequest.page++;
            healthUploadPresenterImp.schoolStudentQueQingList(stuRequest);
        } else if (type == 2) {
            teaRequest.page++;
            healthUploadPresenterImp.schoolTeacherQueQingList(teaRequest);
        }
    }

    //选择年级班级
    private void showClassPop() {
        // gradeDatas is null for teachers or when the login has no rooms.
        if (gradeDatas != null && gradeDatas.length > 0) {
            // Building a popup only when none is showing keeps two pickers from stacking.
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(getBaseActivity());
                recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
                recordConditionSelect.setType("选择班级");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {

                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        // getValues maps each wheel's title to its chosen position; the grade
                        // position indexes gradeDatas.
                        int gradeindex = recordConditionSelect.getValues().get("年级");
                        selectedGrade = gradeindex;
                        // The label is converted back to the mRooms key to find the class list of
                        // the chosen grade.
                        String keyOfGrade = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                        ArrayList<RoomBean> classArrs = mRooms.get(keyOfGrade);
                        int classindex = recordConditionSelect.getValues().get("班级");
                        selectedClass = classindex;
                        String name = gradeDatas[selectedGrade] + classArrs.get(selectedClass).getName();
                        // Grade 0 shows the all-classes text, while room_id is still taken from
                        // the chosen entry of that grade's list.
                        if (selectedGrade == 0) {
                            tv_select_class.setText("全部班级");
                        } else {
                            tv_select_class.setText(name);
                        }
                        // Only the student request carries a room filter.
                        stuRequest.room_id = classArrs.get(selectedClass).room_id;
                        recyclerView.startRefresh();
                    }
                });
                recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                    }
                });
                recordConditionSelect
                        .setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {
                                // Puts the window back to full opacity whenever the popup closes,
                                // by OK, cancel or any other dismiss.
                                setBackgroundAlpha(1f);
                            }
                        });
            }
        } else {
            Toast.makeText(getContext(), "没有班级", Toast.LENGTH_SHORT).show();
        }
    }

    //选择状态
    private void showSemePop() {
        if (semeDatas != null && semeDatas.length > 0) {
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(getBaseActivity());
                // The status wheel opens on the previous choice, not on the first entry.
                recordConditionSelect.addWheelView("选择上报状态", semeDatas, false, selectedSeme);
                recordConditionSelect.setType("选择上报状态");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {

                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        int sem = recordConditionSelect.getValues().get("选择上报状态");
                        selectedSeme = sem;
                        String name = semeDatas[selectedSeme];
                        tv_select_status.setText(name);
                        if (type == 1) {
                            // The wheel position is stored directly as the status code, for
                            // example 2 for the third label.
                            stuRequest.shangbao_type = selectedSeme;
                        } else {
                            teaRequest.shangbao_type = selectedSeme;
                        }
                        recyclerView.startRefresh();
                    }
                });
                recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                    }
                });
                recordConditionSelect
                        .setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {
                                setBackgroundAlpha(1f);
                            }
                        });
            }
        }
    }

    /**
     * Changes the alpha of the whole activity window through its layout attributes; 1f is fully
     * opaque.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getBaseActivity().getWindow()
                .getAttributes();
        lp.alpha = alpha;
        getBaseActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void getStudentUploadCallBack(GetStudentHealthUploadRecordResponse response) {
        // Stops the refresh indicator whatever the outcome.
        recyclerView.setRefreshing(false);
        if (!isResf && (response == null || response.code != 0)) {
            // A failed page is not kept, so the page counter steps back and the footer ends.
            stuRequest.page--;
            mAdapter.stopMore();
        }
        if (response != null) {
            if (response.code == 0) {
                // Maps each row so the adapter can show both lists: student_no fills the
                // account_type slot shown under the student-number column, system_no fills
                // account, and the status code string is parsed to an int.
                List<TeacherHealthUploadBean> uploadBeanList = new ArrayList<>();
                if (response.data != null && response.data.list != null) {
                    for (GetStudentHealthUploadRecordResponse.DataBean.ListBean listBean : response.data.list) {
                        TeacherHealthUploadBean uploadBean = new TeacherHealthUploadBean();
                        uploadBean.setName(listBean.name);
                        uploadBean.setAccount_type(listBean.student_no);
                        uploadBean.setAccount(listBean.system_no);
                        uploadBean.setShangbao_type(listBean.shangbao_type_name);
                        uploadBean.setType(StringUtils.parseInt(listBean.shangbao_type));
                        uploadBeanList.add(uploadBean);
                    }
                }
                // A refresh replaces the list even with an empty page; a load-more appends, and an
                // empty page stops the footer.
                if (isResf) {
                    mAdapter.clear();
                    mAdapter.addAll(uploadBeanList);
                } else {
                    if (uploadBeanList.size() > 0) {
                        mAdapter.addAll(uploadBeanList);
                    } else {
                        mAdapter.stopMore();
                    }
                }
                // Shows the empty view after either kind of request whenever the adapter ends up
                // with no rows.
                if (mAdapter.getAllData() == null || mAdapter.getAllData().size() <= 0) {
                    recyclerView.showEmpty();
                }
            } else {
                // Code 601 swaps the list area for the no-upload panel and shows the server
                // message if there is one. Other non-zero codes only end a pending load-more.
                if (response.code == 601) {
                    ll_no_upload.setVisibility(View.VISIBLE);
                    ll_has_upload.setVisibility(View.GONE);
                    if (response.msg != null) {
                        tv_empty.setText(response.msg);
                    }
                }
            }
        }
    }

    @Override
    public void getTeacherUploadCallBack(GetTeacherHealthUploadRecordResponse response) {
        recyclerView.setRefreshing(false);
        if (!isResf && (response == null || response.code != 0)) {
            teaRequest.page--;
            mAdapter.stopMore();
        }
        if (response != null) {
            if (response.code == 0) {
                List<TeacherHealthUploadBean> uploadBeanList = new ArrayList<>();
                if (response.data != null && response.data.list != null) {
                    // teacher_name fills the name, job_type the column shown under the role
                    // heading, and account the account.
                    for (GetTeacherHealthUploadRecordResponse.DataBean.ListBean listBean : response.data.list) {
                        TeacherHealthUploadBean uploadBean = new TeacherHealthUploadBean();
                        uploadBean.setName(listBean.teacher_name);
                        uploadBean.setAccount_type(listBean.job_type);
                        uploadBean.setAccount(listBean.account);
                        uploadBean.setShangbao_type(listBean.shangbao_type_name);
                        uploadBean.setType(StringUtils.parseInt(listBean.shangbao_type));
                        uploadBeanList.add(uploadBean);
                    }
                }
                if (isResf) {
                    mAdapter.clear();
                    mAdapter.addAll(uploadBeanList);
                } else {
                    if (uploadBeanList.size() > 0) {
                        mAdapter.addAll(uploadBeanList);
                    } else {
                        mAdapter.stopMore();
                    }
                }
                if (mAdapter.getAllData() == null || mAdapter.getAllData().size() <= 0) {
                    recyclerView.showEmpty();
                }
            } else {
                // Same 601 handling as the student list: the no-upload panel replaces the list and
                // shows the server message if present.
                if (response.code == 601) {
                    ll_no_upload.setVisibility(View.VISIBLE);
                    ll_has_upload.setVisibility(View.GONE);
                    if (response.msg != null) {
                        tv_empty.setText(response.msg);
                    }
                }
            }
        }
    }
}
