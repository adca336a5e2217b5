/*
 * Connects each view field of TrackRecordFragment to its view in the inflated layout, and releases
 * those fields again. bind looks up every id in the source through the ButterKnife Finder. For
 * typed fields it casts the found view to the field's class before storing it on the target, and
 * unbind sets the same fields back to null. bind must run after the layout exists and before the
 * fragment touches any of these fields. unbind should follow when the views are torn down, so the
 * target no longer holds them.
 */
package com.lorlaro.healtht.modules.main.fragment;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.chartView.view.PieChart;

/**
 * Generic over T so the same binder serves TrackRecordFragment and any subclass. It writes the
 * fragment's package-private fields directly, which is why it lives in the same package.
 */
public class TrackRecordFragment$$ViewBinder<T extends TrackRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each find is followed at once by the assignment that consumes it,
    // so the pairs must stay together when fields are added or reordered.
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so every view here must exist in the fragment's layout. Fields typed plain View,
    // like this one and the four colour swatches, are stored without castView.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    // castView checks the found view against the field type and reports the same description
    // string if the class declared in the layout doesn't match.
    target.refresh_layout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.myscrollview, "field 'scrollView'");
    target.scrollView = (NestedScrollView) finder.castView(view, R.id.myscrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_track_record_choose_seme, "field 'rl_track_record_choose_seme'");
    target.rl_track_record_choose_seme = (RelativeLayout) finder.castView(view, R.id.rl_track_record_choose_seme, "field 'rl_track_record_choose_seme'");
    view = finder.findRequiredView(source, R.id.tv_track_record_choose_seme, "field 'tv_track_record_choose_seme'");
    target.tv_track_record_choose_seme = (TextView) finder.castView(view, R.id.tv_track_record_choose_seme, "field 'tv_track_record_choose_seme'");
    view = finder.findRequiredView(source, R.id.rl_track_record_choose_stype, "field 'rl_track_record_choose_stype'");
    target.rl_track_record_choose_stype = (RelativeLayout) finder.castView(view, R.id.rl_track_record_choose_stype, "field 'rl_track_record_choose_stype'");
    view = finder.findRequiredView(source, R.id.tv_track_record_choose_stype, "field 'tv_track_record_choose_stype'");
    target.tv_track_record_choose_stype = (TextView) finder.castView(view, R.id.tv_track_record_choose_stype, "field 'tv_track_record_choose_stype'");
    view = finder.findRequiredView(source, R.id.piechart, "field 'mPieChart'");
    target.mPieChart = (PieChart) finder.castView(view, R.id.piechart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.v_flunk_color, "field 'v_flunk_color'");
    target.v_flunk_color = view;
    view = finder.findRequiredView(source, R.id.v_medium_color, "field 'v_medium_color'");
    target.v_medium_color = view;
    view = finder.findRequiredView(source, R.id.v_well_color, "field 'v_well_color'");
    target.v_well_color = view;
    view = finder.findRequiredView(source, R.id.v_excellent_color, "field 'v_excellent_color'");
    target.v_excellent_color = view;
    view = finder.findRequiredView(source, R.id.tv_flunk_title, "field 'tv_flunk_title'");
    target.tv_flunk_title = (TextView) finder.castView(view, R.id.tv_flunk_title, "field 'tv_flunk_title'");
    view = finder.findRequiredView(source, R.id.tv_medium_title, "field 'tv_medium_title'");
    target.tv_medium_title = (TextView) finder.castView(view, R.id.tv_medium_title, "field 'tv_medium_title'");
    view = finder.findRequiredView(source, R.id.tv_well_title, "field 'tv_well_title'");
    target.tv_well_title = (TextView) finder.castView(view, R.id.tv_well_title, "field 'tv_well_title'");
    view = finder.findRequiredView(source, R.id.tv_excellent_title, "field 'tv_excellent_title'");
    target.tv_excellent_title = (TextView) finder.castView(view, R.id.tv_excellent_title, "field 'tv_excellent_title'");
    view = finder.findRequiredView(source, R.id.tv_flunk_percent, "field 'tv_flunk_percent'");
    target.tv_flunk_percent = (TextView) finder.castView(view, R.id.tv_flunk_percent, "field 'tv_flunk_percent'");
    view = finder.findRequiredView(source, R.id.tv_medium_percent, "field 'tv_medium_percent'");
    target.tv_medium_percent = (TextView) finder.castView(view, R.id.tv_medium_percent, "field 'tv_medium_percent'");
    view = finder.findRequiredView(source, R.id.tv_well_percent, "field 'tv_well_percent'");
    target.tv_well_percent = (TextView) finder.castView(view, R.id.tv_well_percent, "field 'tv_well_percent'");
    view = finder.findRequiredView(source, R.id.tv_excellent_percent, "field 'tv_excellent_percent'");
    target.tv_excellent_percent = (TextView) finder.castView(view, R.id.tv_excellent_percent, "field 'tv_excellent_percent'");
    // Bound as EasyRecyclerView, so the layout must declare that class, not a plain RecyclerView,
    // for the cast to pass.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_track_record_choose_stage, "field 'rl_track_record_choose_stage'");
    target.rl_track_record_choose_stage = (RelativeLayout) finder.castView(view, R.id.rl_track_record_choose_stage, "field 'rl_track_record_choose_stage'");
    view = finder.findRequiredView(source, R.id.tv_track_record_choose_stage, "field 'tv_track_record_choose_stage'");
    target.tv_track_record_choose_stage = (TextView) finder.castView(view, R.id.tv_track_record_choose_stage, "field 'tv_track_record_choose_stage'");
    // The fragment shows this container instead of the list whenever its adapter holds no rows.
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
  }

  /**
   * Clears each of the 24 fields that bind assigned, in the same order, so the fragment keeps no
   * views of a destroyed layout. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.parent = null;
    target.refresh_layout = null;
    target.scrollView = null;
    target.rl_track_record_choose_seme = null;
    target.tv_track_record_choose_seme = null;
    target.rl_track_record_choose_stype = null;
    target.tv_track_record_choose_stype = null;
    target.mPieChart = null;
    target.v_flunk_color = null;
    target.v_medium_color = null;
    target.v_well_color = null;
    target.v_excellent_color = null;
    target.tv_flunk_title = null;
    target.tv_medium_title = null;
    target.tv_well_title = null;
    target.tv_excellent_title = null;
    target.tv_flunk_percent = null;
    target.tv_medium_percent = null;
    target.tv_well_percent = null;
    target.tv_excellent_percent = null;
    target.recyclerView = null;
    target.rl_track_record_choose_stage = null;
    target.tv_track_record_choose_stage = null;
    target.ll_no_data = null;
  }
}
