/*
 * Shows one class's students with binding, card and app-usage figures and a percentage chart, and
 * lets a teacher search, add, edit and report students. The student-list request in initData fills
 * the statistics, the static fields and two lists: the list the adapter shows and a full copy used
 * to restore it after a search. Reporting takes two calls: a fetch of normal and abnormal counts,
 * then an upload once the user confirms those counts in a dialog. Otto events open the detail,
 * edit and password-reset dialogs, and the list is fetched again after a pull-to-refresh, an added
 * student or a return from the health web page. initPresenter must run before initData, and
 * initData before initView, because each uses objects the previous one creates.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.DialogAddStudentFragment;
import com.lorlaro.healtht.common.views.DialogAppRateFragment;
import com.lorlaro.healtht.common.views.DialogFragmentWithUploadConfirm;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.common.views.DialogStudentDetailFragment;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.RoundTextView;
import com.lorlaro.healtht.common.views.chartView.view.ChartView;
import com.lorlaro.healtht.event.ResetStudentPswEvent;
import com.lorlaro.healtht.event.UpdateStudentEvent;
import com.lorlaro.healtht.event.UploadStudentEvent;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.health.event.RealResetPasswordEvent;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.modules.main.widget.StudentUploadHealthWebActivity;
import com.lorlaro.healtht.modules.personal.adapter.ListClassStudentAdapter;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;
import com.lorlaro.healtht.modules.personal.event.AddStudentSuccessEvent;
import com.lorlaro.healtht.modules.personal.event.NeedRefreshEvent;
import com.lorlaro.healtht.modules.personal.presenter.ClassBindDetailPresenterImp;
import com.lorlaro.healtht.modules.personal.presenter.ClassStudentPresenterImp;
import com.lorlaro.healtht.modules.personal.presenter.ResetStudentPswPresenterImp;
import com.lorlaro.healtht.modules.personal.view.IGetClassStudentView;
import com.lorlaro.healtht.modules.personal.view.IResetStudentPassWordView;
import com.lorlaro.healtht.modules.personal.view.IStudentBindDetailView;
import com.lorlaro.healtht.modules.personal.vo.ClassBindDetailRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassBindDetailResponse;
import com.lorlaro.healtht.modules.personal.vo.ClassBindResponse;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;
import com.lorlaro.healtht.modules.personal.vo.ResetStudentPswRequest;
import com.lorlaro.healtht.modules.personal.vo.UploadRequest;
import com.lorlaro.healtht.modules.personal.vo.UploadResponse;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassBindDetailActivity extends BaseActivity implements IStudentBindDetailView, IGetClassStudentView, BGARefreshLayout.BGARefreshLayoutDelegate, IResetStudentPassWordView {
    @BindView(R.id.tv_class_use_detail)
    TextView tv_class_use_detail;
    @BindView(R.id.tv_class_bind_detail)
    TextView tv_class_bind_detail;
    @BindView(R.id.tv_useless_rate)
    TextView tv_useless_rate;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.mlv_class_student)
    MyListView mlv_class_student;
    @BindView(R.id.tv_total_bind_class)
    TextView tv_total_bind_class;
    @BindView(R.id.search)
    SearchView mSearchView;
    @BindView(R.id.myscrollview)
    ScrollView mScrollView;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.tv_add_student)
    TextView tv_add_student;
    @BindView(R.id.tvUpload)
    RoundTextView tvUpload;
    @BindView(R.id.circle_view)
    CircleView circle_view;
    @BindView(R.id.chartView)
    ChartView chartView;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;

    /**
     * Request reused by every student-list fetch and by both reporting calls; its room_id string
     * is parsed back to an int for the reporting requests.
     */
    private ClassStudentRequest mRequest;
    /**
     * Created once in initPresenter and refilled with the room id before each bind-detail request.
     */
    private ClassBindDetailRequest detailRequest;

    /**
     * The adapter holds a reference to list, so changing list and calling notifyDataSetChanged is
     * how the shown rows change.
     */
    private ListClassStudentAdapter mAdapter;
    private ClassStudentPresenterImp mPresenterImp;
    private ClassBindDetailPresenterImp mPresenter;
    private ResetStudentPswPresenterImp mPswPresenterImp;
    /**
     * Class passed in through the intent; it supplies the room id and the grade-plus-name title.
     */
    private StudentBindBean mData;

    /**
     * Rows currently shown, which may be a search result.
     */
    private List<ClassStudentResponse.classStudent.studentInfo> list;
    /**
     * Full copy of the last server response; searches filter from it and an empty query restores
     * from it.
     */
    private List<ClassStudentResponse.classStudent.studentInfo> tempList;

    /**
     * Recreated by newInstance on each successful detail response.
     */
    private DialogAppRateFragment dialogRateFragment;
    //上传的弹窗
    DialogFragmentWithUploadConfirm dialogFragmentWithConfirm;
    //添加学生
    DialogAddStudentFragment addDialog;
    //详情
    DialogStudentDetailFragment detailDialog;

    private InputMethodManager inputMethodManager;

    /**
     * Request code for the health web page; any result for it reloads the screen.
     */
    private static final int REFRESH_DATA_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On newer systems the toolbar container grows by the status bar height while the toolbar
        // keeps 45dp. For example, if 45dp converts to 90px and the status bar is 50px, the
        // container becomes 140px and the toolbar stays 90px.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 获得状态栏高度
            int statusHeight = DisplayUtil.getStatusHeight(this);
            //高度随状态栏增高
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this,45) + statusHeight;
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this,45);
        }
    }

    /**
     * 老师权限，0 时不能添加学生
     */
    public static int teacher_auth;
    /**
     * 当前班级的id
     */
    public static int room_id;
    /**
     * 0默认，1上报过，2未上报
     */
    public static int uploadState = 0;

    /**
     * 班级集合 老师，班级
     */
    public static Map<String, ArrayList<RoomBean>> mRooms = null;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Requires a "bundle" extra holding a serializable "data" entry; initData fails without
        // it.
        mData = (StudentBindBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        list = new ArrayList<>();
        tempList = new ArrayList<>();
        // The adapter receives the class label and the shared list object, which is why list is
        // only cleared and refilled later and never replaced.
        mAdapter = new ListClassStudentAdapter(this, mData.grade + mData.name, list);
        mlv_class_student.setAdapter(mAdapter);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        /**
         * 发请求获取绑定学生列表
         */
        mRequest = new ClassStudentRequest(String.valueOf(mData.room_id));
        // Copied into a static field, so the value stays readable after this activity is gone and
        // is overwritten by the next instance.
        room_id = mData.room_id;
        // mPresenterImp must already exist, so initPresenter has to run first. The reply arrives
        // in studentListCallBack or studentListError.
        mPresenterImp.getStudents(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }



    @Override
    protected void initView() {
        super.initView();
        try {
            // Reads the SearchView's private search-plate field by reflection to clear its
            // background. Any failure is only printed, and the default background stays.
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            ((View) field.get(mSearchView)).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        circle_view.setColor(Color.parseColor("#FF7B7B"));
        //设置输入框字体大小
        SearchView.SearchAutoComplete searchAutoComplete = mSearchView.findViewById(R.id.search_src_text);
        // Sets the text size on the inner query field, found by its support-library id.
        searchAutoComplete.setTextSize(15);
        //设置自动获取焦点
        mSearchView.onActionViewExpanded();

        //设置下拉刷新样式
        refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        // Uses mData, so initData must run before this.
        toolbar_title.setText(mData.grade + mData.name);
    }


    /**
     * 显示上传确认的弹窗
     */
    private void showDialog(final int zhengChang, final int yiChang) {
        // The upload dialog is created once and reused; its messages and listener are replaced on
        // every call.
        if (dialogFragmentWithConfirm == null) {
            dialogFragmentWithConfirm = new DialogFragmentWithUploadConfirm();
        }
        dialogFragmentWithConfirm.setMessage_normal("正常学生上报：" + zhengChang + "人");
        dialogFragmentWithConfirm.setMessage_unormal("异常学生上报：" + yiChang + "人");
        dialogFragmentWithConfirm.setOnClickOkListener(new OnClickOkListener() {
            @Override
            public void onCLickOk(String s) {
                //上传操作
                mPresenterImp.uploadHealthTraceInfo(new UploadRequest(StringUtils.parseInt(mRequest.room_id)));
            }
        });
        // Shown under the tag "upload" through the shared fragment manager.
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "upload");
    }

    /**
     * 初始化特殊事件处理
     */
    @Override
    protected void initEvent() {
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发获取上报学生数据的请求
                showProgress();
                // First reporting step: it fetches how many students are normal and abnormal, and
                // getHealthTraceInfoCallBack then opens the confirm dialog.
                mPresenterImp.getHealthTraceInfo(new UploadRequest(StringUtils.parseInt(mRequest.room_id)));
            }
        });

        tv_add_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while teacher_auth is 0. The value comes from the last list
                // response, or is still set from an earlier instance because the field is static.
                if (teacher_auth != 0) {
                    showAddDialog(null);
                }
            }
        });
        refresh_layout.setDelegate(this);

        tv_class_bind_detail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Refreshes the room id on the shared request before each detail call. The
                // NoDoubleClickListener filters repeated taps.
                detailRequest.room_id = mData.room_id;
                mPresenter.getClassBindInfoDetail(detailRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
        tv_class_use_detail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //跳转到app 使用详情
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mData);
                toActivity(ClassStudentUseDetailActivity.class, bundle);
            }
        });
        //监听滚动区域
        if (mScrollView != null) {
            mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    //监听滚动
                    if (refresh_layout != null) {
                        // Pull-to-refresh works only while the scroll view is at the top.
                        // Otherwise a downward drag inside the list would start a refresh instead
                        // of scrolling.
                        refresh_layout.setEnabled(mScrollView.getScrollY() == 0);
                    }
                }
            });
        }
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                // Rebuilds the shown list from tempList, so successive searches never narrow an
                // earlier result.
                list.clear();
                for (final ClassStudentResponse.classStudent.studentInfo bean : tempList) {
                    // Case-sensitive substring match on either name or student number. For
                    // example, query "A1" keeps a student numbered "XA12" even if the name does
                    // not match.
                    if (bean.name.contains(query) || bean.student_no.contains(query)) {
                        list.add(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box restores every student. Other edits change nothing until the
                // query is submitted. Returning false leaves the rest of the handling to
                // SearchView.
                if (StringUtils.isEmpty(newText)) {
                    list.clear();
                    list.addAll(tempList);
                    mAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });


    }

    private void hideSoftInput() {
        if (inputMethodManager != null) {
            // With no focused view the method returns early, so the keyboard is not hidden and the
            // search view keeps focus.
            View v = getCurrentFocus();      //获取当前焦点
            if (v == null) {
                return;
            }
            //隐藏键盘
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            mSearchView.clearFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops the focus that onActionViewExpanded requested in initView, each time the screen
        // comes back.
        mSearchView.clearFocus();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_class_bind_detail);
    }

    @Override
    public void initPresenter() {
        detailRequest = new ClassBindDetailRequest();
        mPresenter = new ClassBindDetailPresenterImp(this);
        mPresenterImp = new ClassStudentPresenterImp(this);
        mPswPresenterImp = new ResetStudentPswPresenterImp(this);

    }

    @Override
    public void getClassBindListCallBack(ClassBindResponse data) {

    }

    @Override
    public void getClassBindListError() {

    }

    @Override
    public void getClassBindDetailCallBack(ClassBindDetailResponse data) {
        // Only code 0 counts as success. Other codes and the error callback show nothing.
        if (data.code == 0) {
            if (data.data != null && data.data.size() > 0) {
                // The 1 passed with the rows selects the dialog's mode.
                dialogRateFragment = DialogAppRateFragment.newInstance(data.data, 1);
                DialogHelp.showSpecifiedFragmentDialog(dialogRateFragment, fragmentManager, "rate");
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void getClassBindDetailError() {

    }

    /**
     * Only states 1 (already reported) and 2 (not reported) change the label; 0 or any other value
     * leaves the previous text.
     */
    public void setUploadView(int state) {
        if (state == 1) {
            tvUpload.setText("重新上报正常学生（已上报）");
        } else if (state == 2) {
            tvUpload.setText("一键上报正常学生");
        }
    }

    /**
     * Once set by a refresh or an added student, endRefreshing is called on every later list
     * response.
     */
    private boolean isRef = false;

    @Override
    public void studentListCallBack(ClassStudentResponse data) {
        if (isRef) {
            refresh_layout.endRefreshing();
        }
        if (data.code == 0) {
            // The server sends today's reporting state as a string, parsed to 0, 1 or 2 and kept
            // in the static uploadState.
            uploadState = StringUtils.parseInt(data.getData().getToday_shenti_shangbao());
            setUploadView(uploadState);
            // Stores the add permission read by the add-student click and greys that button out
            // when it is 0.
            teacher_auth = data.getData().teacher_auth;
            if (teacher_auth == 0) {
                //没权限添加
                tv_add_student.setTextColor(Color.parseColor("#777777"));
            } else {
                tv_add_student.setTextColor(Color.parseColor("#333333"));
            }
            // Publishes the teacher's rooms in a static map readable from outside this activity.
            mRooms = data.getData().getTeacher_rooms();
            tv_useless_rate.setText("未使用app " + data.getData().getUnbind_mobile_rate() + "%");
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            ssb.append("班级总人数: " + data.getData().getStudent_num() + "人");
            // "班级总人数: " is 7 characters, so the span starts at the number and stops before the
            // trailing "人". For example, 45 students give "班级总人数: 45人", length 10, so the span
            // [7,9) colours "45".
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0387FF")), 7, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  // 设置字体颜色

            tv_total_bind_class.setText(ssb);
            SpannableStringBuilder progress_sb = new SpannableStringBuilder(
                    data.getData().getMake_card_rate() + "%" + "  " +
                            data.getData().getMake_card_sutdent_num() +
                            "/" + data.getData().getStudent_num() + "人 ");
            // Colours only the card-holder count. For rate "80" and 36 of 45 students the text is
            // "80%  36/45人 "; the start is 2+3=5 and the end is 2+2+3=7, which covers "36".
            progress_sb.setSpan(new ForegroundColorSpan(Color.parseColor("#0387FF")),
                    data.getData().getMake_card_rate().length() + 3,
                    data.getData().getMake_card_rate().length() + data.getData().getMake_card_sutdent_num().length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  // 设置字体颜色

            tv_progress.setText(progress_sb);
            // The bar's maximum is the class size and its progress is the number with cards, both
            // parsed from strings.
            progress_bar.setMax(StringUtils.parseInt(data.getData().getStudent_num()));
            progress_bar.setProgress(StringUtils.parseInt(data.getData().getMake_card_sutdent_num()));
            list.clear();
            // The shown list and the search copy are both replaced, so any search in progress is
            // discarded.
            list.addAll(data.data.list);
            tempList.clear();
            tempList.addAll(data.data.list);
            // An empty class hides the list and shows the no-data view.
            if (list != null && list.size() > 0) {
                mAdapter.notifyDataSetChanged();
                ll_nodata.setVisibility(View.GONE);
                mlv_class_student.setVisibility(View.VISIBLE);
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                mlv_class_student.setVisibility(View.GONE);
            }

            // The chart is left as it was when the response has no values.
            if (data.data.chart_data_arr != null && data.data.chart_data_arr.size() > 0) {
                List<Float> dataArr = new ArrayList<>();
                for (int i = 0; i < data.data.chart_data_arr.size(); i++) {
                    Float value = data.data.chart_data_arr.get(i);
                    // Values are percentages scaled to 0..1 and capped at 1. For example, 85
                    // becomes 0.85 and 120 becomes 1.0.
                    if (value >= 100) {
                        dataArr.add(1f);
                    } else {
                        dataArr.add(value / 100f);
                    }
                }
                // Fixed axis labels from 100 down to 0 in steps of 20, passed with the dates and
                // the scaled values.
                List<String> leftArr = new ArrayList<>();
                leftArr.add("100");
                leftArr.add("80");
                leftArr.add("60");
                leftArr.add("40");
                leftArr.add("20");
                leftArr.add("0");
                chartView.setData(leftArr, data.data.chart_date_arr, dataArr);
            }
        } else {
            // On a non-zero code the server message is shown and no view or list changes.
            Toast.makeText(this, data.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void studentListError() {
        // Stops the refresh indicator on failure whether or not a pull started the request.
        refresh_layout.endRefreshing();
    }

    /**
     * 获取上报的数据回调
     */
    @Override
    public void getHealthTraceInfoCallBack(UploadResponse data) {
        if (data.code == 0) {
            // Passes the normal and abnormal counts into the reusable confirm dialog.
            showDialog(data.getData().getZhengchang_student_num(), data.getData().getYichang_student_num());
        }
    }

    @Override
    public void getHealthTraceInfoError() {

    }

    /**
     * 修改状态
     */
    @Override
    public void uploadHealthTraceInfoCallBack(BaseResponse response) {
        if (response.code == 0) {
            // After a successful upload the state becomes 1 locally without another fetch.
            // NeedRefreshEvent tells other subscribers to reload.
            uploadState = 1;
            //修改上报状态
            setUploadView(uploadState);
            sendEvent(new NeedRefreshEvent());
        }
    }

    @Override
    public void uploadHealthTraceInfoError() {

    }

    /**
     * 重置密码
     */
    @Subscribe
    public void resetPsw(ResetStudentPswEvent event) {
        // This event only opens the student detail dialog; the reset itself starts from
        // RealResetPasswordEvent.
        showDetailDialog(event.student_bean);
    }

    @Subscribe
    public void subRealResetPassword(RealResetPasswordEvent event) {
        // Events with an empty id are ignored.
        if (!StringUtils.isEmpty(event.id)) {
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定重置" + event.name + "的密码吗？密码重置为其帐号");
            builder.setConfirm("确定");
            // The positive button only dismisses. The request is sent from the negative-button
            // listener below.
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //发重置请求
                    mPswPresenterImp.modStudentPsw(new ResetStudentPswRequest(event.id));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }

    /**
     * 查看详情
     */
    private void showDetailDialog(ClassStudentResponse.classStudent.studentInfo student_bean) {
        // The detail dialog is created once and reused, with the student replaced before each show
        // under an empty tag.
        if (detailDialog == null) {
            detailDialog = new DialogStudentDetailFragment();
        }

        detailDialog.setStudent_bean(student_bean);
        DialogHelp.showSpecifiedFragmentDialog(
                detailDialog,
                fragmentManager, "");
    }

    /**
     * 修改学生信息
     */
    @Subscribe
    public void subUpdateStudentEvent(UpdateStudentEvent event) {
        // Editing reuses the add dialog with the existing student; the add button passes null for
        // a new one.
        showAddDialog(event.data);

    }

    /**
     * 打开学生健康上报网页，返回后刷新数据
     */
    @Subscribe
    public void subUploadStudentEvent(UploadStudentEvent event) {
        Bundle bundle = new Bundle();
        // The student id arrives as a string and is parsed to an int for the web page.
        bundle.putInt("student_id", StringUtils.parseInt(event.data.id));
        bundle.putString("student_name", event.data.name);
        Intent intent = new Intent(this, StudentUploadHealthWebActivity.class);
        intent.putExtra("bundle", bundle);
        // Started for a result so that onActivityResult reloads the data when the page returns.
        startActivityForResult(intent, REFRESH_DATA_CODE);
    }

    private void showAddDialog(ClassStudentResponse.classStudent.studentInfo studentInfo) {
        // Unlike the other dialogs, a new add dialog is created on every call.
        addDialog = new DialogAddStudentFragment();
        addDialog.setStudent_bean(studentInfo);
        DialogHelp.showSpecifiedFragmentDialog(addDialog, fragmentManager, "add");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Marks the request as a refresh so studentListCallBack stops the refresh indicator.
        isRef = true;
        mPresenterImp.getStudents(mRequest);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more; the whole list arrives in one response.
        return false;
    }

    @Override
    public void resetPassCallBack(BaseResponse data) {
        if (data.code == 0) {
            // Only success is reported; failures are silent.
            Toast.makeText(this, "密码重置成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void resetPassCallError() {

    }

    /**
     * 添加学生成功
     */
    @Subscribe
    public void subAddStudentSuccessEvent(AddStudentSuccessEvent addStudentSuccessEvent) {
        // Refetches with the same request so the new student appears, and any open search result
        // is discarded.
        isRef = true;
        mPresenterImp.getStudents(mRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked. initData rereads the intent, builds new lists and a new
        // adapter, then fetches the students again.
        if (requestCode == REFRESH_DATA_CODE) {
            //刷新数据
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
