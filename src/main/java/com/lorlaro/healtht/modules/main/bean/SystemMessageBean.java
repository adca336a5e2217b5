/*
 * Public-field holder for one system message entry with a title and a redirect url.
 */
package com.lorlaro.healtht.modules.main.bean;

public class SystemMessageBean{
    public String id;
    /**
     * A boxed Long, so unlike a primitive it can be null when no time was set.
     */
    public Long create_time;
    public int visited_num;
    public String title;
    public String redirect_url;
}
