/*
 * Carries a student's answers to one practice for submission: the student and practice ids as
 * ints, and result as a single String holding the answer list. Unlike ReviewRequest, it names the
 * student. Its fields match SimulationSubmitRequest, with practice_id in place of paper_id.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class PracticeSubmitRequest extends BaseRequest {

    //student_id=1018
    //practice_id=34207
    //os=1
    //stamp=1486632364
    //result=%5B%7B%22score%22%3A%2210%22%2C%22correct_answer%22%3A%222%22%2C%22question_id%22%3A%2261680%22%2C%22answer%22%3A%222%22%7D%2C%7B%22score%22%3A%2210%22%2C%22correct_answer%22%3A%225%22%2C%22question_id%22%3A%2261581%22%2C%22answer%22%3A%225%22%7D%2C%7B%22score%22%3A%2210%22%2C%22correct_answer%22%3A%223%22%2C%22question_id%22%3A%2261723%22%2C%22answer%22%3A%223%22%7D%2C%7B%22score%22%3A%220%22%2C%22correct_answer%22%3A%222%22%2C%22question_id%22%3A%2261514%22%2C%22answer%22%3A%223%22%7D%2C%7B%22score%22%3A%2210%22%2C%22correct_answer%22%3A%226%22%2C%22question_id%22%3A%2261664%22%2C%22answer%22%3A%226%22%7D%2C%7B%22score%22%3A%2210%22%2C%22correct_answer%22%3A%225%22%2C%22question_id%22%3A%2261635%22%2C%22answer%22%3A%225%22%7D%2C%7B%22score%22%3A%2210%22%2C%22correct_answer%22%3A%220%22%2C%22question_id%22%3A%2261765%22%2C%22answer%22%3A%220%22%7D%2C%7B%22score%22%3A%220%22%2C%22correct_answer%22%3A%223%22%2C%22question_id%22%3A%2261542%22%2C%22answer%22%3A%220%22%7D%2C%7B%22score%22%3A%2210%22%2C%22correct_answer%22%3A%224%22%2C%22question_id%22%3A%2261594%22%2C%22answer%22%3A%224%22%7D%2C%7B%22score%22%3A%2210%22%2C%22correct_answer%22%3A%225%22%2C%22question_id%22%3A%2261554%22%2C%22answer%22%3A%225%22%7D%5D
    public int student_id;
    /**
     * An int, so a practice id arriving as text must be parsed before it is passed in.
     */
    public int practice_id;
    public String result;


    /**
     * Stores result exactly as passed; no encoding, validation or null check happens here.
     */
    public PracticeSubmitRequest(int student_id, int practice_id, String result) {
        this.student_id = student_id;
        this.practice_id = practice_id;
        this.result = result;
    }

    /**
     * Leaves both ids at 0 and result null until the fields are assigned directly.
     */
    public PracticeSubmitRequest() {
    }
}
