/*
 * Looks up the three view fields of AssessmentLiuChengActivity by id under a root view and clears
 * them on unbind. The binder holds its activity until unbind, which may run only once.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class AssessmentLiuChengActivity_ViewBinding implements Unbinder {
    private AssessmentLiuChengActivity target;

    public AssessmentLiuChengActivity_ViewBinding(AssessmentLiuChengActivity target) {
        // Uses the decor view, so the ids are searched across the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public AssessmentLiuChengActivity_ViewBinding(AssessmentLiuChengActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or has the wrong type.
        target.tv_i_know = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'tv_i_know'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        AssessmentLiuChengActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_i_know = null;
        target.line = null;
        target.webview = null;
    }
}
