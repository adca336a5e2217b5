/*
 * Binds each student's completion status for a health course into striped rows showing name,
 * student number and a time cell. getView inflates a row once, caches its background layout and
 * three text views in a StudentViewHolder kept as the view's tag, and rebinds those views on
 * reuse. A student whose is_complete parses to 0 gets a blue "提醒" cell, and tapping it posts a
 * RemindStudentHealthCourseEvent on the bus. Any other student shows a read time formatted by
 * CommonUtils.paserSecond.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.RemindStudentHealthCourseEvent;
import com.lorlaro.healtht.modules.health.bean.StudentHealthCourseDoneBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

//已完成健康课列表
public class HealthCourseDoneDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor stores the caller's list as is, so a caller that changes it afterwards must
     * call notifyDataSetChanged to refresh the rows.
     */
    private List<StudentHealthCourseDoneBean> studentList;
    private LayoutInflater layoutInflater;
    private String grade;
    
    public HealthCourseDoneDetailAdapter(Context context,List<StudentHealthCourseDoneBean> studentList){
    	this.context=context;
    	this.studentList = studentList;
    	layoutInflater=LayoutInflater.from(context);
    }
    
    @Override
    public int getCount() {
        return studentList.size();
    }

    @Override
    public Object getItem(int position) {
    	return studentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StudentViewHolder viewHolder;
        // findViewById runs only for a freshly inflated row, and the results are stored in the
        // tag. A recycled row gets its holder back from the tag.
        if (convertView == null) {
            viewHolder = new StudentViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_student_health_course_done_detail, null);
            viewHolder.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StudentViewHolder) convertView.getTag();
        }

        // Both branches set a color because a recycled row keeps the background of the position it
        // last showed. For example, a view reused from row 3 (tinted) for row 4 is reset to white.
        if(position%2 == 1){
            viewHolder.ll_bg.setBackgroundColor(Color.parseColor("#80F0F3F6"));
        }else{
            viewHolder.ll_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        final StudentHealthCourseDoneBean data = studentList.get(position) ;
        viewHolder.tv_name.setText(data.name==null?"":data.name);
        viewHolder.tv_number.setText(data.student_no==null?"":data.student_no);
        viewHolder.tv_number.setText(data.student_no!=null?data.student_no:"");
        //is_complete=0时显示提醒，否则显示用时
        if(StringUtils.parseInt(data.is_complete)==0){
            // The text color is set in both branches for the same reason as the background: a
            // reused row may still carry the other state's color.
            viewHolder.tv_time.setText("提醒");
            viewHolder.tv_time.setTextColor(Color.parseColor("#2A8CF8"));
        }else{
            // read_time is parsed to an int and handed to CommonUtils.paserSecond, and the
            // returned string is shown as is.
            String time = CommonUtils.paserSecond(StringUtils.parseInt(data.read_time));
            viewHolder.tv_time.setText(time);
            viewHolder.tv_time.setTextColor(Color.parseColor("#333333"));
        }

        // The listener is replaced on every bind, so a reused row acts on its current bean rather
        // than the one it first showed. It checks is_complete again at tap time, so a tap on a
        // completed row posts nothing.
        viewHolder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未完成时点击发送提醒
                if(StringUtils.parseInt(data.is_complete)==0){
                    BusProvider.getBusInstance().post(new RemindStudentHealthCourseEvent(data));
                }
            }
        });


        return convertView;
    }
 
    /**
     * The fields are filled once when a row is inflated and are read by every later bind of that
     * row.
     */
    public class StudentViewHolder {
        public LinearLayout ll_bg;
        public TextView tv_name;
        public TextView tv_number;
        public TextView tv_time;
    }
 
}
