/*
 * Binds the seven view fields of AssessmentTaskFragment to views found by id under a given root
 * view, and clears them again in unbind. The constructor fills every field at once. Each lookup
 * through Utils.findRequiredViewAsType fails if its id is absent or the view has a different type,
 * so the layout must contain all seven ids with matching types. unbind may run only once; a second
 * call throws.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.FlowLayout;
import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;

public class AssessmentTaskFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null marks bindings that are already
   * cleared.
   */
  private AssessmentTaskFragment target;

  @UiThread
  public AssessmentTaskFragment_ViewBinding(AssessmentTaskFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyRecycleView.class);
    target.fl_introduce = Utils.findRequiredViewAsType(source, R.id.fl_introduce, "field 'fl_introduce'", FlowLayout.class);
    target.tv_zhengzhuang = Utils.findRequiredViewAsType(source, R.id.tv_zhengzhuang, "field 'tv_zhengzhuang'", TextView.class);
    target.tv_zhengzhuang_tag = Utils.findRequiredViewAsType(source, R.id.tv_zhengzhuang_tag, "field 'tv_zhengzhuang_tag'", TextView.class);
    target.ll_zhengzhuang = Utils.findRequiredViewAsType(source, R.id.ll_zhengzhuang, "field 'll_zhengzhuang'", LinearLayout.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.iv_go_to_liucheng = Utils.findRequiredViewAsType(source, R.id.iv_go_to_liucheng, "field 'iv_go_to_liucheng'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssessmentTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call hit the exception
    // above.
    this.target = null;

    // Dropping these references stops the fragment from holding on to views after its layout is
    // gone.
    target.listview = null;
    target.fl_introduce = null;
    target.tv_zhengzhuang = null;
    target.tv_zhengzhuang_tag = null;
    target.ll_zhengzhuang = null;
    target.iv_content = null;
    target.iv_go_to_liucheng = null;
  }
}
