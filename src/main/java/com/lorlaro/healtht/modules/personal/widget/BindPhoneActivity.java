/*
 * Lets the signed-in user request an SMS verification code and then bind or verify a phone number.
 * initData loads the login info from the local database; initView reads it, so initData must run
 * first. initPresenter creates the two presenters and one reusable request. The code button sends
 * the typed phone, flag and user id to the code presenter, and a success reply starts the
 * countdown. The bind button fills the shared request for the bind presenter; a success reply
 * updates the stored phone, posts an event, and then either shows a reward dialog or closes the
 * screen.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.TimeButton;
import com.lorlaro.healtht.event.BindPhoneEvent;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.login.presenter.BindPhonePresenterImpl;
import com.lorlaro.healtht.modules.login.presenter.YzmPresenterImpl;
import com.lorlaro.healtht.modules.login.view.BindPhoneView;
import com.lorlaro.healtht.modules.login.view.IYzmView;
import com.lorlaro.healtht.modules.login.vo.BindPhoneRequest;
import com.lorlaro.healtht.modules.login.vo.BindPhoneResponse;
import com.lorlaro.healtht.modules.login.vo.CheckYzmResponse;
import com.lorlaro.healtht.modules.login.vo.GetYzmRequest;
import com.lorlaro.healtht.modules.login.vo.GetYzmResponse;
import com.lorlaro.healtht.utils.StringUtils;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity implements BindPhoneView, TimeButton.TimeCallback, IYzmView {

    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.btn_getyzm)
    TimeButton btn_getyzm;
    @BindView(R.id.et_tel_number)
    EditText et_tel_number;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    BindPhonePresenterImpl phonePresenter;
    BindPhoneRequest request;
    private LoginInfo mLoginInfo;
    /**
     * Passed unchanged as the second argument of every GetYzmRequest.
     */
    private int flag = 11;
    private YzmPresenterImpl iLoginPresenter;
    /**
     * Set only when the bind button passes its checks, and read later by bindPhoneCallback, so the
     * callback stores the number that was submitted even if the field has changed since.
     */
    private String tel;   //记录手机号

    @Override
    protected void initData() {
        super.initData();
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
    }

    @Override
    protected void initEvent() {
        tv_bind.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                String yzm = et_yzm.getText().toString();
                tel = et_tel_number.getText().toString();
                // Both fields must be non-empty; an empty field shows a prompt and returns before
                // any request is sent.
                if(StringUtils.isEmpty(tel)){
                    showToast("请输入手机号码");
                    return;
                }
                if(StringUtils.isEmpty(yzm)){
                    showToast("请输入验证码");
                    return;
                }
                // The request object created in initPresenter is reused and overwritten on every
                // tap.
                request.code = yzm;
                request.phone = tel;
                phonePresenter.bindPhone(request);
            }
        });
        btn_getyzm.setTimeCallback(this);
        btn_getyzm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                String phone = et_tel_number.getText().toString();
                if(StringUtils.isEmpty(phone)){
                    showToast("请输入手机号码");
                    return;
                }
                // Uses the phone typed at tap time, not tel, and needs mLoginInfo to be non-null
                // to supply the uid.
                iLoginPresenter.getYzm(new GetYzmRequest(phone, flag, mLoginInfo.getUid()));
            }
        });

        et_yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The bind button is enabled only while the code field holds at least one
                // character; clearing the field disables it and restores the dark background.
                if(editable.length() > 0){
                    tv_bind.setBackgroundResource(R.drawable.selector_btn_blue);
                    tv_bind.setEnabled(true);
                }else{
                    tv_bind.setBackgroundResource(R.drawable.bg_corner_black);
                    tv_bind.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bind_phone);
    }


    @Override
    protected void initView() {
        super.initView();
        // The phone field is pre-filled only when the stored phone is non-empty, with the cursor
        // placed at its end; if getIs_bind_phone also returns 0, the title and button switch to
        // the verify wording.
        if (!StringUtils.isEmpty(mLoginInfo.getPhone())) {
            et_tel_number.setText(mLoginInfo.getPhone());
            et_tel_number.setSelection(mLoginInfo.getPhone().length());

            if (mLoginInfo.getIs_bind_phone() == 0) {
                toolbar_title.setText("验证手机");
                tv_bind.setText("验证");
            }
        }
        // The countdown labels are set before initText so that the idle text shows the get-code
        // label; the bind button starts disabled until a code is typed.
        btn_getyzm.setClickbefore("获取验证码");
        btn_getyzm.setTimebefore("");
        btn_getyzm.setTimeafter("秒后重新获取");
        btn_getyzm.initText();
        tv_bind.setBackgroundResource(R.drawable.bg_corner_black);
        tv_bind.setEnabled(false);
    }

    @Override
    public void initPresenter() {
        phonePresenter = new BindPhonePresenterImpl(this);
        iLoginPresenter = new YzmPresenterImpl(this);
        request = new BindPhoneRequest();
    }


    @Override
    public void bindPhoneError() {

    }

    @Override
    public void bindPhoneCallback(BindPhoneResponse response) {
        // A code of 0 means success; any other non-null reply shows the server message, and a null
        // reply is ignored.
        if (response != null && response.code == 0) {
            LoginInfo accountInfoFromDb = AppContext.getInstance().getLoginInfoFromDb();
            // Updates the phone both on the freshly loaded login object and through AppContext,
            // then posts a BindPhoneEvent carrying the submitted number.
            accountInfoFromDb.setPhone(tel);
            AppContext.getInstance().updateLoginBindState(tel);
            sendEvent(new BindPhoneEvent(tel));
            // With a positive jifen the reward dialog is shown and the screen is not finished
            // here; with zero or less the screen closes at once.
            if (response.data.jifen > 0) {
                showRewardDialog(this, "验证手机号成功", response.data.jifen, 0);
            } else {
                finish();
            }
        } else if (response != null) {
            showToast(response.msg);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        btn_getyzm.onDestroy();
    }

    @Override
    public void getYzmCallback(GetYzmResponse response) {
        if (response != null && response.code == 0) {
            showToast("验证码已发送，请注意查收");
            // The countdown starts only after the server confirms that the code was sent, so a
            // failed request leaves the button ready for a retry.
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

    }

    @Override
    public void checkYzmError() {

    }

    @Override
    public void timeGo(long l) {

    }

    @Override
    public void timeStart() {

    }

    @Override
    public void timeEnd() {
        // When the countdown ends, the timer is cleared and the idle label restored, so a new code
        // can be requested.
        btn_getyzm.clearTimer();
        btn_getyzm.initText();
    }



}
