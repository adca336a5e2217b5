/*
 * Binds HeartFileDetailActivity's answerRecyclerView to the RecyclerView with id
 * answer_recycler_view, and nulls that field again when unbind is called.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class HeartFileDetailActivity_ViewBinding implements Unbinder {
    private HeartFileDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookup fails.
     */
    public HeartFileDetailActivity_ViewBinding(HeartFileDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HeartFileDetailActivity_ViewBinding(HeartFileDetailActivity target, View source) {
        this.target = target;

        target.answerRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_recycler_view, "field 'answerRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HeartFileDetailActivity target = this.target;
        // The target is cleared before the field is nulled, so a second unbind sees null and
        // throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.answerRecyclerView = null;
    }
}
