/*
 * Serializable record of public fields; checked and num are ints, so they default to 0.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class PhysicalTypeBean implements Serializable {

    public int checked;
    public String key;
    public String name;
    public String color;
    public int num;
}
