/*
 * Drives the settings screen: it shows the bound phone number and the daily reminder switch and
 * time, and routes each row tap to another screen, a popup or an action. initView reads
 * mLoginInfo, which initData loads, so initData must run before initView. Changes to the reminder
 * switch or time are written into the login info cached by AppContext and sent through
 * logoutPresenterImp.tixing. Logout goes through a confirm dialog and then logoutCallBack, which
 * clears the session. The update row checks the server version, and if a newer one exists it
 * downloads the package with a progress dialog. A BindPhoneEvent refreshes the phone label.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.Jpush.TagAliasOperatorHelper;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.healtht.common.net.download.DownloadPresenterImpl;
import com.lorlaro.healtht.common.permission.PermissionConstants;
import com.lorlaro.healtht.common.permission.PermissionHelper;
import com.lorlaro.healtht.common.permission.inface.PermissionInface;
import com.lorlaro.healtht.common.views.DialogProgressFragment;
import com.lorlaro.healtht.common.views.DialogTipUpdateAppSingleBtn;
import com.lorlaro.healtht.common.views.DialogWithTwoBtn;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.widget.togglebutton.ToggleButton;
import com.lorlaro.healtht.event.BindPhoneEvent;
import com.lorlaro.healtht.interfaces.IDownloadPersenter;
import com.lorlaro.healtht.interfaces.IDownloadView;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.personal.presenter.LogoutPresenterImp;
import com.lorlaro.healtht.modules.personal.view.ILogoutView;
import com.lorlaro.healtht.modules.personal.vo.LogoutRequest;
import com.lorlaro.healtht.modules.personal.vo.LogoutResponse;
import com.lorlaro.healtht.modules.personal.vo.TixingRequest;
import com.lorlaro.healtht.utils.CheckUpdateUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.SdCardUtil;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.SpUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.lorlaro.healtht.utils.UIHelper;
import com.lorlaro.healtht.utils.UpdateInfo;
import com.squareup.otto.Subscribe;

public class SettingActivity extends BaseActivity implements ILogoutView,IDownloadView {


    /**
     * Handles both the logout request and the reminder (tixing) request. Results come back through
     * logoutCallBack, tixingCallBack and logoutError. Created in initPresenter.
     */
    private LogoutPresenterImp logoutPresenterImp;
    /**
     * Runs the package download started from downloadApk.
     */
    private IDownloadPersenter mIDownloadPersenter;

    /**
     * Created on the first download and reused after that. It is only shown again when it is
     * neither visible nor added, which avoids adding the same fragment twice.
     */
    private DialogProgressFragment mProgressDialog;

    /**
     * Anchor view for the time popup, which is shown at its bottom centre.
     */
    @BindView(R.id.main)
    CoordinatorLayout main;

    /**
     * 版本更新
     */
    @BindView(R.id.rl_check_update)
    RelativeLayout rl_update;
    /**
     * 修改密码
     */
    @BindView(R.id.rl_mod_password)
    RelativeLayout rl_psw;
    /**
     * 关于
     */
    @BindView(R.id.rl_about)
    RelativeLayout rl_about;
    /**
     * 意见与反馈
     */
    @BindView(R.id.rl_feedback)
    RelativeLayout rl_feedback;

    /**
     * 绑定手机号
     */
    @BindView(R.id.rl_bind_phone)
    RelativeLayout rl_bind_phone;


    /**
     * 提醒时间设置
     */
    @BindView(R.id.rlTimeTip)
    RelativeLayout rlTimeTip;

    /**
     * 退出
     */
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    /**
     * 手机号
     */
    @BindView(R.id.tv_bind_phone)
    TextView tv_bind_phone;

    /**
     * 时间
     */
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * 提醒开关
     */
    @BindView(R.id.toggle)
    ToggleButton toggle;


    /**
     * Snapshot taken in initData and used only for the bind-phone label. Other code reads the
     * login info from AppContext again each time, so it sees later writes.
     */
    private LoginInfo mLoginInfo;
    /**
     * Zero-padded labels where the index equals the value, for example hourDatas[9] is "09".
     * selectedHour and selectedMinute index into these arrays.
     */
    private String[] hourDatas;
    private String[] minDatas;

    /**
     * Default reminder time of 10:00. initView replaces it when the stored time splits into at
     * least two parts.
     */
    private int selectedHour = 10;
    private int selectedMinute = 0;

    @Override
    protected void initView() {
        super.initView();
        // The number is shown only when the bind flag is exactly 1 and the phone is non-empty.
        // Every other case shows the unbound label.
        if(mLoginInfo.getIs_bind_phone() == 1){
            if(StringUtils.isEmpty(mLoginInfo.getPhone())){
                tv_bind_phone.setText("未绑定");
            }else{
                tv_bind_phone.setText(mLoginInfo.getPhone());
            }
        }else{
            tv_bind_phone.setText("未绑定");
        }


        // A flag of 0 means off and any other value means on. The is_on field and the drawn state
        // are both set so that they agree.
        if(AppContext.getInstance().getLoginInfoFromDb().getSign_trace_shenti_open() == 0){
            toggle.is_on = false;
            toggle.setToggleOff();

        }else{
            toggle.is_on = true;
            toggle.setToggleOn();
        }

        // Stored as "HH:mm". For example, "08:30" splits into "08" and "30", giving selectedHour 8
        // and selectedMinute 30. The label uses the raw string before parsing.
        String time = AppContext.getInstance().getLoginInfoFromDb().getSign_trace_shenti_time();

        tvTime.setText("每天"+time+"提醒我");
        String[] timeParts = time.split(":");
        if(timeParts != null && timeParts.length >= 2){
            selectedHour = StringUtils.parseInt(timeParts[0]);
            selectedMinute = StringUtils.parseInt(timeParts[1]);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Fills 24 hour labels and 60 minute labels. Values below 10 get a leading "0", so 5
        // becomes "05".
        hourDatas = new String[24];
        minDatas = new String[60];
        for(int i=0; i<24; i++){
            if(i < 10){
                hourDatas[i] = "0"+String.valueOf(i);
            }else{
                hourDatas[i] = String.valueOf(i);
            }
        }
        for(int i=0; i<60; i++){
            if(i < 10){
                minDatas[i] = "0"+String.valueOf(i);
            }else{
                minDatas[i] = String.valueOf(i);
            }
        }
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
    }

    @Override
    protected void initEvent() {

        //设置时间
        rlTimeTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
                if(loginInfo.getSign_trace_shenti_open() == 1){
                    showTimePop();
                }
            }
        });

        // 提醒开关
        toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            // The open flag and the current time are written into the cached login info before the
            // request is sent, so the local state changes whether or not the server accepts it.
            // For example, hour 8 and minute 5 give "08:05".
            @Override
            public void onToggle(boolean on) {
                showProgress();
                TixingRequest request = new TixingRequest();
                request.is_open = on?1:0;
                request.trace_shenti_time = hourDatas[selectedHour]+":"+minDatas[selectedMinute];
                AppContext.getInstance().getLoginInfoFromDb().setSign_trace_shenti_open(request.is_open);
                AppContext.getInstance().getLoginInfoFromDb().setSign_trace_shenti_time(request.trace_shenti_time);
                logoutPresenterImp.tixing(request);
            }
        });

        // Logout is never sent directly. It first needs the confirm dialog built by showDialog.
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定退出登录？");
            }
        });

        rl_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ModPswActivity.class);
            }
        });
        rl_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });

        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(AboutActivity.class);
            }
        });

        rl_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(FeedBackActivity.class);


            }
        });
        // The number chosen there comes back through subscribeBindPhoneEvent.
        rl_bind_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    toActivity(BindPhoneActivity.class);
            }
        });


    }

    /**
     * Kept as a field so that a tap while the popup is showing does not open a second one. It is
     * replaced by a new instance each time the popup opens.
     */
    SelectPopupWindow recordConditionSelect;

    /**
     * The guard on hourDatas covers the case where initData has not filled it yet, and shows a
     * toast instead. The popup opens preselected on the current hour and minute.
     */
    private void showTimePop() {
        if(hourDatas == null || hourDatas.length<=0){
            Toast.makeText(SettingActivity.this, "没有班级", Toast.LENGTH_SHORT).show();
            return;
        }
        if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
            return;
        }

        recordConditionSelect = new SelectPopupWindow(SettingActivity.this);
        recordConditionSelect.addHourMinute(hourDatas,selectedHour,selectedMinute,minDatas);
        recordConditionSelect.setType("选择时间");
        recordConditionSelect
                .showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0, 0);
        recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();

                // The picker values keyed "时" and "分" are used as indices into hourDatas and
                // minDatas. For example, 7 and 45 give "07:45".
                int hour = recordConditionSelect.getValues().get("时");
                selectedHour = hour;
                int min = recordConditionSelect.getValues().get("分");
                selectedMinute = min;

                String hourStr = hourDatas[selectedHour];
                String minStr = minDatas[selectedMinute];
                String time = hourStr+":"+minStr;
                tvTime.setText("每天"+time+"提醒我");

                LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
                // The new time is sent only if the reminder is still on. Otherwise only the label
                // and the selected fields change, and they are sent with the next toggle.
                if(loginInfo.getSign_trace_shenti_open() == 1){
                    AppContext.getInstance().getLoginInfoFromDb().setSign_trace_shenti_time(time);
                    showProgress();
                    TixingRequest request = new TixingRequest();
                    request.is_open = 1;
                    AppContext.getInstance().getLoginInfoFromDb().setSign_trace_shenti_open(request.is_open);
                    AppContext.getInstance().getLoginInfoFromDb().setSign_trace_shenti_time(time);
                    request.trace_shenti_time = time;
                    logoutPresenterImp.tixing(request);
                }
            }
        });

        recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();
            }
        });

        // Runs on every close, whether from OK, cancel or an outside dismiss, and puts the window
        // alpha back to fully opaque.
        recordConditionSelect
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initPresenter() {
        logoutPresenterImp = new LogoutPresenterImp(this);
        mIDownloadPersenter = new DownloadPresenterImpl(this);
    }

    /**
     * A code of 0 means the logout succeeded. The push alias is built from the uid before
     * AppContext.logout() clears the login info, so this order must stay. After the headers, the
     * two tip dates and the login flag are reset, every activity is finished and the login screen
     * opens.
     */
    @Override
    public void logoutCallBack(LogoutResponse response) {
        if (response.code == 0) {
            CommonUtils.getCountByUmeng(SettingActivity.this,
                    UMengType.PersonalLoginOut);

            // 推送别名操作
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 3;
            tagAliasBean.alias = String.valueOf(AppContext.getInstance().getLoginInfoFromDb().getUid());
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(
                    getApplicationContext(), 1, tagAliasBean);

            // 退出登录
            OkHttpNetCenter.getInstance().removeAllHeaders();
            SharedPreferencesUtils.setParam(SettingActivity.this, "LASTYANZTIPDATE", "");
            SharedPreferencesUtils.setParam(SettingActivity.this, "LASTBINDTIPDATE", "");
            AppContext.getInstance().logout();//清除登录信息
            SpUtils.putBoolean("IS_LOGIN", false);
            AppManager.getAppManager().finishAllActivity();
            toActivity(LoginActivity.class);
            finish();
        } else {
            // A non-zero code keeps the user logged in and shows the server's message.
            showToast(response.msg);
        }
    }

    @Override
    public void tixingCallBack(BaseResponse response) {

    }

    /**
     * Logout failed at the network level, so the session is kept.
     */
    @Override
    public void logoutError() {
        showToast(R.string.net_error);
    }

    /**
     * The positive listener only dismisses the dialog. The negative listener sends the logout
     * request and passes the dialog along with it.
     */
    public void showDialog(String message) {
        DialogWithTwoBtn.Builder builder = new DialogWithTwoBtn.Builder(
                SettingActivity.this);
        builder.setMessage(message);
        builder.setConfirm("确定");
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                CommonUtils.getCountByUmeng(SettingActivity.this,
                        UMengType.GOTO_Personal_logout);
                // The request carries the login info id, not the uid used for the push alias.
                LogoutRequest request = new LogoutRequest(AppContext.getInstance().getLoginInfoFromDb().getId());
                logoutPresenterImp.logout(request, dialog);
            }
        });

        builder.create().show();
    }


    /**
     * Without a network connection nothing is shown at all. Both version callbacks hide the
     * progress that is shown here.
     */
    private void checkUpdate() {
        if (NetUtils.isNetworkConnected(this)) {
            showProgress("正在检查更新");
            CheckUpdateUtil checkUpdateUtil = new CheckUpdateUtil();
            checkUpdateUtil.doCheckNetVersion(
                    SettingActivity.this,
                    URLs.check_update_url,
                    new CheckUpdateUtil.CheckVersionCallback() {
                        @Override
                        public void noversion() {
                            hideProgress();
                            showToast("已是最新版本");
                        }

                        @Override
                        public void newversion(UpdateInfo entity) {
                            hideProgress();
                            // The dialog's only button listener dismisses it and starts the
                            // download of entity.url.
                            DialogTipUpdateAppSingleBtn.Builder builder = new DialogTipUpdateAppSingleBtn.Builder(SettingActivity.this);
                            builder.setMessage("有新版本，是否升级？");
                            builder.setConfirm("升级");
                            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    downloadApk(entity.url);
                                }
                            });
                            builder.create().show();
                        }
                    });
        }
    }


    /**
     * 下载安装包
     */
    private void downloadApk(final String url) {
        // The download needs the file permission. If it is denied, nothing happens and no message
        // is shown.
        PermissionHelper.getInstance().hasPermission(PermissionConstants.getFileInfo(), activity, new PermissionInface() {
            @Override
            public void granted() {
                // A grant that arrives while isPaused is set is dropped, and the user has to start
                // the update again.
                if (isPaused) {
                    return;
                }
                String sdpath = SdCardUtil.getSDPath();

                // A null SD card path means there is nowhere to save the file, so the user gets a
                // toast instead of a download.
                if (sdpath != null) {
                    try {
                        if (mProgressDialog == null) {
                            mProgressDialog = new DialogProgressFragment();
                            mProgressDialog.setCancelable(false);
                            DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, fragmentManager, "download");
                        } else if (!mProgressDialog.isVisible() && !mProgressDialog.isAdded()) {
                            DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, fragmentManager, "download");
                        }
                        // The file name here must match the one passed to installProcess below,
                        // because the installer finds the downloaded file by that name.
                        mIDownloadPersenter.download(url, "瑞儿美(老师端).apk", new UIProgressListener() {
                            @Override
                            public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                                // When done is true the file is complete. Otherwise the dialog
                                // shows the current byte count out of contentLength.
                                if (done) {//下载完成
                                    // Dismissing with state loss allowed keeps this from throwing
                                    // if the activity state was already saved when the download
                                    // finished.
                                    mProgressDialog.dismissAllowingStateLoss();
                                    installProcess("瑞儿美(老师端).apk");
                                } else {
                                    mProgressDialog.onProgressChange(currentBytes, contentLength);
                                }

                            }

                            @Override
                            public void onFailed(Object tag) {
                                // On failure the dialog is closed and a network error is shown.
                                // The dialog instance stays in the field for the next attempt.
                                mProgressDialog.dismissAllowingStateLoss();
                                showToast(R.string.net_error);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    UIHelper.showToast(SettingActivity.this, "SD卡不存在");
                }
            }

            @Override
            public void denied() {

            }
        });
    }

    @Override
    public void downlaodCallback() {

    }

    /**
     * Otto delivers this event after a phone is bound, and the label then shows the phone number
     * from the event.
     */
    @Subscribe
    public void subscribeBindPhoneEvent(BindPhoneEvent event) {
        tv_bind_phone.setText(event.phone);
    }


}
