/*
 * Connects the activity's four view fields to their layout views by id, routes taps on the time
 * icon to the activity's click method, and undoes both on unbind. The one-argument constructor
 * searches the window's decor view. A view that is missing or of the wrong type throws while
 * binding.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;

public class AdviceTijianActivity_ViewBinding implements Unbinder {
    private AdviceTijianActivity target;

    private View ivTimeView;

    public AdviceTijianActivity_ViewBinding(AdviceTijianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdviceTijianActivity_ViewBinding(final AdviceTijianActivity target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredViewAsType(source, R.id.main, "field 'parent'", CoordinatorLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_tjjianyi_time, "field 'iv_tjjianyi_time' and method 'click'");
        target.iv_tjjianyi_time = Utils.castView(view, R.id.iv_tjjianyi_time, "field 'iv_tjjianyi_time'", ImageView.class);
        // The tapped view is kept so unbind can remove its listener. DebouncingOnClickListener
        // drops repeated taps that arrive in quick succession.
        ivTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdviceTijianActivity target = this.target;
        // A second call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.iv_tjjianyi_time = null;
        target.recyclerView = null;
        target.ll_no_data = null;

        // Removing the listener drops the reference to the activity that it holds through target.
        ivTimeView.setOnClickListener(null);
        ivTimeView = null;
    }
}
