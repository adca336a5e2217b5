/*
 * Carries an id and a type string, both stored exactly as passed to the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 美术名言收藏
 */
public class ArtistSayingCollectEvent extends BaseEvent {
    public ArtistSayingCollectEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String id;
    public String type;
}
