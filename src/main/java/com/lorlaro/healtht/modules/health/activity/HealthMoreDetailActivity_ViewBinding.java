/*
 * Connects HealthMoreDetailActivity's gridview field to the R.id.gridview view found in the decor
 * view or a supplied source view. On unbind it clears that field and the target, and it throws if
 * unbind is called a second time.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthMoreDetailActivity_ViewBinding implements Unbinder {
  private HealthMoreDetailActivity target;

  @UiThread
  public HealthMoreDetailActivity_ViewBinding(HealthMoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMoreDetailActivity_ViewBinding(HealthMoreDetailActivity target, View source) {
    this.target = target;

    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
  }
}
