package com.lorlaro.healtht.modules.main.bean;

/**
 * Holds a colour option: two int colours, a colours string, a selected flag and its index.
 */
public class ColorBean {
    public int color;
    public int bg;
    public boolean selected;
    public int index;
    public String colors;
}
