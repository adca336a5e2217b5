/*
 * Base for every screen. It registers the activity with AppManager and the event bus before the
 * subclass hooks run, and undoes both on destroy. It gives subclasses one reused progress dialog
 * whose success or failure state closes itself 500 ms later, and it tracks toasts so the next
 * progress call can cancel them. It also offers navigation helpers that carry a Bundle under the
 * extra "bundle", hides the keyboard on touches outside the focused EditText, and shows the one
 * logged-out dialog that leads back to login.
 */
package com.lorlaro.healtht.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.healtht.common.views.DialogRewardBindPhoneSingleBtn;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @des Activity基类
 * onCreate runs the hooks in this order: initContentView, view binding, initPresenter, initData,
 * initView, initEvent. So initData may use the presenter, and initView the state initData set.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView,
        DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener {
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Set to this at the start of onCreate; null before it.
     */
    protected BaseActivity activity;
    protected FragmentManager fragmentManager;
    protected MyToolBar mToolbar;
    /**
     * 页面类型，由子类从启动参数中读取
     */
    protected int type;
    /**
     * 点击输入框以外的地方时是否隐藏键盘；自己处理键盘的页面设为false
     */
    protected boolean isNeedHide = true;
    /**
     * True from onPause until the next onResume; false before the first pause.
     */
    protected boolean isPaused;
    /**
     * Built by the first showProgress call and reused after that; null if no progress was ever
     * shown.
     */
    protected Dialog mProgressDialog;
    /**
     * These four views are looked up once, when the dialog is built, and stay null until then; the
     * hide methods therefore touch them only while the dialog exists and is showing.
     */
    private ImageView imagetViewAnimation;
    private ImageView imagetViewSuccess;
    private ImageView imagetViewFailure;
    private TextView text_message;
    /**
     * Every toast this activity shows is kept in one of these two lists so cancelToast can cancel
     * them all; the lists grow until cancelToast clears them.
     */
    private List<Toast> toastList = new ArrayList<>();
    private List<Toast> errorToastList = new ArrayList<>();
    /**
     * Turned off when the user cancels the progress dialog and turned back on by the next
     * showProgress.
     */
    public boolean showErrorToast = true;
    /**
     * Runs the delayed closes after success or failure. showProgress clears its queue, so a close
     * still pending from an earlier request cannot dismiss a dialog shown again within those 500
     * ms.
     */
    private Handler dialogHandle = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        fragmentManager = getSupportFragmentManager();
        // Added before any hook runs, so AppManager.currentActivity already returns this activity
        // while initView runs.
        AppManager.getAppManager().addActivity(this);
        BusProvider.getBusInstance().register(this);
        initContentView();
        // Must come after initContentView has set the layout, because binding looks views up in
        // the content; every @BindView field is null before this line.
        ButterKnife.bind(this);
        initPresenter();
        initData();
        initView();
        initEvent();
    }

    protected abstract void initContentView();

    public abstract void initPresenter();

    protected void initData() {
    }

    /**
     * 布局中有id为toolbar的MyToolBar时把它设为ActionBar
     */
    protected void initView() {
        // findViewById gives null when the layout has no toolbar id. The instanceof test fails for
        // null and for views of another type, so mToolbar stays null in both cases.
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof MyToolBar) {
            mToolbar = (MyToolBar) toolbar;
            setSupportActionBar(mToolbar);
        }
    }

    /**
     * 标题由布局自己的标题控件显示，ActionBar不显示应用名
     */
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // A null toolbar removes the action bar, so the title setting is skipped then.
        if (toolbar != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected void initEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing progress dialog before the window goes away; unregistering
        // afterwards takes this activity off the bus and off the AppManager stack.
        hideProgress();
        BusProvider.getBusInstance().unregister(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 点击输入框以外的地方时隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each tap hides the keyboard at most once; the event
        // always goes on to super, so the tap still reaches what it touched.
        if (isNeedHide && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // Compares the touch with the EditText's window position using strict bounds: an
                // EditText at (40,200) that is 300 by 60 keeps the keyboard for a touch at
                // (100,230) and hides it for (100,300); a touch exactly on an edge counts as
                // outside.
                boolean inside = ev.getX() > location[0] && ev.getX() < location[0] + view.getWidth()
                        && ev.getY() > location[1] && ev.getY() < location[1] + view.getHeight();
                if (!inside) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getType() {
        return type;
    }

    /**
     * 答题页给每个题目页设置回调；由答题页重写
     */
    protected void setFunctionsForFragment(BaseTestingFragment fragment, int fragmentIndex) {
    }

    /**
     * 跳转页面；bundle放在extra "bundle"下
     */
    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toActivity(Class<?> cls, Bundle bundle) {
        // The target reads this with getBundleExtra("bundle"), not from the intent's own extras;
        // for example, the login page finds the "state" value from onConfirmClick inside it.
        Intent intent = new Intent(this, cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    public void toActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * 设置窗口背景透明度，弹出PopupWindow时变暗，1.0f恢复
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 登录失效时提示并回到登录页。The dialog is kept in BaseApplication, so only one is shown even
     * when several requests fail at once; its button calls onConfirmClick with the tag "pwChange".
     */
    public void showPwChange(String msg) {
        hideProgress();
        // The static is cleared only in onConfirmClick, and the dialog cannot be cancelled, so no
        // second dialog appears until the user confirms.
        if (BaseApplication.dialogFragmentWithSingleConfirm != null) {
            return;
        }
        BaseApplication.dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.newInstance(msg);
        BaseApplication.dialogFragmentWithSingleConfirm.setCancelable(false);
        BaseApplication.dialogFragmentWithSingleConfirm.setOnSingleConfirmClickListener(this);
        DialogHelp.showSpecifiedFragmentDialog(BaseApplication.dialogFragmentWithSingleConfirm, fragmentManager, "pwChange");
    }

    /**
     * 单按钮对话框的确定：登录失效的对话框回到登录页；其他对话框由子类处理
     */
    @Override
    public void onConfirmClick(String tag) {
        // Once the static has been cleared, a second confirm does nothing.
        if ("pwChange".equals(tag) && BaseApplication.dialogFragmentWithSingleConfirm != null) {
            BaseApplication.dialogFragmentWithSingleConfirm.dismissAllowingStateLoss();
            BaseApplication.dialogFragmentWithSingleConfirm = null;
            Bundle bundle = new Bundle();
            bundle.putString("state", "logout");
            // startActivity only queues the launch, so the login page is not yet on the AppManager
            // stack when finishAllActivity finishes every activity on it, this one included.
            toActivity(LoginActivity.class, bundle);
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * 完成任务获得健康豆的提示
     */
    public void showRewardDialog(Context context, String title, int jifen, int type) {
        // Only title and jifen reach the dialog: a jifen of 5 shows "+5健康豆".
        showTaskReward(title, String.valueOf(jifen));
    }

    public void showTaskReward(String title, String reward) {
        DialogRewardBindPhoneSingleBtn.Builder builder = new DialogRewardBindPhoneSingleBtn.Builder(this);
        builder.setTitle(title);
        builder.setMessage("+" + reward + "健康豆");
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 安装下载到GJConstant.APP_MUSIC下的安装包
     */
    public void installProcess(String fileName) {
        // The file name is appended to GJConstant.APP_MUSIC as given.
        File apkFile = new File(GJConstant.APP_MUSIC + fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the installer open the URI made by StringUtils.fromFile; NEW_TASK
        // starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(StringUtils.fromFile(this, apkFile), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /***
     * 取消显示
     */
    @Override
    public void cancelToast() {
        // Normal and error toasts are cancelled together; each showProgress does this first, so
        // old messages don't sit over the new dialog.
        for (Toast toast : toastList) {
            toast.cancel();
        }
        toastList.clear();
        for (Toast toast : errorToastList) {
            toast.cancel();
        }
        errorToastList.clear();
    }

    @Override
    public void showToast(String data) {
        Toast toast = Toast.makeText(this, data, Toast.LENGTH_SHORT);
        toast.show();
        toastList.add(toast);
    }

    @Override
    public void showToast(int resId) {
        Toast toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
        toast.show();
        toastList.add(toast);
    }

    @Override
    public void showRightToast(String data) {
        showToast(data);
    }

    /**
     * Not shown after the user cancelled the progress dialog, since that request was dropped.
     */
    @Override
    public void showErrorToast(String data) {
        // showErrorToast is false only between a user cancel of the progress dialog and the next
        // showProgress.
        if (!showErrorToast) {
            return;
        }
        Toast toast = Toast.makeText(this, data, Toast.LENGTH_SHORT);
        toast.show();
        errorToastList.add(toast);
    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void showProgress(String data) {
        showProgress(true, data);
    }

    @Override
    public void showProgress(boolean cancelable) {
        showProgress(cancelable, "");
    }

    /**
     * The dialog is built once and reused; cancelable is whether Back may cancel it. Cancelling drops
     * this activity's queued requests.
     */
    @Override
    public void showProgress(boolean cancelable, String msg) {
        // The state is reset before the dialog is built or reused: old toasts are cancelled,
        // pending delayed closes are dropped, and error toasts are allowed again for the new
        // request.
        cancelToast();
        dialogHandle.removeCallbacksAndMessages(null);
        showErrorToast = true;
        // Setup inside this block, including the cancel listener and the view lookups, happens
        // once. Later calls only change cancelable, the text and the icons.
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this, R.style.Custom_Progress);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setContentView(R.layout.layout_progress_chicken);
            mProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = mProgressDialog.getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            mProgressDialog.getWindow().setAttributes(lp);
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // The flag goes off first, so failures from the requests being dropped make no
                    // error toast. Then clearRequestQueue drops this activity's requests, and the
                    // subclass hook runs last.
                    showErrorToast = false;
                    OkHttpNetCenter.getInstance().clearRequestQueue(BaseActivity.this);
                    onProgressDismiss();
                }
            });
            imagetViewAnimation = mProgressDialog.findViewById(R.id.animation);
            imagetViewSuccess = mProgressDialog.findViewById(R.id.image_success);
            imagetViewFailure = mProgressDialog.findViewById(R.id.image_failure);
            text_message = mProgressDialog.findViewById(R.id.text_message);
        }
        // Set on every call because the reused dialog keeps the last value: showProgress(false)
        // followed by showProgress() makes it cancelable again.
        mProgressDialog.setCancelable(cancelable);
        // Null or empty text falls back to "请稍等"; showProgress(boolean) passes "" and ends up
        // here.
        if (!StringUtils.isEmpty(msg)) {
            text_message.setText(msg);
        } else {
            text_message.setText("请稍等");
        }
        // Switched back to the spinning state, because a reused dialog may still show the success
        // or failure icon left by an earlier hide call.
        imagetViewAnimation.setVisibility(View.VISIBLE);
        imagetViewSuccess.setVisibility(View.GONE);
        imagetViewFailure.setVisibility(View.GONE);
        if (imagetViewAnimation.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) imagetViewAnimation.getBackground()).start();
        }
        // A finishing activity gets no dialog, though the fields above have already been updated.
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 用户取消进度框时调用；由子类重写
     */
    protected void onProgressDismiss() {
    }

    @Override
    public void hideProgress() {
        // Does nothing when the dialog was never built or is already hidden, so onDestroy and the
        // delayed closes can call it at any time.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 显示成功图标和文字，500ms后关闭
     */
    @Override
    public void hideProgressSuccess(String data) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            imagetViewAnimation.setVisibility(View.GONE);
            imagetViewSuccess.setVisibility(View.VISIBLE);
            imagetViewFailure.setVisibility(View.GONE);
            text_message.setText(StringUtils.isEmpty(data) ? "加载成功" : data);
            // The icon and text change at once; the dialog itself closes 500 ms later through
            // dialogHandle.
            dialogHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            }, 500);
        }
    }

    /**
     * 显示失败图标和文字，500ms后关闭；进度框没有显示时用提示显示文字
     */
    @Override
    public void hideProgressFailure(String data) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            imagetViewAnimation.setVisibility(View.GONE);
            imagetViewSuccess.setVisibility(View.GONE);
            imagetViewFailure.setVisibility(View.VISIBLE);
            text_message.setText(StringUtils.isEmpty(data) ? "加载失败" : data);
            dialogHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            }, 500);
        } else if (!StringUtils.isEmpty(data)) {
            // With no dialog showing, the failure text becomes an error toast, which is dropped
            // after a user cancel; empty text shows nothing.
            showErrorToast(data);
        }
    }

    public void showGifProgress() {
        showProgress();
    }

    public void hideGifProgress() {
        hideProgress();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public <T extends BaseEvent> void sendEvent(T mEvent) {
        // Posted to the same bus that every BaseActivity and BaseFragment joins in onCreate.
        BusProvider.getBusInstance().post(mEvent);
    }
}
