/*
 * Holds the index page, update-check and network-error page addresses as public fields, each set
 * empty on construction.
 */
package com.lorlaro.healtht.common;

/**
 *  配置类参数
 */
public class Config {
    //  导航页地址
    public String IndexPageURL;

    //  更新地址
    public String CheckUpdataURL;

    // 网络不同提示页
    public String NetErrorPage;

    public Config() {
        super();
        init();
    }


    private void init() {
        IndexPageURL = "";
        CheckUpdataURL = "";
        NetErrorPage = "";
    }

}
