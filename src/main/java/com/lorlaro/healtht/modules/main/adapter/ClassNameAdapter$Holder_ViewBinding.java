/*
 * Attaches a ClassNameAdapter row's name text, check image and line view to its holder, and
 * detaches all three on unbind.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class ClassNameAdapter$Holder_ViewBinding implements Unbinder {
  private ClassNameAdapter.Holder target;

  public ClassNameAdapter$Holder_ViewBinding(ClassNameAdapter.Holder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    // target is read into a local and the field nulled before the views are cleared, so a repeat
    // unbind hits the null check and throws.
    ClassNameAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
    target.line = null;
  }
}
