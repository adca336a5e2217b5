/*
 * Binds HealthManagerFragment's three view fields to the views in its layout by id, and clears
 * them again on unbind. The findRequired helpers fail, citing the quoted field, when an id is
 * missing or holds the wrong view type.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;

public class HealthManagerFragment_ViewBinding implements Unbinder {
  private HealthManagerFragment target;

  public HealthManagerFragment_ViewBinding(HealthManagerFragment target, View source) {
    this.target = target;

    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    HealthManagerFragment target = this.target;
    // A second unbind is rejected. target is nulled right after this check, so a repeat call
    // always reaches the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.vp = null;
    target.tabLayout = null;
  }
}
