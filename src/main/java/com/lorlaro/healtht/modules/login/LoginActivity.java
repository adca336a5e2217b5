/*
 * Handles sign-in. It prefills the account and password from shared preferences, checks the inputs
 * and the privacy-policy box, saves the inputs, and sends the account with an MD5 hash of the
 * password through LoginPresenterImpl. When the login succeeds it clears the shared client's
 * headers, sets the push alias to the user id, and stores the login in AppContext. If this
 * activity is still on top, it then requests the task configuration. Only that second callback
 * opens MainActivity and finishes this screen, so the progress shown at submit stays up until
 * then. Pressing back exits the app.
 */
package com.lorlaro.healtht.modules.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.Jpush.TagAliasOperatorHelper;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.views.CustomeEditText;
import com.lorlaro.healtht.common.views.LoginErrorDialog;
import com.lorlaro.healtht.modules.login.dialog.DialogFragmentPrivacyPolicy;
import com.lorlaro.healtht.modules.login.presenter.LoginPresenterImpl;
import com.lorlaro.healtht.modules.login.view.ILoginView;
import com.lorlaro.healtht.modules.login.vo.LoginRequest;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.modules.personal.presenter.GetStudnetTaskPresenter;
import com.lorlaro.healtht.modules.personal.view.GetStudentTaskView;
import com.lorlaro.healtht.modules.personal.vo.GetStudentTaskResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.MD5;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.TDevice;
import com.lorlaro.healtht.utils.Toast;

import timber.log.Timber;

public class LoginActivity extends BaseActivity implements
        ILoginView, CustomeEditText.OnClearCallback, GetStudentTaskView {
    @BindView(R.id.et_name)
    CustomeEditText et_name;
    @BindView(R.id.et_password)
    CustomeEditText et_password;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_initial)
    TextView tv_initial;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.rl_pass_visiable)
    RelativeLayout rl_pass_visiable;
    @BindView(R.id.tv_pass_visiable)
    ImageView tv_pass_visiable;
    private LoginPresenterImpl loginPresenter;

    /**
     * Filled from the "state" entry of the launching intent's bundle; any non-empty value makes
     * initView show a wrong-password toast.
     */
    private String loginError;
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * True while the password is masked; the eye button flips it together with its icon.
     */
    private boolean isHidden = true;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    /**
     * Consent starts false for each new instance, so the box must be ticked again before every
     * login from a fresh screen.
     */
    boolean is_checked_yinsi = false;
    DialogFragmentPrivacyPolicy dialogFragmentPrivacyPolicy;


    @Override
    protected void initData() {
        super.initData();
        // The bundle is optional; without it loginError stays null and no toast is shown.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            loginError = bundle.getString("state");
        }


        // Restores the last saved account and password, with an empty string when nothing is
        // stored; focus goes to the account field only if it got a value.
        et_name.setText((String) SharedPreferencesUtils.getParam(this, "account", ""));
        if (!StringUtils.isEmpty(et_name.getText().toString())) {
            et_name.requestFocus();
        }
        et_password.setText((String) SharedPreferencesUtils.getParam(this, "password", ""));
    }

    @Override
    protected void initView() {
        Timber.e("initViewfalse");

        tv_version.setText("版本号V" + TDevice.getVersionName());


        // The toast is posted 500 ms later on a new Handler, after the screen has been set up.
        if (!StringUtils.isEmpty(loginError)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(LoginActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
                }
            }, 500);
        }

        showPrivacyPolicy();
    }

    public void showPrivacyPolicy() {
        // Defaults to true, so the policy dialog shows on every launch until false is stored under
        // this key; the dialog fragment instance is reused across calls.
        boolean show = (Boolean) SharedPreferencesUtils.getParam(this, "SHOW_PRIVACY_POLICY_TEMP", true);
        if (show) {
            if (dialogFragmentPrivacyPolicy == null) {
                dialogFragmentPrivacyPolicy = new DialogFragmentPrivacyPolicy();
            }
            DialogHelp.showSpecifiedFragmentDialog(dialogFragmentPrivacyPolicy, fragmentManager, "policy");
        }
    }

    @Override
    protected void initEvent() {
        et_name.setOnClearCallback(this);

        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the consent flag and swaps the icon to match, so the icon always
                // shows the current state.
                if (is_checked_yinsi) {
                    is_checked_yinsi = false;
                    iv_check.setImageResource(R.mipmap.ic_check);
                } else {
                    is_checked_yinsi = true;
                    iv_check.setImageResource(R.mipmap.ic_checked);
                }
            }
        });

        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "");
                bundle.putInt("type", 4);
                toActivity(HomeAdDetailActivity.class, bundle);
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String account = et_name.getText().toString();
                String password = et_password.getText().toString();
                // Checks run in a fixed order: account, then password, then consent; the first one
                // that fails shows its message and stops the login.
                if (StringUtils.isEmpty(account)) {
                    showToast("请输入帐号/绑定手机号");
                    return;
                }

                if (StringUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }

                if (!is_checked_yinsi) {
                    showToast("请勾选并阅读隐私政策");
                    return;
                }

                // Saved before the request, so the entries come back next launch whether or not
                // the login succeeds.
                SharedPreferencesUtils.setParam(LoginActivity.this, "account", account);
                SharedPreferencesUtils.setParam(LoginActivity.this, "password", password);
                showProgress("正在登录");
                // Progress stays visible until a callback hides it; the request takes the hash
                // first, then the account.
                loginPresenter.login(new LoginRequest(MD5.getMD5Code(password), account));
            }
        });

        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showLoginDialog("请联系管理员找回密码", "忘记密码");
            }
        });

        rl_pass_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHidden) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tv_pass_visiable.setImageResource(R.mipmap.image_hide_psw);
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_pass_visiable.setImageResource(R.mipmap.image_watch_psw);
                }
                isHidden = !isHidden;

                et_password.postInvalidate();
                // keep the cursor at the end of the text
                CharSequence text = et_password.getText();
                // The check guards the cast, since Selection needs a Spannable; for an 8-character
                // password the cursor is set to position 8.
                if (text instanceof Spannable) {
                    Selection.setSelection((Spannable) text, text.length());
                }
            }
        });

        tv_initial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String account = et_name.getText().toString();
                if (StringUtils.isEmpty(account)) {
                    showToast("请输入帐号");
                    return;
                }
                // Rejects mobile numbers; for a system account the password field is filled with
                // the account text itself.
                if (CommonUtils.isMobile(account)) {
                    showToast("手机号无法获取初始密码，请输入系统帐号");
                    return;
                }
                et_password.setText(account);

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenterImpl(this);
    }

    @Override
    public void onBackPressed() {
        // Back hands off to AppManager.appExit instead of returning to an earlier screen.
        AppManager.getAppManager().appExit(this);
    }

    @Override
    public void getLoginCallback(LoginResponse response) {
        // On code 0 the progress is not hidden here; getStudentTaskCallBack or getStudentTaskError
        // handles that.
        if (response != null && response.code == 0) {
            //获取用户的id
            String uid = String.valueOf(response.getData().getUid());
            // Clears headers held by the shared network client before the new login is stored.
            OkHttpNetCenter.getInstance().removeAllHeaders();

            //设置推送的别名，关联用户信息
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            // The alias is the user id as a string, the same value as uid.
            tagAliasBean.alias = String.valueOf(response.getData().getUid());
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);

            AppContext.getInstance().loginSuccess(response);

            // The task request is made only if this screen is still the current activity.
            if (AppManager.getAppManager().currentActivity() instanceof LoginActivity) {
                initJKDConf();
            }
        } else {
            hideProgress();
            showLoginDialog(response.msg, "");
        }
    }

    public void initJKDConf() {
        // Each call builds a new presenter with this activity as its view; the answer arrives in
        // getStudentTaskCallBack or getStudentTaskError.
        new GetStudnetTaskPresenter(this).getTeacherTask();
    }

    @Override
    public void getLoginError() {
        hideProgress();
        showLoginDialog("网络异常", "");
    }

    /**
     * Used by the forgot-password link, by non-zero login responses and by network failure; the
     * error cases pass an empty title.
     */
    public void showLoginDialog(String message, String title) {
        LoginErrorDialog.Builder builder = new LoginErrorDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Runs when the account field is cleared, so the password field is cleared with it.
     */
    @Override
    public void onClear() {
        et_password.setText("");
    }

    @Override
    public void getStudentTaskCallBack(GetStudentTaskResponse response) {
        // Stores the task response, then after 100 ms hides progress, opens MainActivity and
        // finishes this screen, so back from the main screen does not return here.
        if (response.code == 0) {
            AppContext.setStudentTask(response, this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    toActivity(MainActivity.class);
                    LoginActivity.this.finish();
                }
            }, 100);
        } else {
            hideProgress();
            showToast(response.msg);
        }
    }

    @Override
    public void getStudentTaskError() {
        // The failure is shown only while this screen is on top.
        if (AppManager.getAppManager().currentActivity() instanceof LoginActivity) {
            hideProgress();
            showToast("请求失败");
        }
    }
}
