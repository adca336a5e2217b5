/*
 * Supplies GoodCourseBean rows to a RecyclerView via RecyclerArrayAdapter, and its only own logic
 * is creating each row's CourseViewHolder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.GoodCourseBean;
import com.lorlaro.healtht.modules.main.viewholder.CourseViewHolder;

public class CourseListAdapter extends RecyclerArrayAdapter<GoodCourseBean> {
    public CourseListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so all rows share the CourseViewHolder and the
        // item_list_home_course layout.
        return new CourseViewHolder(parent, R.layout.item_list_home_course);
    }

}
