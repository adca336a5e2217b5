/*
 * Paged query for one record; page starts at 1, and keyword defaults to empty.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetAppreciationStudentTimeRequest extends BaseRequest {
    public int record_id;
    public int page = 1;
    public String keyword = "";
}
