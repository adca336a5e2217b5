/*
 * Holds one examination advice row's names, advice, result and unit strings; the one-argument
 * constructor sets only status.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HealthExaminationAdviseBean {
    /*多类型的item判断*/
    public int status;
    public int item_status;
    public int line_status;

    public String cate_name;
    public String project_name;
    public String advice;
    public String head_advise;
    public String result;
    public String unit;
    public String init_result;

    public HealthExaminationAdviseBean() {
    }

    public HealthExaminationAdviseBean(int status) {
        this.status = status;
    }
}
