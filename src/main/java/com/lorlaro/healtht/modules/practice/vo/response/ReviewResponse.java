/*
 * Holds the review outcome inside data. DataBean exposes its numbers both as public fields and
 * through getters and setters, and its nested ReturnBean holds a score and an analytical text.
 * With Gson, a field missing from the JSON stays at its default: 0 for ints and null for objects
 * and strings.
 */
package com.lorlaro.healtht.modules.practice.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.google.gson.annotations.SerializedName;

public class ReviewResponse extends CallbackBaseResponse {

    /**
     * Stays null when the reply has no data object, so callers must check it before reading.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int add_gold_num;
        public int avg_accuracy;
        public int correct;
        public int pass_accuracy;
        public int question_accuracy;
        /**
         * Kept as a String while add_gold_num is an int, so callers must parse it before doing
         * arithmetic.
         */
        public String mine_gold_num;
        /**
         * "return" is a Java reserved word, so the field is named returnX and the annotation maps
         * the JSON key onto it; the annotation must stay if the field is renamed.
         */
        @SerializedName("return")
        private ReturnBean returnX;

        public String getMine_gold_num() {
            return mine_gold_num;
        }

        public void setMine_gold_num(String mine_gold_num) {
            this.mine_gold_num = mine_gold_num;
        }

        public int getAdd_gold_num() {
            return add_gold_num;
        }

        public void setAdd_gold_num(int add_gold_num) {
            this.add_gold_num = add_gold_num;
        }

        public int getAvg_accuracy() {
            return avg_accuracy;
        }

        public void setAvg_accuracy(int avg_accuracy) {
            this.avg_accuracy = avg_accuracy;
        }

        public int getCorrect() {
            return correct;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public int getPass_accuracy() {
            return pass_accuracy;
        }

        public void setPass_accuracy(int pass_accuracy) {
            this.pass_accuracy = pass_accuracy;
        }

        public int getQuestion_accuracy() {
            return question_accuracy;
        }

        public void setQuestion_accuracy(int question_accuracy) {
            this.question_accuracy = question_accuracy;
        }

        public ReturnBean getReturnX() {
            return returnX;
        }

        public void setReturnX(ReturnBean returnX) {
            this.returnX = returnX;
        }

        /**
         * The fields are private and Gson fills them by reflection, so the getters are the only
         * outside access.
         */
        public static class ReturnBean {
            private int score;
            private String analytical;

            public String getAnalytical() {
                return analytical;
            }

            public void setAnalytical(String analytical) {
                this.analytical = analytical;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
