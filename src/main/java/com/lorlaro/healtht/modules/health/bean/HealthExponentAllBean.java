package com.lorlaro.healtht.modules.health.bean;

//"num": "1",*/
//            "analysis_name": "合格率",
//            "rate": "100.0",
//            "abbreviation": "HGLL",
//            "project_id": "1",
//            "analysis_id": "0"

//"analysis_id":"",
//"analysis_name":"",
//"abbreviation":"HGLL",
//"num":0,
//"project_id":1,
//"rate"："ddd"

public class HealthExponentAllBean {
    /**
     * Every field is a string. The second sample shows num and project_id arriving as numbers.
     */
    public String num;
    public String analysis_name;
    public String rate;
    public String abbreviation;
    public String project_id;
    public String analysis_id;
}
