/*
 * Binds each view field of SettingActivity by looking up its id under a root view and checking its
 * type. Each lookup passes a field description for the error message if the view is missing.
 * unbind nulls every bound field once, and a second call throws.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.widget.togglebutton.ToggleButton;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Uses the activity window's decor view as the root, so the lookups search the whole content
     * of the window.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every field must be found with the expected type, or Utils.findRequiredViewAsType throws. So
     * the layout must contain all eleven ids.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.main = Utils.findRequiredViewAsType(source,
                R.id.main, "field 'main'", CoordinatorLayout.class);
        target.rl_update = Utils.findRequiredViewAsType(source,
                R.id.rl_check_update, "field 'rl_update'", RelativeLayout.class);
        target.rl_psw = Utils.findRequiredViewAsType(source,
                R.id.rl_mod_password, "field 'rl_psw'", RelativeLayout.class);
        target.rl_about = Utils.findRequiredViewAsType(source,
                R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
        target.rl_feedback = Utils.findRequiredViewAsType(source,
                R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
        target.rl_bind_phone = Utils.findRequiredViewAsType(source,
                R.id.rl_bind_phone, "field 'rl_bind_phone'", RelativeLayout.class);
        target.rlTimeTip = Utils.findRequiredViewAsType(source,
                R.id.rlTimeTip, "field 'rlTimeTip'", RelativeLayout.class);
        target.tv_logout = Utils.findRequiredViewAsType(source,
                R.id.tv_logout, "field 'tv_logout'", TextView.class);
        target.tv_bind_phone = Utils.findRequiredViewAsType(source,
                R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);

        target.tvTime = Utils.findRequiredViewAsType(source,
                R.id.tvTime, "field 'tvTime'", TextView.class);
        target.toggle = Utils.findRequiredViewAsType(source,
                R.id.toggle, "field 'toggle'", ToggleButton.class);

    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // The target is cleared on the first call, which is how a repeated unbind is detected and
        // rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the view fields are cleared, so this binding no
        // longer keeps the activity reachable.
        this.target = null;
        target.main = null;
        target.rl_update = null;
        target.rl_psw = null;
        target.rl_about = null;
        target.rl_feedback = null;
        target.rl_bind_phone = null;
        target.rlTimeTip  = null;
        target.tv_logout = null;
        target.tv_bind_phone = null;
        target.tvTime = null;
        target.toggle = null;
    }
}
