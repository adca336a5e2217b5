/*
 * Serializable holder for a name and an int is_conversion value.
 */
package com.lorlaro.healtht.modules.personal.bean;

import java.io.Serializable;

public class UseRateBean implements Serializable {
    public String name;
    public int is_conversion;
}
