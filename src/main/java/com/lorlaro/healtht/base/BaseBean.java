/*
 * Serializable base for database records, giving every subclass a public string key.
 */
package com.lorlaro.healtht.base;

import java.io.Serializable;

/**
 * 用于数据库操作的基类
 */
public class BaseBean implements Serializable {
    public String key;

    public BaseBean() {
        super();
    }

    public BaseBean(String key) {
        this.key=key;
    }

}
