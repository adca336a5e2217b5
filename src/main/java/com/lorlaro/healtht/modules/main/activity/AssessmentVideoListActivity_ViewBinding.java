/*
 * Fills the back button, title and list fields of AssessmentVideoListActivity from its layout, and
 * nulls them on unbind.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class AssessmentVideoListActivity_ViewBinding implements Unbinder {
  private AssessmentVideoListActivity target;

  @UiThread
  public AssessmentVideoListActivity_ViewBinding(AssessmentVideoListActivity target) {
    // Uses the window decor view as the root, so the views can be found only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentVideoListActivity_ViewBinding(AssessmentVideoListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssessmentVideoListActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
  }
}
