package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * student_id and conf are Strings, while grade and semester are ints; the empty constructor leaves
 * them null and 0.
 */
public class LoadPracticesRequest extends BaseRequest{
    /*student_id	学生id	是	y
    grade	年级:目前传10或20	是	y
    semester	学期	是	y
    conf	是	y
    version	版本号	是	y
    os	操作系统(1:android,2:ios)	是	y
    stamp	当前时间戳	是	y*/

    public String student_id;//学生id
    public int grade;//年级
    public int semester;//学期
    /**
     * conf is a String so values with a dot, such as 3.1, can be sent as they are.
     */
    public String conf;//1:单元测试，2、模拟考试（如3.1）

    public LoadPracticesRequest(String student_id, int grade, int semester, String conf) {
        this.student_id = student_id;
        this.grade = grade;
        this.semester = semester;
        this.conf = conf;
    }

    public LoadPracticesRequest() {
    }
}
