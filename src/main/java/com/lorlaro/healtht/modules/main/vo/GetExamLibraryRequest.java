/*
 * Exam library filters. keyword starts empty and last_id starts at 0, and by its own comment type
 * selects paging (1) or load-more (2).
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetExamLibraryRequest extends BaseRequest {

    /**
     * keyword :
     * grade :
     * semester :
     * paper_range : 1
     * last_id : 0
     * stype : 1
     */

    public String keyword = "";
    public int grade;
    public int semester;
    public int paper_range;
    public int last_id;
    public int stype;
    public int type;//1分页、2加载更多
}
