package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.ClassRankBean;

import java.util.List;

/**
 * Response wrapping one DataBean that holds two lists of ClassRankBean. The getters hand back the
 * stored references, and each is null until it is set.
 */
public class HPClassRankResponse  extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ClassRankBean> score_last_arr;
        private List<ClassRankBean> score_first_arr;

        public List<ClassRankBean> getScore_last_arr() {
            return score_last_arr;
        }

        public void setScore_last_arr(List<ClassRankBean> score_last_arr) {
            this.score_last_arr = score_last_arr;
        }

        public List<ClassRankBean> getScore_first_arr() {
            return score_first_arr;
        }

        public void setScore_first_arr(List<ClassRankBean> score_first_arr) {
            this.score_first_arr = score_first_arr;
        }
    }
}
