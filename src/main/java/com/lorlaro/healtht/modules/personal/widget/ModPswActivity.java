/*
 * Lets the user change the login password. Three fields are checked locally, then the old, new and
 * confirmation values are hashed with MD5 and passed to ModPswPresenterImp, which answers through
 * modPswCallBack. On a response with code 0 the stored password is cleared, and 500 ms later the
 * headers are removed, the session is logged out, all activities are finished and the login screen
 * is opened. Three eye icons switch their fields between masked and plain text, each with its own
 * flag.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.modules.personal.presenter.ModPswPresenterImp;
import com.lorlaro.healtht.modules.personal.view.IModPswView;
import com.lorlaro.healtht.modules.personal.vo.ModPswRequest;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.MD5;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class ModPswActivity extends BaseActivity implements IModPswView {

    @BindView(R.id.et_old_psw)
    EditText et_old_psw;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_psw2)
    EditText et_psw2;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_old_visiable)
    ImageView tv_old_visiable;
    @BindView(R.id.tv_pass_visiable)
    ImageView tv_pass_visiable;
    @BindView(R.id.tv_pass_visiable2)
    ImageView tv_pass_visiable2;

    /**
     * Created in initPresenter and used by the submit handler, so initPresenter must run before
     * the first click.
     */
    private ModPswPresenterImp pswPresenterImp;
    /**
     * Bound to the looper of the thread that constructs the activity; it runs the delayed logout
     * below.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * true means the field is masked. isHidden serves et_psw, isHidden2 serves et_psw2 and
     * isHidden3 serves et_old_psw.
     */
    private boolean isHidden = true;
    private boolean isHidden2 = true;
    private boolean isHidden3 = true;

    @Override
    protected void initEvent() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String old = et_old_psw.getText().toString();
                // The old password is compared with the plain value kept under the "password" key.
                // If nothing is stored, the default empty string makes any typed old password fail
                // the second check.
                String oldPsw = (String) SharedPreferencesUtils.getParam(ModPswActivity.this, "password", "");
                String psw = et_psw.getText().toString();
                String psw2 = et_psw2.getText().toString();
                // Checks run in this order and stop at the first failure with a toast: empty old
                // password, old not matching the stored value, empty new password, new equal to
                // old, empty confirmation.
                if (StringUtils.isEmpty(old)) {
                    showToast("请输入旧密码");
                    return;
                }
                if (!oldPsw.equals(old)) {
                    showToast("请输入正确的旧密码");
                    return;
                }
                if (StringUtils.isEmpty(psw)) {
                    showToast("请输入新密码");
                    return;
                }
                // Example: old "abc123" and new "abc123" stop here even though both fields are
                // filled.
                if (psw.equals(old)) {
                    showToast("新密码不能与旧密码相同");
                    return;
                }
                if (StringUtils.isEmpty(psw2)) {
                    showToast("请输入确认密码");
                    return;
                }
                // Only the MD5 hashes of the three entered strings are passed on from this screen.
                pswPresenterImp.modPsw(new ModPswRequest(MD5.getMD5Code(old), MD5.getMD5Code(psw), MD5.getMD5Code(psw2)));
            }
        });
        tv_old_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While masked, a click shows the text with HideReturnsTransformationMethod and
                // sets the gj_eye_closs icon. Otherwise it masks the text again with
                // PasswordTransformationMethod and the password_visiable icon. The flag flips
                // after either branch.
                if (isHidden3) {
                    tv_old_visiable.setImageResource(R.mipmap.gj_eye_closs);
                    et_old_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tv_old_visiable.setImageResource(R.mipmap.password_visiable);
                    et_old_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden3 = !isHidden3;
                et_old_psw.postInvalidate();
                // After the switch, when the text is Spannable, the cursor is placed after the
                // last character so typing continues at the end.
                CharSequence charSequence = et_old_psw.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
        // Same toggle as above, for et_psw and driven by isHidden.
        tv_pass_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHidden) {
                    tv_pass_visiable.setImageResource(R.mipmap.gj_eye_closs);
                    et_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tv_pass_visiable.setImageResource(R.mipmap.password_visiable);
                    et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden = !isHidden;
                et_psw.postInvalidate();
                CharSequence charSequence = et_psw.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
        // Same toggle as above, for et_psw2 and driven by isHidden2.
        tv_pass_visiable2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHidden2) {
                    tv_pass_visiable2.setImageResource(R.mipmap.gj_eye_closs);
                    et_psw2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tv_pass_visiable2.setImageResource(R.mipmap.password_visiable);
                    et_psw2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden2 = !isHidden2;
                et_psw2.postInvalidate();
                CharSequence charSequence = et_psw2.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_mod_psw);
    }


    @Override
    public void initPresenter() {
        pswPresenterImp = new ModPswPresenterImp(this);
    }

    @Override
    public void modPswError() {

    }

    @Override
    public void modPswCallBack(BaseResponse response) {
        // Only code 0 counts as success. A null response does nothing, and any other code shows
        // the response's msg as a toast.
        if (response != null && response.code == 0) {
            CommonUtils.getCountByUmeng(ModPswActivity.this, UMengType.PersonalRevisePassword);
            showToast("修改成功，请重新登录");
            // The stored plain password is cleared at once, before the delayed logout runs.
            SharedPreferencesUtils.setParam(ModPswActivity.this, "password", "");
            // The 500 ms delay leaves the success toast on screen before the session is torn down.
            // Headers are removed, the session is logged out and all tracked activities are
            // finished; then the login screen is started and this activity finishes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OkHttpNetCenter.getInstance().removeAllHeaders();
                    AppContext.getInstance().logout();
                    AppManager.getAppManager().finishAllActivity();
                    toActivity(LoginActivity.class);
                    finish();
                }
            }, 500);


        } else if (response != null) {
            showToast(response.msg);
        }

    }
}
