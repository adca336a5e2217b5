/*
 * Binds the views of MentalHealthQrCodeActivity's layout to that activity's fields and clears them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor looks everything
 * up under the window's decor view. The two-argument one takes any root view, assigns each field
 * by resource id with a type check, and keeps the activity so that unbind can null those same
 * seven fields exactly once.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;

public class MentalHealthQrCodeActivity_ViewBinding implements Unbinder {
  private MentalHealthQrCodeActivity target;

  @UiThread
  public MentalHealthQrCodeActivity_ViewBinding(MentalHealthQrCodeActivity target) {
    // The decor view is the window's top-level view, so the content view must already be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalHealthQrCodeActivity_ViewBinding(MentalHealthQrCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // with the quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llQrContent = Utils.findRequiredViewAsType(source, R.id.ll_qr_content, "field 'llQrContent'", LinearLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvCopyLink = Utils.findRequiredViewAsType(source, R.id.tv_copy_link, "field 'tvCopyLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentalHealthQrCodeActivity target = this.target;
    // A second unbind call lands here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops holding the activity even though the fields
    // are nulled afterwards.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.llQrContent = null;
    target.ivQrcode = null;
    target.tvTaskName = null;
    target.tvDownload = null;
    target.tvCopyLink = null;
  }
}
