/*
 * Shows GetCourseRecordResponse.DataBean items in a RecyclerView through RecyclerArrayAdapter,
 * which keeps the items, so this subclass only builds the row holder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.viewholder.CourseRecordViewHolder;
import com.lorlaro.healtht.modules.main.vo.GetCourseRecordResponse;

public class CourseRecordListAdapter extends RecyclerArrayAdapter<GetCourseRecordResponse.DataBean> {
    public CourseRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position gets the same holder type because viewType is ignored, and each uses
        // item_list_home_course_record.
        return new CourseRecordViewHolder(parent, R.layout.item_list_home_course_record);
    }

}
