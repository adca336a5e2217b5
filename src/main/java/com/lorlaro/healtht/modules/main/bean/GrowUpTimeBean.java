/*
 * Stores a time value keyed by a string id, which is marked as the xUtils database primary key.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lidroid.xutils.db.annotation.Id;

public class GrowUpTimeBean {

    @Id
    public String id;
    public long time;
}
