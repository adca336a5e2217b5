/*
 * Wraps a single list of PsySchoolTeacherBean entries behind a getter and setter; the list is null
 * until set.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;
import java.util.List;

public class PsySchoolTeacherListBean implements Serializable {
    private List<PsySchoolTeacherBean> list;

    public List<PsySchoolTeacherBean> getList() {
        return list;
    }

    public void setList(List<PsySchoolTeacherBean> list) {
        this.list = list;
    }
}
