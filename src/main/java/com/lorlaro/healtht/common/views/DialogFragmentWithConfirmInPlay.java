/*
 * Asks whether to leave playback or keep playing, in a dialog sized to its content rather than the
 * screen. The caller sets the tag and the two listeners on the instance after constructing it,
 * because none of them go through the arguments. click first requests dismissal, then reports the
 * tag to the listener for the pressed side, skipping a listener that was never set.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;

/**
 * 播放中的退出确认框：左边按钮退出（OnClickCancleListener），右边按钮继续（OnClickOkListener）。
 * 两个按钮都会关闭弹窗，tag 原样传回监听
 */
public class DialogFragmentWithConfirmInPlay extends BaseFragment {
    /**
     * Null until setTag is called, in which case the listeners receive null.
     */
    private String tag;
    @BindView(R.id.tv_left)
    protected TextView tv_left;
    @BindView(R.id.tv_right)
    protected TextView tv_right;
    /**
     * Either listener may stay null; click checks each one before calling it.
     */
    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_fragment_with_confirm_in_play;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));//圆角和背景低蒙
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉头部
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);//设置间距
        WindowManager.LayoutParams wl = window.getAttributes();
        // 播放时多为横屏，宽度按内容而不是铺满屏幕
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Dismissal is requested before the callback, so the listener runs after this
                // dialog has already been asked to close.
                dismiss();
                if (onClickOkListener != null) {
                    onClickOkListener.onCLickOk(tag);
                }
                break;
            case R.id.tv_left:
                // The left button follows the same order: close, then notify.
                dismiss();
                if (onClickCancleListener != null) {
                    onClickCancleListener.onClickCancle(tag);
                }
                break;
        }
    }

    /**
     * Passed back to both listeners to identify this dialog.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
        this.onClickCancleListener = onClickCancleListener;
    }
}
