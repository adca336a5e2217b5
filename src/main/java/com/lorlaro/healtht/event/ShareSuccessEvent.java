/*
 * Holds no fields; receivers react only to its type.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 分享成功事件
 */

public class ShareSuccessEvent extends BaseEvent {
    public ShareSuccessEvent() {
    }
}
