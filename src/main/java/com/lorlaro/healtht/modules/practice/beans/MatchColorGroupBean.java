package com.lorlaro.healtht.modules.practice.beans;

import java.util.List;

public class MatchColorGroupBean {
    // "color_index"：一个选项有几种颜色，就会出现在几个组中，而color_index代表在所在组的顺序（从1开始）
    //类型: type 0 为颜色类，   type 1 为图文训练
    public int index;
    /**
     * The same option can sit in more than one group's list, with a different color_index in each.
     */
    public List<MatchColorGroupOptionBean> optionBeanList;
    public String group_name;

}
