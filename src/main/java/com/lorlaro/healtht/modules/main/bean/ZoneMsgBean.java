/*
 * Holds only an int primary key marked with the xUtils @Id annotation.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 旧的空间消息表（xUtils），只在建表与升级时用到
 */
public class ZoneMsgBean {

    @Id
    public int id;
}
