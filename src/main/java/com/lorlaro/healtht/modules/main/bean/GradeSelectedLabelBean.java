/*
 * Holds three type fields and a label text. Fields are public and also have setters, so either
 * path writes the same value, and values are read back only through direct field access.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class GradeSelectedLabelBean implements Serializable {

    public String type1;
    public String type2;
    public String type3;
    public String labelNameString;

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    public void setLabelNameString(String labelNameString) {
        this.labelNameString = labelNameString;
    }
}
