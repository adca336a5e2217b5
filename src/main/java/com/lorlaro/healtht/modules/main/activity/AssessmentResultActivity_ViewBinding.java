/*
 * Binds AssessmentResultActivity's five view fields to views found by id under a root view, and
 * clears them again in unbind. It writes the fields directly, which works because they are
 * package-private in the same package. Each id here must match the activity's @BindView
 * annotation.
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

public class AssessmentResultActivity_ViewBinding implements Unbinder {
  private AssessmentResultActivity target;

  @UiThread
  public AssessmentResultActivity_ViewBinding(AssessmentResultActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the
    // required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentResultActivity_ViewBinding(AssessmentResultActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_fengxian_num = Utils.findRequiredViewAsType(source, R.id.tv_fengxian_num, "field 'tv_fengxian_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_kangfu = Utils.findRequiredViewAsType(source, R.id.tv_kangfu, "field 'tv_kangfu'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessmentResultActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_result = null;
    target.tv_fengxian_num = null;
    target.recyclerView = null;
    target.tv_kangfu = null;
  }
}
