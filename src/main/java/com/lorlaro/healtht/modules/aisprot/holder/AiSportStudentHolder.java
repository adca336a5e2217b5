/*
 * Binds one student row of a class task list: the 1-based index, name, submitted state, an
 * unchecked/checked count and an optional report link. Tapping the count opens
 * AiSportCompletePopActivity with the row bean and type. Tapping the report link shows progress on
 * the hosting BaseActivity, then requests one of two report types depending on type. On success it
 * opens the matching report activity, and on failure it hides the progress with the message.
 * state, type and record_id come from the adapter and are the same for every row.
 */
package com.lorlaro.healtht.modules.aisprot.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.db.bean.AiSportClassBean;
import com.lorlaro.healtht.db.bean.StudentStandardReportBean;
import com.lorlaro.healtht.db.bean.StudentTrainReportBean;
import com.lorlaro.healtht.http.AiSportHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.aisprot.AiSportCompletePopActivity;
import com.lorlaro.healtht.modules.aisprot.AiSportStudentStandardReportPopActivity;
import com.lorlaro.healtht.modules.aisprot.AiSportStudentTrainReportPopActivity;

public class AiSportStudentHolder extends BaseViewHolder<AiSportClassBean.ListBean> {

    View view_bg;
    TextView tv_index;
    TextView tv_name;
    TextView tv_submit_state;
    LinearLayout ll_complete_state;
    TextView tv_complete_state;
    TextView tv_report;
    /**
     * type and state are compared with equals on every bind and click, so both must be non-null.
     */
    String type;
    String state;
    String record_id;
    public AiSportStudentHolder(ViewGroup parent, int layerId,String state,String type,String record_id) {
        super(parent, layerId);
        view_bg = $(R.id.view_bg);
        tv_index=$(R.id.tv_index);
        tv_name=$(R.id.tv_name);
        tv_submit_state=$(R.id.tv_submit_state);
        ll_complete_state=$(R.id.ll_complete_state);
        tv_complete_state=$(R.id.tv_complete_state);
        tv_report = $(R.id.tv_report);
        this.type = type;
        this.state = state;
        this.record_id = record_id;
    }

    @Override
    public void setData(final AiSportClassBean.ListBean data) {
        super.setData(data);
        // Alternate rows use white and light grey, based on the adapter position, so even
        // positions (0, 2, …) are white.
        if (getAdapterPosition()%2 == 0){
            view_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            view_bg.setBackgroundColor(Color.parseColor("#F6F8FA"));

        }
        // The displayed index is 1-based: position 0 shows "1".
        tv_index.setText(String.valueOf(getAdapterPosition()+1));
        tv_name.setText(data.getName());
        // A student counts as submitted as soon as check_num is above zero.
        if (data.getCheck_num()>0){
            tv_submit_state.setText("已提交");
            tv_submit_state.setTextColor(Color.parseColor("#242424"));
        }else {
            tv_submit_state.setText("未提交");
            tv_submit_state.setTextColor(Color.parseColor("#F6A532"));
        }
        // Shows unchecked over checked, e.g. 3 unchecked and 5 checked gives "3/5". The text turns
        // orange whenever any item is unchecked.
        tv_complete_state.setText(data.getUncheck_num()+"/"+data.getCheck_num());
        if (data.getUncheck_num()>0){
            tv_complete_state.setTextColor(Color.parseColor("#F6A532"));
        }else {
            tv_complete_state.setTextColor(Color.parseColor("#242424"));

        }
        // The report link appears only when state is "2". Otherwise it is removed from the layout
        // with GONE.
        if (state.equals("2")){
            tv_report.setVisibility(View.VISIBLE);
        }else {
            tv_report.setVisibility(View.GONE);
        }


        ll_complete_state.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The row bean and type are packed in an inner Bundle under "data" and "type", and
                // that Bundle is put on the Intent under "bundle". The holder's context is cast to
                // Activity for the fade transition, so it must be an Activity.
                Intent intent = new Intent(getContext(), AiSportCompletePopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",data);
                bundle.putString("type",type);
                intent.putExtra("bundle",bundle);
                getContext().startActivity(intent);
                ((Activity)getContext()).overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }
        });


        tv_report.setOnClickListener(new OnDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View v) {
               // The context must be a BaseActivity, since the progress dialog is shown and hidden
               // through it around the request.
               final BaseActivity activity = (BaseActivity) getContext();
               activity.showProgress();
               // type "0" fetches the standard report for this record and student. Any other type
               // fetches the train report.
               if (type.equals("0")){
                   AiSportHttp.get().allSportStudentTaskRecordInfo(record_id, data.getId(), new HttpCallBack<StudentStandardReportBean>() {
                       @Override
                       public void onSuccess(StudentStandardReportBean data) {
                           activity.hideProgress();
                           Intent intent = new Intent(getContext(), AiSportStudentStandardReportPopActivity.class);
                           Bundle bundle = new Bundle();
                           bundle.putSerializable("data",data);
                           intent.putExtra("bundle",bundle);
                           getContext().startActivity(intent);
                           ((Activity)getContext()).overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
                       }

                       @Override
                       public void onFailure(String message) {
                           activity.hideProgressFailure(message);
                       }
                   });
               }else {
                   AiSportHttp.get().iotHomeStudentReport(record_id, data.getId(), new HttpCallBack<StudentTrainReportBean>() {
                       @Override
                       public void onSuccess(StudentTrainReportBean data) {
                           activity.hideProgress();
                           Intent intent = new Intent(getContext(), AiSportStudentTrainReportPopActivity.class);
                           Bundle bundle = new Bundle();
                           bundle.putSerializable("data",data);
                           // type is stored with putSerializable here rather than putString, so
                           // the receiving side reads the same "type" key from the Serializable
                           // extras.
                           bundle.putSerializable("type",type);

                           intent.putExtra("bundle",bundle);
                           getContext().startActivity(intent);
                           ((Activity)getContext()).overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
                       }

                       @Override
                       public void onFailure(String message) {
                           activity.hideProgressFailure(message);
                       }
                   });
               }

            }
        });

    }
}
