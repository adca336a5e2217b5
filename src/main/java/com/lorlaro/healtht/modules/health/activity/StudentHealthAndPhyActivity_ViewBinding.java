/*
 * Butter Knife binder that looks up the four views StudentHealthAndPhyActivity marks with
 * @BindView, assigns them to its fields and clears them again on unbind.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class StudentHealthAndPhyActivity_ViewBinding implements Unbinder {
    private StudentHealthAndPhyActivity target;

    public StudentHealthAndPhyActivity_ViewBinding(StudentHealthAndPhyActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public StudentHealthAndPhyActivity_ViewBinding(StudentHealthAndPhyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    }

    @Override
    public void unbind() {
        StudentHealthAndPhyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.tv_class = null;
    }
}
