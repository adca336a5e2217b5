/*
 * Runs a two-step registration screen. Step one takes a phone number, requests a code and checks
 * it. Step two slides in and takes a name and two passwords, then sends the registration. Clicks
 * pass requests to the two presenters built in initPresenter, and the presenters answer through
 * getYzmCallback, checkYzmCallback and registerCallBack. The countdown button starts only after a
 * code send succeeds and is reset when its timer ends.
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
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.CustomeEditText;
import com.lorlaro.healtht.common.views.TimeButton;
import com.lorlaro.healtht.modules.login.presenter.RegistePresenterImpl;
import com.lorlaro.healtht.modules.login.presenter.YzmPresenterImpl;
import com.lorlaro.healtht.modules.login.view.IRegisteView;
import com.lorlaro.healtht.modules.login.view.IYzmView;
import com.lorlaro.healtht.modules.login.vo.CheckYzmRequest;
import com.lorlaro.healtht.modules.login.vo.CheckYzmResponse;
import com.lorlaro.healtht.modules.login.vo.GetYzmRequest;
import com.lorlaro.healtht.modules.login.vo.GetYzmResponse;
import com.lorlaro.healtht.modules.login.vo.RegisteResponse;
import com.lorlaro.healtht.modules.login.vo.RegisterRequest;
import com.lorlaro.healtht.utils.MD5;
import com.lorlaro.healtht.utils.StringUtils;

//注册页面
public class RegistActivity extends BaseActivity implements TimeButton.TimeCallback , IYzmView, IRegisteView {

    @BindView(R.id.tv_pass_visiable)
    TextView tv_pass_visiable;//密码可见按钮
    @BindView(R.id.ll_step_one)
    LinearLayout ll_step_one;//第一步
    @BindView(R.id.ll_step_two)
    LinearLayout ll_step_two;//第二步
    @BindView(R.id.et_tel_number)
    EditText et_tel_number;//手机号
    @BindView(R.id.et_yzm)
    EditText et_yzm;//验证码
    @BindView(R.id.et_name)
    EditText et_name;//用户名
    @BindView(R.id.et_psw)
    CustomeEditText et_psw;//密码
    @BindView(R.id.et_psw2)
    CustomeEditText et_psw2;//确认密码
    @BindView(R.id.btn_getyzm)
    TimeButton btn_getyzm;//验证码获取
    @BindView(R.id.tv_next)
    TextView tv_next;//下一步按钮
    @BindView(R.id.tv_submit)
    TextView tv_submit;//注册按钮

    /**
     * Starts true, so the first tap on the toggle shows both password fields as plain text.
     */
    private boolean isHidden = true;//密码是否可见
    private YzmPresenterImpl yzmPresenter;
    private RegistePresenterImpl registePresenter;
    /**
     * The same value goes into GetYzmRequest and CheckYzmRequest, so sending the code and checking
     * it use one mode.
     */
    private int flag = 9;//9注册
    /**
     * Built with no looper argument, so it runs posted work on the thread that created the
     * activity. It is used only to delay finish.
     */
    Handler handler = new Handler();

    @Override
    protected void initView() {
        super.initView();
        // The three labels are set before initText, and timeEnd calls initText again to restore
        // the same idle label.
        btn_getyzm.setClickbefore("获取验证码");
        btn_getyzm.setTimebefore("");
        btn_getyzm.setTimeafter("秒后重新获取");
        btn_getyzm.initText();
    }

    @Override
    protected void initEvent() {
        // This activity receives the button's timer events, and only timeEnd acts on them.
        btn_getyzm.setTimeCallback(this);
        //密码是否可见
        tv_pass_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both password fields switch together, so they always share one visibility state.
                if(isHidden) {
                    //设置EditText文本为可见的
                    et_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_psw2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为隐藏的
                    et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_psw2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden = !isHidden;
            }
        });
        //获取验证码
        btn_getyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the number's format is not.
                String telnumber = et_tel_number.getText().toString();
                if (StringUtils.isEmpty(telnumber)) {
                    showToast("请输入手机号码");
                    return;
                }
                // No countdown starts here. getYzmCallback starts it only on a code 0 reply, so
                // after a failed send the button can be tapped again.
                yzmPresenter.getYzm(new GetYzmRequest(telnumber, flag));
            }
        });
        //下一步
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yzm = et_yzm.getText().toString();
                String tel = et_tel_number.getText().toString();
                if(StringUtils.isEmpty(tel)){
                    showToast("请输入手机号码");
                    return;
                }else if(StringUtils.isEmpty(yzm)){
                    showToast("请输入验证码");
                    return;
                }else{
                    // Step two appears only from checkYzmCallback, after a code 0 reply.
                    yzmPresenter.check(new CheckYzmRequest(tel,yzm,flag));
                }
            }
        });
        //注册
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone and name are read without checks, so an empty name is still sent.
                String telephone = et_tel_number.getText().toString();
                String realname = et_name.getText().toString();
                String psw = et_psw.getText().toString();
                String psw2 = et_psw2.getText().toString();
                if(StringUtils.isEmpty(psw)){
                    showToast("请输入密码");
                    return;
                }else if(StringUtils.isEmpty(psw2)){
                    showToast("请再次输入密码");
                    return;
                }else if(!psw2.equals(psw)){
                    showToast("两次密码不一致");
                    return;
                }
                // Both passwords are sent as MD5 hashes, and since they are equal at this point
                // the two hashes match.
                registePresenter.register(new RegisterRequest(telephone,realname, MD5.getMD5Code(psw),MD5.getMD5Code(psw2),"android"));
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_regist);
    }

    @Override
    public void initPresenter() {
        // Both presenters get this activity as their view, so their results come back in the
        // callback methods below.
        yzmPresenter = new YzmPresenterImpl(this);
        registePresenter = new RegistePresenterImpl(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        btn_getyzm.onDestroy();
    }

      /*-----------------------接口回调------------------------------*/

    @Override
    public void timeEnd() {
        // Clears the timer, and initText restores the label set in initView, so another code can
        // be requested.
        btn_getyzm.clearTimer();
        btn_getyzm.initText();
    }

    @Override
    public void timeGo(long time) {

    }

    @Override
    public void timeStart() {

    }

    @Override
    public void getYzmError(){

    }

    @Override
    public void getYzmCallback(GetYzmResponse response) {
        // A null response is ignored without a toast. A non-zero code shows msg, which is unset
        // when LoginJsonUtils could not read the reply and set code 1.
        if(null != response && response.code == 0){
            showToast("验证码已发送，请注意查收");
            btn_getyzm.initTimer();
        }else if(null != response){
            showToast(response.msg);
        }
    }

    @Override
    public void checkYzmError(){

    }

    @Override
    public void checkYzmCallback(CheckYzmResponse response) {
        if(null != response && response.code == 0){
            toNext();
        }else if(null != response){
            showToast(response.msg);
        }
    }

    @Override
    public void registerError() {

    }

    //去下一步的动画
    private void toNext(){
        // Slides step two in from one full width of itself to the right (fromX 1.0) to its place
        // (0.0), with no vertical movement.
        TranslateAnimation mHiddenAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f);
        // FillAfter keeps the end position once the 500 ms slide stops.
        mHiddenAnimation.setFillAfter(true);
        mHiddenAnimation.setDuration(500);
        mHiddenAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Step one is hidden only when the slide ends, so both steps are on screen during
                // the 500 ms.
                ll_step_one.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_step_two.startAnimation(mHiddenAnimation);
        // Made visible right after the animation starts, so the slide plays on a view that is
        // shown.
        ll_step_two.setVisibility(View.VISIBLE);
    }

    //注册回调
    @Override
    public void registerCallBack(RegisteResponse response) {
        if(null!=response && response.code == 0){
            showToast("注册成功");
            // finish runs 500 ms after the success toast is shown, on the handler's thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RegistActivity.this.finish();
                }
            }, 500);
        }else if(null != response){
            showToast(response.msg);
        }
    }
}
