/*
 * Finds five required views by id under a root view and stores them in the target activity's
 * fields; unbind() nulls those fields and drops the target, so each binder unbinds once.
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

public class HealthRoomStudentCheckResultDetailPopActivity_ViewBinding implements Unbinder {
    private HealthRoomStudentCheckResultDetailPopActivity target;

    /**
     * The window's decor view is the search root, so the content view must already be set.
     */
    public HealthRoomStudentCheckResultDetailPopActivity_ViewBinding(HealthRoomStudentCheckResultDetailPopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent under source or the view has a different class,
     * naming the field in the message.
     */
    public HealthRoomStudentCheckResultDetailPopActivity_ViewBinding(HealthRoomStudentCheckResultDetailPopActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
        target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", LinearLayout.class);
        target.tv_stu_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tv_stu_name'", TextView.class);
        target.fl_xdt=Utils.findRequiredViewAsType(source, R.id.fl_xdt, "field 'fl_xdt'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before being cleared so its fields can still be nulled;
        // a repeated call sees null and throws.
        HealthRoomStudentCheckResultDetailPopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.fl_bg = null;
        target.rl_pop = null;
        target.tv_stu_name = null;
        target.fl_xdt=null;
    }
}
