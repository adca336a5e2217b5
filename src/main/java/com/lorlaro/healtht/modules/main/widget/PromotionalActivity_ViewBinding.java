/*
 * Binds a PromotionalActivity's views to its fields by resource id and routes clicks on four rows
 * to its rlClick method, then undoes both on unbind. The constructor looks up every view under the
 * given source root and keeps the four clickable rows in private fields, since unbind needs them
 * to detach their listeners. Binding must come before unbind, and unbind works once: it clears
 * target first and throws on a repeat call.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;

public class PromotionalActivity_ViewBinding implements Unbinder {
  private PromotionalActivity target;

  /**
   * Clickable rows are held only here, not on target, purely so unbind can reach them to remove
   * their listeners.
   */
  private View rlProTitle;
  private View rlProContent;
  private View rlProUnit;
  private View rlProAds;

  public PromotionalActivity_ViewBinding(PromotionalActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before
    // construction or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionalActivity_ViewBinding(final PromotionalActivity target, View source) {
    this.target = target;

    View view;
    // parent is taken as a plain View with no cast; the lookups that follow cast to the stated
    // type, and a missing id or wrong view type makes the lookup throw with the quoted field
    // description in the message.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyEasyRecycleView.class);
    target.tv_pro_title_show = Utils.findRequiredViewAsType(source, R.id.tv_pro_title_show, "field 'tv_pro_title_show'", TextView.class);
    target.text_music = Utils.findRequiredViewAsType(source, R.id.text_music, "field 'text_music'", TextView.class);
    target.text_paint = Utils.findRequiredViewAsType(source, R.id.text_paint, "field 'text_paint'", TextView.class);
    target.tv_pro_content_show = Utils.findRequiredViewAsType(source, R.id.tv_pro_content_show, "field 'tv_pro_content_show'", TextView.class);
    target.tv_pro_unit_show = Utils.findRequiredViewAsType(source, R.id.tv_pro_unit_show, "field 'tv_pro_unit_show'", TextView.class);
    target.tv_pro_ads_show = Utils.findRequiredViewAsType(source, R.id.tv_pro_ads_show, "field 'tv_pro_ads_show'", TextView.class);
    target.rl_pro_start = Utils.findRequiredViewAsType(source, R.id.rl_pro_start, "field 'rl_pro_start'", RelativeLayout.class);
    target.tv_pro_start_show = Utils.findRequiredViewAsType(source, R.id.tv_pro_start_show, "field 'tv_pro_start_show'", TextView.class);
    target.rl_pro_end = Utils.findRequiredViewAsType(source, R.id.rl_pro_end, "field 'rl_pro_end'", RelativeLayout.class);
    target.tv_pro_end_show = Utils.findRequiredViewAsType(source, R.id.tv_pro_end_show, "field 'tv_pro_end_show'", TextView.class);
    target.rl_pro_recordend = Utils.findRequiredViewAsType(source, R.id.rl_pro_recordend, "field 'rl_pro_recordend'", RelativeLayout.class);
    target.tv_pro_recordend_show = Utils.findRequiredViewAsType(source, R.id.tv_pro_recordend_show, "field 'tv_pro_recordend_show'", TextView.class);
    target.rl_pro_classin = Utils.findRequiredViewAsType(source, R.id.rl_pro_classin, "field 'rl_pro_classin'", RelativeLayout.class);
    target.tv_pro_classin_show = Utils.findRequiredViewAsType(source, R.id.tv_pro_classin_show, "field 'tv_pro_classin_show'", TextView.class);
    target.tv_promotional_sure = Utils.findRequiredViewAsType(source, R.id.tv_promotional_sure, "field 'tv_promotional_sure'", TextView.class);
    // The description names the method rather than a field, so a missing row is reported as a
    // failed binding for rlClick.
    view = Utils.findRequiredView(source, R.id.rl_pro_title, "method 'rlClick'");
    rlProTitle = view;
    // All four rows share the one handler rlClick and pass the clicked view along; the debouncing
    // listener drops rapid repeat taps, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pro_content, "method 'rlClick'");
    rlProContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pro_unit, "method 'rlClick'");
    rlProUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlClick(p0);
      }
    });
    // Last clickable row; adding another needs a field, a lookup and listener here, and matching
    // cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.rl_pro_ads, "method 'rlClick'");
    rlProAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use; a repeat call finds null and throws before
    // touching any field.
    this.target = null;

    target.parent = null;
    target.recyclerView = null;
    target.tv_pro_title_show = null;
    target.text_music = null;
    target.text_paint = null;
    target.tv_pro_content_show = null;
    target.tv_pro_unit_show = null;
    target.tv_pro_ads_show = null;
    target.rl_pro_start = null;
    target.tv_pro_start_show = null;
    target.rl_pro_end = null;
    target.tv_pro_end_show = null;
    target.rl_pro_recordend = null;
    target.tv_pro_recordend_show = null;
    target.rl_pro_classin = null;
    target.tv_pro_classin_show = null;
    target.tv_promotional_sure = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    rlProTitle.setOnClickListener(null);
    rlProTitle = null;
    rlProContent.setOnClickListener(null);
    rlProContent = null;
    rlProUnit.setOnClickListener(null);
    rlProUnit = null;
    rlProAds.setOnClickListener(null);
    rlProAds = null;
  }
}
