/*
 * Shows a two-button confirm dialog, and unlike the share variant it closes itself after a confirm
 * click when visible. The setters store the message, labels, title and a caller tag. initView
 * copies the non-empty values into the bound views, so they must be set before the view is built.
 * onCreateView removes the title bar, makes the background transparent, sets an animation and
 * sizes the window before the base class inflates the layout. Button clicks reach click(View)
 * through the generated binder.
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
import butterknife.OnClick;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

public class DialogFragmentWithConfirm extends BaseFragment {
    private String message;
    /**
     * This tag is passed back to both listeners and has nothing to do with the fragment manager
     * tag.
     */
    private String tag;
    private String ok;
    private String cancel;
    private String title;
    @BindView(R.id.tv_left)
    protected TextView tv_left;
    @BindView(R.id.tv_right)
    protected TextView tv_right;
    @BindView(R.id.tv_message)
    protected TextView tv_message;
    @BindView(R.id.text_title)
    protected TextView text_title;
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
        // Null or empty values leave the layout's default text in place.
        if(!TextUtils.isEmpty(message)){
         tv_message.setText(message);
        }
        if(!StringUtils.isEmpty(ok)){
            tv_right.setText(ok);
        }
        if(!StringUtils.isEmpty(cancel)){
            tv_left.setText(cancel);
        }
        if(!StringUtils.isEmpty(title)){
            text_title.setText(title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_fragment_with_confirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));//圆角和背景低蒙
        // requestWindowFeature has to come before content is set, which is why it runs before
        // super.onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉头部
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;//动画效果
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int)getResources().getDimension(R.dimen.space_30), 0, (int)getResources().getDimension(R.dimen.space_30), 0);//设置间距
        WindowManager.LayoutParams wl = window.getAttributes();
        new DisplayUtil(getContext());
        // On screens 800dp or wider the width is fixed at 540px, and otherwise it is full width.
        // For example, 600dp gives MATCH_PARENT.
        if(DisplayUtil.getWidthInDp(getContext())>=800){
            wl.width = 540;
        }else{
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return super.onCreateView(inflater,container,savedInstanceState);
    }
    @OnClick({R.id.tv_left,R.id.tv_right})
    public void click(View v){
        switch(v.getId()){
            case R.id.tv_right:
                if(onClickOkListener!=null){
                    onClickOkListener.onCLickOk(tag);
                }
                // The listener runs first. The isVisible check skips dismiss if that listener
                // already closed or hid the dialog.
                if(isVisible()){
                    dismiss();
                }
                break;
            case R.id.tv_left:
                // Cancel closes before it notifies, and it still closes when no listener is set.
                dismiss();
                if(onClickCancleListener!=null){
                    onClickCancleListener.onClickCancle(tag);
                }
                break;
        }
    }

    // 设置message
    public void setMessage(String message) {
        this.message = message;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    // 设置确定按钮的文字
    public void setOk(String ok) {
        this.ok = ok;
    }

    // 设置取消按钮的文字
    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    // 设置title
    public void setTitle(String title) {
        this.title = title;
    }
    public void setOnClickOkListener(OnClickOkListener onClickOkListener){
        this.onClickOkListener = onClickOkListener;
    }
    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener){
        this.onClickCancleListener = onClickCancleListener;
    }
}
