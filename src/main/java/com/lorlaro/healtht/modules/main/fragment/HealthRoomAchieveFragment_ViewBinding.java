/*
 * Binds the fragment's empty-state layout, list and refresh layout by id from the given root view,
 * and sets all three back to null on unbind.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthRoomAchieveFragment_ViewBinding implements Unbinder {
    private HealthRoomAchieveFragment target;

    public HealthRoomAchieveFragment_ViewBinding(HealthRoomAchieveFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HealthRoomAchieveFragment target = this.target;
        // Clearing twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNoData = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
