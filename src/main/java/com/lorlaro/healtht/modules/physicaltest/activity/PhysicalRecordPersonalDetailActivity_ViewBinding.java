/*
 * Connects the activity's twelve view fields to the views in its layout, and later disconnects
 * them. The constructor looks up each view by id under a root view and casts it to the field's
 * type. unbind sets every one of those fields back to null and may be called only once.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.MyScrollView;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialVerticalBarChart;

public class PhysicalRecordPersonalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    private PhysicalRecordPersonalDetailActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public PhysicalRecordPersonalDetailActivity_ViewBinding(PhysicalRecordPersonalDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhysicalRecordPersonalDetailActivity_ViewBinding(PhysicalRecordPersonalDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required. Butter Knife throws IllegalStateException naming the field when
        // the id is missing under source or the view has a different type.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'scrollView'", MyScrollView.class);
        target.v_bar_chart = Utils.findRequiredViewAsType(source, R.id.v_bar_chart, "field 'v_bar_chart'", PhyscialVerticalBarChart.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
        target.tv_jianyi_tag = Utils.findRequiredViewAsType(source, R.id.tv_jianyi_tag, "field 'tv_jianyi_tag'", TextView.class);
        target.jianyi_listview = Utils.findRequiredViewAsType(source, R.id.jianyi_listview, "field 'jianyi_listview'", MyListView.class);
    }

    @Override
    public void unbind() {
        // The check comes before target is cleared, so a second call finds null and throws rather
        // than silently doing nothing.
        PhysicalRecordPersonalDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so the activity holds no bound view
        // references after unbinding.
        target.refresh_layout = null;
        target.scrollView = null;
        target.v_bar_chart = null;
        target.listview = null;
        target.ll_no_data = null;
        target.ll_all = null;
        target.tv_year = null;
        target.tv_score = null;
        target.tv_status = null;
        target.tv_rank = null;
        target.tv_jianyi_tag = null;
        target.jianyi_listview = null;
    }
}
