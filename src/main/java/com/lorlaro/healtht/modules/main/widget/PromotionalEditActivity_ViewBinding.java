/*
 * Binds PromotionalEditActivity's four view fields by looking each one up by id in a root view
 * with a type check, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Unbind works once; a second call throws
 * IllegalStateException.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class PromotionalEditActivity_ViewBinding implements Unbinder {
    private PromotionalEditActivity target;

    public PromotionalEditActivity_ViewBinding(PromotionalEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PromotionalEditActivity_ViewBinding(PromotionalEditActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from the layout or the view is of another
        // class; the string names the field in that error.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
        target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    }

    @Override
    public void unbind() {
        PromotionalEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind hit the check above.
        this.target = null;

        target.toolbar_title = null;
        target.et_content = null;
        target.tv_done = null;
        target.text_num = null;
    }
}
