/*
 * Key strings for cached values, grouped as app version and first-run records, login state, and
 * the names and address of the measuring and code-scanning Bluetooth devices.
 */
package com.lorlaro.healtht.common.constants;

/**
 * 缓存常量类
 */
public class SpConstants {
    //应用版本记录
    public final static String VERSION = "version";
    //应用第一次进入记录
    public final static String IS_FIRST = "is_first";
    /**
     * 是否登录
     */
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String IS_FLAVORS_URL = "IS_FLAVORS_URL";

    //测量设备的蓝牙名字
    public static final String FACE_BLE_NAME = "face_ble_name";
    //激光二维码
    public static final String CODE_BLE_NAME = "code_ble_name";
    public static final String CODE_BLE_MAC = "code_ble_mac";
}
