/*
 * Connects each view field of AiSportClassDetailActivity to its layout id and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root and assigns all fourteen fields. unbind sets them back to null. Each lookup goes
 * through ButterKnife's Utils, which fails with the quoted field name when the id is absent or,
 * for typed lookups, when the view has another class.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class AiSportClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private AiSportClassDetailActivity target;

  public AiSportClassDetailActivity_ViewBinding(AiSportClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AiSportClassDetailActivity_ViewBinding(AiSportClassDetailActivity target, View source) {
    this.target = target;

    // status is bound as a plain View because the activity only sets its layout height to the
    // status bar height.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_cur_num = Utils.findRequiredViewAsType(source, R.id.tv_cur_num, "field 'tv_cur_num'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_caozuo = Utils.findRequiredViewAsType(source, R.id.tv_caozuo, "field 'tv_caozuo'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_submit_state_title = Utils.findRequiredViewAsType(source, R.id.tv_submit_state_title, "field 'tv_submit_state_title'", TextView.class);
    target.tv_complete_state_title = Utils.findRequiredViewAsType(source, R.id.tv_complete_state_title, "field 'tv_complete_state_title'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
  }

  @Override
  public void unbind() {
    AiSportClassDetailActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the activity after
    // this call.
    this.target = null;

    target.status = null;
    target.iv_back = null;
    target.tv_class_name = null;
    target.tv_cur_num = null;
    target.tv_total_num = null;
    target.tv_rate = null;
    target.progress_bar = null;
    target.ll_progress = null;
    target.recyclerView = null;
    target.tv_caozuo = null;
    target.tv_tip = null;
    target.tv_submit_state_title = null;
    target.tv_complete_state_title = null;
    target.tv_refresh = null;
  }
}
