/*
 * Four distinct int constants, 1 through 4, used as plain ints rather than an enum.
 */
package com.lorlaro.healtht.modules.login.beans;

public class SportItemType {
    public final static int SINGLE_ENTER = 1;
    //Bmi 2
    public final static int BMI_ENTER = 2;
    public final static int AUTO_RUN_ENTER = 3;
    public final static int LONG_RUN_ENTER = 4;
}
