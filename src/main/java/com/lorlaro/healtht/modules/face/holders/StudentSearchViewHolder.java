/*
 * Fills one search result row with a student's class, name, card and sex, and lets a click on the
 * row hand that student back to the calling screen. The click puts the name and system number into
 * a result intent, sets it with RESULT_OK on the hosting activity and finishes that activity. This
 * cast means the holder's context must be an Activity.
 */
package com.lorlaro.healtht.modules.face.holders;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.db.bean.FaceStudentEntity;

public class StudentSearchViewHolder extends BaseViewHolder<FaceStudentEntity> {

    LayoutInflater mInflater;
    TextView tv_class;
    TextView tv_name;
    TextView tv_card;
    TextView tv_sex;
    LinearLayout ll_bg;

    public StudentSearchViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        mInflater = LayoutInflater.from(getContext());
        // The views are found once per holder and reused on every later bind.
        tv_class = (TextView) $(R.id.tv_class);
        tv_name = (TextView) $(R.id.tv_name);
        tv_card = (TextView) $(R.id.tv_card);
        tv_sex = (TextView) $(R.id.tv_sex);
        ll_bg = (LinearLayout) $(R.id.ll_bg);
    }

    @Override
    public void setData(final FaceStudentEntity data) {
        super.setData(data);
        tv_class.setText(data.getYear() + data.getRoom_name());
        tv_name.setText(data.getName());
        tv_card.setText(data.getId_card());
        tv_sex.setText(data.getSex());

        // A new listener is set on each bind and captures this call's data, so a recycled row
        // returns the student it currently shows.
        ll_bg.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                // The extras are read by key as "name" and "system_no", so the receiving screen
                // must use the same keys.
                intent.putExtra("name", data.getName());
                intent.putExtra("system_no", data.getSystem_no());
                ((Activity)getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity)getContext()).finish();
            }
        });
    }
}
