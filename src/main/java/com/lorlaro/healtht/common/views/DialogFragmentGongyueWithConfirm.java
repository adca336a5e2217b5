/*
 * Shows an agreement dialog whose confirm button follows a single checked flag. setChecked is the
 * only method that writes the flag, and it updates the check icon, its label and the confirm
 * button's enabled state together, so they stay in step after each call. initView starts unchecked
 * and initEvent makes the whole check row toggle the flag. click closes the dialog on confirm only
 * while the flag is set, and closes it at once on the close icon.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;

/**
 * 公约确认框：勾选“已阅读并同意”后确定按钮才可用；右上角关闭
 */
public class DialogFragmentGongyueWithConfirm extends BaseFragment {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.list)
    MyListView list;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.image_check)
    ImageView image_check;
    @BindView(R.id.tv_check)
    TextView tv_check;

    /**
     * Holds the agreement state; the views only mirror it through setChecked.
     */
    private boolean checked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_gongyue_with_confirm;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Forces the unchecked look and disables confirm, whatever the layout defaults are.
        setChecked(false);
    }

    @Override
    public void initEvent() {
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere in the row, not just on the icon, flips the state.
                setChecked(!checked);
            }
        });
    }

    private void setChecked(boolean checked) {
        this.checked = checked;
        // setSelected lets selector drawables and colours in the layout show the checked look.
        image_check.setSelected(checked);
        tv_check.setSelected(checked);
        tv_right.setEnabled(checked);
    }

    @OnClick({R.id.tv_right, R.id.image_close})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // A second guard alongside the disabled button: confirm closes the dialog only
                // while checked.
                if (checked) {
                    dismiss();
                }
                break;
            case R.id.image_close:
                dismiss();
                break;
        }
    }
}
