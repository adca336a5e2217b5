/*
 * Looks up the single text view of an area row inside the given item view and stores it in the
 * holder. unbind drops that reference and can run only once.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class MentalHealthAreaAdapter$Holder_ViewBinding implements Unbinder {
  private MentalHealthAreaAdapter.Holder target;

  public MentalHealthAreaAdapter$Holder_ViewBinding(MentalHealthAreaAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id, or if that view is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MentalHealthAreaAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
