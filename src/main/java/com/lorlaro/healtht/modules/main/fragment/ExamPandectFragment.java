/*
 * Loads one exam's overview through GetExamPandectPresenterImpl, then fills a pie chart and eight
 * labels from the response. The request is built once from the "examId" argument in initData, the
 * first load starts in initView behind a wait message, and pull-to-refresh repeats the same
 * request. Only a response with code 0 changes the screen; any other code shows the server message
 * as a toast.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.chartView.entity.PieDataEntity;
import com.lorlaro.healtht.common.views.chartView.view.PieChart;
import com.lorlaro.healtht.modules.main.presenter.GetExamPandectPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetExamPandectView;
import com.lorlaro.healtht.modules.main.vo.GetExamPandectRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamPandectResponse;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Overview of one exam: a pass/fail pie chart and the score figures of the whole exam.
 */
public class ExamPandectFragment extends BaseFragment implements IGetExamPandectView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.piechart)
    PieChart mPieChart;                //饼状图
    @BindView(R.id.tv_exam_pandect_pass_score)
    TextView tv_exam_pandect_pass_score;    //及格分
    @BindView(R.id.tv_exam_pandect_total)
    TextView tv_exam_pandect_total;    //考试总分
    @BindView(R.id.tv_exam_pandect_student)
    TextView tv_exam_pandect_student;    //总体人数
    @BindView(R.id.tv_exam_pandect_pass)
    TextView tv_exam_pandect_pass;    //及格人数
    @BindView(R.id.tv_exam_pandect_pass_percent)
    TextView tv_exam_pandect_pass_percent;    //及格率
    @BindView(R.id.tv_exam_pandect_aver)
    TextView tv_exam_pandect_aver;    //平均分
    @BindView(R.id.tv_exam_pandect_top)
    TextView tv_exam_pandect_top;    //最高分
    @BindView(R.id.tv_exam_pandect_down)
    TextView tv_exam_pandect_down;    //最低分

    private GetExamPandectPresenterImpl mPresenter;
    private GetExamPandectRequest mRequest;

    /**
     * The exam id is stored under "examId" and read back in initData.
     */
    public static ExamPandectFragment newInstance(int examId) {
        Bundle args = new Bundle();
        args.putInt("examId", examId);
        ExamPandectFragment fragment = new ExamPandectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_pandect;
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        mRequest = new GetExamPandectRequest();
        mRequest.id = getArguments().getInt("examId");
        mPresenter = new GetExamPandectPresenterImpl(this);
    }

    @Override
    public void initView() {
        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        // Only the first load shows this wait message; refreshes use the swipe spinner instead.
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getExamPandectData(mRequest);
    }

    @Override
    public void onRefresh() {
        mPresenter.getExamPandectData(mRequest);
    }

    @Override
    public void getExamPandectCallback(GetExamPandectResponse response) {
        refresh_layout.setRefreshing(false);
        if (response.code == 0) {
            // The server's entities become the chart data directly, so their colours are set in
            // place before drawing.
            List<PieDataEntity> pieChartEntities = response.data.data;
            // Same colours as the homework overview: the "及格" slice and all the others.
            if (pieChartEntities != null) {
                for (PieDataEntity pieEntity : pieChartEntities) {
                    // Matching is by exact name, and equals is called on the literal, so a null
                    // name does not throw and gets the light colour; three slices with only the
                    // middle one named 及格 become light, dark, light.
                    pieEntity.setColor("及格".equals(pieEntity.getName()) ? "#63BFE2" : "#B5EAFF");
                }
            }
            // With no students the chart shows one grey slice.
            if (response.data.show_arr.student_total == 0) {
                // The replacement list skips the colour loop above and carries its own grey; it
                // discards any server slices, and show_arr must be non-null or the check above
                // throws.
                pieChartEntities = new ArrayList<>();
                pieChartEntities.add(new PieDataEntity("", 100, "#c8c8c8", 0));
            }
            // Gets the real student count, which is 0 in the empty case, while the data list holds
            // the placeholder slice.
            mPieChart.setTotalP(response.data.show_arr.student_total);
            mPieChart.setCanClick(false);
            mPieChart.setDataList(pieChartEntities);
            mPieChart.startAnimation(1000);

            // Each label is a fixed caption plus the raw value joined by string concatenation, so
            // a null value is shown as "null".
            tv_exam_pandect_pass_score.setText("及格分数: " + response.data.pass_score);
            tv_exam_pandect_total.setText("考试总分: " + response.data.show_arr.exam_score);
            tv_exam_pandect_student.setText("考试人数: " + response.data.show_arr.student_total);
            tv_exam_pandect_pass.setText("及格人数: " + response.data.show_arr.pass_num);
            // pass_rate is shown as sent, with a percent sign added, so 85 reads "及格比例: 85%"; no
            // rounding or scaling happens here.
            tv_exam_pandect_pass_percent.setText("及格比例: " + response.data.show_arr.pass_rate + "%");
            tv_exam_pandect_aver.setText("平均分数: " + response.data.show_arr.avg_score);
            tv_exam_pandect_top.setText("最高分数: " + response.data.show_arr.max_score);
            tv_exam_pandect_down.setText("最低分数: " + response.data.show_arr.min_score);
        } else {
            Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getExamPandectError() {
        // Only the swipe spinner stops; the chart and labels keep what the last successful load
        // set.
        refresh_layout.setRefreshing(false);
    }
}
