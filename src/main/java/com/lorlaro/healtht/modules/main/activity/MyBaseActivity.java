/*
 * Base screen that inflates a subclass layout, makes the status bar transparent with dark text,
 * optionally puts a white strip the height of the status bar on top of the layout, and then runs
 * the initView, initData and initListener hooks in that order. It also owns one reusable progress
 * dialog. showProgress creates it lazily and starts its frame animation, hideProgress closes it,
 * and hideProgressSuccess switches it to a success icon and closes it half a second later through
 * dialogHandle. When the user cancels the dialog, this activity's pending network requests are
 * cleared and onProgressDismiss is called; onDestroy drops any pending delayed close and dismisses
 * a dialog still on screen.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.StatusBarUtil;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.utils.MyStatusBarUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.List;

public abstract class MyBaseActivity extends AppCompatActivity{
    protected Context mContext;

    /**
     * Holds -1, the same value as Activity.RESULT_OK; subclasses such as UrlActivity pass it to
     * setResult.
     */
    protected int RESULT_OK = -1;
    protected View mStatusBarView;
    /**
     * Read only once, inside onCreate, so a subclass must change it before onCreate runs for the
     * white strip to be skipped.
     */
    protected boolean isNeedStatusBar = true;
    private ImageView imagetViewAnimation;
    private ImageView imagetViewSuccess;
    private ImageView imagetViewFailure;
    private TextView text_message;
    private ViewGroup mView;
    /**
     * Toasts cancelled and emptied by cancleToast whenever a progress dialog is shown; a null or
     * empty list is skipped.
     */
    private List<Toast> toastList;
    private List<Toast> errorToastList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflated without a parent, so the XML layout params of the layout root are not applied;
        // the root must be a ViewGroup or this cast throws, because addStatusBar inserts a child
        // into it.
        mView = (ViewGroup) LayoutInflater.from(this).inflate(getViewId(savedInstanceState),
                null,false);
        setContentView(mView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mContext = this;
        // Binding runs after setContentView so that the annotated views already exist in the
        // window.
        ButterKnife.bind(this);
        MyStatusBarUtil.transparencyBar(this);
        MyStatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setFontBlack(this, true);
        if (isNeedStatusBar) {
            addStatusBar(R.color.white);
        }
        // The hooks run after the status bar strip is added and always in this order, so each
        // later hook sees what the earlier one set up.
        initView();
        initData();
        initListener();
    }


    /***
     * 处理返回事件
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Returns the layout resource inflated in onCreate; its root view must be a ViewGroup.
     */
    protected abstract int getViewId(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();


    /**
     * Adds a view exactly as wide as the screen and as tall as the status bar, filled with the
     * colour resource id, at index 0 of the content root, ahead of the layout's other children. It
     * acts only on API 19 or newer and only while mStatusBarView is null, so a second call adds
     * nothing. Example: a 1080-pixel-wide screen with a 72-pixel status bar gets a 1080 by 72
     * strip.
     */
    protected void addStatusBar(int id) {
        // 顶部占据状态栏位置的View
        if (19 <= Build.VERSION.SDK_INT && mStatusBarView == null) {
            mStatusBarView = new View(mContext);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            final int screenWidth = dm.widthPixels;
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth, statusBarHeight);
            mStatusBarView.setLayoutParams(params);
            mStatusBarView.requestLayout();
            // id is a colour resource id, not a colour value; getColor resolves it to the actual
            // colour.
            mStatusBarView.setBackgroundColor(getResources().getColor(id));
            if (mView != null) {
                mView.addView(mStatusBarView, 0);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Removes a pending delayed dismiss posted by hideProgressSuccess so it cannot run after
        // the activity is gone.
        dialogHandle.removeCallbacksAndMessages(null);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /***
     * 取消显示
     */
    private void cancleToast() {
        if (toastList != null && toastList.size() > 0) {
            for (Toast toast : toastList) {
                toast.cancel();
            }
            toastList.clear();
        }
        if (errorToastList != null && errorToastList.size() > 0) {
            for (Toast toast : errorToastList) {
                toast.cancel();
            }
            errorToastList.clear();
        }
    }

    public void showProgress(boolean backCancel, String message) {
        // Queued toasts are cancelled and any delayed dismiss left by hideProgressSuccess is
        // dropped, so that callback cannot close the dialog being shown now.
        cancleToast();
        dialogHandle.removeCallbacksAndMessages(null);
        // The dialog is built once and reused; backCancel is applied only at creation, so later
        // calls with a different value keep the first cancelable setting.
        if (null == mProgressDialog) {
            mProgressDialog = new Dialog(this, R.style.Custom_Progress);
            mProgressDialog.setCancelable(backCancel);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setContentView(R.layout.layout_progress_chicken);
            mProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = mProgressDialog.getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            mProgressDialog.getWindow().setAttributes(lp);
        }
        initDialogEvent();
        // Child views are looked up again on every call; hideProgressSuccess relies on them having
        // been set here.
        imagetViewAnimation = mProgressDialog.findViewById(R.id.animation);
        imagetViewSuccess = mProgressDialog.findViewById(R.id.image_success);
        imagetViewFailure = mProgressDialog.findViewById(R.id.image_failure);
        text_message = mProgressDialog.findViewById(R.id.text_message);
        // A null or empty message falls back to the default waiting text.
        if (!StringUtils.isEmpty(message)) {
            text_message.setText(message);
        } else {
            text_message.setText("请稍等");
        }
        imagetViewAnimation.setVisibility(View.VISIBLE);
        imagetViewSuccess.setVisibility(View.GONE);
        imagetViewFailure.setVisibility(View.GONE);
        // The background of the animation view must be an AnimationDrawable or this cast throws;
        // each show resets the dialog to the animating state, with the success and failure icons
        // hidden.
        AnimationDrawable animationDrawable = (AnimationDrawable) imagetViewAnimation.getBackground();
        animationDrawable.start();
        if (needHideNAVIGATION) {
            //隐藏导航栏
            mProgressDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Whenever the system bars change visibility while needHideNAVIGATION is true, the
        // listener reapplies full-screen flags: sticky immersive mode on KITKAT and newer,
        // low-profile mode otherwise.
        mProgressDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (needHideNAVIGATION) {
                            int uiOptions = 0;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                            } else {
                                uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                            }
                            mProgressDialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                        }
                    }
                });
        mProgressDialog.show();
    }

    /**
     * Read both when the dialog is shown and each time the system UI visibility changes, so
     * changing it while the dialog is open takes effect at the next change.
     */
    public boolean needHideNAVIGATION = false;

    private void initDialogEvent() {
        // Runs only when the dialog is cancelled, for example by back when it is cancelable, and
        // not when hideProgress dismisses it. It turns off error toasts, drops this activity's
        // queued requests and lets the subclass react.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showErrorToast = false;
                OkHttpNetCenter.getInstance().clearRequestQueue(MyBaseActivity.this);
                onProgressDismiss();
            }
        });
    }


    public boolean showErrorToast = true;

    /**
     * The shorter overloads all end in showProgress(boolean, String). For example, showProgress()
     * becomes showProgress(true, ""), which shows the default waiting text and makes the dialog
     * cancelable if this call creates it.
     */
    public void showProgress(String message) {
        showProgress(true, message);
    }

    public void showProgress() {
        showProgress(true);
    }

    public void showProgress(boolean canCancle) {
        showProgress(canCancle, "");
    }

    private Dialog mProgressDialog;

    /**
     * Does nothing if no dialog was ever created; a plain dismiss does not fire the cancel
     * listener, so onProgressDismiss is not called.
     */
    public void hideProgress() {
        if (null == mProgressDialog) return;
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Hook run after the user cancels the progress dialog; empty by default.
     */
    protected void onProgressDismiss() {

    }

    /**
     * Acts only while the dialog is showing. It swaps the animation for the success icon, shows
     * the message or a default success text, and dismisses the dialog 500 ms later through
     * dialogHandle, unless showProgress or onDestroy removes that callback first.
     */
    public void hideProgressSuccess(String message) {
        if (null == mProgressDialog) return;
        if (mProgressDialog.isShowing()) {
            imagetViewAnimation.setVisibility(View.GONE);
            imagetViewSuccess.setVisibility(View.VISIBLE);
            imagetViewFailure.setVisibility(View.GONE);
            if (StringUtils.isEmpty(message)) {
                text_message.setText("加载成功");
            } else {
                text_message.setText(message);
            }
            dialogHandle.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                        }
                    },
                    500);

        }
    }

    /**
     * Created along with the activity on the main thread, so its delayed dismiss runs on the UI
     * thread.
     */
    private Handler dialogHandle = new Handler();

}
