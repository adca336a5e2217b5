/*
 * Shows a score detail screen. initData reads a semester label, the student's total, the semester
 * total and a serializable list of score details from the bundle stored as "bundle" in the
 * launching intent. initView shows the totals as "mine/semester", colours the first part orange
 * and fills the list through AcademicDetailAdapter. initView reads fields that initData sets, so
 * initData must run first.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.graphics.Color;
import android.os.Bundle;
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
import com.lorlaro.healtht.modules.main.adapter.AcademicDetailAdapter;
import com.lorlaro.healtht.modules.main.bean.ClassTrackRecordBean;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class AcademicRecordsDetailActivity extends BaseActivity {
    public static final String TAG = "AcademicRecordsDetailActivity";

    AcademicDetailAdapter adapter;

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_acade_record_seme)
    TextView tv_acade_record_seme;
    @BindView(R.id.tv_acade_record_total)
    TextView tv_acade_record_total;
    ArrayList<ClassTrackRecordBean.TrackRecordBean.ScoreDetail> detailBeanArrayList;
    private String mSeme;
    private String mMytotal;
    private String mSemetotal;

    @Override
    protected void initData() {
        super.initData();
        adapter = new AcademicDetailAdapter(this);
        // getBundleExtra returns null when the intent has no "bundle" extra, and the reads below
        // would then fail.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mSeme = bundle.getString("seme");
        mMytotal = bundle.getString("mytotal");
        mSemetotal = bundle.getString("semetotal");

        // Unchecked cast: holds whatever list the sender stored under "data", or null if there is
        // none.
        detailBeanArrayList = (ArrayList<ClassTrackRecordBean.TrackRecordBean.ScoreDetail>) bundle.getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        tv_acade_record_seme.setText("总分");

        String totalStr = mMytotal + "/" +mSemetotal;
        SpannableString spannableString = new SpannableString(totalStr);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF9900"));
        // The span covers only the student's part, e.g. "85" and "100" give "85/100" with "85"
        // orange. mMytotal must not be null, since its length is the span end.
        spannableString.setSpan(foregroundColorSpan,0,mMytotal.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_acade_record_total.setText(spannableString);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter receives the whole detail list at once, in bundle order.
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
