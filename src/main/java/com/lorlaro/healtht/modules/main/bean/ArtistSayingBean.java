/*
 * Plain data holder with public fields for one article-style item: text fields, an image, counters
 * kept as strings, a boxed Long creation time that can be null, and a list of strings named hide.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.util.List;

public class ArtistSayingBean {
    public String sub_title;
    public String visited_num;
    public String image;
    public String supported;
    public String id;
    public String content;
    public String title;
    public String redirect_url;
    public String expert;
    public String sub_content;
    public Long create_time;
    public List<String> hide;
    public String like_num;

}
