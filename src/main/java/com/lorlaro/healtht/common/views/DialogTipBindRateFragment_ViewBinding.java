/*
 * Assigns DialogTipBindRateFragment's close text from the inflated view, throwing with the field
 * name if the id is missing or is not a TextView, and sets it back to null on unbind.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogTipBindRateFragment_ViewBinding implements Unbinder {
  private DialogTipBindRateFragment target;

  public DialogTipBindRateFragment_ViewBinding(DialogTipBindRateFragment target, View source) {
    this.target = target;

    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogTipBindRateFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_close = null;
  }
}
