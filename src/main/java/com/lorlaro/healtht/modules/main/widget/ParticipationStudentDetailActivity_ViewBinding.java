/*
 * Wires two views of a ParticipationStudentDetailActivity into its fields by resource id, and
 * clears them again on unbind. Lookups are required, so a layout lacking either id, or holding it
 * with an incompatible type, makes construction throw.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

public class ParticipationStudentDetailActivity_ViewBinding implements Unbinder {
  private ParticipationStudentDetailActivity target;

  public ParticipationStudentDetailActivity_ViewBinding(
      ParticipationStudentDetailActivity target) {
    // Delegates with the window's decor view as the search root, so the activity's content view
    // must already be set before this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ParticipationStudentDetailActivity_ViewBinding(ParticipationStudentDetailActivity target,
      View source) {
    this.target = target;

    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.tv_atten_detail_class = Utils.findRequiredViewAsType(source, R.id.tv_atten_detail_class, "field 'tv_atten_detail_class'", TextView.class);
  }

  @Override
  public void unbind() {
    ParticipationStudentDetailActivity target = this.target;
    // Reading and nulling target first makes the binding single-use: a second unbind sees null and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.tv_atten_detail_class = null;
  }
}
