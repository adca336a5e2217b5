/*
 * Connects AiSportCompletePopActivity's five view fields to their layout ids, searching the
 * window's decor view or a given root, and unbind nulls them again. Each lookup goes through
 * ButterKnife's Utils and fails with the quoted field name when the id is missing or the view has
 * another class.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class AiSportCompletePopActivity_ViewBinding implements Unbinder {
  private AiSportCompletePopActivity target;

  public AiSportCompletePopActivity_ViewBinding(AiSportCompletePopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AiSportCompletePopActivity_ViewBinding(AiSportCompletePopActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", LinearLayout.class);
    target.tv_stu_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tv_stu_name'", TextView.class);
    target.fl_xdt = Utils.findRequiredViewAsType(source, R.id.fl_xdt, "field 'fl_xdt'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // unbind can run once; a second call finds target null and throws IllegalStateException.
    AiSportCompletePopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fl_bg = null;
    target.rl_pop = null;
    target.tv_stu_name = null;
    target.fl_xdt = null;
  }
}
