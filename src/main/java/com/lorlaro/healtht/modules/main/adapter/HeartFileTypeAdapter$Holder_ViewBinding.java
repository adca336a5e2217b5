/*
 * Binds the single text view of a file-type row into its holder and clears it again on unbind. The
 * constructor throws if the row lacks that view, and a second unbind() throws too.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HeartFileTypeAdapter$Holder_ViewBinding implements Unbinder {
  private HeartFileTypeAdapter.Holder target;

  @UiThread
  public HeartFileTypeAdapter$Holder_ViewBinding(HeartFileTypeAdapter.Holder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartFileTypeAdapter.Holder target = this.target;
    // Throws on a second call, so a double release is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
