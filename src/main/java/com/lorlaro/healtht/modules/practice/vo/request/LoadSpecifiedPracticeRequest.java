/*
 * Request for one practice set of a given type; the constructor also derives num from type and
 * stype.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class LoadSpecifiedPracticeRequest extends BaseRequest {

    public LoadSpecifiedPracticeRequest(String student_id, int grade, int semester, String type, int stype){
        this.student_id=student_id;
        this.grade = grade;
        this.semester = semester;
        this.type = type;
        this.stype = stype;
        // num becomes 20 for type "1", "2" or "10", and for type "3" only when stype is 2. Any
        // other combination gives 5; for example, type "3" with stype 1 gives 5. A null type
        // throws here.
        if(type.equals("1")||type.equals("2")||type.equals("10")||(type.equals("3")&&stype==2)){
            num =20;
        }else {
            num =5;
        }
    }

    public String student_id;//学生id
    public int grade;//年级
    public int semester;//学期
    public String type;//类型 10练字
    public int stype;//类型 周测,期中或期末
    /**
     * The constructor overwrites this initial 0 with 20 or 5.
     */
    public int num =0;
}
