/*
 * One playable music entry with index, name, audio and a studyed flag; isSelect starts as false.
 */
package com.lorlaro.healtht.modules.practice.beans;

public class EnjoyMusicBean {

    public int index;
    public String name;
    public String audio;
    public int studyed;
    public boolean isSelect=false;

}
