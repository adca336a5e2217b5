/*
 * Event object wrapping one GoodCourseBean, passed in through the constructor and exposed as a
 * public field.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.GoodCourseBean;

public class UpdateCourseListEvent extends BaseEvent {
    public GoodCourseBean courseBean;

    public UpdateCourseListEvent(GoodCourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
