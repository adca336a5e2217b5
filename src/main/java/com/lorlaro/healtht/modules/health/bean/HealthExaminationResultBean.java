package com.lorlaro.healtht.modules.health.bean;

import java.util.List;

/**
 * One result category. project_list holds its projects.
 */
public class HealthExaminationResultBean {
    public String cate_name;
    public String normal_ranger;
    public String project_name;
    public String result_no_normal;
    public int item_type;
    /**
     * cate_id is an int here, although the sample below shows it quoted.
     */
    public int cate_id;
    public List<ProjectData> project_list;

//
//    "cate_name": "状态评价",
//            "normal_ranger": "0",
//            "project_name": "总评价",
//            "result_no_normal": "肥胖",
//            "item_type": 0,
//            "cate_id": "100018",
//            "project_list": [
//    {
//        "advice": "55",
//            "project_name": "超重",
//            "subtitle": "BMI",
//            "project_status": 0,
//            "result": "57.00",
//            "unit": "55"
//    }
//    ]
}
