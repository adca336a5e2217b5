/*
 * Hosts the app's four bottom tabs as fragments, swapping them with hide and show so each keeps
 * its state. It also binds a step-counting service and relays its counts as events, and checks for
 * a new app version, then downloads the APK behind a progress dialog. A layout listener watches
 * for the soft keyboard and posts ShowOrHideTabHost events when it opens or closes.
 * Share-statistics ids arrive through bus events and are posted to the server once a share
 * succeeds, then reset to zero. On each resume it may prompt the user to bind a phone number.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.StatusBarUtil;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.healtht.common.net.download.DownloadPresenterImpl;
import com.lorlaro.healtht.common.permission.PermissionConstants;
import com.lorlaro.healtht.common.permission.PermissionHelper;
import com.lorlaro.healtht.common.permission.entity.PermissonEntity;
import com.lorlaro.healtht.common.permission.inface.PermissionInface;
import com.lorlaro.healtht.common.views.DialogProgressFragment;
import com.lorlaro.healtht.common.views.DialogTipUpdateAppSingleBtn;
import com.lorlaro.healtht.common.views.DialogUseBindPhoneWithTwoBtn;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ClickPhotoEvent;
import com.lorlaro.healtht.event.NoticWebShareSuccessEvent;
import com.lorlaro.healtht.event.ShareNeedInfoEvent;
import com.lorlaro.healtht.event.ShareSuccessEvent;
import com.lorlaro.healtht.event.ShowOrHideTabHost;
import com.lorlaro.healtht.interfaces.IDownloadPersenter;
import com.lorlaro.healtht.interfaces.IDownloadView;
import com.lorlaro.healtht.modules.StepService;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.bean.SplashAdBean;
import com.lorlaro.healtht.modules.main.event.PauseVideoEvent;
import com.lorlaro.healtht.modules.main.event.RefreshStepEvent;
import com.lorlaro.healtht.modules.main.fragment.HealthManagerFragment;
import com.lorlaro.healtht.modules.main.fragment.MainFragment;
import com.lorlaro.healtht.modules.main.fragment.TeacherSayFragment;
import com.lorlaro.healtht.modules.main.presenter.GetLabelPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetSplashAdPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.ShareStatisticsRresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetLabelView;
import com.lorlaro.healtht.modules.main.view.IGetSplashAdView;
import com.lorlaro.healtht.modules.main.view.IShareStatisticsView;
import com.lorlaro.healtht.modules.main.vo.GetSplashAdResponse;
import com.lorlaro.healtht.modules.main.vo.GrowAllLabelResponse;
import com.lorlaro.healtht.modules.main.vo.GrowLabelRequest;
import com.lorlaro.healtht.modules.main.vo.GrowLabelResponse;
import com.lorlaro.healtht.modules.main.vo.ShareStatisticsRequest;
import com.lorlaro.healtht.modules.personal.widget.BindPhoneActivity;
import com.lorlaro.healtht.modules.personal.widget.PersonalSettingFragment;
import com.lorlaro.healtht.modules.stepcount.UpdateUiCallBack;
import com.lorlaro.healtht.utils.CheckUpdateUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.SdCardUtil;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.lorlaro.healtht.utils.UIHelper;
import com.lorlaro.healtht.utils.UpdateInfo;
import com.lorlaro.healtht.utils.ValueUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements IDownloadView, IGetLabelView,
        IShareStatisticsView, IGetSplashAdView{

    /**
     * Bottom-tab icons and labels, plus the two toolbar buttons used only on the art-activity tab;
     * switchBottonStatus sets their images, colors and visibility together for each index.
     */
    @BindView(R.id.sdv_main) SimpleDraweeView sdv_main;
    @BindView(R.id.sdv_art_act) SimpleDraweeView sdv_art_act;
    @BindView(R.id.sdv_teacher_say) SimpleDraweeView sdv_teacher_say;
    @BindView(R.id.sdv_personal_setting) SimpleDraweeView sdv_personal_setting;
    @BindView(R.id.img_creat_activity) ImageView img_creat_activity;
    @BindView(R.id.img_choose_date) ImageView img_choose_date;
    @BindView(R.id.tv_main) TextView tv_main;
    @BindView(R.id.tv_art_act) TextView tv_art_act;
    @BindView(R.id.tv_personal) TextView tv_personal;
    @BindView(R.id.tv_teacher_say) TextView tv_teacher_say;
    @BindView(R.id.al_main)
    AppBarLayout al_main;

    /**
     * Tab fragments in index order matching currentIndex (0 home, 1 art activity, 2 teacher's
     * words, 3 personal settings); built once by whichever of initData or initView runs first,
     * since both only fill it when it is null.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Fragment now shown in fl_content; switchContent hides this one and compares against it to
     * skip a switch to the same fragment.
     */
    private BaseFragment currentFragment;

    private GetLabelPresenterImpl mLabelPresenter;

    /**
     * 0=>"主页", 1=>"美术活动", 2=>"老师的话", 3=>"个人设置"
     */
    private int currentIndex = 0;

    private IDownloadPersenter mIDownloadPersenter;

    /**
     * Created once on the first APK download and reused afterwards, so repeated downloads don't
     * stack several dialogs.
     */
    private DialogProgressFragment mProgressDialog;

    /**
     * Static flag set in initData and cleared in onDestroy, so it reads true while this activity
     * instance is alive.
     */
    public static boolean isForeground;

    private ShareStatisticsRresenterImpl mStatisticsRresenter;

    private GetSplashAdPresenterImpl mSplashAdPresenter;

    /**
     * 模板主题分享依赖
     */
    public String theLarge;
	
	private LoginInfo mLoginInfo;
    //是否已绑定计步服务
    private boolean isBind = false;
    /**
     * Task extras captured in onCreate and used by initView to show the reward when both are
     * non-empty.
     */
    private String taskTitle, taskReward;
    /**
     * Value from DisplayUtil.getDpi, used as the screen bound when measuring how far the tab bar
     * sits from the bottom.
     */
    int screen;

    /**
     * Reads the launch intent's task and reward extras after super.onCreate; showing them is left
     * to initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        taskTitle = intent.getStringExtra("task");
        taskReward = intent.getStringExtra("reward");
    }

    /**
     * Replaces the stored intent before processing, so getIntent inside processExtraData returns
     * the new extras rather than the launch ones.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * Shows the reward only when both extras are present; a missing or empty title or reward
     * leaves the screen unchanged.
     */
    private void processExtraData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("task");
        String reward = intent.getStringExtra("reward");
        if(StringUtils.isEmpty(title) || StringUtils.isEmpty(reward)){
            return;
        }
        showTaskReward(title, reward);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    //Activity与Service通信
    ServiceConnection conn = new ServiceConnection() {
        //服务绑定时此方法被调用
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to StepService.StepBinder, so this connection works only with
            // StepService's own binder.
            StepService myService = ((StepService.StepBinder)service).getService();
            //设置初始化数据
            sendEvent(new RefreshStepEvent(myService.getStepCount() < 0 ? 0 : myService.getStepCount()));
            //设置步数监听回调
            myService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    int result = stepCount;
                    if (stepCount < 0) {
                        result = 0;
                    }
                    sendEvent(new RefreshStepEvent(result));
                }
            });
        }

        // Nothing is cleared on disconnect; the callback registered above stays with the service.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * Binds and also starts the service, so it keeps running after this activity unbinds; isBind
     * records whether the bind request succeeded, and onDestroy relies on it.
     */
    private void setupService() {
        Intent intent = new Intent(this, StepService.class);
        isBind = bindService(intent, conn, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     * Wires the two art-tab toolbar buttons, then registers a global-layout listener on the
     * CoordinatorLayout with id parent that tracks keyboard visibility; it returns early, without
     * the listener, if that layout is absent.
     */
    @Override
    protected void initEvent() {

        /**
         * 创建美术活动
         */
        img_creat_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests all labels with GrowLabelRequest(0); the result arrives in
                // getAllLabelCallBack, which opens the creation screen.
                mLabelPresenter.getAllLable(new GrowLabelRequest(0));
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
        /**
         * 条件筛选
         */
        img_choose_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records a count event before opening the filter screen.
                CommonUtils.getCountByUmeng(MainActivity.this,UMengType.GOTO_Art_filter);
                toActivity(PromotionalFilterActivity.class);
            }
        });


        getApplicationContext();
        final CoordinatorLayout parentLayout = (CoordinatorLayout) findViewById(R.id.parent);
        final View myLayout = getWindow().getDecorView();
        if (parentLayout == null || myLayout == null) {
            return ;
        }

        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    private int statusBarHeight;

                    @Override
                    public void onGlobalLayout() {

                        // 判断键盘高度
                        Rect r = new Rect();
                        // The visible frame shrinks by the keyboard's height while it is open, so
                        // root height minus frame height gives its size. Example: root 2000 px and
                        // frame top 60, bottom 1100 give heightDiff 2000 - 1040 = 960.
                        parentLayout.getWindowVisibleDisplayFrame(r);
                        int screenHeight = myLayout.getRootView().getHeight();
                        int heightDiff = screenHeight - (r.bottom - r.top);
                        if (heightDiff > 100) {
                            statusBarHeight = 0;
                        }
                        // The assignment inside the expression runs before the subtraction, so the
                        // status bar height is always taken from StatusBarUtil here. Example:
                        // heightDiff 960 and a 60 px status bar give keyboardHeight 900.
                        int keyboardHeight = heightDiff - (statusBarHeight = StatusBarUtil.getStatusBarHeight(activity));

                        // Threshold of 100 dp in pixels; a gap between root height and visible
                        // frame larger than this counts as the keyboard being shown, smaller gaps
                        // such as the status bar alone do not.
                        int keyboardTriggerSize = Math.round(DisplayUtil.dp2px(MainActivity.this, 100.0F));
                        boolean isKeyboardShowing = parentLayout.getRootView().getHeight()
                                - r.height() > keyboardTriggerSize;

                        // Layout passes fire often; only a change between open and closed posts an
                        // event, so each transition is sent once.
                        if (isKeyboardShowing == wasOpened) {
                            return ;
                        }
                        wasOpened = isKeyboardShowing;
                        if (isKeyboardShowing) {
                            int[] location = new int[2];
                            tv_teacher_say.getLocationOnScreen(location);
                            // Space left below the teacher-say label, minus a 15 dp margin.
                            // Example: screen 2000, label top at 1900 and 15 dp as 45 px give
                            // distance 55.
                            int distance = screen - location[1] - DisplayUtil.dp2px(MainActivity.this, 15.0F);
                            sendEvent(new ShowOrHideTabHost(true, keyboardHeight, distance));
                            Log.e("键盘", "keyboard height(单位像素) = " + keyboardHeight);
                        } else {
                            sendEvent(new ShowOrHideTabHost(false, keyboardHeight));
                            Log.e("键盘", "关闭");
                        }
                    }
                }
        );
    }

    /**
     * Keyboard state seen on the previous layout pass, starting closed; compared in the listener
     * to detect transitions.
     */
    boolean wasOpened = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initPresenter() {
        mIDownloadPersenter = new DownloadPresenterImpl(this);
        mLabelPresenter = new GetLabelPresenterImpl(this);
        mStatisticsRresenter = new ShareStatisticsRresenterImpl(this);
        mSplashAdPresenter = new GetSplashAdPresenterImpl(this);
    }

    /**
     * Finishes the activity when no login record is stored, before any fragment or service setup.
     * Otherwise it asks for location and file permissions; after they are granted on API 29 or
     * later it also asks for activity recognition before binding the step service. The update
     * check runs whatever the permission outcome.
     */
    @Override
    protected void initData() {
        super.initData();
        screen = DisplayUtil.getDpi(this);
        isForeground = true;
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (mLoginInfo == null) {
            finish();
            return;
        }
        
        if(fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new MainFragment());
            fragments.add(HealthManagerFragment.newInstance(1));
            fragments.add(new TeacherSayFragment());
            fragments.add(new PersonalSettingFragment());
        }
        List<PermissonEntity> need = new ArrayList<>();
        need.addAll(PermissionConstants.getLocationInfo());
        need.addAll(PermissionConstants.getFileInfo());
        PermissionHelper.getInstance().hasPermission(need, activity, new PermissionInface() {
            @Override
            public void granted() {
                // A grant that arrives while the activity is paused is dropped, so the service is
                // not bound then.
                if (isPaused) return;
                // Android 10 起计步需要运动识别权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    PermissionHelper.getInstance().hasPermission(PermissionConstants.getRecognition(), activity, new PermissionInface() {
                        @Override
                        public void granted() {
                            setupService();
                        }

                        @Override
                        public void denied() {
                        }
                    });
                } else {
                    setupService();
                }

            }
            @Override
            public void denied() {
            }
        });
        checkUpdate();
    }

    @Override
    protected void initView(){
        super.initView();
        if(fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new MainFragment());
            fragments.add(HealthManagerFragment.newInstance(1));
            fragments.add(new TeacherSayFragment());
            fragments.add(new PersonalSettingFragment());
        }
        currentFragment = fragments.get(currentIndex);
        fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment).commit();
        if (!StringUtils.isEmpty(taskTitle) && !StringUtils.isEmpty(taskReward)) {
            showTaskReward(taskTitle, taskReward);
        }
    }


    /**
     * Each tab reacts only when it is not already selected. It posts PauseVideoEvent with the new
     * index, records a count event, then updates the tab visuals and the shown fragment.
     */
    @OnClick({R.id.ll_main, R.id.ll_art_act, R.id.ll_personal_setting, R.id.ll_teacher_say})
    public void click(View v){

        switch (v.getId()){
            /**
             * 主页
             */
            case R.id.ll_main:
                if(currentIndex != 0) {
                    sendEvent(new PauseVideoEvent(0));
                    CommonUtils.getCountByUmeng(this,UMengType.GOTO_Home);
                    currentIndex = 0;
                    switchBottonStatus(currentIndex);
                    switchContent(this.currentFragment, fragments.get(currentIndex));
                }
                break;
            /**
             * 美术活动
             */
            case R.id.ll_art_act:
                if(currentIndex != 1) {
                    currentIndex = 1;
                    sendEvent(new PauseVideoEvent(1));
                    CommonUtils.getCountByUmeng(this,UMengType.GOTO_Art_activity);
                    switchBottonStatus(currentIndex);
                    switchContent(this.currentFragment, fragments.get(currentIndex));
                }
                break;
            /**
             * 老师的话
             */
            case R.id.ll_teacher_say:
                // The teacher tab opens only when CommonUtils.is_teacher() is true; otherwise a
                // no-permission toast appears and currentIndex stays unchanged.
                if(CommonUtils.is_teacher()){
                    if(currentIndex != 2) {
                        currentIndex = 2;
                        sendEvent(new PauseVideoEvent(2));
                        switchBottonStatus(currentIndex);
                        switchContent(this.currentFragment, fragments.get(currentIndex));
                    }
                }else{
                    showToast("暂无权限");
                }

                break;
            /**
             * 个人设置
             */
            case R.id.ll_personal_setting:
                if(currentIndex != 3) {
                    currentIndex = 3;
                    sendEvent(new PauseVideoEvent(3));
                    CommonUtils.getCountByUmeng(this,UMengType.GOTO_Personal);
                    switchBottonStatus(currentIndex);
                    switchContent(this.currentFragment, fragments.get(currentIndex));
                }
                break;

        }

    }

    /**
     * Does nothing when the target is already current. A fragment not yet added is added while the
     * old one is hidden; an added one is shown again, keeping its views and state.
     * commitAllowingStateLoss lets the switch proceed even after the state has been saved.
     */
    public void switchContent(BaseFragment from, BaseFragment to) {
        if (this.currentFragment != to) {
            this.currentFragment = to;
            if (!to.isAdded()) {    // 先判断是否被add过
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();

            } else {
                fragmentManager.beginTransaction()
                        .hide(from)
                        .show(to).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 根据不同的状态 显示图标和字体颜色
     * @param positon
     */

    private void switchBottonStatus(int positon){
        // Highlights the icon and label for the given index and greys the other three; the create
        // and filter buttons are visible only for index 1. An index outside 0 to 3 changes
        // nothing.
        switch (positon){

            case 0:
                sdv_main.setBackgroundResource(R.mipmap.image_main_p);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_n);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal);
                sdv_teacher_say.setBackgroundResource(R.mipmap.image_teacher_say);
                tv_main.setTextColor(getResources().getColor(R.color.home_tab_text_color));
                tv_art_act.setTextColor(getResources().getColor(R.color.grey));
                tv_personal.setTextColor(getResources().getColor(R.color.grey));
                tv_teacher_say.setTextColor(getResources().getColor(R.color.grey));
                img_creat_activity.setVisibility(View.GONE);
                img_choose_date.setVisibility(View.GONE);
                break;

            case 1:
                sdv_main.setBackgroundResource(R.mipmap.image_main_n);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_p);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal);
                sdv_teacher_say.setBackgroundResource(R.mipmap.image_teacher_say);
                tv_main.setTextColor(getResources().getColor(R.color.grey));
                tv_art_act.setTextColor(getResources().getColor(R.color.home_tab_text_color));
                tv_personal.setTextColor(getResources().getColor(R.color.grey));
                tv_teacher_say.setTextColor(getResources().getColor(R.color.grey));
                img_creat_activity.setVisibility(View.VISIBLE);
                img_choose_date.setVisibility(View.VISIBLE);
                break;

            case 2:
                sdv_main.setBackgroundResource(R.mipmap.image_main_n);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_n);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal);
                sdv_teacher_say.setBackgroundResource(R.mipmap.image_teacher_say_press);
                tv_main.setTextColor(getResources().getColor(R.color.grey));
                tv_art_act.setTextColor(getResources().getColor(R.color.grey));
                tv_personal.setTextColor(getResources().getColor(R.color.grey));
                tv_teacher_say.setTextColor(getResources().getColor(R.color.home_tab_text_color));
                img_creat_activity.setVisibility(View.GONE);
                img_choose_date.setVisibility(View.GONE);
                break;

            case 3:
                sdv_main.setBackgroundResource(R.mipmap.image_main_n);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_n);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal_press);
                sdv_teacher_say.setBackgroundResource(R.mipmap.image_teacher_say);
                tv_main.setTextColor(getResources().getColor(R.color.grey));
                tv_art_act.setTextColor(getResources().getColor(R.color.grey));
                tv_personal.setTextColor(getResources().getColor(R.color.home_tab_text_color));
                tv_teacher_say.setTextColor(getResources().getColor(R.color.grey));
                img_creat_activity.setVisibility(View.GONE);
                img_choose_date.setVisibility(View.GONE);
                break;
            default:break;

        }
    }

    /**
     * Moves the whole task to the background instead of finishing, so the tabs, bound service and
     * fragments stay as they are.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * 版本更新
     */
    private void checkUpdate() {
        if(NetUtils.isNetworkConnected(this)){
            CheckUpdateUtil updateUtil = new CheckUpdateUtil();

            updateUtil.doCheckNetVersion(this, URLs.check_update_url, new CheckUpdateUtil.CheckVersionCallback() {
                @Override
                public void newversion(final UpdateInfo updateInfo) {
                    hideProgress();
                    DialogTipUpdateAppSingleBtn.Builder builder = new DialogTipUpdateAppSingleBtn.Builder(MainActivity.this);
                    builder.setMessage("有新版本，是否升级？");
                    builder.setConfirm("升级");
                    builder.setNegativeButton(
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    downloadApk(updateInfo.url);
                                }
                            });
                    builder.create().show();
                }

                @Override
                public void noversion() {

                }
            });
        }
    }

    // 下载app
    private void downloadApk(final String downloadUrl) {
        // Needs file permission; with it, and when not paused, an absent SD path shows a toast and
        // stops before any dialog or download starts.
        PermissionHelper.getInstance().hasPermission(PermissionConstants.getFileInfo(), activity, new PermissionInface() {
            @Override
            public void granted() {
                if (isPaused) return;
                // 存储卡检查
                if(SdCardUtil.getSDPath() == null){
                    UIHelper.showToast(MainActivity.this, "SD卡不存在");
                    return ;
                }


                try {

                    // Shows the dialog only when it is neither visible nor already added, since
                    // adding the same dialog fragment twice would throw.
                    if(mProgressDialog == null) {
                        mProgressDialog = new DialogProgressFragment();
                        mProgressDialog.setCancelable(false);
                        DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, fragmentManager, "download");
                    }else if (!mProgressDialog.isVisible() && !mProgressDialog.isAdded()) {
                        DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, fragmentManager, "download");
                    }

                    // The same fixed file name is passed to the download and to installProcess, so
                    // the installer opens the file just written.
                    mIDownloadPersenter.download(downloadUrl, "瑞儿美(老师端).apk", new UIProgressListener() {
                        @Override
                        public void onUIProgress(long currBytes, long totalBytes, boolean done, Object obj) {
                            // 下载完成
                            if (done) {
                                mProgressDialog.dismissAllowingStateLoss();
                                installProcess("瑞儿美(老师端).apk");
                                return ;
                            }

                            mProgressDialog.onProgressChange(currBytes, totalBytes);
                        }

                        @Override
                        public void onFailed(Object obejct) {
                            // A failed download closes the dialog and shows a toast; the dialog
                            // object is kept for the next attempt.
                            mProgressDialog.dismissAllowingStateLoss();
                            UIHelper.showToast(MainActivity.this, "下载失败");
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void denied() {

            }
        });
    }

    @Override
    public void getLabelCallBack(GrowLabelResponse response) {

    }

    /**
     * Code 0 means success. The data map is read under keys "1" and "2"; when both lists are empty
     * a toast says grade indicators are not configured. Otherwise the whole map is passed as
     * Serializable under key "lable" to PromotionalActivity. A non-zero code shows the server's
     * msg, and an empty map does nothing.
     */
    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse response) {
        if (response.code == 0) {
            if (response.data != null && response.data.size() > 0) {
                if(response.data.get("1").size() == 0 && response.data.get("2").size() == 0){
                    Toast.makeText(this, "年级指标未配置", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonUtils.getCountByUmeng(this, UMengType.GOTO_Art_creat);
                Bundle bundle = new Bundle();
                bundle.putSerializable("lable", (Serializable) response.data);
                toActivity(PromotionalActivity.class, bundle);
            }
        }else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getLabelError() {

    }

    public void setTheLarge(String theLarge) {
        this.theLarge = theLarge;
    }

    @Override
    public void downlaodCallback() {

    }

    /**
     * Re-evaluates the phone-binding prompts on every resume, including returning from other
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showBindState();
    }

    /**
     * Each prompt is limited to once per day by comparing a stored date string with
     * CommonUtils.parseDate of the current time. With no phone, the bind tip shows unless
     * LASTBINDTIPDATE equals today. A phone with is_bind_phone 0 checks LASTYANZTIPDATE instead;
     * any other value goes to showBindRuleDialog.
     */
    private void showBindState() {
		String appBind = (String) SharedPreferencesUtils.getParam(this, "LASTBINDTIPDATE", "");
        String appYanz = (String) SharedPreferencesUtils.getParam(this, "LASTYANZTIPDATE", "");
        if (StringUtils.isEmpty(mLoginInfo.getPhone())) {
            if (!appBind.equals(CommonUtils.parseDate(System.currentTimeMillis()))) {
                showBindTip();
            }
        } else {
            if (mLoginInfo.getIs_bind_phone() == 0) {
                if (!appYanz.equals(CommonUtils.parseDate(System.currentTimeMillis()))) {
                    showTipUseYanZ();
                }
            } else {
                showBindRuleDialog();
            }
        }
    }

    private void showBindRuleDialog() {
    }

    private void showTipUseYanZ() {
    }

    /**
     * Stores today's date before showing the dialog, so showBindState skips this tip for the rest
     * of the day even if the dialog is dismissed. The positive listener calls showBindRuleDialog
     * and the negative one opens BindPhoneActivity.
     */
    public void showBindTip() {
        SharedPreferencesUtils.setParam(this, "LASTBINDTIPDATE", CommonUtils.parseDate(System.currentTimeMillis()));
        DialogUseBindPhoneWithTwoBtn.Builder builder = new DialogUseBindPhoneWithTwoBtn.Builder(this);
        builder.setTitle("您尚未绑定手机号");
        builder.setMessage("为了您账号的安全和及时收到考试相关信息请绑定手机号");
        builder.setConfirm("去绑定");
        builder.setCancle("暂不绑定");
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showBindRuleDialog();
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toActivity(BindPhoneActivity.class);
            }
        });
        builder.create().show();
    }

    /**
     * 分享成功统计
     */
    public int shareId;
    public int shareUId;
    public int shareType;

    /**
     * Assigns all three share fields; called with zeros after a statistics reply so a later
     * success event can't resend the old share.
     */
    public void clearShareInfo(int id, int uid, int share_type) {
        this.shareId = id;
        this.shareUId = uid;
        this.shareType = share_type;
    }

    /**
     * Stores the ids for the share about to happen; a newer event overwrites an earlier one that
     * was not yet reported.
     */
    @Subscribe
    public void subscribeShareNeedInfo(ShareNeedInfoEvent event) {
        shareId = event.shareId;
        shareUId = event.shareUId;
        shareType = event.shareType;
    }

    /**
     * Posts statistics only when all three ids are non-zero; shareSuccessCall or shareError then
     * resets them.
     */
    @Subscribe
    public void subscribeShareSuccess(ShareSuccessEvent event) {
        if (shareId != 0 && shareUId != 0 && shareType != 0) {
            ShareStatisticsRequest request = new ShareStatisticsRequest();
            request.id = shareId;
            request.uid = shareUId;
            request.type = shareType;
            mStatisticsRresenter.shareStatistics(request);
        }
    }

    /**
     * Notifies listeners on the bus that the share was recorded, then clears the ids.
     */
    @Override
    public void shareSuccessCall(BaseResponse response) {
        BusProvider.getBusInstance().post(new NoticWebShareSuccessEvent());
        clearShareInfo(0, 0, 0);
    }

    @Override
    public void shareError() {
        clearShareInfo(0, 0, 0);
    }

    /**
     * 获取闪屏广告
     */
    @Override
    public void getSplashAdCallback(GetSplashAdResponse response) {
        if (response.code == 0) {
            if (response.data != null && response.data.size() > 0) {
                SplashAdBean bean = response.data.get(0);
                downloadSplashImage(bean.image1);
                ValueUtils.setPrefsJson("SplashAdBean", bean);
            } else {
                ValueUtils.delete("SplashAdBean");
            }
        }
    }

    @Override
    public void getSplashAdError() {

    }

    /**
     * An empty URL returns at once. Otherwise it asks for file permission; when granted and not
     * paused, a missing SD path shows a toast.
     */
    private void downloadSplashImage(final String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) return;
        imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
        PermissionHelper.getInstance().hasPermission(PermissionConstants.getFileInfo(), activity, new PermissionInface() {
            @Override
            public void granted() {
                if (isPaused) return;
                // 存储卡检查
                if(SdCardUtil.getSDPath() == null){
                    UIHelper.showToast(MainActivity.this, "SD卡不存在");
                }
            }

            @Override
            public void denied() {

            }
        });
    }

    /**
     * Clears isForeground before the base teardown, then unbinds only when the bind succeeded,
     * since unbinding a connection that was never bound throws.
     */
    @Override
    protected void onDestroy() {
        isForeground = false;
        super.onDestroy();
        if (isBind) {
            unbindService(conn);
        }
    }

    /**
     * 点击主页的头像以及切换到我的
     * @param event
     */
    @Subscribe
    public void clickPhoto(ClickPhotoEvent event){
        findViewById(R.id.ll_personal_setting).performClick();
    }


}
