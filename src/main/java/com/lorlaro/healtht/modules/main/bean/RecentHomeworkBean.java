/*
 * Stores one recent homework entry as an xUtils database row keyed by the string id. It holds the
 * owning uid, the homework id and name, record counts, a record_over value and the room id. Each
 * field is public and also has a getter and setter. The fields are declared among the accessors
 * rather than grouped, but each accessor touches only the field of the same name.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lidroid.xutils.db.annotation.Id;

public class RecentHomeworkBean {
    /**
     * Marks id as the primary key of the stored table.
     */
    @Id
    public String id;

    public int getUid() {
        return uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int uid;

    public String getId() {
        return id;
    }

    public int getHomeworks_id() {
        return homeworks_id;
    }

    public void setHomeworks_id(int homeworks_id) {
        this.homeworks_id = homeworks_id;
    }

    public String getHomeworks_name() {
        return homeworks_name;
    }

    public void setHomeworks_name(String homeworks_name) {
        this.homeworks_name = homeworks_name;
    }

    public int getRecord_num() {
        return record_num;
    }

    public void setRecord_num(int record_num) {
        this.record_num = record_num;
    }

    public int getRecord_nums() {
        return record_nums;
    }

    public void setRecord_nums(int record_nums) {
        this.record_nums = record_nums;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int homeworks_id;

    public String homeworks_name;

    public int record_num;

    /**
     * Here record_nums is an int, while HomeworkBean declares a field of the same name as a
     * String.
     */
    public int record_nums;

    public int getRecord_over() {
        return record_over;
    }

    public void setRecord_over(int record_over) {
        this.record_over = record_over;
    }

    public int record_over;

    public int room_id;
}
