/*
 * Holds one row of a school-level chart: an abbreviation, category and project names, a show_cate
 * flag, an item_type and the HealthRoomHorizontalBarBean bars that make up the chart, shaped like
 * the sample below.
 */
package com.lorlaro.healtht.modules.health.bean;

import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomHorizontalBarBean;

import java.util.ArrayList;
import java.util.List;

/*
         "abbreviation": "YLDKZ",
                "cate_name": "",
                "chartshow": true,
                "project_name": "",
                "chartBeanList": [
                {
                    "color": "",
                    "lab": "不合格",
                    "rate": 10,
                    "value": ""
                },
*/
public class HealthCheckSchoolProgressBean {

    private String abbreviation;
    private String cate_name;
    /*用来判断要显示哪行数据*/
    public int item_type;

    private boolean show_cate;
    private String project_name;
    public List<HealthRoomHorizontalBarBean> chartBeanList;

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getCate_name() {
        // A null name comes back as an empty string, and getProject_name does the same.
        if (cate_name == null) {
            return "";
        } else {
            return cate_name;
        }
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getProject_name() {
        if (project_name == null) {
            return "";
        } else {
            return project_name;
        }
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public boolean isShow_cate() {
        return show_cate;
    }

    public void setShow_cate(boolean show_cate) {
        this.show_cate = show_cate;
    }

    public List<HealthRoomHorizontalBarBean> getChartBeanList() {
        // On first call with no list set, creates and stores an empty one, so bars added to the
        // returned list stay in the bean; reading the public field directly skips this and can
        // still see null.
        if (chartBeanList == null) {
            chartBeanList = new ArrayList<>();
        }
        return chartBeanList;
    }

    public void setChartBeanList(List<HealthRoomHorizontalBarBean> chartBeanList) {
        this.chartBeanList = chartBeanList;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}
