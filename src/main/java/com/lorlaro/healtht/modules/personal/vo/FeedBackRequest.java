/*
 * Request holding the mobile_info, version, content and client Strings. All four are set by its
 * one constructor, and there is no no-argument alternative.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class FeedBackRequest extends BaseRequest {
    public String mobile_info;
    public String version;
    public String content;
    public String client;

    public FeedBackRequest(String mobile_info, String version, String content,String client) {
        this.mobile_info = mobile_info;
        this.version = version;
        this.content = content;
        this.client=client;
    }
}
