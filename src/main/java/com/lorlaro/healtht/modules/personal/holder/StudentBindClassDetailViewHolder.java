/*
 * Binds one class to a row showing its name, head teacher, boy, girl and total counts, with a
 * marker for today's upload state. Tapping the row posts the class bean on the event bus so that
 * its student detail can be opened.
 */
package com.lorlaro.healtht.modules.personal.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.GotoClassSudentDetailEevnt;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;
import com.lorlaro.healtht.utils.StringUtils;

public class StudentBindClassDetailViewHolder  extends BaseViewHolder<StudentBindBean> {

    public StudentBindClassDetailViewHolder(ViewGroup parent, int res){
        super(parent,res);
    }

    TextView studentName=$(R.id.tv_item_atten_student_name);
    TextView tv_num=$(R.id.tv_num);
    RelativeLayout rl_item=$(R.id.rl_item);
    TextView tv_banzhuren =$(R.id.tv_banzhuren);
    TextView tv_boy =$(R.id.tv_boy);
    TextView tv_girl =$(R.id.tv_girl);
    ImageView ivUploadState=$(R.id.ivUploadState);
    View dotUploadState=$(R.id.dotUploadState);




    @Override
    public void setData(final StudentBindBean info) {
        super.setData(info);
        studentName.setText(info.getName());

        tv_banzhuren.setText(info.getTeacher_name());
        // Each count is shown with "人" appended, so a value of 12 becomes "12人".
        tv_boy.setText(info.getBoy_student()+"人");
        tv_girl.setText(info.getGirl_student()+"人");

        tv_num.setText(info.getTotal_student()+"人");
        // The listener captures the final info parameter and is replaced on every bind. A recycled
        // row therefore always posts the bean it currently shows.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new GotoClassSudentDetailEevnt(info));
            }
        });

        // 1 shows the upload icon and 2 shows the dot. Any other value, including one that
        // parseInt cannot read, hides both views.
        if(StringUtils.parseInt(info.getToday_shenti_shangbao())==1){
            ivUploadState.setVisibility(View.VISIBLE);
            dotUploadState.setVisibility(View.GONE);
        }else  if(StringUtils.parseInt(info.getToday_shenti_shangbao())==2) {
            ivUploadState.setVisibility(View.GONE);
            dotUploadState.setVisibility(View.VISIBLE);
        }else {
            ivUploadState.setVisibility(View.GONE);
            dotUploadState.setVisibility(View.GONE);
        }
    }
}
