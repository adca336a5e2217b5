/*
 * Wraps a list of HeartFileAnswerBean behind a getter and a setter.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 档案详情，答案信息
 */
public class HeartFileAnswerListBean {
    private List<HeartFileAnswerBean> answerBeanList;
    public List<HeartFileAnswerBean> getAnswerBeanList() {
        // Creates an empty ArrayList on first read, so getAnswerBeanList never returns null, even
        // after setAnswerBeanList(null).
        if (null==answerBeanList)
            answerBeanList =new ArrayList<>();
        return answerBeanList;
    }

    public void setAnswerBeanList(List<HeartFileAnswerBean> answerBeanList) {
        this.answerBeanList = answerBeanList;
    }
}
