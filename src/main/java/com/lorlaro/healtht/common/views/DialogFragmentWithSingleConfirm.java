/*
 * Shows a one-button dialog built from arguments: a required message, plus an optional hint and
 * confirm label. newInstance packs these into a Bundle, initData reads them back, and initView
 * writes the non-empty ones into the bound views. The window is styled in onCreateView as in the
 * two-button dialogs. The confirm click goes to an optional listener, which is held only in a
 * field and not in the arguments.
 */
package com.lorlaro.healtht.common.views;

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

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.utils.DisplayUtil;

public class DialogFragmentWithSingleConfirm extends BaseFragment {

    //确定
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    //弹窗内容
    @BindView(R.id.tv_message)
    TextView tv_message;
    //次级内容
    @BindView(R.id.tv_hint)
    TextView tv_hint;


    private String message;
    private String hint;
    private String confirm;

    /**
     * At least one string is required, because content[0] is read without a check. Calling
     * newInstance() with none throws ArrayIndexOutOfBoundsException. For example,
     * newInstance("Saved", "Tap to go on") stores a message and a hint but no confirm key.
     */
    public static DialogFragmentWithSingleConfirm newInstance(String... content) {
        Bundle dialogContent = new Bundle();

        dialogContent.putString("message",content[0]);

        if(content.length > 1) {
            dialogContent.putString("hint",content[1]);
        }

        if(content.length > 2) {
            dialogContent.putString("confirm",content[2]);
        }

        DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm = new DialogFragmentWithSingleConfirm();
        dialogFragmentWithSingleConfirm.setArguments(dialogContent);

        return dialogFragmentWithSingleConfirm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_fragment_with_single_confirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));//圆角和背景低蒙
        // The title feature is removed here, before super.onCreateView inflates content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉头部
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;//动画效果
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int)getResources().getDimension(R.dimen.space_30), 0, (int)getResources().getDimension(R.dimen.space_30), 0);//设置间距
        WindowManager.LayoutParams wl = window.getAttributes();
        new DisplayUtil(getContext());
        // The window is 540px wide at 800dp or more and full width below that.
        if(DisplayUtil.getWidthInDp(getContext())>=800){
            wl.width = 540;
        }else{
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void initEvent() {

        // The listener is attached directly rather than through the binder, so clicks are not
        // debounced.
        tv_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the fragment's own tag from the fragment manager, not a custom field.
                // This click does not dismiss the dialog; without a listener (e.g. after the
                // dialog is recreated) it only closes the dialog.
                if (onSingleConfirmClickListener != null) {
                    onSingleConfirmClickListener.onConfirmClick(getTag());
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void initData() {

        // getArguments() is null unless the dialog was made through newInstance, which would make
        // these calls throw. Missing keys return null.
        message = getArguments().getString("message");
        hint = getArguments().getString("hint");
        confirm = getArguments().getString("confirm");

    }

    @Override
    public void initView() {

        // Each null or empty value keeps the layout's own text.
        if(!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }

        if(!TextUtils.isEmpty(hint)) {
            tv_hint.setText(hint);
        }

        if(!TextUtils.isEmpty(confirm)) {
            tv_confirm.setText(confirm);
        }

    }

    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener onSingleConfirmClickListener) {
        this.onSingleConfirmClickListener = onSingleConfirmClickListener;
    }

    public interface  OnSingleConfirmClickListener {
        void onConfirmClick(String tag);
    }
}
