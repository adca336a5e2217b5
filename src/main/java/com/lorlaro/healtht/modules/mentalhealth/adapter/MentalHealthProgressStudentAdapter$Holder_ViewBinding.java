/*
 * Connects a student row holder to its background view and its four text views by resource id, and
 * clears all five fields in unbind. Unbinding twice throws because the first call nulls target.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class MentalHealthProgressStudentAdapter$Holder_ViewBinding implements Unbinder {
    private MentalHealthProgressStudentAdapter.Holder target;

    public MentalHealthProgressStudentAdapter$Holder_ViewBinding(MentalHealthProgressStudentAdapter.Holder target, View source) {
        this.target = target;

        // The background is looked up without a type, since the holder keeps it as a plain View
        // that only gets a background colour.
        target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // tvAction is required even though the adapter may hide it, so the layout must always
        // contain it.
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    }

    @Override
    public void unbind() {
        MentalHealthProgressStudentAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_bg = null;
        target.tvIndex = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvAction = null;
    }
}
