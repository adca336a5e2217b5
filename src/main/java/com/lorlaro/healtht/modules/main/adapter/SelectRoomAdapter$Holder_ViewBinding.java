/*
 * Looks up tvName, ivCheck and line by id in a SelectRoomAdapter row and stores them in the
 * holder; ButterKnife throws when a required view is absent or has the wrong type. unbind sets
 * those fields and the target to null, and calling it again throws.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class SelectRoomAdapter$Holder_ViewBinding implements Unbinder {
    private SelectRoomAdapter.Holder target;

    public SelectRoomAdapter$Holder_ViewBinding(SelectRoomAdapter.Holder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        SelectRoomAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivCheck = null;
        target.line = null;
    }
}
