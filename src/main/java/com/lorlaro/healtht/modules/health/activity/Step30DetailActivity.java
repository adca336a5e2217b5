/*
 * Shows a 30-day step summary from a GetStepDetailResponse passed in by the launching screen.
 * initData takes the response from the intent's "bundle" extra under the key "data". initView then
 * writes the averages, the fat total and the highest and lowest step days into the bound text
 * views. Nothing is fetched here, so the screen shows only what the caller passed.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.health.response.GetStepDetailResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class Step30DetailActivity extends BaseActivity{
    @BindView(R.id.tv_day_step)
    TextView tv_day_step;
    @BindView(R.id.tv_day_juli)
    TextView tv_day_juli;
    @BindView(R.id.tv_day_shuaizhi)
    TextView tv_day_shuaizhi;
    @BindView(R.id.tv_most_step)
    TextView tv_most_step;
    @BindView(R.id.tv_less_step)
    TextView tv_less_step;
    @BindView(R.id.tv_date_most)
    TextView tv_date_most;
    @BindView(R.id.tv_date_less)
    TextView tv_date_less;
    /**
     * Set by initData and read by initView, so initData must run first.
     */
    GetStepDetailResponse response;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Key "data" matches the one StepDetailActivity uses when it opens this screen.
        response = (GetStepDetailResponse) bundle.getSerializable("data");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_30_day_step);
    }

    @Override
    protected void initView() {
        super.initView();
        // With no data the views keep their layout defaults.
        if(response.getData() == null){
            return;
        }
        // Each label prefix is five characters, so the indices given to setTextBold start at 5 and
        // end after the number's string form. For example, an average of 8532.7 is cut to 8532 and
        // the range is 5 to 9.
        CommonUtils.setTextBold("日均步数："+(int)response.getData().getAvg_steps()+"步",tv_day_step,5,5+String.valueOf((int)response.getData().getAvg_steps()).length());
        CommonUtils.setTextBold("日均距离："+response.getData().getAvg_distance()+"公里",tv_day_juli,5,5+String.valueOf(response.getData().getAvg_distance()).length());
        CommonUtils.setTextBold("累计甩脂："+response.getData().getMonth_zhifang()+"克",tv_day_shuaizhi,5,5+String.valueOf(response.getData().getMonth_zhifang()).length());

        if(response.getData().getMore_step_data() != null){
            // Whatever StringUtils.isEmpty treats as empty is shown as an empty string.
            String more_time = StringUtils.isEmpty(response.getData().getMore_step_data().getUpload_time())?"":response.getData().getMore_step_data().getUpload_time();
            tv_date_most.setText(more_time);
            tv_most_step.setText(String.valueOf(response.getData().getMore_step_data().getSteps()));
        }
        if(response.getData().getLess_step_data() != null){
            String less_time = StringUtils.isEmpty(response.getData().getLess_step_data().getUpload_time())?"":response.getData().getLess_step_data().getUpload_time();
            tv_date_less.setText(less_time);
            tv_less_step.setText(String.valueOf(response.getData().getLess_step_data().getSteps()));
        }
    }
}
