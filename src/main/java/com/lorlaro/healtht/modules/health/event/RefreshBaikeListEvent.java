/*
 * Event carrying a BaikeListBean; DayAskFragment reads its id and is_collection to update a
 * matching question.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.bean.BaikeListBean;

/**
 * 最新的百科数据
 */
public class RefreshBaikeListEvent extends BaseEvent {
    public BaikeListBean baikeListBean;
    public RefreshBaikeListEvent(BaikeListBean baikeListBean) {
        this.baikeListBean = baikeListBean;
    }
}
