/*
 * Connects the detail screen's annotated view fields to the views of its layout. bind looks up
 * each id in the source and stores the view on the target, and unbind clears the same eight fields
 * again, so both methods must stay in step with the @Bind fields of the activity.
 */
package com.lorlaro.healtht.modules.particulars.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

public class ReviewStudentDetailActivity$$ViewBinder<T extends ReviewStudentDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so every
        // id here must exist in the layout. castView then converts each view to the field's
        // declared type, while parent is kept as a plain View.
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.rl_date, "field 'rl_date'");
        target.rl_date = finder.castView(view, R.id.rl_date, "field 'rl_date'");
        view = finder.findRequiredView(source, R.id.rl_class, "field 'rl_class'");
        target.rl_class = finder.castView(view, R.id.rl_class, "field 'rl_class'");
        view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
        target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_safe, "field 'll_safe'");
        target.ll_safe = finder.castView(view, R.id.ll_safe, "field 'll_safe'");
        view = finder.findRequiredView(source, R.id.ll_review, "field 'll_review'");
        target.ll_review = finder.castView(view, R.id.ll_review, "field 'll_review'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to the layout's views, so any field
        // added to bind needs a matching line here.
        target.parent = null;
        target.tv_date = null;
        target.rl_date = null;
        target.rl_class = null;
        target.tv_class = null;
        target.recyclerView = null;
        target.ll_safe = null;
        target.ll_review = null;
    }
}
