/*
 * Connects the views of CreateTaskActivity's layout to its fields and later clears them, using
 * ButterKnife's Utils helpers. The constructor looks up each id under a root view and stores the
 * cast result on the activity, and unbind sets the same fields back to null. The two methods must
 * stay in step: every field assigned in the constructor is nulled in unbind, and unbind may run
 * only once per binding.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.RoundTextView;
import com.lorlaro.healtht.common.views.widget.togglebutton.ToggleButton;

public class CreateTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private CreateTaskActivity target;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * can be found.
   */
  public CreateTaskActivity_ViewBinding(CreateTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails with an exception naming the field when the id is
   * absent under source or the view is of another class. A layout change that drops or retypes one
   * of these views therefore breaks here, at binding time, and not later at first use. Adding a
   * bound view means adding a line here and a matching null line in unbind.
   */
  public CreateTaskActivity_ViewBinding(CreateTaskActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
    target.edtTaskName = Utils.findRequiredViewAsType(source, R.id.edt_task_name, "field 'edtTaskName'", EditText.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.llSelectRoom = Utils.findRequiredViewAsType(source, R.id.ll_select_room, "field 'llSelectRoom'", LinearLayout.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.llSelectArea = Utils.findRequiredViewAsType(source, R.id.ll_select_area, "field 'llSelectArea'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llSelectItem = Utils.findRequiredViewAsType(source, R.id.ll_select_item, "field 'llSelectItem'", LinearLayout.class);
    target.toggleWeight = Utils.findRequiredViewAsType(source, R.id.toggle_weight, "field 'toggleWeight'", ToggleButton.class);
    target.toggleHeart = Utils.findRequiredViewAsType(source, R.id.toggle_heart, "field 'toggleHeart'", ToggleButton.class);
    target.toggleApp = Utils.findRequiredViewAsType(source, R.id.toggle_app, "field 'toggleApp'", ToggleButton.class);
    target.tvSelectHeart = Utils.findRequiredViewAsType(source, R.id.tv_select_heart, "field 'tvSelectHeart'", TextView.class);
    target.llSelectHeart = Utils.findRequiredViewAsType(source, R.id.ll_select_heart, "field 'llSelectHeart'", LinearLayout.class);
    target.llApp = Utils.findRequiredViewAsType(source, R.id.ll_app, "field 'llApp'", RelativeLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", RoundTextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreateTaskActivity target = this.target;
    // A second unbind on the same binding throws instead of clearing fields on an activity it no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its view tree, so the views are not
    // kept after teardown.
    target.toolbarTitle = null;
    target.tvItem = null;
    target.toolbar = null;
    target.edtTaskName = null;
    target.tvClassName = null;
    target.llSelectRoom = null;
    target.tvAreaName = null;
    target.llSelectArea = null;
    target.llItem = null;
    target.recyclerView = null;
    target.llSelectItem = null;
    target.toggleWeight = null;
    target.toggleHeart = null;
    target.toggleApp = null;
    target.tvSelectHeart = null;
    target.llSelectHeart = null;
    target.llApp = null;
    target.tvConfirm = null;
    target.llAll = null;
    target.rlTt = null;
  }
}
