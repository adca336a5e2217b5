/*
 * Connects AcademicRecordsDetailActivity2's four view fields to views found by ID, and unbind sets
 * them back to null. The one-argument constructor searches the activity's window decor view, so
 * the content view must already be set when it runs. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class AcademicRecordsDetailActivity2_ViewBinding implements Unbinder {
  private AcademicRecordsDetailActivity2 target;

  public AcademicRecordsDetailActivity2_ViewBinding(AcademicRecordsDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcademicRecordsDetailActivity2_ViewBinding(AcademicRecordsDetailActivity2 target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type; the quoted field name goes
    // into that error message.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_acade_record_seme = Utils.findRequiredViewAsType(source, R.id.tv_acade_record_seme, "field 'tv_acade_record_seme'", TextView.class);
    target.tv_acade_record_total = Utils.findRequiredViewAsType(source, R.id.tv_acade_record_total, "field 'tv_acade_record_total'", TextView.class);
  }

  @Override
  public void unbind() {
    AcademicRecordsDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind call throw above.
    this.target = null;

    target.al_main = null;
    target.recyclerView = null;
    target.tv_acade_record_seme = null;
    target.tv_acade_record_total = null;
  }
}
