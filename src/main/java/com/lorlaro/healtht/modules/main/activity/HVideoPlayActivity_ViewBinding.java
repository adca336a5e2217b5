/*
 * Binds the four views HVideoPlayActivity uses (the player, back button, title text and top bar)
 * from the activity's view tree, and clears them again in unbind.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayerStandard;

public class HVideoPlayActivity_ViewBinding implements Unbinder {
  private HVideoPlayActivity target;

  public HVideoPlayActivity_ViewBinding(HVideoPlayActivity target) {
    // The decor view is the search root, so it covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public HVideoPlayActivity_ViewBinding(HVideoPlayActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an exception that names the field.
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JZVideoPlayerStandard.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HVideoPlayActivity target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
    target.iv_back = null;
    target.tv_title = null;
    target.ll_top = null;
  }
}
