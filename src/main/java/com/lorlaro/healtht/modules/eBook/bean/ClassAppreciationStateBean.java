/*
 * Plain data holder: done_rate, room_name and total are strings, no_finish an int.
 */
package com.lorlaro.healtht.modules.eBook.bean;

public class ClassAppreciationStateBean {

    public String done_rate;
    public int no_finish;
    public String room_name;
    public String total;
}
