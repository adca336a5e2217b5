/*
 * Binds the seven view fields of the physical record pager screen: bind looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the target, and
 * unbind clears the same fields. ButterKnife calls bind once the layout exists and unbind when the
 * views are released.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

import com.lorlaro.healtht.common.magicindicator.MagicIndicator;

public class PhyscialRecordViewPagerActivity$$ViewBinder<T extends PhyscialRecordViewPagerActivity> implements ButterKnife.ViewBinder<T> {

    public PhyscialRecordViewPagerActivity$$ViewBinder() {
    }

    /**
     * Each pair of calls first finds a required view and then casts it. The quoted field name is
     * only used in the error raised when the id is absent or the view has another type, so a
     * layout missing any of these ids fails at bind time instead of leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main, "field 'parent'");
        target.parent = (LinearLayout) finder.castView(view, R.id.main, "field 'parent'");
        view = finder.findRequiredView(source, R.id.review_viewpager, "field 'reviewViewPager'");
        target.reviewViewPager = (ViewPager) finder.castView(view, R.id.review_viewpager, "field 'reviewViewPager'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
        target.mTablayout = (MagicIndicator) finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
        view = finder.findRequiredView(source, R.id.rl_choose_class, "field 'rl_choose_class'");
        target.rl_choose_class = (RelativeLayout) finder.castView(view, R.id.rl_choose_class, "field 'rl_choose_class'");
        view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
        target.tv_class = (TextView) finder.castView(view, R.id.tv_class, "field 'tv_class'");
        view = finder.findRequiredView(source, R.id.rl_choose_seme, "field 'rl_choose_seme'");
        target.rl_choose_seme = (RelativeLayout) finder.castView(view, R.id.rl_choose_seme, "field 'rl_choose_seme'");
        view = finder.findRequiredView(source, R.id.tv_seme, "field 'tv_seme'");
        target.tv_seme = (TextView) finder.castView(view, R.id.tv_seme, "field 'tv_seme'");
    }

    /**
     * Sets every field that bind filled back to null, so the activity stops holding these views;
     * any later access sees null.
     */
    @Override
    public void unbind(T target) {
        target.parent = null;
        target.reviewViewPager = null;
        target.mTablayout = null;
        target.rl_choose_class = null;
        target.tv_class = null;
        target.rl_choose_seme = null;
        target.tv_seme = null;
    }
}
