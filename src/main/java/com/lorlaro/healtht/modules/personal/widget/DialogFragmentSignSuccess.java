/*
 * Shows a dialog that announces how many reward points were earned and forwards a confirm tap.
 * newInstance stores the first argument under "message", and initData copies it into a field.
 * initView then wraps that value in a congratulation sentence with the number coloured.
 * onCreateView restyles the hosting dialog window (transparent background, no title, animation,
 * side padding, and a width chosen from the screen width) and then leaves inflation to the base
 * class. A tap on the confirm view passes the fragment's tag to the listener registered through
 * setOnSingleConfirmClickListener, if one has been set.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class DialogFragmentSignSuccess extends BaseFragment {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_message)
    TextView tv_message;

    /**
     * Null until setOnSingleConfirmClickListener is called; a confirm tap made while it is null
     * does nothing.
     */
    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    /**
     * Receives the tag string the dialog was shown with, so one listener can serve several dialogs
     * shown under different tags.
     */
    public interface OnSingleConfirmClickListener {
        void onConfirmClick(String tag);
    }

    /**
     * Only params[0] is stored and further values are ignored; calling with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static DialogFragmentSignSuccess newInstance(String... params) {
        Bundle args = new Bundle();
        args.putString("message", params[0]);
        DialogFragmentSignSuccess fragment = new DialogFragmentSignSuccess();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The window changes are made here, before the base class inflates getLayoutId().
     * requestWindowFeature only takes effect before the dialog's content view is set, which is why
     * it cannot be moved to a later callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉默认背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //去掉title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //添加动画样式
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        //修改宽度
        Window dialogWindow = getDialog().getWindow();
        // Horizontal padding on the decor view keeps the dialog space_30 away from each screen
        // edge when its width is MATCH_PARENT.
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayUtil displayUtil = new DisplayUtil(getContext());
        // Screens at least 800dp wide get a fixed width of 540 pixels, since LayoutParams widths
        // are in pixels. Narrower screens fill the width minus the decor padding.
        if (DisplayUtil.getWidthInDp(getContext()) >= 800) {//大于800dp宽度的屏幕(大部分平板)
            lp.width = 540;
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // WRAP_CONTENT lets the height follow the message text; setAttributes applies both sizes
        // to the window.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSingleConfirmClickListener != null) {
                    // getTag() is the tag given when the dialog was shown and is null if none was
                    // given.
                    onSingleConfirmClickListener.onConfirmClick(getTag());
                }
            }
        });
    }

    /**
     * Stays null when the arguments bundle has no "message" entry.
     */
    private String message;

    @Override
    public void initData() {
        message = getArguments().getString("message");
    }

    @Override
    public void initView() {
        // A null or empty message leaves whatever text the layout defines in tv_message.
        if (!TextUtils.isEmpty(message)) {
            SpannableString spannableString = new SpannableString("恭喜获得" + message + "个健康豆");
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#1E86F0"));
            // The fixed prefix is four characters long, so the span runs from index 4 to 4 +
            // message.length(). For message "20", only indices 4 and 5 are coloured and the suffix
            // keeps the default colour.
            spannableString.setSpan(blueSpan, 4, 4 + message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_message.setText(spannableString);
        }
    }

    /**
     * Sets plain text without the coloured span. It needs the views to be bound, otherwise
     * tv_message is null.
     */
    public void updateMessage(String message) {
        tv_message.setText(message);
    }

    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener onSingleConfirmClickListener) {
        this.onSingleConfirmClickListener = onSingleConfirmClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_fragment_sign_success;
    }


}
