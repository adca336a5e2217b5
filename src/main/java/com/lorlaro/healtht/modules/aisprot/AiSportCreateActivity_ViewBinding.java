/*
 * Connects the view fields of AiSportCreateActivity to its layout with fourteen lookups, searching
 * the window's decor view or a given root, and unbind sets them all back to null. Field names do
 * not always match the ids: toolbarTitle reads toolbar_title, edtTaskName reads edt_task_name and
 * parent reads main. A changed id therefore has to be changed in the lookup here, not only in the
 * layout.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.RoundTextView;

public class AiSportCreateActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; nulling it in unbind is what makes a second unbind throw.
   */
  private AiSportCreateActivity target;

  public AiSportCreateActivity_ViewBinding(AiSportCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AiSportCreateActivity_ViewBinding(AiSportCreateActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // toolbar and tvConfirm are looked up as the app's own MyToolBar and RoundTextView classes, so
    // the layout must use those view types at these ids or the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
    target.edtTaskName = Utils.findRequiredViewAsType(source, R.id.edt_task_name, "field 'edtTaskName'", EditText.class);
    target.tv_select_project = Utils.findRequiredViewAsType(source, R.id.tv_select_project, "field 'tv_select_project'", TextView.class);
    target.ll_select_project = Utils.findRequiredViewAsType(source, R.id.ll_select_project, "field 'll_select_project'", LinearLayout.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.llSelectArea = Utils.findRequiredViewAsType(source, R.id.ll_select_area, "field 'llSelectArea'", LinearLayout.class);
    target.ll_select_starttime = Utils.findRequiredViewAsType(source, R.id.ll_select_starttime, "field 'll_select_starttime'", LinearLayout.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.ll_select_endtime = Utils.findRequiredViewAsType(source, R.id.ll_select_endtime, "field 'll_select_endtime'", LinearLayout.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", RoundTextView.class);
    // parent comes from the id main and is bound as a plain View, the only untyped lookup in this
    // binding.
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
  }

  @Override
  public void unbind() {
    AiSportCreateActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a field added to the constructor
    // must also be nulled in this list.
    target.toolbarTitle = null;
    target.tv_type = null;
    target.toolbar = null;
    target.edtTaskName = null;
    target.tv_select_project = null;
    target.ll_select_project = null;
    target.tvAreaName = null;
    target.llSelectArea = null;
    target.ll_select_starttime = null;
    target.tv_starttime = null;
    target.ll_select_endtime = null;
    target.tv_endtime = null;
    target.tvConfirm = null;
    target.parent = null;
  }
}
