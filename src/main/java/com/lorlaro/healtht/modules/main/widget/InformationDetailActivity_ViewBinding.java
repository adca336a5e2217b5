/*
 * Looks up the activity's title TextView, WebView and reload layout by id and assigns them to the
 * activity's fields, then sets them back to null on unbind. The one-argument constructor searches
 * the window's decor view. Each binding can be unbound only once.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the field in its message, when the id is absent
    // from the view tree or the view has another type.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.wv_information_detail = Utils.findRequiredViewAsType(source, R.id.wv_information_detail, "field 'wv_information_detail'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.wv_information_detail = null;
    target.reload = null;
  }
}
