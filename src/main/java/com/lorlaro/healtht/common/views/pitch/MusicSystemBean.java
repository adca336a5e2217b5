package com.lorlaro.healtht.common.views.pitch;

import java.io.Serializable;
import java.util.List;

/**
 * 音高测试的详情 json: xml 为标准的音, user 为用户唱出的音.
 */
public class MusicSystemBean implements Serializable {
    public List<MusicPitchSystemBean> xml;
    public List<MusicPitchUserBean> user;
}
