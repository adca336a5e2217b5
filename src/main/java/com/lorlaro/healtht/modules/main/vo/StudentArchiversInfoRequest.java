package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class StudentArchiversInfoRequest extends BaseRequest {
    /**
     * school_id : 1
     * type3 :// 1 全部（默认）2 视频 3 图片
     * sub_type : 1 / / 类型id
     * student_id : // 单一学生id
     * e_type :// 0 全部 1 考试（默认）2 考试
     * last_time ： 时间戳
     * rt_type ： //0 全部 1必写 2自评 3他评 4必读 5阅读欣赏
     * tag_id：//  3人文草木 4艺术修养
     * etime：开始时间
     * stime ：结束时间
     */
    public int school_id;
    /**
     * Holds a single student's ID, per the field list above.
     */
    public int student_id;
    public int sub_type;
    public int e_type;
    /**
     * last_time is an int, while the etime and stime bounds are strings.
     */
    public int last_time;
    public int type3;
    public String etime;
    public String stime;
    public int rt_type;
    public int tag_id;

    /**
     * Every field starts at 0 or null until it is assigned.
     */
    public StudentArchiversInfoRequest(){

    }
}
