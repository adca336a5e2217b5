/*
 * Groups result strings, a NormalMinMax, a NormalData list, a unit and a description in public
 * fields.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.util.List;

public class ProjectData {

    public String init_result;

    public String analysis_result;

    public NormalMinMax normalMinMax;

    public List<NormalData> normal_data;

    public String unit;
    public String analysis_desc;

}
