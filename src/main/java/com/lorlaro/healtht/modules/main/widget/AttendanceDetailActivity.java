/*
 * Shows one attendance record. initData takes the id passed under "id" in the "bundle" extra,
 * sends it through the presenter and shows a progress dialog. getAttendanceDetailCallback then
 * fills the type label, class name, date, hours and student grid from the response. mRequest and
 * mPresenter are created in initPresenter and used in initData, so that call order is required.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.modules.main.adapter.StudentAttenAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentInfoBean;
import com.lorlaro.healtht.modules.main.presenter.GetAttendanceDetailPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetAttendanceDetailView;
import com.lorlaro.healtht.modules.main.vo.GetAttendaceDetailRequest;
import com.lorlaro.healtht.modules.main.vo.GetAttendanceDetailResponse;
import com.lorlaro.healtht.utils.Toast;

import java.util.List;

/**
 * 出勤详情界面
 */

public class AttendanceDetailActivity extends BaseActivity implements IGetAttendanceDetailView {

    @Bind(R.id.img_atten_detail_tag)
    TextView img_atten_detail_tag;    //考勤类型
    @Bind(R.id.tv_atten_detail_class)
    TextView tv_atten_detail_class;  //考勤班级
    @Bind(R.id.tv_atten_detail_date)
    TextView tv_atten_detail_date;    //考勤日期
    @Bind(R.id.tv_atten_detail_hour)
    TextView tv_atten_detail_hour;    //考勤课时
    @Bind(R.id.gridview)
    MyGridView gridview;              //班级学生信息
    private String id;
    private StudentAttenAdapter mAdapter;
    private GetAttendanceDetailPresenterImpl mPresenter;
    private GetAttendaceDetailRequest mRequest;



    @Override
    protected void initData() {
        super.initData();
        id=getIntent().getBundleExtra("bundle").getString("id");
        // If initPresenter has not run yet, mRequest is null and this line throws
        // NullPointerException.
        mRequest.id=id;
        mPresenter.getAttendanceDetail(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {

    }
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attendance_detail);
    }

    @Override
    public void initPresenter() {
        mRequest=new GetAttendaceDetailRequest();
        mPresenter=new GetAttendanceDetailPresenterImpl(this);
    }

    @Override
    public void getAttendanceDetailCallback(GetAttendanceDetailResponse response) {
        if (response.code==0){
            if (response.data!=null){
                //把数据显示在界面上
                if (response.data.stype==1){
                    img_atten_detail_tag.setBackgroundResource(R.drawable.test_round_music_blue);
                    img_atten_detail_tag.setText("音乐");
                    img_atten_detail_tag.setTextColor(Color.parseColor("#B359FF"));
                }else if (response.data.stype==2){
                    img_atten_detail_tag.setBackgroundResource(R.drawable.test_round_art_orange);
                    img_atten_detail_tag.setText("美术");
                    img_atten_detail_tag.setTextColor(Color.parseColor("#FF6022"));
                }else{
                    img_atten_detail_tag.setVisibility(View.GONE);
                }
                tv_atten_detail_class.setText(response.data.name);
                tv_atten_detail_date.setText(response.data.class_time);
                tv_atten_detail_hour.setText(response.data.course);
                List<StudentInfoBean> list=response.data.student_list;
                // A null or empty student list leaves the grid without an adapter; otherwise a new
                // StudentAttenAdapter in "detail" mode replaces any earlier one.
                if (list!=null && list.size()>0){
                    mAdapter=new StudentAttenAdapter(AttendanceDetailActivity.this,list);
                    mAdapter.setDataType("detail");
                    gridview.setAdapter(mAdapter);
                }

            }
        }else{
            // A non-zero code shows the server's msg and leaves every field as the layout set it.
            Toast.makeText(AttendanceDetailActivity.this,response.msg,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getAttendanceDetailError() {

    }
}
