/*
 * Immutable title and float value pair, set once in the constructor and read through getters.
 * Nothing here enforces a range on the value.
 */
package com.lorlaro.healtht.modules.main.widget;

/**
 * 雷达图（AbilityView）的一个维度：标题和 0~1 之间的值
 */
public class AbilityModel {

    private String title;
    private float value;

    public AbilityModel(String title, float value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public float getValue() {
        return value;
    }
}
