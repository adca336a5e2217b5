/*
 * One image in the painting sort exercise; sort_index starts at -1, outside any 0-based click
 * order, and per its comment stores which click picked the image.
 */
package com.lorlaro.healtht.modules.practice.beans;

/**
 * 画的排排看
 */

public class PaintSortBean {
    public int index;
    public String image_url;
    public int sort_index=-1;//存放点击的第几个
}
