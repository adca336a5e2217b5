/*
 * Shows the result of one practice, homework, test or review record: a donut that counts up to a
 * score or accuracy, the time used, evaluation lines, and two grids of per-question results for
 * outer question groups 1 and 2. initData reads the launch bundle and comeInType. setType then
 * either renders a bean passed in the bundle or asks a presenter, whose callback feeds
 * analysisCallback. A grid click or the error and all buttons set currentAnalysisType and send a
 * request through one of three presenters. Their callbacks regroup the returned questions, copy
 * scantro with a filtered question map, and open TestingActivity. comeInType, practiceId, the
 * student ids, scantro, clickedPracticeAnalysisBean and the shared timer tie these steps together.
 */
package com.lorlaro.healtht.modules.performance.widget;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.common.views.circleprogress.DonutProgress3;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.enums.ComeInType;
import com.lorlaro.healtht.common.enums.PracticeErrorAnalysisRequestType;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.interfaces.OnGridItemClickListener;
import com.lorlaro.healtht.modules.performance.adapter.PerformanceAnalysisPaintingRecycleAdapter;
import com.lorlaro.healtht.modules.performance.adapter.PerformanceAnalysisRecycleAdapter;
import com.lorlaro.healtht.modules.performance.beans.PracticeAnalysisBean;
import com.lorlaro.healtht.modules.performance.beans.ReviewAnanlysisBean;
import com.lorlaro.healtht.modules.performance.presenter.HomeworkAnalysisPresenterImpl;
import com.lorlaro.healtht.modules.performance.presenter.IHomeworkAnalysisPresenter;
import com.lorlaro.healtht.modules.performance.presenter.IPerformanceAnalysisPresenter;
import com.lorlaro.healtht.modules.performance.presenter.IReviewAnalysisPresenter;
import com.lorlaro.healtht.modules.performance.presenter.PerformanceAnalysisPresenterImpl;
import com.lorlaro.healtht.modules.performance.presenter.ReviewAnalysisPresenterImpl;
import com.lorlaro.healtht.modules.performance.view.IHomeworkAnalyzeView;
import com.lorlaro.healtht.modules.performance.view.IPerformanceAnalysisView;
import com.lorlaro.healtht.modules.performance.view.IReviewAnalysisView;
import com.lorlaro.healtht.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;
import com.lorlaro.healtht.modules.performance.vo.request.ReviewErrorAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.response.GetReviewResultResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.LoadPracticeRecordResponse;
import com.lorlaro.healtht.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.PracticeErrorQuestionAnalyzeResponse;
import com.lorlaro.healtht.modules.performance.vo.response.ReviewErrorAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.SimulationAllQuestionAnalyzeResponse;
import com.lorlaro.healtht.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;
import com.lorlaro.healtht.modules.practice.vo.response.LoadPracticesResponse;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class AnalysisActicity extends BaseActivity implements IPerformanceAnalysisView, IHomeworkAnalyzeView, IReviewAnalysisView, View.OnClickListener, OnGridItemClickListener<PracticeAnalysisBean> {
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.ll_evaluate)
    LinearLayout ll_evaluate;
    @Bind(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    /**
     * Created in initData and attached in initView, so initData must run first. It receives the
     * outer-group-1 question map in both result callbacks.
     */
    private PerformanceAnalysisRecycleAdapter adapter_music;

    @Bind(R.id.recyclerView_painting)
    MyEasyRecycleView recyclerView_painting;
    /**
     * Receives the outer-group-2 map. Its start index is set from the music adapter's item count
     * so that numbering continues across the two grids.
     */
    private PerformanceAnalysisPaintingRecycleAdapter adapter_painting;

    /**
     * The result passed in the bundle, rendered directly without a request when comeInType is 1 to
     * 4.
     */
    private PerformanceAnalysisResponse analysisBean;
    @Bind(R.id.sdv_analysis_music)
    TextView sdv_analysis_music;
    @Bind(R.id.sdv_analysis_painting)
    TextView sdv_analysis_painting; //绘画评价
    @Bind(R.id.v_divide)
    View v_divide;
    @Bind(R.id.fl_use_time)
    FrameLayout fl_use_time;
    @Bind(R.id.text_type)
    TextView text_type;
    @Bind(R.id.dp_progress)
    DonutProgress3 dp_progress;

    @Bind(R.id.tv_time_used)
    TextView tv_time_used;
    //练习或者作业总分值
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;
    @Bind(R.id.ll_footer)
    LinearLayout ll_footer;
    @Bind(R.id.tv_music_score)
    TextView tv_music_score;
    @Bind(R.id.tv_paint_score)
    TextView tv_paint_score;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.head_view)
    LinearLayout head_view;
    @Bind(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * One Timer is shared by both donut animations. A java.util.Timer cannot take new tasks once
     * cancelled, and it is cancelled when an animation reaches its target and in onDestroy.
     * timer_cancel records that state, and each schedule call checks it first.
     */
    private Timer timer;
    /**
     * The target value for the donut animation, read by the timer task on the UI thread. It stays
     * at its last value, initially 0, when a callback does not assign it.
     */
    private int progress;
    private IReviewAnalysisPresenter iReviewAnalysisPresenter;
    private IPerformanceAnalysisPresenter iPerformanceAnalysisPresenter;
    private IHomeworkAnalysisPresenter iHomeworkAnalysisPresenter;

    /**
     * Values for currentAnalysisType, matched by the literal cases 1, 2 and 3 in the switches
     * below. They are also sent unchanged as the type of homework requests.
     */
    private static final int SINGLE = 1, ERROR = 2, ALL = 3;
    /**
     * The record id from the bundle, used as the request id. For homework requests it becomes
     * record_id or homework_id depending on state.
     */
    private String practiceId;

    /**
     * The text shown inside the donut once the count-up finishes. Only comeInType 2 and 4 assign
     * it.
     */
    String score;
    String student_id;
    /**
     * Only its emptiness matters: an empty state sends practiceId as record_id, and a non-empty
     * one sends it as homework_id.
     */
    private String state;
    /**
     * When non-empty, practice analysis requests go through the presenter's Self variants, and it
     * is also sent as m_student_id.
     */
    String mStudent_id ;
    boolean timer_cancel = false;
    /**
     * The summary of the last rendered result. Every launch of TestingActivity copies its fields
     * and reads its questions map, so it must be set by a result callback before any button or
     * grid click.
     */
    private PerformanceAnalysisResponse.Data scantro;
    /**
     * Stays -1 until the first click. In the launch switches an unmatched value leaves the copied
     * questions null.
     */
    private int currentAnalysisType = -1;
    /**
     * The review result passed in the bundle, read only when comeInType is 1008.
     */
    private GetReviewResultResponse.Data data;

    @Override
    protected void initEvent() {
        tv_error.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        adapter_music.setOnGridItemClickListener(this);
        adapter_painting.setOnGridItemClickListener(this);
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        timer_cancel = false;
    }

    /**
     * Selects the data source, the visible controls and the request kind. The code handles 1, 2,
     * 3, 4, 7, 1000, 1002, 1004, 1005, 1006 and 1008, and any other value renders nothing and
     * sends no requests.
     */
    private int comeInType = -1;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        comeInType = bundle.getInt("type");
        adapter_music = new PerformanceAnalysisRecycleAdapter(comeInType, this,null);
        adapter_painting = new PerformanceAnalysisPaintingRecycleAdapter(comeInType, this,null);
        practiceId = bundle.getString("practice_id");
        state = bundle.getString("state");
        analysisBean = bundle.getParcelable("analysisBean");
        timer = new Timer();

        // This request is only used by the presenter paths in setType. Its type and student_id are
        // filled for comeInType 1 and 2 only.
        PerformanceAnalysisRequest request = new PerformanceAnalysisRequest();
        request.id = practiceId;
        if (comeInType == 1) {
            request.type = "1";
        } else if (comeInType == 2) {
            request.type = "2";
            student_id = bundle.getString("student_id");
            // An empty mstudent_id is ignored, leaving mStudent_id null, so later isEmpty checks
            // still pick the non-Self requests.
            if (!StringUtils.isEmpty(bundle.getString("mstudent_id"))) {
                mStudent_id = bundle.getString("mstudent_id");
            }
            request.student_id = student_id;
        } else if (comeInType == 4) {
            student_id = bundle.getString("student_id");
        }
        // Type 1008 gets both ids and the serialized review data, which setType renders without a
        // network request.
        if (comeInType == 1008) {
            student_id = bundle.getString("student_id");
            mStudent_id = bundle.getString("mstudent_id");
            data = (GetReviewResultResponse.Data) bundle.getSerializable("data");
        }

        setType(request);
    }

    /**
     * Types 1 to 4 render analysisBean directly. 1000, 1004 and 1006 load the practice record,
     * whose callback reshapes it for analysisCallback. 1005 runs the test analysis, whose callback
     * forwards to analysisCallback. 1008 wraps the bundled review data in a fresh response so it
     * can take the same path as a fetched review result.
     */
    private void setType(PerformanceAnalysisRequest request) {
        switch (comeInType) {
            case 1:
                analysisCallback(analysisBean);
                break;
            case 2:
                analysisCallback(analysisBean);
                break;
            case 3:
                analysisCallback(analysisBean);
                break;
            case 4:
                analysisCallback(analysisBean);
                break;
            case 1000:
            case 1006:
                iPerformanceAnalysisPresenter.loadPracticeRecord(request);
                break;
            case 1004:
                iPerformanceAnalysisPresenter.loadPracticeRecord(request);
                break;
            case 1005:
                iPerformanceAnalysisPresenter.testResultAnalyze(request);
                break;
            case 1008:
                GetReviewResultResponse getReviewResultResponse = new GetReviewResultResponse();
                getReviewResultResponse.data = data;
                reviewAnalysisCallback(getReviewResultResponse);
                break;
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_analysis_acticity);
    }

    @Override
    public void initPresenter() {
        iPerformanceAnalysisPresenter = new PerformanceAnalysisPresenterImpl(this);
        iHomeworkAnalysisPresenter = new HomeworkAnalysisPresenterImpl(this);
        iReviewAnalysisPresenter = new ReviewAnalysisPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mToolbar.setBackgroundResource(0);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        recyclerView.setLayoutManager(new NoScroolLinearManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter_music);

        recyclerView_painting.setLayoutManager(new NoScroolLinearManager(this));
        recyclerView_painting.setItemAnimator(new DefaultItemAnimator());
        recyclerView_painting.setAdapter(adapter_painting);

        if (comeInType != 1 && comeInType != 3) {
            ll_footer.setVisibility(View.VISIBLE);
        } else {
            if (comeInType == 3) {
                toolbar_title.setText("练习预览");
                tv_all.setText("查看全部");
            } else {
                toolbar_title.setText("试卷分析");
            }
            head_view.setVisibility(View.GONE);
            tv_evaluate.setVisibility(View.GONE);
            tv_error.setVisibility(View.GONE);
            v_divide.setVisibility(View.GONE);
            ll_footer.setVisibility(View.GONE);
        }
    }

    @Override
    public void testResultAnalyzeCallback(PerformanceAnalysisResponse performanceAnalysisResponse) {
        analysisCallback(performanceAnalysisResponse);
    }

    private void reviewAnalysisCallback(GetReviewResultResponse getReviewResultResponse) {
        // Requires code 0. Missing or empty questions switch the screen to the no-data layout and
        // return before any animation.
        if (getReviewResultResponse.code == 0) {
            if (getReviewResultResponse.data == null || getReviewResultResponse.data.questions == null || getReviewResultResponse.data.questions.size() <= 0) {
                ll_bottom.setVisibility(View.GONE);
                head_view.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
                return;
            }
            showEvaluate(getReviewResultResponse.data.analytical);
            if (getReviewResultResponse.data.questions.size() != 0) {
                scantro = new PerformanceAnalysisResponse.Data();
                scantro.analytical = getReviewResultResponse.data.analytical;
                scantro.practice_accuracy = getReviewResultResponse.data.review_accuracy;

                // mapper2Practice puts every review group under a single outer key, so keys[0] is
                // the only key. That key decides whether the music grid (1) or the painting grid
                // (2) shows the questions. Any other key shows neither.
                scantro.questions = mapper2Practice(getReviewResultResponse.data.questions);
                scantro.used_time = getReviewResultResponse.data.used_time;

                Set<Integer> key = scantro.questions.keySet();
                Integer[] keys = key.toArray(new Integer[]{});
                int type = keys[0]; //只包含一种
                if (type == 1) {
                    adapter_music.addItem(scantro.questions.get(type), 0);
                    sdv_analysis_music.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);

                } else if (type == 2) {
                    adapter_painting.addItem(scantro.questions.get(type), 0);
                    sdv_analysis_painting.setVisibility(View.VISIBLE);
                    recyclerView_painting.setVisibility(View.VISIBLE);
                }
                tv_all.setEnabled(true);
                tv_error.setEnabled(true);
            }
            dp_progress.setSuffixText("%");
            // The donut target comes from review_accuracy and uses a percent suffix. Time used is
            // formatted and then hidden on this path.
            progress = StringUtils.parseInt(StringUtils.getFloatToIntString(getReviewResultResponse.data.review_accuracy));
            tv_time_used.setText(StringUtils.new_friendly_time_second(Long.parseLong(getReviewResultResponse.data.used_time)));
            tv_time_used.setVisibility(View.GONE);
            if (!timer_cancel) {
                // After a 1000 ms delay the task runs every 5 ms and raises the donut by 1 on the
                // UI thread until it reaches progress. At that point it cancels the timer and sets
                // the flag. For example, a progress of 80 takes about 80 ticks, roughly 400 ms
                // after the delay.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int p = dp_progress.getProgress();
                                if (p < progress) {
                                    p += 1;
                                    dp_progress.setProgress(p);
                                } else {
                                    timer.cancel();
                                    timer_cancel = true;
                                }
                            }
                        });
                    }
                }, 1000, 5);
            }
        } else {
            showToast(getReviewResultResponse.msg);
        }
    }

    private void analysisCallback(PerformanceAnalysisResponse performanceAnalysisResponse) {
        // Renders any response whose questions map has outer key 1 (music grid) and/or 2 (painting
        // grid). Each outer value maps question types to question lists. With an error code, only
        // a toast is shown.
        if (performanceAnalysisResponse.code == 0) {
            if (performanceAnalysisResponse.data == null || performanceAnalysisResponse.data.questions == null || performanceAnalysisResponse.data.questions.size() <= 0) {
                ll_bottom.setVisibility(View.GONE);
                head_view.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
                return;
            }
            showEvaluate(performanceAnalysisResponse.data.analytical);
            if (performanceAnalysisResponse.data.questions.size() != 0) {
                if (performanceAnalysisResponse.data.questions.get(1) != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    sdv_analysis_music.setVisibility(View.VISIBLE);
                    tv_music_score.setVisibility(View.VISIBLE);
                    int score = 0;
                    // Each group's total is its list size times the set_score of its first
                    // question. For example, groups {1: five questions at "2", 3: four at "5"}
                    // give 10 + 20 = 30.
                    for (Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> entry : performanceAnalysisResponse.data.questions.get(1).entrySet()) {
                        Iterator<PracticeAnalysisBean> iterator = entry.getValue().iterator();
                        // 同一题型分值相同，只取第一题的分值
                        if (iterator.hasNext()) {
                            PracticeAnalysisBean practiceAnalysisBean = iterator.next();
                            int setScore = StringUtils.parseInt(practiceAnalysisBean.set_score);
                            score += (entry.getValue().size() * setScore);
                        }
                    }
                    tv_music_score.setText("总分值：" + score + "分");
                    adapter_music.addItem(performanceAnalysisResponse.data.questions.get(1), 0);
                }
                if (performanceAnalysisResponse.data.questions.get(2) != null) {
                    recyclerView_painting.setVisibility(View.VISIBLE);
                    sdv_analysis_painting.setVisibility(View.VISIBLE);
                    tv_paint_score.setVisibility(View.VISIBLE);

                    int score = 0;
                    for (Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> entry : performanceAnalysisResponse.data.questions.get(2).entrySet()) {
                        Iterator<PracticeAnalysisBean> iterator = entry.getValue().iterator();
                        if (iterator.hasNext()) {
                            PracticeAnalysisBean practiceAnalysisBean = iterator.next();
                            int setScore = StringUtils.parseInt(practiceAnalysisBean.set_score);
                            score += (entry.getValue().size() * setScore);
                        }
                    }
                    tv_paint_score.setText("总分值：" + score + "分");

                    // Must come before addItem, so painting items are numbered after the music
                    // items already added.
                    adapter_painting.setStartIndex(adapter_music.getInnerItemCount());
                    adapter_painting.addItem(performanceAnalysisResponse.data.questions.get(2), 0);
                }
                if (performanceAnalysisResponse.data.questions.get(1) != null && performanceAnalysisResponse.data.questions.get(2) != null) {
                    v_divide.setVisibility(View.VISIBLE);
                } else {
                    v_divide.setVisibility(View.VISIBLE);
                }
                // Kept for the TestingActivity launches. The all and error buttons become usable
                // only once there is data to copy.
                scantro = performanceAnalysisResponse.data;
                tv_all.setEnabled(true);
                tv_error.setEnabled(true);
            }

            // Only types 2 and 4 set the donut max, the score field and the score label.
            // paper_score and test_score go through getFloatToIntString before Integer.parseInt,
            // so a decimal string is rounded. Types 1 and 3 leave progress unchanged.
            if (comeInType == 2 || comeInType == 4) {
                tv_score.setText("总分: " + StringUtils.getFloatToIntString(performanceAnalysisResponse.data.paper_score) + "分");
                dp_progress.setMax(Integer.parseInt(StringUtils.getFloatToIntString(performanceAnalysisResponse.data.paper_score)));
                progress = Integer.parseInt(StringUtils.getFloatToIntString(performanceAnalysisResponse.data.test_score));
                // The donut's final content text is test_score converted through parseFloat and
                // getIntFromFloat.
                float score_float = StringUtils.parseFloat(performanceAnalysisResponse.data.test_score);
                score = StringUtils.getIntFromFloat(score_float);
                text_type.setText("得分");
                tv_score.setVisibility(View.VISIBLE);
            } else if (comeInType == 1000 || comeInType == 1004 || comeInType == 1006) {
                // These types count up to practice_accuracy, and the donut max is left as it is.
                // Type 1005 matches neither branch, so progress keeps its earlier value.
                progress = StringUtils.parseInt(StringUtils.getFloatToIntString(performanceAnalysisResponse.data.practice_accuracy));
            }

            dp_progress.setSuffixText("分");
            tv_time_used.setText("用时: " + StringUtils.new_friendly_time_second(StringUtils.parseLong(performanceAnalysisResponse.data.used_time)));
            if (!timer_cancel) {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int p = dp_progress.getProgress();
                                if (p < progress) {
                                    p += 1;
                                    dp_progress.setProgress(p);
                                } else {
                                    // On completion the donut's content text is replaced with
                                    // score before the timer is cancelled.
                                    dp_progress.setContentText(score);
                                    timer.cancel();
                                    timer_cancel = true;
                                }
                            }
                        });
                    }
                }, 1000, 5);
            }
        } else {
            showToast(performanceAnalysisResponse.msg);
        }
    }

    /**
     * Adds one inflated row per newline-separated line. An empty line keeps the row's layout
     * default text, so "a\n\nb" yields three rows with the middle one unchanged. An empty or null
     * evaluation shows the fallback string instead.
     */
    private void showEvaluate(String evaluate) {
        if (!StringUtils.isEmpty(evaluate)) {
            ll_evaluate.setVisibility(View.VISIBLE);
            String[] evaList = evaluate.split("\n");

            for (int i = 0; i < evaList.length; i++) {
                // The null parent means the item's root layout params from the XML are not applied
                // before addView.
                View item = LayoutInflater.from(this).inflate(R.layout.layout_evaluate_item, null);
                TextView ev_eva = (TextView) item.findViewById(R.id.tv_evaluate);
                if (!StringUtils.isEmpty(evaList[i])) {
                    ev_eva.setText(evaList[i]);
                }
                ll_evaluate.addView(item);
            }
        } else {
            tv_evaluate.setText(R.string.no_evaluate);
            tv_evaluate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {
        errorCallback(practiceErrorQuestionAnalyzeResponse);
    }

    @Override
    public void loadPracticeRecordCallback(LoadPracticeRecordResponse loadPracticeRecordResponse) {
        PerformanceAnalysisResponse response = new PerformanceAnalysisResponse();
        response.data.used_time = loadPracticeRecordResponse.data.used_time;
        response.data.practice_accuracy = loadPracticeRecordResponse.data.practice_accuracy;
        response.data.analytical = loadPracticeRecordResponse.data.analytical;
        if (loadPracticeRecordResponse.data.questions.keySet().toArray(new Integer[]{}).length == 0) {
            response.data.questions.put(1, loadPracticeRecordResponse.data.questions);
        } else {
            int q_type = loadPracticeRecordResponse.data.questions.keySet().toArray(new Integer[]{})[0];
            int stype = loadPracticeRecordResponse.data.questions.get(q_type).get(0).stype;
            response.data.questions.put(stype, loadPracticeRecordResponse.data.questions);
        }

        analysisCallback(response);

    }

    @Override
    public void getPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceAllQuestionAnalyzeResponse) {
        errorCallback(practiceAllQuestionAnalyzeResponse);
    }

    @Override
    public void getSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse simulationAllQuestionAnalyzeResponse) {
        // A non-empty outer map is passed to practiceAllCallback. Empty data or an error code only
        // shows a toast.
        if (simulationAllQuestionAnalyzeResponse.code == 0) {
            if (simulationAllQuestionAnalyzeResponse.data != null && simulationAllQuestionAnalyzeResponse.data.size() > 0) {
                practiceAllCallback(simulationAllQuestionAnalyzeResponse.data);
            } else {
                showToast("没有题目可以解析");
            }
        } else {
            showToast(simulationAllQuestionAnalyzeResponse.msg);
        }
    }

    @Override
    public void getPerformanceAnalysisError() {

    }

    @Override
    public void getSelfPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {
        errorCallback(practiceErrorQuestionAnalyzeResponse);
    }

    @Override
    public void getSelfPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceAllQuestionAnalyzeResponse) {
        errorCallback(practiceAllQuestionAnalyzeResponse);
    }

    @Override
    public void getSelfSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse simulationAllQuestionAnalyzeResponse) {
        if (simulationAllQuestionAnalyzeResponse.code == 0) {
            if (simulationAllQuestionAnalyzeResponse.data != null && simulationAllQuestionAnalyzeResponse.data.size() > 0) {
                practiceAllCallback(simulationAllQuestionAnalyzeResponse.data);
            } else {
                showToast("没有题目可以解析");
            }
        } else {
            showToast(simulationAllQuestionAnalyzeResponse.msg);
        }
    }

    /**
     * Counts the inner question-type groups under outer keys 1 and 2, not individual questions,
     * and opens TestingActivity only when that count is positive. The launch bundle carries the
     * full question map plus a scantro copy whose questions depend on currentAnalysisType.
     * workExamPre is added when no student_id was given.
     */
    private void practiceAllCallback(LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> response) {
        int size = 0;
        if (response.get(1) != null) {
            size += response.get(1).size();
        }
        if (response.get(2) != null) {
            size += response.get(2).size();
        }
        if (size > 0) {
            Bundle bundle = new Bundle();
            LoadPracticesResponse.Data d = new LoadPracticesResponse.Data();
            d.practice_id = practiceId;
            d.questions = response;
            bundle.putInt("type", ComeInType.PERFORMANCE.getValue());
            bundle.putInt("comeInType", comeInType);
            bundle.putParcelable("questions", d);

            // The summary fields are copied from scantro, while the questions field is replaced
            // according to the click that started the request.
            PerformanceAnalysisResponse.Data scatron1 = new PerformanceAnalysisResponse.Data();
            scatron1.analytical = scantro.analytical;
            scatron1.paper_score = scantro.paper_score;
            scatron1.practice_accuracy = scantro.practice_accuracy;
            scatron1.used_time = scantro.used_time;
            scatron1.test_score = scantro.test_score;
            scatron1.questions = null;
            switch (currentAnalysisType) {
                case 1:
                    scatron1.questions = generateSingleAnalysis();
                    break;
                case 2:
                    scatron1.questions = analysisError(scantro.questions);
                    break;
                case 3:
                    scatron1.questions = scantro.questions;
                    break;
            }
            bundle.putParcelable("scantro", scatron1);
            if (StringUtils.isEmpty(student_id)) {
                bundle.putBoolean("workExamPre", true);
            }
            toActivity(TestingActivity.class, bundle);
        } else {
            showToast("没有题目可以解析");
        }
    }

    private void errorCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {
        // Groups the flat question list by stype and question type for TestingActivity. For a
        // single-question click, the clicked bean first takes the stype of the first returned
        // question, because generateSingleAnalysis uses that stype as its outer key.
        if (practiceErrorQuestionAnalyzeResponse.code == 0) {
            if (practiceErrorQuestionAnalyzeResponse.data != null && practiceErrorQuestionAnalyzeResponse.data.size() != 0) {
                Bundle bundle = new Bundle();
                LoadPracticesResponse.Data d = new LoadPracticesResponse.Data();
                d.practice_id = practiceId;
                d.questions = grouping(practiceErrorQuestionAnalyzeResponse.data);
                bundle.putInt("type", ComeInType.PERFORMANCE.getValue());
                bundle.putInt("comeInType", comeInType);
                bundle.putParcelable("questions", d);

                PerformanceAnalysisResponse.Data scatron1 = new PerformanceAnalysisResponse.Data();
                scatron1.analytical = scantro.analytical;
                scatron1.paper_score = scantro.paper_score;
                scatron1.practice_accuracy = scantro.practice_accuracy;
                scatron1.used_time = scantro.used_time;
                scatron1.test_score = scantro.test_score;
                scatron1.questions = null;
                switch (currentAnalysisType) {
                    case 1:
                        clickedPracticeAnalysisBean.stype = practiceErrorQuestionAnalyzeResponse.data.get(0).stype;
                        scatron1.questions = generateSingleAnalysis();
                        break;
                    case 2:
                        scatron1.questions = analysisError(scantro.questions);
                        break;
                    case 3:
                        scatron1.questions = scantro.questions;
                        break;
                }
                bundle.putParcelable("scantro", scatron1);

                if (StringUtils.isEmpty(student_id)) {
                    bundle.putBoolean("workExamPre", true);
                }
                toActivity(TestingActivity.class, bundle);
            } else {
                showToast("没有题目可以解析");
            }
        } else {
            showToast(practiceErrorQuestionAnalyzeResponse.msg);
        }
    }

    /**
     * 生成单题解析结果
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> generateSingleAnalysis() {
        // Builds a map holding only the clicked bean, such as stype 1 with question_type "3"
        // becoming {1: {3: [bean]}}. Integer.parseInt throws NumberFormatException on a
        // non-numeric question_type.
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> data = new LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>>();
        LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> map;
        ArrayList<PracticeAnalysisBean> a;

        map = new LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>();
        a = new ArrayList<PracticeAnalysisBean>();
        a.add(clickedPracticeAnalysisBean);
        map.put(Integer.parseInt(clickedPracticeAnalysisBean.question_type), a);
        data.put(clickedPracticeAnalysisBean.stype, map);
        return data;
    }

    /**
     * Keeps only beans whose answer is "2" or "0", preserving group order. For example, {1: {3: [a
     * "1", b "2", c "0"]}} becomes {1: {3: [b, c]}}. Question types with no match are dropped, but
     * every outer key is kept, even with an empty inner map.
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> analysisError(LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> res) {
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> errorMap = new LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>>();
        Set<Integer> outKeys = res.keySet();
        for (Integer outKey : outKeys) {
            LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> resultMap = new LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>();
            LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> map = res.get(outKey);
            Set<Integer> innerKeys = map.keySet();
            for (Integer innerKey : innerKeys) {
                ArrayList<PracticeAnalysisBean> pbs = map.get(innerKey);
                int count = pbs.size();
                for (int j = 0; j < count; j++) { //遍历所有子类型题目
                    if ("2".equals(pbs.get(j).answer) || "0".equals(pbs.get(j).answer)) {
                        if (resultMap.containsKey(innerKey)) { //包含了此子类型
                            resultMap.get(innerKey).add(pbs.get(j));
                        } else {
                            ArrayList a = new ArrayList<PracticeAnalysisBean>();
                            a.add(pbs.get(j));
                            resultMap.put(innerKey, a);
                        }
                    }
                }
            }
            errorMap.put(outKey, resultMap);
        }
        return errorMap;
    }

    /**
     * 将题目按大类型、小类型分组
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> grouping(ArrayList<PracticeBean> arr) {
        // Groups in first-seen order. The list [A(stype 1, type 3), B(2, 5), C(1, 3)] becomes {1:
        // {3: [A, C]}, 2: {5: [B]}}, and a repeated bean is simply added twice.
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> groupedMap = new LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>>();

        int count = arr.size();
        for (int i = 0; i < count; i++) {
            PracticeBean pb = arr.get(i);

            if (!groupedMap.containsKey(pb.stype)) { //大类型不存在，加进去
                LinkedHashMap<Integer, ArrayList<PracticeBean>> innerMap = new LinkedHashMap<Integer, ArrayList<PracticeBean>>();
                ArrayList<PracticeBean> pbs = new ArrayList<PracticeBean>();
                pbs.add(pb);
                innerMap.put(pb.question_type, pbs);
                groupedMap.put(pb.stype, innerMap);
            } else {
                if (!groupedMap.get(pb.stype).containsKey(pb.question_type)) { //小类型不存在，加进去
                    ArrayList<PracticeBean> pbs = new ArrayList<PracticeBean>();
                    pbs.add(pb);
                    groupedMap.get(pb.stype).put(pb.question_type, pbs);
                } else {
                    groupedMap.get(pb.stype).get(pb.question_type).add(pb);
                }
            }
        }

        return groupedMap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //查看全部
            case R.id.tv_all:
                currentAnalysisType = ALL;
                if (comeInType == 4 || comeInType == 3) {
                    analysisHomework();
                } else if (comeInType == 2 || comeInType == 1) {
                    analysis(PracticeErrorAnalysisRequestType.ALL);
                } else if (comeInType == 1008) {
                    reviewErrorAnalysis(PracticeErrorAnalysisRequestType.ALL);
                }
                break;
            //查看错题
            case R.id.tv_error:
                currentAnalysisType = ERROR;
                if (comeInType == 4) {
                    analysisHomework();
                } else if (comeInType == 2) {
                    analysis(PracticeErrorAnalysisRequestType.ERROR);
                } else if (comeInType == 1008) {
                    reviewErrorAnalysis(PracticeErrorAnalysisRequestType.ERROR);
                }
                break;
        }
    }

    /**
     * A call with no beans passes an empty array, so the null check only guards explicit nulls.
     * Exactly one bean sends a single-question request with that bean's practice_id and qid.
     * Otherwise the whole review is requested by practiceId.
     */
    private void reviewErrorAnalysis(PracticeErrorAnalysisRequestType type, PracticeAnalysisBean... practiceAnalysisBean) {
        if (practiceAnalysisBean != null && practiceAnalysisBean.length == 1) { //单个
            iReviewAnalysisPresenter.reviewErrorQuestionAnalyze(new ReviewErrorAnalysisRequest(type.getValue(), StringUtils.parseInt(student_id), practiceAnalysisBean[0].practice_id, practiceAnalysisBean[0].qid,
                    StringUtils.parseInt(mStudent_id)));
        } else {
            iReviewAnalysisPresenter.reviewErrorQuestionAnalyze(new ReviewErrorAnalysisRequest(type.getValue(), StringUtils.parseInt(student_id), this.practiceId, StringUtils.parseInt(mStudent_id)));
        }
    }

    /**
     * ctype is set only for comeInType 1 or 2, and for 2 the student ids are also added. The
     * request type is "1" for single, "2" for errors and "3" for the whole paper. A non-empty
     * mStudent_id routes the request to the Self presenter methods. The single case reads the
     * first vararg and needs one bean.
     */
    private void analysis(PracticeErrorAnalysisRequestType type, PracticeAnalysisBean... practiceAnalysisBeens) {
        PracticeErrorQuestionAnalyzeRequest request = new PracticeErrorQuestionAnalyzeRequest();
        request.id = practiceId;
        if (comeInType == 1) {
            request.ctype = "1";
        } else if (comeInType == 2) {
            request.ctype = "2";
            request.student_id = student_id;
            if (!StringUtils.isEmpty(mStudent_id)) {
                request.m_student_id = mStudent_id;
            }
        }
        if (type == PracticeErrorAnalysisRequestType.SINGLE) { //单个
            request.qid = practiceAnalysisBeens[0].qid;
            request.type = "1";
            if (StringUtils.isEmpty(mStudent_id)) {
                iPerformanceAnalysisPresenter.getPracticeErrorQuestionAnalyze(request);
            } else {
                iPerformanceAnalysisPresenter.getSelfPracticeErrorQuestionAnalyze(request);
            }

        } else if (type == PracticeErrorAnalysisRequestType.ERROR) { //错题
            request.type = "2";
            if (StringUtils.isEmpty(mStudent_id)) {
                iPerformanceAnalysisPresenter.getPracticeErrorQuestionAnalyze(request);
            } else {
                iPerformanceAnalysisPresenter.getSelfPracticeErrorQuestionAnalyze(request);
            }

        } else if (type == PracticeErrorAnalysisRequestType.ALL) { //整份试卷
            request.type = "3";
            if (StringUtils.isEmpty(mStudent_id)) {
                iPerformanceAnalysisPresenter.getSimulationAllQuestionAnalyze(request);
            } else {
                iPerformanceAnalysisPresenter.getSelfSimulationAllQuestionAnalyze(request);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer_cancel = true;
    }

    @Override
    public void onGridItemClick(PracticeAnalysisBean practiceAnalysisBean, int position) {
        currentAnalysisType = SINGLE;
        clickedPracticeAnalysisBean = practiceAnalysisBean;

        switch (comeInType) {
            case 1:
            case 2:
                analysis(PracticeErrorAnalysisRequestType.SINGLE, practiceAnalysisBean);
                break;
            case 3:
            case 4:
            case 7:
            case 1002:
                analysisHomework(practiceAnalysisBean);
                break;
            case 1008:
                reviewErrorAnalysis(PracticeErrorAnalysisRequestType.SINGLE, practiceAnalysisBean);
                break;
        }
    }

    /**
     * The last grid item clicked, read and given an stype by the SINGLE branches of the launch
     * callbacks.
     */
    private PracticeAnalysisBean clickedPracticeAnalysisBean;

    //作业单题解析
    private void analysisHomework(PracticeAnalysisBean practiceAnalysisBean) {
        // Sends the clicked question's qid with type SINGLE. Integer.parseInt throws
        // NumberFormatException if qid is not numeric. The ctype, student_id and
        // record_id/homework_id rules match those of the no-argument overload.
        HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest = new HomeworkErrorAnalysisRequest();
        if (comeInType == 3) {
            homeworkErrorAnalysisRequest.ctype = 1;
        } else if (comeInType == 4) {
            homeworkErrorAnalysisRequest.ctype = 2;
        }
        homeworkErrorAnalysisRequest.type = currentAnalysisType;
        homeworkErrorAnalysisRequest.student_id = StringUtils.parseInt(student_id);
        if (StringUtils.isEmpty(state)) {
            homeworkErrorAnalysisRequest.record_id = StringUtils.parseInt(practiceId);
        } else {
            homeworkErrorAnalysisRequest.homework_id = StringUtils.parseInt(practiceId);
        }
        homeworkErrorAnalysisRequest.qid = Integer.parseInt(practiceAnalysisBean.qid); //单题就是点击的那题的问题id
        iHomeworkAnalysisPresenter.getHomeworkErrorQuestionAnalyze(homeworkErrorAnalysisRequest);
    }

    //作业错题或全部解析
    private void analysisHomework() {
        // The same request as the single-question one but without a qid. ALL asks for every
        // question, and any other type asks for the wrong answers.
        HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest = new HomeworkErrorAnalysisRequest();
        if (comeInType == 3) {
            homeworkErrorAnalysisRequest.ctype = 1;
        } else if (comeInType == 4) {
            homeworkErrorAnalysisRequest.ctype = 2;
        }
        homeworkErrorAnalysisRequest.type = currentAnalysisType;
        homeworkErrorAnalysisRequest.student_id = StringUtils.parseInt(student_id);
        if (StringUtils.isEmpty(state)) {
            homeworkErrorAnalysisRequest.record_id = StringUtils.parseInt(practiceId);
        } else {
            homeworkErrorAnalysisRequest.homework_id = StringUtils.parseInt(practiceId);
        }
        if (currentAnalysisType == ALL) {
            iHomeworkAnalysisPresenter.getHomeworkAllQuestionAnalyze(homeworkErrorAnalysisRequest);
        } else {
            iHomeworkAnalysisPresenter.getHomeworkErrorQuestionAnalyze(homeworkErrorAnalysisRequest);
        }
    }

    @Override
    public void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse) {
        analysisCallback(homeworkAnalysisResponse);
    }

    @Override
    public void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAnalysisResponse, WeekHomeWorkAnalysisResponse.Data data) {

    }

    @Override
    public void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse) {
        errorCallback(homeworkErrorAnalysisResponse);
    }

    @Override
    public void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse) {
        if (homeworkAllAnalysisResponse.code == 0) {
            if (homeworkAllAnalysisResponse.data != null && homeworkAllAnalysisResponse.data.size() > 0) {
                practiceAllCallback(homeworkAllAnalysisResponse.data);
            } else {
                showToast("没有题目可以解析");
            }
        } else {
            showToast(homeworkAllAnalysisResponse.msg);
        }
    }

    @Override
    public void getHomeworkAnalyzeError() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Copies the fields that PracticeAnalysisBean shares with a review item, turning review_id
     * into practice_id and parsing id through StringUtils. stype is not copied here.
     * mapper2Practice reads it from the source to pick the outer key instead.
     */
    private PracticeAnalysisBean mapper(ReviewAnanlysisBean src) {
        PracticeAnalysisBean pb = new PracticeAnalysisBean();
        pb.accuracy = src.accuracy;
        pb.answer = src.answer;
        pb.id = StringUtils.parseInt(src.id);
        pb.practice_id = src.review_id;
        pb.qid = src.qid;
        pb.question_type = src.question_type;
        pb.used_time = src.used_time;
        return pb;
    }

    /**
     * Every review group goes under one outer key, the stype of the first item in the first group.
     * For example, {4: [x(stype 1)], 6: [y]} becomes {1: {4: [x'], 6: [y']}}. An empty source
     * yields {-1: {}}, and an empty first list makes get(0) throw.
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> mapper2Practice(LinkedHashMap<Integer, ArrayList<ReviewAnanlysisBean>> src) {
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> outMap = new LinkedHashMap<>();
        LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> innerMap = new LinkedHashMap<>();

        Set<Integer> keys = src.keySet();
        int outKey = -1;
        for (Integer key : keys) {
            if (outKey == -1) {
                outKey = src.get(key).get(0).stype;
            }
            ArrayList<ReviewAnanlysisBean> list = src.get(key);
            innerMap.put(key, mapperList(list));
        }
        outMap.put(outKey, innerMap);
        return outMap;

    }

    private ArrayList<PracticeAnalysisBean> mapperList(ArrayList<ReviewAnanlysisBean> src) {
        ArrayList<PracticeAnalysisBean> arr = new ArrayList<>();
        for (ReviewAnanlysisBean b : src) {
            arr.add(mapper(b));
        }
        return arr;
    }

    @Override
    public void getReviewResultCallback(GetReviewResultResponse getReviewResultResponse) {

    }

    @Override
    public void getReviewResultCallback(ReviewErrorAnalysisResponse reviewErrorAnalysisResponse) {
        if (reviewErrorAnalysisResponse.code == 0) {
            if (reviewErrorAnalysisResponse.data.size() == 0) {
                showToast("没有题目可以解析");
            } else {
                Bundle bundle = new Bundle();
                LoadPracticesResponse.Data d = new LoadPracticesResponse.Data();
                d.practice_id = practiceId;
                d.questions = grouping(mapper2PracticeBeanList(reviewErrorAnalysisResponse.data));
                bundle.putInt("type", ComeInType.PERFORMANCE.getValue());
                bundle.putParcelable("questions", d);

                PerformanceAnalysisResponse.Data scatron1 = new PerformanceAnalysisResponse.Data();
                scatron1.analytical = scantro.analytical;
                scatron1.paper_score = scantro.paper_score;
                scatron1.practice_accuracy = scantro.practice_accuracy;
                scatron1.used_time = scantro.used_time;
                scatron1.test_score = scantro.test_score;
                scatron1.questions = null;
                switch (currentAnalysisType) {
                    case 1:
                        clickedPracticeAnalysisBean.stype = reviewErrorAnalysisResponse.data.get(0).stype;
                        scatron1.questions = generateSingleAnalysis();
                        break;
                    case 2:
                        scatron1.questions = analysisError(scantro.questions);
                        break;
                    case 3:
                        scatron1.questions = scantro.questions;
                        break;
                }
                bundle.putParcelable("scantro", scatron1);

                if (StringUtils.isEmpty(student_id)) {
                    bundle.putBoolean("workExamPre", true);
                }
                toActivity(TestingActivity.class, bundle);
            }

        } else {
            showToast(reviewErrorAnalysisResponse.msg);
        }
    }

    @Override
    public void getReviewAnalysisError() {

    }

    /**
     * Copies each review item into a PracticeBean. question_type and review_id go through
     * StringUtils.parseInt, and review_id becomes practice_id, so grouping can key on int stype
     * and question_type.
     */
    private ArrayList<PracticeBean> mapper2PracticeBeanList(ArrayList<ReviewErrorAnalysisResponse.ReviewAnalysis> data) {
        ArrayList<PracticeBean> arr = new ArrayList<>();
        for (ReviewErrorAnalysisResponse.ReviewAnalysis a : data) {
            PracticeBean p = new PracticeBean();
            p.accuracy = a.accuracy;
            p.answer = a.answer;
            p.answer_parse = a.answer_parse;
            p.answer_range = a.answer_range;
            p.content = a.content;
            p.correct = a.correct;
            p.knowledge_article = a.knowledge_article;
            p.question_type = StringUtils.parseInt(a.question_type);
            p.is_favorite = a.is_favorite;
            p.practice_id = StringUtils.parseInt(a.review_id);
            p.upload_answer = a.upload_answer;
            p.qid = a.qid;
            p.used_time = a.used_time;
            p.id = a.id;
            p.question_answer = a.question_answer;
            p.stype = a.stype;
            p.detail = a.detail;
            p.making_explain = a.making_explain;
            p.sub_id = a.sub_id;
            p.custom_select = a.custom_select;
            arr.add(p);
        }
        return arr;
    }
}
