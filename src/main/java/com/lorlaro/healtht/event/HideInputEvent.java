/*
 * Holds no data; its arrival alone is the signal.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 隐藏软键盘
 */

public class HideInputEvent extends BaseEvent {
    public HideInputEvent() {
    }
}
