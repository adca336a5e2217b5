/*
 * Finds the back icon, title row, title text, toolbar, tab strip and ViewPager by id in a source
 * view and assigns them to ClassCodeActivity's fields. Utils throws an error naming the field when
 * a required view is missing or has another type.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.views.MyToolBar;

public class ClassCodeActivity_ViewBinding implements Unbinder {
  private ClassCodeActivity target;

  /**
   * The one-argument form searches the activity window's decor view.
   */
  public ClassCodeActivity_ViewBinding(ClassCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassCodeActivity_ViewBinding(ClassCodeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  /**
   * Sets the six view fields to null and detaches the target. Calling it a second time throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    ClassCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llTitle = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.vp = null;
  }
}
