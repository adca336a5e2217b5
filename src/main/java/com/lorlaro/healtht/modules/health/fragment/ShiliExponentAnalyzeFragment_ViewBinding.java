/*
 * Binds the fragment's annotated view fields for Butter Knife. The constructor looks up each view
 * by id in the given root and assigns it to the matching field of the fragment. unbind sets those
 * same fields back to null and detaches the binding from the fragment.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.widget.BzaiCircleView;

public class ShiliExponentAnalyzeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the binding as already cleared.
     */
    private ShiliExponentAnalyzeFragment target;


    /**
     * Each lookup fails if the id is missing or the view is not of the expected class, and the
     * message names the field that could not be bound. The fragment's fields are therefore all
     * non-null as soon as the constructor returns.
     */
    public ShiliExponentAnalyzeFragment_ViewBinding(ShiliExponentAnalyzeFragment target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'scrollView'", ScrollView.class);
        target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", com.lorlaro.healtht.common.views.MyGridView.class);
        target.list_jinshi = Utils.findRequiredViewAsType(source, R.id.list_jinshi, "field 'list_jinshi'", com.lorlaro.healtht.common.views.MyListView.class);
        target.list_daijing = Utils.findRequiredViewAsType(source, R.id.list_daijing, "field 'list_daijing'", com.lorlaro.healtht.common.views.MyListView.class);
        target.list_yichang = Utils.findRequiredViewAsType(source, R.id.list_yichang, "field 'list_yichang'", com.lorlaro.healtht.common.views.MyListView.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BzaiCircleView.class);
        target.tv_unormal = Utils.findRequiredViewAsType(source, R.id.tv_unormal, "field 'tv_unormal'", TextView.class);
        target.ll_unormal = Utils.findRequiredViewAsType(source, R.id.ll_unormal, "field 'll_unormal'", LinearLayout.class);
        target.ll_jinshi = Utils.findRequiredViewAsType(source, R.id.ll_jinshi, "field 'll_jinshi'", LinearLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    }


    /**
     * Can succeed only once, because a second call finds target null and throws. The fragment is
     * read into a local first, so the field can be cleared before its views are released.
     */
    @Override
    public void unbind() {
        ShiliExponentAnalyzeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.scrollView = null;
        target.grid_view = null;
        target.list_jinshi = null;
        target.list_daijing = null;
        target.list_yichang = null;
        target.view_pager = null;
        target.indicator = null;
        target.tv_unormal = null;
        target.ll_unormal = null;
        target.ll_jinshi = null;
        target.ll_nodata = null;
    }
}
