/*
 * Has no fields; receivers react only to its type arriving.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 照片区域被点击
 */

public class ClickPhotoEvent extends BaseEvent {
    public ClickPhotoEvent() {
    }
}
