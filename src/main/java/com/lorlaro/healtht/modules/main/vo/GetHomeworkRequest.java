/*
 * Homework list filters. Paging uses last_id, starting at 0, rather than a page number, and by its
 * comment paper_range 0 means all.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHomeworkRequest extends BaseRequest {

    /**
     * status :
     * semester :
     * paper_range :
     */

    public int status;
    public String keyword = "";//标题关键字
    public int semester;
    public int paper_range = 0;//0全部
    public int year;
    public int stype;
    public int last_id = 0;
}
