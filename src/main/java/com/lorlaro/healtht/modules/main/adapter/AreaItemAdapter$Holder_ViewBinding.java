/*
 * Binds the single text view of an AreaItemAdapter row on construction and releases it on unbind.
 * Calling unbind twice throws IllegalStateException.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class AreaItemAdapter$Holder_ViewBinding implements Unbinder {
  private AreaItemAdapter.Holder target;

  public AreaItemAdapter$Holder_ViewBinding(AreaItemAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the row layout has no R.id.tv
    // view.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
