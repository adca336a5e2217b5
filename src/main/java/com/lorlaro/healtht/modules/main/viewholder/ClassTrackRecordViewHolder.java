/*
 * Binds one student's row in a class score track, showing the name, the student number, and either
 * a score fraction or a no-data label. The constructor looks up the four TextViews once. setData
 * fills them on each bind and chooses between the score view and the no-data view by whether
 * my_total_score is empty.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.ClassTrackRecordBean;
import com.lorlaro.healtht.utils.StringUtils;

/**
 * 类的描述：班级成绩轨迹视图
 */

public class ClassTrackRecordViewHolder extends BaseViewHolder<ClassTrackRecordBean.TrackRecordBean> {

    TextView tv_item_class_track_record_name;
    TextView tv_item_class_track_record_nodata;
    TextView tv_item_class_track_record_stu_no;
    TextView tv_item_class_track_record_stu_score;

    public ClassTrackRecordViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);

        tv_item_class_track_record_name = $(R.id.tv_item_class_track_record_name);
        tv_item_class_track_record_nodata = $(R.id.tv_item_class_track_record_nodata);
        tv_item_class_track_record_stu_no = (TextView) $(R.id.tv_item_class_track_record_stu_no);
        tv_item_class_track_record_stu_score = $(R.id.tv_item_class_track_record_stu_score);
    }

    /**
     * Both branches set the visibility of the score view and the no-data view. A reused holder
     * therefore never keeps the state of a previous row or shows both views at once.
     */
    @Override
    public void setData(final ClassTrackRecordBean.TrackRecordBean data) {
        super.setData(data);
        tv_item_class_track_record_name.setText(data.name);
        if(!StringUtils.isEmpty(data.my_total_score)){
            tv_item_class_track_record_nodata.setVisibility(View.GONE);
            tv_item_class_track_record_stu_score.setVisibility(View.VISIBLE);
            // The text reads "score/full_score", and only the student's part is coloured. The
            // index of the first "/" equals the length of that part. For "85/100" the slash is at
            // index 2, so characters 0 to 2 ("85") get the blue span and "/100" keeps the default
            // colour.
            String message = data.my_total_score+"/"+data.full_score;
            SpannableString spanText = new SpannableString(message);
            int stuScoreLength = message.indexOf("/");
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#0387FF"))
                    , 0, stuScoreLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_item_class_track_record_stu_score.setText(spanText);

        }else{
            //没有提交成绩
            tv_item_class_track_record_nodata.setVisibility(View.VISIBLE);
            tv_item_class_track_record_stu_score.setVisibility(View.GONE);
        }
        // The student number is written on every bind, whichever branch ran above.
        tv_item_class_track_record_stu_no.setText(data.student_no);
    }
}
