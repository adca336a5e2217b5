/*
 * Carries the answers to one review paper for submission. The paper is identified by review_id
 * alone, and the class has no student field. result is a single String of JSON: an array whose
 * objects each hold score, correct_answer, question_id and answer, all written as strings. The
 * version, os and stamp values in the sample are not fields of this class. Either constructor can
 * be used; the no-argument one leaves every field to be assigned afterwards.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Extends BaseRequest, as PracticeSubmitRequest and SimulationSubmitRequest do.
 */
public class ReviewRequest extends BaseRequest {
    /**
     * Stores both values unchanged. result is neither parsed nor checked, so duplicate entries and
     * malformed JSON pass straight through. The sample lists question_id "65212" twice and has
     * multi-letter correct answers such as "CD" beside single-letter answers.
     */
    public ReviewRequest(int review_id, String result) {
        this.review_id = review_id;
        this.result = result;
    }

    /**
     * Leaves review_id at 0 and result null until both are assigned directly.
     */
    public ReviewRequest() {
    }

    /**
     * An int, while the ids inside result are quoted strings; for example, review_id 20311 sits
     * beside question_id "65212" in the sample. score is also text, and it does not follow from
     * whether the answer matches: "2" appears with answer "B" against correct_answer "CD", and "0"
     * appears with "D" against "D". Code that builds result therefore has to supply the scores
     * rather than derive them from the answers.
     */
    public int review_id;
    /**示例数据:<p/>
     * review_id=20311
     * <p/>
     * version=1
     * <p/>
     * os=1
     * <p/>
     * stamp=1487228453
     * <p/>
     * result=[{"score":"2","correct_answer":"CD","question_id":"65212","answer":"B"},{"score":"2","correct_answer":"A","question_id":"65148","answer":"B"},{"score":"2","correct_answer":"B","question_id":"65169","answer":"B"},{"score":"0","correct_answer":"A","question_id":"65153","answer":"B"},{"score":"0","correct_answer":"C","question_id":"65199","answer":"B"},{"score":"0","correct_answer":"A","question_id":"65270","answer":"B"},{"score":"2","correct_answer":"B","question_id":"65165","answer":"B"},{"score":"2","correct_answer":"C","question_id":"65252","answer":"C"},{"score":"0","correct_answer":"A","question_id":"65208","answer":"B"},{"score":"0","correct_answer":"CD","question_id":"65192","answer":"B"},{"score":"0","correct_answer":"C","question_id":"65263","answer":"B"},{"score":"0","correct_answer":"B","question_id":"65273","answer":"B"},{"score":"0","correct_answer":"B","question_id":"65237","answer":"B"},{"score":"2","correct_answer":"B","question_id":"65167","answer":"B"},{"score":"0","correct_answer":"D","question_id":"65198","answer":"B"},{"score":"0","correct_answer":"A","question_id":"65122","answer":"B"},{"score":"0","correct_answer":"D","question_id":"65225","answer":"B"},{"score":"0","correct_answer":"C","question_id":"65141","answer":"B"},{"score":"0","correct_answer":"A","question_id":"65128","answer":"B"},{"score":"0","correct_answer":"C","question_id":"65275","answer":"B"},{"score":"0","correct_answer":"D","question_id":"65219","answer":"B"},{"score":"0","correct_answer":"A","question_id":"65179","answer":"B"},{"score":"0","correct_answer":"C","question_id":"65216","answer":"B"},{"score":"0","correct_answer":"B","question_id":"65171","answer":"B"},{"score":"2","correct_answer":"D","question_id":"65224","answer":"D"},{"score":"0","correct_answer":"C","question_id":"65139","answer":"B"},{"score":"0","correct_answer":"A","question_id":"65160","answer":"B"},{"score":"0","correct_answer":"D","question_id":"65214","answer":"B"},{"score":"0","correct_answer":"C","question_id":"65150","answer":"B"},{"score":"0","correct_answer":"D","question_id":"65249","answer":"B"},{"score":"0","correct_answer":"A","question_id":"65134","answer":"B"},{"score":"2","correct_answer":"D","question_id":"65280","answer":"D"},{"score":"2","correct_answer":"B","question_id":"65243","answer":"B"},{"score":"0","correct_answer":"D","question_id":"65188","answer":"B"},{"score":"2","correct_answer":"A","question_id":"65257","answer":"A"},{"score":"2","correct_answer":"D","question_id":"65204","answer":"D"},{"score":"2","correct_answer":"D","question_id":"65241","answer":"D"},{"score":"0","correct_answer":"C","question_id":"65244","answer":"B"},{"score":"0","correct_answer":"CD","question_id":"65177","answer":"B"},{"score":"0","correct_answer":"A","question_id":"65212","answer":"B"},{"score":"2","correct_answer":"B","question_id":"65202","answer":"B"},{"score":"0","correct_answer":"D","question_id":"65217","answer":"B"},{"score":"0","correct_answer":"B","question_id":"65201","answer":"A"},{"score":"0","correct_answer":"C","question_id":"65157","answer":"B"},{"score":"2","correct_answer":"B","question_id":"65133","answer":"B"},{"score":"0","correct_answer":"C","question_id":"65140","answer":"B"},{"score":"0","correct_answer":"C","question_id":"65281","answer":"D"},{"score":"2","correct_answer":"C","question_id":"65162","answer":"C"},{"score":"0","correct_answer":"B","question_id":"65207","answer":"C"},{"score":"2","correct_answer":"C","question_id":"65274","answer":"C"},{"score":"0","correct_answer":"C","question_id":"65222","answer":"D"},{"score":"2","correct_answer":"C","question_id":"65283","answer":"C"},{"score":"0","correct_answer":"D","question_id":"65220","answer":"D"},{"score":"2","correct_answer":"C","question_id":"65156","answer":"C"}]

     */
    public String result;
}
