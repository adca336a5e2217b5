/*
 * Binds each annotated field of AiSportProgressActivity to its view by id and clears the fields
 * again on unbind. The constructor looks up every view under a root, by default the window's decor
 * view, and assigns it to the activity's field. Unbind nulls all fields and the stored target, so
 * a second call throws.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class AiSportProgressActivity_ViewBinding implements Unbinder {
  private AiSportProgressActivity target;

  public AiSportProgressActivity_ViewBinding(AiSportProgressActivity target) {
    // Uses the whole window as the search root, so it must run after the content view is set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AiSportProgressActivity_ViewBinding(AiSportProgressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    // The layout must therefore contain all nine views.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tag_progress = Utils.findRequiredViewAsType(source, R.id.tv_tag_progress, "field 'tv_tag_progress'", TextView.class);
    target.tv_totle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tv_totle'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AiSportProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's views be released; the fields must not be used
    // after unbinding.
    target.status = null;
    target.iv_back = null;
    target.tv_task_name = null;
    target.tv_progress = null;
    target.tv_title = null;
    target.tv_tag_progress = null;
    target.tv_totle = null;
    target.tv_refresh = null;
    target.recyclerView = null;
  }
}
