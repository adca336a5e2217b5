/*
 * Holds no fields, so receivers can act only on its type.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 添加图片点击事件
 */
public class AddImageClickEvent extends BaseEvent{
    public AddImageClickEvent() {
    }
}
