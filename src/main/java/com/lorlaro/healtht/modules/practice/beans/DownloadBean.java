/*
 * Describes one file to download, with its url, target name and int type, plus optional rhythm and
 * bpm strings. According to the rhythm comment, a null or empty rhythm means no rhythm pattern.
 */
package com.lorlaro.healtht.modules.practice.beans;

import com.lorlaro.healtht.base.BaseBean;

public class DownloadBean extends BaseBean {

    public String url;
    public String fileName;
    public int type;
    public String rhythm;//节奏型总控制标示，为空表示无节奏型
    public String bpm;//bpm总控制
    public int leftOrRight;
    public DownloadBean(String url,String fileName,int type){
        this.url=url;
        this.fileName=fileName;
        this.type=type;
    }
    /**
     * Fills the rhythm and bpm fields; leftOrRight keeps its default 0 with every constructor, and
     * the three-argument form leaves rhythm and bpm null.
     */
    public DownloadBean(String url,String fileName,String rhythm,String bpm, int type){
        this.fileName=fileName;
        this.rhythm=rhythm;
        this.bpm=bpm;
        this.url=url;
        this.type=type;
    }
    public DownloadBean(){

    }
}
