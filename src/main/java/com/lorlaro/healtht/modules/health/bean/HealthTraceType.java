/*
 * Holds eight string constants whose values are the lowercase forms of their names; the class has
 * no state and only a no-argument constructor.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HealthTraceType {

    public static final String SHILI = "shili";
    public static final String XINLV = "xinlv";
    public static final String TIZHONG = "tizhong";
    public static final String SHENTI = "shenti";
    public static final String XUEYA = "xueya";
    public static final String XUETANG = "xuetang";
    public static final String SHANGBAO = "shangbao";
    public static final String TIWEN = "tiwen";


    public HealthTraceType() {

    }

}
