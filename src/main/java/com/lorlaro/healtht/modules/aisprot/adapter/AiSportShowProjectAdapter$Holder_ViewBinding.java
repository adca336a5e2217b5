/*
 * Looks up the name text, icon and background image of an AiSportShowProjectAdapter.Holder in its
 * item view and assigns them to the holder's fields. unbind nulls those three fields once and
 * throws IllegalStateException on any later call.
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

public class AiSportShowProjectAdapter$Holder_ViewBinding implements Unbinder {
  private AiSportShowProjectAdapter.Holder target;

  @UiThread
  public AiSportShowProjectAdapter$Holder_ViewBinding(AiSportShowProjectAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    // As with the other two views, a missing iv_bg in the inflated layout makes the constructor
    // throw.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiSportShowProjectAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_pic = null;
    target.iv_bg = null;
  }
}
