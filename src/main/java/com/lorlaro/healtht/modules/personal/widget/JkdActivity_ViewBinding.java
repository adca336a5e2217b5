/*
 * Fills the view fields of JkdActivity by looking up each id under a root view and casting the
 * result to the field's type, then releases them in unbind. The constructor that takes only the
 * activity uses its window's decor view, so it only works after the content view is in place.
 * unbind drops the target reference first, then sets every field it filled back to null, and it
 * may be called only once.
 */
package com.lorlaro.healtht.modules.personal.widget;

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
import com.lorlaro.healtht.common.views.MyListView;

public class JkdActivity_ViewBinding implements Unbinder {
  private JkdActivity target;

  /**
   * Delegates with the decor view as the root, so the lookups below search the whole window.
   */
  public JkdActivity_ViewBinding(JkdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JkdActivity_ViewBinding(JkdActivity target, View source) {
    this.target = target;

    // v_status is fetched as a plain View with no type check, unlike the other fields.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view cannot
    // be cast, with the quoted field name in the message. A layout lacking any of these ids
    // therefore fails here, at bind time, rather than later on first use.
    target.gridview_qiandao = Utils.findRequiredViewAsType(source, R.id.gridview_qiandao, "field 'gridview_qiandao'", MyGridView.class);
    target.gridview_duihuan = Utils.findRequiredViewAsType(source, R.id.gridview_duihuan, "field 'gridview_duihuan'", MyGridView.class);
    target.list_jkd = Utils.findRequiredViewAsType(source, R.id.list_jkd, "field 'list_jkd'", MyListView.class);
    target.tv_jkd_record = Utils.findRequiredViewAsType(source, R.id.tv_jkd_record, "field 'tv_jkd_record'", TextView.class);
    target.tv_jkd_num = Utils.findRequiredViewAsType(source, R.id.tv_jkd_num, "field 'tv_jkd_num'", TextView.class);
    target.tv_qiandao_content = Utils.findRequiredViewAsType(source, R.id.tv_qiandao_content, "field 'tv_qiandao_content'", TextView.class);
    target.tv_qiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    target.tv_tixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tv_tixing'", TextView.class);
    target.tv_tixing_status = Utils.findRequiredViewAsType(source, R.id.tv_tixing_status, "field 'tv_tixing_status'", TextView.class);
    target.iv_tixing_status = Utils.findRequiredViewAsType(source, R.id.iv_tixing_status, "field 'iv_tixing_status'", ImageView.class);
    target.tv_touxiang = Utils.findRequiredViewAsType(source, R.id.tv_touxiang, "field 'tv_touxiang'", TextView.class);
    target.tv_touxiang_status = Utils.findRequiredViewAsType(source, R.id.tv_touxiang_status, "field 'tv_touxiang_status'", TextView.class);
    target.iv_touxiang_status = Utils.findRequiredViewAsType(source, R.id.iv_touxiang_status, "field 'iv_touxiang_status'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // img_more_duihuan is bound as a FrameLayout; the view with this id must be that class or a
    // subclass, or the cast check throws.
    target.img_more_duihuan = Utils.findRequiredViewAsType(source, R.id.img_more_duihuan, "field 'img_more_duihuan'", FrameLayout.class);
    // swipe_layout must be a BGARefreshLayout from the bingoogolapple refresh library, or a
    // subclass of it.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll_rule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
    target.iv_noshangpin = Utils.findRequiredViewAsType(source, R.id.iv_noshangpin, "field 'iv_noshangpin'", ImageView.class);
    target.tv_no_shangpin = Utils.findRequiredViewAsType(source, R.id.tv_no_shangpin, "field 'tv_no_shangpin'", TextView.class);
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    JkdActivity target = this.target;
    // A second unbind throws, since the first one already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls are written in the same order as the lookups, one for each of the 23 fields bound
    // above.
    target.v_status = null;
    target.gridview_qiandao = null;
    target.gridview_duihuan = null;
    target.list_jkd = null;
    target.tv_jkd_record = null;
    target.tv_jkd_num = null;
    target.tv_qiandao_content = null;
    target.tv_qiandao = null;
    target.tv_tixing = null;
    target.tv_tixing_status = null;
    target.iv_tixing_status = null;
    target.tv_touxiang = null;
    target.tv_touxiang_status = null;
    target.iv_touxiang_status = null;
    target.iv_back = null;
    target.img_more_duihuan = null;
    target.swipe_layout = null;
    target.scrollView = null;
    target.ll_rule = null;
    target.iv_noshangpin = null;
    target.tv_no_shangpin = null;
    target.rl_top_bg = null;
    target.title = null;
  }
}
