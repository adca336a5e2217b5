/*
 * Binds the close icon and panorama view of VrActivity by id and clears both fields on unbind. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.vr.GLPanorama;

public class VrActivity_ViewBinding implements Unbinder {
  private VrActivity target;

  public VrActivity_ViewBinding(VrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VrActivity_ViewBinding(VrActivity target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.mGLPanorama = Utils.findRequiredViewAsType(source, R.id.mGLPanorama, "field 'mGLPanorama'", GLPanorama.class);
  }

  @Override
  public void unbind() {
    VrActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.mGLPanorama = null;
  }
}
