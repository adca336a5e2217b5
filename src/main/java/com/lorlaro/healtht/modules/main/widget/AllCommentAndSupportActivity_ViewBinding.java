/*
 * Connects the nine view fields of AllCommentAndSupportActivity to views looked up by id under a
 * source view, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so the content view has to be set first. Each lookup
 * fails with a message naming the field if the id is missing or, for typed lookups, if the view
 * has another class.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;

public class AllCommentAndSupportActivity_ViewBinding implements Unbinder {
    private AllCommentAndSupportActivity target;

    public AllCommentAndSupportActivity_ViewBinding(AllCommentAndSupportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllCommentAndSupportActivity_ViewBinding(AllCommentAndSupportActivity target,
            View source) {
        this.target = target;

        target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
        target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", RelativeLayout.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        // bottom_line is used only as a plain View, so no class check is made.
        target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
        target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    }

    @Override
    public void unbind() {
        AllCommentAndSupportActivity target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the activity is dropped before the fields are cleared, so the binding
        // no longer holds the activity.
        this.target = null;

        target.fl_bg = null;
        target.rl_pop = null;
        target.iv_close = null;
        target.bottom_line = null;
        target.indicator = null;
        target.viewpager = null;
        target.rl_bottom = null;
        target.tv_send = null;
        target.ed_content = null;
    }
}
