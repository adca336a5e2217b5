/*
 * Holds an int color and a String content, both public and unvalidated.
 */
package com.lorlaro.healtht.modules.health.bean;

public class TracePopListBean {
    /**
     * color : 1
     * content : 90
     */

    public int color;
    public String content;
}
