/*
 * Response model for an auxiliary book's detail, extending BaseResponse with a data payload. The
 * payload nests a list of entries; each has an id, a name, short and full content, ttype, stype, a
 * unit name and an answer, all as strings. Reaching the entries takes getData().getList(), and
 * either step can be null when the response carries no data.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetAuxiliaryBookDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One book entry; ttype and stype are strings here, unlike the int ttype in EBookBean.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String name;
            private String content;
            /**
             * Kept next to content, so a caller can show either the short or the full text.
             */
            private String full_content;
            private String ttype;
            private String stype;
            private String unit_name;
            private String answer;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getFull_content() {
                return full_content;
            }

            public String getTtype() {
                return ttype;
            }

            public String getStype() {
                return stype;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
