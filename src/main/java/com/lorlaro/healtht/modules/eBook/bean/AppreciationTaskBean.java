/*
 * A task's fields, Serializable so both fragments can pass it in a Bundle under "data" and read
 * its ids back from it.
 */
package com.lorlaro.healtht.modules.eBook.bean;

import java.io.Serializable;

public class AppreciationTaskBean implements Serializable {

    public int id;
    public int school_id;
    public int item_id;
    public String grade;
    public int ttype;
    public int stype;
    public String name;
    public String room_id;
    public String record_nums;
    public String deadline_time;
    public int record_num;
    public int record_over;
}
