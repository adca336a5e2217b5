/*
 * Defines the three download state codes as int constants 0, 1 and 2.
 */
package com.lorlaro.healtht.common.constants;

/**
 * 下载状态
 */
public class DownLoadType {
    public static final int DOWNLOADING = 0;  //下载中
    public static final int DOWNLOADSUCCESS = 1;  //下载成功
    public static final int DOWNLOADFAILURE = 2;    //下载失败


}
