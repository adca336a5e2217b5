/*
 * One selectable colour entry for colour matching, with int colour, index and image/test
 * positions; isChoosed starts as false.
 */
package com.lorlaro.healtht.modules.practice.beans;

public class MatchAnswerColorBean {
    // {"color":"#e95849"},{"color":"#58bb8d"},{"color":"#ec844b"},
    public int color;

    //{"image_index":"0,1,2...n","test_index":"0,1,2,..n"},
    public int index;
    public int image_index;
    public int test_index;
    public int image_size;
    public boolean isChoosed=false;

}
