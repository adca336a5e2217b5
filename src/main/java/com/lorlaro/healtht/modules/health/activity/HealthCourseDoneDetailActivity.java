/*
 * Shows how one class completed one scheduled health course and lets the user send completion
 * reminders. The screen has a pie chart of completed against not completed, the on-time rate, the
 * shortest study time and a searchable student list. initView reads the ids initData took from the
 * intent and the request that initPresenter created, so both hooks must run before it. The
 * completion-info callback fills the chart and two student lists, where tempList keeps the full
 * roster for the search filter. Both reminder paths set the shared remindRequest and then open one
 * reused confirm dialog that sends it.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.chartView.entity.PieDataEntity;
import com.lorlaro.healtht.common.views.chartView.view.PieChart;
import com.lorlaro.healtht.event.RemindStudentHealthCourseEvent;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.health.adapter.HealthCourseDoneDetailAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthCourseDoneBean;
import com.lorlaro.healtht.modules.health.iview.GetHealthCourseCompleteInfoView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthCourseCompleteInfoPresenter;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseCompleteInfoRequest;
import com.lorlaro.healtht.modules.health.request.RemindStudentHealthCourseRequest;
import com.lorlaro.healtht.modules.health.response.HealthCourseCompleteInfoResponse;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HealthCourseDoneDetailActivity extends BaseActivity implements GetHealthCourseCompleteInfoView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.myscrollview)
    ScrollView myscrollview;
    @BindView(R.id.piechart)
    PieChart piechart;
    @BindView(R.id.search)
    SearchView mSearchView;
    @BindView(R.id.recyclerView)
    MyListView recyclerView;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    private int curClassID;//班级id
    private int curRecordId;//排课主键
    private InputMethodManager inputMethodManager;

    /**
     * list is the adapter's backing list and holds what is currently shown, possibly filtered.
     * tempList holds the last full result so a filter can be undone.
     */
    List<StudentHealthCourseDoneBean> list;
    List<StudentHealthCourseDoneBean> tempList;
    HealthCourseDoneDetailAdapter adapter;

    private GetHealthCourseCompleteInfoRequest request;
    private GetHealthCourseCompleteInfoPresenter presenter;
    private RemindStudentHealthCourseRequest remindRequest;
    DialogFragmentWithConfirm dialogFragmentWithConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        // On API 18 and up the container is made the 45dp toolbar height plus the status bar
        // height, while the toolbar itself stays at 45dp.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height= DisplayUtil.dp2px(this,45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height=DisplayUtil.dp2px(this,45);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a "bundle" extra, or getInt is called on null and throws. A
        // missing key inside the bundle yields 0.
        curClassID = getIntent().getBundleExtra("bundle").getInt("curClassID");
        curRecordId = getIntent().getBundleExtra("bundle").getInt("curRecordId");
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        list = new ArrayList<>();
        tempList = new ArrayList<>();
        // The adapter is given this list object itself, so the filter and callback code change its
        // contents in place and never replace the reference.
        adapter = new HealthCourseDoneDetailAdapter(this, list);
    }

    @Override
    protected void initView() {
        super.initView();
        // Reflection reaches the SearchView's private mSearchPlate field to make its background
        // transparent. If the field is absent or inaccessible, the exception is only printed and
        // the plate keeps its background.
        try {
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View mView = (View) field.get(mSearchView);
            mView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // search_src_text is the SearchView's inner text field. setTextSize(float) takes its value
        // in sp.
        SearchView.SearchAutoComplete mSearchAutoComplete = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        mSearchAutoComplete.setTextSize(15);
        mSearchView.onActionViewExpanded();

        refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        recyclerView.setAdapter(adapter);
        // The ids written into request here stay there, so pull-to-refresh resends the same record
        // and class.
        showProgress("请稍等");
        request.record_id = curRecordId;
        request.room_id = curClassID;
        presenter.schoolRoomHealthCourseCompleteInfo(request);
    }

    /**
     * The dialog is created once and reused. Its OK listener sends whatever remindRequest holds at
     * click time, so callers fill student_id and record_id before calling this.
     */
    private void showDialog(){
        if(dialogFragmentWithConfirm==null){
            dialogFragmentWithConfirm = new DialogFragmentWithConfirm();
            dialogFragmentWithConfirm.setMessage("是否发送提醒？");
            dialogFragmentWithConfirm.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String string) {
                    showProgress();
                    presenter.remindStudentHealthCourse(remindRequest);

                }
            });
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm,fragmentManager,"Confirm");
    }

    /**
     * Otto subscriber for a single student's reminder. It parses the event's student_id string
     * with StringUtils.parseInt and opens the shared confirm dialog.
     */
    @Subscribe
    public void subRemindStudentHealthCourseEvent(RemindStudentHealthCourseEvent remindStudentHealthCourseEvent){
        remindRequest.student_id = StringUtils.parseInt(remindStudentHealthCourseEvent.studentHealthCourseDoneBean.student_id);
        remindRequest.record_id = curRecordId;
        showDialog();

    }

    @Override
    protected void initEvent() {
        refresh_layout.setDelegate(this);
        tv_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // student_id is reset to 0 because remindRequest is shared with the per-student
                // event path and may still hold an earlier student's id.
                remindRequest.student_id = 0;
                remindRequest.record_id = curRecordId;
                showDialog();
            }
        });

        if (myscrollview != null) {
            myscrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        refresh_layout.setEnabled(myscrollview.getScrollY() == 0);//只有在myscrollview处于顶部的时候才能下拉刷新
                    }
                }
            });
        }

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                hideSoftInput();
                list.clear();
                for (StudentHealthCourseDoneBean h:tempList) {
                    if(h.name.contains(query)){
                        list.add(h);
                    }
                }
                adapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the text restores the full list. Non-empty edits do not filter,
                // because filtering happens only on submit. Returning false leaves the
                // SearchView's default handling in place.
                if(StringUtils.isEmpty(newText)){
                    list.clear();
                    list.addAll(tempList);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_health_course_done_detail);
    }

    @Override
    public void initPresenter() {
        presenter = new GetHealthCourseCompleteInfoPresenter(this);
        request = new GetHealthCourseCompleteInfoRequest();
        remindRequest = new RemindStudentHealthCourseRequest();
    }

    private void hideSoftInput() {
        if (inputMethodManager != null) {
            // With nothing focused this returns early, so the search view keeps its focus state.
            View v = getCurrentFocus();
            if (v == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            mSearchView.clearFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSearchView.clearFocus();
    }

    @Override
    public void getHealthCourseCompleteInfoCallBack(HealthCourseCompleteInfoResponse response) {
        refresh_layout.endRefreshing();
        // Only code 0 with data updates the screen. The refresh indicator was already stopped
        // above either way.
        if(response.code==0&&response.getData()!=null){
            if(response.data.data!=null) {
                tv_complete.setText("按时完成率：" + response.data.data.complate_rate + "%");
                tv_time.setText("学习最短时长：" +(response.data.data.min_read_time)/(60) + "分钟");

                // This local list shadows the field inside this block only. The list.clear()
                // further down therefore acts on the adapter's field again.
                List<PieDataEntity> list = new ArrayList<>();
                int total = response.data.data.student_total;
                int complete = response.data.data.student_complete;
                int left = total - response.data.data.student_complete;
                // Shares are percentages of total, with a guard for a total of zero. For example,
                // total 40 and complete 30 give 75.0 and 25.0, while total 0 gives 0 for both.
                PieDataEntity dataEntity1 = new PieDataEntity("已完成", total == 0 ? 0f : (complete * 100) / ((float) total), "#40A9FF", complete);
                PieDataEntity dataEntity2 = new PieDataEntity("未完成", total == 0 ? 0f : (left * 100) / ((float) total), "#FFD751", left);
                list.add(dataEntity1);
                list.add(dataEntity2);
                piechart.setTotalP(total);
                piechart.setCanClick(true);
                if (null != list && list.size() > 0) {
                    piechart.setDataList(list);
                    piechart.startAnimation(1000);
                }
            }
            // A new roster replaces both lists, so any active search filter is dropped and every
            // student is shown again.
            if(response.data.students!=null){
                list.clear();
                tempList.clear();
                list.addAll(response.data.students);
                tempList.addAll(response.data.students);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void getHealthCourseCompleteInfoError() {
        refresh_layout.endRefreshing();
    }

    @Override
    public void remindStudentHealthCourseCallBack(CallbackBaseResponse response) {
        // A toast appears only for code 0. Other codes show nothing, and neither does the error
        // callback below.
        if(response.code==0){
            showToast("提醒成功");
        }
    }

    @Override
    public void remindStudentHealthCourseError() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resends the request that initView filled, with the same record and class ids.
        presenter.schoolRoomHealthCourseCompleteInfo(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more, so the list holds exactly what the last response
        // returned.
        return false;
    }
}
