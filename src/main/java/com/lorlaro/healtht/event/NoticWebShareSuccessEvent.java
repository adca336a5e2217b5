package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 通知网页已分享成功
 */
public class NoticWebShareSuccessEvent extends BaseEvent{

    /**
     * No payload; the event type alone is the signal.
     */
    public NoticWebShareSuccessEvent() {
    }
}
