/*
 * Binds the views of a WarningAnalysisActivity layout into the activity's fields and routes taps
 * on the warn-level text to the activity's click method. Every lookup is a Butter Knife required
 * lookup, so a missing id or a view of the wrong class fails while binding rather than later as a
 * null field. The tv_warn_level view is also kept in this binding so that unbind can detach its
 * listener after the target is released. Bindings are meant to be cleared once; a second unbind
 * throws.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class WarningAnalysisActivity_ViewBinding implements Unbinder {
  private WarningAnalysisActivity target;

  /**
   * Holds the tv_warn_level view outside the target so unbind can still reach it to remove the
   * click listener once this.target has been set to null.
   */
  private View tvWarnLevelView;

  public WarningAnalysisActivity_ViewBinding(WarningAnalysisActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's whole view
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WarningAnalysisActivity_ViewBinding(final WarningAnalysisActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BzaiCircleView.class);
    target.bmi_grade_bar = Utils.findRequiredViewAsType(source, R.id.bmi_grade_bar, "field 'bmi_grade_bar'", GradeBMIBarChart.class);
    target.bmi_sex_bar = Utils.findRequiredViewAsType(source, R.id.bmi_sex_bar, "field 'bmi_sex_bar'", BMISexBarChart.class);
    target.bmi_age_bar = Utils.findRequiredViewAsType(source, R.id.bmi_age_bar, "field 'bmi_age_bar'", BMIAgeBarChart.class);
    target.av_test = Utils.findRequiredViewAsType(source, R.id.av_test, "field 'av_test'", AbilityView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_degree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tv_degree'", TextView.class);
    target.tv_huaxiang = Utils.findRequiredViewAsType(source, R.id.tv_huaxiang, "field 'tv_huaxiang'", TextView.class);
    target.tv_leida_feixi = Utils.findRequiredViewAsType(source, R.id.tv_leida_feixi, "field 'tv_leida_feixi'", TextView.class);
    // Looked up untyped first because the same view serves two purposes: it is cast into the
    // field, and it gets the click listener. The description names both uses, so a failure message
    // says which binding needed it.
    View view = Utils.findRequiredView(source, R.id.tv_warn_level, "field 'tv_warn_level' and method 'click'");
    target.tv_warn_level = Utils.castView(view, R.id.tv_warn_level, "field 'tv_warn_level'", TextView.class);
    tvWarnLevelView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap reaches target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so the call still has its
        // activity even though the field is later nulled. The listener itself is removed in
        // unbind.
        target.click(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rv_jswd_list = Utils.findRequiredViewAsType(source, R.id.rv_jswd_list, "field 'rv_jswd_list'", RecyclerView.class);
    target.ll_jswd = Utils.findRequiredViewAsType(source, R.id.ll_jswd, "field 'll_jswd'", LinearLayout.class);
    target.tv_jswd_title = Utils.findRequiredViewAsType(source, R.id.tv_jswd_title, "field 'tv_jswd_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WarningAnalysisActivity target = this.target;
    // A null target means unbind already ran; throwing here stops the listener cleanup below from
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding marks itself spent even if a later step fails.
    this.target = null;

    target.recyclerView = null;
    target.view_pager = null;
    target.indicator = null;
    target.bmi_grade_bar = null;
    target.bmi_sex_bar = null;
    target.bmi_age_bar = null;
    target.av_test = null;
    target.toolbar_title = null;
    target.tv_degree = null;
    target.tv_huaxiang = null;
    target.tv_leida_feixi = null;
    target.tv_warn_level = null;
    target.ll_content = null;
    target.ll_empty = null;
    target.rv_jswd_list = null;
    target.ll_jswd = null;
    target.tv_jswd_title = null;

    // Detaching the listener drops the anonymous class's hold on the activity through the retained
    // view.
    tvWarnLevelView.setOnClickListener(null);
    tvWarnLevelView = null;
  }
}
