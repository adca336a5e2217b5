/*
 * Plain data holder: the constructor copies five strings and one int color into public fields of
 * the same names, which callers read directly without validation.
 */
package com.lorlaro.healtht.modules.health.weight;

public class HealthWeightBean {

    public HealthWeightBean(String value, String date_detail, String date, String status, String bmi,
                            int bmi_color) {
        this.value = value;
        this.date_detail = date_detail;
        this.date = date;
        this.status = status;
        this.bmi = bmi;
        this.bmi_color = bmi_color;
    }

    public String value;
    public String date_detail;
    public String date;
    public String status;
    public String bmi;
    public int bmi_color;

}
