/*
 * Connects an ItemSelectAdapter.Holder's check icon, name text and root layout to views inside one
 * inflated row, and releases them again through ButterKnife's Unbinder. The constructor must run
 * on the UI thread with that row as source.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class ItemSelectAdapter$Holder_ViewBinding implements Unbinder {
  private ItemSelectAdapter.Holder target;

  @UiThread
  public ItemSelectAdapter$Holder_ViewBinding(ItemSelectAdapter.Holder target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // root must be a LinearLayout; each lookup throws when the id is missing or the type differs.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSelectAdapter.Holder target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
    target.root = null;
  }
}
