/*
 * Binds DialogAppreciationFragment's list, go button and empty-state text into its fields,
 * checking each view's type, and clears them on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogAppreciationFragment_ViewBinding implements Unbinder {
  private DialogAppreciationFragment target;

  public DialogAppreciationFragment_ViewBinding(DialogAppreciationFragment target, View source) {
    this.target = target;

    target.list_music = Utils.findRequiredViewAsType(source, R.id.list_music, "field 'list_music'", MyListView.class);
    target.tv_goto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'tv_goto'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAppreciationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so code that uses them then fails rather than reaching
    // views that were removed.
    target.list_music = null;
    target.tv_goto = null;
    target.tv_no_data = null;
  }
}
