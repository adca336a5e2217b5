/*
 * Holds one analysis row's counts and rates, overall and split into boy and girl, as public
 * strings, plus status, item_status and head_advise. The three constructors set nothing, status
 * alone, or status with head_advise; every other field stays null or 0.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HealthExponentAnalyzeBean {
    public String name;
    public String num;
    public String project_name;
    public String project_id;
    public String cate_name;
    public String analysis_type;
    public String analysis_id;
    public String total_num;
    public String rate;
    public String boy_num;
    public String girl_num;
    public String gril_rate;
    public String boy_rate;
    //多类型item标识
    public int status;
    public int item_status;

    public String head_advise;


    public HealthExponentAnalyzeBean() {
    }

    public HealthExponentAnalyzeBean(int status) {
        this.status = status;
    }

    public HealthExponentAnalyzeBean(int status, String head_advise) {
        this.status = status;
        this.head_advise = head_advise;
    }
}
