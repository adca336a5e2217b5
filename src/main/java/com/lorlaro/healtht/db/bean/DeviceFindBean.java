/*
 * Pairs a found device's display name with its MAC address as mutable public fields.
 */
package com.lorlaro.healtht.db.bean;

public class DeviceFindBean {

    public String name;//名称
    public String mac;//设备mac

    public DeviceFindBean(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }
}
