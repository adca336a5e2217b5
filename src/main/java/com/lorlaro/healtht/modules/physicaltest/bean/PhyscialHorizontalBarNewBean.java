/*
 * Bar data like PhyscialHorizontalBarBean, but with a float num.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class PhyscialHorizontalBarNewBean {

    public int color;
    public float num;
    public String status ;
}
