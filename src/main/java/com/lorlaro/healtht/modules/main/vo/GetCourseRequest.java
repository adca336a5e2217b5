/*
 * Course search filters. page starts at 1 and keywords at an empty string, while type, grade,
 * semester, paper_range, stype and pagesize all start at 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetCourseRequest extends BaseRequest {

    /**
     * page : 1
     * keywords :
     * type :
     * grade :
     * semester :
     * paper_range :
     * stype :
     * pagesize :
     */

    public int page = 1;
    public String keywords = "";
    public int type;
    public int grade;
    public int semester;
    public int paper_range;
    public int stype;
    public int pagesize;
}
