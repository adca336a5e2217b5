/*
 * Event sent by DayAskFragment when an option is chosen, holding the page position and the
 * question whose select field holds the chosen index.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.bean.DayAskBean;

/**
 * 选择选项事件
 */
public class SelectAnswerEvent extends BaseEvent {
    public DayAskBean dayAskBean;
    public int position;//第几个fragment
    public SelectAnswerEvent(int position, DayAskBean dayAskBean) {
        this.position = position;
        this.dayAskBean = dayAskBean;
    }
}
