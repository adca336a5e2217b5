/*
 * Binds one recommended course to a list row. It shows the name and grade text, with null shown as
 * empty, plus a subject badge and a matching cover background chosen from stype.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.GoodCourseBean;
import com.lorlaro.healtht.utils.StringUtils;

public class CourseViewHolder extends BaseViewHolder<GoodCourseBean> {
    ImageView image_course = $(R.id.image_course);
    TextView tv_title = $(R.id.tv_title);
    TextView tv_grade = $(R.id.tv_grade);
    TextView tv_type = $(R.id.tv_type);
    View v_line = $(R.id.v_line);

    public CourseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(GoodCourseBean data) {
        super.setData(data);
        tv_title.setText(data.name == null ? "" : data.name);
        tv_grade.setText(data.grade_str == null ? "" : data.grade_str);
        // stype is a string parsed to an int. A result of 1 selects the music badge, colors and
        // cover, and any other result selects art.
        if(StringUtils.parseInt(data.stype) == 1){
            tv_type.setText("音乐");
            tv_type.setTextColor(Color.parseColor("#B359FF"));
            tv_type.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_music_left);
            image_course.setBackgroundResource(R.mipmap.image_music_course);
        }else{
            tv_type.setText("美术");
            tv_type.setTextColor(Color.parseColor("#FF6022"));
            tv_type.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_paint_left);
            image_course.setBackgroundResource(R.mipmap.image_paint_course);
        }
    }
}
