/*
 * Wires the dialog fragment's close icon and list to its fields by looking them up by id in the
 * given root view, and clears both on unbind.
 */
package com.lorlaro.healtht.modules.physicaltest.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class DialogPhyscialProjectStudentListFragment_ViewBinding implements Unbinder {
    private DialogPhyscialProjectStudentListFragment target;

    public DialogPhyscialProjectStudentListFragment_ViewBinding(DialogPhyscialProjectStudentListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is of another type.
        target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        DialogPhyscialProjectStudentListFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_close = null;
        target.recyclerView = null;
    }
}
