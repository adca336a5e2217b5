/*
 * Looks up each view field of AssessmentJizhuViewPageActivity by id under a root view and clears
 * those fields on unbind. A binder holds its activity until unbind, which may run only once.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.RoundTextView2;

public class AssessmentJizhuViewPageActivity_ViewBinding implements Unbinder {
    private AssessmentJizhuViewPageActivity target;

    public AssessmentJizhuViewPageActivity_ViewBinding(AssessmentJizhuViewPageActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AssessmentJizhuViewPageActivity_ViewBinding(AssessmentJizhuViewPageActivity target, View source) {
        this.target = target;

        // Required lookups throw when an id is absent or the view has another type, so a layout
        // change shows up at bind time.
        target.sdv_hint_slide_right = Utils.findRequiredViewAsType(source, R.id.sdv_hint_slide_right, "field 'sdv_hint_slide_right'", SimpleDraweeView.class);
        target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", RoundTextView2.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AssessmentJizhuViewPageActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be collected after unbind even while the activity
        // object lives on.
        target.sdv_hint_slide_right = null;
        target.v_status = null;
        target.iv_back = null;
        target.viewpage = null;
        target.tv_progress = null;
        target.tv_next = null;
        target.progress_bar = null;
    }
}
