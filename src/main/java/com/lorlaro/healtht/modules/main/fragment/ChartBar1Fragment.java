/*
 * Draws a bar chart with one bar per grade from the jinshi_arr list of a GetHomeInfoResponse, or
 * shows a no-data image when that list is missing or empty. The owner passes the response in with
 * setData. initView then draws it through setView, and setView can also be called directly once
 * the views are bound. Tapping tv_paiming opens JinshiPaimingActivity.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.chartView.entity.GradeEyeSightBean;
import com.lorlaro.healtht.common.views.chartView.view.GradeEyeSightChart;
import com.lorlaro.healtht.modules.health.activity.JinshiPaimingActivity;
import com.lorlaro.healtht.modules.health.bean.HomeJinshiBean;
import com.lorlaro.healtht.modules.main.vo.GetHomeInfoResponse;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart
 */
public class ChartBar1Fragment extends BaseFragment {
    @BindView(R.id.gradeEyeSightChart)
    GradeEyeSightChart gradeEyeSightChart;
    @BindView(R.id.image_quxian_no_data)
    ImageView image_quxian_no_data;
    @BindView(R.id.tv_paiming)
    TextView tv_paiming;

    /**
     * Set by setData and drawn in initView; it stays null until setData is called.
     */
    GetHomeInfoResponse response;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_char_bar_1;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        tv_paiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(JinshiPaimingActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        setView(response);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setData(GetHomeInfoResponse response1){
        response=response1;
    }

    public void setView(GetHomeInfoResponse response){
        // response.data is read without a check, so a non-null response must carry data. A null
        // chart means the views are not bound yet.
        if(response!=null&&gradeEyeSightChart!=null&& null != response.data.jinshi_arr && response.data.jinshi_arr.size() > 0){
            List<GradeEyeSightBean> gradeEyeSightBeans = new ArrayList<>();
            for (HomeJinshiBean bean : response.data.jinshi_arr) {
                GradeEyeSightBean gradeEyeSightBean = new GradeEyeSightBean();
                gradeEyeSightBean.eye_sight_value =bean.jinshi_rate;
                // Splits the grade name across the two label lines. A three-character name gives
                // its first character and then the remaining two. A one-character name keeps that
                // character and puts "年级" on the second line. An empty name gives "一" and "年级".
                if(StringUtils.isEmpty(bean.grade_name)){
                    gradeEyeSightBean.gradeFirst = "一";
                    gradeEyeSightBean.gradeTwo = "年级";
                }else {
                    gradeEyeSightBean.gradeFirst = bean.grade_name.substring(0,1);
                    if(bean.grade_name.length() > 1){
                        gradeEyeSightBean.gradeTwo=bean.grade_name.substring(1);
                    }else {
                        gradeEyeSightBean.gradeTwo="年级";
                    }

                }
                gradeEyeSightBeans.add(gradeEyeSightBean);
            }
            gradeEyeSightChart.setShowBar(true);
            gradeEyeSightChart.setData(gradeEyeSightBeans);
            image_quxian_no_data.setVisibility(View.GONE);
            gradeEyeSightChart.setVisibility(View.VISIBLE);
            tv_paiming.setVisibility(View.VISIBLE);
        }else if(image_quxian_no_data!=null){
            image_quxian_no_data.setVisibility(View.VISIBLE);
            gradeEyeSightChart.setVisibility(View.GONE);
            tv_paiming.setVisibility(View.GONE);
        }
    }

}
