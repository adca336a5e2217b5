/*
 * Binds PhysicalTestEnterActivity's twelve view fields in the ButterKnife style, looking each one
 * up by id under a root view and assigning it straight to the activity's field; unbind sets them
 * all back to null. The one-argument constructor uses the window's decor view as the root, so the
 * layout must be in place before binding. Lookups are required, so a missing id or a view of the
 * wrong type fails at bind time.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class PhysicalTestEnterActivity_ViewBinding implements Unbinder {
    private PhysicalTestEnterActivity target;

    public PhysicalTestEnterActivity_ViewBinding(PhysicalTestEnterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhysicalTestEnterActivity_ViewBinding(PhysicalTestEnterActivity target, View source) {
        this.target = target;

        // Bound with the untyped lookup, so parent is held only as a plain View.
        target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
        target.rl_class_choose = Utils.findRequiredViewAsType(source, R.id.rl_class_choose, "field 'rl_class_choose'", RelativeLayout.class);
        target.rl_choose_seme = Utils.findRequiredViewAsType(source, R.id.rl_choose_seme, "field 'rl_choose_seme'", RelativeLayout.class);
        target.rl_choose_zhibiao = Utils.findRequiredViewAsType(source, R.id.rl_choose_zhibiao, "field 'rl_choose_zhibiao'", RelativeLayout.class);
        // Some field names differ from their ids; tv_grade and tv_seme come from the growup record
        // list ids.
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_growup_record_list_grade, "field 'tv_grade'", TextView.class);
        target.tv_seme = Utils.findRequiredViewAsType(source, R.id.tv_growup_record_list_seme, "field 'tv_seme'", TextView.class);
        target.tv_score_type = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tv_score_type'", TextView.class);
        target.tv_physical_update = Utils.findRequiredViewAsType(source, R.id.tv_physical_update, "field 'tv_physical_update'", TextView.class);
        target.tv_auto_count = Utils.findRequiredViewAsType(source, R.id.tv_auto_count, "field 'tv_auto_count'", TextView.class);
        target.tv_start_count = Utils.findRequiredViewAsType(source, R.id.tv_start_count, "field 'tv_start_count'", TextView.class);
        target.tv_physical_test_type = Utils.findRequiredViewAsType(source, R.id.tv_physical_test_type, "field 'tv_physical_test_type'", TextView.class);
        // The list is bound as the custom EasyRecyclerView type, so the layout must declare that
        // class under this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        PhysicalTestEnterActivity target = this.target;
        // A second unbind throws, because target is cleared just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, in the same order.
        target.parent = null;
        target.rl_class_choose = null;
        target.rl_choose_seme = null;
        target.rl_choose_zhibiao = null;
        target.tv_grade = null;
        target.tv_seme = null;
        target.tv_score_type = null;
        target.tv_physical_update = null;
        target.tv_auto_count = null;
        target.tv_start_count = null;
        target.tv_physical_test_type = null;
        target.recyclerView = null;
    }
}
