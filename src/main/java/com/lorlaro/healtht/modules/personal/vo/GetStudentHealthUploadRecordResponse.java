/*
 * Paged reply for student health upload records. Its data holds cnt, size and a list of ListBean
 * rows. The nested classes are static and Serializable, so they can be created without an outer
 * instance and serialized together with the response.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetStudentHealthUploadRecordResponse extends BaseResponse implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {

        public int cnt;
        public int size;
        public List<ListBean> list;

        /**
         * Every field is a String, including the ids and sex. The shangbao_type_name field sits
         * alongside shangbao_type.
         */
        public static class ListBean implements Serializable {

            public String id;
            public String school_id;
            public String room_id;
            public String student_no;
            public String system_no;
            public String name;
            public String sex;
            public String shangbao_type;
            public String id_card;
            public String home_mobile;
            public String birth;
            public String minzu;
            public String year;
            public String jisu;
            public String room_name;
            public String school_name;
            public String shangbao_type_name;
            public String other_info;
        }
    }
}
