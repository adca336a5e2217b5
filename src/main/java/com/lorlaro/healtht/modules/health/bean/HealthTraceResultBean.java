/*
 * Serializable result with a value, its unit, result text and an int status that defaults to 0.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class HealthTraceResultBean implements Serializable {

    public String value;
    public String unit;
    public int status;
    public String result;
}
