/*
 * Exam-record query parameters. page starts at 1 and exam_type at 2, while the other fields start
 * at 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ExamRecordRequest extends BaseRequest {

    /**
     * time_type :
     * page : 1
     * student_id :
     */

    public int time_type ;
    public int page = 1;
    public int student_id;
    public int exam_type =2;//考试类型
}
