/*
 * Carries no data; the event's class is its only content.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 切换 名曲剖析
 */
public class EBookChangeEnjoyMusicEvent extends BaseEvent {
    public EBookChangeEnjoyMusicEvent() {
    }
}
