/*
 * Carries a SingleTestResultResponse.Data result and an optional file name.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.practice.vo.response.SingleTestResultResponse;

/**
 * 定义的发生的事件类
 *
 */
public class SubmitEvent extends BaseEvent {


    public SingleTestResultResponse.Data data;

    /**
     * Not set by the constructor; null until a sender assigns it.
     */
    public String fileName;

    public SubmitEvent(SingleTestResultResponse.Data data) {
        this.data = data;
    }
}
