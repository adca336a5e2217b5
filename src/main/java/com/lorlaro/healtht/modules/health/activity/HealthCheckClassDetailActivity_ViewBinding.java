/*
 * Binds the class detail activity's status spacer, back button, tab indicator, pager, class name,
 * current and total counts, rate text, progress bar and progress row to its fields, finding each
 * by id under a root view. Unbinding clears them again. The one-argument constructor uses the
 * activity window's decor view as that root. unbind detaches the target and nulls every bound
 * field, and it may run only once per binding.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.views.NoScrollViewPager;

public class HealthCheckClassDetailActivity_ViewBinding implements Unbinder {
  private HealthCheckClassDetailActivity target;

  public HealthCheckClassDetailActivity_ViewBinding(HealthCheckClassDetailActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set or the lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public HealthCheckClassDetailActivity_ViewBinding(HealthCheckClassDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent. The typed
    // lookups also throw when the view has another class, so a layout change fails here rather
    // than at first use.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_cur_num = Utils.findRequiredViewAsType(source, R.id.tv_cur_num, "field 'tv_cur_num'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthCheckClassDetailActivity target = this.target;
    // A second call fails at once instead of silently nulling fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding is marked as cleared before its
    // fields are touched.
    this.target = null;

    target.status = null;
    target.iv_back = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.tv_class_name = null;
    target.tv_cur_num = null;
    target.tv_total_num = null;
    target.tv_rate = null;
    target.progress_bar = null;
    target.ll_progress = null;
  }
}
