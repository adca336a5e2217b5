/*
 * Public-field record with a name and two similarly named String fields, record_nums and
 * record_num, which are read and written directly.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class RecentExamBean implements Serializable {

    public String record_nums;
    public String record_num;
    public String name;
}
