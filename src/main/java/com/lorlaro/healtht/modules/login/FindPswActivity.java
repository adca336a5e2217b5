/*
 * Runs a two-step password reset by phone. In step one the user asks for a verification code and
 * checks it. In step two the user enters the new password twice, and each entry is hashed with MD5
 * before it is sent. Click handlers turn the input into request objects for two presenters, which
 * answer through the IYzmView and ForgetPswView callbacks on this activity. A passed code check
 * slides the second panel in and hides the first, and a successful reset closes the screen after
 * 500 ms. The TimeButton counts down after a code is sent and calls timeEnd to restore its label.
 * The presenters from initPresenter must exist before any click, because the handlers use them
 * without a null check.
 */
package com.lorlaro.healtht.modules.login;

import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.CustomeEditText;
import com.lorlaro.healtht.common.views.TimeButton;
import com.lorlaro.healtht.modules.login.presenter.ForgetPresenterImpl;
import com.lorlaro.healtht.modules.login.presenter.YzmPresenterImpl;
import com.lorlaro.healtht.modules.login.view.ForgetPswView;
import com.lorlaro.healtht.modules.login.view.IYzmView;
import com.lorlaro.healtht.modules.login.vo.CheckYzmRequest;
import com.lorlaro.healtht.modules.login.vo.CheckYzmResponse;
import com.lorlaro.healtht.modules.login.vo.ForgetPswRequest;
import com.lorlaro.healtht.modules.login.vo.ForgetPswResponse;
import com.lorlaro.healtht.modules.login.vo.GetYzmRequest;
import com.lorlaro.healtht.modules.login.vo.GetYzmResponse;
import com.lorlaro.healtht.utils.MD5;
import com.lorlaro.healtht.utils.StringUtils;

public class FindPswActivity extends BaseActivity implements TimeButton.TimeCallback, IYzmView
        , ForgetPswView{

    @BindView(R.id.btn_getyzm)
    TimeButton btn_getyzm;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ll_step_one)
    LinearLayout ll_step_one;
    @BindView(R.id.ll_step_two)
    LinearLayout ll_step_two;

    @BindView(R.id.et_tel_number)
    EditText et_tel_number;

    @BindView(R.id.et_yzm)
    EditText et_yzm;

    @BindView(R.id.et_psw)
    CustomeEditText et_psw;
    @BindView(R.id.et_psw2)
    CustomeEditText et_psw2;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.rl_pass_visiable)
    RelativeLayout rl_pass_visiable;
    /**
     * Passed as the last argument of both GetYzmRequest and CheckYzmRequest, so the code request
     * and the code check always carry the same value; change both together.
     */
    private int flag = 10;
    private YzmPresenterImpl yzmPresenter;

    /**
     * True while both password fields mask their text; the visibility button flips it.
     */
    private boolean isHidden = true;
    private ForgetPresenterImpl forgetPresenter;
    /**
     * Created with the activity and used only to delay finish after a successful reset.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        super.initView();

        // Sets the idle label and the text placed around the remaining seconds, then initText
        // shows the idle label.
        btn_getyzm.setClickbefore("获取验证码");
        btn_getyzm.setTimebefore("");
        btn_getyzm.setTimeafter("秒后重新获取");
        btn_getyzm.initText();
    }

    @Override
    protected void initEvent() {
        rl_pass_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields switch together, so they always share one masking state; the flag
                // flips after the change, so the first click reveals the text.
                if (isHidden) {
                    et_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_psw2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_psw2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden = !isHidden;

            }
        });
        // Registers this activity so the countdown's end reaches timeEnd.
        btn_getyzm.setTimeCallback(this);
        btn_getyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tel = et_tel_number.getText().toString();
                // Only emptiness is checked before a code is requested.
                if (StringUtils.isEmpty(tel)) {
                    showToast("请输入手机号码");
                    return;
                }
                // The countdown does not start here; getYzmCallback starts it only when the
                // response has code 0.
                yzmPresenter.getYzm(new GetYzmRequest(tel, flag));
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yzm = et_yzm.getText().toString();
                String tel = et_tel_number.getText().toString();
                if (StringUtils.isEmpty(tel)) {
                    showToast("请输入手机号码");
                    return;
                }

                if (StringUtils.isEmpty(yzm)) {
                    showToast("请输入验证码");
                    return;
                }

                // Next does not advance by itself; the panel switch happens in checkYzmCallback
                // when the check returns code 0.
                yzmPresenter.check(new CheckYzmRequest(tel, yzm, flag));
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = et_tel_number.getText().toString();
                String newPassword = et_psw.getText().toString();
                String repeatPassword = et_psw2.getText().toString();

                // Only presence is checked here, and both hashes go in the request, so any match
                // check is left to the receiver.
                if (StringUtils.isEmpty(newPassword)) {
                    showToast("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(repeatPassword)) {
                    showToast("请再次输入密码");
                    return;
                }

                // The phone number is read again from step one's field. That field still holds it
                // after the switch, because step one is only hidden.
                forgetPresenter.forget(new ForgetPswRequest(tel, MD5.getMD5Code(newPassword),
                        MD5.getMD5Code(repeatPassword)));
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_find_psw);
    }

    @Override
    public void initPresenter() {
        yzmPresenter = new YzmPresenterImpl(this);
        forgetPresenter = new ForgetPresenterImpl(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards the destroy to the TimeButton after the base class teardown.
        btn_getyzm.onDestroy();
    }

    @Override
    public void timeStart() {

    }

    @Override
    public void timeGo(long sec) {

    }

    @Override
    public void timeEnd() {
        // Clears the timer first, then restores the idle label that initView configured.
        btn_getyzm.clearTimer();
        btn_getyzm.initText();
    }

    @Override
    public void getYzmCallback(GetYzmResponse response) {
        // Code 0 means success; any other code shows the response message, and a null response
        // shows nothing.
        if (response != null && response.code == 0) {
            showToast("验证码已发送，请注意查收");
            btn_getyzm.initTimer();
        } else if (response != null) {
            showToast(response.msg);
        }
    }

    @Override
    public void getYzmError() {

    }

    @Override
    public void checkYzmCallback(CheckYzmResponse response) {
        if (response != null && response.code == 0) {
            // Failures only toast and leave step one in place, so the user can retry the code.
            toNext();
        } else if (response != null) {
            showToast(response.msg);
        }
    }

    private void toNext() {
        // Starts the step-two panel one full width of itself to the right (fromX 1, relative to
        // self) and slides it to x offset 0; for a 1080 px wide panel, it moves from +1080 px to
        // 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                1f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,
                0f,Animation.RELATIVE_TO_SELF,0f);
        // Keeps the end position after the animation stops.
        translateAnimation.setFillAfter(true);
        // 500 ms, the same delay later used before finish.
        translateAnimation.setDuration(500);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Step one is hidden only when the slide ends, so both panels show during the 500
                // ms.
                ll_step_one.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_step_two.startAnimation(translateAnimation);
        // Made visible right after the animation starts, so the panel appears already at its
        // off-screen start position.
        ll_step_two.setVisibility(View.VISIBLE);

    }

    @Override
    public void checkYzmError() {

    }

    @Override
    public void forgetCallback(ForgetPswResponse response) {
        if (response != null && response.code == 0) {
            showToast("修改成功");
            // finish runs 500 ms later, after the success toast has been shown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void forgetError() {

    }
}
