/*
 * Holds the int codes 1 and 2 that tell the two warning kinds apart.
 */
package com.lorlaro.healtht.modules.main.bean;

public class WarningType {
    public static final int BMI_WARNING = 1;//BMI警告等级
    public static final int VISION_WARNING = 2;//视力警告等级
}
