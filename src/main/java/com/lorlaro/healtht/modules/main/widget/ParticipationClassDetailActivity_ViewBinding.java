/*
 * Binds the activity's recyclerView, parent and tv_choose fields to views found by id, either in
 * the activity's decor view or in a given root view, and clears them again in unbind. Each lookup
 * is required, so binding fails if the layout lacks one of the ids.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class ParticipationClassDetailActivity_ViewBinding implements Unbinder {
  private ParticipationClassDetailActivity target;

  public ParticipationClassDetailActivity_ViewBinding(ParticipationClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParticipationClassDetailActivity_ViewBinding(ParticipationClassDetailActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
  }

  @Override
  public void unbind() {
    ParticipationClassDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parent = null;
    target.tv_choose = null;
  }
}
