/*
 * Response for the pandect query, grouping string and numeric totals, ready-made pie chart entries
 * and room submission rows in an inner AppreciationPandect object.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.views.chartView.entity.PieDataEntity;
import com.lorlaro.healtht.modules.eBook.bean.ClassAppreciationStateBean;

import java.util.List;

public class GetAppreciationPandectResponse extends CallbackBaseResponse {


    public AppreciationPandect data;

    public class AppreciationPandect{
        public String in_time_finish;
        public int total;
        /**
         * min_time is a long, unlike the int total, so it can hold larger values.
         */
        public long min_time;
        public String no_finish;
        public String out_time_finish;
        public String in_time_finish_rate;
        public List<PieDataEntity> chart;
        public List<ClassAppreciationStateBean> room_submission_info;
    }
}
