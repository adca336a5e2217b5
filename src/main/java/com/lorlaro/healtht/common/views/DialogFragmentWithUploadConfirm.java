/*
 * Shows a confirmation dialog with two message texts and a left and a right button. The host sets
 * the tag, messages and listeners through the setters before showing it, because initView copies
 * the messages into the views only once. onCreateView styles the dialog window first and then lets
 * the base class inflate the layout from getLayoutId. A click on either button reaches click,
 * which dismisses the dialog and passes the stored tag to the matching listener, so one listener
 * can tell several dialogs apart.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

public class DialogFragmentWithUploadConfirm extends BaseFragment {


    @BindView(R.id.tv_left)
    protected TextView tv_left;
    @BindView(R.id.tv_right)
    protected TextView tv_right;
    @BindView(R.id.tv_unormal)
    protected TextView tv_unormal;
    @BindView(R.id.tv_normal)
    protected TextView tv_normal;
    @BindView(R.id.text_title)
    protected TextView text_title;
    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;
    /**
     * Passed unchanged to both listeners; it stays null if setTag is never called.
     */
    private String tag;
    private String message_normal;
    private String message_unormal;

    @Override
    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 透明背景
        // The title feature has to be requested before super.onCreateView adds content to the
        // window, since Android rejects the request once content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window window = getDialog().getWindow();
        // The space_30 padding on both sides keeps the dialog inset from the screen edges even
        // when the width is MATCH_PARENT.
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        new DisplayUtil(getContext());
        // Screens at least 800dp wide get a fixed 540 (LayoutParams width is in pixels), so a
        // 1280dp tablet still shows a 540 px dialog; narrower screens fill the width minus the
        // padding.
        if (DisplayUtil.getWidthInDp(getContext()) >= 800)
            layoutParams.width = 540;
        else
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to the attributes object only reach the window once they are written back here.
        window.setAttributes(layoutParams);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // A null or empty message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(message_normal)) {
            tv_normal.setText(message_normal);
        }
        if (!StringUtils.isEmpty(message_unormal))
            tv_unormal.setText(message_unormal);
    }

    @Override
    public void initEvent() {
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void click(View view) {
        switch (view.getId()) {
            // The left button dismisses before notifying, while the right button notifies first,
            // so the ok listener runs while the dialog is still showing.
            case R.id.tv_left:
                dismiss();
                if (onClickCancleListener != null) {
                    onClickCancleListener.onClickCancle(tag);
                }
                break;
            case R.id.tv_right:
                if (onClickOkListener != null) {
                    onClickOkListener.onCLickOk(tag);
                }
                if (this.isVisible()) {
                    // only dismiss while the dialog is still showing
                    this.dismiss();
                }
                break;
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public void setMessage_normal(String message_normal) {
        this.message_normal = message_normal;
    }

    public void setMessage_unormal(String message_unormal) {
        this.message_unormal = message_unormal;
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
        this.onClickCancleListener = onClickCancleListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_upload_confirm;
    }
}
