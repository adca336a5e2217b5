/*
 * Groups the BMI items of one age band with a total count that the constructor leaves at zero.
 */
package com.lorlaro.healtht.modules.main.widget;

import java.util.List;

public class BMIAgeBarBean {
    public int age;//年龄段
    public List<BMIItemBean> itemBeans;//该年龄段的所有item
    public int totle_num;

    public BMIAgeBarBean(int age, List<BMIItemBean> itemBeans) {
        this.age = age;
        this.itemBeans = itemBeans;
    }
}
