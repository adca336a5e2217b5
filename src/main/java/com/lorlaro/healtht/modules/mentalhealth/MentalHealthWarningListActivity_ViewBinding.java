/*
 * Binds the many views of MentalHealthWarningListActivity's screen into its fields and releases
 * them on unbind. Lookups run against one root view, by default the window's decor view, and each
 * one requires the id to exist with the stated type. The fields are a toolbar and its title, five
 * count labels, a search box with its trigger, and four filter groups, each a container, a label
 * and an icon. The rest are a refresh layout around a RecyclerView, no-data and progress
 * containers, and a total label; unbind nulls all of them once.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MentalHealthWarningListActivity_ViewBinding implements Unbinder {
  private MentalHealthWarningListActivity target;

  @UiThread
  public MentalHealthWarningListActivity_ViewBinding(MentalHealthWarningListActivity target) {
    // The content view must be set before this constructor runs, otherwise the required lookups
    // find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalHealthWarningListActivity_ViewBinding(MentalHealthWarningListActivity target,
      View source) {
    this.target = target;

    // A missing id or mismatched type throws with the quoted field name in its message, so a
    // renamed layout id fails here at bind time rather than as a null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Five count labels, each bound to its own id; this class only binds them and sets no text.
    target.tvWarnNum = Utils.findRequiredViewAsType(source, R.id.tv_warn_num, "field 'tvWarnNum'", TextView.class);
    target.tvBetterNum = Utils.findRequiredViewAsType(source, R.id.tv_better_num, "field 'tvBetterNum'", TextView.class);
    target.tvSameNum = Utils.findRequiredViewAsType(source, R.id.tv_same_num, "field 'tvSameNum'", TextView.class);
    target.tvWorseNum = Utils.findRequiredViewAsType(source, R.id.tv_worse_num, "field 'tvWorseNum'", TextView.class);
    target.tvReleaseNum = Utils.findRequiredViewAsType(source, R.id.tv_release_num, "field 'tvReleaseNum'", TextView.class);
    // The EditText and the tvSearch TextView are bound separately; no listener is attached here.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The filters are four parallel triples of LinearLayout, TextView and ImageView: grade, level,
    // factor and trend. Each triple is read from ids that share one suffix, so a new filter needs
    // all three lookups here and all three nulls in unbind.
    target.llFilterGrade = Utils.findRequiredViewAsType(source, R.id.ll_filter_grade, "field 'llFilterGrade'", LinearLayout.class);
    target.tvFilterGrade = Utils.findRequiredViewAsType(source, R.id.tv_filter_grade, "field 'tvFilterGrade'", TextView.class);
    target.ivFilterGrade = Utils.findRequiredViewAsType(source, R.id.iv_filter_grade, "field 'ivFilterGrade'", ImageView.class);
    target.llFilterLevel = Utils.findRequiredViewAsType(source, R.id.ll_filter_level, "field 'llFilterLevel'", LinearLayout.class);
    target.tvFilterLevel = Utils.findRequiredViewAsType(source, R.id.tv_filter_level, "field 'tvFilterLevel'", TextView.class);
    target.ivFilterLevel = Utils.findRequiredViewAsType(source, R.id.iv_filter_level, "field 'ivFilterLevel'", ImageView.class);
    target.llFilterFactor = Utils.findRequiredViewAsType(source, R.id.ll_filter_factor, "field 'llFilterFactor'", LinearLayout.class);
    target.tvFilterFactor = Utils.findRequiredViewAsType(source, R.id.tv_filter_factor, "field 'tvFilterFactor'", TextView.class);
    target.ivFilterFactor = Utils.findRequiredViewAsType(source, R.id.iv_filter_factor, "field 'ivFilterFactor'", ImageView.class);
    target.llFilterTrend = Utils.findRequiredViewAsType(source, R.id.ll_filter_trend, "field 'llFilterTrend'", LinearLayout.class);
    target.tvFilterTrend = Utils.findRequiredViewAsType(source, R.id.tv_filter_trend, "field 'tvFilterTrend'", TextView.class);
    target.ivFilterTrend = Utils.findRequiredViewAsType(source, R.id.iv_filter_trend, "field 'ivFilterTrend'", ImageView.class);
    // The SmartRefreshLayout and the RecyclerView are bound as independent fields; this class
    // wires no refresh or adapter behaviour.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // llNoData and llProgress are bound like the rest; nothing here changes their visibility.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // The field name tv_total is used as it stands in the activity, and the quoted string names it
    // for the error message.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentalHealthWarningListActivity target = this.target;
    // Unbinding twice throws here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls follow the same order as the lookups. A field added above must also be nulled here, or
    // the activity keeps holding that view.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvWarnNum = null;
    target.tvBetterNum = null;
    target.tvSameNum = null;
    target.tvWorseNum = null;
    target.tvReleaseNum = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.llFilterGrade = null;
    target.tvFilterGrade = null;
    target.ivFilterGrade = null;
    target.llFilterLevel = null;
    target.tvFilterLevel = null;
    target.ivFilterLevel = null;
    target.llFilterFactor = null;
    target.tvFilterFactor = null;
    target.ivFilterFactor = null;
    target.llFilterTrend = null;
    target.tvFilterTrend = null;
    target.ivFilterTrend = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.llProgress = null;
    target.tv_total = null;
  }
}
