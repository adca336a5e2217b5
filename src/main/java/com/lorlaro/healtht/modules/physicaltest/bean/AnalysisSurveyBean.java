/*
 * Read-only entry of GetRoomSportAnalysisResponse's analysis_survey list: a color, a level name
 * and a rate, all kept as text and null until deserialization fills them.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.io.Serializable;

public class AnalysisSurveyBean implements Serializable {

    private String color;
    private String level_name;
    private String rate;

    public String getColor() {
        return color;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getRate() {
        return rate;
    }
}
