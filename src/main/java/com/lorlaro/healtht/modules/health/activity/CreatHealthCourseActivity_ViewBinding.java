/*
 * Connects CreatHealthCourseActivity's annotated fields and click handler to views in its layout,
 * and clears them again. The constructor looks up each required view by id, failing with the
 * quoted field or method name if one is absent. Clicks on the date and type rows go through
 * debouncing listeners to the activity's onClick. unbind may run only once: it nulls the four
 * fields and detaches both listeners.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class CreatHealthCourseActivity_ViewBinding implements Unbinder {
    private CreatHealthCourseActivity target;

    /**
     * Kept so that unbind can remove the listeners set on these rows.
     */
    private View rlChangeDateView;
    private View rlChangeTypeView;

    public CreatHealthCourseActivity_ViewBinding(CreatHealthCourseActivity target) {
        // This form searches the window's decor view, so it only finds the views after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public CreatHealthCourseActivity_ViewBinding(final CreatHealthCourseActivity target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
        target.tv_creat_atten_date = Utils.findRequiredViewAsType(source, R.id.tv_creat_atten_date, "field 'tv_creat_atten_date'", TextView.class);
        target.tv_creat_atten_type = Utils.findRequiredViewAsType(source, R.id.tv_creat_atten_type, "field 'tv_creat_atten_type'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_change_date, "method 'onClick'");
        rlChangeDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_type, "method 'onClick'");
        rlChangeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreatHealthCourseActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.tv_creat_atten_date = null;
        target.tv_creat_atten_type = null;
        target.tv_start = null;

        rlChangeDateView.setOnClickListener(null);
        rlChangeDateView = null;
        rlChangeTypeView.setOnClickListener(null);
        rlChangeTypeView = null;
    }
}
