/*
 * Eleven distinct int constants numbered 1 through 11 with no gaps. Because they are plain ints
 * rather than an enum, nothing stops another value from being passed where one of these is
 * expected.
 */
package com.lorlaro.healtht.modules.login.beans;

public class SportType {
    //BMI
    public final static int BMI = 1;
    public final static int LUNG_CAPACITY = 2;
    public final static int RUN_50 = 3;
    public final static int SIT_AND_REACH = 4;
    public final static int ROPE_SKIP_1_MIN = 5;
    public final static int SIT_UP_1_MIN = 6;
    public final static int RUN_X8 = 7;
    public final static int LONG_JUMP = 8;
    public final static int PULL_UP = 9;
    public final static int RUN_1000 = 10;
    public final static int RUN_800 = 11;
}
