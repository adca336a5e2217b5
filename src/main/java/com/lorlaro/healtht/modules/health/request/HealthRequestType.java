/*
 * Shared string keys for four kinds of health data, kept as constants so callers reuse one
 * spelling.
 */
package com.lorlaro.healtht.modules.health.request;

public class HealthRequestType {

    public final static String TIWEN = "tiwen";
    public final static String TIZHONG = "tizhong";
    public final static String SHILI = "shili";
    public final static String SHENTI = "shenti";
}
