package com.lorlaro.healtht.common.net;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.login.view.ILoginView;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A bare BaseActivity for the network tests: it is the current activity that requests are tagged
 * with, the login view, and it records the logged-out prompts instead of showing them.
 */
public class NetHostActivity extends BaseActivity implements ILoginView {
    LoginResponse loginResponse;
    boolean loginError;
    final List<String> pwChangeMessages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(new FrameLayout(this));
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void getLoginCallback(LoginResponse response) {
        loginResponse = response;
    }

    @Override
    public void getLoginError() {
        loginError = true;
    }

    @Override
    public void showPwChange(String msg) {
        pwChangeMessages.add(msg);
    }
}
