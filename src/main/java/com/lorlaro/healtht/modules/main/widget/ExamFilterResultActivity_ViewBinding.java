/*
 * ButterKnife binding that finds the recycler view by id, stores it in the activity's field, and
 * nulls it on unbind.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class ExamFilterResultActivity_ViewBinding implements Unbinder {
  private ExamFilterResultActivity target;

  public ExamFilterResultActivity_ViewBinding(ExamFilterResultActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExamFilterResultActivity_ViewBinding(ExamFilterResultActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamFilterResultActivity target = this.target;
    // Throws on a second unbind, so a double teardown surfaces as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
