/*
 * Shows a list of usage records for one room over a date range, which starts as the 30 days ending
 * today, and lets the user move either end with a year/month/day popup. initData builds the year
 * and month label arrays and the zero-based selection indices. getUseDetail then copies the range
 * and the room id from the launching intent into a reused request and asks the presenter for the
 * list, which comes back through getClassUseListCallBack. Both pickers share one popup field and
 * store the chosen indices, date string and millisecond value before querying again. A bus event
 * of type 2 fetches one day's detail and shows it in a dialog fragment.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.DialogAppRateFragment;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.event.ShowRateDialogEvent;
import com.lorlaro.healtht.modules.personal.adapter.ClassStudentUseDetailAdapter;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;
import com.lorlaro.healtht.modules.personal.bean.StudentUseBean;
import com.lorlaro.healtht.modules.personal.presenter.ClassUseDetailPresenterImp;
import com.lorlaro.healtht.modules.personal.view.IStudentUseDetailView;
import com.lorlaro.healtht.modules.personal.vo.ClassUseDetailRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassUseDetailResponse;
import com.lorlaro.healtht.modules.personal.vo.ClassUseRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassUseResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.List;

/**
 * tip：教室使用情况明细
 */

public class ClassStudentUseDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IStudentUseDetailView {
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ll_chose_start_time)
    LinearLayout ll_chose_start_time;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.ll_chose_end_time)
    LinearLayout ll_chose_end_time;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * mList is not read or written anywhere in this class; the rows live in mAdapter.
     */
    private List<StudentUseBean> mList;
    private ClassStudentUseDetailAdapter mAdapter;
    /**
     * Created once in initPresenter and changed in place before each list query.
     */
    private ClassUseRequest mRequest;
    private ClassUseDetailPresenterImp mPresenter;
    private DialogAppRateFragment dialogRateFragment;
    private StudentBindBean mData;
    /**
     * Zero-based day of the month at load time; together with currentMIndex it is the upper limit
     * for picks in the current year.
     */
    private int currentDIndex;//当前天
    private int currentMIndex;//当前月

    private String[] mDatas;
    /**
     * Six year labels, from five years back up to the current year, so index 5 is always the
     * current year.
     */
    private String[] yDatas = new String[6];
    /**
     * Indices into yDatas and mDatas plus a zero-based day, handed to the popup as its initial
     * selection; the -2 and 0 starting values are replaced in initData.
     */
    private int selectedStartYear = -2;
    private int selectedEndYear = -2;
    private int selectedStartMonth = 0;
    private int selectedEndMonth = 0;//当前月
    private int selectedStartDay = 0;
    private int selectedEndDay = 0;//当前天
    /**
     * Milliseconds from CommonUtils.parseDateStringToTamps; 0 counts as "not set" in
     * showEndDatePop and in the start-date check.
     */
    private Long startDateLong = 0l;
    private Long endDateLong = 0l;
    private String startDate;
    private String endDate;
    private ClassUseDetailRequest detailRequest;
    /**
     * Set to true in onRefresh and never cleared in this class, so each successful list response
     * replaces the adapter contents instead of appending to them.
     */
    private boolean isRef=false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_class_student_use_detail);
    }
    @Override
    public void initPresenter() {
        mRequest = new ClassUseRequest();
        // The presenter gets this activity as its view and reports results through the four
        // callbacks at the bottom.
        mPresenter = new ClassUseDetailPresenterImp(ClassStudentUseDetailActivity.this);
        detailRequest = new ClassUseDetailRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        Calendar cal = Calendar.getInstance();//获取当前日期
        int nYear = cal.get(Calendar.YEAR);
        // The loop fills indices 0..4 with nYear-5 up to nYear-1 (nYear - 6 + 1 + i); for example,
        // index 0 holds the year five years back.
        for (int i = 0; i < yDatas.length - 1; i++) {
            yDatas[i] = String.valueOf(nYear - yDatas.length + 1 + i);
        }
        yDatas[yDatas.length - 1] = String.valueOf(nYear);
        selectedStartYear = 5;
        selectedEndYear = 5;//当前年在数组中的下标
        mDatas = getResources().getStringArray(R.array.attendance_month);
        //获取当前月
        selectedStartMonth = currentMIndex = selectedEndMonth = cal.get(Calendar.MONTH);
        selectedStartDay = currentDIndex = selectedEndDay = cal.get(Calendar.DAY_OF_MONTH) - 1;//0-based

        // The launching intent must carry a Bundle under "bundle" that holds a StudentBindBean
        // under "data", or mData.room_id fails later.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mData = (StudentBindBean) bundle.getSerializable("data");
        // Built here and attached in initView, so it must exist before initView runs.
        mAdapter = new ClassStudentUseDetailAdapter(ClassStudentUseDetailActivity.this);
        String dayStr = String.valueOf(selectedEndDay + 1);
        endDate = yDatas[selectedEndYear] + "-" + mDatas[selectedEndMonth] + "-" + dayStr;
        endDateLong = CommonUtils.parseDateStringToTamps(endDate);
        // The long literals keep the 30-day span in long arithmetic: 24*60*60*1000*30 =
        // 2,592,000,000, which is larger than Integer.MAX_VALUE and would overflow as an int.
        startDateLong = endDateLong - 24l * 60l * 60l * 1000l * 30l;
        startDate = CommonUtils.parseDate(startDateLong);

        // Splits the derived start date back into its parts so the start picker opens on that date
        // and not on today; if its year is not found in yDatas, selectedStartYear stays 5.
        String[] s = startDate.split("-");
        if (s != null) {
            for (int i = 0; i < yDatas.length; i++) {
                if (yDatas[i].equals(s[0])) {
                    selectedStartYear = i;
                    break;
                }
            }
            // Leading zeros are removed so that a part such as "03" can match an entry in mDatas.
            String monthStr = s[1].replaceFirst("^0*", "").trim();
            for (int j = 0; j < mDatas.length; j++) {
                if (mDatas[j].equals(monthStr)) {
                    selectedStartMonth = j;
                    break;
                }
            }
            // Converts the day to the same zero-based form as selectedStartDay; for example, "07"
            // becomes 6.
            selectedStartDay = StringUtils.parseInt(s[2].replaceFirst("^0*", "").trim()) - 1;
        }
        // tv_start_date and tv_end_date must already be bound here.
        tv_start_date.setText(startDate);
        tv_end_date.setText(endDate);
        getUseDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary
                , R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        ll_chose_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDatePop();
            }
        });
        ll_chose_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePop();
            }
        });
    }

    @Override
    public void onRefresh() {
        isRef=true;
        // Swipe-to-refresh also enters here and sends mRequest with whatever range is currently
        // stored in it.
        mPresenter.getClassUseInfo(mRequest);
    }

    private void getUseDetail(){
        // If the end is before the start, nothing is sent and no progress dialog is shown, but the
        // date labels keep whatever the picker wrote.
        if (endDateLong>=startDateLong){
            mRequest.stime = startDate;
            mRequest.etime = endDate;
            mRequest.room_id = mData.room_id;
            onRefresh();
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }

    @Subscribe
    public void showAppRate(ShowRateDialogEvent event) {
        if (event.type==2){
            detailRequest.room_id=mData.room_id;
            detailRequest.time=event.date;
            mPresenter.getClassUseInfoDetail(detailRequest);
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }

    /**
     * Shared by both date pickers, so the isShowing check in each one keeps a second popup from
     * opening on top of the first.
     */
    SelectPopupWindow filterConditionSelect;

    private void showStartDatePop() {
        if (filterConditionSelect != null && filterConditionSelect.isShowing()) return;
        filterConditionSelect = new SelectPopupWindow(this);
        filterConditionSelect.addYMD(yDatas, mDatas, selectedStartYear, selectedStartMonth, selectedStartDay);
        filterConditionSelect.setType("选择开始时间");
        filterConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        filterConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                filterConditionSelect.dismiss();
                // The popup values map uses the year, month and day labels as keys and holds
                // indices, not calendar values: y indexes yDatas, m indexes mDatas and d is the
                // day minus one.
                int y = (int) filterConditionSelect.getValues().get("年");
                int m = (int) filterConditionSelect.getValues().get("月");
                int d = (int) filterConditionSelect.getValues().get("日");
                // A year before the current one accepts any month and day. For the current year,
                // the picked date must not be after today; for example, with currentMIndex 3 and
                // currentDIndex 9, m=3 with d=12 is rejected and m=2 with d=30 is accepted.
                if (y < yDatas.length - 1) {
                    String dayStr = String.valueOf(d + 1);
                    String newStartDate = yDatas[y] + "-" + mDatas[m] + "-" + dayStr;
                    Long newStartDateLong = CommonUtils.parseDateStringToTamps(newStartDate);
                    // The start may be earlier than the end or equal to it; a later start is
                    // rejected and the stored state stays unchanged.
                    if (endDateLong!=0l&&endDateLong>0l&&newStartDateLong > endDateLong) {
                        Toast.makeText(ClassStudentUseDetailActivity.this, "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // State is changed only after all checks pass, and then the list is queried
                    // again through getUseDetail.
                    startDate = newStartDate;
                    startDateLong = newStartDateLong;
                    tv_start_date.setText(startDate);
                    selectedStartYear = y;
                    selectedStartMonth = m;
                    selectedStartDay = d;
                    getUseDetail();
                } else if (m > currentMIndex) {
                    Toast.makeText(ClassStudentUseDetailActivity.this, "不能晚于当前时间", Toast.LENGTH_SHORT).show();
                } else if (m == currentMIndex && d > currentDIndex) {
                    Toast.makeText(ClassStudentUseDetailActivity.this, "不能晚于当前时间", Toast.LENGTH_SHORT).show();
                } else {
                    String dayStr = String.valueOf(d + 1);
                    String newStartDate = yDatas[y] + "-" + mDatas[m] + "-" + dayStr;
                    Long newStartDateLong = CommonUtils.parseDateStringToTamps(newStartDate);
                    if (endDateLong!=0l&&endDateLong>0l&&newStartDateLong > endDateLong) {
                        Toast.makeText(ClassStudentUseDetailActivity.this, "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startDate = newStartDate;
                    startDateLong = newStartDateLong;
                    tv_start_date.setText(startDate);
                    selectedStartYear = y;
                    selectedStartMonth = m;
                    selectedStartDay = d;
                    getUseDetail();
                }
            }
        });

        filterConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                filterConditionSelect.dismiss();
            }
        });
        // Restores full window opacity whenever the popup closes, whether by OK, cancel or
        // dismissal.
        filterConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    private void showEndDatePop() {
        // initData always sets startDateLong, so this check only matters if that value came out as
        // 0.
        if (startDateLong == 0l) {
            Toast.makeText(ClassStudentUseDetailActivity.this, "请选选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (filterConditionSelect != null && filterConditionSelect.isShowing()) return;
        filterConditionSelect = new SelectPopupWindow(this);
        filterConditionSelect.addYMD(yDatas, mDatas, selectedEndYear, selectedEndMonth, selectedEndDay);
        filterConditionSelect.setType("选择结束时间");
        filterConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        filterConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                filterConditionSelect.dismiss();
                int y = (int) filterConditionSelect.getValues().get("年");//下标
                int m = (int) filterConditionSelect.getValues().get("月");
                int d = (int) filterConditionSelect.getValues().get("日");
                // Uses the same rules as the start picker for the current year, but does not
                // compare against the start date; an end before the start updates the label and is
                // then skipped by getUseDetail.
                if (y < yDatas.length - 1) {
                    selectedEndYear = y;//年
                    selectedEndMonth = m;
                    selectedEndDay = d;
                    String dayStr = String.valueOf(selectedEndDay + 1);
                    endDate = yDatas[selectedEndYear] + "-" + mDatas[selectedEndMonth] + "-" + dayStr;
                    tv_end_date.setText(endDate);
                    endDateLong = CommonUtils.parseDateStringToTamps(endDate);

                    getUseDetail();
                } else if (m > currentMIndex) {
                    Toast.makeText(ClassStudentUseDetailActivity.this, "不能晚于当前时间", Toast.LENGTH_SHORT).show();
                } else if (m == currentMIndex && d > currentDIndex) {
                    Toast.makeText(ClassStudentUseDetailActivity.this, "不能晚于当前时间", Toast.LENGTH_SHORT).show();
                } else {
                    selectedEndYear = y;
                    selectedEndMonth = m;
                    selectedEndDay = d;
                    String dayStr = String.valueOf(selectedEndDay + 1);
                    endDate = yDatas[selectedEndYear] + "-" + mDatas[selectedEndMonth] + "-" + dayStr;
                    endDateLong = CommonUtils.parseDateStringToTamps(endDate);
                    tv_end_date.setText(endDate);
                    getUseDetail();
                }

            }
        });

        filterConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                filterConditionSelect.dismiss();
            }
        });
        filterConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    //设置添加屏幕的背景透明度
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, where 1f means fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Override
    public void getClassUseListCallBack(ClassUseResponse mResponse) {
        // Stops the refresh spinner whatever the response code; the rows change only when code is
        // 0.
        recyclerView.setRefreshing(false);
        if (mResponse.code == 0) {
            if(isRef){
                mAdapter.clear();
            }
            mAdapter.addAll(mResponse.data);
        }
    }

    @Override
    public void getClassUseDetailCallBack(ClassUseDetailResponse mResponse) {
        // A non-empty result opens the dialog fragment with type 2 under the tag "rate"; an empty
        // or null list shows a "no data" toast instead.
        if (mResponse.code==0){
            if (mResponse.data != null && mResponse.data.size() > 0) {
                dialogRateFragment = DialogAppRateFragment.newInstance(mResponse.data, 2);
                DialogHelp.showSpecifiedFragmentDialog(dialogRateFragment,
                        fragmentManager, "rate");
            } else {
                Toast.makeText(ClassStudentUseDetailActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getClassUseListError() {
        // Only stops the spinner; the rows already shown stay in place.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void getClassUseDetailError() {

    }
}
