/*
 * Butter Knife binding for the record pager activity. bind looks up four required views in the
 * source by id and stores them in the activity's package-private fields. unbind nulls the same
 * four fields, so the activity no longer holds those views.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

public class StudentHealthAndPhyRecordViewPagerActivity$$ViewBinder<T extends StudentHealthAndPhyRecordViewPagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so every
        // one of these ids must exist in the inflated layout before bind runs.
        view = finder.findRequiredView(source, R.id.review_viewpager, "field 'reviewViewPager'");
        target.reviewViewPager = finder.castView(view, R.id.review_viewpager, "field 'reviewViewPager'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
        target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
        target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    }
    @Override
    public void unbind(T target) {
        target.reviewViewPager = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.toolbar_title = null;
    }
}
