/*
 * Binds the eleven view fields of a SelectAiSportProject2Adapter.Holder to their views inside an
 * inflated item row, and later clears them. The constructor looks up each view by id under the
 * given source view and assigns it to the holder. unbind drops every reference, so the holder no
 * longer keeps the row's views alive. Call unbind at most once for each binding.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.RoundAngleRelativeLayout;

public class SelectAiSportProject2Adapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private SelectAiSportProject2Adapter.Holder target;

  @UiThread
  public SelectAiSportProject2Adapter$Holder_ViewBinding(SelectAiSportProject2Adapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RoundAngleRelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_bg2 = Utils.findRequiredViewAsType(source, R.id.iv_bg2, "field 'iv_bg2'", ImageView.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_info1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tv_info1'", TextView.class);
    target.tv_info2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tv_info2'", TextView.class);
    target.tv_info3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tv_info3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAiSportProject2Adapter.Holder target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call is rejected by the check above.
    this.target = null;

    target.rl_bg = null;
    target.tv_name = null;
    target.iv_pic = null;
    target.iv_bg = null;
    target.iv_bg2 = null;
    target.tv_device = null;
    target.tv_time = null;
    target.et_num = null;
    target.tv_info1 = null;
    target.tv_info2 = null;
    target.tv_info3 = null;
  }
}
