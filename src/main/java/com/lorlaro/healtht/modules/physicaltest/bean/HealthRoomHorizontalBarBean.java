/*
 * One bar of a horizontal bar chart: a count, a color and a status label, with an optional list of
 * child bars of the same type, which gives a two-level tree. The class is Serializable, so a
 * serialized object also needs serializable contents in its child list. The color getter replaces
 * 0 with a fixed default color.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import android.graphics.Color;

import java.io.Serializable;
import java.util.List;

public class HealthRoomHorizontalBarBean implements Serializable {
    /**
     * status : 不达标
     * num : 2
     */
    public List<HealthRoomHorizontalBarBean> childBeanList;//二级菜单
    public int num;
    public int color;
    public String status;

    public void setColor(int color) {
        this.color = color;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HealthRoomHorizontalBarBean> getChildBeanList() {
        return childBeanList;
    }

    public void setChildBeanList(List<HealthRoomHorizontalBarBean> childBeanList) {
        this.childBeanList = childBeanList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public HealthRoomHorizontalBarBean() {
    }

    public HealthRoomHorizontalBarBean(int num, int color) {
        this.num = num;
        this.color = color;
    }

    public HealthRoomHorizontalBarBean(int num, int color, String status) {
        this.num = num;
        this.color = color;
        this.status = status;
    }

    /**
     * An unset color is 0 because int fields default to 0, so an explicit 0 also yields the
     * fallback; Color.parseColor builds that fallback again on every call.
     */
    public int getColor() {
        return color == 0 ? Color.parseColor("#73A0FA") : color;
    }
}
