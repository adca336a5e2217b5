/*
 * Finds the print screen's connect row, state icon, printer name label, content list and print
 * button in the given root view and assigns them to that activity's fields; unbind sets them back
 * to null. The one-argument constructor roots the lookup at the activity window's decor view, so
 * the layout must be set first. A missing or mistyped view fails with the field named in the
 * message.
 */
package com.lorlaro.healtht.modules.codeprint;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class CodePrintActivity_ViewBinding implements Unbinder {
  private CodePrintActivity target;

  public CodePrintActivity_ViewBinding(CodePrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodePrintActivity_ViewBinding(CodePrintActivity target, View source) {
    this.target = target;

    target.ll_ble_connect = Utils.findRequiredViewAsType(source, R.id.ll_ble_connect, "field 'll_ble_connect'", LinearLayout.class);
    target.iv_ble_state = Utils.findRequiredViewAsType(source, R.id.iv_ble_state, "field 'iv_ble_state'", ImageView.class);
    target.tv_ble_name = Utils.findRequiredViewAsType(source, R.id.tv_ble_name, "field 'tv_ble_name'", TextView.class);
    target.rv_code_type = Utils.findRequiredViewAsType(source, R.id.rv_code_type, "field 'rv_code_type'", RecyclerView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    CodePrintActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ble_connect = null;
    target.iv_ble_state = null;
    target.tv_ble_name = null;
    target.rv_code_type = null;
    target.tv_submit = null;
  }
}
