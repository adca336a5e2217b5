/*
 * Renames a course item in a dialog. getInstance stores the starting name and a tag in the
 * arguments, initData copies them into fields, and initView fills the edit box from those fields,
 * so initView relies on initData having run first. The listener that receives the tag reads the
 * typed text back through getEditName, so the text and the callback reach the caller by separate
 * paths.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.interfaces.OnClickOkListener;

/**
 * 修改课件名称的输入框。确定只回调 OnClickOkListener（带上 tag），由调用方在保存成功后关闭；取消直接关闭
 */
public class DialogChangeCourseName extends BaseFragment {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Starting text from the arguments; also the fallback returned by getEditName once the views
     * are gone.
     */
    private String name;
    private String tag;
    private OnClickOkListener onClickOkListener;

    /**
     * name 是输入框的初始内容，tag 原样传回 onCLickOk
     */
    public static DialogChangeCourseName getInstance(String name, String tag) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("tag", tag);
        DialogChangeCourseName fragment = new DialogChangeCourseName();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        // The space_30 side padding keeps the match-parent width off the screen edges.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width minus the decor padding above, with height following the content.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_change_course_name;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // A missing key leaves the field null; initView then sets no text and leaves the cursor
        // alone.
        name = bundle.getString("name");
        tag = bundle.getString("tag");
    }

    @Override
    public void initView() {
        et_name.setText(name);
        if (name != null) {
            // Puts the cursor after the last character so typing appends. For example, "Lesson 1"
            // puts it at index 8. The null check keeps length() from being called on null.
            et_name.setSelection(name.length());
        }
    }

    @Override
    public void initEvent() {
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                if (onClickOkListener != null) {
                    // The dialog stays open here; the tag lets one listener tell several rename
                    // dialogs apart.
                    onClickOkListener.onCLickOk(tag);
                }
                break;
            case R.id.tv_left:
                dismiss();
                break;
        }
    }

    // 输入的名称（去掉首尾空格）
    public String getEditName() {
        // et_name is null after the bindings are cleared, so a late call still returns the
        // starting name. That fallback is returned as stored, without trim.
        return et_name == null ? name : et_name.getText().toString().trim();
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        // Held only in a field, not in the arguments. A newly created instance has no listener
        // until this is called, and confirm then does nothing.
        this.onClickOkListener = onClickOkListener;
    }
}
