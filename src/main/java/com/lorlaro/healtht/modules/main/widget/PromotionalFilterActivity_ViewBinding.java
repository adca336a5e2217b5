/*
 * Binds PromotionalFilterActivity's three grids and its filter button by id from a root view, with
 * a type check on each, and nulls them on unbind. The one-argument constructor takes the activity
 * window's decor view as that root. Unbind works once: target is cleared on the first call, so a
 * second call throws IllegalStateException.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

public class PromotionalFilterActivity_ViewBinding implements Unbinder {
    private PromotionalFilterActivity target;

    public PromotionalFilterActivity_ViewBinding(PromotionalFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PromotionalFilterActivity_ViewBinding(PromotionalFilterActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from the layout or the view is not of the
        // expected class; the string names the field in that error.
        target.gv_activity_type = Utils.findRequiredViewAsType(source, R.id.gv_activity_type, "field 'gv_activity_type'", MyGridView.class);
        target.gv_activity_state = Utils.findRequiredViewAsType(source, R.id.gv_activity_state, "field 'gv_activity_state'", MyGridView.class);
        target.gv_activity_stage = Utils.findRequiredViewAsType(source, R.id.gv_activity_stage, "field 'gv_activity_stage'", MyGridView.class);
        target.tv_activity_filter = Utils.findRequiredViewAsType(source, R.id.tv_activity_filter, "field 'tv_activity_filter'", TextView.class);
    }

    @Override
    public void unbind() {
        PromotionalFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first lets a later unbind detect the cleared state.
        this.target = null;

        target.gv_activity_type = null;
        target.gv_activity_state = null;
        target.gv_activity_stage = null;
        target.tv_activity_filter = null;
    }
}
