/*
 * Shows a popup with a title, a detail text and a close icon, anchored to the bottom of the
 * screen. newInstance packs the two strings into the arguments. initData copies them into fields
 * only if updateMessage has not already filled them, and initView writes whatever the fields hold
 * into the bound text views. onCreateView styles the dialog window before handing view creation to
 * the base class, and tapping the close icon dismisses the popup.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;

public class DialogFragmentInHealthResult extends BaseFragment {


    @BindView(R.id.ll_1)
    RelativeLayout ll_1;

    /**
     * Title and body text; a null value means the text has not yet been taken from the arguments.
     */
    private String cate_name;
    private String cate_detail;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_detail)
    TextView tv_detail;

    /**
     * 可以传递message的单键提示弹窗
     */
    public interface OnSingleConfirmClickListener {
        void onConfirmClick(String message);
    }


    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    //实例对象
    public static DialogFragmentInHealthResult newInstance(String... args) {
        Bundle bundle = new Bundle();
        // At least two strings are needed: the first becomes the title and the second the detail.
        // Fewer throw ArrayIndexOutOfBoundsException, and extra ones are ignored.
        bundle.putString("cate_name", args[0]);
        bundle.putString("cate_detail", args[1]);

        DialogFragmentInHealthResult dialogFragmentInHealthResult = new DialogFragmentInHealthResult();
        dialogFragmentInHealthResult.setArguments(bundle);
        return dialogFragmentInHealthResult;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_fragment_in_health_result;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() must return a dialog here, so the fragment has to be shown as a dialog. The
        // no-title request below comes before super.onCreateView inflates content, because window
        // features must be requested before content is added.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //没有title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置dialog出现和消失的动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim2;

        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        // Because the width is set to MATCH_PARENT below, this padding leaves a space_15 gap on
        // the left and right of the popup.
        decorView.setPadding((int) getResources().getDimension(R.dimen.space_15), 0, (int) getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;

        // Writes the edited attributes back so the full width, wrapped height and bottom gravity
        // take effect.
        window.setAttributes(layoutParams);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // A field is filled only while it is still null, so text given earlier through
        // updateMessage is not overwritten by the arguments.
        if (cate_name == null) {
            cate_name = getArguments().getString("cate_name");
        }
        if (cate_detail == null) {
            cate_detail = getArguments().getString("cate_detail");
        }

    }

    @Override
    public void initView() {

        tv_title.setText(cate_name);
        tv_detail.setText(cate_detail);

    }


    /**
     * 更新文本信息
     *
     * @param message
     */
    public void updateMessage(String tate_name, String message) {
        // Only the fields change here; the text views show the new text only if initView runs
        // afterwards.
        this.cate_name = tate_name;
        this.cate_detail = message;
    }

    /**
     * 用于给fragment传值
     *
     * @param message
     */
    public void setMessage(String message) {
        // Adds "message" to the existing arguments, keeping cate_name and cate_detail.
        Bundle bundle = getArguments();
        // A fragment built without newInstance has no arguments, so a fresh bundle is created in
        // that case.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("message", message);
        setArguments(bundle);

    }


    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener onSingleConfirmClickListener) {
        this.onSingleConfirmClickListener = onSingleConfirmClickListener;
    }


}
