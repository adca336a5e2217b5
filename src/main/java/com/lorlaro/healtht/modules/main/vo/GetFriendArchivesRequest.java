/*
 * Request identifying a student and an activity, and both ints stay at zero when the no-argument
 * constructor is used.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetFriendArchivesRequest extends BaseRequest {
    public int student_id;

    public int activity_id;

    public GetFriendArchivesRequest() {
    }
    public GetFriendArchivesRequest(int id,int student_id,int activity_id) {

        this.student_id = student_id;
        this.activity_id = activity_id;
    }
}
