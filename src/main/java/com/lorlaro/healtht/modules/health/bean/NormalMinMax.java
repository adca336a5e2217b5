/*
 * Holds min and max as Strings, so no numeric parsing happens here.
 */
package com.lorlaro.healtht.modules.health.bean;

public class NormalMinMax {

    public String min;

    public String max;
}
