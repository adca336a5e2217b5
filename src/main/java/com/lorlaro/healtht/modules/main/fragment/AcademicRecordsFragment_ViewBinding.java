/*
 * Binds views from a root view into AcademicRecordsFragment fields by resource id, and unbind
 * later drops those references again. The constructor must get the root that holds every listed
 * id. unbind can run only once per binding.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.lorlaro.healtht.common.views.MyScrollView;

public class AcademicRecordsFragment_ViewBinding implements Unbinder {

  private AcademicRecordsFragment target;

  /**
   * Each findRequiredView call throws, naming the field from its description string, when the id
   * is absent from source or the view has the wrong type. A layout change that removes one of
   * these ids therefore fails here, not later.
   */
  public AcademicRecordsFragment_ViewBinding(AcademicRecordsFragment target, View source) {
    this.target = target;

    // The field parent is bound to R.id.main, not to an id called parent.
    target.parent = Utils.findRequiredViewAsType(source, R.id.main, "field 'parent'", MyScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyEasyRecycleView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", MyEasyRecycleView.class);
    target.rl_max = Utils.findRequiredViewAsType(source, R.id.rl_max, "field 'rl_max'", RelativeLayout.class);
    target.ll_show_pop = Utils.findRequiredViewAsType(source, R.id.ll_show_pop, "field 'll_show_pop'", LinearLayout.class);
    target.tv_study_stage = Utils.findRequiredViewAsType(source, R.id.tv_study_stage, "field 'tv_study_stage'", TextView.class);
    target.text_d = Utils.findRequiredViewAsType(source, R.id.text_d, "field 'text_d'", TextView.class);
    target.text_c = Utils.findRequiredViewAsType(source, R.id.text_c, "field 'text_c'", TextView.class);
    target.text_b = Utils.findRequiredViewAsType(source, R.id.text_b, "field 'text_b'", TextView.class);
    target.text_a = Utils.findRequiredViewAsType(source, R.id.text_a, "field 'text_a'", TextView.class);
    // v_1 to v_4 are looked up without a type check, so they are bound as plain View.
    target.v_1 = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.v_2 = Utils.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.v_3 = Utils.findRequiredView(source, R.id.v_3, "field 'v_3'");
    target.v_4 = Utils.findRequiredView(source, R.id.v_4, "field 'v_4'");
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so a second call reaches the null check and
    // throws instead of clearing twice.
    AcademicRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so those views are
    // not held after unbind.
    target.parent = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.rl_max = null;
    target.ll_show_pop = null;
    target.tv_study_stage = null;
    target.text_d = null;
    target.text_c = null;
    target.text_b = null;
    target.text_a = null;
    target.v_1 = null;
    target.v_2 = null;
    target.v_3 = null;
    target.v_4 = null;
  }
}
