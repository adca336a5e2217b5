/*
 * Binds HealthRoomDisplayScrollPopActivity's eight view fields on top of the bindings made by
 * BaseScrollViewPopActivity_ViewBinding. The constructor calls super first, so the base class
 * fields are bound before this class's own. unbind clears this class's fields and then delegates
 * to super.unbind(). Each lookup is required, so a missing id or a view of the wrong type fails
 * when binding.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.activity.BaseScrollViewPopActivity_ViewBinding;

public class HealthRoomDisplayScrollPopActivity_ViewBinding extends BaseScrollViewPopActivity_ViewBinding {
  private HealthRoomDisplayScrollPopActivity target;

  /**
   * Uses the window decor view as the root, so the content view must be set before this
   * constructor runs.
   */
  public HealthRoomDisplayScrollPopActivity_ViewBinding(HealthRoomDisplayScrollPopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthRoomDisplayScrollPopActivity_ViewBinding(HealthRoomDisplayScrollPopActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_vr = Utils.findRequiredViewAsType(source, R.id.tv_vr, "field 'tv_vr'", TextView.class);
    target.tv_img = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tv_img'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webDes = Utils.findRequiredViewAsType(source, R.id.webDes, "field 'webDes'", WebView.class);
    target.webResult = Utils.findRequiredViewAsType(source, R.id.webResult, "field 'webResult'", WebView.class);
  }

  @Override
  public void unbind() {
    HealthRoomDisplayScrollPopActivity target = this.target;
    // A second unbind throws here, before reaching super.unbind(), because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_vr = null;
    target.tv_img = null;
    target.view_pager = null;
    target.tv_num = null;
    target.tvTitle = null;
    target.webDes = null;
    target.webResult = null;

    // The base class fields are cleared last, the reverse of the order in which the constructor
    // bound them.
    super.unbind();
  }
}
