/*
 * Mutable holder for a name and three int counts, yichang_num, zhengchang_num and num, read and
 * written through plain getters and setters. The counts default to 0, and nothing here ties num to
 * the other two.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HeartFileComprehensiveBean {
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

    public int getYichang_num() {
        return yichang_num;
    }

    public void setYichang_num(int yichang_num) {
        this.yichang_num = yichang_num;
    }

    public int getZhengchang_num() {
        return zhengchang_num;
    }

    public void setZhengchang_num(int zhengchang_num) {
        this.zhengchang_num = zhengchang_num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
