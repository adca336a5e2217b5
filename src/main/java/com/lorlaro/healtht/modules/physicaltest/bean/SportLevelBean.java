/*
 * One level band with min and max bounds, a name and a color, all kept as strings.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.io.Serializable;

public class SportLevelBean implements Serializable {

    public String level;
    public String min;
    public String max;
    public String level_name;
    public String color;

}
