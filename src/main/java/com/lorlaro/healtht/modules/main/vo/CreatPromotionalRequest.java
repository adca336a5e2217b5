/*
 * Collects public fields for a create request on top of BaseRequest. Text fields start null and
 * int fields start at 0, including id, which is set to 0 explicitly.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 创建宣传认证
 */
public class CreatPromotionalRequest extends BaseRequest {

    public int id = 0;
    public String title;
    public int stype;
    public String etime;
    public String stime;
    public String address;
    public String img_url;
    public String room_ids;
    public String grades;
    public String content,organizer,evaluation_upload_stime,evaluation_upload_etime;

    public int tag_id;


}
