/*
 * Binds the address screen's app bar, toolbar container, WebView and reload panel into the
 * activity's fields by view id, and sets all four fields back to null on unbind.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.google.android.material.appbar.AppBarLayout;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // The decor view of the activity's window is the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageActivity_ViewBinding(AddressManageActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails with a message naming the field when
    // the id is missing or the view has a different type.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.wv_address = Utils.findRequiredViewAsType(source, R.id.wv_address, "field 'wv_address'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressManageActivity target = this.target;
    // unbind works only once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.rel_tool_bar = null;
    target.wv_address = null;
    target.reload = null;
  }
}
