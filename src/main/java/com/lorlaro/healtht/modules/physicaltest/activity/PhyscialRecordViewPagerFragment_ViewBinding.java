/*
 * Connects PhyscialRecordViewPagerFragment's seven view fields to views found by id under a given
 * root view, and nulls them all on unbind. Each lookup goes through findRequiredViewAsType, which
 * throws with the field name in its message if the id is missing or the view has the wrong type.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;

public class PhyscialRecordViewPagerFragment_ViewBinding implements Unbinder {
    private PhyscialRecordViewPagerFragment target;

    /**
     * Only a root-view constructor exists, so the caller must pass the fragment's inflated view
     * rather than a window.
     */
    public PhyscialRecordViewPagerFragment_ViewBinding(PhyscialRecordViewPagerFragment target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredViewAsType(source, R.id.main, "field 'parent'", LinearLayout.class);
        target.reviewViewPager = Utils.findRequiredViewAsType(source, R.id.review_viewpager, "field 'reviewViewPager'", ViewPager.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
        target.rl_choose_class = Utils.findRequiredViewAsType(source, R.id.rl_choose_class, "field 'rl_choose_class'", RelativeLayout.class);
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.rl_choose_seme = Utils.findRequiredViewAsType(source, R.id.rl_choose_seme, "field 'rl_choose_seme'", RelativeLayout.class);
        target.tv_seme = Utils.findRequiredViewAsType(source, R.id.tv_seme, "field 'tv_seme'", TextView.class);
    }

    @Override
    public void unbind() {
        PhyscialRecordViewPagerFragment target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind throws;
        // afterwards the fragment holds no references to these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.reviewViewPager = null;
        target.mTablayout = null;
        target.rl_choose_class = null;
        target.tv_class = null;
        target.rl_choose_seme = null;
        target.tv_seme = null;
    }
}
