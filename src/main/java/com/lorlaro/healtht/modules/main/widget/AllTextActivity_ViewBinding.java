/*
 * Binds AllTextActivity's tv_content field to the TextView with id tv_content found under a source
 * view, and sets it back to null on unbind. A second unbind throws IllegalStateException because
 * target is already cleared.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class AllTextActivity_ViewBinding implements Unbinder {
    private AllTextActivity target;

    public AllTextActivity_ViewBinding(AllTextActivity target) {
        // Defaults the source to the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AllTextActivity_ViewBinding(AllTextActivity target,
                                                   View source) {
        this.target = target;
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        AllTextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
    }
}
