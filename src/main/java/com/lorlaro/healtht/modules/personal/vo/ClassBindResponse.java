/*
 * Response whose data wraps the class binding summary: an int conversion rate, a student total, a
 * list of StudentBindBean rooms and a list of BindTaskBean tasks.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.personal.bean.BindTaskBean;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;

import java.util.List;

public class ClassBindResponse extends BaseResponse {
    public StudentBindDetail data;

    public class StudentBindDetail{
        public int total_conversion_rate;
        public int total_student_num;  //学生总人数
        public List<StudentBindBean> teacher_rooms;
        public List<BindTaskBean> task;
    }
}
