/*
 * Binds DialogTipBindRuleFragment's close text, point-cap text and task list for ButterKnife,
 * throwing with the field name if any id is missing or has another type, and sets all three back
 * to null on unbind. The close click is not attached here; the fragment sets it in initEvent.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogTipBindRuleFragment_ViewBinding implements Unbinder {
  private DialogTipBindRuleFragment target;

  public DialogTipBindRuleFragment_ViewBinding(DialogTipBindRuleFragment target, View source) {
    this.target = target;

    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_jifen_max = Utils.findRequiredViewAsType(source, R.id.tv_jifen_max, "field 'tv_jifen_max'", TextView.class);
    target.lv_task = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
  }

  @Override
  public void unbind() {
    DialogTipBindRuleFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_close = null;
    target.tv_jifen_max = null;
    target.lv_task = null;
  }
}
