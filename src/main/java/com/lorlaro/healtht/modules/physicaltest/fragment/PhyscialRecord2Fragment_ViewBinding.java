/*
 * Assigns the fragment's list view, found by id in the given root view, to its recyclerview field,
 * and clears that field on unbind.
 */
package com.lorlaro.healtht.modules.physicaltest.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class PhyscialRecord2Fragment_ViewBinding implements Unbinder {
    private PhyscialRecord2Fragment target;

    public PhyscialRecord2Fragment_ViewBinding(PhyscialRecord2Fragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        PhyscialRecord2Fragment target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
