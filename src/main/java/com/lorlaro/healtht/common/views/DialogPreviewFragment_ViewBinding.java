/*
 * Looks up DialogPreviewFragment's pager and index text in the inflated view for ButterKnife, and
 * sets both fields back to null on unbind. No click handlers are attached here.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogPreviewFragment_ViewBinding implements Unbinder {
  private DialogPreviewFragment target;

  public DialogPreviewFragment_ViewBinding(DialogPreviewFragment target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPreviewFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tv_index = null;
  }
}
