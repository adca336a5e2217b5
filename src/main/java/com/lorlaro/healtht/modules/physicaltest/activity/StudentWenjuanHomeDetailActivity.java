/*
 * Shows one student's questionnaire detail. initData takes a serialized
 * StudentWenjuanHomeDetailBean from the intent's "bundle" extra under the key "data", and initView
 * fills the header text fields from its student_info and lists its question_list in a vertical
 * RecyclerView.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.modules.health.adapter.StudentWenjuanHomeDetailAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentWenjuanHomeDetailBean;

public class StudentWenjuanHomeDetailActivity extends BaseActivity {

    StudentWenjuanHomeDetailAdapter adapter;
    StudentWenjuanHomeDetailBean bean;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_study_year)
    TextView tv_study_year;
    @BindView(R.id.tv_student_no)
    TextView tv_student_no;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_wenjuan_home_detail);
    }

    @Override
    protected void initData() {
        super.initData();

        // This must run before initView, which dereferences bean; the cast throws if the stored
        // object is another type, and bean is null if the key is absent.
        bean = (StudentWenjuanHomeDetailBean) getIntent().getBundleExtra("bundle").getSerializable("data");

    }

    @Override
    protected void initView() {
        // Installs the toolbar as the action bar only when the layout contains one with this id.
        mToolbar = (MyToolBar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        tv_name.setText(bean.student_info.student_name);
        tv_grade.setText(bean.student_info.grade);
        tv_study_year.setText(bean.student_info.study_year);
        // Student number and class get fixed label prefixes, while name, grade and study year are
        // shown as stored.
        tv_student_no.setText("学号：" + bean.student_info.student_no);
        tv_room.setText("班级：" + bean.student_info.room);

        // The adapter receives the bean's question list and the inherited activity reference as
        // its context.
        adapter = new StudentWenjuanHomeDetailAdapter(bean.question_list, activity);
        rv_list.setLayoutManager(new LinearLayoutManager(activity));
        rv_list.setAdapter(adapter);


    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initPresenter() {

    }


}
