package com.lorlaro.healtht.common.views.pitch;

import java.util.List;

/**
 * 同一小节 (j 相同) 的标准音.
 */
public class MusicSystemJBean {
    public List<MusicPitchSystemBean> PList;
}
