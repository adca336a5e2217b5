/*
 * Finds six required views by id under a root view and assigns them to fields of the target
 * activity. unbind() nulls the same fields and drops the target, so a binder can be unbound only
 * once.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthRecordPersonalDetailPopActivity_ViewBinding implements Unbinder {
    private HealthRecordPersonalDetailPopActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public HealthRecordPersonalDetailPopActivity_ViewBinding(HealthRecordPersonalDetailPopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is not found under source or the view is not of the given
     * class. The quoted field name only labels that error.
     */
    public HealthRecordPersonalDetailPopActivity_ViewBinding(HealthRecordPersonalDetailPopActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
        target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", LinearLayout.class);
        target.tv_record_name=Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tv_record_name'", TextView.class);
        target.tv_record_time=Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
        target.fl_xdt=Utils.findRequiredViewAsType(source, R.id.fl_xdt, "field 'fl_xdt'", FrameLayout.class);


    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing it, so the fields can still be nulled here,
        // while a second call finds null and throws.
        HealthRecordPersonalDetailPopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.fl_bg = null;
        target.rl_pop = null;
        target.tv_record_name=null;
        target.tv_record_time=null;
        target.fl_xdt=null;
    }
}
