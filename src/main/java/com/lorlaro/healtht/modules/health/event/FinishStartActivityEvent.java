package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;

//关闭首页
public class FinishStartActivityEvent extends BaseEvent {
}
