/*
 * Request naming a student and a question to collect; the question id is a String because ids like
 * the sample's contain letters.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class CollectionRequest extends BaseRequest {


    //student_id=292
    //question_id=1X001X0001X0002X0052
    //version=1
    //os=1
    //stamp=1487227434

    public CollectionRequest(int student_id, String question_id) {
        this.student_id = student_id;
        this.question_id = question_id;
    }

    /**
     * Leaves student_id at 0 and question_id null until assigned.
     */
    public CollectionRequest() {
    }

    public int student_id;
    public String question_id;

}
