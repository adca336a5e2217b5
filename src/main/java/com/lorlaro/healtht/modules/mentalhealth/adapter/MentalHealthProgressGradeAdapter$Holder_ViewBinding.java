/*
 * Connects a grade row holder to its grade title, its rate text and its nested class list by
 * resource id, and clears those three fields on unbind. The constructor runs when the holder calls
 * ButterKnife.bind, before the grade adapter fills the views.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class MentalHealthProgressGradeAdapter$Holder_ViewBinding implements Unbinder {
    private MentalHealthProgressGradeAdapter.Holder target;

    public MentalHealthProgressGradeAdapter$Holder_ViewBinding(MentalHealthProgressGradeAdapter.Holder target, View source) {
        this.target = target;

        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvGradeRate = Utils.findRequiredViewAsType(source, R.id.tv_grade_rate, "field 'tvGradeRate'", TextView.class);
        // The nested list is fetched as a RecyclerView so the grade adapter can set its layout
        // manager and adapter directly.
        target.recyclerClass = Utils.findRequiredViewAsType(source, R.id.recycler_class, "field 'recyclerClass'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MentalHealthProgressGradeAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGrade = null;
        target.tvGradeRate = null;
        target.recyclerClass = null;
    }
}
