/*
 * Connects a DialogTextViewPreviewFragment to its inflated layout by assigning tv_preview and
 * ll_content from the source view, and clears both on unbind. A missing view or a wrong type makes
 * the lookup fail.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogTextViewPreviewFragment_ViewBinding implements Unbinder {
  private DialogTextViewPreviewFragment target;

  public DialogTextViewPreviewFragment_ViewBinding(DialogTextViewPreviewFragment target,
      View source) {
    this.target = target;

    target.tv_preview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tv_preview'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogTextViewPreviewFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_preview = null;
    target.ll_content = null;
  }
}
