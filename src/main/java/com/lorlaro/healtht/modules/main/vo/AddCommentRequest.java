/*
 * Request body for adding a comment; app_client starts at 2 whichever constructor runs, and the
 * no-argument one leaves the other fields at 0 or null.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class AddCommentRequest extends BaseRequest {
    public int app_client = 2;
    public int evaluation_id;
    public String content;
    public int type;
    public int to_id;


    public AddCommentRequest(int evaluation_id, String content, int type, int to_id) {
        this.evaluation_id = evaluation_id;
        this.content = content;
        this.type = type;
        this.to_id = to_id;
    }

    public AddCommentRequest(){

    }

}
