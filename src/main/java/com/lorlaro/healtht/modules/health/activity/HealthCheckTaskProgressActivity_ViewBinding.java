/*
 * Connects the progress screen's annotated view fields to views in its layout and clears them on
 * unbind. The one-argument constructor searches the activity's window decor view. Every lookup is
 * required, so a layout missing any of these ids fails at bind time, and the message names the
 * affected field.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;

public class HealthCheckTaskProgressActivity_ViewBinding implements Unbinder {
    private HealthCheckTaskProgressActivity target;

    public HealthCheckTaskProgressActivity_ViewBinding(HealthCheckTaskProgressActivity target) {
        // Looks up the views in the whole window, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public HealthCheckTaskProgressActivity_ViewBinding(HealthCheckTaskProgressActivity target, View source) {
        this.target = target;

        // The status spacer needs no cast because the activity stores it as a plain View.
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tv_check_detail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tv_check_detail'", TextView.class);
        target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.tv_cur_num = Utils.findRequiredViewAsType(source, R.id.tv_cur_num, "field 'tv_cur_num'", TextView.class);
        target.tv_totle_num = Utils.findRequiredViewAsType(source, R.id.tv_totle_num, "field 'tv_totle_num'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_tag_progress = Utils.findRequiredViewAsType(source, R.id.tv_tag_progress, "field 'tv_tag_progress'", TextView.class);
    }

    /**
     * Sets every bound field to null so the activity no longer holds these views. A second call
     * throws because target was already cleared on the first call.
     */
    @Override
    public void unbind() {
        HealthCheckTaskProgressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status = null;
        target.iv_back = null;
        target.mTablayout = null;
        target.mViewPager = null;
        target.tv_check_detail = null;
        target.tv_task_name = null;
        target.tv_progress = null;
        target.tv_cur_num = null;
        target.tv_totle_num = null;
        target.tv_title = null;
        target.tv_tag_progress = null;
    }
}
