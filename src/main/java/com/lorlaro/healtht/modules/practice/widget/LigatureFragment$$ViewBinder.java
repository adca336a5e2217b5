/*
 * ButterKnife binding for LigatureFragment. bind looks up five required views in source by id and
 * casts each into the matching package-visible field of the fragment. unbind sets those same
 * fields to null so the fragment stops holding the view tree. findRequiredView throws an exception
 * that names the field when an id is missing, and castView does the same when a view has the wrong
 * type.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.LigatureRelativeLayout;

public class LigatureFragment$$ViewBinder<T extends LigatureFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lll_ligature, "field 'lll_ligature'");
        target.lll_ligature = (LigatureRelativeLayout) finder.castView(view, R.id.lll_ligature, "field 'lll_ligature'");
        view = (View) finder.findRequiredView(source, R.id.text_revokeline, "field 'text_revokeline'");
        target.text_revokeline = (TextView) finder.castView(view, R.id.text_revokeline, "field 'text_revokeline'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
        target.tv_right = (TextView) finder.castView(view, R.id.tv_right, "field 'tv_right'");
        view = (View) finder.findRequiredView(source, R.id.text_resetline, "field 'text_resetline'");
        target.text_resetline = (TextView) finder.castView(view, R.id.text_resetline, "field 'text_resetline'");
        view = (View) finder.findRequiredView(source, R.id.ll_reset_revoke, "field 'll_reset_revoke'");
        target.ll_reset_revoke = (LinearLayout) finder.castView(view, R.id.ll_reset_revoke, "field 'll_reset_revoke'");
    }

    /**
     * This must clear exactly the fields that bind sets, so a field added to or removed from one
     * method needs the same change in the other.
     */
    @Override
    public void unbind(T target) {
        target.lll_ligature = null;
        target.text_revokeline = null;
        target.tv_right = null;
        target.text_resetline = null;
        target.ll_reset_revoke = null;
    }
}
