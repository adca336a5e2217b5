/*
 * Groups a status text and its color with a list of MultiHealthStatusBean entries; the no-argument
 * and two-argument constructors leave the list null, so callers must check it before use.
 */
package com.lorlaro.healtht.modules.health.weight;

import java.util.List;

public class MultiHealthStatusListBean {
    public String status;
    public int statu_color;

    public List<MultiHealthStatusBean> multiHealthStatusBeans;

    public MultiHealthStatusListBean() {
    }

    public MultiHealthStatusListBean(String status, int statu_color) {
        this.status = status;
        this.statu_color = statu_color;
    }

    public MultiHealthStatusListBean(String status, int statu_color, List<MultiHealthStatusBean> multiHealthStatusBeans) {
        this.status = status;
        this.statu_color = statu_color;
        this.multiHealthStatusBeans = multiHealthStatusBeans;
    }
}
