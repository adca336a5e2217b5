/*
 * One entry row for recording a test result: type code, name, number, unit, two value strings, a
 * hint, an id and two check flags. The four-argument constructor sets only type, name, no and
 * unit, so the other strings start null and both flags start false.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.io.Serializable;

public class PhysicalTestEnterBean implements Serializable {

    public int type;//1--100米
    public String name;
    public String no;
    public String unit;
    public String value1;
    public String value2;
    public String hint;
    public String id;

    public boolean isShowCheck;
    public boolean isChecked;

    public PhysicalTestEnterBean(){}
    public PhysicalTestEnterBean(int type, String name, String no, String unit) {
        this.type = type;
        this.name = name;
        this.no = no;
        this.unit = unit;
    }

}
