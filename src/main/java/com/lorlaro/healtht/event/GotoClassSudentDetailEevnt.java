/*
 * Wraps a single StudentBindBean reference, stored as passed, so the receiver sees the sender's
 * object rather than a copy.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;

/**
 * 班级学生点击查看详情
 */
public class GotoClassSudentDetailEevnt extends BaseEvent{
    public StudentBindBean bean;

    public GotoClassSudentDetailEevnt(StudentBindBean bean) {
        this.bean = bean;
    }
}
