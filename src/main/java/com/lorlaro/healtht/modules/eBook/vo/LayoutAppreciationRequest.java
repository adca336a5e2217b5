/*
 * Request body for laying out an appreciation to chosen classes, with grade, end time and
 * duration.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class LayoutAppreciationRequest extends BaseRequest {

    public int grade;
    public long end_time;
    public String item_id;
    // comma-separated class ids
    public String room_ids;
    public int duration;
}
