/*
 * Binds MentalHealthStudentArchiveActivity's single toolbarTitle field to the toolbar_title view
 * and clears it again on unbind, following ButterKnife's Unbinder contract.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class MentalHealthStudentArchiveActivity_ViewBinding implements Unbinder {
  private MentalHealthStudentArchiveActivity target;

  @UiThread
  public MentalHealthStudentArchiveActivity_ViewBinding(MentalHealthStudentArchiveActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalHealthStudentArchiveActivity_ViewBinding(MentalHealthStudentArchiveActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentalHealthStudentArchiveActivity target = this.target;
    // Unbinding twice throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}
