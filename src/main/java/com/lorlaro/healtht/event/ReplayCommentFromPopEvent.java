/*
 * Wraps just a CommentsBean reference, without the type or zone_id that RefreshCommentFromPopEvent
 * also carries.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;

public class ReplayCommentFromPopEvent extends BaseEvent {
    public CommentsBean commentsBean;

    public ReplayCommentFromPopEvent(CommentsBean commentsBean) {
        this.commentsBean = commentsBean;
    }
}
