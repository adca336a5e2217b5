package com.lorlaro.healtht.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 计步记录：day 为 yyyyMMdd，time 为记录时间，step 为记录时的累计步数
 */
@Entity
public class StepDayEntity {

    @Id(autoincrement = true)
    private Long id;
    private String day;
    private long time;
    public int step;

    @Generated(hash = 910732874)
    public StepDayEntity(Long id, String day, long time, int step) {
        this.id = id;
        this.day = day;
        this.time = time;
        this.step = step;
    }

    @Generated(hash = 356228991)
    public StepDayEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDay() {
        return this.day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
