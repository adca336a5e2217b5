/*
 * Shows the same score detail screen as AcademicRecordsDetailActivity. Here the totals, a grade
 * string and the detail list are read straight from the intent's extras rather than from a nested
 * bundle, and the list holds StudentArchivesScoreResponse detail items shown through
 * AcademicDetailAdapter2. initView builds the "mine/semester" total from fields set in initData,
 * so initData must run before it.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.main.adapter.AcademicDetailAdapter2;
import com.lorlaro.healtht.modules.main.vo.StudentArchivesScoreResponse;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class AcademicRecordsDetailActivity2 extends BaseActivity {
    public static final String TAG = "AcademicRecordsDetailActivity";

    AcademicDetailAdapter2 adapter;

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_acade_record_seme)
    TextView tv_acade_record_seme;
    @BindView(R.id.tv_acade_record_total)
    TextView tv_acade_record_total;

    String mMytotal;
    String mSemetotal;
    String gradeS;
    ArrayList<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> detailBeanArrayList;

    @Override
    protected void initData() {
        super.initData();
        adapter = new AcademicDetailAdapter2(this);
        mMytotal = getIntent().getStringExtra("mMytotal");
        mSemetotal = getIntent().getStringExtra("mSemetotal");
        gradeS = getIntent().getStringExtra("gradeS");
        // Unchecked cast of the "data" extra; it is null if the sender put none, and it is passed
        // to the adapter as is.
        detailBeanArrayList = (ArrayList<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean>) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        super.initView();

        tv_acade_record_seme.setText("总分");

        String totalStr = mMytotal + "/" +mSemetotal;
        SpannableString spannableString = new SpannableString(totalStr);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF9900"));
        // Only the student's total is orange; e.g. "90" and "120" give "90/120" with "90"
        // coloured. A missing "mMytotal" extra leaves the field null, and the length call then
        // throws.
        spannableString.setSpan(foregroundColorSpan,0,mMytotal.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_acade_record_total.setText(spannableString);

        al_main.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addAll(detailBeanArrayList);

    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_academic_records_detail);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initPresenter() {

    }
}
