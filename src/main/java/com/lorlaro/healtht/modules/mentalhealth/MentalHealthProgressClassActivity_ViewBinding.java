/*
 * Binds the activity's view fields to views with matching ids, and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root. Each lookup is required, so a missing id or a view of the wrong type
 * fails at bind time with the field name in the message. unbind drops the target reference and
 * then nulls every field.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MentalHealthProgressClassActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
     */
    private MentalHealthProgressClassActivity target;

    public MentalHealthProgressClassActivity_ViewBinding(MentalHealthProgressClassActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MentalHealthProgressClassActivity_ViewBinding(MentalHealthProgressClassActivity target, View source) {
        this.target = target;
        // This list must match the activity's @BindView fields one for one. A field added there
        // needs a line here and a matching line in unbind.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvWenjuanProgress = Utils.findRequiredViewAsType(source, R.id.tv_wenjuan_progress, "field 'tvWenjuanProgress'", TextView.class);
        target.tvJiaxiaoProgress = Utils.findRequiredViewAsType(source, R.id.tv_jiaxiao_progress, "field 'tvJiaxiaoProgress'", TextView.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.tvTabWenjuan = Utils.findRequiredViewAsType(source, R.id.tv_tab_wenjuan, "field 'tvTabWenjuan'", TextView.class);
        target.tvTabJiaxiao = Utils.findRequiredViewAsType(source, R.id.tv_tab_jiaxiao, "field 'tvTabJiaxiao'", TextView.class);
        target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
        target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'tvActionTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local first so its fields can still be cleared after this.target
        // is nulled.
        MentalHealthProgressClassActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before clearing the fields makes any later call to unbind throw,
        // instead of quietly clearing again.
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.tvWenjuanProgress = null;
        target.tvJiaxiaoProgress = null;
        target.llTab = null;
        target.tvTabWenjuan = null;
        target.tvTabJiaxiao = null;
        target.tvStatusTitle = null;
        target.tvActionTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
        target.llProgress = null;
        target.llError = null;
        target.tvRefresh = null;
    }
}
