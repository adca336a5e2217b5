/*
 * Serializable record of one question entry with a name, a type string and three int counts; every
 * field is public, so the setters and the few getters are only optional routes to the same state.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class SelectQuestionBean implements Serializable {

    public String name;
    public int number;
    public int score;
    public String question_type;
    public int total;

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public SelectQuestionBean() {
    }

    /**
     * The argument order differs from the field order: question_type comes second, ahead of
     * number, score and total.
     */
    public SelectQuestionBean(String name, String question_type, int number, int score, int total) {
        this.name = name;
        this.question_type = question_type;
        this.number = number;
        this.score = score;
        this.total = total;
    }
}
