/*
 * Shows the students of one class for an activity in a grid and opens the growth screen for a
 * student who attended. initData reads the class name, activity id and serialized student list
 * from the "bundle" extra and turns each entry into a StudentInfoBean. initView then shows the
 * name, so initData must run first for the title to appear.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.modules.main.adapter.ParticipationStudentAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentInfoBean;
import com.lorlaro.healtht.modules.main.vo.GetActivityAttendanceInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 *活动参与-参与班级-学生的参与情况
 */
public class ParticipationStudentDetailActivity extends BaseActivity {

    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.tv_atten_detail_class)
    TextView tv_atten_detail_class;
    private String name;
    private ParticipationStudentAdapter mAdapter;
    private List<StudentInfoBean> list;
    private int a_id;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_participation_student_detail);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        tv_atten_detail_class.setText(name);

    }

    @Override
    protected void initData() {
        super.initData();
        list = new ArrayList<StudentInfoBean>();
        name = getIntent().getBundleExtra("bundle").getString("name");
        a_id = getIntent().getBundleExtra("bundle").getInt("a_id");
        // The list arrives under "list", as put there by ParticipationClassDetailActivity.
        List<GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean.StudentListBean> queryData = (List<GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean.StudentListBean>) getIntent().getBundleExtra("bundle").getSerializable("list");
        for (GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean.StudentListBean data:
                queryData) {
            StudentInfoBean studentInfoBean = new StudentInfoBean();
            studentInfoBean.name = data.getName();
            studentInfoBean.id = data.getId();
            // Only an is_attendance value of exactly 1 counts as attended; every other value is
            // treated as absent.
            if (data.getIs_attendance()==1) {
                studentInfoBean.isAtten = true;
            } else {
                studentInfoBean.isAtten = false;
            }
            list.add(studentInfoBean);
        }
        // With no students the grid gets no adapter and stays empty.
        if(list!=null&&list.size()>0){
            mAdapter = new ParticipationStudentAdapter(this,list);
            gridview.setAdapter(mAdapter);
        }



    }

    @Override
    protected void initEvent() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on absent students do nothing.
                if(list.get(position).isAtten){

                    StudentInfoBean studentInfoBean= (StudentInfoBean) mAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    // The id is stored as a string, and Integer.parseInt throws
                    // NumberFormatException if it is not a plain integer.
                    bundle.putInt("student_id", Integer.parseInt(studentInfoBean.id));//学生的id
                    bundle.putInt("activity_id",a_id);//活动id
                    bundle.putString("name",studentInfoBean.name);
                    toActivity(FriendsGrowUpActivity.class, bundle);

                }
            }
        });
    }
}
