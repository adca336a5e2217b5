/*
 * Shows a privacy-policy dialog that cannot be dismissed by back or outside touch, with a
 * recoloured, tappable policy title that opens HomeAdDetailActivity. onCreateView styles and sizes
 * the dialog window before calling the base onCreateView, and initView then fills tv_policy. The
 * bound click handler decides the outcome: confirming stores SHOW_PRIVACY_POLICY_TEMP as false and
 * dismisses, while refusing exits the whole app through AppManager.
 */
package com.lorlaro.healtht.modules.login.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;

public class DialogFragmentPrivacyPolicy extends BaseFragment {

    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;
    @BindView(R.id.tv_policy)
    TextView tv_policy;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_privacy_policy;
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
        this.onClickCancleListener = onClickCancleListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colour 0 is fully transparent, so only the layout's own background shows around the
        // dialog content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A window feature has to be requested before the dialog's content is installed, so it is
        // done here, ahead of super.onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window window = getDialog().getWindow();
        // Adds a space_30 inset on the left and right of the decor view and zero padding at the
        // top and bottom.
        window.getDecorView().setPadding(((int) getResources().getDimension(R.dimen.space_30)),
                0,
                ((int) getResources().getDimension(R.dimen.space_30)),
                0);
        WindowManager.LayoutParams lp = window.getAttributes();
        new DisplayUtil(getContext());
        // The dp width is compared with 800, but the 540 assigned on the wide branch goes into
        // LayoutParams, which measures in pixels. Narrower screens fill the parent width.
        int widthInDp = DisplayUtil.getWidthInDp(getContext());
        // wide screens get a fixed-width dialog
        if(widthInDp>=800)
            lp.width = 540;
        else
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The edited params only take effect once they are written back to the window.
        window.setAttributes(lp);
        // With the dialog not cancelable, the back key and outside touches do nothing, so the two
        // buttons are the only way out.
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initView() {
        SpannableString str = new SpannableString("感谢您信任并使用瑞儿美健康老师端！我们将通过《瑞儿美健康隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用户的对应关系。如您同意，请点击下发按钮开始接受我们的服务。");
        // characters 22..33 are the clickable policy title
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#5C79F0")),22,33,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // This span covers the same range as the colour span. End 33 is exclusive, so it runs from
        // the opening bracket at 22 to the closing bracket at 32. Any change to the text means
        // recomputing both pairs of offsets.
        str.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Turns off the default link underline, so the title is marked only by the custom
                // colour.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "");
                bundle.putInt("type", 4);
                // The qualified this is required because a plain this here would refer to the
                // anonymous ClickableSpan.
                DialogFragmentPrivacyPolicy.this.toActivity(HomeAdDetailActivity.class, bundle);
            }
        },22,33,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan never receives taps, and the title would be
        // coloured but inert.
        tv_policy.setMovementMethod(LinkMovementMethod.getInstance());
        tv_policy.setText(str);

    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_confirm, R.id.tv_refuse})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The flag is written before dismiss, so it is saved even though the fragment goes
                // away right after.
                SharedPreferencesUtils.setParam(getContext(),"SHOW_PRIVACY_POLICY_TEMP",false);
                dismiss();
                break;
            case R.id.tv_refuse:
                // Refusing does not dismiss the dialog and instead exits the app.
                AppManager.getAppManager().appExit(getContext());

                break;
        }
    }


}
