/*
 * Three distinct int codes for a photo choice: take, choose or cancel.
 */
package com.lorlaro.healtht.common.constants;

public class TakePhotoType {

    public static final int TAKE_PHOTO = 1;

    public static final int CHOOSE_PHOTO = 2;

    public static final int CANCLE_PHOTO = 3;

}
