/*
 * Public-field holder for one study warning item, with its level, rate and sort strings and two
 * fields for view state.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.utils.Rotate3D;

public class StudyWarningBean {
    public int type;

    public String study_level;
    public String study_level_name;
    public String diff_rate;
    public String rate;
    public String sort;
    public String sort_name;
    public String feipang_num;
    /**
     * Starts as true on every new instance.
     */
    public boolean isFirst=true;
    /**
     * Holds a Rotate3D instance next to the data, so a bean can carry animation state with it.
     */
    public Rotate3D anim;
}
