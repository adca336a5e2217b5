/*
 * Binds the four view fields of DialogFragmentJizhucepingSuccess by looking up their ids in the
 * inflated view and casting them to their types. unbind clears those fields again.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogFragmentJizhucepingSuccess_ViewBinding implements Unbinder {
    private DialogFragmentJizhucepingSuccess target;

    public DialogFragmentJizhucepingSuccess_ViewBinding(DialogFragmentJizhucepingSuccess target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or has a different
        // view type, so the layout must contain all four ids.
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.tv_jkd = Utils.findRequiredViewAsType(source, R.id.tv_jkd, "field 'tv_jkd'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        DialogFragmentJizhucepingSuccess target = this.target;
        // Unbinding is allowed once; a second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_confirm = null;
        target.tv_jkd = null;
        target.tv_content = null;
        target.iv_close = null;
    }
}
