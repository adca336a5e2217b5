/*
 * Event object pairing an image URL with a video URL, both set by its single constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class VideoClickEvent extends BaseEvent  {

    public String image_url;
    public String video_url;

    public VideoClickEvent(String image_url, String video_url) {
        this.image_url = image_url;
        this.video_url = video_url;
    }
}
