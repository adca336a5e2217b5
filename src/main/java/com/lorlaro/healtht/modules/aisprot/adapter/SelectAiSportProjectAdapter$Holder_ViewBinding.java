/*
 * Binds the three view fields of a SelectAiSportProjectAdapter.Holder to views in an item row and
 * clears them on unbind. unbind may run only once, because a second call finds target already null
 * and throws.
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

public class SelectAiSportProjectAdapter$Holder_ViewBinding implements Unbinder {
  private SelectAiSportProjectAdapter.Holder target;

  @UiThread
  public SelectAiSportProjectAdapter$Holder_ViewBinding(SelectAiSportProjectAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, and names the
    // field in the message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAiSportProjectAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_pic = null;
    target.iv_bg = null;
  }
}
