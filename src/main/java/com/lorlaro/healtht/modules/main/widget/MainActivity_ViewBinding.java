/*
 * Connects MainActivity's eleven view fields to views in its layout by id and sends clicks on four
 * row containers to the activity's click method. Each row gets a DebouncingOnClickListener, which
 * ignores clicks that come in quick succession, so a fast double tap does not run click twice. The
 * four row views are kept in fields so unbind can detach their listeners. unbind sets every field
 * to null, and calling it a second time throws.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.healtht.R;
import com.google.android.material.appbar.AppBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Row views kept after binding only so unbind can remove their click listeners.
     */
    private View viewLlMain;
    private View viewLlArtAct;
    private View viewLlTeacherSay;
    private View viewLlPersonalSetting;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call target.click.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
        target.sdv_main = Utils.findRequiredViewAsType(source, R.id.sdv_main, "field 'sdv_main'", SimpleDraweeView.class);
        target.sdv_art_act = Utils.findRequiredViewAsType(source, R.id.sdv_art_act, "field 'sdv_art_act'", SimpleDraweeView.class);
        target.sdv_personal_setting = Utils.findRequiredViewAsType(source, R.id.sdv_personal_setting, "field 'sdv_personal_setting'", SimpleDraweeView.class);
        target.sdv_teacher_say = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_say, "field 'sdv_teacher_say'", SimpleDraweeView.class);
        target.tv_main = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tv_main'", TextView.class);
        target.tv_art_act = Utils.findRequiredViewAsType(source, R.id.tv_art_act, "field 'tv_art_act'", TextView.class);
        target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);
        target.tv_teacher_say = Utils.findRequiredViewAsType(source, R.id.tv_teacher_say, "field 'tv_teacher_say'", TextView.class);
        target.img_creat_activity = Utils.findRequiredViewAsType(source, R.id.img_creat_activity, "field 'img_creat_activity'", ImageView.class);
        target.img_choose_date = Utils.findRequiredViewAsType(source, R.id.img_choose_date, "field 'img_choose_date'", ImageView.class);

        // The description names the method rather than a field, and it appears in the error if
        // ll_main is missing from the layout.
        viewLlMain = Utils.findRequiredView(source, R.id.ll_main, "method 'click'");
        viewLlMain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four rows share click(view); the activity tells them apart by the view it
                // receives.
                target.click(view);
            }
        });

        viewLlArtAct = Utils.findRequiredView(source, R.id.ll_art_act, "method 'click'");
        viewLlArtAct.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        viewLlTeacherSay = Utils.findRequiredView(source, R.id.ll_teacher_say, "method 'click'");
        viewLlTeacherSay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        viewLlPersonalSetting = Utils.findRequiredView(source, R.id.ll_personal_setting, "method 'click'");
        viewLlPersonalSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against unbinding twice; target is cleared before the fields, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.al_main = null;
        target.sdv_main = null;
        target.sdv_art_act = null;
        target.sdv_personal_setting = null;
        target.sdv_teacher_say = null;
        target.tv_main = null;
        target.tv_art_act = null;
        target.tv_personal = null;
        target.tv_teacher_say = null;
        target.img_creat_activity = null;
        target.img_choose_date = null;

        // Detaching the listeners keeps clicks on views that are still on screen from reaching the
        // unbound activity.
        viewLlMain.setOnClickListener(null);
        viewLlMain = null;
        viewLlArtAct.setOnClickListener(null);
        viewLlArtAct = null;
        viewLlTeacherSay.setOnClickListener(null);
        viewLlTeacherSay = null;
        viewLlPersonalSetting.setOnClickListener(null);
        viewLlPersonalSetting = null;
    }
}
