/*
 * Binds six view fields of StudentSearchActivity by id, from the activity's decor view or a given
 * root, and nulls them on unbind. All lookups run once in the constructor and throw if an id is
 * missing or, for typed fields, the view has another class. unbind can run only once per instance.
 */
package com.lorlaro.healtht.modules.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CustomeEditText;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class StudentSearchActivity_ViewBinding implements Unbinder {
  private StudentSearchActivity target;

  public StudentSearchActivity_ViewBinding(StudentSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentSearchActivity_ViewBinding(StudentSearchActivity target, View source) {
    this.target = target;

    // The untyped lookup is used because v_status is a plain View and needs no class check.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", CustomeEditText.class);
  }

  @Override
  public void unbind() {
    StudentSearchActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_status = null;
    target.iv_back = null;
    target.recyclerView = null;
    target.tv_refresh = null;
    target.tv_search = null;
    target.ed_name = null;
  }
}
