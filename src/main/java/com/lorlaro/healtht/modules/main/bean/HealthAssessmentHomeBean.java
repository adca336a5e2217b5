/*
 * Holds one questionnaire entry, either filled through the empty constructor or built in code from
 * an int res together with a title and a subtitle.
 */
package com.lorlaro.healtht.modules.main.bean;

public class HealthAssessmentHomeBean {
    public String wenjuan_cover;
    public String record_id;
    public String wenjuan_title;
    public String state;
    public String wenjuan_subtitle;
    public int res;

    public HealthAssessmentHomeBean(int res, String wenjuan_title, String wenjuan_subtitle) {
        this.res = res;
        // Copies res into the cover string as its decimal text, so a res of 7 gives a
        // wenjuan_cover of "7".
        this.wenjuan_cover = String.valueOf(res);
        this.wenjuan_title = wenjuan_title;
        this.wenjuan_subtitle = wenjuan_subtitle;
    }

    public HealthAssessmentHomeBean() {
    }
}
