/*
 * Attaches a DeviceCodeAdapter.Holder to its row view. The constructor looks up the name and code
 * texts, the arrow and code images, the plain view stored as vw, the layout ll and the title
 * layout rlTitle, and assigns each to the matching holder field. unbind clears the binder's target
 * first and then every field.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DeviceCodeAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceCodeAdapter.Holder target;

  public DeviceCodeAdapter$Holder_ViewBinding(DeviceCodeAdapter.Holder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // vw is fetched without a type check because the holder field is a plain View. The other
    // lookups also verify the view's class and throw on a mismatch.
    target.vw = Utils.findRequiredView(source, R.id.view, "field 'vw'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceCodeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivArrow = null;
    target.ivCode = null;
    target.tvCode = null;
    target.vw = null;
    target.ll = null;
    target.rlTitle = null;
  }
}
