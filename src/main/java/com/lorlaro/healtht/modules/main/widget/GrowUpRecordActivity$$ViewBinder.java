/*
 * Looks up each view that the activity's layout declares and stores it in the matching field of a
 * GrowUpRecordActivity, then clears those same fields on unbind. bind resolves each id against
 * source, which may be the activity or a view, through the Finder, and castView narrows the result
 * to the field's declared type. Calls go bind first, then unbind once the views are no longer
 * needed. The field list in both methods must stay in step with the @Bind fields on the activity.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;

/**
 * The type parameter lets this binder serve subclasses of the activity, since each field is
 * reached through T.
 */
public class GrowUpRecordActivity$$ViewBinder<T extends GrowUpRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // parent is stored as a plain View with no cast because its field type is View; every
        // other lookup is followed by castView.
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = view;
        // Each description string ends up in the error ButterKnife raises when the id is missing
        // from the layout or the view is not the expected class, so a failing line names the field
        // to check.
        view = finder.findRequiredView(source, R.id.rl_growup_record_list_grade, "field 'rl_growup_record_list_grade'");
        target.rl_growup_record_list_grade = (RelativeLayout) finder.castView(view, R.id.rl_growup_record_list_grade, "field 'rl_growup_record_list_grade'");
        view = finder.findRequiredView(source, R.id.tv_growup_record_list_grade, "field 'tv_growup_record_list_grade'");
        target.tv_growup_record_list_grade = (TextView) finder.castView(view, R.id.tv_growup_record_list_grade, "field 'tv_growup_record_list_grade'");
        view = finder.findRequiredView(source, R.id.ll_growup_record_term, "field 'll_growup_record_term'");
        target.ll_growup_record_term = (LinearLayout) finder.castView(view, R.id.ll_growup_record_term, "field 'll_growup_record_term'");
        view = finder.findRequiredView(source, R.id.rl_growup_record_list_seme, "field 'rl_growup_record_list_seme'");
        target.rl_growup_record_list_seme = (RelativeLayout) finder.castView(view, R.id.rl_growup_record_list_seme, "field 'rl_growup_record_list_seme'");
        view = finder.findRequiredView(source, R.id.tv_growup_record_list_seme, "field 'tv_growup_record_list_seme'");
        target.tv_growup_record_list_seme = (TextView) finder.castView(view, R.id.tv_growup_record_list_seme, "field 'tv_growup_record_list_seme'");
        view = finder.findRequiredView(source, R.id.rl_growup_record_list_term, "field 'rl_growup_record_list_term'");
        target.rl_growup_record_list_term = (RelativeLayout) finder.castView(view, R.id.rl_growup_record_list_term, "field 'rl_growup_record_list_term'");
        view = finder.findRequiredView(source, R.id.tv_growup_record_list_term, "field 'tv_growup_record_list_term'");
        target.tv_growup_record_list_term = (TextView) finder.castView(view, R.id.tv_growup_record_list_term, "field 'tv_growup_record_list_term'");
        view = finder.findRequiredView(source, R.id.rl_growup_record_choose_stype, "field 'rl_growup_record_choose_stype'");
        target.rl_growup_record_choose_stype = (RelativeLayout) finder.castView(view, R.id.rl_growup_record_choose_stype, "field 'rl_growup_record_choose_stype'");
        view = finder.findRequiredView(source, R.id.tv_growup_record_choose_stype, "field 'tv_growup_record_choose_stype'");
        target.tv_growup_record_choose_stype = (TextView) finder.castView(view, R.id.tv_growup_record_choose_stype, "field 'tv_growup_record_choose_stype'");
        view = finder.findRequiredView(source, R.id.tv_score_type, "field 'tv_score_type'");
        target.tv_score_type = (TextView) finder.castView(view, R.id.tv_score_type, "field 'tv_score_type'");
        // The list is cast to the app's EasyRecyclerView, so the layout must use that class for
        // this id, not a plain RecyclerView.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to its views; code that touches
        // these fields after unbind sees null.
        target.parent = null;
        target.rl_growup_record_list_grade = null;
        target.tv_growup_record_list_grade = null;
        target.ll_growup_record_term = null;
        target.rl_growup_record_list_seme = null;
        target.tv_growup_record_list_seme = null;
        target.rl_growup_record_list_term = null;
        target.tv_growup_record_list_term = null;
        target.rl_growup_record_choose_stype = null;
        target.tv_growup_record_choose_stype = null;
        target.tv_score_type = null;
        target.recyclerView = null;
    }
}
