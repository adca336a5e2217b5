/*
 * Drives one question page inside TestingActivity: it binds the shared views, splits the question
 * text into text, image and video parts, and lays the page out by the activity's type and entry
 * mode. Subclasses choose the answer type and supply the download URLs and per-type setup.
 * Playback itself runs in the activity and its service. This fragment mirrors each playback state
 * with the TimeButton countdown, the rotating iv_rotate and the ripple, and posts delayed
 * runnables on mHandler that releaseRunnable cancels. initData must run before initView, because
 * initView reads practiceBean and mTActivity, and initEvent needs the views that initView binds.
 * Every download tag goes into urlRequests so that onDestroy can cancel it and delete any partial
 * file.
 */
package com.lorlaro.healtht.base;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.net.BaseTag;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.RecordTag;
import com.lorlaro.healtht.common.net.download.DownloadProgressPresenterImpl;
import com.lorlaro.healtht.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.healtht.common.views.DialogPreviewFragment;
import com.lorlaro.healtht.common.views.FilterView;
import com.lorlaro.healtht.common.views.FlowLayout;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.RippleDiffuse;
import com.lorlaro.healtht.common.views.TimeButton;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.event.WrongAnswerStudentEvent;
import com.lorlaro.healtht.interfaces.IDownloadProgressPersenter;
import com.lorlaro.healtht.interfaces.IDownloadProgressView;
import com.lorlaro.healtht.modules.main.widget.VideoActivity;
import com.lorlaro.healtht.modules.practice.adapter.MarkAdapter;
import com.lorlaro.healtht.modules.practice.beans.AccompanimentAnswer;
import com.lorlaro.healtht.modules.practice.beans.BaseAnswer;
import com.lorlaro.healtht.modules.practice.beans.BaseSingAnswer;
import com.lorlaro.healtht.modules.practice.beans.CooperationAnswer;
import com.lorlaro.healtht.modules.practice.beans.DescriptionBean;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.beans.DuoAnswer;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;
import com.lorlaro.healtht.modules.practice.beans.PracticeMarkBean;
import com.lorlaro.healtht.modules.practice.presenter.IPracticeDownloadPresenter;
import com.lorlaro.healtht.modules.practice.presenter.PracticeDownloadPresenterImpl;
import com.lorlaro.healtht.modules.practice.view.IPracticeDownloadView;
import com.lorlaro.healtht.modules.practice.widget.PitchActivity;
import com.lorlaro.healtht.modules.practice.widget.RepositoryActivity;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.Functions;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.fenbevel.utils.MyLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answer is the subclass's answer bean type. mAnswer is never assigned in this class, so each
 * subclass must set it. The casts to BaseSingAnswer further down assume sing-type answers.
 */
public abstract class BaseTestingFragment<Answer extends BaseAnswer> extends BaseFragment implements TimeButton.TimeCallback, View.OnClickListener, IPracticeDownloadView, DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener, IDownloadProgressView {
    protected TextView sdv_practice_type;

    /**
     * initData always sets this to "1".
     */
    protected String sex;
    protected ImageButton ib_replay;

    protected TextView tv_analysis;
    /**
     * True while the analysis panel is collapsed (arrow at 0°). onClick flips it on each ll_toggle
     * tap.
     */
    private boolean rotationFlag = true;
    protected TimeButton tb_time_remaining;
    protected ImageView iv_rotate;

    /**
     * Owned by the subclass. setWXJP, jpOrWxPreview, getEndTime and the download callbacks all
     * read it, and several of them cast it to BaseSingAnswer.
     */
    protected Answer mAnswer;
    /**
     * Created in initContent as a 0°→359° rotation of iv_rotate, with its duration reset on every
     * start in startRippleAnimation. clearTimeAndAnimation, pauseUI, endExamUI and
     * stopMusicAndAnimator dereference it, so none of them may run before initContent.
     */
    protected ObjectAnimator operatingAnim;

    protected boolean banzouLoaded = false;
    /**
     * Set to true by loadMp3Callback once the file whose tag equals background_file is confirmed
     * on disk.
     */
    protected volatile boolean backgroundLoaded = false;
    protected boolean isClickStart = false;

    protected TextView tv_practice_type;

    protected FlowLayout fl_introduce;

    /**
     * Question-type heading built by initStr from stype and question_type. initContent shows it
     * for every activity type except 10 and 11.
     */
    private String typeStr = "";
    protected boolean isSelected;
    protected TextView tv_index;
    private DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;

    protected Functions mFunctions;

    protected FrameLayout fl_wuxian_jianpu_bg, fl_wuxian_jianpu_tag, fl_music_score;

    protected TextView jianpu, wuxianpu;

    /**
     * Which of the two score images iv_high shows, either JP or WX. A reload tap on iv_high and
     * the preview order in jpOrWxPreview both depend on it.
     */
    protected int currentXP = 0;

    /**
     * Local file name taken from the last loadMp3Callback, either from the bean or derived from
     * its URL.
     */
    protected volatile String fileName;
    protected final static int JP = 0, WX = 1;
    /**
     * Tag of the download about to start. downloadWithProgress and download both enqueue it and
     * pass it on, so it must be set before either call. onRequestPermissionsResult reuses its url.
     */
    protected volatile BaseTag currTag;

    protected ImageView iv_high;

    protected IPracticeDownloadPresenter iPracticeDownloadPresenter;

    private DialogPreviewFragment mDialogPreviewFragment;


    protected ImageView iv_music_icon;
    protected ImageView iv_no_data;
    protected ImageView iv_no_data_1;
    protected LinearLayout ll_result;
    protected LinearLayout ll_toggle;
    protected TextView tv_right_wrong;
    protected TextView tv_result;
    protected LinearLayout ll_range;
    protected TextView tv_range;
    protected ImageView iv_arrow;
    protected LinearLayout ll_analysis;
    protected LinearLayout ll_score_analysis;
    protected LinearLayout ll_sing_answer;
    protected LinearLayout ll_my_answer;
    protected TextView tv_exam_get_score;
    protected TextView tv_exam_loss_score;
    protected TextView tv_exam_score;
    protected TextView tv_answer_title;
    protected TextView tv_exam_loss_student;
    /**
     * Read back from the "data" argument in initData. Almost every layout decision below branches
     * on its fields.
     */
    protected PracticeBean practiceBean;
    protected RelativeLayout rl_record;
    protected RadioButton rb_record;
    protected TextView tv_no_record;
    /**
     * isPaused and isStoped follow onPause/onResume and onStop/onResume; this class only writes
     * them.
     */
    public boolean isEntered = false;
    protected boolean isPaused = false;
    protected long startTime, endTime;
    /**
     * Zero-based page position set by newInstance. It is shown one-based in the title and index
     * label, and firstEnterUI acts only when it is 0.
     */
    protected int index;
    protected TextView tv_pipeilv;
    protected TextView tv_koufen;
    protected LinearLayout ll_pingfen;
    protected TextView tv_yindiao;
    protected MyGridView grid_koufen;

    /**
     * Presenter for progress-reporting downloads, used here for the recording file. Its progress
     * and result come back through updateMusicOptionList and the downlaodWithProgress callbacks.
     */
    protected IDownloadProgressPersenter mIDownloadPersenter;

    protected static final int MUSIC_BACKGROUND = 1;
    protected static final int MUSIC_BANZOU = 2;

    protected RippleDiffuse iv_music_ripple;

    /**
     * Hook for shared-element transitions. The base returns null, which means no view.
     */
    public ImageView getNewSharedElement(int position) {
        return null;
    }

    /**
     * Only postpones the host activity's enter transition, on Lollipop and later; both position
     * arguments are ignored here.
     */
    public void rennter(int startPosition, int currentPosition) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().postponeEnterTransition();
        }
    }

    public void resetLineMap() {

    }

    /**
     * Stores the bean in the arguments under "data", the same key initData reads. The index is
     * kept in a field rather than in the Bundle.
     */
    public static BaseTestingFragment newInstance(BaseTestingFragment baseTestingFragment, PracticeBean practiceBean, int index) {
        Bundle args = new Bundle();
        args.putParcelable("data", practiceBean);
        baseTestingFragment.setArguments(args);
        baseTestingFragment.setIndex(index);
        return baseTestingFragment;
    }

    /**
     * Sets mActivity and registers this page with the activity only when the context is a
     * BaseActivity. initData later casts mActivity to TestingActivity, so the host must be one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.setFunctionsForFragment(this, index);
        }
    }

    public TestingActivity mTActivity;

    /**
     * Creates both download presenters with this fragment as their view, so their callbacks land
     * in the methods below.
     */
    @Override
    public void initData() {
        mTActivity = (TestingActivity) mActivity;
        iPracticeDownloadPresenter = new PracticeDownloadPresenterImpl(this);
        mIDownloadPersenter = new DownloadProgressPresenterImpl(this);
        practiceBean = getArguments().getParcelable("data");
        sex = "1";
        // Must follow the bean read above, because initStr reads practiceBean.stype and
        // question_type.
        initStr();
    }


    /**
     * Binds every shared view first, because initContent and the type-specific init methods touch
     * them straight away.
     */
    @Override
    public void initView() {
        tv_xiangguan = (TextView) rootView.findViewById(R.id.tv_xiangguan);
        tv_answer_title = (TextView) rootView.findViewById(R.id.tv_answer_title);
        tv_exam_score = (TextView) rootView.findViewById(R.id.tv_exam_score);
        ll_score_analysis = (LinearLayout) rootView.findViewById(R.id.ll_score_analysis);
        ll_sing_answer = (LinearLayout) rootView.findViewById(R.id.ll_sing_answer);
        ll_my_answer = (LinearLayout) rootView.findViewById(R.id.ll_my_answer);
        tv_exam_get_score = (TextView) rootView.findViewById(R.id.tv_exam_get_score);
        tv_exam_loss_score = (TextView) rootView.findViewById(R.id.tv_exam_loss_score);

        tv_exam_loss_student = (TextView) rootView.findViewById(R.id.tv_exam_loss_student);
        sdv_practice_type = (TextView) rootView.findViewById(R.id.sdv_practice_type);
        ib_replay = (ImageButton) rootView.findViewById(R.id.ib_replay);

        ll_analysis = (LinearLayout) rootView.findViewById(R.id.ll_analysis);
        iv_arrow = (ImageView) rootView.findViewById(R.id.iv_arrow);

        ll_range = (LinearLayout) rootView.findViewById(R.id.ll_range);
        ll_result = (LinearLayout) rootView.findViewById(R.id.ll_result);
        ll_toggle = (LinearLayout) rootView.findViewById(R.id.ll_toggle);

        tv_right_wrong = (TextView) rootView.findViewById(R.id.tv_right_wrong);
        tv_result = (TextView) rootView.findViewById(R.id.tv_result);

        iv_no_data_1 = (ImageView) rootView.findViewById(R.id.iv_no_data_1);
        tv_range = (TextView) rootView.findViewById(R.id.tv_range);

        iv_no_data = (ImageView) rootView.findViewById(R.id.iv_no_data);
        iv_music_icon = (ImageView) rootView.findViewById(R.id.iv_music_icon);
        tv_analysis = (TextView) rootView.findViewById(R.id.tv_analysis);
        iv_high = (ImageView) rootView.findViewById(R.id.iv_high);
        fl_music_score = (FrameLayout) rootView.findViewById(R.id.fl_music_score);
        fl_wuxian_jianpu_tag = (FrameLayout) rootView.findViewById(R.id.fl_wuxian_jianpu_tag);
        fl_wuxian_jianpu_bg = (FrameLayout) rootView.findViewById(R.id.fl_wuxian_jianpu_bg);
        jianpu = (TextView) rootView.findViewById(R.id.jianpu);
        wuxianpu = (TextView) rootView.findViewById(R.id.wuxianpu);

        tb_time_remaining = (TimeButton) rootView.findViewById(R.id.tb_time_remaining);
        iv_rotate = (ImageView) rootView.findViewById(R.id.iv_rotate);

        tv_practice_type = (TextView) rootView.findViewById(R.id.tv_practice_type);
        fl_introduce = (FlowLayout) rootView.findViewById(R.id.fl_introduce);
        tv_index = (TextView) rootView.findViewById(R.id.tv_index);

        ll_diffcult = (LinearLayout) rootView.findViewById(R.id.ll_diffcult);
        tv_diffcult = (TextView) rootView.findViewById(R.id.tv_diffcult);
        ll_request = (LinearLayout) rootView.findViewById(R.id.ll_request);
        tv_request = (TextView) rootView.findViewById(R.id.tv_request);
        rl_record = (RelativeLayout) rootView.findViewById(R.id.rl_record);
        rb_record = (RadioButton) rootView.findViewById(R.id.rb_record);
        tv_no_record = (TextView) rootView.findViewById(R.id.tv_no_record);
        iv_music_ripple = (RippleDiffuse) rootView.findViewById(R.id.iv_music_ripple);

        ll_pingfen = (LinearLayout) rootView.findViewById(R.id.ll_pingfen);
        tv_pipeilv = (TextView) rootView.findViewById(R.id.tv_pipeilv);
        tv_yindiao = (TextView) rootView.findViewById(R.id.tv_yindiao);
        tv_koufen = (TextView) rootView.findViewById(R.id.tv_koufen);
        grid_koufen = (MyGridView) rootView.findViewById(R.id.grid_koufen);

        // After the common content is built, getType() chooses the extra setup: 1 goes through
        // initPractice, which falls through to initSimulation, 2 goes to initSimulation, 3 or 4 to
        // initLibrary, and 5 or 1001 to initPerformance. Any other value gets no extra setup.
        initContent();
        switch (mActivity.getType()) {
            case 1:
                initPractice();
                break;
            case 2:
                initSimulation();
                break;
            case 3:
            case 4:
                initLibrary();
                break;
            case 5:
            case 1001:
                initPerformance();
                break;
        }
    }

    /**
     * Delegates to initSimulation, so a subclass that overrides initSimulation changes both modes.
     */
    protected void initPractice() {

        initSimulation();
    }

    protected void initSimulation() {
    }

    /**
     * Shows the collapsible analysis area with its arrow and hides the result row. ll_toggle taps
     * are handled in onClick.
     */
    protected void initLibrary() {
        ll_analysis.setVisibility(View.VISIBLE);
        iv_arrow.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.GONE);
        ll_toggle.setOnClickListener(this);
    }

    /**
     * Builds the review layout: statistics, answer range, analysis, result and, for sing
     * questions, the scoring block and recorded-answer player. Questions that are neither sing nor
     * rhythm are handed to initPerformanceBySubClass.
     */
    private void initPerformance() {
        ll_analysis.setVisibility(View.VISIBLE);

        ll_range.setVisibility(View.VISIBLE);

        ll_result.setVisibility(View.VISIBLE);
        // Entry types 1 and 3 get the score statistics block and the difficulty and requirement
        // labels. Every other entry type hides them.
        if (1 == mTActivity.comeInType || mTActivity.comeInType == 3) {
            tv_answer_title.setText("正确答案");
            tv_exam_score.setText("分值：" + practiceBean.set_score);
            tv_exam_get_score.setText("得分率：" + practiceBean.score_rate + "%");
            tv_exam_loss_score.setText("失分人数：" + practiceBean.loss_num);
            // The student list link appears only when loss_num holds a count other than "0".
            // Tapping it posts a WrongAnswerStudentEvent carrying the entry type and qid.
            if (StringUtils.isEmpty(practiceBean.loss_num) || practiceBean.loss_num.equals("0")) {
                tv_exam_loss_student.setVisibility(View.GONE);
            } else {
                tv_exam_loss_student.setVisibility(View.VISIBLE);
                tv_exam_loss_student.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BusProvider.getBusInstance().post(new WrongAnswerStudentEvent(mTActivity.comeInType, practiceBean.qid));
                    }
                });
            }
            ll_score_analysis.setVisibility(View.VISIBLE);
            // The correct-answer and my-answer blocks are shown only for ligature or
            // single-fragment questions.
            if (StringUtils.isLigature(practiceBean) || StringUtils.isSingleFragment(practiceBean)) {
                ll_sing_answer.setVisibility(View.VISIBLE);
                ll_my_answer.setVisibility(View.VISIBLE);
            } else {
                ll_sing_answer.setVisibility(View.GONE);
                ll_my_answer.setVisibility(View.GONE);
            }

            ll_diffcult.setVisibility(View.VISIBLE);
            ll_request.setVisibility(View.VISIBLE);

            // Values outside 1 to 3 leave whatever text the layout already holds. The same applies
            // to request below.
            switch (practiceBean.difficult) {
                case 1:
                    tv_diffcult.setText("易");
                    break;
                case 2:
                    tv_diffcult.setText("中");
                    break;
                case 3:
                    tv_diffcult.setText("难");
                    break;
            }

            switch (practiceBean.request) {
                case 1:
                    tv_request.setText("识记");
                    break;
                case 2:
                    tv_request.setText("理解");
                    break;
                case 3:
                    tv_request.setText("掌握");
                    break;
            }
        } else {
            ll_score_analysis.setVisibility(View.GONE);

            ll_diffcult.setVisibility(View.GONE);
            ll_request.setVisibility(View.GONE);
        }

        // The branch above leaves the answer blocks untouched for other entry types, so entry type
        // 5 applies the same ligature/single-fragment rule here.
        if (mTActivity.comeInType == 5) {
            //主观题的答案需要展示
            if (StringUtils.isLigature(practiceBean) || StringUtils.isSingleFragment(practiceBean)) {
                ll_sing_answer.setVisibility(View.VISIBLE);
                ll_my_answer.setVisibility(View.VISIBLE);
            } else {
                ll_sing_answer.setVisibility(View.GONE);
                ll_my_answer.setVisibility(View.GONE);
            }
        }

        // The placeholder shows only when there is no related article and no answer range. With
        // knowledge_article "1" and an empty range it stays hidden, and initContent shows
        // tv_xiangguan instead.
        if (!"1".equals(practiceBean.knowledge_article) && StringUtils.isEmpty(practiceBean.answer_range)) {
            iv_no_data.setVisibility(View.VISIBLE);
        } else {
            iv_no_data.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(practiceBean.answer_range)) {
            tv_range.setText(practiceBean.answer_range);
            tv_range.setVisibility(View.VISIBLE);
        } else {
            tv_range.setVisibility(View.GONE);
        }

        // An empty answer_parse shows the placeholder and leaves tv_analysis with its layout text.
        // onClick makes the same choice again when the panel is expanded.
        if (StringUtils.isEmpty(practiceBean.answer_parse)) {
            iv_no_data_1.setVisibility(View.VISIBLE);
        } else {
            tv_analysis.setText(practiceBean.answer_parse);
        }
        // Puts the play control into its idle state: static text, play image, no spinning icon.
        tb_time_remaining.setStaticText("点击播放");
        ib_replay.setBackgroundResource(R.mipmap.image_new_play);
        ib_replay.setVisibility(View.VISIBLE);
        iv_rotate.setVisibility(View.GONE);
        if (!StringUtils.isSing(practiceBean) && !StringUtils.isRhythm(practiceBean.question_type, practiceBean.stype)) {
            initPerformanceBySubClass();
        } else {
            if (StringUtils.isSing(practiceBean)) {
                // Entry types 1 and 3 never show the scoring block. Other entry types show it only
                // when both making_explain and upload_answer are present, and making_explain is
                // parsed as JSON into a PracticeMarkBean.
                if (1 == mTActivity.comeInType || mTActivity.comeInType == 3) {
                    ll_pingfen.setVisibility(View.GONE);
                } else {
                    if (!StringUtils.isEmpty(practiceBean.making_explain) && !StringUtils.isEmpty(practiceBean.upload_answer)) {
                        ll_pingfen.setVisibility(View.VISIBLE);
                        PracticeMarkBean practiceMarkBean = JsonUtils.deserialize(practiceBean.making_explain, PracticeMarkBean.class);
                        if (!StringUtils.isEmpty(practiceMarkBean.getPipei())) {
                            tv_pipeilv.setText("匹配率：" + practiceMarkBean.getPipei());
                        }
                        if (!StringUtils.isEmpty(practiceMarkBean.getYindiao())) {
                            tv_yindiao.setText("所用音调：" + practiceMarkBean.getYindiao());
                            tv_yindiao.setVisibility(View.VISIBLE);
                        } else {
                            tv_yindiao.setVisibility(View.GONE);
                        }

                        // A non-empty koufen list fills the grid through MarkAdapter. A null or
                        // empty list shows only the fallback text.
                        if (practiceMarkBean.getKoufen() != null && practiceMarkBean.getKoufen().size() > 0) {
                            tv_koufen.setText("扣分部分");
                            MarkAdapter adapter = new MarkAdapter(practiceMarkBean.getKoufen(), getContext());
                            grid_koufen.setAdapter(adapter);
                        } else {
                            tv_koufen.setText("暂无数据");
                        }
                    } else {
                        ll_pingfen.setVisibility(View.GONE);
                    }
                }
                if (StringUtils.isUrl(practiceBean.upload_answer)) {
                    rl_record.setVisibility(View.VISIBLE);
                    tv_no_record.setVisibility(View.GONE);
                    rb_record.setVisibility(View.VISIBLE);
                    String url = practiceBean.upload_answer;
                    File fileTemp = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
                    if (!fileTemp.exists()) {
                        rl_record.setEnabled(false);
                        currTag = new RecordTag(url);
                        // On API 23 and later the download needs both storage permissions. Without
                        // them it asks with request code 1002, and onRequestPermissionsResult
                        // continues the download.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                downloadWithProgress(url);
                            } else {
                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                            }
                        } else {
                            downloadWithProgress(url);
                        }
                    }
                    // Each tap first releases the service's player. A checked radio is simply
                    // unchecked. Otherwise, with no pitch detail, the recording is played through
                    // the activity and the countdown UI is reset; with detail, PitchActivity opens
                    // with the file name and the detail JSON.
                    rl_record.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            mTActivity.mTestingService.releaseMediaPlayer();

                            if (rb_record.isChecked()) {
                                rb_record.setChecked(false);
                            } else {
                                if (StringUtils.isEmpty(practiceBean.detail)) {
                                    rb_record.setChecked(true);
                                    releaseRunnable();
                                    clearTimeAndAnimation();
                                    if (isClickedReplay) {
                                        tb_time_remaining.setStaticText(R.string.play_done);
                                    }
                                    ib_replay.setVisibility(View.VISIBLE);
                                    iv_rotate.setVisibility(View.GONE);
                                    mTActivity.realRecordAudio(StringUtils.getHttpFileName(practiceBean.upload_answer));
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fileName", StringUtils.getHttpFileName(practiceBean.upload_answer));
                                    bundle.putString("json", practiceBean.detail);
                                    toActivity(PitchActivity.class, bundle);
                                }

                            }
                        }
                    });
                } else {
                    // A non-URL upload_answer shows the no-recording text in place of the radio.
                    rl_record.setVisibility(View.VISIBLE);
                    tv_no_record.setVisibility(View.VISIBLE);
                    rb_record.setVisibility(View.GONE);
                }
            }
            // real_score wins over accuracy when present. It is parsed as a float and rounded, so
            // "87.5" gives Math.round(87.5f) = 88 and the label reads 88 followed by the points
            // suffix. A non-numeric value throws NumberFormatException.
            tv_right_wrong.setVisibility(View.GONE);
            tv_result.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(practiceBean.real_score)) {
                float realScore = Float.parseFloat(practiceBean.real_score);
                tv_result.setText(Math.round(realScore) + "分");
            } else {
                tv_result.setText("正确率:  " + practiceBean.accuracy + "%");
            }

        }
    }

    /**
     * For request code 1002 it resumes the recording download with currTag.url, which
     * initPerformance set before asking.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1002) {
            downloadWithProgress(currTag.url);
        }
    }

    /**
     * Posted by waitFiveUI with a 3000 ms delay to hand control back to the activity through
     * waitCallback. releaseRunnable removes it.
     */
    protected Runnable waitFiveRunnable = new Runnable() {
        @Override
        public void run() {
            mTActivity.waitCallback();

        }
    };

    /**
     * Constructed with no Looper argument, so it posts to the Looper of the thread that creates
     * the fragment. All the delayed playback steps run through it.
     */
    protected Handler mHandler = new Handler();

    /**
     * Converts BaseSingAnswer.start from seconds to ms and times the audio so that, 4000 ms after
     * startCountdownAnimation is called, the audio stands at the start mark. For "6.5" → 6500,
     * audio plays now and the animation is posted at 2500 ms. For "1.5" → 1500, the animation
     * starts now and audio at 2500 ms. For 0 or less, audio starts at 4000 ms from its beginning.
     * mAnswer must be a BaseSingAnswer.
     */
    public void caculatorDaojishi(String url) {
        double startTime = StringUtils.parseDouble(((BaseSingAnswer) mAnswer).start) * 1000;
        if (startTime > 4000) {
            mHandler.postDelayed(startAnimationRunnable, (long) (startTime - 4000));
            mTActivity.realBanzouAudio(StringUtils.getHttpFileName(url));
        } else if (startTime <= 0) {
            mTActivity.startCountdownAnimation();
            // Removes any earlier pending play before replacing it, so that only the newest url
            // plays.
            if (realPlayBanzouRunnable != null) {

                mHandler.removeCallbacks(realPlayBanzouRunnable);
            }
            realPlayBanzouRunnable = new BanzouRunnable(url);
            mHandler.postDelayed(realPlayBanzouRunnable, 4000);
        } else {
            mTActivity.startCountdownAnimation();
            if (realPlayBanzouRunnable != null) {
                mHandler.removeCallbacks(realPlayBanzouRunnable);
            }
            realPlayBanzouRunnable = new BanzouRunnable(url);
            mHandler.postDelayed(realPlayBanzouRunnable, (long) (4000 - startTime));
        }
    }

    /**
     * Used only by the start > 4000 ms case of caculatorDaojishi, which posts it with the
     * early-start delay.
     */
    Runnable startAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            mTActivity.startCountdownAnimation();

        }
    };

    /**
     * Holds the latest pending BanzouRunnable so that it can be removed later, both here and in
     * releaseRunnable.
     */
    Runnable realPlayBanzouRunnable;

    /**
     * Captures the url at scheduling time. When it runs, it plays the local copy by file name, or
     * shows a toast if the url was empty.
     */
    private class BanzouRunnable implements Runnable {
        public String url;

        public BanzouRunnable(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            if (!StringUtils.isEmpty(url)) {
                mTActivity.realBanzouAudio(StringUtils.getHttpFileName(url));
            } else {
                showToast("题目伴奏音为空");
            }
        }
    }

    /**
     * Does nothing unless the activity, its service and the MediaPlayer all exist. The player
     * duration is rounded up to a whole second, so 12345 ms gives mod 345 and a length of 13000.
     * That length then drives the TimeButton countdown, the rotation and the ripple.
     */
    protected void initTimeAndAnimation() {
        if (mActivity != null && ((TestingActivity) mActivity).mTestingService != null
                && ((TestingActivity) mActivity).mTestingService.mMediaPlayer != null) {

            long length = ((TestingActivity) mActivity).mTestingService.mMediaPlayer.getDuration();
            long mod = length % 1000;
            if (mod > 0) {
                length = length + 1000 - mod;
            }
            ib_replay.setVisibility(View.GONE);
            iv_rotate.setVisibility(View.VISIBLE);
            tb_time_remaining.clearTimer();
            if (mTActivity.mTestingService.mMediaPlayer == null) {
                tb_time_remaining.setStaticText("下载失败");
                releaseRunnable();
            } else {
                tb_time_remaining.setLength(length).initText();
                tb_time_remaining.initTimer();
                startRippleAnimation(length, true);
            }
        }
    }

    /**
     * Fixed 3000 ms countdown with rotation but no ripple, used by the first-pass, second-pass and
     * start-exam states. Unlike initTimeAndAnimation it reads mTestingService without a null
     * check, so the service must already be bound.
     */
    public void initFirstAndSecondAndStartExamTimeAndAnimation() {
        ib_replay.setVisibility(View.GONE);
        iv_rotate.setVisibility(View.VISIBLE);
        tb_time_remaining.clearTimer();
        if (mTActivity.mTestingService.mMediaPlayer == null) {
            tb_time_remaining.setStaticText("下载失败");
            releaseRunnable();
        } else {
            tb_time_remaining.setLength(3000).initText();
            tb_time_remaining.initTimer();
            startRippleAnimation(3000, false);
        }
    }

    /**
     * Stops the timer, the rotation and the ripple together. Views and operatingAnim must already
     * exist.
     */
    protected void clearTimeAndAnimation() {
        tb_time_remaining.clearTimer();
        operatingAnim.cancel();
        operatingAnim.end();
        iv_music_ripple.cancelWaveAnimation();
    }

    /**
     * Shows a 3000 ms countdown and posts waitFiveRunnable after the same delay, so the activity's
     * waitCallback arrives as the countdown reaches zero.
     */
    public void waitFiveUI() {
        ib_replay.setVisibility(View.GONE);
        iv_rotate.setVisibility(View.VISIBLE);
        tb_time_remaining.clearTimer();
        tb_time_remaining.setLength(3000).initText();
        tb_time_remaining.initTimer();
        startRippleAnimation(3000, false);
        mHandler.postDelayed(waitFiveRunnable, 3000);
    }


    /**
     * Cancels pending steps and shows the wait text. It then picks getBanzouUrl(), or
     * getDownloadUrl() when that is empty. A local copy goes straight to caculatorDaojishi;
     * otherwise the activity downloads it. An empty URL from both only shows a toast.
     */
    public void checkIfBanzouFileExist() {
        waitMoment();
        tb_time_remaining.setStaticText(getString(R.string.wait_moment));
        final String url;
        if (StringUtils.isEmpty(getBanzouUrl())) {
            url = getDownloadUrl();
        } else {
            url = getBanzouUrl();
        }
        if (!StringUtils.isEmpty(url)) {
            File fileTemp = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
            if (fileTemp.exists()) {
                caculatorDaojishi(url);
            } else {
                mTActivity.downloadMusic(url);
            }
        } else {
            showToast("题目伴奏音乐为空");
        }
    }

    protected abstract String getDownloadUrl();

    protected abstract String getBanzouUrl();

    protected abstract int getPracticeTypeConstants();

    /**
     * stype 1 uses the music label table and every other stype the paint table, both keyed by
     * question_type.
     */
    public void initStr() {
        if (practiceBean.stype == 1) {
            typeStr = StringUtils.getMusicPracticeStr(practiceBean.question_type);
        } else {
            typeStr = StringUtils.getPaintPracticeStr(practiceBean.question_type);
        }
    }

    /**
     * Base does nothing. The reload tap in currState 121 calls it, so subclasses that support that
     * state must override it.
     */
    public void toBit() {
        //需要子类去实现;
    }

    /**
     * The description, real-main and bit states use the player's real duration, while the
     * first-pass, second-pass and start-exam states below use the fixed 3000 ms countdown.
     */
    public void startBitAnimation() {
        initTimeAndAnimation();
    }

    public void descriptionAudioUI() {
        initTimeAndAnimation();
    }

    public void firstPassAudioUI() {
        initFirstAndSecondAndStartExamTimeAndAnimation();
    }

    public void secondPassAudioUI() {
        initFirstAndSecondAndStartExamTimeAndAnimation();
    }

    public void startExamAudioUI() {
        initFirstAndSecondAndStartExamTimeAndAnimation();
    }

    public void realMainAudioUI() {
        initTimeAndAnimation();
    }


    /**
     * mAnswer must be a BaseSingAnswer. An existing local copy of background_file is played at
     * once through realMainAudio; otherwise the wait text is shown and the activity downloads it.
     */
    public void checkIfBackGroundFileExist() {
        waitMoment();
        BaseSingAnswer baseSingAnswer = (BaseSingAnswer) mAnswer;
        String url = baseSingAnswer.background_file;
        if (!StringUtils.isEmpty(url)) {
            File fileTemp = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
            if (fileTemp.exists()) {
                mTActivity.realMainAudio(StringUtils.getHttpFileName(url));
            } else {
                tb_time_remaining.setStaticText(getString(R.string.wait_moment));
                mTActivity.downloadMusic(url);
            }
        } else {
            showToast("题目音乐为空");
        }
    }

    /**
     * Releases the activity's player and clears any item and recording-playback markers.
     */
    public void clickFinish() {
        mTActivity.realseMediaPlayer();
        resetRecycleViewItemStatus();
        rb_record.setChecked(false);
    }

    public void setFunctions(Functions functions) {
        mFunctions = functions;
    }

    /**
     * Clip length in ms from BaseSingAnswer end minus start, in seconds. Start "2.5" and end "10"
     * give 7.5 → 7500. Non-sing answers give 0, and the int cast truncates fractions of a ms.
     */
    public int getEndTime() {
        Double time = 0.0;
        if (mAnswer instanceof BaseSingAnswer) {
            time = StringUtils.parseDouble(((BaseSingAnswer) mAnswer).end) - StringUtils.parseDouble(((BaseSingAnswer) mAnswer).start);
        }
        return (int) (time * 1000);
    }

    /**
     * Switches to the spinning icon and stops the countdown without starting a new one.
     */
    public void startExamAndWaitUI() {
        ib_replay.setVisibility(View.GONE);
        iv_rotate.setVisibility(View.VISIBLE);
        tb_time_remaining.clearTimer();
    }

    /**
     * Ends rotation and ripple and returns the control to its finished, replayable state.
     */
    public void endExamUI() {
        operatingAnim.end();
        iv_music_ripple.cancelWaveAnimation();
        tb_time_remaining.setStaticText(R.string.play_done);
        ib_replay.setVisibility(View.VISIBLE);
        iv_rotate.setVisibility(View.GONE);
    }

    /**
     * Set by the replay button and by isClickedReplay(boolean). When it is true, the recording tap
     * in initPerformance restores the play-done text.
     */
    protected boolean isClickedReplay = false;

    public void isClickedReplay(boolean flag) {
        isClickedReplay = flag;
    }

    /**
     * Cancels pending runnables, resets the UI through pauseUI, then lets the subclass clean up
     * through doSomethingAfaterLeaveBySubClass.
     */
    public void releaseHandler() {
        releaseRunnable();
        pauseUI();
        doSomethingAfaterLeaveBySubClass();
    }

    protected void doSomethingAfaterLeaveBySubClass() {

    }

    /**
     * Writes nothing to outState and does not call super.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * The ib_replay null check skips the view work when the views were never bound. Performance
     * types go back to the idle play state; other types show the spinner with the done text. Both
     * then stop the animations and reset the list and subclass state.
     */
    public void pauseUI() {
        releaseRunnable();
        if (ib_replay != null) {
            if (mActivity != null && StringUtils.isPerformance(mActivity.getType())) {
                ib_replay.setVisibility(View.VISIBLE);
                iv_rotate.setVisibility(View.GONE);
                tb_time_remaining.setStaticText("点击播放");
                ib_replay.setBackgroundResource(R.mipmap.image_new_play);
            } else {
                ib_replay.setVisibility(View.GONE);
                iv_rotate.setVisibility(View.VISIBLE);
                tb_time_remaining.setStaticText(R.string.play_done);
            }
            operatingAnim.cancel();
            operatingAnim.end();
            iv_music_ripple.cancelWaveAnimation();
            resetRecycleViewItemStatus();
            resetSubClassStatus();
        }
    }

    /**
     * Hook for subclasses with option lists. The base does nothing.
     */
    public void resetRecycleViewItemStatus() {
    }

    public void performanceDoneUI() {
        ib_replay.setVisibility(View.VISIBLE);
        iv_rotate.setVisibility(View.GONE);
        tb_time_remaining.setStaticText(R.string.play_done);
    }

    public void recordAudioDoneUI() {
        rb_record.setChecked(false);
    }

    /**
     * Acts only when the failed url belongs to this question. The three two-file answer types are
     * tested first and match background_file or banzou_file; a plain BaseSingAnswer matches only
     * background_file.
     */
    public void downloadFailUI(String url) {
        boolean belongsToQuestion = false;
        if (mAnswer instanceof AccompanimentAnswer) {
            AccompanimentAnswer a = (AccompanimentAnswer) mAnswer;
            if (url.equals(a.background_file) || (url.equals(a.banzou_file)))
                belongsToQuestion = true;
        } else if (mAnswer instanceof CooperationAnswer) {
            CooperationAnswer a = (CooperationAnswer) mAnswer;
            if (url.equals(a.background_file) || (url.equals(a.banzou_file)))
                belongsToQuestion = true;
        } else if (mAnswer instanceof DuoAnswer) {
            DuoAnswer a = (DuoAnswer) mAnswer;
            if (url.equals(a.background_file) || (url.equals(a.banzou_file)))
                belongsToQuestion = true;
        } else if (mAnswer instanceof BaseSingAnswer) {
            BaseSingAnswer a = (BaseSingAnswer) mAnswer;
            if (url.equals(a.background_file))
                belongsToQuestion = true;
        }
        // A cancellation flagged by the activity just clears the flag. A real failure shows a
        // toast and the music_reload text with the music icon, and the iv_music_icon listener in
        // initEvent treats that text as the retry signal.
        if (belongsToQuestion) {
            releaseRunnable();
            if (mTActivity.cancelDownByHand) {
                mTActivity.cancelDownByHand = false;
            } else {
                showToast("网络异常");
                tb_time_remaining.setStaticText(getString(R.string.music_reload));
                iv_music_icon.setVisibility(View.VISIBLE);
                iv_rotate.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Base only unchecks the recording radio. rb_record may be null if views were never bound.
     */
    public void resetSubClassStatus() {
        if (rb_record != null) {
            rb_record.setChecked(false);
        }
    }

    protected abstract void initPerformanceBySubClass();

    /**
     * Tapping the countdown text is forwarded to iv_music_icon, so both act as the same retry
     * target.
     */
    @Override
    public void initEvent() {
        tb_time_remaining.setTimeCallback(this);
        tb_time_remaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_music_icon.performClick();
            }
        });

        iv_music_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only while the text equals music_reload. currState 81, 21 and 151 retry
                // background_file; 51 retries the same URL choice as checkIfBanzouFileExist; 121
                // calls toBit. The activity's record of the failed url is removed before each file
                // retry.
                if (tb_time_remaining.getText() != null && tb_time_remaining.getText().toString() != null && tb_time_remaining.getText().toString().equals(getString(R.string.music_reload))) {
                    iv_music_icon.setVisibility(View.GONE);
                    iv_rotate.setVisibility(View.VISIBLE);
                    if (mTActivity.currState == 81 || mTActivity.currState == 21) {
                        mTActivity.removeTags(((BaseSingAnswer) mAnswer).background_file);
                        checkIfBackGroundFileExist();
                    } else if (mTActivity.currState == 51) {
                        String url;
                        if (StringUtils.isEmpty(getBanzouUrl())) {
                            url = getDownloadUrl();
                        } else {
                            url = getBanzouUrl();
                        }
                        mTActivity.removeTags(url);
                        checkIfBanzouFileExist();
                    } else if (mTActivity.currState == 121) {
                        toBit();
                    } else if (mTActivity.currState == 151) {
                        mTActivity.removeTags(((BaseSingAnswer) mAnswer).background_file);
                        checkIfBackGroundFileExist();
                    }
                }
            }
        });

        ib_replay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // In game mode or activity type 8, replaying a sing or rhythm question clears its
                // selection to "-1" and greys the submit control.
                if (mTActivity.isGame == 1 || mTActivity.type == 8) {
                    if (StringUtils.isSing(practiceBean)) {
                        practiceBean.select = "-1";
                        mTActivity.gameSetSubmitGray();
                    }
                    if (StringUtils.isRhythm(practiceBean.question_type, practiceBean.stype)) {
                        practiceBean.select = "-1";
                        mTActivity.gameSetSubmitGray();
                    }
                }
                // Marks the replay, shows the spinner, stops current playback and clears the item
                // and recording markers before the activity moves to its replay state.
                isClickedReplay = true;
                ib_replay.setVisibility(View.GONE);
                iv_rotate.setVisibility(View.VISIBLE);
                mTActivity.realseMediaPlayer();
                resetRecycleViewItemStatus();
                rb_record.setChecked(false);
                mTActivity.setCurrStateReplay();


            }
        });

        // Opens the related-article screen for this question's qid.
        tv_xiangguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("qid", practiceBean.qid);
                toActivity(RepositoryActivity.class, bundle);
            }
        });
        // A tag of "1" opens the preview. Any other tag, which this listener sets to "0", reloads
        // the image for the current currentXP.
        iv_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_high.getTag() != null && iv_high.getTag().toString().equals("1")) {
                    jpOrWxPreview();
                } else {

                    if (currentXP == WX) {
                        iv_high.setTag("0");
                        ImageLoaderUtils.displayWxJpByGlide(mActivity, mAnswer.wx_music_pic, iv_high, R.mipmap.image_loading_new, R.mipmap.image_practice_reload);
                    } else if (currentXP == JP) {
                        iv_high.setTag("0");
                        ImageLoaderUtils.displayWxJpByGlide(mActivity, mAnswer.jp_music_pic, iv_high, R.mipmap.image_loading_new, R.mipmap.image_practice_reload);
                    }

                }

            }
        });
        // Selects JP: it raises this tab above the other, swaps the text colours and backgrounds,
        // and loads jp_music_pic into iv_high. setTranslationZ needs API 21. The wuxianpu listener
        // below mirrors it for WX.
        jianpu.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                currentXP = JP;
                jianpu.setTranslationZ(1);
                wuxianpu.setTranslationZ(0);
                jianpu.setTextColor(Color.parseColor("#343434"));
                wuxianpu.setTextColor(Color.parseColor("#FFFFFF"));
                jianpu.setBackgroundResource(R.drawable.gj_dialog_bg_corner_8_blue_left_right);
                wuxianpu.setBackgroundResource(R.drawable.gj_dialog_bg_corner_8_blue_top_bottom);
                ImageLoaderUtils.displayWxJpByGlide(mActivity, mAnswer.jp_music_pic, iv_high, R.mipmap.image_loading_new, R.mipmap.image_practice_reload);


            }
        });

        wuxianpu.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                currentXP = WX;
                jianpu.setTranslationZ(0);
                wuxianpu.setTranslationZ(1);
                wuxianpu.setTextColor(Color.parseColor("#343434"));
                jianpu.setTextColor(Color.parseColor("#FFFFFF"));
                wuxianpu.setBackgroundResource(R.drawable.gj_dialog_bg_corner_8_blue_left_right);
                jianpu.setBackgroundResource(R.drawable.gj_dialog_bg_corner_8_blue_top_bottom);
                ImageLoaderUtils.displayWxJpByGlide(mActivity, mAnswer.wx_music_pic, iv_high, R.mipmap.image_loading_new, R.mipmap.image_practice_reload);
            }
        });
    }

    /**
     * Puts the selected image first and the other second, skipping empty URLs, and always opens at
     * position 0. When both are empty, an empty list is passed on.
     */
    private void jpOrWxPreview() {
        ArrayList<String> imageUrls = new ArrayList<>();
        if (currentXP == WX) {
            if (!StringUtils.isEmpty(mAnswer.wx_music_pic)) {
                imageUrls.add(mAnswer.wx_music_pic);
            }
            if (!StringUtils.isEmpty(mAnswer.jp_music_pic)) {
                imageUrls.add(mAnswer.jp_music_pic);
            }
        } else if (currentXP == JP) {
            if (!StringUtils.isEmpty(mAnswer.jp_music_pic)) {
                imageUrls.add(mAnswer.jp_music_pic);
            }
            if (!StringUtils.isEmpty(mAnswer.wx_music_pic)) {
                imageUrls.add(mAnswer.wx_music_pic);
            }
        }
        showPreviewDialog(iv_high, imageUrls, 0);
    }

    /**
     * Sets the subject label from stype, with activity types 10 and 11 using type-based words and
     * their own style. It then sets up the countdown text and creates operatingAnim, builds the
     * title and index, renders the content and score images, and toggles the related-article link.
     */
    private void initContent() {
        sdv_practice_type.setTextColor(getResources().getColor(R.color.white));
        switch (practiceBean.stype) {
            case 1:
                if (mTActivity.type == 10 || mTActivity.type == 11) {
                    sdv_practice_type.setBackgroundResource(R.drawable.border_ebook_green);
                    sdv_practice_type.setTextColor(getResources().getColor(R.color.test_item_option_bg));
                    switch (practiceBean.type) {
                        case 1:
                            sdv_practice_type.setText("演唱");
                            break;
                        case 2:
                            sdv_practice_type.setText("演奏");
                            break;
                        case 3:
                            sdv_practice_type.setText("欣赏");
                            break;
                    }
                } else {
                    sdv_practice_type.setBackgroundResource(R.drawable.round_music_label);
                    sdv_practice_type.setTextColor(Color.parseColor("#B359FF"));
                    sdv_practice_type.setText("音乐");
                }
                break;
            case 2:
                sdv_practice_type.setBackgroundResource(R.drawable.round_paint_label);
                sdv_practice_type.setTextColor(Color.parseColor("#FF6022"));
                sdv_practice_type.setText("美术");
                break;
        }
        tb_time_remaining.setTimebefore("剩余");
        tb_time_remaining.setTimeafter("s");
        // Spans 0° to 359° so that repeated runs never draw the same frame twice at the seam.
        // startRippleAnimation sets the duration for each run.
        operatingAnim = ObjectAnimator.ofFloat(iv_rotate, "rotation", 0f, 359f);

        // For types 10 and 11, ttype 2 shows the bare name with a 15 dp left margin and hides the
        // label. Otherwise the name is numbered, so index 2 gives "3.".
        if (mTActivity.type == 10 || mTActivity.type == 11) {
            if (mTActivity.ttype == 2) {
                tv_practice_type.setText(practiceBean.name);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_practice_type.getLayoutParams();
                params.leftMargin = DisplayUtil.dp2px(getContext(), 15);

                sdv_practice_type.setVisibility(View.GONE);
            } else {
                tv_practice_type.setText((getIndex() + 1) + "." + practiceBean.name);

                sdv_practice_type.setVisibility(View.VISIBLE);
            }

        } else {

            // When set_score parses to 0, question_score is tried. A final 0 shows the heading
            // without the per-item score suffix.
            int score = StringUtils.parseInt(practiceBean.set_score);
            if (score == 0) {
                score = StringUtils.parseInt(practiceBean.question_score);
            }
            if (score == 0) {
                tv_practice_type.setText(typeStr);
            } else {
                tv_practice_type.setText(typeStr + "(每小题" + score + "分)");
            }
        }

        // The index label appears only outside game mode. Entry type 5 numbers by the bean's own
        // index, and other entry types by this page's index. A ttype of 2 hides it in every case.
        if (mTActivity.isGame == 0) {
            if (mTActivity.comeInType == 5) {
                tv_index.setText((practiceBean.index + 1) + ".");
            } else {
                tv_index.setText((getIndex() + 1) + ".");
            }
        } else {
            tv_index.setVisibility(View.GONE);
        }
        if ((StringUtils.parseInt(practiceBean.ttype) == 2)) {
            tv_index.setVisibility(View.GONE);
        }

        // setWXJP does nothing while mAnswer is null, so the score images appear here only if the
        // subclass assigned mAnswer earlier.
        setContent();
        setWXJP();
        if ("1".equals(practiceBean.knowledge_article)) {
            tv_xiangguan.setVisibility(View.VISIBLE);
        } else {
            tv_xiangguan.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds fl_introduce from analysisContent. Text parts are inflated as TextViews, with paint
     * fill-in questions converting '#' marks. Image parts become FilterViews tagged "0". Video
     * parts become frames that open VideoActivity with an empty image_url.
     */
    public void setContent() {
        ArrayList<DescriptionBean> content = analysisContent();
        ArrayList<String> imageUrls = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(mActivity);

        fl_introduce.removeAllViews();
        for (int i = 0; i < content.size(); i++) {
            switch (content.get(i).type) {
                case 0:
                    TextView tv = (TextView) mInflater.inflate(R.layout.practice_description_tv, fl_introduce, false);
                    String nameContent = content.get(i).content;
                    if (StringUtils.isPaintFillIn(practiceBean)) {
                        nameContent = setPaintFillInQName(nameContent);
                    }
                    tv.setText(nameContent);
                    fl_introduce.addView(tv);
                    break;
                case 1:
                    final FilterView imageView = (FilterView) mInflater.inflate(R.layout.practice_description_iv, fl_introduce, false);
                    imageView.setTag("0");
                    fl_introduce.addView(imageView);
                    final String url = content.get(i).content;
                    // Every image URL in the content goes into this one list, which all the image
                    // listeners share as the preview gallery.
                    imageUrls.add(url);
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, url, imageView);
                    ViewCompat.setTransitionName(imageView, "image" + 0);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tag "1" opens the preview at position 0. For stype 2 the answer's
                            // http upload is appended, and the contains check stops repeated taps
                            // from adding it twice. Any other tag reloads that image.
                            if (imageView.getTag() != null && imageView.getTag().toString().equals("1")) {
                                if (practiceBean.stype == 2) {
                                    if (!imageUrls.contains(practiceBean.upload_answer) && !StringUtils.isEmpty(practiceBean.upload_answer) && practiceBean.upload_answer.startsWith("http")) {
                                        imageUrls.add(practiceBean.upload_answer);
                                    }
                                }
                                showPreviewDialog(imageView, imageUrls, 0);
                            } else {
                                ImageLoaderUtils.displayPHeaderByGlide(mActivity, url, imageView);
                            }
                        }
                    });
                    break;
                case 2:
                    final String url_video = content.get(i).content;
                    FrameLayout videoImage = (FrameLayout) mInflater.inflate(R.layout.practice_description_vd, fl_introduce, false);
                    videoImage.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            Intent intent = new Intent(getContext(), VideoActivity.class);
                            intent.putExtra("image_url", "");
                            intent.putExtra("video_url", url_video);
                            getContext().startActivity(intent);
                        }
                    });
                    fl_introduce.addView(videoImage);
                    break;
            }
        }
    }

    /**
     * Sizes iv_high to 140×110 dp, centred, and loads jp_music_pic in preference to wx_music_pic.
     * With exactly one image the tab strip is hidden and a single-corner background is used. With
     * none or both, the tabs are shown.
     */
    public void setWXJP() {
        if (mAnswer != null) {
            int music_pic_num = 0;
            int imageWidth = DisplayUtil.dp2px(getContext(), 140);
            int imageHeight = DisplayUtil.dp2px(getContext(), 110);


            FrameLayout.LayoutParams linearLayout = new FrameLayout.LayoutParams(imageWidth, imageHeight);
            linearLayout.gravity = Gravity.CENTER_HORIZONTAL;
            iv_high.setLayoutParams(linearLayout);
            iv_high.setImageResource(R.mipmap.image_loading_new);
            if (!StringUtils.isEmpty(mAnswer.jp_music_pic)) {
                iv_high.setVisibility(View.VISIBLE);
                fl_music_score.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayWxJpByGlide(mActivity, mAnswer.jp_music_pic, iv_high, R.mipmap.image_loading_new, R.mipmap.image_practice_reload);
            } else if (!StringUtils.isEmpty(mAnswer.wx_music_pic)) {
                iv_high.setVisibility(View.VISIBLE);
                fl_music_score.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayWxJpByGlide(mActivity, mAnswer.wx_music_pic, iv_high, R.mipmap.image_loading_new, R.mipmap.image_practice_reload);
            }
            if (!StringUtils.isEmpty(mAnswer.jp_music_pic)) {
                music_pic_num++;
            }
            if (!StringUtils.isEmpty(mAnswer.wx_music_pic)) {
                music_pic_num++;
            }
            if (music_pic_num == 1) {
                //隐藏整个布局
                fl_wuxian_jianpu_tag.setVisibility(View.GONE);
                wuxianpu.setVisibility(View.GONE);
                jianpu.setVisibility(View.GONE);
                fl_wuxian_jianpu_bg.setBackgroundResource(R.drawable.gj_dialog_bg_corner_8_blue);
            } else {
                //显示整个布局
                fl_wuxian_jianpu_tag.setVisibility(View.VISIBLE);
                wuxianpu.setVisibility(View.VISIBLE);
                jianpu.setVisibility(View.VISIBLE);
                fl_wuxian_jianpu_bg.setBackgroundResource(R.drawable.gj_dialog_bg_corner_8_blue_left);
            }

            ViewCompat.setTransitionName(iv_high, "image" + 0);
        }
    }

    /**
     * Replaces the '#' marks in turn with full-width opening and closing parentheses. "x#__#y"
     * becomes "x（__）y", and an odd count leaves the last one as an opening parenthesis.
     */
    private String setPaintFillInQName(String str) {
        char[] strChar = str.toCharArray();
        int indexTime = 0;
        for (int i = 0; i < strChar.length; i++) {
            if (String.valueOf(strChar[i]).equals("#")) {
                if (indexTime % 2 == 0) {
                    strChar[i] = '（';
                } else {
                    strChar[i] = '）';
                }
                indexTime++;
            }
        }
        return new String(strChar);
    }

    /**
     * Returns the image URLs of analysisContent in content order, with text and video parts
     * skipped.
     */
    public ArrayList<String> getPaintOptionImage() {
        ArrayList<String> imageUrls = new ArrayList<>();
        ArrayList<DescriptionBean> content = analysisContent();
        for (int i = 0; i < content.size(); i++) {
            switch (content.get(i).type) {
                case 1:
                    final String url = content.get(i).content;
                    imageUrls.add(url);
                    break;
            }
        }
        return imageUrls;
    }

    private ArrayList<DescriptionBean> analysisContent() {
        String content = practiceBean.content;
        // Inside the bracket classes, "&amp;" is not an entity. It only adds the characters &, a,
        // m, p and ; to the allowed set.
        String imageOrVideoStr = "(<img>|<video>)(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?(</img>|</video>)";
        String videoStr = "<video>(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?</video>";
        String imageStr = "<img>(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?</img>";
        String reg = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
        Pattern imageOrVideoP = Pattern.compile(imageOrVideoStr);
        Pattern videoP = Pattern.compile(videoStr);
        Pattern imageP = Pattern.compile(imageStr);
        Pattern httpP = Pattern.compile(reg);

        Matcher m = imageOrVideoP.matcher(content);

        int start = 0;
        //循环遍历
        ArrayList<DescriptionBean> parts = new ArrayList<>();
        while (m.find()) {
            //获取开始下标位置
            String text = content.substring(start, m.start());
            if (!StringUtils.isEmpty(text)) {
                parts.add(new DescriptionBean(0, text));
            }
            //重新设置start值
            start = m.end();

            // The image and video checks are separate, and a match that opens with one tag but
            // closes with the other satisfies neither inner pattern and adds no part.
            String matched = m.group();
            Matcher matcherImage = imageP.matcher(matched);
            if (matcherImage.find()) {
                String imageTag = matcherImage.group();
                Matcher matcherHttp = httpP.matcher(imageTag);
                if (matcherHttp.find()) {

                    parts.add(new DescriptionBean(1, matcherHttp.group()));
                }
            }


            Matcher matcherVideo = videoP.matcher(matched);
            if (matcherVideo.find()) {
                String videoTag = matcherVideo.group();
                Matcher matcherHttp = httpP.matcher(videoTag);
                if (matcherHttp.find()) {
                    parts.add(new DescriptionBean(2, matcherHttp.group()));
                }
            }
        }
        //获取最后一个匹配结果的末尾下标位置
        if (start < content.length()) {
            parts.add(new DescriptionBean(0, content.substring(start, content.length())));
        }
        // Content with no non-empty parts, including an empty string, still yields one text part
        // holding the whole content, so setContent always has something to render.
        if (parts.size() == 0) {
            parts.add(new DescriptionBean(0, content));
        }
        return parts;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public Answer getAnswer() {
        return mAnswer;
    }

    /**
     * Only ll_toggle is handled. Expanding rotates the arrow 0→180° over 200 ms and fades
     * iv_no_data_1 in over 500 ms, choosing the placeholder or analysis text when the fade ends.
     * Collapsing reverses the arrow and hides both when the fade-out ends.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toggle:
                if (rotationFlag) {
                    ObjectAnimator.ofFloat(iv_arrow, "rotation", 0, 180).setDuration(200).start();
                    rotationFlag = false;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(iv_no_data_1, "alpha", 0, 1).setDuration(500);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (StringUtils.isEmpty(practiceBean.answer_parse)) {
                                iv_no_data_1.setVisibility(View.VISIBLE);
                                tv_analysis.setVisibility(View.GONE);
                            } else {
                                tv_analysis.setVisibility(View.VISIBLE);
                                tv_analysis.setText(practiceBean.answer_parse);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                } else {
                    ObjectAnimator.ofFloat(iv_arrow, "rotation", -180f, 0f).setDuration(200).start();
                    rotationFlag = true;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(iv_no_data_1, "alpha", 1, 0).setDuration(500);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            iv_no_data_1.setVisibility(View.GONE);
                            tv_analysis.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                }
                break;
        }
    }

    /**
     * Starts the timer and animation at most once, and only for the first page of a
     * non-performance type. The "isfirstpractice" preference must hold false; its default is true,
     * so nothing happens until that key is written as false.
     */
    public void firstEnterUI(int type) {
        boolean needTu = BaseApplication.getPreferences().getBoolean("isfirstpractice", true);
        if (index == 0 && isFisrtEnter && !StringUtils.isPerformance(type) && !needTu) {
            initTimeAndAnimation();
            isFisrtEnter = false;
        }

    }

    /**
     * Cleared by firstEnterUI so that the first-page start runs only once per fragment.
     */
    protected boolean isFisrtEnter = true;


    /**
     * Removes the three tracked runnables. The 500 ms canPause runnable posted by timeEnd is
     * anonymous and is not removed here.
     */
    protected void releaseRunnable() {
        mHandler.removeCallbacks(waitFiveRunnable);
        mHandler.removeCallbacks(startAnimationRunnable);
        mHandler.removeCallbacks(realPlayBanzouRunnable);

    }


    protected TextView tv_xiangguan;
    protected LinearLayout ll_diffcult;
    protected LinearLayout ll_request;
    protected TextView tv_diffcult;
    protected TextView tv_request;

    /**
     * Clears the pause and stop flags that onPause and onStop set.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        isStoped = false;
    }

    protected boolean isStoped = false;

    /**
     * In game mode the activity rebinds its service on every start of this page.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d("BaseFragment", TAG + "-onStart");
        if (mTActivity.isGame == 1) {
            mTActivity.bindServiceConnection();
        }
    }

    /**
     * Pending playback steps are cancelled so that they cannot fire while the page is off screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        releaseRunnable();
        if (mDialogPreviewFragment != null && mDialogPreviewFragment.isVisible()) {
            mDialogPreviewFragment.dismiss();
        }
    }

    /**
     * Cancels every recorded download when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTags();
    }

    /**
     * Resets the countdown to done and stops the animations. The views must be bound.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopMusicAndAnimator();
        isStoped = true;
    }

    /**
     * Asks the presenter to cancel each recorded tag. Its cancel callback removes the partial file
     * unless the tag is marked downloaded. The list is emptied afterwards.
     */
    private void cancelTags() {
        int count = urlRequests.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                iPracticeDownloadPresenter.cancleTag(new OkHttpNetCenter.OnTagCalcelListener() {
                    @Override
                    public void onTagCalcel(Object tag) {
                        deleteDownloadedFile((BaseTag) tag);
                    }
                }, urlRequests.get(i));
            }
        }
        urlRequests.clear();
    }

    /**
     * Removes only the first tag whose url equals the given one and then returns, so duplicate
     * entries beyond it remain.
     */
    public void removeTags(BaseTag tag) {
        int count = urlRequests.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (urlRequests.get(i).url.equals(tag.url)) {
                    urlRequests.remove(i);
                    return;
                }
            }
        }
    }

    protected void stopMusicAndAnimator() {
        tb_time_remaining.setStaticText(R.string.play_done);
        operatingAnim.end();
        iv_music_ripple.cancelWaveAnimation();
        releaseRunnable();
    }

    /**
     * The rotation runs for the full duration. The ripple is always cancelled and restarted only
     * when playRipple is true, which is why the fixed 3000 ms states show no ripple.
     */
    public void startRippleAnimation(long duration, boolean playRipple) {
        operatingAnim.setDuration(duration).start();
        iv_music_ripple.cancelWaveAnimation();
        if (playRipple)
            iv_music_ripple.showWaveAnimation();
    }

    /**
     * Re-enables the recording row only when the finished tag is this question's upload_answer.
     */
    @Override
    public void downloadMp3Callback(String url, Object tag) {
        BaseTag singTag = (BaseTag) tag;
        if (singTag.url.equals(practiceBean.upload_answer)) {
            rl_record.setEnabled(true);
        }
    }

    /**
     * Deletes the partial file first. Only a failed background_file of a sing answer changes the
     * countdown text to the failure message.
     */
    @Override
    public void downloadMp3ErrorCallback(Object tag) {
        BaseTag t = (BaseTag) tag;
        MyLogUtil.e("BaseTestingFragment", t.toString());
        deleteDownloadedFile(t);
        if (mAnswer instanceof BaseSingAnswer) {
            BaseSingAnswer baseSingAnswer = (BaseSingAnswer) mAnswer;
            if (!StringUtils.isEmpty(baseSingAnswer.background_file) && !StringUtils.isEmpty(t.url)) {
                if (baseSingAnswer.background_file.equals(t.url)) {
                    tb_time_remaining.setStaticText("下载失败");
                }
            }
        }
    }

    protected abstract void generateDownloadBean(String tag);

    /**
     * Clears the global headset reminder flag and closes the single-confirm dialog if one exists.
     */
    @Override
    public void onConfirmClick(String tag) {
        BaseApplication.isNeedRemindHeadset = false;
        if (dialogFragmentWithSingleConfirm != null) {
            dialogFragmentWithSingleConfirm.dismiss();
        }
    }

    /**
     * Every tag started by downloadWithProgress or download. cancelTags drains it on destroy, and
     * removeTags drops single entries.
     */
    protected List<BaseTag> urlRequests = new ArrayList<>();

    /**
     * Enqueues currTag before starting, so cancelTags can reach it. UI-thread progress goes to
     * updateMusicOptionList, and this listener's onFailed does nothing.
     */
    protected void downloadWithProgress(String url) {
        urlRequests.add(currTag);
        mIDownloadPersenter.downloadWithTag(url, "", new UIProgressListener() {
            @Override
            public void onFailed(Object tag) {

            }

            @Override
            public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                updateMusicOptionList(currentBytes, contentLength, done, tag);
            }
        }, currTag);
    }

    protected DownloadBean downloadBean;

    /**
     * Same bookkeeping as downloadWithProgress, but through the practice presenter's
     * downloadMp3New.
     */
    protected void download(String url) {
        urlRequests.add(currTag);
        iPracticeDownloadPresenter.downloadMp3New(url, currTag);
    }

    /**
     * When the bean names a file that exists locally, that name is kept, and it marks
     * backgroundLoaded if the tag is background_file, which needs mAnswer to be a BaseSingAnswer.
     * Otherwise the name is derived from the URL and written back into the bean; both assignments
     * target the same object.
     */
    @Override
    public void loadMp3Callback(DownloadBean downloadBean, String tag) {
        this.downloadBean = downloadBean;
        if (!StringUtils.isEmpty(downloadBean.fileName) && new File(GJConstant.APP_MUSIC + File.separator + this.downloadBean.fileName).exists()) {
            fileName = downloadBean.fileName;
            BaseSingAnswer answer = (BaseSingAnswer) mAnswer;
            if (tag.equals(answer.background_file)) {
                backgroundLoaded = true;
            }
        } else {
            fileName = StringUtils.getHttpFileName(downloadBean.url);
            this.downloadBean.fileName = fileName;
            downloadBean.fileName = fileName;
        }
    }

    /**
     * Only tags not marked downloaded lose their file, so completed copies in APP_MUSIC survive
     * cancellation and errors.
     */
    private void deleteDownloadedFile(BaseTag t) {
        if (!t.isDownloaded) {
            File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(t.url));
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Shows whole-percent progress for this question's recording: 512000 of 2048000 bytes gives
     * 25.0 and "25%". With a contentLength of 0 the float division yields NaN or infinity, which
     * the int cast turns into 0 or Integer.MAX_VALUE.
     */
    public void updateMusicOptionList(long currentBytes, long contentLength, boolean done, Object tag) {
        if (tag instanceof RecordTag) {
            RecordTag singTag = (RecordTag) tag;
            if (singTag.url.equals(practiceBean.upload_answer)) {
                int progress = (int) (currentBytes * 100.0f / contentLength);
                tv_no_record.setVisibility(View.VISIBLE);
                tv_no_record.setText(progress + "%");
            }
        }
    }

    /**
     * On completion of this question's recording download, enables the row and swaps the progress
     * text for the radio.
     */
    @Override
    public void downlaodWithProgressCallback(Object tag) {
        if (tag instanceof RecordTag) {
            RecordTag singTag = (RecordTag) tag;
            if (singTag.url.equals(practiceBean.upload_answer)) {
                rl_record.setEnabled(true);
                tv_no_record.setVisibility(View.GONE);
                rb_record.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Disables the row and shows the failure text only for this question's recording. The partial
     * file is deleted for any RecordTag.
     */
    @Override
    public void downlaodWithProgressError(Object tag) {
        if (tag instanceof RecordTag) {
            RecordTag t = (RecordTag) tag;
            if (t.url.equals(practiceBean.upload_answer)) {
                rl_record.setEnabled(false);
                tv_no_record.setVisibility(View.VISIBLE);
                rb_record.setVisibility(View.GONE);
                tv_no_record.setText("下载失败");
            }
            deleteDownloadedFile(t);
        }
    }

    /**
     * Opens the image browser at position with the shared transform, indicator, orientation and
     * Glide engine settings. A negative position shows nothing.
     */
    protected void showPreviewDialog(ImageView imageView, ArrayList<String> imgList, int position) {
        if (position >= 0) {
            MNImageBrowser.with(getContext())
                    .setTransformType(transformType)
                    .setIndicatorType(indicatorType)
                    .setIndicatorHide(false)
                    .setCustomShadeView(null)
                    .setCurrentPosition(position)
                    .setImageEngine(imageEngine)
                    .setImageList(imgList)
                    .setScreenOrientationType(screenOrientationType)
                    .show(imageView);
        }
    }

    /**
     * Starts the browser at the index of url within imgList. When url is not in the list, nothing
     * is shown.
     */
    protected void showPreviewDialog(ImageView imageView, ArrayList<String> imgList, int position, String url) {
        int i = imgList.indexOf(url);
        if (i >= 0) {
            MNImageBrowser.with(getContext())
                    .setTransformType(transformType)
                    .setIndicatorType(indicatorType)
                    .setIndicatorHide(false)
                    .setCustomShadeView(null)
                    .setCurrentPosition(i)
                    .setImageEngine(imageEngine)
                    .setImageList(imgList)
                    .setScreenOrientationType(screenOrientationType)
                    .show(imageView);
        }
    }

    /**
     * Public so callers can change the browser style before a preview opens. Both
     * showPreviewDialog overloads read these.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;

    private ImageEngine imageEngine = new GlideImageEngine();

    /**
     * Only cancels pending playback runnables; each caller sets its own wait text.
     */
    public void waitMoment() {
        releaseRunnable();
    }

    @Override
    public void timeStart() {

    }

    /**
     * When the countdown ends, the activity is allowed to pause again 500 ms later.
     */
    @Override
    public void timeEnd() {
        tb_time_remaining.clearTimer();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((TestingActivity) mActivity).canPause(true);
            }
        }, 500);

    }

    @Override
    public void timeGo(long time) {

    }

    /**
     * Reveals the analysis and result rows. A null event.data only shows a retry toast. Questions
     * that are not single-fragment or ligature show the accuracy percentage. Single-fragment and
     * ligature questions show right at a score of 100 and wrong for anything else.
     */
    protected void subscribeSubmitEvent(SubmitEvent event) {
        ll_analysis.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.VISIBLE);
        if (event.data != null) {
            if (!StringUtils.isSingleFragment(practiceBean) && !StringUtils.isLigature(practiceBean)) {
                tv_right_wrong.setVisibility(View.GONE);
                tv_result.setVisibility(View.VISIBLE);
                tv_result.setText("正确率:  " + event.data.score + "%");
                // For activity types 3 and 4, sing questions also get a recording toggle. It stops
                // the service player and the activity's queued messages, and a tap on an unchecked
                // radio plays event.fileName after resetting the countdown UI.
                if (mTActivity.getType() == 4 || mTActivity.getType() == 3) {
                    if (StringUtils.isSing(practiceBean)) {
                        rl_record.setVisibility(View.VISIBLE);
                        tv_no_record.setVisibility(View.GONE);
                        rb_record.setVisibility(View.VISIBLE);
                        rl_record.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                mTActivity.mTestingService.releaseMediaPlayer();
                                mTActivity.removeCallbacksAndMessages();
                                if (rb_record.isChecked()) {
                                    rb_record.setChecked(false);
                                } else {
                                    rb_record.setChecked(true);
                                    releaseRunnable();
                                    tb_time_remaining.setStaticText(R.string.play_done);
                                    clearTimeAndAnimation();
                                    ib_replay.setVisibility(View.VISIBLE);
                                    iv_rotate.setVisibility(View.GONE);
                                    mTActivity.collectionErrorClickRecord();
                                    mTActivity.realRecordAudio(event.fileName);
                                }
                            }
                        });
                    }
                }
            } else {
                if (event.data.score == 100) {
                    tv_right_wrong.setText("正确");
                    tv_right_wrong.setTextColor(getResources().getColor(R.color.green));
                    tv_result.setVisibility(View.GONE);
                } else {
                    tv_right_wrong.setText("错误");
                    tv_right_wrong.setTextColor(getResources().getColor(R.color.orange));
                    tv_result.setVisibility(View.VISIBLE);
                }
            }
        } else {
            showToast("请重试");
        }
    }
}
