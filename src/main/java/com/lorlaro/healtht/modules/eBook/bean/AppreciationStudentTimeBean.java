/*
 * Plain data holder for one row of the paged list that AppreciationDetailFragment loads and hands
 * to its adapter.
 */
package com.lorlaro.healtht.modules.eBook.bean;

public class AppreciationStudentTimeBean {

    public int id;
    public int item_id;
    public int record_id;
    public int student_id;
    public String student_name;
    public int room_id;
    public int school_id;
    public long use_time;
    public int state;
    public String student_no;
}
