/*
 * Holds one beat on the timeline: its time, pixel positions and drawing flags.
 */
package com.lorlaro.healtht.common.views;

public class VisualBitBean {
    public float x;
    public float left_x;
    public float right_x;
    public boolean is_right = false;
    public boolean isShallow;
    public int type;// 1正确音，2是我自己的敲击音
    public int time;// 音符的时间
}
