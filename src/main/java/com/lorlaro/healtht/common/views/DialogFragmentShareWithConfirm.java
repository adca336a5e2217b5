/*
 * Shows a two-button confirm dialog whose message, button labels and title come from setter-stored
 * strings. Callers report the two buttons to separate listeners along with a caller-chosen tag.
 * The setters only store values, and initView copies them into the bound text views. Strings must
 * therefore be set before the view is built; changes made afterwards do not reach the screen.
 * onCreateView styles the dialog window before the base class inflates the layout. Clicks arrive
 * through the generated binder, which calls click(View).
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

public class DialogFragmentShareWithConfirm extends BaseFragment {
    private String message;
    /**
     * This is a caller-supplied label echoed back to both listeners. It is separate from the
     * fragment's own manager tag.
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
        // Any field left null or empty keeps the text given in the layout. The message is checked
        // with TextUtils and the other fields with StringUtils.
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
        return R.layout.fragment_dialog_share_with_confirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));//圆角和背景低蒙
        // The title feature has to be removed before content is added, so it comes ahead of
        // super.onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉头部
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;//动画效果
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int)getResources().getDimension(R.dimen.space_30), 0, (int)getResources().getDimension(R.dimen.space_30), 0);//设置间距
        WindowManager.LayoutParams wl = window.getAttributes();
        new DisplayUtil(getContext());
        // The dialog is 540 pixels wide on screens at least 800dp wide, and full width below that.
        // For example, a 1280dp tablet gets 540px and a 360dp phone gets MATCH_PARENT.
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
            // Confirm calls the listener but does not close the dialog, so the listener must
            // dismiss it if needed.
            case R.id.tv_right:
                if(onClickOkListener!=null){
                    onClickOkListener.onCLickOk(tag);
                }
                break;
            case R.id.tv_left:
                // Cancel dismisses first and then notifies. With no listener set, it still closes.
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
