/*
 * Request with seven fields: type, name, sex, head_img, teacher_year, class_id and info. The empty
 * constructor leaves the ints at 0 and the Strings null, while the other constructor sets all
 * seven in declaration order.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

//保存职工信息
public class SaveInfoRequest extends BaseRequest{
    public int type;
    public String name;
    public int sex;
    public String head_img;
    public int teacher_year;
    public String class_id;
    public String info;

    public SaveInfoRequest(){

    }

    public SaveInfoRequest(int type, String name, int sex, String head_img, int teacher_year, String class_id, String info) {
        this.type = type;
        this.name = name;
        this.sex = sex;
        this.head_img = head_img;
        this.teacher_year = teacher_year;
        this.class_id = class_id;
        this.info = info;
    }
}
