/*
 * Request in which student_id and type are ints and from starts as an empty string rather than
 * null.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetStudentHealthAndPhyRecordRequest extends BaseRequest {
/**
 * from取值：app_work（客户端无意义，wx_parent:家长微信端），student_id为家长微信端传参,type传 1*/
    public int student_id;

    public int type;

    public String from = "";
}
