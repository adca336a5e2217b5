package com.lorlaro.healtht.utils;

/**
 * 版本更新信息（检查更新接口返回的data）
 */
public class UpdateInfo {
    // 最新版本的versionCode
    public int version_code;
    // 最新版本名
    public String version_name;
    // 安装包下载地址
    public String url;
}
