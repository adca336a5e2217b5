/*
 * Request keyed by room, student and school ids, all ints that start at zero.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetStudentArchivesRequest extends BaseRequest {
    public int room_id;

    public int student_id;

    public int school_id;
}
