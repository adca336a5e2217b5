/*
 * Request body with a String room_id plus int id and grade.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class StartTeachRequest extends BaseRequest {
    public String room_id;
    public int id;
    public int grade;

}
