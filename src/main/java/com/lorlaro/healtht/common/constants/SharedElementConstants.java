/*
 * String keys: two transition names, and two extra keys that carry a start and a current position.
 */
package com.lorlaro.healtht.common.constants;

public class SharedElementConstants {


    public static final String IMG_TRANSITION_NAME="image";
    public static final String TV_TRANSITION_NAME="text";
    public static final String EXTRA_START_POSITION = "extra_start_position";
    public static final String EXTRA_CURRENT_POSITION = "extra_current_position";

}
