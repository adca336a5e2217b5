/*
 * One row of PhysicalConditionBarChart: a month text such as "3月" plus its bar segments.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.util.List;

public class PhysicalConditionBarBean {
    public String month;
    public List<PhysicalTypeBean> list;
}
