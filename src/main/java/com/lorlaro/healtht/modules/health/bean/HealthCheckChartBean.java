/*
 * Holds a category name, a show_cate flag, a project name and a list of
 * HealthRoomHorizontalBarBean chart bars through plain getters and setters.
 */
package com.lorlaro.healtht.modules.health.bean;

import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomHorizontalBarBean;

import java.util.List;

public class HealthCheckChartBean {

    private String cate_name;
    private boolean show_cate;
    private String project_name;
    private List<HealthRoomHorizontalBarBean> chartBeanList;

    public boolean isShow_cate() {
        return show_cate;
    }

    public void setShow_cate(boolean show_cate) {
        this.show_cate = show_cate;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    /**
     * Returns the stored list as is, which is null if never set; HealthCheckSchoolProgressBean's
     * matching getter creates an empty list instead.
     */
    public List<HealthRoomHorizontalBarBean> getChartBeanList() {
        return chartBeanList;
    }

    public void setChartBeanList(List<HealthRoomHorizontalBarBean> chartBeanList) {
        this.chartBeanList = chartBeanList;
    }
}
