/*
 * Response for the home screen whose data is one HomeInfoAll holding many independent sections.
 * These are integral, a red-dot flag, sports data, health score and jinshi lists, system message
 * counters, course data, an information list, room and student counts, and three private sections.
 * Callers read the public sections as fields and reach the private ones only through their getters
 * and setters.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.health.bean.HomeHealthScoreBean;
import com.lorlaro.healtht.modules.health.bean.HomeJinshiBean;
import com.lorlaro.healtht.modules.main.bean.HealthCourseBean;
import com.lorlaro.healtht.modules.main.bean.HomeSportBean;
import com.lorlaro.healtht.modules.main.bean.JizhuXunlianHomeBean;
import com.lorlaro.healtht.modules.main.bean.SpineCheckBean;
import com.lorlaro.healtht.modules.main.bean.ViewFlipperBean;
import com.lorlaro.healtht.modules.main.bean.ZhongdianBean;

import java.util.ArrayList;
import java.util.List;

public class GetHomeInfoResponse extends CallbackBaseResponse {
    public HomeInfoAll data;

    public HomeInfoAll getData() {
        return data;
    }

    /**
     * Inner non-static class, so each instance belongs to an enclosing GetHomeInfoResponse, and
     * its reference fields are null until assigned.
     */
    public class HomeInfoAll {
        public String integral;
        public int jianyi_red_num;         //意见箱红点，0无 1有
        public HomeSportBean sports_data;
        public List<HomeHealthScoreBean> health_score_arr;
        public List<HomeJinshiBean> jinshi_arr;
        public long system_msg_newest_time;// 系统信息最新时间  等于0表示没有数据
        public int system_msg_total;// 系统信息数所有量
        public HealthCourseBean course_data;
        public ArrayList<ZhongdianBean> information_list;
        public String room_num;
        public String student_num;
        /**
         * Plain getter for the red-dot flag, while the other public fields above have no
         * accessors.
         */
        public int getJianyi_red_num() {
            return jianyi_red_num;
        }

        /**
         * These three fields are private, unlike those above, so only the accessors below read or
         * change them.
         */
        private ArrayList<JizhuXunlianHomeBean> health_train;
        private ArrayList<ViewFlipperBean> health_train_dynamic;
        private SpineCheckBean spine_checking;

        public SpineCheckBean getSpine_checking() {
            return spine_checking;
        }

        public void setSpine_checking(SpineCheckBean spine_checking) {
            this.spine_checking = spine_checking;
        }



        public ArrayList<JizhuXunlianHomeBean> getHealth_train() {
            return health_train;
        }

        public void setHealth_train(ArrayList<JizhuXunlianHomeBean> health_train) {
            this.health_train = health_train;
        }

        public ArrayList<ViewFlipperBean> getHealth_train_dynamic() {
            return health_train_dynamic;
        }


        public void setHealth_train_dynamic(ArrayList<ViewFlipperBean> health_train_dynamic) {
            this.health_train_dynamic = health_train_dynamic;
        }



    }

}
