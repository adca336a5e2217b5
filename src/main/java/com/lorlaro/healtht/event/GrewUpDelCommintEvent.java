/*
 * Carries a type, a position and a CommentsBean; unlike GrewUpCommintReplayEvent it has no y
 * value, and all three come from one constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;

public class GrewUpDelCommintEvent extends BaseEvent {
    public int type;
    public int position;
    public CommentsBean commentsBean;

    public GrewUpDelCommintEvent(int type, int position, CommentsBean commentsBean) {
        this.type = type;
        this.position = position;
        this.commentsBean = commentsBean;
    }
}
