/*
 * Request that sends room_id as a String. The field is set through the single constructor, so
 * there is no no-argument way to build it.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ClassStudentRequest extends BaseRequest{
    public ClassStudentRequest(String room_id){
        this.room_id=room_id;
    }
    public String room_id;
}
