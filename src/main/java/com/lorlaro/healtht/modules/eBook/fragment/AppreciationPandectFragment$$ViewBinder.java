/*
 * Connects the fragment's view fields to the views of its inflated layout through ButterKnife.
 * bind looks up each layout id in the source, casts the view to the field's declared type and
 * assigns it. unbind sets every one of those eighteen fields back to null. The fragment's own code
 * reads these fields, so bind has to run before that code touches a view, and after unbind any
 * access to the fields sees null. The string passed with each lookup names the field only for the
 * error raised when a view is missing or has the wrong type.
 */
package com.lorlaro.healtht.modules.eBook.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyScrollView;
import com.lorlaro.healtht.common.views.chartView.view.PieChart;

/**
 * Typed on T so that the same binder also fills the fields when the target is a subclass of the
 * fragment.
 */
public class AppreciationPandectFragment$$ViewBinder<T extends AppreciationPandectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each found view is handed straight to the cast and
        // stored, so nothing outlives its pair of lines.
        View view;
        // findRequiredView fails with an exception instead of returning null, so a layout that
        // lacks any of these ids stops binding at that lookup.
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        target.refresh_layout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");

        // The field name differs from the layout id here (myscrollview is bound to scrollView), so
        // a failure message quotes the field name and not the id.
        view = finder.findRequiredView(source, R.id.myscrollview, "field 'scrollView'");
        target.scrollView = (MyScrollView) finder.castView(view, R.id.myscrollview, "field 'scrollView'");

        view = finder.findRequiredView(source, R.id.tv_homework_layout_classname, "field 'tv_homework_layout_classname'");
        target.tv_homework_layout_classname = (TextView) finder.castView(view, R.id.tv_homework_layout_classname, "field 'tv_homework_layout_classname'");

        // castView checks the view against PieChart; a layout that uses a different view class
        // under this id fails at this point instead of later in the fragment.
        view = finder.findRequiredView(source, R.id.piechart, "field 'mPieChart'");
        target.mPieChart = (PieChart) finder.castView(view, R.id.piechart, "field 'mPieChart'");

        view = finder.findRequiredView(source, R.id.tv_appreciation_pandect_finish_rate, "field 'tv_appreciation_pandect_finish_rate'");
        target.tv_appreciation_pandect_finish_rate = (TextView) finder.castView(view, R.id.tv_appreciation_pandect_finish_rate, "field 'tv_appreciation_pandect_finish_rate'");

        view = finder.findRequiredView(source, R.id.tv_appreciation_pandect_time, "field 'tv_appreciation_pandect_time'");
        target.tv_appreciation_pandect_time = (TextView) finder.castView(view, R.id.tv_appreciation_pandect_time, "field 'tv_appreciation_pandect_time'");

        view = finder.findRequiredView(source, R.id.ttv_appreciation_pandect_total, "field 'ttv_appreciation_pandect_total'");
        target.ttv_appreciation_pandect_total = (TextView) finder.castView(view, R.id.ttv_appreciation_pandect_total, "field 'ttv_appreciation_pandect_total'");

        view = finder.findRequiredView(source, R.id.tv_appreciation_pandect_ontime, "field 'tv_appreciation_pandect_ontime'");
        target.tv_appreciation_pandect_ontime = (TextView) finder.castView(view, R.id.tv_appreciation_pandect_ontime, "field 'tv_appreciation_pandect_ontime'");

        view = finder.findRequiredView(source, R.id.tv_appreciation_pandect_over, "field 'tv_appreciation_pandect_over'");
        target.tv_appreciation_pandect_over = (TextView) finder.castView(view, R.id.tv_appreciation_pandect_over, "field 'tv_appreciation_pandect_over'");

        view = finder.findRequiredView(source, R.id.tv_appreciation_pandect_miss, "field 'tv_appreciation_pandect_miss'");
        target.tv_appreciation_pandect_miss = (TextView) finder.castView(view, R.id.tv_appreciation_pandect_miss, "field 'tv_appreciation_pandect_miss'");

        view = finder.findRequiredView(source, R.id.tv_appreciation_pandect_check, "field 'tv_appreciation_pandect_check'");
        target.tv_appreciation_pandect_check = (TextView) finder.castView(view, R.id.tv_appreciation_pandect_check, "field 'tv_appreciation_pandect_check'");

        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (MyRecycleView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");

        // The three swatch fields are declared as plain View, so the found view is assigned
        // without a cast.
        view = finder.findRequiredView(source, R.id.v_color_1, "field 'v_color_1'");
        target.v_color_1 = view;

        view = finder.findRequiredView(source, R.id.v_color_2, "field 'v_color_2'");
        target.v_color_2 = view;

        view = finder.findRequiredView(source, R.id.v_color_3, "field 'v_color_3'");
        target.v_color_3 = view;

        // The three title labels pair by number with the swatches above; the fragment relies on
        // that pairing when it fills its legend.
        view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tv_title_1'");
        target.tv_title_1 = (TextView) finder.castView(view, R.id.tv_title_1, "field 'tv_title_1'");

        view = finder.findRequiredView(source, R.id.tv_title_2, "field 'tv_title_2'");
        target.tv_title_2 = (TextView) finder.castView(view, R.id.tv_title_2, "field 'tv_title_2'");

        view = finder.findRequiredView(source, R.id.tv_title_3, "field 'tv_title_3'");
        target.tv_title_3 = (TextView) finder.castView(view, R.id.tv_title_3, "field 'tv_title_3'");
    }

    @Override
    public void unbind(T target) {
        target.refresh_layout = null;
        target.scrollView = null;
        target.tv_homework_layout_classname = null;
        target.mPieChart = null;
        target.tv_appreciation_pandect_finish_rate = null;
        target.tv_appreciation_pandect_time = null;
        target.ttv_appreciation_pandect_total = null;
        target.tv_appreciation_pandect_ontime = null;
        target.tv_appreciation_pandect_over = null;
        target.tv_appreciation_pandect_miss = null;
        target.tv_appreciation_pandect_check = null;
        target.recyclerView = null;
        target.v_color_1 = null;
        target.v_color_2 = null;
        target.v_color_3 = null;
        target.tv_title_1 = null;
        target.tv_title_2 = null;
        target.tv_title_3 = null;
    }
}
