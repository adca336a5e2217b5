/*
 * Exam score query by id and room_id. keywords start empty and page starts at 1 unless set.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 考试成绩
 */

public class GetExamScoreRequest extends BaseRequest {

    /**
     * id :
     * room_id :初
     * keywords :
     * page : 2
     */

    public int id;
    public String room_id;
    public String keywords = "";
    public int page = 1;
}
