package com.lorlaro.healtht.common.views.pitch;

import java.io.Serializable;

/**
 * 标准音高的一个音: n 为音名序号 (1..7 对应 C..B), ts/te 为起止时间 (毫秒), j 为所在的小节.
 */
public class MusicPitchSystemBean implements Serializable {
    public int n;
    public float ts;
    public float te;
    public int j;
}
