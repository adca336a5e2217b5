/*
 * Binds the five view fields of HealthUploadViewPagerActivity by id from a root view and clears
 * them again in unbind.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.RoundTextView;

public class HealthUploadViewPagerActivity_ViewBinding implements Unbinder {
  private HealthUploadViewPagerActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set for the
   * lookups to succeed.
   */
  public HealthUploadViewPagerActivity_ViewBinding(HealthUploadViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthUploadViewPagerActivity_ViewBinding(HealthUploadViewPagerActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under the root or the view has another
    // type, and names the field in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.tv_stu = Utils.findRequiredViewAsType(source, R.id.tv_stu, "field 'tv_stu'", RoundTextView.class);
    target.tv_tea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'tv_tea'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    HealthUploadViewPagerActivity target = this.target;
    // unbind works once: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.viewpage = null;
    target.v_status = null;
    target.tv_stu = null;
    target.tv_tea = null;
  }
}
