/*
 * Request naming one comment by its comment_id together with an evaluation_id, with app_client
 * starting at 2.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class DelCommentRequest extends BaseRequest {
    public int app_client = 2;
    public int evaluation_id;
    public int comment_id;

    public DelCommentRequest() {
    }

    public DelCommentRequest(int evaluation_id, int comment_id) {
        this.evaluation_id = evaluation_id;
        this.comment_id = comment_id;
    }
}
