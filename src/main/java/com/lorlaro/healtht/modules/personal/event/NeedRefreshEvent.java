/*
 * BaseEvent subclass with no fields; its type alone carries the signal.
 */
package com.lorlaro.healtht.modules.personal.event;

import com.lorlaro.healtht.base.BaseEvent;

public class NeedRefreshEvent extends BaseEvent {
}
