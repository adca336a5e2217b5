/*
 * Carries type, comment_type, a zone_id string and a CommentsBean, all required in declared order;
 * comment_type is the one field RefreshCommentFromPopEvent lacks.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;

public class RefreshCommentEvent extends BaseEvent {
    public int type;
    public int comment_type;
    public String zone_id;
    public CommentsBean commentsBean;
    public RefreshCommentEvent(int type, int comment_type, String zone_id, CommentsBean commentsBean) {
        this.type = type;
        this.comment_type = comment_type;
        this.zone_id = zone_id;
        this.commentsBean = commentsBean;
    }
}
