/*
 * Connects each of the 21 annotated views of ArtActivityDetailActivity to its layout id, and
 * clears them again. The one-argument constructor searches the activity's window decor view, and
 * the two-argument one searches any given root. Each view is looked up with
 * findRequiredViewAsType, which fails if the id is missing or the view has a different type.
 * unbind sets the same fields back to null and drops the activity reference; calling it a second
 * time throws.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;

public class ArtActivityDetailActivity_ViewBinding implements Unbinder {
  private ArtActivityDetailActivity target;

  /**
   * Uses the whole window, so it must run after the activity's content view is set.
   */
  public ArtActivityDetailActivity_ViewBinding(ArtActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description string given with each lookup names the field, so an error shows which binding
   * failed.
   */
  public ArtActivityDetailActivity_ViewBinding(ArtActivityDetailActivity target, View source) {
    this.target = target;

    target.tv_promotional_edit = Utils.findRequiredViewAsType(source, R.id.tv_promotional_edit, "field 'tv_promotional_edit'", TextView.class);
    target.iv_otype = Utils.findRequiredViewAsType(source, R.id.iv_otype, "field 'iv_otype'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_stype = Utils.findRequiredViewAsType(source, R.id.tv_stype, "field 'tv_stype'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_creat_time = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tv_creat_time'", TextView.class);
    target.iv_activity_img = Utils.findRequiredViewAsType(source, R.id.iv_activity_img, "field 'iv_activity_img'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_pub = Utils.findRequiredViewAsType(source, R.id.tv_pub, "field 'tv_pub'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.tv_join_type = Utils.findRequiredViewAsType(source, R.id.tv_join_type, "field 'tv_join_type'", TextView.class);
    target.gv_classes = Utils.findRequiredViewAsType(source, R.id.gv_classes, "field 'gv_classes'", MyGridView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.ll_grade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    target.gv_grade = Utils.findRequiredViewAsType(source, R.id.gv_grade, "field 'gv_grade'", MyListView.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtActivityDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds views after unbinding.
    target.tv_promotional_edit = null;
    target.iv_otype = null;
    target.tv_title = null;
    target.tv_stype = null;
    target.tv_tag = null;
    target.tv_creat_time = null;
    target.iv_activity_img = null;
    target.tv_content = null;
    target.tv_unit = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_limit = null;
    target.tv_pub = null;
    target.tv_del = null;
    target.tv_join_type = null;
    target.gv_classes = null;
    target.tv_detail = null;
    target.ll_grade = null;
    target.gv_grade = null;
    target.ll_level = null;
    target.tv_level_name = null;
  }
}
