/*
 * Groups one grade's name with its list of BMI prevention warning level entries.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.modules.main.vo.BmiSchoolPreventWarningAnalysisResponse;

import java.io.Serializable;
import java.util.List;

public class WarningLevelGradeBean implements Serializable{

    public String grade_name;
    public List<BmiSchoolPreventWarningAnalysisResponse.DataBeanX.LevelListBean.ListBean> level_list;

    /**
     * Stores the list reference as given, without copying it, so later changes to the caller's
     * list show up here.
     */
    public WarningLevelGradeBean(String grade_name, List<BmiSchoolPreventWarningAnalysisResponse.DataBeanX.LevelListBean.ListBean> level_list) {
        this.grade_name = grade_name;
        this.level_list = level_list;
    }
}
