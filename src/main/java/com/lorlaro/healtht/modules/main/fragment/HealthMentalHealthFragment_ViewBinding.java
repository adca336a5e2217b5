/*
 * Connects HealthMentalHealthFragment's ten view fields to views in an inflated layout, then
 * clears them again. The constructor looks up each view by id and assigns it to the fragment.
 * unbind must be called at most once, and it sets every field back to null so the fragment no
 * longer holds those views.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthMentalHealthFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private HealthMentalHealthFragment target;

    @UiThread
    public HealthMentalHealthFragment_ViewBinding(HealthMentalHealthFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the
        // view has the wrong class; the quoted text names the field in that error.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_select_state = Utils.findRequiredViewAsType(source, R.id.ll_select_state, "field 'll_select_state'", LinearLayout.class);
        target.tv_select_state = Utils.findRequiredViewAsType(source, R.id.tv_select_state, "field 'tv_select_state'", TextView.class);
        target.iv_select_state_jiantou = Utils.findRequiredViewAsType(source, R.id.iv_select_state_jiantou, "field 'iv_select_state_jiantou'", ImageView.class);
        target.ll_mental_health_focus = Utils.findRequiredViewAsType(source, R.id.ll_mental_health_focus, "field 'll_mental_health_focus'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthMentalHealthFragment target = this.target;
        // A second call throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call fails at the check above.
        this.target = null;

        target.llNoData = null;
        target.ll_progress = null;
        target.ll_error = null;
        target.tv_refresh = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ll_select_state = null;
        target.tv_select_state = null;
        target.iv_select_state_jiantou = null;
        target.ll_mental_health_focus = null;
    }
}
