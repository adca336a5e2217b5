/*
 * Finds each view the fragment marks with @BindView in the given root by its id and assigns it to
 * the matching field, and unbind sets those fields back to null. findRequiredViewAsType requires
 * that the view exists and has the stated type, naming the field in its error otherwise.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CustomeEditText;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class TeacherManageDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it so a second unbind can be detected.
   */
  private TeacherManageDetailFragment target;

  /**
   * source is the fragment's inflated root; all nine fields are set here, so the layout must
   * contain every listed id.
   */
  public TeacherManageDetailFragment_ViewBinding(TeacherManageDetailFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
    target.ll_has_upload = Utils.findRequiredViewAsType(source, R.id.ll_has_upload, "field 'll_has_upload'", LinearLayout.class);
    target.ll_no_upload = Utils.findRequiredViewAsType(source, R.id.ll_no_upload, "field 'll_no_upload'", LinearLayout.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", CustomeEditText.class);
    target.tv_select_class = Utils.findRequiredViewAsType(source, R.id.tv_select_class, "field 'tv_select_class'", TextView.class);
    target.tv_select_status = Utils.findRequiredViewAsType(source, R.id.tv_select_status, "field 'tv_select_status'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherManageDetailFragment target = this.target;
    // Unbinding twice throws rather than failing silently, since target is null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are no longer
    // used.
    target.recyclerView = null;
    target.parent = null;
    target.ll_has_upload = null;
    target.ll_no_upload = null;
    target.ed_search = null;
    target.tv_select_class = null;
    target.tv_select_status = null;
    target.tv_status = null;
    target.tv_empty = null;
  }
}
