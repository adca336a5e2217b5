/*
 * Response model for an e-book's detail. The questions sit under
 * getData().getList().getQuestions().get_$1(), and each link can be null. The innermost value is a
 * list of lists of PracticeBean.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.google.gson.annotations.SerializedName;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.io.Serializable;
import java.util.List;

public class GetEBookDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private QuestionsBean questions;

            public QuestionsBean getQuestions() {
                return questions;
            }

            public static class QuestionsBean implements Serializable {

                /**
                 * The JSON key is "1", which cannot be a Java field name, so SerializedName maps
                 * it onto this field.
                 */
                @SerializedName("1")
                private List<List<PracticeBean>> _$1;

                public List<List<PracticeBean>> get_$1() {
                    return _$1;
                }
            }
        }
    }
}
