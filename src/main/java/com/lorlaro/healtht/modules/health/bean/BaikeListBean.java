/*
 * Serializable record holding an item id and its is_collection value, both kept as strings.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class BaikeListBean implements Serializable {

    public String id;
    public String is_collection;
}
