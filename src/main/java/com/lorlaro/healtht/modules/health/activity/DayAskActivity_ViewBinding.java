/*
 * Fills DayAskActivity's five view fields from its layout and nulls them on unbind. Each lookup is
 * required, so a missing id throws with the field name. No click bindings are made here, because
 * DayAskActivity sets its own listeners in initEvent.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CircleImageView;

public class DayAskActivity_ViewBinding implements Unbinder {
    private DayAskActivity target;

    public DayAskActivity_ViewBinding(DayAskActivity target) {
        // This form searches the window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public DayAskActivity_ViewBinding(DayAskActivity target, View source) {
        this.target = target;

        target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
        target.circle_view = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circle_view'", CircleImageView.class);
        target.tv_day_jkd = Utils.findRequiredViewAsType(source, R.id.tv_day_jkd, "field 'tv_day_jkd'", TextView.class);
    }

    @Override
    public void unbind() {
        DayAskActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_status = null;
        target.iv_back = null;
        target.iv_start = null;
        target.circle_view = null;
        target.tv_day_jkd = null;
    }
}
