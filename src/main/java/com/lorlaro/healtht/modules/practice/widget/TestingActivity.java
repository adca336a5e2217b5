/*
 * Runs one answering session over a list of questions. initData reads the session from the intent
 * bundle and builds one pager fragment per PracticeBean, appending practiceBeanArrayList and the
 * adapter in the same order so that one page position indexes both. Each answer is stored as a
 * string in the bean's select field, where "-1" means unanswered, and fragments report answers
 * back through the functions registered in setFunctionsForFragment or through bus events. For
 * audio questions a chain of states runs through currState, the bound TestingService's MediaPlayer
 * and mHandler: prompt clips, the question audio, an accompaniment, a four-second countdown and
 * then recording. Recordings are uploaded per question index through mUploadList, and the upload
 * callbacks, the end of playback and a 30-second timeout together decide when the session moves on
 * to the answer sheet, while paging, pausing and quitting each clear mHandler first so no stale
 * step of the chain fires afterwards.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.healtht.common.views.appintro.LastPageSwipeLeftCallback;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseApplication;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.animations.DepthPageTransformer;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.enums.ComeInType;
import com.lorlaro.healtht.common.net.BaseTag;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.SingTag;
import com.lorlaro.healtht.common.net.upload.UploadPhotoResponse;
import com.lorlaro.healtht.common.net.upload.UploadPresenterImpl;
import com.lorlaro.healtht.common.service.TestingService;
import com.lorlaro.healtht.common.views.DialogAppreciationFragment;
import com.lorlaro.healtht.common.views.DialogEBookFragment;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.healtht.common.views.DialogPreviewFragment;
import com.lorlaro.healtht.common.views.DialogScantroFragment;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.TestingViewPager;
import com.lorlaro.healtht.common.views.TimeTextView;
import com.lorlaro.healtht.common.views.VoiceLineView;
import com.lorlaro.healtht.event.ChangePreviewPracticeEvent;
import com.lorlaro.healtht.event.CollectionEvent;
import com.lorlaro.healtht.event.LineDrawEvent;
import com.lorlaro.healtht.event.MultipleMusicEvent;
import com.lorlaro.healtht.event.OptionSelectedEvent;
import com.lorlaro.healtht.event.PreviewDelEvent;
import com.lorlaro.healtht.event.PreviewEevnt;
import com.lorlaro.healtht.event.RemovePracticeEvent;
import com.lorlaro.healtht.event.RhythmDataEvent;
import com.lorlaro.healtht.event.RhythmEvent;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.event.WrongAnswerStudentEvent;
import com.lorlaro.healtht.event.functionEvent.RhythmFinishEvent;
import com.lorlaro.healtht.interfaces.IUploadPresenter;
import com.lorlaro.healtht.interfaces.IUploadView;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.eBook.bean.EBookUnitBean;
import com.lorlaro.healtht.modules.eBook.bean.EBookUnitMusicBean;
import com.lorlaro.healtht.modules.eBook.presenter.CheckAppreciationPresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.ICheckAppreciationView;
import com.lorlaro.healtht.modules.eBook.vo.CheckAppreciationRequest;
import com.lorlaro.healtht.modules.eBook.vo.CheckAppreciationResponse;
import com.lorlaro.healtht.modules.eBook.widget.LayoutAppreciationActivity;
import com.lorlaro.healtht.modules.performance.view.IReviewAnalysisView;
import com.lorlaro.healtht.modules.performance.vo.response.GetReviewResultResponse;
import com.lorlaro.healtht.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.ReviewErrorAnalysisResponse;
import com.lorlaro.healtht.modules.practice.adapter.PracticeFragmentPagerAdapter;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;
import com.lorlaro.healtht.modules.practice.presenter.AddPracticePresenterImpl;
import com.lorlaro.healtht.modules.practice.presenter.IPracticeDownloadPresenter;
import com.lorlaro.healtht.modules.practice.presenter.ITestingPresenter;
import com.lorlaro.healtht.modules.practice.presenter.PracticeDownloadPresenterImpl;
import com.lorlaro.healtht.modules.practice.presenter.TestingPresenterImpl;
import com.lorlaro.healtht.modules.practice.view.AddPracticeView;
import com.lorlaro.healtht.modules.practice.view.IPracticeDownloadView;
import com.lorlaro.healtht.modules.practice.view.ITestingView;
import com.lorlaro.healtht.modules.practice.vo.AddPreviewPracticeRequest;
import com.lorlaro.healtht.modules.practice.vo.response.AddPreviewPracticeRespose;
import com.lorlaro.healtht.modules.practice.vo.response.CollectionResponse;
import com.lorlaro.healtht.modules.practice.vo.response.DelErrorQuestionResponse;
import com.lorlaro.healtht.modules.practice.vo.response.LoadPracticesResponse;
import com.lorlaro.healtht.modules.practice.vo.response.SingleTestResultResponse;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.Functions;
import com.lorlaro.healtht.utils.HomeWatcherUtil;
import com.lorlaro.healtht.utils.MediaUtils;
import com.lorlaro.healtht.utils.StatusbarUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.lorlaro.healtht.utils.audio.AudioRecordFunc;
import com.squareup.otto.Subscribe;
import com.fenbevel.utils.MyLogUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 学生端练习/考试页面
 */
public class TestingActivity extends BaseActivity implements IUploadView,
        OnClickCancleListener, OnClickOkListener, ITestingView, View.OnClickListener,
        LastPageSwipeLeftCallback, MyToolBar.OnBackNavigationIconClickListener,
        IPracticeDownloadView, TutorialFragment.OnTutorialClickListener,  IReviewAnalysisView , AddPracticeView , ICheckAppreciationView{

    /**
     * 接口调用部分
     */
    //上传图片presenter
    private IUploadPresenter iUploadPresenter;
    //提交答案Presenter
    private ITestingPresenter iTestingPresenter;
    //Fragment的适配器
    private PracticeFragmentPagerAdapter adapter;
    /**
     * Created lazily by finishPractice for the analysis-style modes and then reused, so the
     * answer-sheet dialog keeps the scantro data it was first built with.
     */
    private DialogScantroFragment dialogScantroFragment;
    //试卷信息
    private LoadPracticesResponse.Data data;
    //存储试卷中所有的题目
    private ArrayList<PracticeBean> practiceBeanArrayList;
    //record_id
    private String recordId;
    //总共的试题数量
    private int total;
    //分析数据
    private PerformanceAnalysisResponse.Data scantro;
    /**
     * 控件初始化部分
     */
    //底部答题状态区域
    @Bind(R.id.fl_bottom)
    FrameLayout fl_bottom;
    //最底部提交答案区域
    @Bind(R.id.ll_finish)
    LinearLayout ll_finish;
    //录音区域
    @Bind(R.id.fl_record)
    FrameLayout fl_record;
    //上传失败后显示,有点击事件
    @Bind(R.id.fl_music_reupload)
    FrameLayout fl_music_reupload;
    //题目序号显示
    @Bind(R.id.practice_num)
    TextView practice_num;
    //计时器
    @Bind(R.id.tv_timer)
    TimeTextView tv_timer;
    //专门填写答案的viewpager
    @Bind(R.id.viewpager)
    TestingViewPager viewpager;
    //收藏或者移除
    @Bind(R.id.tv_collect)
    TextView tv_collect;
    @Bind(R.id.iv_collect_or_remove)
    ImageView iv_collect_or_remove;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_longclick)
    TextView tv_longclick;
    //提交答案或者答题卡
    @Bind(R.id.tv_finish_or_scantron)
    TextView tv_finish_or_scantron;
    @Bind(R.id.tv_e_book_mulu)
    TextView tv_e_book_mulu;
    @Bind(R.id.tv_pause)
    TextView tv_pause;
    //开始答题按钮
    @Bind(R.id.iv_start_exam)
    Button iv_start_exam;
    //底部收藏区域
    @Bind(R.id.ll_collect)
    LinearLayout ll_collect;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    //实时音量动画
    @Bind(R.id.voiceLine)
    VoiceLineView voiceLine;
    //开始演唱时候的动画
    @Bind(R.id.iv_animation)
    ImageView iv_animation;
    @Bind(R.id.iv_audio_record)
    ImageView iv_audio_record;
    @Bind(R.id.iv_finish)
    ImageView iv_finish;
    @Bind(R.id.v_bg)
    View v_bg;
    @Bind(R.id.sdv_hint_slide_right)
    SimpleDraweeView sdv_hint_slide_right;
    @Bind(R.id.ll_preview_del)
    LinearLayout ll_preview_del;
    @Bind(R.id.ll_preview_change)
    LinearLayout ll_preview_change;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    /**
     * 弹出框部分
     */
    //提交答案时候检测未上传录音文件的弹出框
    private DialogFragmentWithConfirm uploadDialogFragment;
    //返回时候退出练习的弹出框
    private DialogFragmentWithConfirm quitPracticeDialogFragment;
    //暂停时候的弹出框
    private DialogFragmentWithConfirm pausePracticeDialogFragment;
    //耳机插拔检测提醒框
    private DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;
    /**
     * The fragment on the current page. onPageSelected, delPracticeInPreview and
     * addPracticeCallBack move it, and most state-chain steps drive the current page's UI through
     * it.
     */
    public BaseTestingFragment mBaseTestingFragment;
    /**
     * Set in onServiceConnected. Every play step calls mMediaPlayer on it, so the audio chain can
     * only start once the binding has completed.
     */
    public TestingService mTestingService;
    private HomeWatcherUtil mHomeWatcher;
    /**
     * Declared here but never read or written by the code shown.
     */
    Map<Integer, SubmitEvent> submitEventMap;
    //EBook
    private DialogEBookFragment dialogEBookFragment;
    private DialogAppreciationFragment dialogAppreciationFragment;
    /**
     * Table-of-contents data for mode 10 with ttype 1, passed to DialogEBookFragment when the
     * contents button is clicked.
     */
    private ArrayList<EBookUnitBean> eBookUnitList;
    /**
     * Table-of-contents data for mode 10 with ttype 2, passed to DialogAppreciationFragment.
     */
    private ArrayList<EBookUnitMusicBean> eBookUnitMusicBean;
    /**
     * Questions for modes 10 and 11, copied into practiceBeanArrayList one by one by
     * setEBookViewPager.
     */
    private ArrayList<PracticeBean> eBookPracticeList;
    String book_image;
    String bookName;
    String bookID;
    String bookVersion;
    private CheckAppreciationPresenterImpl mCheckPresenter;
    /**
     * Created once in initData for mode 10. Its item_id is overwritten with the current question's
     * id on each submit click.
     */
    private CheckAppreciationRequest mCheckRequest;
    public boolean isWorkExamPre;
    /**
     * 练习参数
     */
    public int comeInType;
    public int previewId;
    public int previewType;
    private String homeworkId;
    private String practice_id;
    PowerManager powerManager = null;
    /**
     * Full wake lock created in onCreate as non-reference-counted. The repeated acquire calls in
     * onResume are therefore all undone by the single release in onDestroy.
     */
    PowerManager.WakeLock wakeLock = null;
    @Bind(R.id.content_view)
    CoordinatorLayout content_view;
    private static final String SCANTRON = "SCANTRON";
    private int homeWorkType;
    private static final String UPLOAD = "UPLOAD";
    private static final String QUIT = "QUIT";
    /**
     * Checked by pause so that, in game mode, the pause dialog is not shown once this flag is set.
     */
    boolean isClickFinishGame = false;
    boolean isClickFinishReview = false;
    /**
     * Sub-type for the e-book modes: 1 builds EBookMusicFragment pages and 2 builds
     * AppreciationFragment pages. It also picks which contents dialog the contents button opens.
     */
    public int ttype;

    /**
     * Jumps the pager to a question picked on the answer-sheet dialog. This fires onPageSelected,
     * which records the time spent on the page being left.
     */
    public void onClickDialogScantron(int index) {
        viewpager.setCurrentItem(index);
    }

    /**
     * One recording that is being uploaded or whose upload has failed, keyed in mUploadList by its
     * question index. wavPath is kept so the reupload button can send the same file again.
     */
    class Upload {
        public UploadState state;
        public int index;
        public boolean isUploaded;
        public String wavPath;
    }

    /**
     * The value field mirrors the constant order. isAllUploaded and hasUploading compare these
     * values rather than the enum constants themselves.
     */
    enum UploadState{
        UPLOADFAILED(1), UPLOADED(2), UPLOADING(3);
        public int value;
        UploadState(int value) {
            this.value = value;
        }
    }

    /**
     * Question index mapped to the recording for that question. onClose adds an entry when a
     * recording stops, and both the success and failure paths remove it. In practice it holds only
     * uploads still in flight, or entries about to be dropped, so an empty map counts as "all
     * uploaded".
     */
    private Map<Integer, Upload> mUploadList = new Hashtable<>();

    /**
     * 延迟跳转界面Runnable
     */
    private Runnable mDelayed2ScatronRunnable = new Runnable() {
        @Override
        public void run() {
            // isPaused is inherited. Skipping the jump while the activity is paused avoids showing
            // the answer sheet behind a pause dialog or from the background.
            if (!isPaused) {
                hideProgress();
                toScantron();
            }
        }
    };
    /**
     * 录音到时后停止录音
     */
    private Runnable mStopRecordRunnable;

    //提交答案时候没有答完的第一道题目的index
    private int notDoneIndex = -1;
    /**
     * 时间统计部分
     */
    private long startTime;
    private long endTime;

    private boolean isClickQuick = false;
    /**
     * 录音部分
     */
    private boolean isAudioEnabled = true;
    /**
     * Process-wide recorder obtained in initData. Its byte and close listeners are installed in
     * initEvent and feed mHandler and the upload path.
     */
    private AudioRecordFunc audioRecordFunc;
    public int isGame = 0;
    private int lastItem = 0;
    /**
     * Page currently being answered. onPageSelected updates it only at the end of its body, so
     * code earlier in that method still sees the page being left.
     */
    private int currItem = 0;
    /**
     * Saved in onPause and never read afterwards by the code shown.
     */
    private int lastVisiableItem = 0;
    /**
     * 滑到最后一页时是否可以提交
     */
    private boolean isShowable = true;
    /**
     * Answer string of the most recent answer event. singleTestResultCallback takes its file part
     * as the name under which the local recording is moved and announced.
     */
    private String currentSelected =  "-1";
    /**
     * Hit times delivered by RhythmDataEvent. getTimeList joins them into the answer string.
     */
    private ArrayList<String> clickTimes;

    public int getCurrItem() {
        return currItem;
    }


    public int getLastItem() {
        return lastItem;
    }

    public boolean isHomeKeyPressed() {
        return isHomeKeyPressed;
    }

    private boolean isRyhthm = false;
    private boolean isClickFinish = false;
    private boolean isHomeKeyPressed = false;

    private boolean isStoped = false;

    /**
     * Stop types passed to stopRecord and on to the recorder. Any nonzero type also resets the
     * record UI, while 0 stops the recorder without touching the UI.
     */
    public static final int STOP_DONE = 1;
    public static final int STOP_NOT_DONE = 2;

    private AudioManager mAudioManager;

    /**
     * Linear search that compares each bean's id, parsed as an int, with id and returns the first
     * match. It returns null when nothing matches or the list is empty.
     */
    private PracticeBean find(List<PracticeBean> pracs, int id){
        PracticeBean result = null;
        int count = pracs.size();
        for (int i = 0; i < count; i++) {
            if (StringUtils.parseInt(pracs.get(i).id) == id) {
                result = pracs.get(i);
                break;
            }
        }
        return result;
    }

    private String getTimeList(){
        // Joins clickTimes with commas. For example, ["120","480"] gives "120,480", and an empty
        // list gives "-1", the same marker as an unanswered question.
        StringBuilder s = new StringBuilder();
        for (String str : clickTimes) {
            s.append(str).append(",");
        }
        // Drops the trailing comma that the loop leaves behind the last entry.
        if (s.length() != 0) {
            s.deleteCharAt(s.length() - 1);
        }
        MyLogUtil.d("打击题答案：" + s.toString());
        return s.length() > 0 ? s.toString() : "-1";
    }

    /**
     * Joins the option indexes in the set's iteration order. For example, {0, 2} gives "0,2". An
     * empty set gives "", but the caller handles that case first and writes "-1" instead.
     */
    private String generateSelected(Set<Integer> selectedItems){
        StringBuilder sb = new StringBuilder();

        for (Integer i : selectedItems) {
            sb.append(i).append(",");
        }
        if (sb.length() > 0) sb.deleteCharAt(sb.lastIndexOf(","));

        return sb.toString();
    }
    
    /**
     * Registers one callback per event class, keyed by the class's simple name, so the page
     * fragment can report answers and layout needs without holding a reference to this activity's
     * fields.
     */
    @Override
    protected void setFunctionsForFragment(BaseTestingFragment fragment, int fragmentIndex) {
        fragment.setFunctions(new Functions()
            .addFunction(OptionSelectedEvent.class.getSimpleName(), new Functions.FunctionWithParamNoResult<OptionSelectedEvent>("FUNCTION_HAS_PARAM_NO_RESULT") {
                @Override
                public void function(OptionSelectedEvent event) {
                    // event.index is the question's position in practiceBeanArrayList, which
                    // matches its page position.
                    PracticeBean curr = practiceBeanArrayList.get(event.index);
                    if (event.option_index.size() == 0) {
                        curr.select = "-1";
                        // Mode 8 greys out submit while nothing is selected and re-enables it as
                        // soon as any option is chosen.
                        if(8 == type){
                            gameSetSubmitGray();
                        }
                    } else {
                        curr.select = generateSelected(event.option_index);
                        if(8 == type){
                            gameSubmitEnable();

                        }
                    }
                    currentSelected = curr.select;
                    // Answering the last question submits automatically, except in modes 3 and 4
                    // and for question type 2, where the user has to press submit.
                    if(event.index == practiceBeanArrayList.size() - 1
                            && type != 4
                            && type != 3
                            && !(curr.question_type == 2)
                            && !(curr.question_type == 2 && curr.stype == 2)){
                        finishPractice();
                    }
                }
            })
            .addFunction(LineDrawEvent.class.getSimpleName(), new Functions.FunctionWithParamNoResult<LineDrawEvent>("FUNCTION_HAS_PARAM_NO_RESULT") {
                @Override
                public void function(LineDrawEvent event) {
                    // A null or empty line map clears the answer back to "-1". Otherwise
                    // generateDrawed encodes every drawn line.
                    if (event.linesMap == null || event.linesMap.size() == 0) {
                        practiceBeanArrayList.get(event.index).select = "-1";
                    } else {
                        practiceBeanArrayList.get(event.index).select = generateDrawed(event.linesMap);
                    }
                    if(8 == type){
                        gameSubmitEnable();
                    }
                    currentSelected = practiceBeanArrayList.get(event.index).select;
                }
            })
            .addFunction(PracticeBean.class.getSimpleName(), new Functions.FunctionWithParamNoResult<PracticeBean>("FUNCTION_HAS_PARAM_NO_RESULT") {
                @Override
                public void function(PracticeBean practiceBean) {
                    // Error-library mode relabels this button as "remove" in initView, so the
                    // favourite label is not written over it here.
                    if (type != ComeInType.ERRORLIBRARY.getValue()) {
                        if (practiceBean.is_favorite == 1) {
                            tv_collect.setText(getResources().getString(R.string.cancel_collection));
                        } else {
                            tv_collect.setText(getResources().getString(R.string.collection));
                        }
                    }
                    // Single-choice questions and mode 5 have no start or record controls, so the
                    // bottom prompt is hidden.
                    if (StringUtils.isSingleFragment(practiceBean) || type == 5) {
                        iv_start_exam.setVisibility(View.GONE);
                        tv_longclick.setVisibility(View.INVISIBLE);
                        iv_start_exam.setVisibility(View.GONE);
                    } else {
                        // Question types 8 and 9 use the start button but not the record icon.
                        if (practiceBean.question_type == 8 || practiceBean.question_type == 9) {
                            iv_audio_record.setVisibility(View.GONE);
                            iv_start_exam.setVisibility(View.VISIBLE);
                            tv_longclick.setVisibility(View.VISIBLE);
                        } else if (practiceBean.question_type == 11 || ((practiceBean.stype == 2) && practiceBean.question_type == 4)) {
                            if(StringUtils.isPerformance(type)){
                                fl_bottom.setVisibility(View.GONE);
                                fl_record.setVisibility(View.GONE);
                            }else{
                                initLigature();

                            }
                        } else {
                            iv_start_exam.setVisibility(View.VISIBLE);
                            tv_longclick.setText("开始答题");
                            tv_longclick.setVisibility(View.VISIBLE);
                        }
                    }
                }
            })
            .addFunction(RhythmEvent.class.getSimpleName(), new Functions.FunctionWithParamNoResult<RhythmEvent>("FUNCTION_HAS_PARAM_NO_RESULT") {
                @Override
                public void function(RhythmEvent rhythmEvent) {
                    // Marks a rhythm question as active and hides the start controls while the
                    // fragment runs its own rhythm flow.
                    isRyhthm = rhythmEvent.isRhythm;
                    iv_start_exam.setVisibility(View.GONE);
                    tv_longclick.setVisibility(View.INVISIBLE);
                    fl_bottom.setVisibility(View.GONE);
                }
            }));
    }
    /**
     * Encodes each left item together with every right item it is joined to. For example,
     * {1:[2,3], 4:[1]} gives "1-2,1-3,4-1". A map whose lists are all empty gives "-1".
     */
    private String generateDrawed(Map<Integer, List<Integer>> linesMap){
        Set<Integer> keys = linesMap.keySet();
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer key : keys) {
            List<Integer> rights = linesMap.get(key);
            for (Integer in : rights) {
                stringBuilder.append(String.valueOf(key)).append("-").append(String.valueOf(in)).append(",");
            }
        }
        if (stringBuilder.length() > 0) stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        else stringBuilder.append("-1");
        return stringBuilder.toString();
    }

    /********************************上传答案回调开始********************************/
    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        hideProgress();
        MyLogUtil.e("上传完成");
        // The uploaded image path becomes the current question's answer.
        practiceBeanArrayList.get(viewpager.getCurrentItem()).select = uploadPhotoResponse.img_path;
        currentSelected = uploadPhotoResponse.img_path;
        // Mirrors the option callback: when the last question is answered, the session finishes,
        // except in modes 3 and 4.
        if(viewpager.getCurrentItem() == practiceBeanArrayList.size() - 1 && type != 3 && type != 4){
            finishPractice();
        }
    }

    /**
     * 单个录音文件上传完成的回调
     * @param uploadPhotoResponse
     * @param tag 题目的index
     */
    @Override
    public void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object tag) {
        // Once the activity has been left with the home key and nothing is tracked any more, a
        // late result is ignored rather than written into the answers.
        if (mUploadList.size() == 0 && isHomeKeyPressed) return;
        // The tag is the question index given to uploadWithTag, so the URL lands on the right
        // question even if the user has already paged away.
        practiceBeanArrayList.get((Integer) tag).select = uploadPhotoResponse.img_path;
        if(isGame == 1){
            PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
            if (StringUtils.isSing(curr) && !curr.select.equals("-1")) {
                gameSubmitEnable();
            }
        }
        if(8 == type){
            gameSubmitEnable();
        }
        // The tracked entry is only updated when the result belongs to the page on screen, and it
        // is removed from the map just below either way.
        if (currItem == (Integer)tag) {
            Upload upload = mUploadList.get(currItem);
            if (upload != null) {
                upload.isUploaded = true;
                upload.state = UploadState.UPLOADED;
            }
            currentSelected = uploadPhotoResponse.img_path;
        }
        mUploadList.remove(tag);
        // Modes 3 and 4 submit each question separately, so a finished upload only closes the
        // progress dialog, cancels the timeout and re-enables submit.
        if (type == 4 || type == 3) {
            //去除上传加载框并且重新设置提交为可点击状态
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    mHandler.removeCallbacks(mTimeoutRunnable);
                    setFinishEnable(true);
                    isPauseStatus = false;
                }
            });
        } else {
            // The four branches below all close progress, clear the pause flag and mark the upload
            // done. They differ only in which situation they recognise: finishing on this page,
            // the last question uploaded while on it, the last page with nothing left pending, or
            // any current-page upload while progress is showing.
            if (currItem == (Integer)tag && isClickFinish) {
                hideProgress();
                isPauseStatus = false;
                isUploaded = true;
                // examEnd checks isUploaded in the same way, so whichever of "upload done" and
                // "playback done" happens second is the one that opens the answer sheet.
                if (isAudioPlayDone) {
                    toScantron();
                }
            } else if ((Integer)tag == practiceBeanArrayList.size() - 1 && currItem == practiceBeanArrayList.size() - 1) {
                hideProgress();
                isPauseStatus = false;
                isUploaded = true;
                if (isAudioPlayDone) {
                    toScantron();
                }
            } else if (mUploadList.size() == 0 && (Integer)tag == adapter.getCount() - 1 && mProgressDialog != null && mProgressDialog.isShowing()) {
                hideProgress();
                isPauseStatus = false;
                isUploaded = true;
                if (isAudioPlayDone) {
                    toScantron();
                }
            } else if (currItem == (Integer)tag && mProgressDialog != null && mProgressDialog.isShowing()){
                hideProgress();
                isPauseStatus = false;
                isUploaded = true;
                if (isAudioPlayDone) {
                    toScantron();
                }
            }
        }
    }

    /**
     * Restores the enabled colour and background after gameSetSubmitGray.
     */
    private void gameSubmitEnable(){
        ll_finish.setEnabled(true);
        tv_finish_or_scantron.setTextColor(Color.parseColor("#4a4a4a"));
        iv_finish.setBackgroundResource(R.drawable.bg_practice_finish_selector);
    }
    /**
     * Cleared again when the answer sheet returns through onActivityResult.
     */
    private boolean isUploaded = false;//是否录音已经上传
    /**
     * Cleared whenever canStartPlay starts a clip and set in examEnd and finishPractice, so it
     * means the last clip of the chain has ended.
     */
    private boolean isAudioPlayDone = false;//音频播放是否已经结束
    //上传超时处理
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (type == 4 || type == 3) {
                showErrorToast("上传失败");
                cancleUpload();
                hideProgress();
            } else {
                showToast("部分答案上传失败");
                mHandler.post(mDelayed2ScatronRunnable);

            }
        }
    };

    @Override
    public void uploadWithTagCallbackError(Object tag) {
        dealUploadError(tag, true);
    }

    /**
     * Shared by the presenter's error callback, which shows a toast, and by the listener's
     * onFailed, which does not, so the user is not told twice.
     */
    private void dealUploadError(Object tag, boolean showToast){
        // Game mode and mode 8 keep the file and show the reupload button. The button's click
        // resends mUploadList's stored wavPath for the current page.
        if (isGame == 1 || 8 == type) {
            hideProgress();
            isPauseStatus = false;
            if (showToast) {
                showErrorToast("录音上传失败");
            }
            fl_music_reupload.setVisibility(View.VISIBLE);
            iv_audio_record.setVisibility(View.GONE);

            tv_longclick.setVisibility(View.VISIBLE);
            tv_longclick.setText("重新上传");
        } else {
            // An empty map means the uploads were already cancelled or cleared, for example by the
            // upload dialog, so nothing remains to reconcile.
            if (mUploadList.size() == 0) return;
            if (currItem == (Integer)tag) {
                mUploadList.get(currItem).isUploaded = false;
                mUploadList.get(currItem).state = UploadState.UPLOADFAILED;
            }
            mUploadList.remove(tag);
            if (type == 4 || type == 3) return;
            // A failure on the last question still ends the session, with the answers that did
            // upload.
            if ((Integer)tag == practiceBeanArrayList.size() - 1) {
                showToast("部分答案上传失败");
                hideProgress();
                isPauseStatus = false;
                if (type != 3 && type != 4) {
                    finishPractice();
                    return;
                }
            } else if (mUploadList.size() == 0 && (Integer)tag == adapter.getCount() - 1 && mProgressDialog != null && mProgressDialog.isShowing()) {
                showToast("部分答案上传失败");
                hideProgress();
                isPauseStatus = false;
                toScantron();
                return;
            }
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                showToast("部分答案上传失败");
                hideProgress();
                isPauseStatus = false;
                toScantron();
            }
        }
    }

    /******************************收藏题目回调开始**********************************/
    @Override
    public void questionCollectionCallback(CollectionResponse collectionResponse) {
        // A code of 0 means success. Only then are the bean, the label and the other subscribers
        // updated, so a failed request leaves the current favourite state unchanged.
        if (collectionResponse.code == 0) {
            hideProgressSuccess("收藏成功");
            practiceBeanArrayList.get(viewpager.getCurrentItem()).is_favorite = 1;
            setCollected(true,practiceBeanArrayList.get(viewpager.getCurrentItem()));
            sendEvent(new CollectionEvent(true));
        } else {
            hideProgressFailure("收藏失败");
        }
    }
    /******************************收藏题目回调结束**********************************/
    /******************************取消收藏题目开始**********************************/
    @Override
    public void questionCancleCollectionCallback(CollectionResponse collectionResponse) {
        if (collectionResponse.code == 0) {
            hideProgressSuccess("取消成功");
            practiceBeanArrayList.get(viewpager.getCurrentItem()).is_favorite = 0;
            setCollected(false,practiceBeanArrayList.get(viewpager.getCurrentItem()));
            sendEvent(new CollectionEvent(false));
        } else {
            hideProgressFailure("取消收藏失败");
        }
    }

    /******************************移除错题开始**********************************/
    @Override
    public void delErrorQuestionCallback(DelErrorQuestionResponse delErrorQuestionResponse) {
        // After a removal the remove button is disabled, so the same question cannot be removed
        // twice on this page. Subscribers are told through RemovePracticeEvent.
        if (delErrorQuestionResponse.code == 0) {
            showToast("已经移除");
            ll_collect.setEnabled(false);
            sendEvent(new RemovePracticeEvent());
        }
    }
    @Override
    public void lastUpload(com.lorlaro.healtht.modules.practice.vo.response.UploadPhotoResponse uploadPhotoResponse, Object tag) {
    }

    //重命名上传的文件
    private boolean renameToNewFile(String dest) {
        File srcDir = new File(GJConstant.APP_RECORD + File.separator + fileName);
        return srcDir.renameTo(new File(dest));
    }

    @Override
    public void lastUploadErrorCallback(Object tag) {
        // Only marks the entry. The entry stays in the map, so isAllUploaded reports false until
        // it is removed.
        mUploadList.get(tag).state = UploadState.UPLOADFAILED;
    }

    /******************************上传语音答案回调开始********************************/
    @Override
    public void singleTestResultCallback(SingleTestResultResponse singleTestResultResponse) {
        // The result is handed on through the bus. The local WAV file is moved into the music
        // folder under the uploaded file's name, which matches how downloaded files are looked up
        // by getHttpFileName.
        SubmitEvent submitEvent = new SubmitEvent(singleTestResultResponse.data);
        submitEvent.fileName = StringUtils.getHttpFileName(currentSelected);
        sendEvent(submitEvent);
        renameToNewFile(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(currentSelected));

        showRightToast("提交成功");

        // After a singing answer has been scored, submit stays disabled for that question.
        if(StringUtils.isSing(practiceBeanArrayList.get(viewpager.getCurrentItem()))){
            setFinishEnable(false);
        }

    }
    private String fileName;
    public String getFileName(){
        return fileName;
    }
    @Override
    public void singleTestResultError() {
        showErrorToast("上传失败");
    }
    /******************************上传语音答案回调结束********************************/

    @Override
    public void getReviewResultCallback(GetReviewResultResponse getReviewResultResponse) {

    }

    @Override
    public void getReviewResultCallback(ReviewErrorAnalysisResponse reviewErrorAnalysisResponse) {

    }

    @Override
    public void getReviewAnalysisError() {

    }

    @Override
    protected void onProgressDismiss() {
    }

    @Override
    public void addPracticeCallBack(AddPreviewPracticeRespose respose) {
        // Preview replacement. The new question inherits the replaced one's index and takes its
        // list slot, and the fragment is swapped in at the same page position.
        if (respose.code == 0) {
            hideProgress();
            //替换当前的题目
            respose.getData().getQuestion().index = practiceBeanArrayList.get(currItem).index;
            practiceBeanArrayList.remove(currItem);
            practiceBeanArrayList.add(currItem,respose.getData().getQuestion());
            // Set so the page change caused by the swap is swallowed by onPageSelected instead of
            // stopping recording, timing the page and starting the audio chain. It is cleared
            // again afterwards in case no page change fired.
            changePosintFromDelete = true;
            BaseTestingFragment needRemoveFragment = adapter.getItem(currItem);
            adapter.removeFragment(needRemoveFragment);
            addFragmentInPreview(respose.getData().getQuestion(),currItem);
            mBaseTestingFragment = adapter.getItem(currItem);
            adapter.notifyDataSetChanged();
            viewpager.setCurrentItem(currItem);
            changePosintFromDelete = false;
            sendEvent(new ChangePreviewPracticeEvent(respose.getData().getQuestion()));
        } else {
            hideProgressFailure(respose.msg);
        }
    }

    @Override
    public void addPracticeError() {
        hideProgressFailure(getResources().getString(R.string.net_error));
    }

    @Override
    public void checkAppreciationCallBack(CheckAppreciationResponse response) {
        if (response.code == 0) {
            // started_room_ids is a comma-separated list. For example, "12,15" gives ["12","15"],
            // "12" gives ["12"], and an empty value gives an empty list.
            String roomIds = response.data.started_room_ids;
            ArrayList<String> idList = new ArrayList<>();
            if (!StringUtils.isEmpty(roomIds)) {
                if (roomIds.contains(",")) {
                    String[] roomIdstr = roomIds.split(",");
                    for (int i = 0; i < roomIdstr.length; i++) {
                        idList.add(roomIdstr[i]);
                    }
                } else {
                    idList.add(roomIds);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("item_id", mCheckRequest.item_id);
            bundle.putStringArrayList("roomIdList", idList);
            toActivity(LayoutAppreciationActivity.class, bundle);
        } else {
            Toast.makeText(this,response.msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkAppreciationError() {

    }

    /********************************音乐播放及控制动画部分开始**********************************/

    Animation mAnimation_time;

    @Override
    protected void onResume() {
        super.onResume();
        // Audio is allowed again here because onPause turns it off through dealPauseStatus.
        canPlayAudio = true;

        // Acquired on every resume. Because the lock is not reference-counted, one release in
        // onDestroy is enough.
        wakeLock.acquire();
        speakerMode();
        isClickQuick = false;
        // startTime is already set in onCreate, so this only fills it if it has somehow been
        // cleared to 0.
        if(startTime == 0){
            startTime = System.currentTimeMillis() ;
        }

        // Before the service has connected, onServiceConnected starts the chain instead. After
        // that, every resume restarts the current question's UI.
        if (isServiceConnected) {
            resetRecordStatus();
            // Returning from the answer sheet has already started the page through onPageSelected,
            // and a pause dialog must be answered before audio restarts.
            if(!isFromScantron && !isPauseStatus){
                viewpager.setNoScroll(false);
                descriptionAudio();
            }
        }
        isFromScantron = false;
        isClickFinish = false;
        isStoped = false;
        isHomeKeyPressed = false;
        cancelDownByHand = false;
        setReviewNoScroll();
    }

    private void setReviewNoScroll(){
        // Mode 8 moves between questions only through its own flow, so swiping stays locked.
        // Several paths re-apply this after unlocking paging.
        if(8 == type){
            viewpager.setNoScroll(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStoped = true;
        // Stops every pending step of the audio chain and the timers, so nothing plays or records
        // while the activity is not visible.
        removeCallbacksAndMessages();
    }
    /**
     * 是否可以暂停
     * @param pauseable
     */
    public void canPause(boolean pauseable){
        tv_pause.setEnabled(pauseable);
        mToolbar.setBackNavigationIconEnable(pauseable);
        // Read by onBackPressed. While it is false, the system back key is ignored as well as the
        // toolbar icon.
        this.pauseable = pauseable;
    }
    /**
     * 释放媒体播放器
     */
    public void realseMediaPlayer(){
        if (mTestingService != null) {
            mTestingService.releaseMediaPlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Downloads are cancelled first, so partial files are deleted and late callbacks find no
        // matching tag.
        cancelTags();
        dealPauseStatus();
        if (null != mAnimation_time) {
            mAnimation_time.cancel();
            iv_animation.clearAnimation();
        }
        if (uploadDialogFragment != null && uploadDialogFragment.isVisible()) {
            // dismissAllowingStateLoss is used because the activity may already be saving state at
            // this point.
            uploadDialogFragment.dismissAllowingStateLoss();
        }
        // Guards against an empty session, where there is no current page to read.
        if(practiceBeanArrayList.size() > 0){
            lastVisiableItem = viewpager.getCurrentItem();
        }
    }

    /**
     * Removes every runnable and message code that mHandler acts on except BYTES volume updates.
     * Any play, countdown or auto-stop step queued for the old page or state therefore never runs.
     */
    public void removeCallbacksAndMessages() {
        mHandler.removeCallbacks(mStopRecordRunnable);
        mHandler.removeCallbacks(mTimeoutRunnable);
        mHandler.removeCallbacks(mDelayed2ScatronRunnable);
        mHandler.removeCallbacks(mAnimationEndRunnable);
        mHandler.removeMessages(START_RECORD);
        mHandler.removeCallbacks(mVoiceLineRunnable);
        mHandler.removeMessages(STATE_REPLAY_DONE);
        mHandler.removeMessages(STATE_FISRT_DONE);
        mHandler.removeMessages(STATE_SENCON_DONE);
        mHandler.removeMessages(STATE_DESCRIPTION_DONE);
        mHandler.removeMessages(STATE_START_EXAM_DONE);
        mHandler.removeMessages(STATE_MAIN_DONE);
        mHandler.removeMessages(STATE_SINGLE_BG_DONE);
        mHandler.removeMessages(STATE_BANZOU_DONE);
        mHandler.removeMessages(STATE_ITEM_DONE);
        mHandler.removeMessages(STATE_WAIT_FIVE_DONE);
        mHandler.removeMessages(STATE_PERFORMANCE_DONE);
        mHandler.removeMessages(STATE_SINGLE_CLICK_REPLAY_DONE);
        mHandler.removeMessages(STATE_NOT_SINGLE_CLICK_REPLAY_DONE);
        mHandler.removeMessages(STATE_CLICK_PERFORMANCE_REPLAY_DONE);
        mHandler.removeMessages(STATE_RECORD_DONE);
        mHandler.removeMessages(STATE_BIT_DONE);
    }

    /**
     * Resets the bottom controls for the current question kind, chosen by question_type and then
     * stype. needSubmit true leaves any running recording alone, so that finishPractice can stop
     * it in a way that still uploads.
     */
    private void pauseStatus(int question_type, boolean needSubmit){
        removeCallbacksAndMessages();
        switch (question_type){
            case 1:
            case 2:
                pauseSingle();
                break;
            case 3:
                if(practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 2){
                    pauseSingle();
                }else if(practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 1){
                    // Singing-type pages (stype 1) use the record layout, while stype 2 pages use
                    // the single-choice layout.
                    pauseRecord(needSubmit);
                }
                break;
            case 4:
                if(practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 2){
                    pauseLigature();
                }else if(practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 1){
                    pauseRecord(needSubmit);
                }
                break;
            case 5:
                if(practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 2){
                }else if(practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 1){
                    pauseRecord(needSubmit);
                }
                break;
            case 8:
            case 9:
                pauseRhythm();
                break;
            case 10:
                if(practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 2){
                }else if(practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 1){
                    pauseSingle();
                }
                break;
            case 11:
                if(practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 1){
                    pauseLigature();
                }
                break;
            default:
                // Any question type not listed is treated as a recording question.
                pauseRecord(needSubmit);
        }
    }

    private void pauseSingle(){
        fl_bottom.setVisibility(View.GONE);
        tv_longclick.setVisibility(View.INVISIBLE);
    }

    private void pauseLigature(){
        // Line-drawing pages reset their own drawn state through the fragment.
        adapter.getItem(viewpager.getCurrentItem()).resetSubClassStatus();
    }

    private void pauseRecord(boolean needSubmit){
        // Stop type 0 stops the recorder without resetting the UI, because the layout is rebuilt
        // just below.
        if(!needSubmit){
            stopRecord(0,0);
        }
        // Outside performance modes, the bar returns to a disabled "start" button. The chain
        // re-enables it in firstPassAudio.
        if(!StringUtils.isPerformance(type)){
            fl_bottom.setVisibility(View.VISIBLE);
            fl_record.setVisibility(View.GONE);
            iv_audio_record.setVisibility(View.GONE);
            iv_start_exam.setVisibility(View.VISIBLE);
            iv_start_exam.setEnabled(false);
            tv_longclick.setVisibility(View.VISIBLE);
            tv_longclick.setText("开始答题");
        }
    }

    private void pauseRhythm(){
    }

    private void pause(){

        // Audio and the handler are stopped before the fragment pauses, so no completion callback
        // arrives while the dialog is up.
        dealPauseStatus();
        adapter.getItem(viewpager.getCurrentItem()).onPause();
        //只有这几种模式需要暂停提示框,其他直接退出
        if (type == 1006 || type == 2 || type == 1 || type == 6
                || type == 8
                || type == 7 || type == 1002
                || type == 3
                || type == 4) {
            // Set so that swiping past the last page no longer submits through swipeLeftCallback.
            // Nothing shown sets it back to true.
            isShowable = false;
            // The dialog is built once with a message chosen by mode, or the game message when
            // isGame is 1, and then reused for later pauses.
            if(pausePracticeDialogFragment == null){
                String message = "当前考试处于暂停状态，点击“继续”继续考试，点击“退出”则退出考试";
                switch (type){
                    case 1:
                    case 3:
                    case 4:
                    case 6:
                    case 1006:
                        message = "练习处于暂停状态，点击“继续”继续练习，点击“退出”退出练习";
                        break;
                    case 2:
                        break;
                    case 7:
                    case 1002:
                        message = "练习处于暂停状态，点击“继续”继续练习，点击“退出”退出练习";
                        break;
                    case 8:
                        message = "复习处于暂停状态，点击“继续”继续复习，点击“退出”退出复习";
                        break;
                    default:
                        message = "练习处于暂停状态，点击“继续”继续练习，点击“退出”退出练习";
                        break;
                }
                if(isGame == 1){
                    message = "您当前处于暂停状态，点击“继续”继续闯关，点击“退出”退出闯关";
                }
                setPausePracticeDialogFragment(message,"继续","退出");
            }
            if (isGame == 0) {
                DialogHelp.showSpecifiedFragmentDialog(pausePracticeDialogFragment, fragmentManager, PAUSE);
            } else if (isGame == 1 && !isClickFinishGame) {
                DialogHelp.showSpecifiedFragmentDialog(pausePracticeDialogFragment, fragmentManager, PAUSE);
            }
            // The session timer is paused here and restarted by resetRecordStatus when the user
            // continues.
            tv_timer.pause();
        } else {
            finish();
        }

    }
    public boolean cancelDownByHand = false;
    /**
     * Nothing is saved and super is not called, so the framework writes no view or fragment state
     * for this activity.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * This activity is both listener, and the PAUSE tag routes the two buttons in onCLickOk and
     * onClickCancle. Because it is not cancelable, the user must choose one.
     */
    private void setPausePracticeDialogFragment(String message,String ok,String cancel){
        pausePracticeDialogFragment = new DialogFragmentWithConfirm();
        pausePracticeDialogFragment.setOnClickCancleListener(this);
        pausePracticeDialogFragment.setOnClickOkListener(this);
        pausePracticeDialogFragment.setMessage(message);
        pausePracticeDialogFragment.setTag(PAUSE);
        pausePracticeDialogFragment.setOk(ok);
        pausePracticeDialogFragment.setCancel(cancel);
        pausePracticeDialogFragment.setCancelable(false);
    }

    /**
     * The common stop used by pause, back, leaving the activity and MultipleMusicEvent. It blocks
     * new playback, clears the handler, releases the player, then resets the fragment UI and the
     * bottom bar without submitting.
     */
    private void dealPauseStatus(){

        fl_music_reupload.setVisibility(View.GONE);
        canPlayAudio = false;
        removeCallbacksAndMessages();
        realseMediaPlayer();
        mBaseTestingFragment.pauseUI();
        if(practiceBeanArrayList.size() > 0){
            pauseStatus(practiceBeanArrayList.get(viewpager.getCurrentItem()).question_type,false);
        }
    }

    /**
     * The download whose result may still be played. It is replaced on each downloadMusic call, so
     * results for older URLs are dropped in downloadMp3Callback.
     */
    private volatile BaseTag currTag;

    @Override
    public void downloadMp3Callback(String url,Object tag) {
        // The literal 101 equals STATE_ITEM. A finished download is ignored while an option clip
        // is playing or after the user has started the exam by hand.
        if (isClickStartExam || currState == 101) return;
        removeTags(url);
        SingTag singTag = (SingTag)tag;
        // Checked after removeTags, so a stale download is still dropped from urlRequests even
        // though its file is not played.
        if (!singTag.url.equals(currTag.url)) return;
        if(canPlayAudio){
            // What to do with the file depends on the state that asked for it: accompaniment goes
            // to the countdown calculation, rhythm to the hit screen, and anything else is played
            // as the main clip by its file name.
            switch (currState){
                case STATE_BANZOU:
                    mBaseTestingFragment.caculatorDaojishi(url);
                    break;
                case STATE_BIT:
                    mBaseTestingFragment.toBit();
                    break;
                default:
                    realMainAudio(StringUtils.getHttpFileName(url));

            }
        }
    }

    @Override
    public void downloadMp3ErrorCallback(Object tag) {
        if(practiceBeanArrayList.size() > 0){
            // startExamAudio locks paging for rhythm questions, so a failed download unlocks it
            // again, except in mode 8, which stays locked.
            if (StringUtils.isRhythm(practiceBeanArrayList.get(currItem).question_type,
                    practiceBeanArrayList.get(currItem).stype) && 8 != type) {
                viewpager.setNoScroll(false);
            }
            BaseTag t = (BaseTag)tag;
            // Removes the partially downloaded file so the next attempt fetches it again rather
            // than playing a truncated file.
            deleteDownloadedFile(t);
            mBaseTestingFragment.downloadFailUI(t.url);
        }

    }

    @Override
    public void loadMp3Callback(DownloadBean downloadBean,String tag) {
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The chain cannot start before this point, because every play step goes through
            // mTestingService.
            isServiceConnected = true;
            mTestingService = ((TestingService.MyBinder)service).getService();
            if (!StringUtils.isPerformance(type)) {
                // The first practice in normal mode shows the tutorial, and onTutorialClick starts
                // the description audio. Otherwise the description starts here unless the page was
                // reached from the answer sheet.
                if(BaseApplication.getPreferences().getBoolean("isfirstpractice",true) && isGame == 0 && 8 != type){
                    showTutorialHint();
                } else if (!isFromScantron) {
                    descriptionAudio();
                } else {
                    isFromScantron = false;
                }
                if (isGame == 0 && 8 != type) {
                    mBaseTestingFragment.firstEnterUI(type);
                }

            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isServiceConnected = false;
        }
    };

    private void descriptionAudio() {
        // The e-book modes never run the audio chain.
        if( type == 10 || type == 11){
            return;
        }
        // In normal mode, the description clip plays only where the question type changes. Game
        // mode and mode 8 skip straight to the wait step.
        if (isGame == 0 && 8 != type) {
            if(!StringUtils.isPerformance(type)){
                boolean result = needPlayDescriptionAudio();
                if(result){
                    currState = STATE_DESCRIPTION;
                    playDescriptionAudio();
                    // On the very first run the fragment's description UI is not triggered here;
                    // every later run triggers it.
                    if(!isFirstEnter){
                        mBaseTestingFragment.descriptionAudioUI();
                    }else{
                        isFirstEnter = false;
                    }

                }else{
                    waitFive();
                }
            }
        } else if (isGame == 1 || 8 == type) {

            waitFive();
        }
    }

    /**
     * Sets the state and hands control to the fragment. The chain resumes when the fragment calls
     * waitCallback.
     */
    private void waitFive(){
        currState = STATE_WAIT_FIVE;
        mBaseTestingFragment.waitFiveUI();
    }

    private void playDescriptionAudio(){
        initMediaPlayerNew();
        mTestingService.mMediaPlayer.setScreenOnWhilePlaying(true);
        // Completion goes through onCompletionCallback, which sees STATE_DESCRIPTION and posts
        // STATE_DESCRIPTION_DONE to continue with afterDescriptionDone.
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onCompletionCallback(mp);
            }
        });
        mTestingService.mMediaPlayer.start();
    }

    /**
     * The first question always plays its description. After that, StringUtils.getQuestionType of
     * the previous and current question is compared. For example, 3 followed by 3 gives false, so
     * waitFive runs instead.
     */
    private boolean needPlayDescriptionAudio(){
        PracticeBean curr = practiceBeanArrayList.get(currItem);
        boolean needPlay;
        if(currItem == 0){
            needPlay = true;
        }else{
            int q1 = StringUtils.getQuestionType(practiceBeanArrayList.get(currItem - 1));
            int q2 = StringUtils.getQuestionType(curr);
            needPlay  = (q1 != q2);
        }
        return needPlay;
    }

    private void initMediaPlayerNew(){
        PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
        int resId = 0;
        switch (curr.question_type){
            case 1:
                if(!sex.equals("0")){
                    if(sex.equals("1")){
                    }
                }
                break;
            case 2:
                if(!sex.equals("0")){
                    if(sex.equals("1")){
                    }
                }
                break;
            case 3:
                if(curr.stype == 1){
                    if(!sex.equals("0")){
                        if(sex.equals("1")){
                        }
                    }
                }else if(curr.stype == 2){
                    if(!sex.equals("0")){
                        if(sex.equals("1")){
                        }
                    }
                }
                break;
            case 4:
                if(curr.stype == 1){
                    if(!sex.equals("0")){
                        if(sex.equals("1")){
                        }
                    }
                }else if(curr.stype == 2){
                    if(!sex.equals("0")){
                        if(sex.equals("1")){
                        }
                    }
                }
                break;
            case 5:
                if(curr.stype == 1){
                    if(!sex.equals("0")){
                        if(sex.equals("1")){
                        }
                    }
                }else if(curr.stype == 2){
                    if(!sex.equals("0")){
                        if(sex.equals("1")){
                        }
                    }
                }
                break;
            case 6:
            case 7:
                if(!sex.equals("0")){
                    if(sex.equals("1")){
                    }
                }
                break;
            case 8:
            case 9:
                if(!sex.equals("0")){
                    if(sex.equals("1")){
                    }
                }
                break;
            case 10:
                if(!sex.equals("0")){
                    if(sex.equals("1")){
                    }
                }
                break;
            case 11:
                if(!sex.equals("0")){
                    if(sex.equals("1")){
                    }
                }
                break;
            default:
                break;
        }

        //根据性别和题目类型 获得介绍音频的ID
        if(resId == 0){
            // A zero id means no clip was chosen, and the service's player is left as it is.
            return;
        }
        if(mTestingService != null){
            mTestingService.initMediaPlayer(resId);
        }
    }

    private boolean isFirstEnter = true;

    private String sex = "0";

    private boolean isFromScantron = false;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status-bar text is made dark before the content appears.
        StatusbarUtil.setFontBlack(this, true);
        // Registered here and unregistered in onDestroy. The receiver uses audioRecordFunc, which
        // initData has already created by this point.
        registerHeadsetPlugReceiver();
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        wakeLock.setReferenceCounted(false);
        initShareElementCallback();
        setExitSharedElementCallback(mSharedElementCallback);
        // Relies on super.onCreate having already run initData, so the adapter exists and holds
        // the first page.
        mBaseTestingFragment = adapter.getItem(0);
        startTime = System.currentTimeMillis();
        Log.d("BaseFragment", "Activity-onCreate");
        // Only non-game sessions bind the service here, and onServiceConnected then starts the
        // chain.
        if (isGame == 0) {
            bindServiceConnection();
        }
    }

    public void bindServiceConnection(){
        // BIND_AUTO_CREATE starts the service if it is not running. onDestroy unbinds it.
        Intent intent = new Intent(this, TestingService.class);
        Log.d("BaseFragment","Service-bindService");
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the answer-sheet result, with an optional "index" extra naming the
        // question the user picked there.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            isPauseStatus = false;
            isUploaded = false;
            // The page is only restored when it has not changed since the answer sheet opened, and
            // never in performance modes.
            if (lastItem == currItem && !StringUtils.isPerformance(type)) {
                int index = data.getIntExtra("index", -1);
                if (index != -1) {
                    if (index == lastItem) {
                        resumeStatus(practiceBeanArrayList.get(currItem).question_type);
                    } else {
                        // Flagged so onResume does not start the description again, because the
                        // page change this causes already starts the chain through onPageSelected.
                        isFromScantron = true;
                        viewpager.setCurrentItem(index);
                    }
                } else {
                    resumeStatus(practiceBeanArrayList.get(currItem).question_type);
                }
            }
        }
    }

    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);

        // Saved for onMapSharedElements, which clears it once the return transition has been
        // mapped.
        mTmpReenterState = data.getExtras();
        int startPosition = mTmpReenterState.getInt("extra_start_position");
        int currentPosition = mTmpReenterState.getInt("extra_current_position");
        adapter.getItem(viewpager.getCurrentItem()).rennter(startPosition,currentPosition);
    }

    protected Bundle mTmpReenterState;

    protected SharedElementCallback mSharedElementCallback;

    private void initShareElementCallback() {
        mSharedElementCallback = new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                if (mTmpReenterState != null) {
                    int startingPosition = mTmpReenterState.getInt("extra_start_position");
                    int currentPosition = mTmpReenterState.getInt("extra_current_position");
                    // When the user moved inside the opened screen, the return transition is
                    // pointed at the view for the new position, named "image" plus that position.
                    // For example, from 2 to 5 it maps "image5".
                    if (startingPosition != currentPosition) {
                        View newSharedElement = adapter.getItem(viewpager.getCurrentItem()).getNewSharedElement(currentPosition);
                        if (newSharedElement != null) {
                            names.clear();
                            names.add("image" + currentPosition);
                            sharedElements.clear();
                            sharedElements.put("image" + currentPosition, newSharedElement);
                        }
                    }
                    mTmpReenterState = null;
                } else {
                    View navigationBar = findViewById(android.R.id.navigationBarBackground);
                    View statusBar = findViewById(android.R.id.statusBarBackground);
                    // Without reentry data, the system bar backgrounds are added to the shared
                    // elements on 5.0 and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (navigationBar != null) {
                            names.add(navigationBar.getTransitionName());
                            sharedElements.put(navigationBar.getTransitionName(), navigationBar);
                        }
                        if (statusBar != null) {
                            names.add(statusBar.getTransitionName());
                            sharedElements.put(statusBar.getTransitionName(), statusBar);
                        }
                    }
                }
            }
        };
    }
    /********************************音乐播放及控制动画部分结束**********************************/
    @Override
    protected void initEvent() {
        mToolbar.setOnBackNavigationIconClickListener(this);
        tv_e_book_mulu.setOnClickListener(this);

        iv_start_exam.setOnClickListener(this);
        fl_record.setOnClickListener(this);
        fl_music_reupload.setOnClickListener(this);
        // The preview delete and replace buttons get their own listeners rather than going through
        // onClick.
        ll_preview_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPracticeInPreview();
            }
        });
        ll_preview_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePracticeInPreview();
            }
        });
        // The recorder's callbacks are handed to mHandler, so volume updates and toasts run on the
        // handler's thread rather than the recorder's.
        audioRecordFunc.setOnRecordListener(new AudioRecordFunc.OnRecordListener() {
            @Override
            public void recordBytes(byte[] buffer, int bufferReadResult) {
                // arg1 carries the number of bytes read and obj the buffer, which getMaxAmplitude
                // turns into a level for voiceLine.
                Message msg = mHandler.obtainMessage(BYTES);
                msg.arg1 = bufferReadResult;
                msg.obj = buffer;
                mHandler.sendMessage(msg);
            }

            @Override
            public void recordBytesError() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("没有录音权限，请到设置->权限管理中添加录音权限");
                    }
                });
            }
        });
        //录音结束时候上传录音文件
        audioRecordFunc.setOnRecordCloseCallback(new AudioRecordFunc.OnRecordCloseCallback() {
            @Override
            public void onClose(int stopType, int index) {
                // The path has no separator between the folder and fileName, unlike the path built
                // in renameToNewFile.
                String wavPath = GJConstant.APP_RECORD + fileName;
                Upload upload = new Upload();
                upload.index = index;
                upload.isUploaded = false;
                upload.state = UploadState.UPLOADING;
                upload.wavPath = wavPath;
                mUploadList.put(index, upload);
                uploadWithTag(index, wavPath);
            }
        });
        ll_collect.setOnClickListener(this);
        ll_finish.setOnClickListener(this);
        tv_pause.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page change caused by swapping a fragment in preview is ignored, and the flag
                // is consumed.
                if(changePosintFromDelete){
                    changePosintFromDelete = false;
                    return;
                }
                speakerMode();
                //切页的时候需要将handler清空
                mBaseTestingFragment.releaseHandler();
                mBaseTestingFragment.isClickedReplay(false);
                mBaseTestingFragment = adapter.getItem(position);
                cancelTags();
                cancelDownByHand = false;
                endTime = System.currentTimeMillis();
                //防止currItem越界
                if(currItem >= practiceBeanArrayList.size()){
                    currItem = practiceBeanArrayList.size() - 1;
                }
                if(currItem < 0){
                    currItem = 0;
                }
                // Time spent on the page being left, in whole seconds rounded up. For example,
                // 12300 ms gives 13.
                practiceBeanArrayList.get(currItem).time = (int)Math.ceil((endTime - startTime)/1000.0);
                MyLogUtil.d("TestingActivity", currItem + "题目用时" + practiceBeanArrayList.get(currItem).time);
                // Stops any recording on the page being left. Because the stop type is nonzero,
                // the record UI is also reset.
                stopRecord(STOP_NOT_DONE,currItem);
                // startTime ends up equal to endTime a few lines below, so the new page is timed
                // from the moment of the switch.
                startTime = System.currentTimeMillis();
                removeCallbacksAndMessages();
                fl_music_reupload.setVisibility(View.GONE);

                realseMediaPlayer();
                // From here on, curr is the newly selected page, read from the pager rather than
                // from currItem.
                PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
                setFl_bottomVisibility(curr);
                // The swipe hint is hidden on the last page, since there is nothing further to
                // swipe to, and always in mode 8.
                if(position + 1 == adapter.getCount()){
                    sdv_hint_slide_right.setVisibility(View.GONE);
                }else{
                    sdv_hint_slide_right.setVisibility(View.VISIBLE);
                }
                if(type == 8){
                    sdv_hint_slide_right.setVisibility(View.GONE);
                }

                startTime = endTime;
                lastItem = currItem;
                currItem = position;


                practice_num.setText("(" + (position + 1) + "/" + total + ")");
                if (mAnimation_time != null) {
                    mAnimation_time.cancel();
                    iv_animation.clearAnimation();
                }
                //藏品题则不允许收藏和移除
                if (curr.stype == 2 && curr.question_type == 5) {
                    ll_collect.setEnabled(false);
                    tv_collect.setEnabled(false);
                    tv_collect.setText(getResources().getString(R.string.collection));
                } else {
                    ll_collect.setEnabled(true);
                    tv_collect.setEnabled(true);
                    if (curr.is_favorite == 1) {
                        tv_collect.setText(getResources().getString(R.string.cancel_collection));
                    } else {
                        tv_collect.setText(getResources().getString(R.string.collection));
                    }
                }
                // Performance modes skip restarting the bottom bar and the audio chain for the new
                // page.
                if (!StringUtils.isPerformance(type)) {
                    resumeStatus(curr.question_type);
                    descriptionAudio();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only an idle pager may be locked. startExamAudio checks this so paging is not
                // locked in the middle of a swipe.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    canSetScroll = true;
                } else {
                    canSetScroll = false;
                }
            }
        });
    }

    private boolean canSetScroll = true;

    boolean changePosintFromDelete = false;
    /**
     * Asks the server for a replacement of the current question. It sends every qid already in the
     * session, so that none of them comes back, along with the current question's stype and
     * question_type. addPracticeCallBack swaps the result in.
     */
    private void changePracticeInPreview() {

        showProgress("请稍等");
        realseMediaPlayer();
        removeCallbacksAndMessages();

        PracticeBean cur_practiceBean = practiceBeanArrayList.get(currItem);

        addRequest.type = previewType;
        addRequest.id = previewId;

        String qids = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (PracticeBean practiceBean : practiceBeanArrayList) {
            stringBuilder.append(practiceBean.qid).append(",");
        }
        // Drops the trailing comma. For example, qids 7, 9 and 12 give "7,9,12".
        if (stringBuilder.length() > 0) qids = stringBuilder.substring(0, stringBuilder.length() - 1);
        addRequest.qids = (qids);
        addRequest.stype = (cur_practiceBean.stype);
        addRequest.question_type = (cur_practiceBean.question_type);
        addPracticePresenter.addPractice(addRequest);

    }

    /**
     * Removes the current question from the preview. The event is sent before the bean leaves the
     * list, and the page counter is rebuilt from the clamped position and the reduced total.
     */
    private void delPracticeInPreview(){
        if(currItem < 0 || currItem >= practiceBeanArrayList.size()) return;
        //删除前停止播放,移除回调和消息处理
        realseMediaPlayer();
        removeCallbacksAndMessages();
        sendEvent(new PreviewDelEvent(practiceBeanArrayList.get(currItem)));
        practiceBeanArrayList.remove(currItem);
        BaseTestingFragment needRemoveFragment = adapter.getItem(currItem);
        adapter.removeFragment(needRemoveFragment);
        // Deleting the last page moves currItem back onto the new last page.
        if(currItem >= practiceBeanArrayList.size()){
            currItem = practiceBeanArrayList.size() - 1;
        }
        if(currItem >= 0 && currItem < practiceBeanArrayList.size()){
            mBaseTestingFragment = adapter.getItem(currItem);
        }
        if(currItem < 0){
            currItem = 0;
        }
        total -= 1;
        practice_num.setText("(" + (currItem + 1) + "/" + total + ")");
        // Removing the final question closes the preview.
        if(practiceBeanArrayList.size() <= 0){
            finish();
        }
    }
    /**
     * 设置是否可以提交
     * @param flag
     */
    private void setFinishEnable(boolean flag){
        tv_finish_or_scantron.setEnabled(flag);
        iv_finish.setEnabled(flag);
        ll_finish.setEnabled(flag);
    }

    /********************************语音答题显示部分开始**********************************/
    /***
     * 等待结束后的回调
     */
    public void waitCallback() {
        // Posted rather than called directly, so the next step runs after the fragment's current
        // call returns and can be cancelled by removeCallbacksAndMessages.
        mHandler.obtainMessage(STATE_WAIT_FIVE_DONE).sendToTarget();
    }
    private void waitFiveAudio(){

        // Runs once the wait step ends. Single-choice questions go to their background clip,
        // line-drawing and painting tests stop the chain here, and every other question starts the
        // first pass.
        PracticeBean curr = practiceBeanArrayList.get(currItem);
        //如果是单选  需要检查是否有下载好的单选背景音频
        if(StringUtils.isSingleFragment(curr)){
            currState = STATE_SINGLE_BG;
            mBaseTestingFragment.checkIfBackGroundFileExist();
        }else if(StringUtils.isLigature(curr)
                || StringUtils.isPaintTest(curr)){
        }else{
            firstPassAudio();
        }
    }
    /**
     * After the description, single-choice, line-drawing and painting questions go to the
     * background-clip check, and the rest start the first pass.
     */
    private void afterDescriptionDone(){
        PracticeBean curr = practiceBeanArrayList.get(currItem);
        if(StringUtils.isSingleFragment(curr)
                || StringUtils.isLigature(curr)
                || StringUtils.isPaintExpression(curr)
                || StringUtils.isPaintTest(curr)){
            currState = STATE_SINGLE_BG;
            mBaseTestingFragment.checkIfBackGroundFileExist();
        }else{
            firstPassAudio();
        }
    }
    /**
     * Posted 4000 ms after the countdown starts, which matches the countdown animation's length.
     * It then starts recording through START_RECORD.
     */
    private Runnable mAnimationEndRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(START_RECORD);
        }
    };

    /**
     * Runs when the accompaniment or a replay finishes. A recording still in progress is stopped
     * with STOP_NOT_DONE, which also resets the record UI.
     */
    private void examEnd() {
        if (StringUtils.isPerformance(type)) {
            fl_record.setVisibility(View.GONE);//录音提交答案重置为初始状态
            mBaseTestingFragment.endExamUI();
        } else {
            //结束当前录音
            isAudioEnabled = false;
            voiceLine.setVisibility(View.GONE);
            fl_record.setVisibility(View.GONE);//录音提交答案重置为初始状态
            iv_start_exam.setVisibility(View.GONE);

            iv_audio_record.setVisibility(View.VISIBLE);
            iv_audio_record.setEnabled(false);

            if(audioRecordFunc.isRecording()){
                tv_longclick.setText("演唱结束");
                //停止录音，上传录音文件
                stopRecord(STOP_NOT_DONE, viewpager.getCurrentItem());
            }
            // Sound goes back to the speaker once singing is over.
            setSpeakerphoneOn(true);
            mBaseTestingFragment.endExamUI();
            isAudioPlayDone = true;
            // Pairs with the upload callback: if the upload has already finished, this is the
            // second of the two events and opens the answer sheet.
            if (isUploaded) {
                isPauseStatus = false;
                toScantron();
            }
        }
    }

    private void singleBgEnd() {
        mBaseTestingFragment.endExamUI();
    }

    /**
     * Next step after the start-exam clip. Singing questions route sound to the earpiece and show
     * the countdown screen before the accompaniment is checked, single-choice questions play
     * background audio, and rhythm questions go to the hit screen.
     */
    private void banzouAudio() {
        if (StringUtils.isPerformance(type)) {
            currState = STATE_PERFORMANCE;
            mBaseTestingFragment.checkIfBackGroundFileExist();
        } else {
            currState = STATE_BANZOU;
            PracticeBean curr = practiceBeanArrayList.get(currItem);
            if (StringUtils.isSing(curr)) {
                headSetMode();
                initRecordAnimation();
                mBaseTestingFragment.checkIfBanzouFileExist();
            } else if (StringUtils.isSingleFragment(curr)) {
                mBaseTestingFragment.checkIfBackGroundFileExist();
            } else {
                mBaseTestingFragment.toBit();
            }
        }
    }

    public void realToBit(final Bundle bundle) {
    }

    public void startBitAnimation() {
        mBaseTestingFragment.startBitAnimation();
    }

    //开始考试音频
    private void startExamAudio() {
        //节奏题开始作答后禁止滑动
        if (StringUtils.isRhythm(practiceBeanArrayList.get(currItem).question_type,
            practiceBeanArrayList.get(currItem).stype)){
            // Rhythm questions lock paging once answering begins. subscribeRhythmDataEvent or a
            // failed download unlocks it.
            if (canSetScroll) {
                viewpager.setNoScroll(true);
            }
        }
        currState = STATE_START_EXAM;//准备作答
        int resId = 0;
        initMediaPlayer(resId);
        mBaseTestingFragment.startExamAudioUI();
        // Completion posts STATE_START_EXAM_DONE, which clears isClickStartExam and continues with
        // banzouAudio.
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onCompletionCallback(mp);
            }
        });
        canStartPlay();
    }

    //播放第二遍语音
    private void secondPassAudio() {
        currState = STATE_SENCON;
        int resId = 0;
        initMediaPlayer(resId);
        mBaseTestingFragment.secondPassAudioUI();
        // Unlike the other clips, this one does not go through onCompletionCallback. It posts
        // STATE_SENCON_DONE directly, which makes the fragment check for the main audio.
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.obtainMessage(STATE_SENCON_DONE).sendToTarget();
            }
        });
        canStartPlay();
    }

    //播放主音频
    private void mainAudio() {
        //首先检查文件是否存在,存在则开始播放
        mBaseTestingFragment.checkIfBackGroundFileExist();
    }
    /**
     * 开始播放伴奏
     * @param fileName
     */
    public void realBanzouAudio(String fileName){
        initMediaPlayer(fileName);
        mBaseTestingFragment.realMainAudioUI();
        // If there is no service or player, the cached file is deleted so the next try downloads a
        // fresh copy, and the user is asked to pause and retry.
        if(mTestingService != null && mTestingService.mMediaPlayer != null){
            mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onCompletionCallback(mp);
                }
            });
            canStartPlay();
        }else{
            File file = new File(GJConstant.APP_MUSIC
                + File.separator + fileName);
            if (file.exists()) {
                file.delete();
            }
            showToast("音频加载失败，请暂停重试");
        }
    }
    /**
     * 开始播放主音乐
     * @param fileName
     */
    public void realMainAudio(final String fileName){
        // The main clip's completion goes through onCompletionCallback with STATE_FISRT or
        // STATE_SENCON still set. Both post STATE_MAIN_DONE, which decides between the second pass
        // and the start of the exam.
        initMediaPlayer(fileName);
        mBaseTestingFragment.realMainAudioUI();
        if(mTestingService != null && mTestingService.mMediaPlayer != null){
            mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onCompletionCallback(mp);
                }
            });
            canStartPlay();
        }else{
            File file = new File(GJConstant.APP_MUSIC
                + File.separator + fileName);
            if (file.exists()) {
                file.delete();
            }
            showToast("音频加载失败，请暂停重试");
        }

    }
    /**
     * 播放选项音频
     * @param fileName
     */
    public void realItemAudio(final String fileName){
        // Option clips complete into STATE_ITEM_DONE, which resets the option list's playing
        // state. While this state is set, downloadMp3Callback ignores finished downloads.
        currState = STATE_ITEM;
        initMediaPlayer(fileName);
        if(mTestingService != null && mTestingService.mMediaPlayer != null){
            mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onCompletionCallback(mp);
                }
            });
            canStartPlay();
        }else{
            File file = new File(GJConstant.APP_MUSIC
                + File.separator + fileName);
            if (file.exists()) {
                file.delete();
            }
            showToast("音频加载失败，请暂停重试");
        }
    }
    /**
     * 播放录音
     * @param fileName
     */
    public void realRecordAudio(final String fileName){
        // Plays back the user's own recording and completes into STATE_RECORD_DONE.
        currState = STATE_RECORD;
        initMediaPlayer(fileName);
        if(mTestingService != null && mTestingService.mMediaPlayer != null){
            mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onCompletionCallback(mp);
                }
            });
            canStartPlay();
        }else{
            File file = new File(GJConstant.APP_MUSIC
                + File.separator + fileName);
            if (file.exists()) {
                file.delete();
            }
            showToast("音频加载失败，请暂停重试");
        }
    }

    /**
     * 点击回放
     */
    public void setCurrStateReplay(){
        canPlayAudio = true;
        setSpeakerphoneOn(true);
        // Replay enters the chain differently by mode. Performance modes and single-choice
        // questions re-check their background clip, while other questions rejoin the chain as if
        // the second pass had just ended.
        if(StringUtils.isPerformance(type)){
            currState = STATE_CLICK_PERFORMANCE_REPLAY;
            mHandler.obtainMessage(STATE_CLICK_PERFORMANCE_REPLAY_DONE).sendToTarget();
        }else{
            PracticeBean curr = practiceBeanArrayList.get(currItem);
            if(StringUtils.isSingleFragment(curr)){
                currState = STATE_SINGLE_CLICK_REPLAY;
                mHandler.obtainMessage(STATE_SINGLE_CLICK_REPLAY_DONE).sendToTarget();
            }else{
                currState = STATE_NOT_SINGLE_CLICK_REPLAY;
                // In modes 3 and 4, submit is blocked while a non-rhythm question is replayed and
                // recorded again. The upload callback re-enables it.
                if((type == 4 || type ==3) && !StringUtils.isRhythm(curr.question_type,curr.stype)){
                    setFinishEnable(false);
                }
                fl_music_reupload.setVisibility(View.GONE);
                mHandler.obtainMessage(STATE_NOT_SINGLE_CLICK_REPLAY_DONE).sendToTarget();
                initRecordAnimation();
                iv_animation.clearAnimation();
                //延迟显示动画
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v_bg.setVisibility(View.VISIBLE);
                        iv_animation.setVisibility(View.VISIBLE);
                        iv_animation.setImageResource(R.mipmap.record_animation_ready);
                    }
                }, 100);

            }
        }
    }

    public void setCurrStateBit(){
        currState = STATE_BIT;
    }


    /**
     * The player is released before dispatch, and the state current at completion picks the
     * message. STATE_MAIN, STATE_BIT, STATE_WAIT_FIVE and STATE_NOT_SINGLE_CLICK_REPLAY have no
     * case here, so a clip finishing in one of those states posts nothing.
     */
    private void onCompletionCallback(MediaPlayer mp){
        MediaUtils.release(mp);
        switch (currState){
            case STATE_DESCRIPTION:
                canPlayAudio = true;
                mHandler.obtainMessage(STATE_DESCRIPTION_DONE).sendToTarget();
                break;
            case STATE_FISRT:
            case STATE_SENCON:
                mHandler.obtainMessage(STATE_MAIN_DONE).sendToTarget();
                break;
            case STATE_BANZOU:
                mHandler.obtainMessage(STATE_BANZOU_DONE).sendToTarget();
                break;
            case STATE_REPLAY:
                mHandler.obtainMessage(STATE_REPLAY_DONE).sendToTarget();
                break;
            case STATE_START_EXAM:
                mHandler.obtainMessage(STATE_START_EXAM_DONE).sendToTarget();
                break;
            case STATE_SINGLE_BG:
                mHandler.obtainMessage(STATE_SINGLE_BG_DONE).sendToTarget();
                break;
            case STATE_ITEM:
                mHandler.obtainMessage(STATE_ITEM_DONE).sendToTarget();
                break;
            case STATE_PERFORMANCE:
                mHandler.obtainMessage(STATE_PERFORMANCE_DONE).sendToTarget();
                break;
            // All three replay states end in STATE_REPLAY_DONE, which sends single-choice
            // questions to singleBgEnd and everything else to examEnd.
            case STATE_SINGLE_CLICK_REPLAY:
                mHandler.obtainMessage(STATE_REPLAY_DONE).sendToTarget();
                break;
            case STATE_CLICK_PERFORMANCE_REPLAY:
                mHandler.obtainMessage(STATE_REPLAY_DONE).sendToTarget();
                break;
            case STATE_RECORD:
                mHandler.obtainMessage(STATE_RECORD_DONE).sendToTarget();
                break;
            default:
                break;
        }
    }

    public void startCountdownAnimation() {
        // The scale animation lasts 500 ms and repeats 7 times, 8 runs in all, so it lasts 4000
        // ms. That is why the voice line and START_RECORD are both delayed by 4000.
        startRecordAnimation();
        mHandler.postDelayed(mVoiceLineRunnable, 4000);
        mHandler.postDelayed(mAnimationEndRunnable, 4000);
    }

    //播放第一遍语音
    public void firstPassAudio() {
        // The start button is enabled during the first pass, so the user can skip the prompts. Its
        // click jumps straight to the end of the second pass.
        iv_start_exam.setVisibility(View.VISIBLE);
        iv_start_exam.setEnabled(true);
        currState = STATE_FISRT;
        int resId = 0;
        initMediaPlayer(resId);
        mBaseTestingFragment.firstPassAudioUI();
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Posts STATE_FISRT_DONE directly rather than going through onCompletionCallback,
                // and that message makes the fragment check for the main audio.
                mHandler.obtainMessage(STATE_FISRT_DONE).sendToTarget();
            }
        });
        canStartPlay();
    }
    /**
     * Set when the user presses start. While set, downloadMp3Callback drops finished downloads so
     * an older step cannot start playing; STATE_START_EXAM_DONE clears it.
     */
    private volatile boolean isClickStartExam = false;
    /**
     * Playback starts only while audio is allowed. A blocked start leaves isAudioPlayDone
     * unchanged and posts no completion, so the chain waits until a resume restarts it.
     */
    private void canStartPlay(){
        if(canPlayAudio){
            isAudioPlayDone = false;
            mTestingService.mMediaPlayer.start();
        }
    }

    /**
     * 上传录音文件,最后一题或点击提交后需要显示上传进度并设置超时
     */
    private void uploadWithTag(final int index, final String wavPath) {
        // Posted so the dialogs and the timeout are handled on the handler's thread even when the
        // recorder closes on another thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (8 == type) {
                    showProgress(false, "正在上传录音文件");
                }
                // Uploading the last question, or the current one after submit was pressed, blocks
                // moving on: it marks the session as finishing, shows progress and, in normal
                // non-game sessions, arms the 30-second timeout.
                if (index == practiceBeanArrayList.size() - 1
                        || isClickFinish && currItem == index) {
                    isClickFinish = true;
                    isPauseStatus = true;
                    if (8 != type) {
                        showProgress(false, "正在上传录音文件");
                    }
                    if (isGame == 0 && 8 != type) {
                        mHandler.postDelayed(mTimeoutRunnable, 30 * 1000);
                    }
                }
                // The index is used as the upload tag, which is what uploadWithTagCallback and
                // dealUploadError receive back.
                iUploadPresenter.uploadWithTag(new File(wavPath), new UIProgressListener(Integer.valueOf(index)) {
                    @Override
                    public void onUIStart(long currentBytes, long contentLength, boolean done) {
                        super.onUIStart(currentBytes, contentLength, done);
                    }

                    @Override
                    public void onFailed(final Object tag) {
                        TestingActivity.this.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Failures reported by the listener are handled without a toast,
                                // since the presenter's error callback can show one.
                                TestingActivity.this.dealUploadError(tag, false);
                            }
                        });
                    }

                    @Override
                    public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                    }

                    @Override
                    public void onUIFinish(long currentBytes, long contentLength, boolean done) {
                        super.onUIFinish(currentBytes, contentLength, done);
                    }
                }, index);
            }
        });
    }
    /********************************语音答题显示部分结束**********************************/
    /********************************录音处理部分开始**********************************/

    /**
     * 开始录音并写入文件
     */
    private void startRecord() {
        PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
        // The name is built from the practice id, the question id, the current milliseconds and
        // the user id. For example, practice "31", question "7", millis 1234 and user "42" give
        // "31_7123442_record.wav". onClose and renameToNewFile later read it back.
        fileName = curr.practice_id + "_" + curr.id + System.currentTimeMillis() + AppContext.getLoginUserId() + "_record.wav";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            audioRecordFunc.startRecordAndFile(GJConstant.APP_RECORD, fileName);
        } else {
            Set<String> ps = new HashSet<>();
            // From Android M on, missing microphone and storage permissions are gathered and
            // requested together under code 1000. doNext calls startRecord again once they are
            // granted.
            if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
                ps.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                ps.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                ps.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ps.size() > 0) {
                //请求权限方法
                requestPermissions(ps.toArray(new String[0]), 1000);
            } else {
                audioRecordFunc.startRecordAndFile(GJConstant.APP_RECORD, fileName);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1000) {
            // Only the first result is checked. When granted, the bottom bar is restored for the
            // page (except in mode 5) and recording starts.
            if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (type != 5) {
                    resumeStatus(practiceBeanArrayList.get(viewpager.getCurrentItem()).question_type);
                }
                startRecord();

            } else {
                android.widget.Toast.makeText(this, "已取消应用录音授权，请到设置->权限管理中开启权限", android.widget.Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1001) {
            if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                urlRequests.add(currTag);
                mIPracticeDownloadPresenter.downloadMp3New(currTag.url,currTag);

            } else {
                showToast("已取消应用读取/写入本地存储授权");
            }
        }
    }

    /**
     * Puts the record controls into the finished layout and stops the recorder with stop type 0.
     */
    public void collectionErrorClickRecord() {
        tv_longclick.setText("演唱结束");
        isAudioEnabled = false;
        voiceLine.setVisibility(View.GONE);
        fl_record.setVisibility(View.GONE);
        iv_start_exam.setVisibility(View.GONE);
        iv_audio_record.setVisibility(View.VISIBLE);
        iv_audio_record.setEnabled(false);
        stopRecord(0, 0);
    }

    /**
     * The parameter type hides the activity's mode field of the same name, so the check below is
     * on the stop type. Type 0 only stops the recorder, while STOP_DONE or STOP_NOT_DONE also
     * resets the record UI.
     */
    private void stopRecord(int type, int index) {
        audioRecordFunc.stopRecordAndFile(type, index);
        if (type != 0) {
            tv_longclick.setText("演唱结束");
            isAudioEnabled = false;
            voiceLine.setVisibility(View.GONE);
            fl_record.setVisibility(View.GONE);
            iv_start_exam.setVisibility(View.GONE);

            iv_audio_record.setVisibility(View.VISIBLE);
            iv_audio_record.setEnabled(false);
        }
    }

    /**
     * Repeat counter for the countdown animation, reset at each start.
     */
    int i = 0;

    private void startRecordAnimation() {
        i = 0;
        //倒计时缩放动画
        mAnimation_time = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f);
        mAnimation_time.setDuration(500);
        // With REVERSE mode, each pair of runs grows and shrinks once per second.
        mAnimation_time.setRepeatCount(7);

        iv_audio_record.setVisibility(View.GONE);
        iv_animation.setImageResource(R.mipmap.record_animation_ready);

        mAnimation_time.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d("onAnimation", "onAnimationStart");
                iv_animation.setVisibility(View.VISIBLE);
                v_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d("onAnimation", "onAnimationEnd");
                iv_animation.setVisibility(View.GONE);
                v_bg.setVisibility(View.GONE);
                iv_animation.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.d("onAnimation", "onAnimationRepeat");
                i++;
                // Repeats fire every 500 ms, so the image changes at 1 s, 2 s and 3 s (repeat
                // counts 2, 4 and 6), and the animation ends at 4 s, when recording starts.
                if (i == 2) {
                    iv_animation.setImageResource(R.mipmap.record_animation_third);
                } else if (i == 4) {
                    iv_animation.setImageResource(R.mipmap.record_animation_second);
                } else if (i == 6) {
                    iv_animation.setImageResource(R.mipmap.record_animation_first);
                }
            }
        });
        mAnimation_time.setRepeatMode(Animation.REVERSE);

        iv_animation.startAnimation(mAnimation_time);
    }

    private Runnable mVoiceLineRunnable = new Runnable() {
        @Override
        public void run() {
            voiceLine.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 音频播放状态及录音相关的Handler
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Read before the switch, so every branch sees the question at currItem.
            PracticeBean curr = practiceBeanArrayList.get(currItem);
            switch (msg.what) {
                case STATE_DESCRIPTION_DONE:
                    afterDescriptionDone();
                    break;
                case STATE_FISRT_DONE:
                    mainAudio();
                    break;
                case STATE_SENCON_DONE:
                    mainAudio();
                    break;
                case STATE_ITEM_DONE:
                    mBaseTestingFragment.resetRecycleViewItemStatus();
                    break;
                case STATE_RECORD_DONE:
                    mBaseTestingFragment.recordAudioDoneUI();
                    break;
                case STATE_PERFORMANCE_DONE:
                    mBaseTestingFragment.performanceDoneUI();
                    break;
                case STATE_BANZOU_DONE:
                    examEnd();
                    break;
                case STATE_REPLAY_DONE:
                    if (StringUtils.isSingleFragment(curr)) {
                        singleBgEnd();
                    } else {
                        examEnd();
                    }
                    break;
                case STATE_START_EXAM_DONE:
                    isClickStartExam = false;
                    banzouAudio();
                    break;
                case STATE_SINGLE_BG_DONE:
                    singleBgEnd();
                    break;
                case STATE_WAIT_FIVE_DONE:
                    waitFiveAudio();
                    break;
                case STATE_MAIN_DONE:
                    // The main clip has finished. After the first pass the second pass plays, and
                    // after the second pass the exam starts, preceded once by the headset hint.
                    if (currState == STATE_FISRT) {
                        secondPassAudio();
                    } else if (currState == STATE_SENCON) {
                        if (StringUtils.isSing(curr)) {
                            initRecordAnimation();
                        }else{
                            setRhtStartExamStatus();
                        }
                        //在播完第二遍提示音后才提示戴耳机
                        if(needHeadOnHint){
                            showHeadsetHint();
                        }else {
                            startExamAudio();
                        }
                    }
                    break;
                case BYTES:
                    byte[] buffer = (byte[]) msg.obj;
                    voiceLine.setVolume((int) getMaxAmplitude(buffer, msg.arg1));
                    break;
                case START_RECORD:
                    tv_longclick.setText("演唱中");
                    voiceLine.setVisibility(View.VISIBLE);
                    voiceLine.start();

                    // While recording, sound is routed away from the speaker, unless a wired
                    // headset is plugged in.
                    setSpeakerphoneOn(false);
                    //录音时长到后自动停止录音
                    int durarion = mBaseTestingFragment.getEndTime();
                    if (durarion > 0) {
                        mHandler.removeCallbacks(mStopRecordRunnable);
                        mStopRecordRunnable = new Runnable() {
                            @Override
                            public void run() {
                                stopRecord(STOP_NOT_DONE, currItem);
                            }
                        };
                        mHandler.postDelayed(mStopRecordRunnable, durarion);
                    }
                    startRecord();
                    break;
                case STATE_NOT_SINGLE_CLICK_REPLAY_DONE:
                    // Replaying a non-single question re-enters the chain at the end of the second
                    // pass, which starts the exam flow again.
                    currState = STATE_SENCON;
                    mHandler.obtainMessage(STATE_MAIN_DONE).sendToTarget();
                    break;
                case STATE_SINGLE_CLICK_REPLAY_DONE:
                    mBaseTestingFragment.checkIfBackGroundFileExist();
                    break;
                case STATE_CLICK_PERFORMANCE_REPLAY_DONE:
                    mBaseTestingFragment.checkIfBackGroundFileExist();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reads the buffer as little-endian 16-bit samples, takes the largest non-negative one and
     * converts it as 20·log10(max / 0.6). For example, a peak of 600 gives 20·log10(1000) = 60.
     */
    private double getMaxAmplitude(byte[] buffer, int bufferReadResult) {
        short[] shorts = new short[buffer.length / 2];
        // 按小端序把bytes转换为shorts
        ByteBuffer.wrap(buffer)
            .order(ByteOrder.LITTLE_ENDIAN)
            .asShortBuffer()
            .get(shorts);
        int nMaxAmp = 0;
        for (short s : shorts) {
            if (s >= nMaxAmp) {
                nMaxAmp = s;
            }
        }
        int decibels = (int) (20 * Math.log10(nMaxAmp / 0.6));
        //根据shorts[]中的数据计算分贝
        return decibels;
    }
    /**
     * Running position used while the pager is built. Each call to setPracticeIndex takes the
     * current value and then increments it.
     */
    int index = 0;

    @Override
    protected void initData() {
        super.initData();
        practiceBeanArrayList = new ArrayList<PracticeBean>();
        // The session arrives as a Bundle stored under the "bundle" extra. The mode value decides
        // which keys are read.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            type = bundle.getInt("type");
            // Mode 10 also sets up the appreciation check used by the submit button, plus the book
            // fields and table-of-contents data.
            if(type == 10){
                mCheckRequest = new CheckAppreciationRequest();
                mCheckPresenter = new CheckAppreciationPresenterImpl(this);
                eBookPracticeList = bundle.getParcelableArrayList("questions");
                bookID = bundle.getString("book_id");
                bookName = bundle.getString("book_name");
                bookVersion = bundle.getString("book_version");
                book_image = bundle.getString("book_image");
                ttype = bundle.getInt("ttype");
                eBookUnitList = (ArrayList<EBookUnitBean>) bundle.getSerializable("eBookUnit");
                eBookUnitMusicBean = (ArrayList<EBookUnitMusicBean>) bundle.getSerializable("eBookUnitMusic");
            }else if( type == 11){
                eBookPracticeList = bundle.getParcelableArrayList("questions");
                ttype = bundle.getInt("ttype");
            }else{
                data = bundle.getParcelable("questions");//试卷数据源
                homeworkId = bundle.getString("homeworkId");
                recordId = bundle.getString("recordId");
                if (bundle.containsKey("scantro")) {
                    scantro = bundle.getParcelable("scantro");
                }
                practice_id = bundle.getString("practice_id");
                homeWorkType = bundle.getInt("homeWorkType", 0);
                comeInType = bundle.getInt("comeInType", 0);
                previewType = bundle.getInt("previewType", 0);
                examType = bundle.getInt("examType", 0);
                previewId = bundle.getInt("previewId", 0);
                isWorkExamPre = bundle.getBoolean("workExamPre", false);
            }
        }
        if (type == 10 || type == 11) {
            setEBookViewPager();
        } else {
            setupViewPager(viewpager);
        }
        // The recorder is shared across the process. It is told whether runtime permissions apply
        // so it can behave accordingly.
        audioRecordFunc = AudioRecordFunc.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioRecordFunc.setAfterAndroidM(true);
        }
    }
    /**
     * Merges a list into a bucket. The first list for a key is copied, so later addAll calls do
     * not change the caller's list.
     */
    private void putArray(TreeMap<Integer, ArrayList<PracticeBean>> treeMap,Integer set,ArrayList<PracticeBean> practiceBeens){
        if(treeMap.get(set) == null){
            ArrayList<PracticeBean> ps = new ArrayList<>();
            ps.addAll(practiceBeens);
            treeMap.put(set, ps);
        }else{
            treeMap.get(set).addAll(practiceBeens);
        }
    }

    /**
     * 按题型合并题目,stype为2时每种题型单独排序
     */
    private TreeMap<Integer, ArrayList<PracticeBean>> generateIntegrate(int type, LinkedHashMap<Integer, ArrayList<PracticeBean>> listLinkedHashMap){

        // A TreeMap returns buckets in ascending key order. For example, in section 2, types 3 and
        // 4 (buckets 10 and 11) come after types 1 and 2 and before type 5 (bucket 105).
        TreeMap<Integer,ArrayList<PracticeBean>> treeMap = new TreeMap<>();

        Set<Integer> sets = listLinkedHashMap.keySet();
        for (Integer set : sets) {
            if(type == 2){
                switch (set){
                    case 1:
                        putArray(treeMap,1,listLinkedHashMap.get(set));
                        break;
                    case 2:
                        putArray(treeMap, 2, listLinkedHashMap.get(set));
                        break;
                    case 3:
                        putArray(treeMap, 10, listLinkedHashMap.get(set));
                        break;
                    case 4:
                        putArray(treeMap, 11, listLinkedHashMap.get(set));
                        break;
                    case 5:
                        putArray(treeMap, 105, listLinkedHashMap.get(set));
                        break;
                    case 6:
                        putArray(treeMap, 106, listLinkedHashMap.get(set));
                        break;
                    case 7:
                        putArray(treeMap, 107, listLinkedHashMap.get(set));
                        break;
                    case 8:
                        putArray(treeMap, 108, listLinkedHashMap.get(set));
                        break;
                    case 9:
                        putArray(treeMap, 109, listLinkedHashMap.get(set));
                        break;
                    case 10:
                        putArray(treeMap, 110, listLinkedHashMap.get(set));
                        break;
                    case 11:
                        putArray(treeMap, 111, listLinkedHashMap.get(set));
                        break;
                    default:
                        break;
                }
            }else{
                switch (set){
                    case 1:
                        putArray(treeMap,1,listLinkedHashMap.get(set));
                        break;
                    case 2:
                        putArray(treeMap, 2, listLinkedHashMap.get(set));
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        // Within a merged bucket, questions keep the order in which their types
                        // appeared in the section's map.
                        putArray(treeMap, 3, listLinkedHashMap.get(set));
                        break;
                    case 8:
                    case 9:
                        putArray(treeMap, 8, listLinkedHashMap.get(set));
                        break;
                    case 10:
                        putArray(treeMap, 10, listLinkedHashMap.get(set));
                        break;
                    case 11:
                        putArray(treeMap, 11, listLinkedHashMap.get(set));
                        break;
                    default:
                        break;
                }
            }
        }
        return treeMap;
    }

    /**
     * 实际加载Fragment的方法
     * @param p
     */
    private void initFragment(PracticeBean p){
        // Picks the page fragment from question_type and then stype. Every case also calls
        // setPracticeIndex, so the bean is appended to the list alongside its page; unknown
        // question types get neither a page nor a list entry.
        switch (p.question_type) {
            case 1:
                adapter.addFragment(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index));
                setPracticeIndex(p);
                break;
            case 2:
                adapter.addFragment(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index));
                setPracticeIndex(p);
                break;
            case 3:
                if (p.stype == 1) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new SingFragment(), p, index));
                } else if (p.stype == 2) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index));
                }
                setPracticeIndex(p);
                break;
            case 4:
                if (p.stype == 1) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new SingFragment(), p, index));
                } else if (p.stype == 2) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new LigatureFragment(), p, index));
                }
                setPracticeIndex(p);
                break;
            case 5:
                if (p.stype == 1) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new SingFragment(), p, index));
                } else if (p.stype == 2) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new PaintExpressionFragment(), p, index));
                }
                setPracticeIndex(p);
                break;
            case 6:
                if (p.stype == 1) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new SingFragment(), p, index));
                } else if (p.stype == 2) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new PaintSortFragment(), p, index));
                }
                setPracticeIndex(p);
                break;
            case 7:
                if (p.stype == 1) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new SingFragment(), p, index));
                } else if (p.stype == 2) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new PaintPuzzleFragment(), p, index));
                }
                setPracticeIndex(p);
                break;
            case 8:
                if (p.stype == 1) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new RhythmFragment(), p, index));
                } else if (p.stype == 2) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new PaintDragLineFragment(), p, index));
                }
                setPracticeIndex(p);
                break;
            case 9:
                if (p.stype == 1) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new RhythmMonicaFragment(), p, index));
                } else if (p.stype == 2) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new PaintFillColorFragment(), p, index));
                }
                setPracticeIndex(p);
                break;
            case 10:
                if (p.stype == 1) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index));
                } else if (p.stype == 2) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new PaintMatchColorFragment(), p, index));
                }
                setPracticeIndex(p);
                break;
            case 11:
                if (p.stype == 1) {
                    adapter.addFragment(BaseTestingFragment.newInstance(new LigatureFragment(), p, index));
                    setPracticeIndex(p);
                } else {
                    adapter.addFragment(BaseTestingFragment.newInstance(new PaintFIllinFragment(), p, index));
                    setPracticeIndex(p);
                }
                break;
        }
    }

    //预览模式添加单个题目
    private void addFragmentInPreview(PracticeBean p, int index) {
        // Same mapping as initFragment, but inserted at a given position for preview replacement.
        // The caller updates practiceBeanArrayList itself.
        switch (p.question_type) {
            case 1:
                adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index),index);
                break;
            case 2:
                adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index), index);
                break;
            case 3:
                if (p.stype == 1) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new SingFragment(), p, index), index);
                } else if (p.stype == 2) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index), index);
                }
                break;
            case 4:
                if (p.stype == 1) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new SingFragment(), p, index), index);
                } else if (p.stype == 2) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new LigatureFragment(), p, index), index);
                }
                break;
            case 5:
                if (p.stype == 1) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new SingFragment(), p, index),index);
                } else if (p.stype == 2) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new PaintExpressionFragment(), p, index), index);
                }
                break;
            case 6:
                if (p.stype == 1) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new SingFragment(), p, index), index);
                } else if (p.stype == 2) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new PaintSortFragment(), p, index), index);
                }
                break;
            case 7:
                if (p.stype == 1) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new SingFragment(), p, index), index);
                } else if (p.stype == 2) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new PaintPuzzleFragment(), p, index), index);
                }
                break;
            case 8:
                if (p.stype == 1) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new RhythmFragment(), p, index), index);
                } else if (p.stype == 2) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new PaintDragLineFragment(), p, index), index);
                }
                break;
            case 9:
                if (p.stype == 1) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new RhythmMonicaFragment(), p, index), index);
                } else if (p.stype == 2) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new PaintFillColorFragment(), p, index), index);
                }
                break;
            case 10:
                if (p.stype == 1) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index), index);
                } else if (p.stype == 2) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new PaintMatchColorFragment(), p, index), index);
                }
                break;
            case 11:
                if (p.stype == 1) {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new LigatureFragment(), p, index), index);
                } else {
                    adapter.addFragmentInPreview(BaseTestingFragment.newInstance(new PaintFIllinFragment(), p, index), index);
                }
                break;
        }
    }



    private void setPracticeIndex(PracticeBean p){
        // Preview sessions keep the index that came with the question.
        if (comeInType != 5) {
            p.index = index;
        }
        practiceBeanArrayList.add(p);
        index++;
    }

    int examType;

    private void setupViewPager(ViewPager mViewPager) {
        // The paper's section keys are sorted ascending, so sections are paged in key order and
        // the questions inside each section follow generateIntegrate's bucket order.
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        adapter = new PracticeFragmentPagerAdapter(getSupportFragmentManager());
        Set<Integer> keySets = data.questions.keySet();
        Integer[] arrs = keySets.toArray(new Integer[0]);

        Arrays.sort(arrs, new Comparator<Integer>() {
            //升序排列
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs - rhs;
            }

        });
        int count = arrs.length;
        for (int m = 0; m < count; m++) {
            LinkedHashMap<Integer, ArrayList<PracticeBean>> q1 = data.questions.get(arrs[m]);
            TreeMap<Integer,ArrayList<PracticeBean>> treeMap = generateIntegrate(arrs[m],q1);
            Set<Map.Entry<Integer, ArrayList<PracticeBean>>> entries = treeMap.entrySet();
            for (Map.Entry<Integer, ArrayList<PracticeBean>> arr : entries) {
                ArrayList<PracticeBean> ps = arr.getValue();
                int count_new = ps.size();
                for (int i = 0; i < count_new; i++) {
                    PracticeBean p = ps.get(i);
                    initFragment(p);
                }
            }
        }
        // After the loop, index equals the number of beans added, which becomes the page total.
        total = index;
        mViewPager.setAdapter(adapter);
    }

    /**
     * ebook viewpager
     */
    private void setEBookViewPager() {
        // The page transformer is only set on 4.3 and later in the e-book modes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            viewpager.setPageTransformer(true, new DepthPageTransformer());
        }
        // This local index hides the field, and every e-book page is numbered from 0.
        int index = 0;
        adapter = new PracticeFragmentPagerAdapter(getSupportFragmentManager());
        for (PracticeBean practiceBean : eBookPracticeList) {
            practiceBeanArrayList.add(practiceBean);
            if (ttype == 1) {
                adapter.addFragment(BaseTestingFragment.newInstance(new EBookMusicFragment(), practiceBean, index));
            } else if (ttype == 2) {
                adapter.addFragment(BaseTestingFragment.newInstance(new AppreciationFragment(), practiceBean, index));
            }
            index++;
        }

        total = index;
        viewpager.setAdapter(adapter);
    }


    private boolean isServiceConnected = false;


    public int getTotal() {
        return total;
    }

    public LoadPracticesResponse.Data getData() {
        return data;
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_testing);
    }

    private IPracticeDownloadPresenter mIPracticeDownloadPresenter;
    AddPracticePresenterImpl addPracticePresenter;
    AddPreviewPracticeRequest addRequest;
    @Override
    public void initPresenter() {
        // The presenters report back to this activity through the view interfaces it implements.
        iUploadPresenter = new UploadPresenterImpl(this);
        iTestingPresenter = new TestingPresenterImpl(this);
        mIPracticeDownloadPresenter = new PracticeDownloadPresenterImpl(this);
        addPracticePresenter = new AddPracticePresenterImpl(this);
        addRequest = new AddPreviewPracticeRequest();
    }

    @Override
    protected void initView() {
        super.initView();

        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mToolbar.setBackgroundResource(0);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // total is already known here because initData built the pager before the views were set
        // up.
        practice_num.setText("(1/" + total + ")");
        iv_audio_record.setEnabled(false);
        tv_longclick.setEnabled(false);


        ll_collect.setVisibility(View.GONE);
        //取出集合里面的第一个为了获取类型
        PracticeBean curr = practiceBeanArrayList.get(0);
        // Each mode sets the timer, titles, submit label and favourite state. Modes 3 and 4 also
        // disable submit when the first question is a singing question.
        switch (type) {
            case 1:
            case 6:
            case 7:
            case 1002:
            case 1006:
                //设置计时器
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.initTimer();
                tv_pause.setVisibility(View.VISIBLE);
                if (type == 1002 || type == 7) {
                    toolbar_title.setText("练习");
                    tv_finish_or_scantron.setText("提交练习");
                }
                if (curr.is_favorite == 1) {
                    setCollected(true, curr);
                } else {
                    setCollected(false, curr);
                }
                break;
            case 2:
                //设置计时器
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.initTimer();
                tv_pause.setVisibility(View.VISIBLE);
                toolbar_title.setText(R.string.simulation);
                tv_finish_or_scantron.setText(R.string.finish_simulation);
                sdv_hint_slide_right.setVisibility(View.VISIBLE);
                if (curr.is_favorite == 1) {
                    setCollected(true, curr);
                } else {
                    setCollected(false, curr);
                }
                break;
            case 3:
                //设置计时器
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.initTimer();
                tv_pause.setVisibility(View.VISIBLE);
                //显示移除
                tv_collect.setText(R.string.error_remove);
                toolbar_title.setText(R.string.error_practice);
                tv_finish_or_scantron.setText(R.string.finish_submit);
                if (StringUtils.isSing(practiceBeanArrayList.get(viewpager.getCurrentItem()))) {
                    setFinishEnable(false);
                }
                break;
            case 4:
                //设置计时器
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.initTimer();
                tv_pause.setVisibility(View.VISIBLE);
                toolbar_title.setText(R.string.collection);
                tv_finish_or_scantron.setText(R.string.finish_submit);
                setCollected(true, curr);
                if (StringUtils.isSing(practiceBeanArrayList.get(viewpager.getCurrentItem()))) {
                    setFinishEnable(false);
                }
                break;
            case 5:
                tv_longclick.setVisibility(View.INVISIBLE);
                iv_audio_record.setVisibility(View.GONE);
                iv_start_exam.setVisibility(View.GONE);
                tv_finish_or_scantron.setText(R.string.title_activity_scantron);
                iv_finish.setBackgroundResource(R.drawable.bg_practice_finish_scatron_selector);
                toolbar_title.setText(R.string.analysis);
                // Preview sessions replace submit with the replace and delete buttons, but both
                // stay hidden for previewType 2 with examType 1 or 2.
                if (comeInType == 5) {
                    ll_finish.setVisibility(View.GONE);
                    ll_preview_change.setVisibility(View.VISIBLE);
                    ll_preview_del.setVisibility(View.VISIBLE);
                    if (previewType == 2 && (examType == 1 || examType == 2)) {
                        ll_preview_change.setVisibility(View.GONE);
                        ll_preview_del.setVisibility(View.GONE);
                    }
                }
                if (curr.is_favorite == 1) {
                    setCollected(true, curr);
                } else {
                    setCollected(false, curr);
                }
                break;
            case 8:
                // Mode 8 starts with submit greyed out and paging locked. Answer callbacks
                // re-enable submit.
                gameSetSubmitGray();
                //设置计时器
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.initTimer();
                tv_pause.setVisibility(View.VISIBLE);
                toolbar_title.setText(R.string.title_activity_review);
                tv_finish_or_scantron.setText("提交");
                viewpager.setNoScroll(true);
                sdv_hint_slide_right.setVisibility(View.GONE);
                if (curr.is_favorite == 1) {
                    setCollected(true, curr);
                } else {
                    setCollected(false, curr);
                }
                break;
            case 10:
                tv_e_book_mulu.setVisibility(View.VISIBLE);
                tv_longclick.setVisibility(View.INVISIBLE);
                iv_audio_record.setVisibility(View.GONE);
                iv_start_exam.setVisibility(View.GONE);
                tv_finish_or_scantron.setText("布置赏析");
                iv_finish.setBackgroundResource(R.drawable.bg_practice_layout_appreciation_selector);
                toolbar_title.setVisibility(View.GONE);
                if (curr.is_favorite == 1) {
                    setCollected(true, curr);
                } else {
                    setCollected(false, curr);
                }
                break;
            case 11:
                toolbar_title.setVisibility(View.GONE);
                practice_num.setVisibility(View.GONE);
                tv_e_book_mulu.setVisibility(View.GONE);
                iv_audio_record.setVisibility(View.GONE);
                iv_start_exam.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // A single page has nothing to swipe to, so the hint is hidden.
        if (adapter.getCount() <= 1) {
            sdv_hint_slide_right.setVisibility(View.GONE);
        }
        initFingerAnimation();
        setFl_bottomVisibility(curr);
    }

    public void initFingerAnimation(){
        AnimationSet animationSet = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.animation_test_finger);
        sdv_hint_slide_right.startAnimation(animationSet);
    }
    public void gameSetSubmitGray(){
        ll_finish.setEnabled(false);
        tv_finish_or_scantron.setTextColor(Color.parseColor("#999999"));
        iv_finish.setBackgroundResource(R.mipmap.practice_finish_gray);
    }
    /**
     * Question type 5 with stype 2 can never be favourited, whatever the collected flag says.
     */
    private void setCollected(boolean collected,PracticeBean curr){
        if (curr.stype == 2 && curr.question_type == 5) {
            ll_collect.setEnabled(false);
            tv_collect.setEnabled(false);
            tv_collect.setText(getResources().getString(R.string.collection));
        } else {
            ll_collect.setEnabled(true);
            tv_collect.setEnabled(true);
            if(collected){
                tv_collect.setText(R.string.cancel_collection);
            }else{
                tv_collect.setText(R.string.collection);
            }
        }
    }

    /**
     * 判断是那种题型决定是否显示最底下的一栏
     * @param practiceBean
     */
    private void setFl_bottomVisibility(PracticeBean practiceBean){
        // Performance modes, single-choice questions, drawing tests and question type 5 with stype
        // 2 hide the bottom bar. Line-drawing questions get the reset layout, and everything else
        // gets the start-answering bar.
        if (StringUtils.isPerformance(type)) {
            fl_bottom.setVisibility(View.GONE);
            tv_longclick.setVisibility(View.INVISIBLE);
        }else if (StringUtils.isSingleFragment(practiceBean)) {
            fl_bottom.setVisibility(View.GONE);
            tv_longclick.setVisibility(View.INVISIBLE);
        } else if (StringUtils.isLigature(practiceBean)) {
            initLigature();
        } else if (practiceBean.stype == 2 && practiceBean.question_type == 5) {
            fl_bottom.setVisibility(View.GONE);
            tv_longclick.setVisibility(View.INVISIBLE);
        } else if (StringUtils.isPaintTest(practiceBean)) {
            fl_bottom.setVisibility(View.GONE);
            tv_longclick.setVisibility(View.INVISIBLE);
        } else {
            //显示最下面的栏目
            initRecord();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_e_book_mulu:
                // The contents button opens a different dialog for each ttype. Both dialogs are
                // created once and reused.
                if (ttype == 1) {
                    if (dialogEBookFragment == null) {
                        dialogEBookFragment = DialogEBookFragment.newInstance(eBookUnitList);
                    }
                    DialogHelp.showSpecifiedFragmentDialog(dialogEBookFragment, fragmentManager, "ebookMulu");
                } else if (ttype == 2) {
                    if (dialogAppreciationFragment == null) {
                        dialogAppreciationFragment = DialogAppreciationFragment.newInstance(eBookUnitMusicBean);
                    }
                    DialogHelp.showSpecifiedFragmentDialog(dialogAppreciationFragment, fragmentManager, "appreciationMulu");
                }
                break;
            case R.id.tv_pause:
                // Marking the pause before pause() runs lets later callbacks see that the session
                // is paused.
                isPauseStatus = true;
                cancelTags();
                pause();
                break;
            case R.id.fl_music_reupload:
                fl_music_reupload.setVisibility(View.GONE);
                iv_audio_record.setVisibility(View.VISIBLE);
                tv_longclick.setVisibility(View.VISIBLE);
                tv_longclick.setText("演唱结束");
                // The reupload button resends the file recorded for the current page, provided an
                // entry for it is still tracked.
                if (mUploadList.get(currItem) != null) uploadWithTag(currItem, mUploadList.get(currItem).wavPath);
                break;
            case R.id.iv_start_exam:
                cancelTags();
                canPlayAudio = true;
                fl_music_reupload.setVisibility(View.GONE);
                // For rhythm questions, starting locks paging and hides the bar. Other questions
                // show the countdown screen and, after 100 ms, the ready image.
                if (StringUtils.isRhythm(practiceBeanArrayList.get(viewpager.getCurrentItem()).question_type,
                    practiceBeanArrayList.get(viewpager.getCurrentItem()).stype)) {
                    viewpager.setNoScroll(true);
                    //隐藏掉最下面的开始答题栏
                    fl_bottom.setVisibility(View.GONE);
                    tv_longclick.setVisibility(View.INVISIBLE);
                } else {
                    initRecordAnimation();
                    iv_animation.clearAnimation();
                    //延迟显示动画
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v_bg.setVisibility(View.VISIBLE);
                            iv_animation.setVisibility(View.VISIBLE);
                            iv_animation.setImageResource(R.mipmap.record_animation_ready);
                        }
                    }, 100);
                }
                // Whatever was queued or playing is discarded, and the chain jumps straight to the
                // end of the second pass. STATE_MAIN_DONE then runs the start-exam step or the
                // headset hint.
                isClickStartExam = true;
                removeCallbacksAndMessages();
                realseMediaPlayer();
                currState = STATE_SENCON;
                mHandler.obtainMessage(STATE_MAIN_DONE).sendToTarget();
                break;
            case R.id.ll_finish:
                // In mode 10, submit checks the current question's appreciation on the server
                // instead of finishing.
                if (type == 10) {
                    showProgress("请稍等");
                    PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
                    mCheckRequest.item_id = curr.id;

                    mCheckPresenter.checkAppreciation(mCheckRequest);
                } else {
                    if (8 == type) {
                        isClickFinishReview = true;
                    }
                    finishPractice();
                }
                break;
            default:
                break;
        }
    }

    public void setRhtStartExamStatus(){
        fl_bottom.setVisibility(View.GONE);
        tv_longclick.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化录音动画并停留在第一帧
     */
    public void initRecordAnimation(){
        // Switches the bottom bar to the countdown screen frozen on its first image. Singing
        // questions also get the ready label.
        iv_audio_record.setVisibility(View.GONE);
        iv_start_exam.setVisibility(View.GONE);
        fl_record.setVisibility(View.VISIBLE);

        v_bg.setVisibility(View.VISIBLE);
        voiceLine.setVisibility(View.GONE);
        iv_animation.setVisibility(View.VISIBLE);

        iv_animation.setImageResource(R.mipmap.record_animation_ready);

        if(StringUtils.isSing(practiceBeanArrayList.get(currItem))){
            tv_longclick.setVisibility(View.VISIBLE);
            tv_longclick.setText(R.string.ready_sing);
        }
        mBaseTestingFragment.startExamAndWaitUI();
    }
    /**
     * 初始化公共底部 录音 提交 按钮
     */
    private void initRecord() {
        initRhythm();
    }
    /**
     * 初始化节奏
     */
    private void initRhythm() {
        // Outside performance modes, shows the bar with a disabled start button and re-enables
        // audio. firstPassAudio later enables the button.
        if(!StringUtils.isPerformance(type)){
            fl_bottom.setVisibility(View.VISIBLE);
            isAudioEnabled = true;
            fl_record.setVisibility(View.GONE);//录音提交答案重置为初始状态

            iv_audio_record.setEnabled(true);
            iv_audio_record.setVisibility(View.GONE);
            iv_start_exam.setVisibility(View.VISIBLE);

            tv_longclick.setVisibility(View.VISIBLE);
            tv_longclick.setText("开始答题");
            iv_start_exam.setEnabled(false);
        }
    }
    /**
     * 初始化连线
     */
    private void initLigature() {

        iv_audio_record.setVisibility(View.GONE);
        iv_start_exam.setVisibility(View.GONE);

        // Line-drawing questions hide the whole bottom bar and keep submit enabled.
        fl_bottom.setVisibility(View.GONE);
        fl_record.setVisibility(View.GONE);
        voiceLine.setVisibility(View.GONE);
        v_bg.setVisibility(View.GONE);
        iv_animation.setVisibility(View.GONE);
        iv_animation.setImageResource(R.mipmap.icon_ligature_reset);

        tv_longclick.setVisibility(View.INVISIBLE);
        tv_longclick.setText("重置连线");
        tv_longclick.setEnabled(true);
        tv_finish_or_scantron.setEnabled(true);

    }
    /**
     * 初始化单选
     */
    private void initSingle() {

        isAudioEnabled = true;
        tv_longclick.setVisibility(View.INVISIBLE);

        iv_audio_record.setVisibility(View.GONE);
        iv_start_exam.setVisibility(View.GONE);

        fl_record.setVisibility(View.GONE);
    }





    /**
     * Handles both the submit button and the automatic submit on the last answer. It stores the
     * page time first, then picks the path by mode: the answer-sheet dialog, an all-answered
     * check, or stopping audio and waiting for uploads.
     */
    private void finishPractice(){

        PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
        endTime = System.currentTimeMillis();
        curr.time = (int)Math.ceil((endTime - startTime)/1000.0);

        if (type == ComeInType.PERFORMANCE.getValue() || type == 1001 || type ==5) {
            if (dialogScantroFragment == null) {
                dialogScantroFragment = DialogScantroFragment.newInstance(scantro, comeInType);
            }
            isClickFinish = true;
            DialogHelp.showSpecifiedFragmentDialog(dialogScantroFragment, fragmentManager, "scantron");
        } else if (type == ComeInType.COLLECTION.getValue() || type == ComeInType.ERRORLIBRARY.getValue() || type == 4 || type ==3) {
            // In these modes every question must have an answer before submitting. checkPractice
            // also records the first unanswered index.
            if (  checkPractice().size() > 0) {
                showToast("请先答题");
            } else {
                isClickFinish = true;
                showAnalysis();
            }
        } else if (type == ComeInType.PRACTICE.getValue()
                || type == 2
                || type == 1002
                || type == 1006 || type == 7
                || type == 8
                   ){
            isClickFinish = true;
            // needSubmit is true, so a running recording is not discarded by the reset.
            pauseStatus(curr.question_type,true);
            realseMediaPlayer();
            mHandler.removeMessages(START_RECORD);
            // A singing recording still in progress is stopped with STOP_NOT_DONE, which uploads
            // it. The answer sheet then opens from the upload callback, or from the 30-second
            // timeout if the upload never finishes.
            if(audioRecordFunc != null
                    && audioRecordFunc.isRecording()
                    && StringUtils.isSing(curr)){
                audioRecordFunc.setRecording(false);
                isPauseStatus = true;
                tv_longclick.setText("演唱结束");
                isAudioEnabled = false;
                voiceLine.setVisibility(View.GONE);
                fl_record.setVisibility(View.GONE);
                iv_start_exam.setVisibility(View.VISIBLE);
                iv_start_exam.setEnabled(false);

                iv_audio_record.setVisibility(View.GONE);
                adapter.getItem(currItem).onStop();
                setSpeakerphoneOn(true);
                stopRecord(STOP_NOT_DONE, currItem);
                isAudioPlayDone = true;
                if (type != ComeInType.COLLECTION.getValue() && type != ComeInType.ERRORLIBRARY.getValue() && type != 3 && type != 4) {
                    mHandler.postDelayed(mTimeoutRunnable, 30 * 1000);
                }
            } else {
                canToScantron();
            }
        }
    }
    /**
     * 记录当前题目用时并准备答题卡数据
     */
    private void toScantron() {
        // Only normal sessions outside mode 8 go on to the answer sheet here. The current page's
        // time is stored first.
        if (isGame == 0
                && 8 != type
                ) {
            PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
            endTime = System.currentTimeMillis();
            curr.time = (int)Math.ceil((endTime - startTime)/1000.0);
            // While the pending-upload dialog is showing, the user has not yet chosen, so nothing
            // is cancelled.
            if (uploadDialogFragment == null || !uploadDialogFragment.isVisible()) {
                cancleUpload();
                lastItem = viewpager.getCurrentItem();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data);
                bundle.putString("homeworkId", homeworkId);
                bundle.putString("recordId", recordId);
                bundle.putString("practice_id", practice_id);
                bundle.putInt("type", type);
                bundle.putInt("sum", calcNumberHaveNotDone());
                bundle.putInt("homeWorkType", homeWorkType);
            }
        } else if (isGame == 1) {
        }
    }

    /**
     * 取消所有正在进行的上传
     */
    private void cancleUpload() {
        // Cancels every tracked upload by its question-index tag and forgets them all, so any
        // callback that still arrives finds an empty map.
        Set<Integer> keyset = mUploadList.keySet();
        for (Integer i : keyset) {
            iUploadPresenter.cancleUploadTag(null, i);
        }
        mUploadList.clear();
    }

    /**
     * 是否所有录音都已上传成功
     */
    private boolean isAllUploaded() {
        // Successful uploads are removed from the map, so an empty map counts as all uploaded.
        Collection<Upload> cs = mUploadList.values();
        for(Upload u : cs){
            if(u.state.value != UploadState.UPLOADED.value){
                return false;
            }
        }
        return true;
    }

    private boolean hasUploading() {
        Collection<Upload> cs = mUploadList.values();
        for(Upload u : cs){
            if(u.state.value == UploadState.UPLOADING.value){
                return true;
            }
        }
        return false;
    }
    private void canToScantron(){
        // With uploads still pending after submit, the user is asked whether to abandon them. The
        // UPLOAD tag routes the answer to onCLickOk or onClickCancle.
        if(!isPaused){
            if (isAllUploaded()) {
                toScantron();
            } else {
                if (isClickFinish) {
                    if (uploadDialogFragment == null) {
                        String message = "当前有未上传成功的答案,是否结束上传,提交答案?";
                        uploadDialogFragment = DialogHelp.newInstance(message, "提交", "取消", this, this, UPLOAD);
                        uploadDialogFragment.setCancelable(false);
                    }
                    DialogHelp.showSpecifiedFragmentDialog(uploadDialogFragment, fragmentManager, UPLOAD);
                }
            }
        }
    }

    private void showAnalysis() {
    }

    /**
     * Counts questions whose answer is still "-1". For example, answers "0", "-1", "-1" give 2,
     * which is passed as "sum".
     */
    private int calcNumberHaveNotDone() {
        int sum = 0;
        for (PracticeBean bean : practiceBeanArrayList) {
            if ("-1".equals(bean.select)) {
                sum++;
            }
        }
        return sum;
    }

    /**
     * 检查尚未完成的题目
     */
    private List<Integer> checkPractice() {
        List<Integer> notDoneList = new ArrayList<>();
        for (int i = 0; i < practiceBeanArrayList.size(); i++) {
            if ("-1".equals(practiceBeanArrayList.get(i).select)) {
                notDoneList.add(i);
            }
        }
        if (notDoneList.size() > 0) {
            notDoneIndex = notDoneList.get(0);
        }
        return notDoneList;
    }

    @Override
    public void onClickCancle(String tag) {
        // Both buttons of every dialog resume normal audio first. The dialog's tag then decides
        // what else happens.
        isPauseStatus = false;
        canPlayAudio = true;
        switch (tag) {
            case UPLOAD:
                hideProgress();
                uploadDialogFragment.dismiss();
                isClickFinish = false;
                break;
            case QUIT:
                // Leaving from the quit dialog also sets isClickQuick before the activity
                // finishes.
                isClickQuick = true;
                finish();
                break;
            case PAUSE:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCLickOk(String tag) {
        isPauseStatus = false;
        canPlayAudio = true;
        viewpager.setNoScroll(false);
        setReviewNoScroll();
        switch (tag) {
            case UPLOAD:
                // Choosing to submit drops the remaining entries and goes on to the answer sheet
                // without waiting for them.
                uploadDialogFragment.dismiss();
                mUploadList.clear();
                toScantron();
                break;
            // "Continue" on the pause or quit dialog unlocks paging (mode 8 relocks it), restores
            // the speaker and restarts the current question from its description or wait step.
            case PAUSE:
                canPlayAudio = true;
                cancelDownByHand = false;
                pausePracticeDialogFragment.dismiss();
                speakerMode();
                resetRecordStatus();
                descriptionAudio();

                break;
            case QUIT:
                canPlayAudio = true;
                cancelDownByHand = false;
                quitPracticeDialogFragment.dismiss();
                speakerMode();
                resetRecordStatus();
                descriptionAudio();
                break;
            default:
                break;
        }
    }

    /**
     * 重新上传失败的录音
     */
    private void uploadFailed() {
        Collection<Upload> cs = mUploadList.values();
        for(Upload u : cs){
            if(u.state.value == UploadState.UPLOADFAILED.value){
                uploadWithTag(u.index,u.wavPath);
            }
        }
    }

    private void resetRecordStatus() {
        // Restarts the timer, rebuilds the bottom bar for the current question and stops the
        // recorder without resetting the UI. Performance modes skip all of this.
        if (!StringUtils.isPerformance(type)) {
            tv_timer.restart();
            resumeStatus(practiceBeanArrayList.get(viewpager.getCurrentItem()).question_type);
            //重置录音
            stopRecord(0, 0);
        }
    }

    /**
     * The parameter type is the question type and hides the mode field. Each question kind gets
     * its starting bottom layout, and unlisted types fall back to the record bar.
     */
    private void resumeStatus(int type) {
        PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
        switch (type) {
            case 1:
                initSingle();
                break;
            case 2:
                initSingle();
                break;
            case 3:
                if (curr.stype == 2) {
                    initSingle();
                } else if (curr.stype == 1) {
                    initRecord();
                }
                break;
            case 4:
                if (curr.stype == 2) {
                    initLigature();
                } else if (curr.stype == 1) {
                    initRecord();
                }
                break;
            case 5:
                if (curr.stype == 2) {
                } else if (curr.stype == 1) {
                    initRecord();
                }
                break;
            case 8:
            case 9:
                initRhythm();
                break;
            case 10:
                if (curr.stype == 2) {
                } else if (curr.stype == 1) {
                    initSingle();
                }
                break;
            case 11:
                if (curr.stype == 1) {
                    initLigature();
                }
                break;
            default:
                initRecord();
                break;
        }
    }
    @Override
    public void onBackNavigationIconClick() {
        // Back is treated as a pause first: downloads and audio stop, then the listed modes ask
        // before quitting and every other mode closes at once.
        isPauseStatus = true;
        cancelTags();
        dealPauseStatus();
        //根据不同的模式决定不同的提示信息
        if (type == 1006 || type == 2 || type == 1 || type == 6
                || type == 8
                || type == 7 || type == 1002
                ) {
            // Built once with a mode-specific message, or the game message when isGame is 1, and
            // reused afterwards.
            if(quitPracticeDialogFragment == null){
                String message = "您正在进行考试，点击“继续”恢复考试，点击“退出”退出考试";
                switch (type){
                    case 1:
                    case 6:
                    case 1006:
                        message = "您正在进行练习，点击“继续”恢复练习，点击“退出”退出练习";
                        break;
                    case 7:
                    case 1002:
                        message = "您正在进行练习，点击“继续”恢复练习，点击“退出”退出练习";
                        break;
                    case 8:
                        message = "您正在进行复习，点击“继续”恢复复习，点击“退出”退出复习";
                        break;
                    default:
                        break;
                }
                if(isGame == 1){
                    message = "您正在进行闯关，点击“继续”恢复闯关，点击“退出”退出闯关";
                }
                setQuitPracticeDialogFragment(message,"继续","退出");
            }
            DialogHelp.showSpecifiedFragmentDialog(quitPracticeDialogFragment, fragmentManager, QUIT);
        } else {
            finish();
        }
    }
    private void setQuitPracticeDialogFragment(String message,String ok,String cancel){
        quitPracticeDialogFragment = new DialogFragmentWithConfirm();
        quitPracticeDialogFragment.setOnClickCancleListener(this);
        quitPracticeDialogFragment.setOnClickOkListener(this);
        quitPracticeDialogFragment.setMessage(message);
        quitPracticeDialogFragment.setTag(QUIT);
        quitPracticeDialogFragment.setOk(ok);
        quitPracticeDialogFragment.setCancel(cancel);
        quitPracticeDialogFragment.setCancelable(false);
    }

    private boolean pauseable = true;
    @Override
    public void onBackPressed() {
        if (pauseable)
            onBackNavigationIconClick();
    }

    public void initMediaPlayer(int resId){
        mTestingService.initMediaPlayer(resId);
    }
    public void initMediaPlayer(String fileName){
        mTestingService.initMediaPlayer(fileName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        canPlayAudio = false;
        cancelTags();
        wakeLock.release();
        // The normal speaker mode is restored, so the earpiece routing does not outlast the
        // activity.
        speakerMode();
        //防止内存泄漏
        tv_timer.onDestroy();
        tv_timer = null;
        unregisterReceiver(headsetPlugReceiver);
        audioRecordFunc = null;
        // Assumes onCreate bound the service, which it only does when isGame is 0.
        unbindService(mServiceConnection);
        isServiceConnected = false;
    }

    @Override
    public void swipeLeftCallback() {
        // Swiping left on the last page submits, unless a pause has cleared isShowable.
        if(currItem == adapter.getCount() - 1 && isShowable) {
            finishPractice();
        }
    }

    /*************************************耳机切换状态******************************************/
    /**
     * 是否允许播放音频
     */
    private volatile boolean canPlayAudio = true;

    /**
     * 注册耳机插拔广播
     */
    private void registerHeadsetPlugReceiver(){
        // ACTION_AUDIO_BECOMING_NOISY signals that a headset was unplugged. HEADSET_PLUG reports
        // plug events through its "state" extra.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(headsetPlugReceiver,intentFilter);
    }
    /**
     * 处理拔耳机的方法
     */
    private void handleHeadsetDisconnected() {
        // While recording, routing is left as it is, so an unplug does not switch the user to the
        // speaker in the middle of singing.
        if(!audioRecordFunc.isRecording()){
            speakerMode();
        }
        audioRecordFunc.setHeadSetOn(false);
    }
    @Override
    public void onTutorialClick() {
        // commit writes the flag synchronously, so the tutorial is not shown on the next practice
        // even if the app stops soon after.
        BaseApplication.getPreferences()
            .edit().putBoolean("isfirstpractice", false)
            .commit();
        // Closing the tutorial starts the description audio that onServiceConnected held back.
        // Mode 8 never opens the tutorial, so it also skips the description UI.
        tutorialFragment.dismiss();
        descriptionAudio();
        if(type != 8)
            mBaseTestingFragment.descriptionAudioUI();
    }
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                //拔出耳机
                handleHeadsetDisconnected();
            } else if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    // Only state 1 (plugged in) is acted on. Unplugging is handled through the
                    // noisy broadcast.
                    case 1:
                        Log.d(TAG, "state:" + state);
                        audioRecordFunc.setHeadSetOn(true);
                        headSetMode();
                        break;
                    default:
                        Log.d(TAG, "未知状态");
                        break;
                }
            }
        }
    };
    /**
     * Earpiece routing only applies without a wired headset, and it runs on a new thread so the
     * AudioManager calls stay off the calling thread.
     */
    private void headSetMode(){
        if(mAudioManager == null){
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        //没有插入耳机时才切换为听筒模式
        if(!(mAudioManager.isWiredHeadsetOn())){
            new Thread(headSetModeRunnable).start();
        }
    }
    private void speakerMode(){
        new Thread(speakerModeRunnable).start();
    }
    private void setSpeakerphoneOn(boolean on) {
        if(mAudioManager == null){
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        // With a wired headset, headSetMode finds the headset plugged in and leaves routing
        // unchanged. Without one, on chooses the speaker and off chooses the earpiece.
        if(mAudioManager.isWiredHeadsetOn()){
            headSetMode();
        }else{
            if (on) {
                speakerMode();
            } else {
                headSetMode();
            }
        }
    }
    private Runnable headSetModeRunnable = new Runnable() {
        @Override
        public void run() {
            // Communication mode from 5.0 on, or in-call mode on older versions, is combined with
            // speaker off. The volume keys then control the voice-call stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0及5.0以上版本
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                mAudioManager.setMode(AudioManager.MODE_IN_CALL);
            }
            mAudioManager.setSpeakerphoneOn(false);
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
    };
    /**
     * Restores normal mode with the speaker on. Integer.MIN_VALUE is the platform's value for the
     * default stream, which hands the volume keys back to the system.
     */
    private Runnable speakerModeRunnable = new Runnable() {
        @Override
        public void run() {
            if(mAudioManager == null){
                mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            }
            mAudioManager.setSpeakerphoneOn(true);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            setVolumeControlStream(Integer.MIN_VALUE);
        }
    };

    /********************************Rhythm********************************/

    @Subscribe
    public void subscribeRhythmDataEvent(RhythmDataEvent event) {
        // A finished rhythm answer unlocks paging (mode 8 relocks it) and allows pausing again.
        viewpager.setNoScroll(false);
        setReviewNoScroll();
        canPause(true);
        Bundle b = event.bundle;
        if (b != null) {
            //获取打击时间集合
            isRyhthm = false;
            // The hit times arrive under "flag", and the answer is written to the bean at the
            // bundle's "index" rather than at the current page.
            clickTimes = b.getStringArrayList("flag");
            int index = b.getInt("index");
            b.getInt("type");
            b.getInt("id");
            PracticeBean bean = practiceBeanArrayList.get(index);
            bean.select = getTimeList();
            currentSelected = getTimeList();
            // Tells subscribers that the rhythm question at this index has been answered, and
            // submit is re-enabled.
            sendEvent(new RhythmFinishEvent(index));
            gameSubmitEnable();
        }
    }
    /********************************Rhythm********************************/
    public ArrayList<PracticeBean> getPracticeBeanArrayList() {
        return practiceBeanArrayList;
    }
    private DialogPreviewFragment mDialogPreviewFragment;
    @Subscribe
    public void subscribePreviewEevnt(PreviewEevnt eevnt) {
        // The preview dialog is created fresh for each event and shown under a random
        // five-character tag.
        mDialogPreviewFragment = DialogPreviewFragment.newInstance(eevnt.imageUrls, eevnt.curr);
        fragmentManager.beginTransaction().remove(mDialogPreviewFragment).commit();
        mDialogPreviewFragment.show(fragmentManager, StringUtils.randomStr(5));
    }

    //生命周期状态
    public volatile int currStatus = STATUS_NORMAL;
    //当前音频播放状态
    public volatile int currState = STATE_DESCRIPTION;

    //准备播放提示音频
    public static final int STATE_DESCRIPTION = 11;
    /**
     * Each message code is its state value times ten plus one. For example, 11 gives 111 and 51
     * gives 511. State values must stay distinct from one another, because onCompletionCallback
     * and downloadMp3Callback switch on them.
     */
    public static final int STATE_DESCRIPTION_DONE = 111;

    //准备播放伴奏
    public static final int STATE_BANZOU = 51;
    public static final int STATE_BANZOU_DONE = 511;

    //主音乐
    public static final int STATE_MAIN = 41;
    public static final int STATE_MAIN_DONE = 411;

    //准备播放第一遍
    public static final int STATE_FISRT = 21;
    public static final int STATE_FISRT_DONE = 211;

    //准备播放第二遍
    public static final int STATE_SENCON = 31;
    public static final int STATE_SENCON_DONE = 311;

    //准备作答
    public static final int STATE_START_EXAM = 71;
    public static final int STATE_START_EXAM_DONE = 711;

    public static final int STATE_PERFORMANCE = 111;
    public static final int STATE_PERFORMANCE_DONE = 1111;

    //回放
    public static final int STATE_REPLAY = 61;
    public static final int STATE_REPLAY_DONE = 611;

    //单选背景音频
    public static final int STATE_SINGLE_BG = 81;
    public static final int STATE_SINGLE_BG_DONE = 811;

    //等待5秒
    public static final int STATE_WAIT_FIVE = 91;
    public static final int STATE_WAIT_FIVE_DONE = 911;

    //选项音频
    public static final int STATE_ITEM = 101;
    public static final int STATE_ITEM_DONE = 1011;

    //非单选下的点击回放
    public static final int STATE_NOT_SINGLE_CLICK_REPLAY = 141;
    public static final int STATE_NOT_SINGLE_CLICK_REPLAY_DONE = 1411;

    //单选下点击回放
    public static final int STATE_SINGLE_CLICK_REPLAY = 131;
    public static final int STATE_SINGLE_CLICK_REPLAY_DONE = 1311;

    public static final int STATE_CLICK_PERFORMANCE_REPLAY = 151;
    public static final int STATE_CLICK_PERFORMANCE_REPLAY_DONE = 1511;

    //播放录音
    public static final int STATE_RECORD = 161;
    public static final int STATE_RECORD_DONE = 1611;

    //bit
    public static final int STATE_BIT = 121;
    public static final int STATE_BIT_DONE = 1211;
    //生命周期状态
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_STOP = 3;
    public static final int STATUS_DESTROY = 4;

    /**
     * Downloads still in flight, tracked so cancelTags can cancel them and delete partial files.
     * Completed ones are removed by removeTags.
     */
    protected List<BaseTag> urlRequests = new ArrayList<BaseTag>();
    /**
     * 移除已完成的下载
     */
    public void removeTags(String url){
        // Removes only the first request with this URL. An empty URL is ignored.
        if(StringUtils.isEmpty(url))
            return;
        int count = urlRequests.size();
        if(count > 0){
            for(int i = 0; i< count; i++){
                if(urlRequests.get(i).url.equals(url)) {
                    urlRequests.remove(i);
                    return;
                }
            }
        }
    }

    public void downloadMusic(String url){
        // Each download replaces currTag, so only the newest request may play. Without storage
        // permission it waits for request code 1001 and resumes in doNext.
        cancelDownByHand = false;
        currTag = new SingTag(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
                urlRequests.add(currTag);
                mIPracticeDownloadPresenter.downloadMp3New(url,currTag);
            } else {
                //请求存储权限
                String[] params = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE

                };
                requestPermissions(params, 1001);
            }
        } else {
            urlRequests.add(currTag);
            mIPracticeDownloadPresenter.downloadMp3New(url,currTag);
        }
    }
    private void cancelTags(){
        //标记为手动取消
        cancelDownByHand = true;
        int count = urlRequests.size();
        if(count > 0){
            for(int i = 0; i< count; i++){
                mIPracticeDownloadPresenter.cancleTag(new OkHttpNetCenter.OnTagCalcelListener() {
                    @Override
                    public void onTagCalcel(Object tag) {
                        deleteDownloadedFile((BaseTag)tag);
                    }
                }, urlRequests.get(i));
            }
        }
        urlRequests.clear();
    }
    private void deleteDownloadedFile(BaseTag t){
        //未下载完全的进行移除
        if(!t.isDownloaded){
            File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(t.url));
            if(file.exists()) file.delete();
        }
    }
    public static final int BYTES = 2001;
    public static final String PAUSE = "PAUSE";
    public static final int START_RECORD = 2000;

    protected void stopMusicAndAnimator(){
        // Stops the current page fragment's handler before the headset dialog blocks the chain.
        mBaseTestingFragment.releaseHandler();
    }

    /**
     * 展示耳机插入提醒
     */
    private void showHeadsetHint() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean isWiredHeadsetOn = audioManager.isWiredHeadsetOn();
        // The dialog is built once. While it is shown, the session counts as paused, downloads
        // stop and audio is blocked. Otherwise the start-exam clip plays at once.
        if(!isWiredHeadsetOn && needHeadOnHint){
            if (dialogFragmentWithSingleConfirm == null) {
                dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.
                    newInstance("检测到你没有插入耳机进行测试，不插入耳机将会影响听取音乐伴奏");
                dialogFragmentWithSingleConfirm.setOnSingleConfirmClickListener(this);
                dialogFragmentWithSingleConfirm.setCancelable(false);
                stopMusicAndAnimator();
            }
            DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithSingleConfirm, fragmentManager, "headset");
            isPauseStatus = true;
            cancelTags();
            canPlayAudio = false;
        }else{
            startExamAudio();
        }
        // Cleared on both paths, so the hint is offered at most once while this activity lives.
        needHeadOnHint = false;
    }

    @Override
    public void onConfirmClick(String tag) {
        super.onConfirmClick(tag);
        isPauseStatus = false;
        switch (tag){
            case "headset":
                // Confirming the headset hint turns the reminder off application-wide, then
                // rejoins the chain at the end of the second pass. Because needHeadOnHint is
                // already false, that leads straight to startExamAudio.
                BaseApplication.isNeedRemindHeadset = false;
                dialogFragmentWithSingleConfirm.dismiss();
                viewpager.setNoScroll(false);
                canPlayAudio = true;
                currState = STATE_SENCON;
                cancelDownByHand = false;
                mHandler.obtainMessage(STATE_MAIN_DONE).sendToTarget();
                break;
            default:
                break;
        }
        setReviewNoScroll();
    }

    /**
     * Read in the STATE_MAIN_DONE step and by showHeadsetHint, which clears it.
     */
    public boolean needHeadOnHint = true;
    /**
     * Blocks the onResume restart while a pause, upload or headset dialog is waiting. The dialog
     * buttons and the upload callbacks clear it.
     */
    private boolean isPauseStatus = false;

    //首次练习的引导弹窗
    private void showTutorialHint() {
        // Built once as non-cancelable, so the user must press its button. onTutorialClick starts
        // the description.
        if(tutorialFragment == null){
            tutorialFragment = new TutorialFragment();
            tutorialFragment.setOnTutorialClickListener(this);
            tutorialFragment.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(tutorialFragment, fragmentManager, "tutorial");
    }

    @Subscribe
    public void gotoWrongAnswerStudent(WrongAnswerStudentEvent event) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", event.type);
        // The paper's practice_id is sent as the record id.
        bundle.putString("record_id", data.practice_id);
        bundle.putString("qid", event.qid);
        toActivity(WrongAnswerStudentsActivity.class, bundle);
    }

    private TutorialFragment tutorialFragment;
    @Subscribe
    public void subscribeMultipleMusicEvent(MultipleMusicEvent event){
        // Another music event stops this page's downloads and audio in the same way as a pause.
        cancelTags();
        dealPauseStatus();
    }
}
