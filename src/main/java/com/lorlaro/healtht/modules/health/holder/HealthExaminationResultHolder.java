/*
 * Binds one examination project in the result list, showing its value either as plain text or as
 * one or two range-progress charts. The path depends on the project: a chest X-ray project always
 * shows text, other projects show charts when every entry to be drawn has a normal min/max, and
 * plain text otherwise. The unit and normal range are read from the first entry and from the bean.
 * Each setter helper pushes every value into its chart view before refresh.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.HealthResultProgressView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationResultBean;
import com.lorlaro.healtht.modules.health.bean.ProjectData;
import com.lorlaro.healtht.utils.StringUtils;

public class HealthExaminationResultHolder extends BaseViewHolder<HealthExaminationResultBean> {

    TextView project_name;

    TextView health_result;
    LinearLayout ll_progress;
    LinearLayout ll_progress_left;
    LinearLayout ll_progress_right;

    LinearLayout ll_range;
    TextView tv_range;

    LinearLayout ll_unit;
    TextView tv_unit;


    LinearLayout ll_progress_single;
    HealthResultProgressView health_progress;


    HealthResultProgressView health_progress_left;
    HealthResultProgressView health_progress_right;

    public HealthExaminationResultHolder(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);

        project_name = $(R.id.project_name);

        health_result = $(R.id.health_result);
        ll_progress = $(R.id.ll_progress);
        ll_progress_left = $(R.id.ll_progress_left);
        ll_progress_right = $(R.id.ll_progress_right);

        ll_range = $(R.id.ll_range);
        tv_range = $(R.id.tv_range);

        ll_unit = $(R.id.ll_unit);
        tv_unit = $(R.id.tv_unit);

        ll_progress_single = $(R.id.ll_progress_single);
        health_progress = $(R.id.health_progress);


        health_progress_left = $(R.id.health_progress_left);
        health_progress_right = $(R.id.health_progress_right);
    }

    @Override
    public void setData(HealthExaminationResultBean data) {
        super.setData(data);

        // A null name shows as empty text.
        project_name.setText(data.project_name == null ? "" : data.project_name);

        // Both chart containers are hidden up front. The chart path then turns on the one it
        // needs, and the text and empty-list paths leave them hidden.
        ll_progress_single.setVisibility(View.GONE);
        ll_progress.setVisibility(View.GONE);


        // The project_list must be non-null and non-empty before any get(0) below. Only the first
        // two entries are ever read.
        if (data.project_list != null && data.project_list.size() > 0) {
            // The name is matched exactly against 胸部X检查 (chest X-ray exam). Its result is the
            // first entry's init_result shown as text, or "暂无" (none yet) when that is empty, and
            // no chart is drawn.
            if ("胸部X检查".equals(data.project_name)) {
                health_result.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.GONE);

                if (StringUtils.isEmpty(data.project_list.get(0).init_result)) {
                    health_result.setText("暂无");
                } else {
                    health_result.setText(data.project_list.get(0).init_result);
                }

            } else {

                // The first entry, and the second when there are two or more, decide between chart
                // and text: a chart needs normalMinMax on every entry it draws.
                if (data.project_list.get(0).normalMinMax != null
                        && (data.project_list.size() == 1 || data.project_list.get(1).normalMinMax != null)) {
                    setChartView(data);
                } else {
                    setNoChartView(data);
                }

            }
            // The unit shown is the first entry's, even when two entries are charted side by side.
            if (StringUtils.isEmpty(data.project_list.get(0).unit)) {
                ll_unit.setVisibility(View.GONE);
            } else {
                ll_unit.setVisibility(View.VISIBLE);
                tv_unit.setText(data.project_list.get(0).unit);
            }


            // normal_ranger comes from the project bean, not from an entry, and its row is hidden
            // when empty.
            if (StringUtils.isEmpty(data.normal_ranger)) {
                ll_range.setVisibility(View.GONE);
            } else {
                ll_range.setVisibility(View.VISIBLE);
                tv_range.setText(data.normal_ranger);
            }
        } else {
            // With no entries there is nothing to show, so the result, unit and range rows are all
            // hidden. The chart containers were already hidden above.
            health_result.setVisibility(View.GONE);
            ll_unit.setVisibility(View.GONE);
            ll_range.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the text result, since the chart takes its place.
     */
    private void setChartView(HealthExaminationResultBean data) {
        health_result.setVisibility(View.GONE);
        // Exactly one entry uses the single centred chart. Two or more use the left and right
        // pair, drawing entries 0 and 1 and ignoring any beyond those.
        if (data.project_list.size() == 1) {
            ll_progress.setVisibility(View.GONE);
            ll_progress_single.setVisibility(View.VISIBLE);
            // The single chart is only filled in when the layout contains it.
            if (health_progress != null) {
                setHealthProgress(data.project_list.get(0));
            }
        } else {
            ll_progress.setVisibility(View.VISIBLE);
            ll_progress_single.setVisibility(View.GONE);
            setHealthProgressLeft(data.project_list.get(0));
            setHealthProgressRight(data.project_list.get(1));
        }
    }


    /**
     * Fills the single chart from one entry. init_result is used twice, parsed as the value and as
     * the raw top label, and analysis_result is parsed into the status. normalMinMax must be
     * non-null here, which the caller's check guarantees. refresh comes last, after value, status,
     * texts and bounds are all set.
     */
    private void setHealthProgress(ProjectData projectData) {
        health_progress.setValue(StringUtils.parseFloat(projectData.init_result));
        health_progress.setStatus(StringUtils.parseInt(projectData.analysis_result));
        health_progress.setTopText(projectData.init_result == null ? "" : projectData.init_result);
        health_progress.setBottomText(projectData.analysis_desc == null ? "" : projectData.analysis_desc);
        health_progress.setMin(StringUtils.parseFloat(projectData.normalMinMax.min));
        health_progress.setMax(StringUtils.parseFloat(projectData.normalMinMax.max));
        health_progress.refresh();
    }


    /**
     * Same mapping as setHealthProgress, applied to the left chart for entry 0.
     */
    private void setHealthProgressLeft(ProjectData projectData) {
        health_progress_left.setValue(StringUtils.parseFloat(projectData.init_result));
        health_progress_left.setStatus(StringUtils.parseInt(projectData.analysis_result));
        health_progress_left.setTopText(projectData.init_result == null ? "" : projectData.init_result);
        health_progress_left.setBottomText(projectData.analysis_desc == null ? "" : projectData.analysis_desc);
        health_progress_left.setMin(StringUtils.parseFloat(projectData.normalMinMax.min));
        health_progress_left.setMax(StringUtils.parseFloat(projectData.normalMinMax.max));
        health_progress_left.refresh();
    }


    /**
     * Same mapping as setHealthProgress, applied to the right chart for entry 1.
     */
    private void setHealthProgressRight(ProjectData projectData) {
        health_progress_right.setValue(StringUtils.parseFloat(projectData.init_result));
        health_progress_right.setStatus(StringUtils.parseInt(projectData.analysis_result));
        health_progress_right.setTopText(projectData.init_result == null ? "" : projectData.init_result);
        health_progress_right.setBottomText(projectData.analysis_desc == null ? "" :projectData.analysis_desc);
        health_progress_right.setMin(StringUtils.parseFloat(projectData.normalMinMax.min));
        health_progress_right.setMax(StringUtils.parseFloat(projectData.normalMinMax.max));
        health_progress_right.refresh();
    }

    /**
     * Used when a needed normalMinMax is missing. It shows result_no_normal from the project bean
     * as text, or "暂无" (none yet) when that is empty.
     */
    private void setNoChartView(HealthExaminationResultBean data) {
        health_result.setVisibility(View.VISIBLE);
        ll_progress.setVisibility(View.GONE);
        if (StringUtils.isEmpty(data.result_no_normal)) {
            health_result.setText("暂无");
        } else {
            health_result.setText(data.result_no_normal);
        }
    }
}
