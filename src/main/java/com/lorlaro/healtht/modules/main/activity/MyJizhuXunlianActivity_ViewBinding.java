/*
 * Binds the recyclerView field of the activity to the view with that id. The view is looked up in
 * the window's decor view unless a source view is given, and the field is cleared again on unbind.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class MyJizhuXunlianActivity_ViewBinding implements Unbinder {
    private MyJizhuXunlianActivity target;

    public MyJizhuXunlianActivity_ViewBinding(MyJizhuXunlianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyJizhuXunlianActivity_ViewBinding(MyJizhuXunlianActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyJizhuXunlianActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
