package com.lorlaro.healtht.modules.main.bean;

/**
 * Holds one location: address text, lat and log as doubles, a selection flag that starts false, a
 * status int and a keyword.
 */
public class LocationBean
{
    public String address;
    public String address_detail;
    public boolean is_select = false;
    public double lat;
    public double log;
    public int statu;
    public String keyWord;
}
