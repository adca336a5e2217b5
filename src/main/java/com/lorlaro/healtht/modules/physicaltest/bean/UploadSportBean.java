/*
 * Groups per-student results under one project type string; the list is stored by reference and
 * stays null after the no-argument constructor.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.util.List;

public class UploadSportBean {
    public String project_type;
    public List<UploadSportResultBean> list ;

    public UploadSportBean() {
    }

    public UploadSportBean(String project_type, List<UploadSportResultBean> list) {
        this.project_type = project_type;
        this.list = list;
    }
}
