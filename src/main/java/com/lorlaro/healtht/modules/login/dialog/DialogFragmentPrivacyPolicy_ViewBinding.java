/*
 * Connects DialogFragmentPrivacyPolicy's layout to the fragment. The constructor looks up
 * tv_policy and wires both buttons to the fragment's click method, and unbind undoes that wiring.
 * Required-view lookups fail at bind time if an id is missing from the layout.
 */
package com.lorlaro.healtht.modules.login.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class DialogFragmentPrivacyPolicy_ViewBinding implements Unbinder {
    private DialogFragmentPrivacyPolicy target;

    /**
     * The button views are kept only so that unbind can detach their listeners.
     */
    private View viewTvConfirm;
    private View viewTvRefuse;

    public DialogFragmentPrivacyPolicy_ViewBinding(final DialogFragmentPrivacyPolicy target, View source) {
        this.target = target;

        View view;
        target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
        viewTvConfirm = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap cannot run click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'click'");
        viewTvRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DialogFragmentPrivacyPolicy target = this.target;
        // A second unbind throws. The target is cleared first, so any later call sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_policy = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewTvRefuse.setOnClickListener(null);
        viewTvRefuse = null;
    }
}
