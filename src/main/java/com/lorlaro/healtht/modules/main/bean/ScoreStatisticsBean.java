/*
 * Mutable public-field holder for one row of score statistics. Its constructors fill different
 * subsets of the fields, and the no-argument one leaves every field at its default.
 */
package com.lorlaro.healtht.modules.main.bean;

public class ScoreStatisticsBean {
    public int  gradeIndex;
    public int  semeIndex;
    public String grade;
    public String score_level;
    public int progress_width;
    /**
     * Stays -1 unless the seven-argument constructor or a direct write sets it, because the other
     * constructors never assign it.
     */
    public int my_score = -1;
    public int totle_score;
    public int recode_num;

    public ScoreStatisticsBean(String grade, String score_level, int gradeIndex, int progress_width) {
        this.grade = grade;
        this.score_level = score_level;
        this.gradeIndex = gradeIndex;
        this.progress_width = progress_width;
    }
    /**
     * This is the only constructor that sets semeIndex; the other constructors leave it at 0.
     */
    public ScoreStatisticsBean(String grade, String score_level, int gradeIndex,int semeIndex, int progress_width) {
        this.grade = grade;
        this.score_level = score_level;
        this.gradeIndex = gradeIndex;
        this.progress_width = progress_width;
        this.semeIndex=semeIndex;
    }

    public ScoreStatisticsBean() {

    }

    public ScoreStatisticsBean(String grade, String score_level, int gradeIndex, int progress_width, int my_score, int totle_score, int recode_num) {
        this.grade = grade;
        this.score_level = score_level;
        this.gradeIndex = gradeIndex;
        this.progress_width = progress_width;
        this.my_score = my_score;
        this.totle_score = totle_score;
        this.recode_num = recode_num;
    }
}
