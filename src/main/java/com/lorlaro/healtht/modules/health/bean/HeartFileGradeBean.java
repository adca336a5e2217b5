/*
 * Holds a name plus three int counts, yichang_num, zhengchang_num and num, that default to 0. It
 * matches HeartFileComprehensiveBean field for field but implements Serializable, so all four
 * fields are written when an instance is serialized.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class HeartFileGradeBean implements Serializable{
    private String name;
    private int yichang_num;
    private int zhengchang_num;
    private int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getZhengchang_num() {
        return zhengchang_num;
    }

    public void setZhengchang_num(int zhengchang_num) {
        this.zhengchang_num = zhengchang_num;
    }

    public int getYichang_num() {
        return yichang_num;
    }

    public void setYichang_num(int yichang_num) {
        this.yichang_num = yichang_num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
