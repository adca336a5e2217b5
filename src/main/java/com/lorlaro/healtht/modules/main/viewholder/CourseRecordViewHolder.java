/*
 * Binds one course record to a list row showing its creation time, grade label and room name. A
 * null time or room shows as empty text.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.vo.GetCourseRecordResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class CourseRecordViewHolder extends BaseViewHolder<GetCourseRecordResponse.DataBean> {
    TextView tv_time = $(R.id.tv_time);
    TextView tv_grade = $(R.id.tv_grade);
    TextView tv_class = $(R.id.tv_class);
    public CourseRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(GetCourseRecordResponse.DataBean data) {
        super.setData(data);

        tv_time.setText(data.create_time == null ? "" : data.create_time);
        // The grade string is parsed to an int and turned into a display label by
        // CommonUtils.getGradeByIndex.
        tv_grade.setText(CommonUtils.getGradeByIndex(StringUtils.parseInt(data.grade)));
        tv_class.setText(data.room_name == null ? "" : data.room_name);
    }
}
