/*
 * Serializable plain holder for an item's id, name, stock, integral, pic and gift_detail_url, all
 * kept as strings.
 */
package com.lorlaro.healtht.modules.personal.bean;

import java.io.Serializable;

public class DuihuanBean implements Serializable {
    public String stock;
    public String id;
    public String name;
    public String integral;
    public String pic;
    public String gift_detail_url;
}
