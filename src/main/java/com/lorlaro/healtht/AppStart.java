package com.lorlaro.healtht;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.guide.widget.GuideActivity;

/**
 * 启动页：先进引导页。loginSuccess tells the screens after the intro whether a login is kept
 * (a LoginInfo stored by an earlier login), so they open MainActivity instead of LoginActivity.
 */
public class AppStart extends BaseActivity {
    @BindView(R.id.app_start_view)
    View app_start_view;

    @Override
    protected void initContentView() {
        setContentView(R.layout.app_start);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        boolean loginSuccess = AppContext.getInstance().getLoginInfoFromDb() != null;
        Intent intent = new Intent(this, GuideActivity.class);
        intent.putExtra("loginSuccess", loginSuccess);
        startActivity(intent);
        finish();
    }
}
