/*
 * Connects a HeartChartAdapter.Holder to its item view. The constructor finds the name, score,
 * result and root views by id and assigns them to the holder, and unbind sets those fields back to
 * null. unbind works once; a second call throws IllegalStateException because the target has
 * already been cleared.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HeartChartAdapter$Holder_ViewBinding implements Unbinder {
  private HeartChartAdapter.Holder target;

  public HeartChartAdapter$Holder_ViewBinding(HeartChartAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeartChartAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvScore = null;
    target.tvResult = null;
    target.root = null;
  }
}
