package com.lorlaro.healtht.common.views.pitch;

import java.io.Serializable;

/**
 * 用户唱出的一个音: n 为音名序号 (1..7 对应 C..B), t 为时间 (毫秒).
 */
public class MusicPitchUserBean implements Serializable {
    public int n;
    public float t;
}
