package com.lorlaro.healtht.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 保存一个值的表
 */
@Entity
public class ValueEntity {

    @Id(autoincrement = true)
    private Long id;
    private String value;

    @Generated(hash = 1130311721)
    public ValueEntity(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    @Generated(hash = 2055644990)
    public ValueEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
