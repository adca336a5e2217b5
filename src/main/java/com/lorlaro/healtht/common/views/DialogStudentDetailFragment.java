/*
 * Dialog showing one student's name, student number and system account, with four action buttons
 * routed through click. Reset password and change info do nothing while
 * ClassBindDetailActivity.teacher_auth is 0, and initView greys those buttons out in that case.
 * Health upload and change info close the dialog and post events carrying the student, and copy
 * account puts system_no on the clipboard. setStudent_bean must be called before the view is
 * built; without it the texts stay as laid out and every button click just closes the dialog.
 */
package com.lorlaro.healtht.common.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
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
import com.lorlaro.healtht.event.UpdateStudentEvent;
import com.lorlaro.healtht.event.UploadStudentEvent;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.health.event.RealResetPasswordEvent;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;
import com.lorlaro.healtht.modules.personal.widget.ClassBindDetailActivity;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.Toast;

public class DialogStudentDetailFragment extends BaseFragment {

    @BindView(R.id.tv_stu_name)
    protected TextView tv_stu_name;

    @BindView(R.id.tv_stu_no)
    protected TextView tv_stu_no;

    @BindView(R.id.tv_stu_sys_no)
    protected TextView tv_stu_sys_no;

    protected OnClickOkListener onClickOkListener;

    protected OnClickCancleListener onClickCancleListener;

    @OnClick({R.id.tv_reset_password, R.id.tv_health_upload, R.id.tv_change_info, R.id.tv_copy_account})
    public void click(View view) {
        if (student_bean == null) {
            dismiss();
            return;
        }
        switch (view.getId()) {
            // This path posts its event before dismissing, while health upload and change info
            // dismiss first and then post.
            case R.id.tv_reset_password:
                // With teacher_auth 0 the click returns without dismissing, so the dialog stays
                // open with the greyed button.
                if (ClassBindDetailActivity.teacher_auth == 0) {
                    return;
                }
                // Without a student bean, click() closes the dialog before reaching these paths,
                // so they read student_bean without a null check.
                sendEvent(new RealResetPasswordEvent(student_bean.id, student_bean.name, student_bean));
                dismiss();
                break;
            case R.id.tv_health_upload:
                dismiss();
                sendEvent(new UploadStudentEvent(student_bean));
                break;
            case R.id.tv_change_info:
                if (ClassBindDetailActivity.teacher_auth == 0) {
                    return;
                }
                dismiss();
                sendEvent(new UpdateStudentEvent(student_bean));
                break;
            // The dialog stays open after copying; the clipboard manager and clip are kept in
            // fields, and a short toast is shown.
            case R.id.tv_copy_account:
                cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", student_bean.system_no);
                cm.setPrimaryClip(mClipData);
                com.lorlaro.healtht.utils.Toast.makeText(getContext(), "\u590d\u5236\u6210\u529f", com.lorlaro.healtht.utils.Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }


    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
        this.onClickCancleListener = onClickCancleListener;
    }

    /**
     * Set only through setStudent_bean. While it is null, initView fills no texts and click closes
     * the dialog.
     */
    ClassStudentResponse.classStudent.studentInfo student_bean;

    @BindView(R.id.tv_health_upload)
    protected RoundTextView2 tv_health_upload;

    @BindView(R.id.tv_reset_password)
    protected RoundTextView2 tv_reset_password;

    @BindView(R.id.tv_change_info)
    protected RoundTextView2 tv_change_info;

    private ClipboardManager cm;
    private ClipData mClipData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The animation style is written into the current attributes before setAttributes below
        // applies them.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_40), 0, (int) getResources().getDimension(R.dimen.space_40), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayUtil displayUtil = new DisplayUtil(getContext());
        // Screens at least 800dp wide get a fixed width of 540 pixels. Narrower screens fill the
        // width minus space_40 padding on each side. For example, a 900dp screen gives 540 and a
        // 400dp screen gives MATCH_PARENT.
        if (displayUtil.getWidthInDp(getContext()) >= 800){
            params.width = 540;
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_student_detail_fragment;
    }


    public void setStudent_bean(ClassStudentResponse.classStudent.studentInfo student_bean) {
        this.student_bean = student_bean;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        // Only the look changes and show_click_state is turned off; taps still reach click, which
        // returns early for these two buttons.
        if (ClassBindDetailActivity.teacher_auth == 0) {
            tv_change_info.setBackgroungColor(Color.parseColor("#F0F0F0"));
            tv_change_info.setTextColor(Color.parseColor(("#999999")));
            tv_change_info.show_click_state = false;
            tv_reset_password.setBackgroungColor(Color.parseColor("#F0F0F0"));
            tv_reset_password.setTextColor(Color.parseColor(("#999999")));
            tv_reset_password.show_click_state = false;
        }
        // uploadState 1 picks one label for the upload button, and any other value picks the
        // other.
        if (ClassBindDetailActivity.uploadState == 1 ){
            tv_health_upload.setText("\u91cd\u65b0\u4e0a\u62a5\uff08\u6668\u5348\u68c0-\u5df2\u4e0a\u62a5\uff09");
        } else {
            tv_health_upload.setText("\u5065\u5eb7\u4e0a\u62a5\uff08\u6668\u5348\u68c0\uff09");
        }
        if (student_bean != null) {
            tv_stu_name.setText(student_bean.name);
            tv_stu_no.setText("\u5b66\u751f\u5b66\u53f7\uff1a" + student_bean.student_no);
            tv_stu_sys_no.setText("\u5b66\u751f\u8d26\u53f7\uff1a" + student_bean.system_no);
        }
    }

}
