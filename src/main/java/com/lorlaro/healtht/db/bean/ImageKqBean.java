/*
 * Holds a list of strings, created empty, plus one mark URL.
 */
package com.lorlaro.healtht.db.bean;

import java.util.ArrayList;
import java.util.List;

public class ImageKqBean {
    public List<String> content = new ArrayList<>();
    public String mark_url;//地址照

}
