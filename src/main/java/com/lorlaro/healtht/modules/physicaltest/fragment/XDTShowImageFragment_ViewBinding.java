/*
 * Stores the photo_view view as a PhotoView in the field jz_video and bg_view as a plain View;
 * Utils throws if either is missing. unbind nulls both fields and throws IllegalStateException
 * when called a second time.
 */
package com.lorlaro.healtht.modules.physicaltest.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorlaro.healtht.R;

public class XDTShowImageFragment_ViewBinding implements Unbinder {
  private XDTShowImageFragment target;

  public XDTShowImageFragment_ViewBinding(XDTShowImageFragment target, View source) {
    this.target = target;

    target.jz_video = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'jz_video'", PhotoView.class);
    target.bg_view = Utils.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
  }

  @Override
  public void unbind() {
    XDTShowImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
    target.bg_view = null;
  }
}
