/*
 * Looks up each view the scan screen marks with @BindView in the given root view and assigns it to
 * the matching field, then clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so it must run after setContentView.
 * findRequiredViewAsType fails when an id is missing or the view has another type, and its message
 * names the field.
 */
package com.lorlaro.healtht.modules.codeprint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class BluetoothConnectActivity_ViewBinding implements Unbinder {
  private BluetoothConnectActivity target;

  public BluetoothConnectActivity_ViewBinding(BluetoothConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothConnectActivity_ViewBinding(BluetoothConnectActivity target, View source) {
    this.target = target;

    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", CoordinatorLayout.class);
    target.tv_scan_title = Utils.findRequiredViewAsType(source, R.id.tv_scan_title, "field 'tv_scan_title'", TextView.class);
    target.tv_scan_info = Utils.findRequiredViewAsType(source, R.id.tv_scan_info, "field 'tv_scan_info'", TextView.class);
    target.rv_device = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rv_device'", RecyclerView.class);
    target.iv_fail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'iv_fail'", ImageView.class);
    target.tv_reset_sacn = Utils.findRequiredViewAsType(source, R.id.tv_reset_sacn, "field 'tv_reset_sacn'", TextView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.iv_bluetooth_device_scan = Utils.findRequiredViewAsType(source, R.id.iv_bluetooth_device_scan, "field 'iv_bluetooth_device_scan'", ImageView.class);
  }

  @Override
  public void unbind() {
    BluetoothConnectActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbound.
    target.main = null;
    target.tv_scan_title = null;
    target.tv_scan_info = null;
    target.rv_device = null;
    target.iv_fail = null;
    target.tv_reset_sacn = null;
    target.tv_bind = null;
    target.iv_bluetooth_device_scan = null;
  }
}
