/*
 * Looks up the fragment's recyclerView and tv_type by id in the given view, failing if either is
 * missing or has the wrong type. unbind clears both fields again.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthZhishuPaimingFragment_ViewBinding implements Unbinder {
  private HealthZhishuPaimingFragment target;

  public HealthZhishuPaimingFragment_ViewBinding(HealthZhishuPaimingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthZhishuPaimingFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_type = null;
  }
}
