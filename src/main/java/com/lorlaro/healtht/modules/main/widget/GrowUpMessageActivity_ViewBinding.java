/*
 * Looks up the activity's three views by id, assigns them to its bound fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if an id is absent or the view has another type.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class GrowUpMessageActivity_ViewBinding implements Unbinder {
  private GrowUpMessageActivity target;

  public GrowUpMessageActivity_ViewBinding(GrowUpMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrowUpMessageActivity_ViewBinding(GrowUpMessageActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.text_del = Utils.findRequiredViewAsType(source, R.id.text_del, "field 'text_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrowUpMessageActivity target = this.target;
    // A second unbind throws because the target was cleared by the first; afterwards the
    // activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.recyclerView = null;
    target.text_del = null;
  }
}
