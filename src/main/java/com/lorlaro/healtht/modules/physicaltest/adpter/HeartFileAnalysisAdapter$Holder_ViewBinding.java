/*
 * Connects a HeartFileAnalysisAdapter.Holder to its item view. The constructor looks up the label,
 * divider, type, score, result, description and sample views by id and stores them in the holder's
 * fields, and unbind clears them. The binding can be cleared only once; a second unbind throws
 * IllegalStateException.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.widget.LabelBeforeTextView;

public class HeartFileAnalysisAdapter$Holder_ViewBinding implements Unbinder {
  private HeartFileAnalysisAdapter.Holder target;

  public HeartFileAnalysisAdapter$Holder_ViewBinding(HeartFileAnalysisAdapter.Holder target,
      View source) {
    this.target = target;

    // Required lookups fail at once when the layout lacks the id or, for typed lookups, when the
    // view is of a different class.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", LabelBeforeTextView.class);
    // The divider is bound as a plain View, so no type check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvSimple = Utils.findRequiredViewAsType(source, R.id.tv_simple, "field 'tvSimple'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartFileAnalysisAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.view = null;
    target.tvType = null;
    target.tvScore = null;
    target.tvResult = null;
    target.tvDes = null;
    target.tvSimple = null;
  }
}
