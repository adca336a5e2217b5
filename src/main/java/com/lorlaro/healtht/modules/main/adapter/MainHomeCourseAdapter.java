/*
 * Feeds a list of course beans into an Android list view, one inflated row per entry, showing each
 * course's name and grade text, a music or art type label with matching colours, background and
 * picture, and a divider between rows. The list is held by reference, so getHomeHotBeanList hands
 * back the same list the constructor received. There is no update method, so changes made to that
 * list show only after the owning view redraws.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.GoodCourseBean;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class MainHomeCourseAdapter extends BaseAdapter {

    Context context;
    LayoutInflater layoutInflater;
    List<GoodCourseBean> goodCourseBeans;

    public MainHomeCourseAdapter(Context context, List<GoodCourseBean> goodCourseBeans){
        this.context=context;
        this.goodCourseBeans=goodCourseBeans;
        layoutInflater= LayoutInflater.from(context);
    }
    public List<GoodCourseBean> getHomeHotBeanList(){
        return goodCourseBeans;
    }

    @Override
    public int getCount() {
        return goodCourseBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return goodCourseBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and ignores convertView, so no text, colours or visibility
        // from an earlier row can carry over into this one.
        convertView = layoutInflater.inflate(R.layout.item_list_home_course,null);
        ImageView image_course= ViewHodler.get(convertView,R.id.image_course);
        TextView tv_title= ViewHodler.get(convertView, R.id.tv_title);
        TextView tv_grade= ViewHodler.get(convertView, R.id.tv_grade);
        TextView tv_type= ViewHodler.get(convertView, R.id.tv_type);
        View v_line= ViewHodler.get(convertView, R.id.v_line);

        GoodCourseBean goodCourseBran = goodCourseBeans.get(position);
        tv_title.setText(goodCourseBran.name==null?"":goodCourseBran.name);
        tv_grade.setText(goodCourseBran.grade_str==null?"":goodCourseBran.grade_str);

        // Only a stype that parses to 1 gets the music styling; every other parsed value falls
        // through to the art styling.
        if(StringUtils.parseInt(goodCourseBran.stype)==1){
            tv_type.setText("音乐");
            tv_type.setTextColor(Color.parseColor("#B359FF"));
            tv_type.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_music_left);
            image_course.setBackgroundResource(R.mipmap.image_music_course);
        }else {
            tv_type.setText("美术");
            tv_type.setTextColor(Color.parseColor("#FF6022"));
            tv_type.setBackgroundResource(R.drawable.gj_dialog_bg_corner_20_paint_left);
            image_course.setBackgroundResource(R.mipmap.image_paint_course);
        }


        // The divider is hidden on the last row only. With three courses, position 2 equals
        // getCount() - 1 and loses its line, while positions 0 and 1 keep theirs.
        if(position==getCount()-1){
            v_line.setVisibility(View.GONE);
        }else {
            v_line.setVisibility(View.VISIBLE);
        }


        return convertView;
    }
}
