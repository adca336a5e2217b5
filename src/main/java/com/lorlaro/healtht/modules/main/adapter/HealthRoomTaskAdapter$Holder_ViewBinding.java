/*
 * Binds and later releases the views of a task row holder. The constructor looks up twenty-one
 * required child views inside the row view and writes each into the matching field of the holder.
 * unbind() then nulls those same fields and drops its reference to the holder. The holder's fields
 * must carry the same names as those assigned here, and the row layout must contain every listed
 * id.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

/**
 * Implements ButterKnife's Unbinder, so whatever called ButterKnife.bind can later release the
 * holder's views through unbind().
 */
public class HealthRoomTaskAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs. Null afterwards marks the binding as already
   * cleared.
   */
  private HealthRoomTaskAdapter.Holder target;

  /**
   * Must run on the UI thread, because it reads and writes views.
   */
  @UiThread
  public HealthRoomTaskAdapter$Holder_ViewBinding(HealthRoomTaskAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is only used in that error message. A row layout missing
    // any of these ids fails here, while the row is still being created.
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTaskState = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tvTaskState'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvSeeReport = Utils.findRequiredViewAsType(source, R.id.tv_see_report, "field 'tvSeeReport'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTaskState = Utils.findRequiredViewAsType(source, R.id.ll_task_state, "field 'llTaskState'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ll_achieve = Utils.findRequiredViewAsType(source, R.id.ll_achieve, "field 'll_achieve'", LinearLayout.class);
    target.ll_doing = Utils.findRequiredViewAsType(source, R.id.ll_doing, "field 'll_doing'", LinearLayout.class);
    target.ll_not_start = Utils.findRequiredViewAsType(source, R.id.ll_not_start, "field 'll_not_start'", LinearLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRoomTaskAdapter.Holder target = this.target;
    // A second unbind() throws instead of passing silently, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so the holder is not kept alive by this
    // binder.
    this.target = null;

    // Nulls every field set in the constructor, in the same order. A field added there must also
    // be cleared here.
    target.tvMode = null;
    target.llSee = null;
    target.llCreate = null;
    target.llBottom = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.recyclerView = null;
    target.tvTaskState = null;
    target.tvDetail = null;
    target.tvSeeReport = null;
    target.tvName = null;
    target.llTaskState = null;
    target.tvTime = null;
    target.ll_achieve = null;
    target.ll_doing = null;
    target.ll_not_start = null;
    target.tvProgress = null;
    target.tvEnd = null;
    target.tvStart = null;
    target.tv_more = null;
    target.tv_state = null;
  }
}
