/*
 * Pairs a name with an int res, both given to the constructor.
 */
package com.lorlaro.healtht.modules.health.bean;

public class TabBean {
    public String name;
    public int res;
    public TabBean(String name, int res) {
        this.name = name;
        this.res = res;
    }
}
