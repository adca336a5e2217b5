package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogTipBindRuleFragment_ViewBinding implements Unbinder {
  private DialogTipBindRuleFragment target;

  public DialogTipBindRuleFragment_ViewBinding(DialogTipBindRuleFragment target, View source) {
    this.target = target;

    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogTipBindRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_close = null;
  }
}
