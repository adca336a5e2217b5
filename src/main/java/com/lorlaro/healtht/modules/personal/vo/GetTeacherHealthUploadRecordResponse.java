/*
 * Paged reply for teacher health upload records. Its data holds cnt, size, a list of ListBean rows
 * and a list of JobTypeBean key and name pairs. All nested classes are static and Serializable, so
 * the whole reply can be serialized as one object graph.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetTeacherHealthUploadRecordResponse extends BaseResponse implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {

        public int cnt;
        public int size;
        public List<ListBean> list;
        public List<JobTypeBean> job_type;

        public static class ListBean implements Serializable {

            public String id;
            public String phone;
            public String school_id;
            public String teacher_name;
            public String account;
            public String job_type;
            public String shangbao_type;
            public String id_card;
            public String home_mobile;
            public String shangbao_type_name;
            /**
             * Typed as Object, so the runtime value decides whether Java serialization of the row
             * succeeds, because a non-Serializable value throws NotSerializableException.
             */
            public Object school_name;
        }

        public static class JobTypeBean implements Serializable {

            public int key;
            public String name;
        }
    }
}
