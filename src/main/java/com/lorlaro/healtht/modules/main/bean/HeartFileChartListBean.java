/*
 * Wraps a list of HeartFileChartBean behind a getter and a setter.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 档案详情，图表信息
 */
public class HeartFileChartListBean {
    private List<HeartFileChartBean> heartFileChartBeanList;
    public List<HeartFileChartBean> getHeartFileChartBeanList() {
        // Creates an empty ArrayList on first read, so getHeartFileChartBeanList never returns
        // null, even right after setHeartFileChartBeanList(null).
        if (null== heartFileChartBeanList)
            heartFileChartBeanList =new ArrayList<>();
        return heartFileChartBeanList;
    }

    public void setHeartFileChartBeanList(List<HeartFileChartBean> heartFileChartBeanList) {
        this.heartFileChartBeanList = heartFileChartBeanList;
    }
}
