/*
 * Shows per-grade scores from a home-info response as a bar chart and opens a ranking page with
 * two room ranking lists when the ranking label is tapped. setData stores the response and
 * rebuilds both lists from its sports_data. initView then passes the stored response to setView,
 * which fills the chart or shows a no-data image. If setData has not run by the time initView
 * does, the response is still null and the no-data state is shown. setView only draws once the
 * chart view has been bound, and it can be called again to redraw.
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
import com.lorlaro.healtht.modules.health.response.GetHealthScoreResponse;
import com.lorlaro.healtht.modules.main.bean.HomeSportBean;
import com.lorlaro.healtht.modules.main.vo.GetHomeInfoResponse;
import com.lorlaro.healtht.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 运动分数排名
 */

public class ChartBar3Fragment extends BaseFragment {

    @BindView(R.id.gradeHealthBarChart)
    GradeHealthBarChart gradeHealthBarChart;
    @BindView(R.id.image_bar_no_data)
    ImageView image_bar_no_data;
    @BindView(R.id.tv_paiming)
    TextView tv_paiming;

    /**
     * The last response passed to setData. It stays null until setData is first called, and
     * setView treats null as no data.
     */
    GetHomeInfoResponse response;

    /**
     * descRankList holds the descending room ranking and ascRankList the ascending one; both are handed to the
     * ranking page on click.
     */
    List<GetHealthScoreResponse.DataBean.HealthScoreArrBean> descRankList;
    List<GetHealthScoreResponse.DataBean.HealthScoreArrBean> ascRankList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_char_bar_3;
    }

    @Override
    public void initView() {
        // Renders whatever setData has stored so far. A null response takes the no-data branch of
        // setView.
        setView(response);
    }



    @Override
    public void initData() {
        // Both lists are recreated if either one is missing. Lists already filled by an earlier
        // setData keep their entries, so a later initData does not wipe them.
        if (descRankList == null || ascRankList == null) {
            descRankList = new ArrayList<>();
            ascRankList = new ArrayList<>();
        }
    }

    @Override
    public void initEvent() {
        tv_paiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bundle holds the list objects themselves at the moment of the tap, so the
                // ranking page gets whatever the latest setData filled in. The descending list
                // goes under "sportArrList1" and the ascending list under "sportArrList2".
                bundle.putBoolean("is_sport", true);
                // The casts hold because descRankList and ascRankList are only ever assigned ArrayList
                // instances.
                bundle.putSerializable("sportArrList1", (Serializable) descRankList);
                bundle.putSerializable("sportArrList2", (Serializable) ascRankList);

                toActivity(HealthZhiShuPaimingViewPageActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * 重新加载数据
     */
    public void setData(GetHomeInfoResponse response) {
        this.response = response;
        // Guards against setData running before initData, when both lists are still null.
        if (descRankList == null || ascRankList == null) {
            descRankList = new ArrayList<>();
            ascRankList = new ArrayList<>();
        }

        // Clearing keeps the same list objects but drops the previous response's rows, so repeated
        // calls do not pile up entries.
        descRankList.clear();
        ascRankList.clear();

        // response and response.data are dereferenced without checks, so both must be non-null.
        // Only sports_data may be null, and then both lists are left empty.
        if (response.data.sports_data != null) {
            // The descending list is built only inside this check. If the ascending list is null,
            // both lists stay empty. The descending list is iterated unchecked, so it must be
            // non-null whenever the ascending one is.
            if (response.data.sports_data.getSports_score_room_asc() != null) {
                int j = 0;
                int size = response.data.sports_data.getSports_score_room_asc().size();
                for (HomeSportBean.SportsScoreRoomAscBean item : response.data.sports_data.getSports_score_room_asc()) {
                    GetHealthScoreResponse.DataBean.HealthScoreArrBean bean = new GetHealthScoreResponse.DataBean.HealthScoreArrBean();
                    // Ranks count down across the ascending list. With 5 rooms the first row gets
                    // index 5, the next 4, and the last 1.
                    bean.index = size - j;
                    bean.setGrade_name(item.getGrade_name());
                    bean.setRoom_name(item.getRoom_name());
                    bean.setHealth_score(item.getScore());
                    ascRankList.add(bean);
                    j++;
                }
                // Ranks count up across the descending list. With 5 rooms the rows get 1, 2, 3, 4,
                // 5 in order.
                int index = 1;
                for (HomeSportBean.SportsScoreRoomDescBean item : response.data.sports_data.getSports_score_room_desc()) {
                    GetHealthScoreResponse.DataBean.HealthScoreArrBean bean = new GetHealthScoreResponse.DataBean.HealthScoreArrBean();
                    bean.index = index;
                    bean.setGrade_name(item.getGrade_name());
                    bean.setRoom_name(item.getRoom_name());
                    bean.setHealth_score(item.getScore());
                    descRankList.add(bean);
                    index++;
                }
            }


        }

    }

    public void setView(GetHomeInfoResponse response) {
        // Draws only when there is a response, the chart view is bound and sports_data has at
        // least one grade entry. Any other case goes to the no-data branch.
        if (response != null && gradeHealthBarChart != null && response.data.sports_data != null
                && response.data.sports_data.getGrade_data() != null && response.data.sports_data.getGrade_data().size() > 0) {
            List<GradeHealthBarBean> gradeBeans = new ArrayList<>();
            for (HomeSportBean.GradeDataBean gradeDataBean : response.data.sports_data.getGrade_data()) {
                GradeHealthBarBean gradeHealthBarBean = new GradeHealthBarBean();
                gradeHealthBarBean.health_value = StringUtils.parseInt(gradeDataBean.getScore());
                // A missing or empty grade name is replaced by a fixed placeholder label.
                if (StringUtils.isEmpty(gradeDataBean.getName())) {
                    gradeHealthBarBean.health_status = "暂无";
                } else {
                    gradeHealthBarBean.health_status = gradeDataBean.getName();
                }
                // The axis label is split into its first character and the rest. For example,
                // "三年级" becomes "三" and "年级". A one-character label such as "五" gets the fixed
                // suffix as its second part, and an empty label uses both fixed defaults.
                if (StringUtils.isEmpty(gradeDataBean.getX_name())) {
                    gradeHealthBarBean.gradeFirst = "一";
                    gradeHealthBarBean.gradeTwo = "年级";
                } else {
                    gradeHealthBarBean.gradeFirst = gradeDataBean.getX_name().substring(0, 1);
                    if (gradeDataBean.getX_name().length() > 1) {
                        gradeHealthBarBean.gradeTwo = gradeDataBean.getX_name().substring(1);
                    } else {
                        gradeHealthBarBean.gradeTwo = "年级";
                    }

                }
                // Levels 1 to 4 each pick a pair of colours for normal_color and color. Any other
                // parsed value lands in default, where both colours are the same.
                switch (StringUtils.parseInt(gradeDataBean.getLevel())) {
                    case 1:
                        gradeHealthBarBean.normal_color = Color.parseColor("#4AA2FF");
                        gradeHealthBarBean.color = Color.parseColor("#1E86F0");
                        break;
                    case 2:
                        gradeHealthBarBean.normal_color = Color.parseColor("#36C6F1");
                        gradeHealthBarBean.color = Color.parseColor("#36C6F1");
                        break;
                    case 3:
                        gradeHealthBarBean.normal_color = Color.parseColor("#FFDD5D");
                        gradeHealthBarBean.color = Color.parseColor("#F1A636");

                        break;
                    case 4:
                        gradeHealthBarBean.normal_color = Color.parseColor("#FF7C67");
                        gradeHealthBarBean.color = Color.parseColor("#F15F36");

                        break;
                    default:
                        gradeHealthBarBean.normal_color = Color.parseColor("#A0A4AA");
                        gradeHealthBarBean.color = Color.parseColor("#A0A4AA");

                }
                gradeBeans.add(gradeHealthBarBean);
            }
            // Bar display is switched on before the data is handed to the chart.
            gradeHealthBarChart.setShowBar(true);
            gradeHealthBarChart.setData(gradeBeans);

            // image_bar_no_data is used unchecked here because it is bound in the same pass as the
            // chart, which was just checked for null.
            image_bar_no_data.setVisibility(View.GONE);
            gradeHealthBarChart.setVisibility(View.VISIBLE);
            tv_paiming.setVisibility(View.VISIBLE);
        } else {
            // The null check tells whether the views are bound yet. If setView runs before view
            // creation, nothing changes here, and the next initView renders from the stored
            // response.
            if (image_bar_no_data != null) {
                image_bar_no_data.setVisibility(View.VISIBLE);
                gradeHealthBarChart.setVisibility(View.GONE);
                tv_paiming.setVisibility(View.GONE);
            }
        }
    }



}
