/*
 * Shows the project list of one health record in a grid and, for projects whose analysis_result is
 * 2, opens a paged examination detail. The whole GetHealthInfoResponse arrives serialized in the
 * intent's "bundle" extra along with student_id. It feeds the adapter and is read again on each
 * click to find the record id and project name.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.health.adapter.HealthMoreDetailAdapter;
import com.lorlaro.healtht.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.healtht.utils.StringUtils;

public class HealthMoreDetailActivity extends BaseActivity {

    GetHealthInfoResponse response;
    HealthMoreDetailAdapter adapter;
    int student_id;
    @BindView(R.id.gridview)
    GridView gridview;
    @Override
    protected void initEvent() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only a value of 2 leads anywhere; taps on projects with any other
                // analysis_result do nothing.
                int moban = response.getData().getProject_list().get(position).getAnalysis_result();
                if (moban==2){
                    Bundle bundle = new Bundle();
                    // The record id is a string in the response and is converted with
                    // StringUtils.parseInt before it is passed on.
                    bundle.putInt("record_id", StringUtils.parseInt(response.getData().getRecord().getRecord_id()));
                    bundle.putString("project_name", response.getData().getProject_list().get(position).getName());
                    bundle.putInt("student_id", student_id);
                    toActivity(HealthExaminationDetailViewPagerActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        // The response must be present with data and a project list, or building the adapter below
        // fails.
        response = (GetHealthInfoResponse) getIntent().getBundleExtra("bundle").getSerializable("response");

        adapter = new HealthMoreDetailAdapter(response.getData().getProject_list(),this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_more_detail);
    }

    @Override
    public void initPresenter() {

    }
    @Override
    protected void initView() {
        super.initView();
        gridview.setAdapter(adapter);
    }
}
