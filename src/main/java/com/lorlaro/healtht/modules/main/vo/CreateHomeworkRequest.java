/*
 * Parameters for creating a homework. source starts at 1, every other int field starts at 0, and
 * the strings start at null.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class CreateHomeworkRequest extends BaseRequest {
    public String art_unit;
    public int grade;
    public String homeworks_conf;
    public int homeworks_id;
    public String name;
    public int paper_range;
    public int semester;
    public int source=1;
    public int stype;
    public String unit;
}
