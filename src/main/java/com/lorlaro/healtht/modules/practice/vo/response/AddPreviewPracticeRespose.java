/*
 * Response that wraps a single PracticeBean under data.question; both the response and its
 * DataBean are marked Serializable and expose getters only.
 */
package com.lorlaro.healtht.modules.practice.vo.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.io.Serializable;

public class AddPreviewPracticeRespose extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private PracticeBean question;

        public PracticeBean getQuestion() {
            return question;
        }
    }
}
