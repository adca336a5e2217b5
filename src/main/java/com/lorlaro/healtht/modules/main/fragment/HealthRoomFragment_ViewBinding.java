/*
 * Connects a HealthRoomFragment's view fields to the views inside a given root view, and later
 * disconnects them. The constructor looks up each id in source and writes the result straight into
 * the fragment's fields. It casts each one to the field's type, except vStatus and ppVw, which
 * stay plain View. unbind undoes this by nulling every field it set, and it may run only once per
 * binding object.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.views.RoundTextView2;
import com.lorlaro.healtht.common.vr.AutoPollRecyclerView;

public class HealthRoomFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private HealthRoomFragment target;

  public HealthRoomFragment_ViewBinding(HealthRoomFragment target, View source) {
    this.target = target;

    // Each lookup is required. If an id is not found under source, ButterKnife fails at once and
    // the quoted description names the field in that error, rather than leaving a null to surface
    // later.
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.ivP1 = Utils.findRequiredViewAsType(source, R.id.iv_p_1, "field 'ivP1'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", AutoPollRecyclerView.class);
    target.flDisplay = Utils.findRequiredViewAsType(source, R.id.fl_display, "field 'flDisplay'", FrameLayout.class);
    target.ivP2 = Utils.findRequiredViewAsType(source, R.id.iv_p_2, "field 'ivP2'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", RoundTextView2.class);
    target.rlNoSmart = Utils.findRequiredViewAsType(source, R.id.rl_no_smart, "field 'rlNoSmart'", RelativeLayout.class);
    // Bound without a type, so the field receives whatever View class the layout declares for this
    // id.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.llHasSmartRoom = Utils.findRequiredViewAsType(source, R.id.ll_has_smart_room, "field 'llHasSmartRoom'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ppVw = Utils.findRequiredView(source, R.id.pp_vw, "field 'ppVw'");
  }

  @Override
  public void unbind() {
    HealthRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fields lets the old view tree be released while the fragment object itself lives
    // on.
    target.llDot = null;
    target.rlTitle = null;
    target.vp = null;
    target.tabLayout = null;
    target.ivP1 = null;
    target.recyclerView = null;
    target.flDisplay = null;
    target.ivP2 = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvCall = null;
    target.rlNoSmart = null;
    target.vStatus = null;
    target.llHasSmartRoom = null;
    target.ivBack = null;
    target.ppVw = null;
  }
}
