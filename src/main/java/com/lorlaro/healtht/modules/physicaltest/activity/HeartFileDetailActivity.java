/*
 * Shows one stored questionnaire record, read from a response passed in through the intent bundle.
 * initPresenter reads the bundle. initData builds a header and a footer around the answer list,
 * wires the two lists inside the header, and then calls initInfo. initInfo fills everything: mode
 * "1" shows one score block with a row per factor, and mode "2" shows one chart section per child
 * questionnaire and joins their conclusions. Both modes also build bar chart entries and numbered
 * answer rows, each row with a styled HTML summary. The answer rows are kept in a field and reach
 * the list adapter only when the user taps the expand toggle set up in initEvent, which then
 * scrolls the list to the first row.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.bean.HeartFileAnswerBean;
import com.lorlaro.healtht.modules.main.bean.HeartFileAnswerListBean;
import com.lorlaro.healtht.modules.main.bean.HeartFileChartBean;
import com.lorlaro.healtht.modules.main.bean.HeartFileChartListBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.HeartAnswerAnalysisAdapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.HeartChartAdapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.HeartFileAnalysisAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarNewBean;
import com.lorlaro.healtht.modules.physicaltest.bean.SportLevelBean;
import com.lorlaro.healtht.modules.physicaltest.presenter.HeartFileDetailPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.HeartFileDetailView;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailResponse;
import com.lorlaro.healtht.modules.physicaltest.widget.HeartFileVerticalTrendsBarChart;
import com.lorlaro.healtht.utils.StringFormatUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * initData reads school_name, is_complete and response, which initPresenter sets, and initEvent
 * uses tvExpanded, which initData assigns, so these hooks must run in that order.
 */
public class HeartFileDetailActivity extends BaseActivity implements HeartFileDetailView {
    @BindView(R.id.answer_recycler_view)
    RecyclerView answerRecyclerView;

    /**
     * Not bound from the activity layout: initData finds it inside the inflated header, where it
     * lists the per-factor analysis rows.
     */
    RecyclerView recyclerView;

    /**
     * Created with this activity as its view; results come back through the two callbacks at the
     * bottom of the class.
     */
    private HeartFileDetailPresenter presenter;

    /**
     * Built from the record and student ids taken from the bundle.
     */
    private HeartFileDetailRequest request;
    /**
     * Deserialized from the bundle key "data"; it must be non-null by the time initData runs,
     * because initInfo calls getData on it without a check.
     */
    private HeartFileDetailResponse response;

    /**
     * Each of the four ids falls back to the string "0" when the bundle lacks the key, so the
     * equals check on is_complete in initData never sees null.
     */
    private String record_id;
    private String student_id;
    private String school_name;
    private String is_complete;
    /**
     * Header widgets, all assigned in initData from layout_heart_file_head, so none may be used
     * before that method runs.
     */
    View top;
    LinearLayout llTop;
    TextView tvTitle;
    LinearLayout ll_single;
    TextView tvScore;
    TextView tvResult;
    RecyclerView chartRecyclerView;
    TextView tvState;
    TextView tvSchool;
    HeartFileVerticalTrendsBarChart barChart;
    TextView tvStartTime;
    TextView tvUseTime;
    TextView tvEndResult;
    TextView tvExpanded;
    //设置一个变量控制底部控件的状态
    private boolean isShowBottom = false;
    /**
     * Footer spacer that is visible only while the answer list is expanded.
     */
    private View v_bottom2;
    /**
     * Starts empty and is handed to the adapter when the adapter is built; initInfo later points
     * the field at the built rows, which reach the adapter only through setList when the list is
     * expanded.
     */
    List<HeartFileAnswerBean> heartFileAnswerBeanList = new ArrayList<>();
    private HeartFileAnalysisAdapter adapter;
    private HeartAnswerAnalysisAdapter answerAnalysisAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Bar entries for barChart, one per factor, in the same order as the analysis rows.
     */
    private List<PhyscialHorizontalBarNewBean> chartData;
    private HeartChartAdapter chartAdapter;
    /**
     * Level beans built alongside chartData, one per factor and index-aligned with it, with fixed
     * bounds of 0 to 10 in mode 1 and 0 to 100 in mode 2.
     */
    private List<SportLevelBean> level_data;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_file_detail);
    }

    @Override
    public void initPresenter() {
        // getBundleExtra returns null when the intent has no "bundle" extra, so the caller must
        // always supply one or the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        record_id = bundle.getString("record_id", "0");
        student_id = bundle.getString("student_id", "0");
        school_name = bundle.getString("school_name", "0");
        is_complete = bundle.getString("is_complete", "0");
        // Stored as-is; initData passes it to initInfo.
        response = (HeartFileDetailResponse) bundle.getSerializable("data");
        request = new HeartFileDetailRequest(record_id, student_id);
        presenter = new HeartFileDetailPresenter(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // The answer list starts empty here; its rows arrive later from the expand toggle.
        mLayoutManager = new LinearLayoutManager(HeartFileDetailActivity.this, RecyclerView.VERTICAL, false);
        answerRecyclerView.setLayoutManager(mLayoutManager);
        answerAnalysisAdapter = new HeartAnswerAnalysisAdapter(heartFileAnswerBeanList, HeartFileDetailActivity.this);
        answerRecyclerView.setAdapter(answerAnalysisAdapter);
        // Inflated with the list's parent only for layout params and not attached (false), because
        // the adapter adds it as a header row instead.
        top = getLayoutInflater().inflate(R.layout.layout_heart_file_head, (ViewGroup) answerRecyclerView.getParent(), false);
        llTop = top.findViewById(R.id.ll_top);
        tvTitle = top.findViewById(R.id.tv_title);
        ll_single = top.findViewById(R.id.ll_single);
        tvScore = top.findViewById(R.id.tv_score);
        tvResult = top.findViewById(R.id.tv_result);
        chartRecyclerView = top.findViewById(R.id.chart_recycler_view);
        recyclerView = top.findViewById(R.id.recycler_view);
        tvState = top.findViewById(R.id.tv_state);
        tvSchool = top.findViewById(R.id.tv_school);
        barChart = top.findViewById(R.id.bar_chart);
        tvStartTime = top.findViewById(R.id.tv_start_time);
        tvUseTime = top.findViewById(R.id.tv_use_time);
        tvEndResult = top.findViewById(R.id.tv_end_result);
        tvExpanded = top.findViewById(R.id.tv_expanded);
        // The header is added before the footer and before any data, so it comes ahead of every
        // answer row.
        answerAnalysisAdapter.addHeaderView(top);

        // The footer stays in the adapter while the list is collapsed; only v_bottom2 inside it is
        // shown or hidden.
        View footer = getLayoutInflater().inflate(R.layout.layout_heart_file_footer, (ViewGroup) answerRecyclerView.getParent(), false);
        v_bottom2 = footer.findViewById(R.id.v_bottom2);
        answerAnalysisAdapter.addFooterView(footer);

        tvSchool.setText(school_name);
        // "0" means in progress; any other value, including a missing key that defaults to "0",
        // picks one of these two labels.
        if (is_complete.equals("0")) {
            tvState.setText("进行中");
        } else {
            tvState.setText("已结束");
        }

        //群体表单折线图:获取条形图数据
        chartRecyclerView.setLayoutManager(new LinearLayoutManager(HeartFileDetailActivity.this, RecyclerView.VERTICAL, false));
        // In mode 2 this adapter gets the child questionnaire list directly from initInfo.
        chartAdapter = new HeartChartAdapter(HeartFileDetailActivity.this);
        chartRecyclerView.setAdapter(chartAdapter);

        // 分析,问题反馈
        recyclerView.setLayoutManager(new LinearLayoutManager(HeartFileDetailActivity.this, RecyclerView.VERTICAL, false));
        adapter = new HeartFileAnalysisAdapter(HeartFileDetailActivity.this);
        recyclerView.setAdapter(adapter);

        // Must come last, because initInfo writes into the header views and into both adapters
        // created above.
        initInfo(response);
    }

    /**
     * When getData is null nothing is filled, so the header keeps only the school and state text,
     * and the charts and lists stay empty.
     */
    private void initInfo(HeartFileDetailResponse response) {
        HeartFileDetailResponse.DataBean data;
        if (response.getData() != null) {
            data = response.getData();
            tvTitle.setText(data.getName());
            tvStartTime.setText(response.getData().getCreate_time());
            // A use time of zero shows "--" instead of a formatted zero duration.
            if (response.getData().getUse_time() == 0) {
                tvUseTime.setText("--");
            } else {
                tvUseTime.setText(TimeUtils.formatUseTime(response.getData().getUse_time()));
            }
            // New lists are made on each call, so a repeated call replaces the entries instead of
            // appending to them.
            chartData = new ArrayList<>();
            level_data = new ArrayList<>();
            //用于表单分析展示信息
            HeartFileChartListBean heartFileChartListBean = new HeartFileChartListBean();
            //用于问题反馈展示信息
            HeartFileAnswerListBean heartFileAnswerListBean = new HeartFileAnswerListBean();
            //单问卷
            if (data.getMode().equals("1")) {
                // Only one of the two blocks is ever visible: here the single score block, and in
                // mode 2 the chart list.
                chartRecyclerView.setVisibility(View.GONE);
                ll_single.setVisibility(View.VISIBLE);

                tvScore.setText(data.getScore());
                tvResult.setText(data.getLevel());
                // Overwritten just below in both branches, which also set the gravity.
                tvEndResult.setText(data.getInfo());
                //结论
                if (TextUtils.isEmpty(data.getInfo().trim())) {
                    // Blank or whitespace-only info shows the placeholder centred; getInfo must
                    // not return null, because trim is called on it.
                    tvEndResult.setText("暂无结论");
                    tvEndResult.setGravity(Gravity.CENTER);
                } else {
                    tvEndResult.setText(data.getInfo());
                    tvEndResult.setGravity(Gravity.FILL);
                }
                // Status "1" gets green text and the right-mark drawable; every other value,
                // including any other code, gets red text and the error drawable.
                if (data.getStatus().equals("1")) {
                    tvScore.setTextColor(Color.parseColor("#0FBEA6"));
                    tvResult.setTextColor(Color.parseColor("#0FBEA6"));
                    tvResult.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_chart_right));
                } else {
                    tvScore.setTextColor(Color.parseColor("#E35E5E"));
                    tvResult.setTextColor(Color.parseColor("#E35E5E"));
                    tvResult.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_chart_error));
                }

                //表单分析所有因子信息
                List<HeartFileDetailResponse.DataBean.StudentFactorBean> galaxyData = response.getData().getStudent_factor();
                if (null != galaxyData) {

                    // Each factor adds one analysis row, one bar and one level bean, so the three
                    // lists grow together and keep the same index order.
                    for (int i = 0; i < galaxyData.size(); i++) {
                        //每个因子的问卷信息整理
                        HeartFileChartBean heartFileChartBean = new HeartFileChartBean();
                        //单问卷没有二级标题,所以这里设置为false
                        heartFileChartBean.setShowHead(false);
                        //一级标题:获取问卷名称
                        heartFileChartBean.setTitle(response.getData().getTitle());
                        //二级标题:因子名称
                        heartFileChartBean.setName(galaxyData.get(i).getFactor_name());
                        heartFileChartBean.setScore(galaxyData.get(i).getFactor_score());
                        heartFileChartBean.setState(galaxyData.get(i).getFactor_level());
                        heartFileChartBean.setColor(galaxyData.get(i).getFactor_color());
                        heartFileChartBean.setSuggest(galaxyData.get(i).getFactor_info());
                        // The factor status is passed through unchanged here, while mode 2
                        // converts it with Integer.parseInt first.
                        heartFileChartBean.setFactorStatus(galaxyData.get(i).getFactor_status());
                        heartFileChartListBean.getHeartFileChartBeanList().add(heartFileChartBean);

                        PhyscialHorizontalBarNewBean chart = new PhyscialHorizontalBarNewBean();
                        // The score string must parse as a float, for example "85.5" gives 85.5f;
                        // a non-numeric score throws NumberFormatException, and nothing here
                        // catches it.
                        chart.num = Float.parseFloat(galaxyData.get(i).getFactor_score());
                        // Every bar shares one colour, and status holds the factor name used as
                        // the bar's label.
                        chart.color = Color.parseColor("#73A0FA");
                        chart.status = galaxyData.get(i).getFactor_name();

                        //因子等级
                        SportLevelBean data_level = new SportLevelBean();
                        // These values are fixed and do not depend on the factor; mode 2 uses the
                        // same values except for a max of "100".
                        data_level.level_name = "level";
                        data_level.color = "#8C8C8C";
                        data_level.level = "等级";
                        data_level.min = "0";
                        data_level.max = "10";
                        chartData.add(chart);
                        level_data.add(data_level);
                    }
                }

                //问题反馈
                List<HeartFileDetailResponse.DataBean.QuestionListBean> question_list = response.getData().getQuestion_list();
                if (null != question_list) {
                    for (int j = 0; j < question_list.size(); j++) {

                        HeartFileAnswerBean heartFileAnswerBean = new HeartFileAnswerBean();
                        heartFileAnswerBean.setShowHead(false);
                        heartFileAnswerBean.setTitle(response.getData().getTitle());
                        // j is 0-based, so the third question titled "Sleep" becomes "3、Sleep".
                        heartFileAnswerBean.setName((j + 1) + "、" + question_list.get(j).getTitle());
                        heartFileAnswerBean.setUse_time_str(question_list.get(j).getUse_time_str());

                        // Only mode 1 copies the question image onto the row.
                        heartFileAnswerBean.setImg(question_list.get(j).getImg());

                        //未答:判断getInit_result返回值是否为空
                        if (TextUtils.isEmpty(question_list.get(j).getInit_result())) {
                            // TextUtils.isEmpty also returns true for null, so a missing answer
                            // shows "----" too.
                            heartFileAnswerBean.setResult("----");
                        } else {
                            String init_result = question_list.get(j).getInit_result();
                            //填空:答案为Base64编码
                            if (question_list.get(j).getType().equals("4")) {
                                // For fill-in questions the name goes through StringUtils.parse,
                                // and each comma-separated part of the answer is Base64-decoded on
                                // its own and the parts are joined again with commas.
                                heartFileAnswerBean.setName(StringUtils.parse(heartFileAnswerBean.getName()));
                                String[] sources = init_result.split(",");
                                StringBuffer buffer = new StringBuffer();
                                for (String s : sources) {
                                    // A comma goes before every part except the first, so two
                                    // blanks give "first,second" with no trailing comma.
                                    if (buffer.length() > 0) {
                                        buffer.append(",");
                                    }
                                    buffer.append(StringUtils.decodeBase64(s));
                                }
                                heartFileAnswerBean.setResult(buffer.toString());
                            } else {
                                //多选
                                if (init_result.contains(",")) {
                                    // A comma in the raw result means several chosen option
                                    // indexes; for example "0,2" gives the content of option 0, a
                                    // comma, then the content of option 2.
                                    StringBuffer buffer = new StringBuffer();
                                    String[] sources = init_result.split(",");
                                    for (String s : sources) {
                                        if (buffer.length() > 0) {
                                            buffer.append(",");
                                        }
                                        // Each part must be a numeric index inside the options
                                        // list, or parseInt or get throws.
                                        HeartFileDetailResponse.DataBean.QuestionListBean.OptionsBean optionsBean = question_list.get(j).getOptions().get(Integer.parseInt(s));
                                        //图片,文本
                                        heartFileAnswerBean.setItem_type(optionsBean.getType());
                                        buffer.append(optionsBean.getContent());
                                    }
                                    heartFileAnswerBean.setResult(buffer.toString());
                                } else {
                                    //单选
                                    int index = Integer.parseInt(init_result);
                                    // The whole result is one option index; for example "1" picks
                                    // the second option's content.
                                    String result = question_list.get(j).getOptions().get(index).getContent();
                                    //图片,文本
                                    heartFileAnswerBean.setItem_type(question_list.get(j).getOptions().get(index).getType());
                                    heartFileAnswerBean.setResult(result);
                                }
                            }
                        }
                        //获取得分
                        heartFileAnswerBean.setScore(question_list.get(j).getScore());
                        //获取答题时间
                        heartFileAnswerBean.setTime(question_list.get(j).getUse_time());
                        // The answer rows keep question order, and their headers are never shown
                        // in mode 1.
                        heartFileAnswerListBean.getAnswerBeanList().add(heartFileAnswerBean);
                    }
                }

            } else if (data.getMode().equals("2")) {
                //多问卷
                chartRecyclerView.setVisibility(View.VISIBLE);
                // Mode "2" swaps the visibility the other way, showing one chart section per child
                // questionnaire.
                ll_single.setVisibility(View.GONE);
                //群体表单折线图:获取条形图数据
                chartAdapter.setDataList(data.getWenjuan_child());
                // This is the same child list given to chartAdapter above, now walked to build the
                // conclusion, the factor rows and the answer rows.
                List<HeartFileDetailResponse.DataBean.WenjuanChildBean> wenjuan_child = response.getData().getWenjuan_child();
                if (null != wenjuan_child) {
                    for (int i = 0; i < wenjuan_child.size(); i++) {
                        //拼接各问卷的结论
                        if (tvEndResult.getText().toString().trim().isEmpty() || tvEndResult.getText().toString().equals("暂无结论")) {
                            // If the text is still empty or holds the placeholder, this child's
                            // info replaces it instead of being appended.
                            String replace = StringFormatUtils.ToDBC(wenjuan_child.get(i).getInfo());
                            tvEndResult.setText(replace);
                        } else {
                            // Otherwise the info is appended on a new line; children with infos
                            // "A" and "B" give "A\nB". The text is trimmed first, so a blank child
                            // does not leave a trailing newline behind.
                            String replace = StringFormatUtils.ToDBC(tvEndResult.getText().toString().trim() + "\n" + wenjuan_child.get(i).getInfo());
                            tvEndResult.setText(replace);
                        }
                        // If the text is blank after the join, the placeholder is set, and the
                        // next child then replaces it because of the placeholder check above.
                        if (TextUtils.isEmpty(tvEndResult.getText().toString().trim())) {
                            tvEndResult.setGravity(Gravity.CENTER);
                            tvEndResult.setText("暂无结论");
                        } else {
                            tvEndResult.setGravity(Gravity.FILL);
                        }

                        //表单分析
                        List<HeartFileDetailResponse.DataBean.WenjuanChildBean.YinziListBean> galaxyData = wenjuan_child.get(i).getYinzi_list();
                        if (null != galaxyData) {
                            for (int k = 0; k < galaxyData.size(); k++) {
                                HeartFileChartBean heartFileChartBean = new HeartFileChartBean();
                                //同一个问卷的一级指标在分析中只展示一次
                                heartFileChartBean.setShowHead(k == 0 ? true : false);
                                //一级标题:获取当前问卷名
                                heartFileChartBean.setTitle(wenjuan_child.get(i).getTitle());
                                //二级标题:因子名称
                                heartFileChartBean.setName(galaxyData.get(k).getFactor_name());
                                heartFileChartBean.setScore(galaxyData.get(k).getFactor_score());
                                heartFileChartBean.setState(galaxyData.get(k).getFactor_level());
                                heartFileChartBean.setColor(galaxyData.get(k).getFactor_color());
                                heartFileChartBean.setSuggest(galaxyData.get(k).getFactor_info());
                                // The status arrives as a string in this mode and must be numeric,
                                // or parseInt throws.
                                heartFileChartBean.setFactorStatus(Integer.parseInt(galaxyData.get(k).getFactor_status()));
                                heartFileChartListBean.getHeartFileChartBeanList().add(heartFileChartBean);


                                PhyscialHorizontalBarNewBean chart = new PhyscialHorizontalBarNewBean();
                                // This needs a float-parsable score, the same as in mode 1.
                                chart.num = Float.parseFloat(galaxyData.get(k).getFactor_score());
                                chart.color = Color.parseColor("#73A0FA");
                                chart.status = galaxyData.get(k).getFactor_name();

                                //因子等级
                                SportLevelBean data_level = new SportLevelBean();
                                data_level.level_name = "level";
                                data_level.color = "#8C8C8C";
                                data_level.level = "等级";
                                data_level.min = "0";
                                // The upper bound is 100 here, against 10 for single-questionnaire
                                // factors.
                                data_level.max = "100";
                                chartData.add(chart);
                                level_data.add(data_level);
                            }
                        }


                        //问卷题目
                        List<HeartFileDetailResponse.DataBean.WenjuanChildBean.QuestionListBean> question_list = wenjuan_child.get(i).getQuestion_list();
                        if (null != question_list) {
                            for (int j = 0; j < question_list.size(); j++) {
                                HeartFileAnswerBean heartFileAnswerBean = new HeartFileAnswerBean();
                                //同一个问卷的一级指标在分析中只展示一次
                                heartFileAnswerBean.setShowHead(j == 0 ? true : false);
                                // The title is prefixed with the 1-based child number, so a second
                                // child titled "Mood" gives "问卷2-Mood"; only the j == 0 row shows
                                // it.
                                heartFileAnswerBean.setTitle("问卷" + (i + 1) + "-" + wenjuan_child.get(i).getTitle());
                                //题目序号
                                heartFileAnswerBean.setName((j + 1) + "、" + question_list.get(j).getTitle());
                                heartFileAnswerBean.setUse_time_str(question_list.get(j).getUse_time_str());
                                //未答:判断getInit_result返回值是否为空
                                if (TextUtils.isEmpty(question_list.get(j).getInit_result())) {
                                    heartFileAnswerBean.setResult("----");
                                } else {
                                    String init_result = question_list.get(j).getInit_result();
                                    //填空:答案为Base64编码
                                    if (question_list.get(j).getType().equals("4")) {
                                        // Fill-in answers are decoded the same way as in mode 1.
                                        heartFileAnswerBean.setName(StringUtils.parse(heartFileAnswerBean.getName()));
                                        String[] sources = init_result.split(",");
                                        StringBuffer buffer = new StringBuffer();
                                        for (String s : sources) {
                                            if (buffer.length() > 0) {
                                                buffer.append(",");
                                            }
                                            buffer.append(StringUtils.decodeBase64(s));
                                        }
                                        heartFileAnswerBean.setResult(buffer.toString());
                                    //多选
                                    } else if (init_result.contains(",")) {
                                        // Gives the same comma-joined format as mode 1, but this
                                        // branch never sets the item type or the image.
                                        String[] sources = init_result.split(",");
                                        String answers = "";
                                        for (int m = 0; m < sources.length; m++) {
                                            String answer = question_list.get(j).getOptions().get(Integer.parseInt(sources[m])).getContent();
                                            // No comma goes before the first answer; each later
                                            // answer is preceded by one.
                                            if (m == 0) {
                                                answers += answer;
                                            } else {
                                                answers += ",";
                                                answers += answer;
                                            }
                                        }
                                        heartFileAnswerBean.setResult(answers);
                                    } else {
                                        //单选
                                        int index = Integer.parseInt(init_result);
                                        String result = question_list.get(j).getOptions().get(index).getContent();
                                        heartFileAnswerBean.setResult(result);
                                    }
                                }
                                heartFileAnswerBean.setScore(question_list.get(j).getScore());
                                heartFileAnswerBean.setTime(question_list.get(j).getUse_time());
                                heartFileAnswerListBean.getAnswerBeanList().add(heartFileAnswerBean);
                            }
                        }

                    }
                }
            }

            // Runs for both modes over every answer row; any other mode value leaves the list
            // empty, so this loop does nothing.
            for (HeartFileAnswerBean bean : heartFileAnswerListBean.getAnswerBeanList()) {
                //文本
                if (StringUtils.isEmpty(bean.getItem_type()) || !bean.getItem_type().equals("pic")) {
                    // The &nbsp; entities keep the spacing, because HTML collapses ordinary runs
                    // of spaces.
                    bean.spanned = Html.fromHtml("已答：" + "<strong><font color='#446BEB'>" + bean.getResult() + "</font></strong>" +
                            "<font color='#636363'>&nbsp;&nbsp;&nbsp;(得分：</font>" +
                            "<strong><font color='#446BEB'>" + bean.getScore() + "&nbsp;</font></strong>" +
                            "<font color='#636363'>，用时：" + bean.getUse_time_str() + ")</font>");
                } else {
                    bean.spanned = Html.fromHtml("<font color='#636363'>(得分：</font>" +
                            "<strong><font color='#446BEB'>" + bean.getScore() + "&nbsp;</font></strong>" +
                            "<font color='#636363'>，用时：" + bean.getUse_time_str() + ")</font>");
                }

            }
            // This only repoints the field; the adapter keeps its earlier empty list until the
            // expand toggle calls setList.
            heartFileAnswerBeanList = heartFileAnswerListBean.getAnswerBeanList();
            barChart.setData(chartData);
            // Fills the per-factor analysis rows inside the header.
            adapter.setDataList(heartFileChartListBean.getHeartFileChartBeanList());
        }
    }

    //线性滑动器
    class LinearTopSmoothScroller extends LinearSmoothScroller {

        /**
         * Starts at 0.03f, but the constructor and every speed calculation overwrite it.
         */
        private float MILLISECONDS_PER_INCH = 0.03f;
        private Context contxt;

        /**
         * isShowTop picks the fast value (0.03 × density) or the slow value (0.3 × density).
         */
        public LinearTopSmoothScroller(Context context, boolean isShowTop) {
            super(context);
            this.contxt = context;
            if (isShowTop) {
                setScrollFast();
            } else {
                setScrollSlowly();
            }
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // setScrollSlowly runs first, so the result is 0.3 × density / density, about 0.3 ms
            // per pixel on any screen; for example, density 2.0 gives 0.6 / 2 = 0.3.
            setScrollSlowly();
            return MILLISECONDS_PER_INCH / displayMetrics.density;
        }

        public void setScrollSlowly() {
            // getResources here belongs to the enclosing activity.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            MILLISECONDS_PER_INCH = 0.3f * dm.density;
        }

        public void setScrollFast() {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            MILLISECONDS_PER_INCH = 0.03f * dm.density;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START lines up the target's top edge with the top of the list.
            return SNAP_TO_START;
        }
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        // Each tap flips isShowBottom and then either fills and shows the answers or empties and
        // hides them.
        tvExpanded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换答卷统计分析的展开状态
                isShowBottom = !isShowBottom;
                Drawable drawable;
                if (isShowBottom) {
                    // This is the only place the built answer rows reach the adapter.
                    answerAnalysisAdapter.setList(heartFileAnswerBeanList);
                    v_bottom2.setVisibility(View.VISIBLE);
                    tvExpanded.setText("点击收起答卷统计分析");
                    drawable = getResources().getDrawable(R.drawable.img_arrow_top_white);

                    // Posted with no delay so that the scroll starts on a later pass of the main
                    // loop, after the rows from setList have been queued for layout.
                    answerRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) answerRecyclerView.getLayoutManager();
                            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(activity) {
                                @Override
                                protected int getVerticalSnapPreference() {
                                    // -1 is the value of LinearSmoothScroller.SNAP_TO_START, so
                                    // the target row scrolls up to the top of the list.
                                    return -1;
                                }
                            };
                            // Position 0 is taken by the header added in initData, so position 1
                            // is the first answer row.
                            smoothScroller.setTargetPosition(1);
                            layoutManager.startSmoothScroll(smoothScroller);
                        }
                    }, 0);
                } else {
                    // Passing an empty list removes only the answer rows; the header and footer
                    // views remain.
                    answerAnalysisAdapter.setList(new ArrayList<>());
                    v_bottom2.setVisibility(View.GONE);
                    tvExpanded.setText("点击展开答卷统计分析");
                    drawable = getResources().getDrawable(R.drawable.img_arrow_bottom_white);
                }
                // Puts the arrow chosen above at the right end of the toggle text.
                tvExpanded.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        });
    }

    @Override
    public void getHeartFileDetailCallBack(HeartFileDetailResponse heartFileDetailResponse) {
        // Only hides the progress indicator; the screen is filled from the bundle response in
        // initData.
        hideProgress();

    }

    @Override
    public void getHeartFileDetailError(String errMsg) {
        // Shows one fixed message and ignores errMsg.
        hideProgress();
        showToast("网络异常");
    }
}
