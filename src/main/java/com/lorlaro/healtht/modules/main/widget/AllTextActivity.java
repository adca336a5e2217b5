/*
 * Screen that shows a single text passed in by whoever starts it.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;

/**
 * 查看全文
 */
public class AllTextActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void initView() {
        super.initView();
        // If the intent carries no "content" extra, getStringExtra returns null and the TextView
        // shows empty text.
        tv_content.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_all_text);
    }

    /**
     * No presenter is needed, because the screen only displays the passed text.
     */
    @Override
    public void initPresenter() {

    }
}
