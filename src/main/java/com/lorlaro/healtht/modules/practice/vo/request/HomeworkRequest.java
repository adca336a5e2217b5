/*
 * Request that submits homework results for a school; both homework ids are passed as Strings, and
 * result holds the answer JSON as text.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class HomeworkRequest extends BaseRequest {
    /**
     * This is the only constructor, so every instance has all four fields assigned, though null
     * Strings are not rejected.
     */
    public HomeworkRequest(int school_id, String homework_id,String homework_record_id,String result) {
        this.school_id = school_id;
        this.homework_id = homework_id;
        this.homework_record_id = homework_record_id;
        this.result = result;
    }

    /**
     * school_id	地区ID	是	Y
     * homework_id	作业布置ID	实际作业里面不为0	Y
     * homework_record_id
     * result	结果JSON	        Y
     */

    public int school_id;
    public String homework_id;
    public String homework_record_id;
    public String result;
}
