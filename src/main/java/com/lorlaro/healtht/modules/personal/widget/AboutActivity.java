/*
 * Sets the about page layout and fills the version label from TDevice.getVersionName, with a "v"
 * in front. It has no presenter and needs no intent data.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.utils.TDevice;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.lin_about_location)
    LinearLayout lin_about_location;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void initView() {
        super.initView();
        // The result is the version name with "v" prepended, so "1.2.0" is shown as "v1.2.0".
        tv_version.setText("v" + TDevice.getVersionName());
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initPresenter() {

    }
}
