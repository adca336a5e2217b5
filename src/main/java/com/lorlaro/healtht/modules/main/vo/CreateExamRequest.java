package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 生成考试、获取题库
 */
public class CreateExamRequest extends BaseRequest {

    /**
     * art_unit :
     * difficult : 1
     * grade : 0
     * name :
     * paper_conf :
     * paper_id : 0
     * paper_range : 1
     * semester : 0
     * source : 0
     * stype : 0
     * unit :
     */

    public String art_unit;
    /**
     * Only source has a non-zero default; the other ints start at 0 and the strings at null until
     * set.
     */
    public int difficult;
    public int grade;
    public String name;
    public String paper_conf;
    public int paper_id;
    public int paper_range;
    public int semester;
    public int source=1;//题目来源 1手机
    public int stype;
    public String unit;
}
