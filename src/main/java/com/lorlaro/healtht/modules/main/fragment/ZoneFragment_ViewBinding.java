/*
 * Connects ZoneFragment's list, text input, send button and input row to the views in its layout.
 * Every lookup is required, so a missing id fails at bind time rather than later. unbind clears
 * all four fields and throws IllegalStateException if the binding was already cleared.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ChatEditText;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class ZoneFragment_ViewBinding implements Unbinder {
  private ZoneFragment target;

  public ZoneFragment_ViewBinding(ZoneFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", ChatEditText.class);
    // ib_send is typed as TextView, so the send control in the layout must be a TextView or a
    // subclass of it.
    target.ib_send = Utils.findRequiredViewAsType(source, R.id.ib_send, "field 'ib_send'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et_content = null;
    target.ib_send = null;
    target.ll_input = null;
  }
}
