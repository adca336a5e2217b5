/*
 * Connects the views of StartAssessmentActivity: tv_check_last_result is stored on the activity
 * and given a click listener, while tv_zijian only gets a listener. Taps on both are debounced and
 * forwarded to the activity's click method with the tapped view. unbind clears the stored field
 * and both listeners, and may be called only once.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class StartAssessmentActivity_ViewBinding implements Unbinder {
    private StartAssessmentActivity target;

    private View view7f0905d4;
    private View view7f0907c9;

    public StartAssessmentActivity_ViewBinding(StartAssessmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StartAssessmentActivity_ViewBinding(final StartAssessmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so both views must exist in the
        // bound layout.
        view = Utils.findRequiredView(source, R.id.tv_check_last_result, "field 'tv_check_last_result' and method 'click'");
        target.tv_check_last_result = Utils.castView(view, R.id.tv_check_last_result, "field 'tv_check_last_result'", TextView.class);
        view7f0905d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zijian, "method 'click'");
        view7f0907c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StartAssessmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_check_last_result = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        view7f0905d4.setOnClickListener(null);
        view7f0905d4 = null;
        view7f0907c9.setOnClickListener(null);
        view7f0907c9 = null;
    }
}
