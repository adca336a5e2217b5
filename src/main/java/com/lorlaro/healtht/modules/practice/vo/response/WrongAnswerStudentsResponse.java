/*
 * The data object groups an stype value, a name and a room name with the list of
 * WrongAnswerStudentBean entries for those students.
 */
package com.lorlaro.healtht.modules.practice.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.practice.beans.WrongAnswerStudentBean;

import java.util.List;

public class WrongAnswerStudentsResponse extends CallbackBaseResponse {
    public WrongStudent data ;



    public class WrongStudent{
        public int stype;
        public String name;
        public String room_name;
        public List<WrongAnswerStudentBean> students;
    }
}
