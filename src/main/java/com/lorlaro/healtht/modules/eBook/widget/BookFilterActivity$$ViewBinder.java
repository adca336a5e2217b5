/*
 * Binds the filter screen's four grid views and its filter button text view onto a
 * BookFilterActivity, and clears them again. bind looks up each view by resource id in source,
 * casts it to the field's declared type and stores it on the target. unbind sets the same five
 * fields back to null.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

public class BookFilterActivity$$ViewBinder<T extends BookFilterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field, so a layout without this id fails with a
        // message pointing at gv_book_type rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.gv_book_type, "field 'gv_book_type'");
        target.gv_book_type = finder.castView(view, R.id.gv_book_type, "field 'gv_book_type'");
        view = finder.findRequiredView(source, R.id.gv_book_cate, "field 'gv_book_cate'");
        target.gv_book_cate = finder.castView(view, R.id.gv_book_cate, "field 'gv_book_cate'");
        view = finder.findRequiredView(source, R.id.gv_book_textbook, "field 'gv_book_textbook'");
        target.gv_book_textbook = finder.castView(view, R.id.gv_book_textbook, "field 'gv_book_textbook'");
        view = finder.findRequiredView(source, R.id.gv_book_grade, "field 'gv_book_grade'");
        target.gv_book_grade = finder.castView(view, R.id.gv_book_grade, "field 'gv_book_grade'");
        view = finder.findRequiredView(source, R.id.tv_book_filter, "field 'tv_book_filter'");
        target.tv_book_filter = finder.castView(view, R.id.tv_book_filter, "field 'tv_book_filter'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references means the target holds no views after unbinding.
        target.gv_book_type = null;
        target.gv_book_cate = null;
        target.gv_book_textbook = null;
        target.gv_book_grade = null;
        target.tv_book_filter = null;
    }
}
