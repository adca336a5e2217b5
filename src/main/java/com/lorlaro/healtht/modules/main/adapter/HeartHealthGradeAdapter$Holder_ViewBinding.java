/*
 * Binds the tv TextView of a HeartHealthGradeAdapter.Holder from its item view, requiring R.id.tv
 * to exist with the TextView type, and clears it on unbind.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HeartHealthGradeAdapter$Holder_ViewBinding implements Unbinder {
  private HeartHealthGradeAdapter.Holder target;

  public HeartHealthGradeAdapter$Holder_ViewBinding(HeartHealthGradeAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartHealthGradeAdapter.Holder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
