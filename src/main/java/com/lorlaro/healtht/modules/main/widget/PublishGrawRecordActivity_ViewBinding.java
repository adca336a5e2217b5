/*
 * Looks up eighteen views of PublishGrawRecordActivity by id under a root view. Each view is cast
 * to its declared type and stored in the activity field named after its id, and unbind sets the
 * same fields back to null. The one-argument constructor uses the window's decor view as the root,
 * so the activity's content view must already be set.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.google.android.material.appbar.AppBarLayout;

public class PublishGrawRecordActivity_ViewBinding implements Unbinder {
  private PublishGrawRecordActivity target;

  public PublishGrawRecordActivity_ViewBinding(PublishGrawRecordActivity target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PublishGrawRecordActivity_ViewBinding(PublishGrawRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, aborts binding with an
    // exception that names the field, so layout edits must keep every id and type below.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyEasyRecycleView.class);
    target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.text_3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text_3'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.text_publish = Utils.findRequiredViewAsType(source, R.id.text_publish, "field 'text_publish'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.text_all = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'text_all'", TextView.class);
    target.text_friend = Utils.findRequiredViewAsType(source, R.id.text_friend, "field 'text_friend'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.image_clear_location = Utils.findRequiredViewAsType(source, R.id.image_clear_location, "field 'image_clear_location'", ImageView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.ll_action_type = Utils.findRequiredViewAsType(source, R.id.ll_action_type, "field 'll_action_type'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The view with id image_type is cast to TextView, so the layout must declare it as a
    // TextView.
    target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishGrawRecordActivity target = this.target;
    // Nulling target first makes any later unbind throw. The loop below clears the activity's
    // references to the bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.rel_tool_bar = null;
    target.recyclerView = null;
    target.text_2 = null;
    target.text_1 = null;
    target.text_3 = null;
    target.text_num = null;
    target.text_publish = null;
    target.edit_content = null;
    target.text_all = null;
    target.text_friend = null;
    target.tv_location = null;
    target.ll_location = null;
    target.image_clear_location = null;
    target.ll_type = null;
    target.ll_action_type = null;
    target.tv_type = null;
    target.image_type = null;
  }
}
