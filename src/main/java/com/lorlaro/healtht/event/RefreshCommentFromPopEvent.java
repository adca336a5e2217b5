/*
 * Holds a type, a zone_id string and a CommentsBean, the same as RefreshCommentEvent minus
 * comment_type; all three come from the one constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;

public class RefreshCommentFromPopEvent extends BaseEvent {
    public int type;
    public String zone_id;
    public CommentsBean commentsBean;
    public RefreshCommentFromPopEvent(int type, String zone_id, CommentsBean commentsBean) {
        this.type = type;
        this.zone_id = zone_id;
        this.commentsBean = commentsBean;
    }
}
