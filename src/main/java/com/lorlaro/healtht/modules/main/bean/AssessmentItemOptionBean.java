/*
 * Pairs a list of option strings with a correct value for one assessment item. Both are read-only
 * and returned as stored.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class AssessmentItemOptionBean implements Serializable {

    private String correct;
    private List<String> options;

    public String getCorrect() {
        return correct;
    }

    public List<String> getOptions() {
        return options;
    }
}
