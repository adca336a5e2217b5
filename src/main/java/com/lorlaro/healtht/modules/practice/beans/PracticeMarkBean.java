/*
 * Holds singing-mark results as string scores (yinliang, yindiao, pipei) and a list of koufen
 * strings, in the shape shown by the sample in the class comment. All fields are private and
 * reached only through getters and setters.
 */
package com.lorlaro.healtht.modules.practice.beans;

import java.util.List;

public class PracticeMarkBean {


    /**
     * yinliang : 0
     * yindiao : 79
     * koufen : ["点音1","点音2","点音3"]
     * pipei : 41
     */

    private String yinliang;
    private String yindiao;
    /**
     * A list of text items, for example the three entries in the sample; the getter returns the
     * stored list itself, with no copy made.
     */
    private List<String> koufen;
    private String pipei;


    /**
     * Gives back the string as stored, for example "41" from the sample; it does no parsing to a
     * number.
     */
    public String getPipei() {
        return pipei;
    }

    public void setPipei(String pipei) {
        this.pipei = pipei;
    }

    public String getYindiao() {
        return yindiao;
    }

    public void setYindiao(String yindiao) {
        this.yindiao = yindiao;
    }

    public String getYinliang() {
        return yinliang;
    }

    public void setYinliang(String yinliang) {
        this.yinliang = yinliang;
    }

    public List<String> getKoufen() {
        return koufen;
    }

    public void setKoufen(List<String> koufen) {
        this.koufen = koufen;
    }
}
