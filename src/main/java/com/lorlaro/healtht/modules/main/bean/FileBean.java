/*
 * Pairs a file's name with its URL, both as strings.
 */
package com.lorlaro.healtht.modules.main.bean;

public class FileBean {
    public String file_name;
    public String file_url;
}
