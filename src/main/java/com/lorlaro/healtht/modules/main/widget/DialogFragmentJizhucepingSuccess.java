/*
 * Shows a dialog that displays the health-bean reward for the spinal health task and a prompt to
 * take the spinal health assessment. onCreateView styles the dialog window (transparent, untitled,
 * animated, width chosen by screen size) and then lets BaseFragment inflate the layout from
 * getLayoutId. initView builds the two styled texts from the student task stored in AppContext.
 * initEvent wires the confirm button to the optional listener and the close icon to dismiss.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.personal.vo.GetStudentTaskResponse;
import com.lorlaro.healtht.utils.DisplayUtil;

public class DialogFragmentJizhucepingSuccess extends BaseFragment {
    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static DialogFragmentJizhucepingSuccess newInstance(String... title) {
        Bundle args = new Bundle();
        DialogFragmentJizhucepingSuccess fragment = new DialogFragmentJizhucepingSuccess();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_jkd)
    TextView tv_jkd;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_jizhuceping_tip;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show; the title bar is
        // removed and the dialogAnim style animates the window.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window window = this.getDialog().getWindow();
        // Adds space_30 of horizontal padding on both sides of the window content.
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0,
                (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        new DisplayUtil(getContext());
        // Screens 800 dp or wider get a fixed window width of 540 px. Narrower screens stretch the
        // dialog across the width.
        int width = DisplayUtil.getWidthInDp(getContext());
        if (width >= 800) {
            params.width = 540;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The window is configured before the base class inflates the content view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {

        // The loop scans the daily tasks for the "spinehealth" point, and the last match's score
        // number wins. With no task data or no match, jkd stays empty.
        GetStudentTaskResponse studentTask = AppContext.getStudentTask(getContext());
        String jkd = "";
        if (studentTask != null && studentTask.getData() != null && studentTask.getData().getDaily_task() != null) {
            for (GetStudentTaskResponse.DataBean.DailyTaskBean bean : studentTask.getData().getDaily_task()) {
                if (bean.getScore() != null && bean.getPoint() != null && bean.getPoint().equals("spinehealth")) {
                    jkd = bean.getScore().getNum();
                }
            }
        }
        SpannableString spannableString = new SpannableString("+"+jkd + "健康豆");
        // The colour span covers the "+" and the number, indices 0 to jkd.length() + 1. For jkd
        // "10" the text is "+10健康豆" and "+10" is coloured.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F6A532")), 0, jkd.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_jkd.setText(spannableString);

        SpannableString spannableString2 = new SpannableString("参与「脊柱健康评估」了解自己的脊柱健康状况。");
        // Indices 3 to 9 (end exclusive) make the six characters inside the 「」 brackets bold.
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD),3,9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSingleConfirmClickListener != null) {
                    // The fragment's tag is passed on so one listener can tell dialogs shown under
                    // different tags apart. The dialog is not dismissed here, and with no listener
                    // the click does nothing.
                    onSingleConfirmClickListener.onConfirmClick(getTag());
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * This is set through the setter and read only when confirm is clicked.
     */
    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener onSingleConfirmClickListener) {
        this.onSingleConfirmClickListener = onSingleConfirmClickListener;
    }

    public interface OnSingleConfirmClickListener {
        void onConfirmClick(String tag);
    }
}
