/*
 * Binds the dialog's pager, tab strip and dismiss button to its fields and to its click handler,
 * and unbind reverses that. unbind can run only once; a second call throws IllegalStateException.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;

public class WarningLevelFragmentDialog_ViewBinding implements Unbinder {
  private WarningLevelFragmentDialog target;

  /**
   * Kept so that unbind can remove the click listener from the dismiss view.
   */
  private View view2131297808;

  public WarningLevelFragmentDialog_ViewBinding(final WarningLevelFragmentDialog target,
      View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'click'");
    view2131297808 = view;
    // The debouncing listener forwards the tap to target.click with the clicked view, and click
    // matches that view by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarningLevelFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.view_pager = null;
    target.indicator = null;

    view2131297808.setOnClickListener(null);
    view2131297808 = null;
  }
}
