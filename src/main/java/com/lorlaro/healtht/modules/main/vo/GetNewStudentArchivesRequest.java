/*
 * Paged request with page starting at 1, while type and stype start at zero.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetNewStudentArchivesRequest extends BaseRequest {
    public int page = 1;
    public int type;
    public int stype;

}
