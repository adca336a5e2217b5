/*
 * Attaches the toolbar title and the list view of the health trace list activity to its fields,
 * and clears them again in unbind. A second unbind call throws.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthTraceListActivity_ViewBinding implements Unbinder {
  private HealthTraceListActivity target;

  @UiThread
  public HealthTraceListActivity_ViewBinding(HealthTraceListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthTraceListActivity_ViewBinding(HealthTraceListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or has the wrong type, so
    // activity_zhongdian_message must contain both.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthTraceListActivity target = this.target;
    // Detects a repeated unbind because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.recyclerView = null;
  }
}
