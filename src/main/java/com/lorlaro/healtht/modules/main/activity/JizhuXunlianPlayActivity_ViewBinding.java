/*
 * Binds the play screen's six layout views to the activity's fields and clears them on unbind. The
 * one-argument constructor looks the views up in the window's decor view. Each lookup is required,
 * so a missing id or a view of the wrong type fails at bind time.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayerStandard;

public class JizhuXunlianPlayActivity_ViewBinding implements Unbinder {
  private JizhuXunlianPlayActivity target;

  public JizhuXunlianPlayActivity_ViewBinding(JizhuXunlianPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JizhuXunlianPlayActivity_ViewBinding(JizhuXunlianPlayActivity target, View source) {
    this.target = target;

    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JZVideoPlayerStandard.class);
    target.xunlian_list = Utils.findRequiredViewAsType(source, R.id.xunlian_list, "field 'xunlian_list'", RecyclerView.class);
    target.tv_xunlian_name = Utils.findRequiredViewAsType(source, R.id.tv_xunlian_name, "field 'tv_xunlian_name'", TextView.class);
    target.tv_xunlian_content = Utils.findRequiredViewAsType(source, R.id.tv_xunlian_content, "field 'tv_xunlian_content'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works once: target is nulled first, so a second call throws IllegalStateException,
    // and the fields are nulled so the activity no longer holds its views.
    JizhuXunlianPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status = null;
    target.iv_back = null;
    target.jz_video = null;
    target.xunlian_list = null;
    target.tv_xunlian_name = null;
    target.tv_xunlian_content = null;
  }
}
