/*
 * Binds the webView, toolbar, progressBar and toolbarTitle fields of UrlActivity to the views with
 * matching ids. The views are taken from the window's decor view unless a source view is given,
 * and the fields are set back to null on unbind.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;

public class UrlActivity_ViewBinding implements Unbinder {
    private UrlActivity target;

    public UrlActivity_ViewBinding(UrlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UrlActivity_ViewBinding(UrlActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of another type, so the layout must contain
        // all four.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        UrlActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.toolbar = null;
        target.progressBar = null;
        target.toolbarTitle = null;
    }
}
