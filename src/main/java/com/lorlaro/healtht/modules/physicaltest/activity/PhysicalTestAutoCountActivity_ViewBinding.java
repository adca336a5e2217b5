/*
 * Binds PhysicalTestAutoCountActivity's view fields in the ButterKnife style: each field is looked
 * up by its id under a root view and assigned directly to the activity, and unbind sets every one
 * of them back to null. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set before it runs.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ShadowLayout;

public class PhysicalTestAutoCountActivity_ViewBinding implements Unbinder {
    private PhysicalTestAutoCountActivity target;

    public PhysicalTestAutoCountActivity_ViewBinding(PhysicalTestAutoCountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhysicalTestAutoCountActivity_ViewBinding(PhysicalTestAutoCountActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's helper throws if the id is missing under the root
        // or the view has another type, and the quoted field name appears in that error.
        target.recyclerView_result = Utils.findRequiredViewAsType(source, R.id.recyclerView_result, "field 'recyclerView_result'", RecyclerView.class);
        target.recyclerView_name = Utils.findRequiredViewAsType(source, R.id.recyclerView_name, "field 'recyclerView_name'", RecyclerView.class);
        target.btn_start_stop = Utils.findRequiredViewAsType(source, R.id.btn_start_stop, "field 'btn_start_stop'", TextView.class);
        target.btn_jishu_fuwei = Utils.findRequiredViewAsType(source, R.id.btn_jishu_fuwei, "field 'btn_jishu_fuwei'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.tv_physical_save = Utils.findRequiredViewAsType(source, R.id.tv_physical_save, "field 'tv_physical_save'", TextView.class);
        target.shadow_count = Utils.findRequiredViewAsType(source, R.id.shadow_count, "field 'shadow_count'", ShadowLayout.class);
        target.shadow_start = Utils.findRequiredViewAsType(source, R.id.shadow_start, "field 'shadow_start'", ShadowLayout.class);
    }

    @Override
    public void unbind() {
        PhysicalTestAutoCountActivity target = this.target;
        // A second unbind throws; clearing target first makes that check work on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same nine fields that the constructor filled.
        target.recyclerView_result = null;
        target.recyclerView_name = null;
        target.btn_start_stop = null;
        target.btn_jishu_fuwei = null;
        target.tv_time = null;
        target.toolbar_title = null;
        target.tv_physical_save = null;
        target.shadow_count = null;
        target.shadow_start = null;
    }
}
