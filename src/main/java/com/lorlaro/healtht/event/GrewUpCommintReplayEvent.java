/*
 * Has the same type, position and y ints as GrewUpCommintEvent and adds a CommentsBean; the single
 * constructor requires all four, in that order.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;

public class GrewUpCommintReplayEvent extends BaseEvent{
    public int type;
    public int position;
    public int y;
    public CommentsBean commentsBean;

    public GrewUpCommintReplayEvent(int type, int position, int y, CommentsBean commentsBean) {
        this.type = type;
        this.position = position;
        this.y = y;
        this.commentsBean = commentsBean;
    }
}
