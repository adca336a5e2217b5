/*
 * Connects the views of an AiSportShowProject2Adapter.Holder to its fields and later releases
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's binary name
 * plus _ViewBinding and calls this constructor with the item view. unbind clears the same ten
 * fields that the constructor set.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.RoundAngleRelativeLayout;

public class AiSportShowProject2Adapter$Holder_ViewBinding implements Unbinder {
  private AiSportShowProject2Adapter.Holder target;

  @UiThread
  public AiSportShowProject2Adapter$Holder_ViewBinding(AiSportShowProject2Adapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given class, and the
    // quoted field name appears in the message. et_num is taken as a TextView, so any TextView
    // subclass in the layout fits.
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RoundAngleRelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_bg2 = Utils.findRequiredViewAsType(source, R.id.iv_bg2, "field 'iv_bg2'", ImageView.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", TextView.class);
    target.tv_info1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tv_info1'", TextView.class);
    target.tv_info2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tv_info2'", TextView.class);
    target.tv_info3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tv_info3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiSportShowProject2Adapter.Holder target = this.target;
    // The target reference is cleared before the fields, so a second unbind fails at once instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bg = null;
    target.tv_name = null;
    target.iv_pic = null;
    target.iv_bg2 = null;
    target.tv_device = null;
    target.tv_time = null;
    target.et_num = null;
    target.tv_info1 = null;
    target.tv_info2 = null;
    target.tv_info3 = null;
  }
}
