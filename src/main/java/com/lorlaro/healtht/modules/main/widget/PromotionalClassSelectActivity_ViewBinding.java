/*
 * Connects the activity's four annotated view fields to the views with matching ids, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as the root
 * for the lookups, and each lookup fails if its view is missing or has the wrong type.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;

public class PromotionalClassSelectActivity_ViewBinding implements Unbinder {
  private PromotionalClassSelectActivity target;

  public PromotionalClassSelectActivity_ViewBinding(PromotionalClassSelectActivity target) {
    // Searches the whole window for the views, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionalClassSelectActivity_ViewBinding(PromotionalClassSelectActivity target,
      View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.mylistView = Utils.findRequiredViewAsType(source, R.id.mylistView, "field 'mylistView'", MyListView.class);
    target.ll_pro_class_addgrade = Utils.findRequiredViewAsType(source, R.id.ll_pro_class_addgrade, "field 'll_pro_class_addgrade'", LinearLayout.class);
    target.tv_pro_class_sure = Utils.findRequiredViewAsType(source, R.id.tv_pro_class_sure, "field 'tv_pro_class_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionalClassSelectActivity target = this.target;
    // The target is dropped on the first call, so any second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.mylistView = null;
    target.ll_pro_class_addgrade = null;
    target.tv_pro_class_sure = null;
  }
}
