/*
 * Binds the result list view erv_filter_book onto a BookFilterResultActivity by resource id,
 * casting it to EasyRecyclerView. unbind clears that single field again.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class BookFilterResultActivity$$ViewBinder<T extends BookFilterResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names the field in the failure message if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.erv_filter_book, "field 'erv_filter_book'");
        target.erv_filter_book = finder.castView(view, R.id.erv_filter_book, "field 'erv_filter_book'");
    }

    @Override
    public void unbind(T target) {
        target.erv_filter_book = null;
    }
}
