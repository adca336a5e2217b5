/*
 * Request for a class's body index detail. The constructor stores course_id in sports_record_id
 * and class_id in room_id.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

/*
获取体质指数详情
 */
public class GetClassHealthExponentDetailRequest extends BaseRequest {

    public GetClassHealthExponentDetailRequest(int record_id,int course_id,int class_id,int type){
        this.record_id=record_id;
        this.sports_record_id=course_id;
        this.room_id=class_id;
        this.type=type;
    }

    public int record_id;
    public int sports_record_id;
    public int room_id;
    public int type;
}
