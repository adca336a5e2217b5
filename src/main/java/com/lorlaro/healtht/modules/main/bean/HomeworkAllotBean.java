/*
 * Holds a homework's detail text and its start and end values, all as strings, with a getter and
 * setter for each. The fields are public as well, so direct access and the accessors read and
 * write the same values.
 */
package com.lorlaro.healtht.modules.main.bean;

public class HomeworkAllotBean {
    public String homeworkDetail;
    public String homeworkStartData;
    public String homeworkEndData;

    public String getHomeworkDetail() {
        return homeworkDetail;
    }

    public void setHomeworkDetail(String homeworkDetail) {
        this.homeworkDetail = homeworkDetail;
    }

    public String getHomeworkStartData() {
        return homeworkStartData;
    }

    public void setHomeworkStartData(String homeworkStartData) {
        this.homeworkStartData = homeworkStartData;
    }

    public String getHomeworkEndData() {
        return homeworkEndData;
    }

    public void setHomeworkEndData(String homeworkEndData) {
        this.homeworkEndData = homeworkEndData;
    }
}
