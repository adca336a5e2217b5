/*
 * Draws a per-grade health score bar chart from the health_score_arr list of a
 * GetHomeInfoResponse, or shows a no-data image when that list is missing or empty. Each bar gets
 * a status label and a pair of colours chosen by its level. setData stores the response, initView
 * draws it through setView, and setView may be called again once the views are bound. Tapping
 * tv_paiming opens HealthZhiShuPaimingViewPageActivity with is_sport set to false.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.chartView.entity.GradeHealthBarBean;
import com.lorlaro.healtht.common.views.chartView.view.GradeHealthBarChart;
import com.lorlaro.healtht.modules.health.activity.HealthZhiShuPaimingViewPageActivity;
import com.lorlaro.healtht.modules.health.bean.HomeHealthScoreBean;
import com.lorlaro.healtht.modules.main.vo.GetHomeInfoResponse;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart
 */
public class ChartBar2Fragment extends BaseFragment {
    @BindView(R.id.gradeHealthBarChart)
    GradeHealthBarChart gradeHealthBarChart;
    @BindView(R.id.image_bar_no_data)
    ImageView image_bar_no_data;
    @BindView(R.id.tv_paiming)
    TextView tv_paiming;

    /**
     * Stored by setData and drawn in initView; it stays null until setData is called.
     */
    GetHomeInfoResponse response;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_char_bar_2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        tv_paiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_sport", false);
                toActivity(HealthZhiShuPaimingViewPageActivity.class, bundle);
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
        // chart means the views are not bound, and the method then draws nothing.
        if(response!=null&&gradeHealthBarChart!=null&& null != response.data.health_score_arr && response.data.health_score_arr.size() > 0){
            List<GradeHealthBarBean> gradeEyeSightBeans = new ArrayList<>();
            for (HomeHealthScoreBean bean : response.data.health_score_arr) {
                GradeHealthBarBean gradeEyeSightBean = new GradeHealthBarBean();
                gradeEyeSightBean.health_value =bean.health_score;
                // An empty level name falls back to "暂无" as the status text.
                if(StringUtils.isEmpty(bean.level_name)){
                    gradeEyeSightBean.health_status = "暂无";
                }else {
                    gradeEyeSightBean.health_status=bean.level_name;
                }
                // The grade name is split across two label lines. For example, a three-character
                // name gives its first character and the remaining two, a single character gets
                // "年级" as the second line, and an empty name gives "一" and "年级".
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
                // Levels 1 to 4 each set normal_color and color. Level 2 uses the same value for
                // both. Any other level, including 0, gets the same grey for both.
                switch (bean.level) {
                    case 1:
                        gradeEyeSightBean.normal_color = Color.parseColor("#4AA2FF");
                        gradeEyeSightBean.color = Color.parseColor("#1E86F0");
                        break;
                    case 2:
                        gradeEyeSightBean.normal_color=Color.parseColor("#36C6F1");
                        gradeEyeSightBean.color = Color.parseColor("#36C6F1");
                        break;
                    case 3:
                        gradeEyeSightBean.normal_color=Color.parseColor("#FFDD5D");
                        gradeEyeSightBean.color = Color.parseColor("#F1A636");
                        break;
                    case 4:
                        gradeEyeSightBean.normal_color=Color.parseColor("#FF7C67");
                        gradeEyeSightBean.color = Color.parseColor("#F15F36");
                        break;
                    default:
                        gradeEyeSightBean.normal_color=Color.parseColor("#A0A4AA");
                        gradeEyeSightBean.color = Color.parseColor("#A0A4AA");
                        break;
                }
                gradeEyeSightBeans.add(gradeEyeSightBean);
            }
            gradeHealthBarChart.setShowBar(true);
            gradeHealthBarChart.setData(gradeEyeSightBeans);
            image_bar_no_data.setVisibility(View.GONE);
            gradeHealthBarChart.setVisibility(View.VISIBLE);
            tv_paiming.setVisibility(View.VISIBLE);
        }else if(image_bar_no_data!=null){
            image_bar_no_data.setVisibility(View.VISIBLE);
            gradeHealthBarChart.setVisibility(View.GONE);
            tv_paiming.setVisibility(View.GONE);
        }
    }

}
