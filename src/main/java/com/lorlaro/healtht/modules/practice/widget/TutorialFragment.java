/*
 * A dialog-style fragment that shows the tutorial layout across the screen width and reports taps
 * on its root frame to an optional listener. onCreateView reshapes the dialog window before the
 * base class builds the view. initEvent attaches the click handler to fl_main, which ButterKnife
 * binds.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseApplication;
import com.lorlaro.healtht.base.BaseFragment;

public class TutorialFragment extends BaseFragment {
    @Bind(R.id.fl_main)
    FrameLayout fl_main;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable of 0 is fully transparent, so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The title bar is removed here, before the base class creates the content, because window
        // features must be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉窗口内边距
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 更改宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width comes from the screen width stored in BaseApplication, and the height fills
        // the parent, so the dialog covers the screen.
        lp.width = BaseApplication.screenWidth;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public void initEvent() {
        fl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (onTutorialClickListener != null){
                    onTutorialClickListener.onTutorialClick();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    private OnTutorialClickListener onTutorialClickListener;

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public void setOnTutorialClickListener(OnTutorialClickListener onTutorialClickListener) {
        this.onTutorialClickListener = onTutorialClickListener;
    }

    public interface OnTutorialClickListener {
        void onTutorialClick();
    }
}
