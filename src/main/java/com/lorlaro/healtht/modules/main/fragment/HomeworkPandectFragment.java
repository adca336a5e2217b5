/*
 * Shows the summary of one homework record: class name, a pie chart of pass results, completion
 * and status, deadline, on-time and overdue counts, pass rate and scores. It also offers
 * pull-to-refresh and a button that opens the detailed analysis. The record id travels from
 * newInstance through the arguments into mRequest in initData, and that same mRequest is shared by
 * the delayed first load, every refresh and the analysis request. Load results go to
 * getHomeworkPandectCallback, which fills the views, while homeworkResultAnalyzeCallback passes
 * the analysis result on to AnalysisActicity. The delayed load and the click handler use mRequest
 * and the presenters created in initData, so initData has to run before them.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.MyScrollView;
import com.lorlaro.healtht.common.views.chartView.entity.PieDataEntity;
import com.lorlaro.healtht.common.views.chartView.view.PieChart;
import com.lorlaro.healtht.modules.main.presenter.GetHomeworkPandectPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkPandectView;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkPandectRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkPandectResponse;
import com.lorlaro.healtht.modules.performance.presenter.HomeworkAnalysisPresenterImpl;
import com.lorlaro.healtht.modules.performance.presenter.IHomeworkAnalysisPresenter;
import com.lorlaro.healtht.modules.performance.view.IHomeworkAnalyzeView;
import com.lorlaro.healtht.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;
import com.lorlaro.healtht.modules.performance.widget.AnalysisActicity;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeworkPandectFragment extends BaseFragment implements IGetHomeworkPandectView, SwipeRefreshLayout.OnRefreshListener, IHomeworkAnalyzeView {
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @Bind(R.id.myscrollview)
    MyScrollView scrollView;
    @Bind(R.id.tv_homework_layout_classname)
    TextView tv_homework_layout_classname;    //班级名称

    @Bind(R.id.piechart)
    PieChart mPieChart;                //饼状图
    @Bind(R.id.tv_homework_pandect_point_state)
    TextView tv_homework_pandect_point_state;    //知识点掌握情况
    @Bind(R.id.tv_homework_pandect_finish_state)
    TextView tv_homework_pandect_finish_state;    //完成情况
    @Bind(R.id.tv_homework_pandect_work_state)
    TextView tv_homework_pandect_work_state;    //	作业状态:1进行中 2已完成 3已结束
    @Bind(R.id.tv_homework_pandect_end_date)
    TextView tv_homework_pandect_end_date;    //截止时间
    @Bind(R.id.tv_homework_pandect_over)
    TextView tv_homework_pandect_over;    //超时:人数
    @Bind(R.id.tv_homework_pandect_ontime)
    TextView tv_homework_pandect_ontime;    //按时完成:人数
    @Bind(R.id.tv_homework_pandect_pass)
    TextView tv_homework_pandect_pass;    //及格人数
    @Bind(R.id.tv_homework_pandect_pass_percent)
    TextView tv_homework_pandect_pass_percent;    //及格比例
    @Bind(R.id.tv_homework_pandect_total)
    TextView tv_homework_pandect_total;    //总分
    @Bind(R.id.tv_homework_pandect_aver)
    TextView tv_homework_pandect_aver;    //平均分
    @Bind(R.id.tv_homework_pandect_top)
    TextView tv_homework_pandect_top;    //最高分
    @Bind(R.id.tv_homework_pandect_down)
    TextView tv_homework_pandect_down;    //最低分
    @Bind(R.id.tv_homework_pandect_check)
    TextView tv_homework_pandect_check;    //    查看分析

    private GetHomeworkPandectPresenterImpl mPresenter;
    private GetHomeworkPandectRequest mRequest;
    private IHomeworkAnalysisPresenter iHomeworkAnalysisPresenter;

    /**
     * The record id is stored under "homeId" and read back in initData.
     */
    public static HomeworkPandectFragment newInstance(int exam) {
        Bundle args = new Bundle();
        args.putInt("homeId", exam);
        HomeworkPandectFragment fragment = new HomeworkPandectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework_pandect;
    }

    @Override
    public void initEvent() {
        if (scrollView != null) {
            // pull-to-refresh only while the scroll view is at the top
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        // Enabled only when scrollY is 0, so at scrollY 0 a pull starts a refresh,
                        // while at scrollY 40 the pull scrolls the content instead.
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
        // onRefresh reuses mRequest, so every refresh reloads the same record.
        refresh_layout.setOnRefreshListener(this);

        tv_homework_pandect_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // record_id is set from the arguments in initData, before this button can be
                // tapped.
                iHomeworkAnalysisPresenter.homeworkResultAnalyze(new HomeworkAnalysisRequest(mRequest.record_id, 0, 1));
            }
        });
    }

    @Override
    public void initData() {
        mRequest = new GetHomeworkPandectRequest();
        mRequest.record_id = getArguments().getInt("homeId");
        mPresenter = new GetHomeworkPandectPresenterImpl(this);
        // Receives this fragment as its IHomeworkAnalyzeView, the interface whose
        // homeworkResultAnalyzeCallback opens the analysis screen.
        iHomeworkAnalysisPresenter = new HomeworkAnalysisPresenterImpl(this);
    }

    @Override
    public void initView() {
        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        showProgress(getResources().getString(R.string.wait_moment));
        // The first load waits 500 ms. record_id is also set in initData, so refresh and the
        // analysis button do not depend on this task having run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRequest.record_id = getArguments().getInt("homeId");
                mPresenter.getHomeworkPandectData(mRequest);
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
        // Without a connection the spinner is stopped here, because no load callback will arrive
        // to stop it.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
            return;
        }
        mPresenter.getHomeworkPandectData(mRequest);
    }

    @Override
    public void getHomeworkPandectCallback(GetHomeworkPandectResponse response) {
        // Stops the spinner for success and error codes alike.
        refresh_layout.setRefreshing(false);
        if (response.code == 0) {
            tv_homework_layout_classname.setText(response.data.grade);
            List<PieDataEntity> pieChartEntities = response.data.chart;

            // Colours are chosen by name: the entry named "及格" (pass) gets #63BFE2 and every other
            // entry gets #B5EAFF, so in a pass and fail list the pass slice always has the first
            // colour.
            if (pieChartEntities != null && pieChartEntities.size() > 0) {

                for (int i = 0; i < pieChartEntities.size(); i++) {
                    PieDataEntity pieEntity = pieChartEntities.get(i);
                    // getName() is compared with no null check, so every entry the server sends
                    // must carry a name.
                    if (pieEntity.getName().equals("及格")) {
                        pieEntity.setColor("#63BFE2");
                    } else {
                        pieEntity.setColor("#B5EAFF");
                    }
                }
            }

            // With no students there is nothing to split, so any server entries are dropped and
            // one grey placeholder entry fills the chart; a null list is first replaced by a new
            // one so that clear and add have a list to work on.
            if (response.data.student_total == 0) {
                if (pieChartEntities == null)
                    pieChartEntities = new ArrayList<>();
                pieChartEntities.clear();
                PieDataEntity entity = new PieDataEntity("", 100, "#c8c8c8", 0);
                pieChartEntities.add(entity);
            }

            mPieChart.setTotalP(response.data.student_total);
            mPieChart.setCanClick(false);
            mPieChart.setDataList(pieChartEntities);
            mPieChart.startAnimation(1000);

            // Shown as done over total: 12 done out of 30 gives "12/30".
            tv_homework_pandect_finish_state.setText(response.data.done_student_total + "/" + response.data.student_total);
            // Status 1, 2 and 3 map to in progress, completed and ended; any other value leaves
            // the previous text in place.
            switch (response.data.status) {
                case 1:
                    tv_homework_pandect_work_state.setText("进行中");
                    break;
                case 2:
                    tv_homework_pandect_work_state.setText("已完成");
                    break;
                case 3:
                    tv_homework_pandect_work_state.setText("已结束");
                    break;
            }

            tv_homework_pandect_end_date.setText(response.data.deadline_time);

            // Each count follows a fixed label, e.g. chaoshi_student 3 becomes "超时人数: 3".
            tv_homework_pandect_over.setText("超时人数: " + response.data.chaoshi_student);
            tv_homework_pandect_ontime.setText("按时完成: " + response.data.anshi_student);
            tv_homework_pandect_pass.setText("及格人数: " + response.data.pass_num);

            // pass_rate is printed as received with a percent sign added, so 85 shows as "及格比例:
            // 85%"; no scaling happens here.
            tv_homework_pandect_pass_percent.setText("及格比例: " + response.data.pass_rate + "%");
            tv_homework_pandect_total.setText("练习总分: " + response.data.homeworks_score);
            tv_homework_pandect_aver.setText("平均分数: " + response.data.avg_score);
            tv_homework_pandect_top.setText("最高分数: " + response.data.max_score);
            tv_homework_pandect_down.setText("最低分数: " + response.data.min_score);

        } else {
            // On a non-zero code only the server's message is shown, and the views keep their
            // previous values.
            Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getHomeworkPandectError() {
        // Only stops the spinner; the views keep what the last successful load showed.
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse) {
        // The analysis screen receives type 3, the record id as a string (record_id 57 becomes
        // "57") and the whole response as a Parcelable under "analysisBean".
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("practice_id", mRequest.record_id + "");
        bundle.putParcelable("analysisBean", homeworkAnalysisResponse);
        toActivity(AnalysisActicity.class, bundle);
    }

    /**
     * The click handler only requests homeworkResultAnalyze; this callback and the other analysis
     * callbacks below do nothing in this fragment.
     */
    @Override
    public void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAnalysisResponse, WeekHomeWorkAnalysisResponse.Data analysisResponse) {

    }

    @Override
    public void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse) {

    }

    @Override
    public void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse) {

    }

    @Override
    public void getHomeworkAnalyzeError() {

    }
}
