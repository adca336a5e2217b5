/*
 * Innermost element of GetHealthResultNewResponse, held in the list of its deepest ListBean; name,
 * info, val and analysis_result are strings that only deserialization sets, since the class has no
 * setters.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.io.Serializable;

public class HealthResultChildCateRemoteBean implements Serializable {

    private String name;
    private String info;
    private String val;
    private String analysis_result;

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getVal() {
        return val;
    }

    public String getAnalysis_result() {
        return analysis_result;
    }
}
