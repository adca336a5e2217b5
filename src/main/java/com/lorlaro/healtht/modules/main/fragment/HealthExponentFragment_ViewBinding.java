/*
 * Connects HealthExponentFragment's view fields to the views of its inflated layout and releases
 * them. The constructor looks up each required view by id under the given root and casts it to the
 * field's type. unbind nulls every field so the fragment no longer holds the view tree.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.RoundTextView;

public class HealthExponentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; it also marks whether the bindings are
   * still live.
   */
  private HealthExponentFragment target;

  public HealthExponentFragment_ViewBinding(HealthExponentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has the wrong
    // type; the quoted field name goes into the error message.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'scrollView'", ScrollView.class);
    target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
    target.rl_paiming = Utils.findRequiredViewAsType(source, R.id.rl_paiming, "field 'rl_paiming'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridview'", MyGridView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.ll_fliter = Utils.findRequiredViewAsType(source, R.id.ll_fliter, "field 'll_fliter'", LinearLayout.class);
    // The field rl_status is bound to the layout id rl_bg; the two names differ.
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_status'", RelativeLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", RoundTextView.class);
    target.tv_fliter = Utils.findRequiredViewAsType(source, R.id.tv_fliter, "field 'tv_fliter'", TextView.class);
    target.tv_fen1 = Utils.findRequiredViewAsType(source, R.id.tv_fen1, "field 'tv_fen1'", TextView.class);
    target.tv_fen2 = Utils.findRequiredViewAsType(source, R.id.tv_fen2, "field 'tv_fen2'", TextView.class);
    target.tv_fen3 = Utils.findRequiredViewAsType(source, R.id.tv_fen3, "field 'tv_fen3'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_tizhi_score = Utils.findRequiredViewAsType(source, R.id.tv_tizhi_score, "field 'tv_tizhi_score'", TextView.class);
    target.tv_jinshi_score = Utils.findRequiredViewAsType(source, R.id.tv_jinshi_score, "field 'tv_jinshi_score'", TextView.class);
    target.image_fliter = Utils.findRequiredViewAsType(source, R.id.image_fliter, "field 'image_fliter'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthExponentFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call fails at the check
    // above.
    this.target = null;

    target.refresh_layout = null;
    target.scrollView = null;
    target.tv_paiming = null;
    target.rl_paiming = null;
    target.parent = null;
    target.ll_nodata = null;
    target.gridview = null;
    target.toolbar = null;
    target.ll_fliter = null;
    target.rl_status = null;
    target.tv_status = null;
    target.tv_fliter = null;
    target.tv_fen1 = null;
    target.tv_fen2 = null;
    target.tv_fen3 = null;
    target.tv_score = null;
    target.tv_tizhi_score = null;
    target.tv_jinshi_score = null;
    target.image_fliter = null;
    target.iv_back = null;
  }
}
