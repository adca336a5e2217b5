/*
 * Binds the weight-completion activity's fields to views found under a root view, and sends clicks
 * from five views to its click method through debounced listeners. unbind reverses that work: it
 * nulls the activity's fields, detaches every listener and drops its own view references. unbind
 * works once; a second call throws.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthCompleteWeightActivity_ViewBinding implements Unbinder {
    private HealthCompleteWeightActivity target;

    private View viewDate;
    private View viewBoy;
    private View viewGirl;
    private View viewCancel;
    private View viewDone;

    public HealthCompleteWeightActivity_ViewBinding(HealthCompleteWeightActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HealthCompleteWeightActivity_ViewBinding(final HealthCompleteWeightActivity target, View source) {
        this.target = target;
        View view;
        // The findRequired* calls throw if the id is absent from the layout. The AsType variants
        // also check the view's class.
        target.v_blue_bg_boy = Utils.findRequiredView(source, R.id.v_blue_bg_boy, "field 'v_blue_bg_boy'");
        target.iv_check_boy = Utils.findRequiredViewAsType(source, R.id.iv_check_boy, "field 'iv_check_boy'", ImageView.class);
        target.tv_goy = Utils.findRequiredViewAsType(source, R.id.tv_goy, "field 'tv_goy'", TextView.class);

        target.v_blue_bg_girl = Utils.findRequiredView(source, R.id.v_blue_bg_girl, "field 'v_blue_bg_girl'");
        target.iv_check_girl = Utils.findRequiredViewAsType(source, R.id.iv_check_girl, "field 'iv_check_girl'", ImageView.class);
        target.tv_girl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tv_girl'", TextView.class);

        target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");

        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", EditText.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", EditText.class);

        // tv_date is both a bound field and a click target, so it is looked up once, then cast for
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        // Each clickable view is kept so unbind can remove its listener later.
        viewDate = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap yields
        // one click call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_boy, "method 'click'");
        viewBoy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_girl, "method 'click'");
        viewGirl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'click'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HealthCompleteWeightActivity target = this.target;
        // Clearing target first makes any later unbind call fail here instead of touching fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_blue_bg_boy = null;
        target.iv_check_boy = null;
        target.tv_goy = null;

        target.v_blue_bg_girl = null;
        target.iv_check_girl = null;
        target.tv_girl = null;
        target.parent = null;
        target.tv_height = null;
        target.tv_weight = null;
        target.tv_date = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewBoy.setOnClickListener(null);
        viewBoy = null;
        viewGirl.setOnClickListener(null);
        viewGirl = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
