/*
 * Binds thirteen views of the activity's layout to the activity's package-private fields, and
 * later releases them. bind looks up each view by resource id in the source through the finder,
 * then casts it to the field's declared type. unbind nulls the same fields, so the activity stops
 * holding the view hierarchy. bind must run after the content view exists, and every field that
 * bind assigns is cleared again in unbind.
 */
package com.lorlaro.healtht.modules.main.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyViewPager;

public class TeachingCourseViewPagerActivity$$ViewBinder<T extends TeachingCourseViewPagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView fails with the quoted field description if the
   * id is missing from the source. castView fails with the same description if the view's type
   * does not match the field. So a layout change that drops or retypes one of these ids shows up
   * at binding time instead of as a null later. The single local view variable is reused for each
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tv_join_share, "field 'tv_join_share'");
    target.tv_join_share = finder.castView(view, R.id.tv_join_share, "field 'tv_join_share'");
    view = finder.findRequiredView(source, R.id.tv_start_teach, "field 'tv_start_teach'");
    target.tv_start_teach = finder.castView(view, R.id.tv_start_teach, "field 'tv_start_teach'");
    view = finder.findRequiredView(source, R.id.open_canva, "field 'open_canva'");
    target.open_canva = finder.castView(view, R.id.open_canva, "field 'open_canva'");
    view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    view = finder.findRequiredView(source, R.id.image_record, "field 'image_record'");
    target.image_record = finder.castView(view, R.id.image_record, "field 'image_record'");
    view = finder.findRequiredView(source, R.id.image_mune, "field 'image_mune'");
    target.image_mune = finder.castView(view, R.id.image_mune, "field 'image_mune'");
    view = finder.findRequiredView(source, R.id.image_close, "field 'image_close'");
    target.image_close = finder.castView(view, R.id.image_close, "field 'image_close'");
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.ll_color_option, "field 'll_color_option'");
    target.ll_color_option = finder.castView(view, R.id.ll_color_option, "field 'll_color_option'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order. After this call all thirteen view
   * fields are null, so code that runs after unbind must not use them.
   */
  @Override public void unbind(T target) {
    target.al_main = null;
    target.mViewPager = null;
    target.toolbar_title = null;
    target.tv_join_share = null;
    target.tv_start_teach = null;
    target.open_canva = null;
    target.reset = null;
    target.clear = null;
    target.image_record = null;
    target.image_mune = null;
    target.image_close = null;
    target.mygridview = null;
    target.ll_color_option = null;
  }
}
