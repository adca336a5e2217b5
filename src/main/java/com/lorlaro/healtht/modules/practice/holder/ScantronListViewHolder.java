/*
 * Plain holder of a scantron section's title, empty-state text and grid views.
 */
package com.lorlaro.healtht.modules.practice.holder;

import android.widget.TextView;

import com.lorlaro.healtht.common.views.MyGridView;

public class ScantronListViewHolder {
    public TextView tv_scanstron_title,   tv_no_item;
    public MyGridView gv_scantron;
}
