/*
 * Shows one training report, fetched with the record id passed in the launching intent under "ID".
 * initData reads the id, sets up the grade list and starts the request. initRequest switches to
 * the loading panel; on success it fills the header texts, turns each task project into a bar for
 * the chart and hands the grade groups to the adapter, and on failure it shows the error panel
 * with the message. The refresh text reruns initRequest, and the question-mark icon opens a
 * single-button dialog that explains the two rates.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.healtht.db.bean.SchoolTrainReportBean;
import com.lorlaro.healtht.http.AiSportHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.aisprot.adapter.AiSportSchoolTrainGradeAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarNewBean;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialVerticalSportBarChart;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 训练报告
 */
public class AiSportSchoolTrainReportActivity extends BaseActivity {

    /**
     * Content panel, shown only after a successful response; ll_laoding and ll_error are the other
     * two panels that initRequest switches between.
     */
    @BindView(R.id.sv_data)
    NestedScrollView sv_data;
    @BindView(R.id.ll_laoding)
    LinearLayout ll_laoding;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_wenhao_tip)
    ImageView iv_wenhao_tip;

    @BindView(R.id.tv_complete_rate)
    TextView tv_complete_rate;
    @BindView(R.id.tv_reach_rate)
    TextView tv_reach_rate;
    @BindView(R.id.tv_done_student_num)
    TextView tv_done_student_num;
    @BindView(R.id.tv_undo_student_num)
    TextView tv_undo_student_num;

    @BindView(R.id.v_bar_chart)
    PhyscialVerticalSportBarChart v_bar_chart;
    @BindView(R.id.rv_grade_room)
    RecyclerView rv_grade_room;

    String record_id;//报告id
    /**
     * Bar entries built from the task project info of a response and passed to v_bar_chart; the
     * list is created once in initData and added to on each success.
     */
    List<PhyscialHorizontalBarNewBean> barBeans;
    /**
     * Empty list the adapter is built with; response data reaches the adapter through setList
     * rather than through this list.
     */
    List<SchoolTrainReportBean.GradeRoomTypeBean> gradeList;
    SchoolTrainReportBean schoolTrainReportBean;
    AiSportSchoolTrainGradeAdapter adapter;
    DialogFragmentWithSingleConfirm dialogFragmentWithConfirm;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_ai_sport_school_train_report);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Null if the intent carries no "ID" extra; the value is passed unchanged to every
        // request, refreshes included.
        record_id = getIntent().getStringExtra("ID");
        barBeans = new ArrayList<>();
        gradeList = new ArrayList<>();
        initRequest();
        // 设置布局管理器
        rv_grade_room.setLayoutManager(new LinearLayoutManager(activity));
        // 设置默认的动画
        rv_grade_room.setItemAnimator(new DefaultItemAnimator());
        // Built with the still-empty gradeList, so the list shows no rows until a report arrives.
        adapter = new AiSportSchoolTrainGradeAdapter(gradeList, activity);
        rv_grade_room.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        // Refresh repeats the whole request, going back through the loading panel.
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                initRequest();
            }
        });
        iv_wenhao_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDialog();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

    }

    /**
     * 请求报告数据
     */
    public void initRequest() {
        // The loading panel comes first and hides both content and error, so a refresh after a
        // failure does not leave the old error text visible.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);
        sv_data.setVisibility(View.GONE);
        AiSportHttp.get().iotHomeRecordReport(record_id, new HttpCallBack<SchoolTrainReportBean>() {
            @Override
            public void onSuccess(SchoolTrainReportBean schoolTrainReportBean) {
                // Keeps the whole response on the activity; the header values below are read from
                // it.
                AiSportSchoolTrainReportActivity.this.schoolTrainReportBean = schoolTrainReportBean;
                ll_laoding.setVisibility(View.GONE);
                sv_data.setVisibility(View.VISIBLE);
                // The time label reads 体测时间：start至end, built by plain string concatenation of the
                // two values as received.
                tv_date.setText("体测时间："+schoolTrainReportBean.getStart_time()+"至"+schoolTrainReportBean.getEnd_time());
                tv_task_name.setText(schoolTrainReportBean.getRecord_name());
                // The completion rate gets a % suffix, so 85 shows as 85%, while the reach rate on
                // the next line is shown as received with nothing added; head counts get 人, so 30
                // shows as 30人.
                tv_complete_rate.setText(schoolTrainReportBean.getStudent_complete_rate()+"%");
                tv_reach_rate.setText(schoolTrainReportBean.getStudent_reach_rate());
                tv_done_student_num.setText(schoolTrainReportBean.getDone_student_num()+"人");
                tv_undo_student_num.setText(schoolTrainReportBean.getUndo_student_num()+"人");
                for (SchoolTrainReportBean.TaskProjectInfoBean taskProjectInfo:schoolTrainReportBean.getTask_project_info()) {
                    PhyscialHorizontalBarNewBean barBean = new PhyscialHorizontalBarNewBean();
                    // An empty color string gives color 0 instead of being parsed; otherwise
                    // Color.parseColor turns a string such as #FF8800 into its packed int.
                    barBean.color = StringUtils.isEmpty(taskProjectInfo.getColor())?0:Color.parseColor(taskProjectInfo.getColor());
                    // The project's rate becomes the bar value and its name the bar label.
                    barBean.num = taskProjectInfo.getRate();
                    barBean.status = taskProjectInfo.getName();
                    barBeans.add(barBean);
                }
                v_bar_chart.setData(barBeans);
                // Grade rows come straight from the response list.
                adapter.setList(schoolTrainReportBean.getGrade_room_type());
            }

            @Override
            public void onFailure(String message) {
                // Hides loading and shows the error panel; the content panel stays hidden because
                // initRequest hid it before the call.
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                tv_error.setText(message);
            }
        });
    }

    /**
     * Builds a new dialog on each tap, with the explanation text, the title 说明 and the button text
     * 我知道了. The text defines participation rate as submitters divided by all students and reach
     * rate as completed attempts divided by target attempts among participants. The button only
     * dismisses the dialog.
     */
    private void showDialog() {
        dialogFragmentWithConfirm =
                DialogFragmentWithSingleConfirm.newInstance
                        ("参与率：学生参与项目提交比例（提交人数÷总人数）\n" +
                                "达成率：已参与学生达成项目次数÷目标次数的综合比例情况", "说明", "我知道了");
        dialogFragmentWithConfirm.setOnSingleConfirmClickListener(new DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener() {
            @Override
            public void onConfirmClick(String tag) {
                dialogFragmentWithConfirm.dismiss();
            }
        });
        // Shown through the activity's fragmentManager under the tag "Confirm".
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "Confirm");
    }
}
