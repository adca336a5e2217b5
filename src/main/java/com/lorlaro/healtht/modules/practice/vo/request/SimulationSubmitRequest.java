/*
 * Carries a student's answers to one paper for submission: student_id and paper_id as ints, and
 * result as a single JSON String. The result is an array of objects with string-valued score,
 * correct_answer, question_id and answer, the same keys the ReviewRequest sample uses. The fields
 * match PracticeSubmitRequest, with paper_id in place of practice_id. The version, os and stamp
 * values in the sample are not fields of this class, and the no-argument constructor leaves every
 * field to be assigned afterwards.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Extends BaseRequest; its three public fields are set either by the constructor or by direct
 * assignment.
 */
public class SimulationSubmitRequest extends BaseRequest {
    /**
     * Copies the three arguments as given. result is not parsed, so an empty string, null or
     * malformed JSON is stored unchanged, and duplicate question ids are not merged.
     */
    public SimulationSubmitRequest(int student_id, int paper_id, String result) {
        this.student_id = student_id;
        this.paper_id = paper_id;
        this.result = result;
    }

    /**
     * Leaves student_id and paper_id at 0 and result null until they are assigned.
     */
    public SimulationSubmitRequest() {
    }

    /**
     * The student id as an int; it is 1627 in the sample.
     */
    public int student_id;

    /**
     * The paper id as an int, while the ids inside result are quoted strings. In the sample, score
     * again does not follow from correctness: "10" appears with answer "A" against correct_answer
     * "C", while question "61311" scores "2" with a matching "A". Score values of 2, 8 and 10 all
     * occur, so the score has to be supplied rather than computed from the answers.
     */
    public int paper_id;
    /**示例数据:<p/>
     * student_id=1627
     * <p/>
     * paper_id=24880
     * <p/>
     * version=1
     * <p/>
     * os=1
     * <p/>
     * stamp=1487228765
     * <p/>
     * result=[{"score":"10","correct_answer":"C","question_id":"61103","answer":"A"},{"score":"10","correct_answer":"B","question_id":"61144","answer":"A"},{"score":"10","correct_answer":"A","question_id":"61214","answer":"A"},{"score":"10","correct_answer":"B","question_id":"61308","answer":"A"},{"score":"10","correct_answer":"A","question_id":"61182","answer":"B"},{"score":"8","correct_answer":"B","question_id":"61159","answer":"D"},{"score":"10","correct_answer":"B","question_id":"61129","answer":"B"},{"score":"10","correct_answer":"A","question_id":"61164","answer":"C"},{"score":"2","correct_answer":"B","question_id":"61299","answer":"C"},{"score":"10","correct_answer":"A","question_id":"61257","answer":"D"},{"score":"10","correct_answer":"A","question_id":"61266","answer":"B"},{"score":"10","correct_answer":"C","question_id":"61086","answer":"C"},{"score":"10","correct_answer":"C","question_id":"61218","answer":"C"},{"score":"8","correct_answer":"B","question_id":"61081","answer":"D"},{"score":"10","correct_answer":"A","question_id":"61222","answer":"C"},{"score":"10","correct_answer":"C","question_id":"61202","answer":"A"},{"score":"8","correct_answer":"B","question_id":"61151","answer":"A"},{"score":"10","correct_answer":"B","question_id":"61117","answer":"C"},{"score":"10","correct_answer":"C","question_id":"61232","answer":"D"},{"score":"10","correct_answer":"A","question_id":"61199","answer":"C"},{"score":"10","correct_answer":"B","question_id":"61165","answer":"B"},{"score":"2","correct_answer":"A","question_id":"61311","answer":"A"},{"score":"10","correct_answer":"A","question_id":"61315","answer":"D"},{"score":"10","correct_answer":"A","question_id":"61095","answer":"C"},{"score":"10","correct_answer":"B","question_id":"61305","answer":"B"},{"score":"10","correct_answer":"B","question_id":"61156","answer":"B"},{"score":"8","correct_answer":"C","question_id":"61183","answer":"D"},{"score":"10","correct_answer":"A","question_id":"61134","answer":"C"},{"score":"10","correct_answer":"A","question_id":"61211","answer":"D"},{"score":"2","correct_answer":"B","question_id":"61111","answer":"A"},{"score":"10","correct_answer":"B","question_id":"61099","answer":"C"},{"score":"10","correct_answer":"B","question_id":"61174","answer":"C"},{"score":"10","correct_answer":"A","question_id":"61291","answer":"C"},{"score":"10","correct_answer":"D","question_id":"61238","answer":"D"},{"score":"10","correct_answer":"A","question_id":"61287","answer":"C"},{"score":"10","correct_answer":"A","question_id":"61239","answer":"C"},{"score":"2","correct_answer":"CD","question_id":"61209","answer":"B"},{"score":"10","correct_answer":"A","question_id":"61285","answer":"B"},{"score":"8","correct_answer":"B","question_id":"61274","answer":"D"},{"score":"8","correct_answer":"B","question_id":"61302","answer":"C"},{"score":"8","correct_answer":"A","question_id":"61277","answer":"B"},{"score":"10","correct_answer":"C","question_id":"61229","answer":"D"},{"score":"10","correct_answer":"C","question_id":"61127","answer":"B"},{"score":"10","correct_answer":"A","question_id":"61177","answer":"C"},{"score":"10","correct_answer":"B","question_id":"61296","answer":"A"},{"score":"10","correct_answer":"C","question_id":"61132","answer":"C"},{"score":"2","correct_answer":"A","question_id":"61298","answer":"C"},{"score":"10","correct_answer":"A","question_id":"61249","answer":"D"},{"score":"8","correct_answer":"B","question_id":"61133","answer":"C"},{"score":"10","correct_answer":"C","question_id":"61163","answer":"C"},{"score":"8","correct_answer":"B","question_id":"61314","answer":"C"},{"score":"10","correct_answer":"A","question_id":"61252","answer":"A"},{"score":"10","correct_answer":"A","question_id":"61141","answer":"D"},{"score":"10","correct_answer":"A","question_id":"61269","answer":"B"},{"score":"8","correct_answer":"B","question_id":"61152","answer":"A"},{"score":"8","correct_answer":"B","question_id":"61206","answer":"A"}]

     */
    public String result;
}
