/*
 * Finds the fragment's two ImageViews by id in the inflated view and assigns them, failing if
 * either is missing or has another type. unbind later clears both views and the stored target.
 */
package com.lorlaro.healtht.modules.personal.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HealthRoomImageFragment_ViewBinding implements Unbinder {
    private HealthRoomImageFragment target;

    public HealthRoomImageFragment_ViewBinding(HealthRoomImageFragment target, View source) {
        this.target = target;

        target.iv_room = Utils.findRequiredViewAsType(source, R.id.iv_room, "field 'iv_room'", ImageView.class);
        target.iv_into_vr = Utils.findRequiredViewAsType(source, R.id.iv_into_vr, "field 'iv_into_vr'", ImageView.class);
    }

    @Override
    public void unbind() {
        HealthRoomImageFragment target = this.target;
        // A second unbind call throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_room = null;
        target.iv_into_vr = null;
    }
}
