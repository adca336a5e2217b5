/*
 * Connects StudentMonitorFragment's annotated fields to views in the inflated layout and routes
 * clicks on the type, time and advice views to its click method. The constructor fills every field
 * and attaches the listeners. unbind clears the fields and detaches those listeners, and may run
 * only once.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.RoundTextView;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class StudentMonitorFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private StudentMonitorFragment target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View view7f090335;
    private View view7f090334;
    private View view7f090161;

    public StudentMonitorFragment_ViewBinding(final StudentMonitorFragment target, View source) {
        this.target = target;

        View view;
        // A "required" lookup fails with an error naming the field when the id is missing from the
        // layout or has another type.
        target.parent = Utils.findRequiredViewAsType(source, R.id.main, "field 'parent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_jiance_type, "field 'll_jiance_type' and method 'click'");
        target.ll_jiance_type = Utils.castView(view, R.id.ll_jiance_type, "field 'll_jiance_type'", LinearLayout.class);
        view7f090335 = view;
        // ButterKnife's debouncing listener ignores a repeat click arriving while one is still
        // being handled, so a double tap opens a single popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jiance_time, "field 'll_jiance_time' and method 'click'");
        target.ll_jiance_time = Utils.castView(view, R.id.ll_jiance_time, "field 'll_jiance_time'", LinearLayout.class);
        view7f090334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_tijian_btn, "field 'fl_tijian_btn' and method 'click'");
        target.fl_tijian_btn = Utils.castView(view, R.id.fl_tijian_btn, "field 'fl_tijian_btn'", LinearLayout.class);
        view7f090161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_tijianjianyi_num = Utils.findRequiredViewAsType(source, R.id.tv_tijianjianyi_num, "field 'tv_tijianjianyi_num'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        StudentMonitorFragment target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.ll_jiance_type = null;
        target.ll_jiance_time = null;
        target.recyclerView = null;
        target.ll_no_data = null;
        target.fl_tijian_btn = null;
        target.tv_tijianjianyi_num = null;

        // Removing the listeners drops their references to the fragment held through target.
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
        view7f090334.setOnClickListener(null);
        view7f090334 = null;
        view7f090161.setOnClickListener(null);
        view7f090161 = null;
    }
}
