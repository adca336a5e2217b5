/*
 * Fills the viewpage field of ClassHealthZhishuViewPagerActivity from its layout, and clears it
 * again on unbind.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class ClassHealthZhishuViewPagerActivity_ViewBinding implements Unbinder {
  private ClassHealthZhishuViewPagerActivity target;

  public ClassHealthZhishuViewPagerActivity_ViewBinding(ClassHealthZhishuViewPagerActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClassHealthZhishuViewPagerActivity_ViewBinding(ClassHealthZhishuViewPagerActivity target,
      View source) {
    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassHealthZhishuViewPagerActivity target = this.target;
    // Once target is null, a repeated unbind throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
  }
}
