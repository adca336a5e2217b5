/*
 * A bar list under a category and project name, plus a flag for showing the category name.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.util.List;

public class PhyscialRecord1Bean {

    public List<PhyscialHorizontalBarBean> barBeanList;

    public String cate_name;
    public String project_name;
    public boolean show_cate_name;

}
