/*
 * Attaches an optional int position, zero unless given, to a BaseTag tag string.
 */
package com.lorlaro.healtht.common.net;

public class VideoTag extends BaseTag {

    public int position;

    public VideoTag(String tag){
        super(tag);
    }

    public VideoTag(String tag,int position){
        super(tag);
        this.position =position;
    }
}
