/*
 * One option in a colour or picture-text group, holding its position, name, image url, colour name
 * and a string type; isChoose starts as false.
 */
package com.lorlaro.healtht.modules.practice.beans;

public class MatchColorGroupOptionBean {
    public int color_index;
    public int image_index;
    public boolean isChoose = false;//是否被选择了
    public String name;
    public String image_url;
    public String type;//0 颜色 1 图文
    public String color_name; //颜色
}
