/*
 * Binds the views VideoActivity marks with @BindView by looking each one up by id under a root
 * view and assigning it to the matching field. unbind later sets those fields back to null. The
 * one-argument constructor uses the activity's decor view as the root, so the whole window is
 * searched. Each lookup is required: Butter Knife's Utils throws if the id is absent or the view
 * has another type, and the quoted field name in the call appears in that error.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.LodingCircleView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.rl_reload = Utils.findRequiredViewAsType(source, R.id.rl_reload, "field 'rl_reload'", RelativeLayout.class);
    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
    target.image_pause = Utils.findRequiredViewAsType(source, R.id.image_pause, "field 'image_pause'", ImageView.class);
    target.image_first = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'image_first'", ImageView.class);
    target.ll_controle = Utils.findRequiredViewAsType(source, R.id.ll_controle, "field 'll_controle'", LinearLayout.class);
    target.tv_cur_time = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tv_cur_time'", TextView.class);
    target.tv_totle_time = Utils.findRequiredViewAsType(source, R.id.tv_totle_time, "field 'tv_totle_time'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.loding_view = Utils.findRequiredViewAsType(source, R.id.loding_view, "field 'loding_view'", LodingCircleView.class);
    target.fl_pause = Utils.findRequiredViewAsType(source, R.id.fl_pause, "field 'fl_pause'", FrameLayout.class);
    target.fl_close = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'fl_close'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind fails fast, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means the binding holds no reference to the activity once unbind
    // returns.
    this.target = null;

    target.video_view = null;
    target.rl_reload = null;
    target.image_close = null;
    target.image_pause = null;
    target.image_first = null;
    target.ll_controle = null;
    target.tv_cur_time = null;
    target.tv_totle_time = null;
    target.seekbar = null;
    target.loding_view = null;
    target.fl_pause = null;
    target.fl_close = null;
  }
}
