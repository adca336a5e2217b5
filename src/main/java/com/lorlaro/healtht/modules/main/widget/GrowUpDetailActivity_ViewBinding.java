/*
 * Connects a GrowUpDetailActivity's view fields to the views in its layout by resource id, and
 * disconnects them again. The constructor looks up every view at once, either in a given root view
 * or, in the one-argument form, in the activity window's decor view. unbind then nulls each field
 * and drops the activity reference, so it can run only once.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ChatEditText;
import com.lorlaro.healtht.common.views.CommentsView;
import com.google.android.material.appbar.AppBarLayout;

public class GrowUpDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private GrowUpDetailActivity target;

  public GrowUpDetailActivity_ViewBinding(GrowUpDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GrowUpDetailActivity_ViewBinding(GrowUpDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is missing
    // from source or the view is not of the given type, and the quoted field name goes into that
    // error message.
    target.image_viewpage = Utils.findRequiredViewAsType(source, R.id.image_viewpage, "field 'image_viewpage'", ViewPager.class);
    // NormalIndCircleView resolves without an import, so it lives in this same package.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NormalIndCircleView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
    target.head_image_recycle = Utils.findRequiredViewAsType(source, R.id.head_image_recycle, "field 'head_image_recycle'", FrameLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.iv_more_comment = Utils.findRequiredViewAsType(source, R.id.iv_more_comment, "field 'iv_more_comment'", ImageView.class);
    target.tv_more_comment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'tv_more_comment'", TextView.class);
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.scoll_grow_up = Utils.findRequiredViewAsType(source, R.id.scoll_grow_up, "field 'scoll_grow_up'", ScrollView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grow_up_content = Utils.findRequiredViewAsType(source, R.id.tv_grow_up_content, "field 'tv_grow_up_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.image_support = Utils.findRequiredViewAsType(source, R.id.image_support, "field 'image_support'", ImageView.class);
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", RelativeLayout.class);
    target.commentImageView = Utils.findRequiredViewAsType(source, R.id.commentImageView, "field 'commentImageView'", CommentsView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", ChatEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", RelativeLayout.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.image_video = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
    target.circle_head = Utils.findRequiredViewAsType(source, R.id.circle_head, "field 'circle_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrowUpDetailActivity target = this.target;
    // Clearing twice raises an error rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are nulled means this binding no longer holds the
    // activity once unbind starts.
    this.target = null;

    // Every field set in the constructor is nulled here, so the views are no longer held through
    // the activity's fields; a field added to one list must be added to the other.
    target.image_viewpage = null;
    target.indicator = null;
    target.tv_index = null;
    target.tv_good = null;
    target.head_image_recycle = null;
    target.tv_location = null;
    target.iv_more_comment = null;
    target.tv_more_comment = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.scoll_grow_up = null;
    target.tv_name = null;
    target.tv_grow_up_content = null;
    target.tv_time = null;
    target.image_support = null;
    target.iv_comment = null;
    target.ll_comment = null;
    target.commentImageView = null;
    target.et_content = null;
    target.tv_send = null;
    target.ll_input = null;
    target.fl_video = null;
    target.image_video = null;
    target.circle_head = null;
  }
}
