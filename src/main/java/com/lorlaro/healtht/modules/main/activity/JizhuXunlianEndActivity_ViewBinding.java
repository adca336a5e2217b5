/*
 * Connects the four view fields of JizhuXunlianEndActivity to views found by id under a root, by
 * default the window's decor view, and nulls them in unbind. A missing id makes the lookup throw
 * with the field named in the message, and a wrong widget type fails the cast. unbind clears the
 * stored target before the fields, so calling it a second time throws IllegalStateException.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class JizhuXunlianEndActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private JizhuXunlianEndActivity target;

  public JizhuXunlianEndActivity_ViewBinding(JizhuXunlianEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JizhuXunlianEndActivity_ViewBinding(JizhuXunlianEndActivity target, View source) {
    this.target = target;

    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    JizhuXunlianEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status = null;
    target.iv_back = null;
    target.tv_name = null;
    target.tv_num = null;
  }
}
