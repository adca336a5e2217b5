/*
 * Binds the six views of a SelectHeartAdapter.Holder by looking each one up by id in the row view
 * and assigning it to the matching holder field, and unbind undoes this. ButterKnife's
 * findRequired calls throw when an id is absent or the view has the wrong type, so a row layout
 * lacking these ids cannot be bound.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class SelectHeartAdapter$Holder_ViewBinding implements Unbinder {
    private SelectHeartAdapter.Holder target;

    public SelectHeartAdapter$Holder_ViewBinding(SelectHeartAdapter.Holder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        SelectHeartAdapter.Holder target = this.target;
        // Clearing target on the first unbind makes a second unbind throw instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvDetail = null;
        target.ivCheck = null;
        target.line = null;
    }
}
