/*
 * Plain holder of three public integer counts: boys, girls and the total.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class BoyAndGirlScaleBean {
    /**
     * boy_num : 30
     * girl_num : 40
     * totle_num : 70
     */

    public int boy_num;
    public int girl_num;
    public int totle_num;
}
