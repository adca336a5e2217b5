/*
 * Drives a grouped recycler list where each class is a group with a header row, and its course
 * books are child rows. Each class bean holds its own expanded flag. getChildrenCount reports
 * children only for expanded groups, so expandGroup and collapseGroup just flip that flag and then
 * notify the base adapter. Headers show the class title, lesson progress and status, and child
 * rows show the book name, category, completed student count and teaching state.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lorlaro.healtht.common.groupedadapter.holder.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthCourseBookBean;
import com.lorlaro.healtht.modules.health.bean.HealthCourseClassBean;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Held by reference, so the caller's list and the flags on its beans are the state this
     * adapter reads.
     */
    private ArrayList<HealthCourseClassBean> mGroups;

    /**
     * 首先
     * 第一步，调用程序会执行 getGroupCount 获取group数量
     * 第二步，在该函数getChildrenCount中且isExpand(int )为true时
     * 获取group中的child数量
     *
     * @param context
     * @param groups
     */
    public ExpandableAdapter(Context context, ArrayList<HealthCourseClassBean> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPositon) {
        // A collapsed group reports 0 children even if it has books, and an expanded group with
        // null bookBeans also reports 0.
        return isExpand(groupPositon) ? mGroups.get(groupPositon).bookBeans == null ? 0 : mGroups.get(groupPositon).bookBeans.size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // No group has a footer, so the footer layout and footer binder are never used.
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_health_year_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_health_course_book_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        HealthCourseClassBean classBean = mGroups.get(groupPosition);
        // The title is set only when both parts are present. Otherwise the header keeps whatever
        // text its view already holds.
        if (classBean.grade_name != null && classBean.name != null) {
            holder.setText(R.id.tv_title, classBean.grade_name + classBean.name);
        }
        // For example, with 3 of 10 lessons taught, this reads "3/10课".
        holder.setText(R.id.tv_content, classBean.teaching_course_num + "/" + classBean.course_num + "课");

        // A course_state of 0 means in progress, and any other value shows as completed.
        if (classBean.course_state == 0) {
            holder.setText(R.id.tv_status, "进行中");
        } else {
            holder.setText(R.id.tv_status, "已完成");
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        // childPosition is within bookBeans only while the group is expanded, because
        // getChildrenCount returns 0 otherwise.
        HealthCourseBookBean bookBean = mGroups.get(groupPosition).bookBeans.get(childPosition);

        if(bookBean.showShallow) {
            holder.setVisible(R.id.view_shallow, View.VISIBLE);
        }else {
            // Uses INVISIBLE rather than GONE, so the shade view keeps its space and the row
            // layout does not shift.
            holder.setVisible(R.id.view_shallow, View.INVISIBLE);
        }

        if (!StringUtils.isEmpty(bookBean.course_name)) {
            String name = bookBean.course_name;
            holder.setText(R.id.tv_name, name);
        }

        // Hides the category view when it is empty, so a recycled row does not show an old
        // category.
        TextView cate_name = (TextView) holder.get(R.id.tv_cate_name);
        if (StringUtils.isEmpty(bookBean.cate_name)) {
            cate_name.setVisibility(View.GONE);
        } else {
            cate_name.setVisibility(View.VISIBLE);
            cate_name.setText(bookBean.cate_name);
        }

        TextView tvNum = (TextView) holder.get(R.id.tv_num);

            String  str = bookBean.complete_student_num +"/"+bookBean.student_num +"人";
            SpannableString spannableString=new SpannableString(str);
            ForegroundColorSpan foreSpan=new ForegroundColorSpan(Color.parseColor("#0387FF"));
            // The span covers the completed count plus the slash. For example, with 5 of 30
            // students done, "5/30人" gets indexes 0 and 1 ("5/") tinted, and the total and the
            // unit stay plain.
            spannableString.setSpan(foreSpan,0,String.valueOf(bookBean.complete_student_num).length()+1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvNum.setText(spannableString);


        // A state of 0 means not yet taught and gets orange styling. Any other value is treated as
        // taught and gets blue styling.
        if (bookBean.state == 0) {
            holder.setText(R.id.tv_status, "未授课");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#F6A532"));
            holder.setBackgroundRes(R.id.tv_status, R.drawable.gj_bg_radiu_4_orange);
        } else {
            holder.setText(R.id.tv_status, "已授课");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#0387FF"));
            holder.setBackgroundRes(R.id.tv_status, R.drawable.gj_bg_radiu_4_blue);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPositon) {
    }

    /**
     * 判断分组是否处于展开状态
     *
     * @param groupPosition 分组position
     * @return 分组是展开状态时, 默认收缩状态
     */
    public boolean isExpand(int groupPosition) {
        // Reads the flag from the bean at that index, so the index must be within mGroups.
        return mGroups.get(groupPosition).isExpand();
    }


    /**
     * 展开分组,默认开启插入刷新动画
     *
     * @param groupPosition 分组的position
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }


    /**
     * 展开分组
     *
     * @param groupPosition 分组的position
     * @param animate       是否需要开启插入刷新动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying, so getChildrenCount already returns the book count
        // when the base adapter handles the insert.
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            // Without animation, the whole list is refreshed instead of only this group's rows.
            notifyDataChanged();
        }
    }

    /**
     * 收缩分组,默认开启移除刷新动画
     *
     * @param groupPosition 分组的position
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    /**
     * 收缩分组
     *
     * @param groupPosition 分组的position
     * @param animate       是否需要开启移除刷新动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // Clearing the flag makes getChildrenCount return 0 for this group from now on.
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

}
