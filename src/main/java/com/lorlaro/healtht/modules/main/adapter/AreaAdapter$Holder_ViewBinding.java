/*
 * Wires the two views that an AreaAdapter row holds. The constructor looks up the grade text and
 * the nested list in the row view and assigns them to the holder, and unbind clears them again.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class AreaAdapter$Holder_ViewBinding implements Unbinder {
  private AreaAdapter.Holder target;

  public AreaAdapter$Holder_ViewBinding(AreaAdapter.Holder target, View source) {
    this.target = target;

    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaAdapter.Holder target = this.target;
    // The field is read into a local and nulled before the views are cleared, so a second unbind
    // finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrade = null;
    target.recyclerView = null;
  }
}
