/*
 * Holds per-sex counts of normal and fat entries with a colour for each; the constructor leaves
 * totle_num at zero unless it is assigned later.
 */
package com.lorlaro.healtht.modules.main.widget;

public class BMISexBarBean {
    public int totle_num;
    public int normal_num;
    public int fat_num;
    public int normal_color;
    public int fat_color;
    public int sex;
    public BMISexBarBean(int sex, int normal_num, int fat_num, int normal_color, int fat_color){
        this.sex = sex;
        this.normal_num = normal_num;
        this.fat_num = fat_num;
        this.normal_color = normal_color;
        this.fat_color = fat_color;
    }
}
