package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Declares no fields itself; the block below lists the parameters, and use_time is the total time
 * so far in milliseconds.
 */
public class UploadMp3Request extends BaseRequest {
   /* file:文件（mp3文件）
    study_record_id:试听记录id
            question_id:问题id
    exercise_id:口语习题id
    type:类型 ( 0:首次上传 1:后续上传)
            use_time:累计总时长(包含所有，单位：毫秒)*/

}
