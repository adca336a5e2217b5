/*
 * Looks up the three TagFlowLayout rows, their three title texts and the tv_qutoa_sure text in the
 * given root view and stores them in DialogGradeQutoaFragment's fields, and unbind sets those
 * fields back to null. No click handlers are attached here, so any listener on tv_qutoa_sure has
 * to come from the fragment itself.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.TagFlow.TagFlowLayout;

public class DialogGradeQutoaFragment_ViewBinding implements Unbinder {
  private DialogGradeQutoaFragment target;

  public DialogGradeQutoaFragment_ViewBinding(DialogGradeQutoaFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class.
    target.tf_archive_type1 = Utils.findRequiredViewAsType(source, R.id.tf_archive_type1, "field 'tf_archive_type1'", TagFlowLayout.class);
    target.tf_archive_type2 = Utils.findRequiredViewAsType(source, R.id.tf_archive_type2, "field 'tf_archive_type2'", TagFlowLayout.class);
    target.tf_archive_type3 = Utils.findRequiredViewAsType(source, R.id.tf_archive_type3, "field 'tf_archive_type3'", TagFlowLayout.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_qutoa_sure = Utils.findRequiredViewAsType(source, R.id.tv_qutoa_sure, "field 'tv_qutoa_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogGradeQutoaFragment target = this.target;
    // target is cleared just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tf_archive_type1 = null;
    target.tf_archive_type2 = null;
    target.tf_archive_type3 = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_qutoa_sure = null;
  }
}
