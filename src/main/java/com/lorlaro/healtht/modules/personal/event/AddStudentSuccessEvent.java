package com.lorlaro.healtht.modules.personal.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 绑定账号成功的通知
 *
 */
public class AddStudentSuccessEvent extends BaseEvent {

}
