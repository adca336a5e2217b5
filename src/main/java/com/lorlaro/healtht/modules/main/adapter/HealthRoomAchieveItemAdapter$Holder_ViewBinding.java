/*
 * Attaches the inner grid's cell Holder to the eight views of one cell, and detaches it again. The
 * constructor finds each view by id in the cell and stores it in the matching field. unbind()
 * nulls all eight fields and the stored Holder, and a second call throws. ButterKnife.bind in the
 * cell Holder reaches this class by name.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CustomSpecialButton;

public class HealthRoomAchieveItemAdapter$Holder_ViewBinding implements Unbinder {
  private HealthRoomAchieveItemAdapter.Holder target;

  public HealthRoomAchieveItemAdapter$Holder_ViewBinding(HealthRoomAchieveItemAdapter.Holder target,
                                                         View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.tvCommonName = Utils.findRequiredViewAsType(source, R.id.tv_common_name, "field 'tvCommonName'", TextView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    // tv_rate must be a CustomSpecialButton in the cell layout, or this lookup throws.
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", CustomSpecialButton.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvZhishuName = Utils.findRequiredViewAsType(source, R.id.tv_zhishu_name, "field 'tvZhishuName'", TextView.class);
    // ll_zhishu is looked up as a RelativeLayout, so the view in the layout must be one.
    target.llZhishu = Utils.findRequiredViewAsType(source, R.id.ll_zhishu, "field 'llZhishu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HealthRoomAchieveItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the check above.
    this.target = null;

    target.tvCount = null;
    target.tvPercentage = null;
    target.tvCommonName = null;
    target.rlCommon = null;
    target.tvRate = null;
    target.tvScore = null;
    target.tvZhishuName = null;
    target.llZhishu = null;
  }
}
