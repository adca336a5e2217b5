/*
 * Connects AcademicRecordsDetailActivity's four view fields to views found by ID and later sets
 * them back to null. The one-argument constructor searches the activity's window decor view, so
 * setContentView must already have run. unbind may be called only once; after it, target is null
 * and a second call throws IllegalStateException.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class AcademicRecordsDetailActivity_ViewBinding implements Unbinder {
  private AcademicRecordsDetailActivity target;

  public AcademicRecordsDetailActivity_ViewBinding(AcademicRecordsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcademicRecordsDetailActivity_ViewBinding(AcademicRecordsDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing or the view has another type, naming the
    // field in the message.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.tv_acade_record_seme = Utils.findRequiredViewAsType(source, R.id.tv_acade_record_seme, "field 'tv_acade_record_seme'", TextView.class);
    target.tv_acade_record_total = Utils.findRequiredViewAsType(source, R.id.tv_acade_record_total, "field 'tv_acade_record_total'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AcademicRecordsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here is what the null check above relies on to detect a second
    // unbind.
    this.target = null;

    target.al_main = null;
    target.tv_acade_record_seme = null;
    target.tv_acade_record_total = null;
    target.recyclerView = null;
  }
}
