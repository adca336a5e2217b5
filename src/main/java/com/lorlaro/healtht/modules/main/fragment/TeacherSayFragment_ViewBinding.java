/*
 * Finds each of TeacherSayFragment's view fields by id in the given root view and stores it on the
 * fragment, and unbind later sets each of those fields back to null. The constructor does every
 * lookup at once, so the layout passed in must contain every listed id: the app bar, collapsing
 * toolbar, tab indicator, pager, refresh layout and the groups of frame, text and image views. A
 * binding can be unbound only once.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TeacherSayFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment between construction and unbind. Null means the binding has been
   * cleared.
   */
  private TeacherSayFragment target;

  public TeacherSayFragment_ViewBinding(TeacherSayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // named class, and the quoted field text goes into that error message. For example, a layout
    // without R.id.al_main stops construction at this line, and no later field is set.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
    // The field mTablayout binds the id tab_layout, and mViewPager binds the id viewpager. A
    // layout change must keep these ids; the field names do not matter to the lookup.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.image_publish = Utils.findRequiredViewAsType(source, R.id.image_publish, "field 'image_publish'", RelativeLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
    target.fl_art = Utils.findRequiredViewAsType(source, R.id.fl_art, "field 'fl_art'", FrameLayout.class);
    target.fl_act = Utils.findRequiredViewAsType(source, R.id.fl_act, "field 'fl_act'", FrameLayout.class);
    target.fl_3 = Utils.findRequiredViewAsType(source, R.id.fl_3, "field 'fl_3'", FrameLayout.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_art = Utils.findRequiredViewAsType(source, R.id.tv_art, "field 'tv_art'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image_3'", ImageView.class);
    target.image_all = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'image_all'", ImageView.class);
    target.image_art = Utils.findRequiredViewAsType(source, R.id.image_art, "field 'image_art'", ImageView.class);
    target.image_time = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'image_time'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeacherSayFragment target = this.target;
    // The fragment is copied into a local first, so its fields can still be cleared after
    // this.target is set to null. A repeat call then throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here.
    target.al_main = null;
    target.collapsingToolbar = null;
    target.parent = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.toolbar_title = null;
    target.toolbar = null;
    target.image = null;
    target.image_publish = null;
    target.refresh_layout = null;
    target.fl_all = null;
    target.fl_art = null;
    target.fl_act = null;
    target.fl_3 = null;
    target.tv_3 = null;
    target.tv_all = null;
    target.tv_art = null;
    target.tv_time = null;
    target.image_3 = null;
    target.image_all = null;
    target.image_art = null;
    target.image_time = null;
  }
}
