/*
 * Groups a date label and a list of BMI items for one bar; totle_num is not set by the constructor
 * and stays 0 unless assigned.
 */
package com.lorlaro.healtht.modules.health.weight;

import com.lorlaro.healtht.modules.main.widget.BMIItemBean;

import java.util.List;

public class HealthTraceMulitBarBean {
   public String date;
   public int totle_num;
   public List<BMIItemBean>  itemBeans;


    public HealthTraceMulitBarBean(String date, List<BMIItemBean> itemBeans) {
        this.date = date;
        this.itemBeans = itemBeans;
    }
}
