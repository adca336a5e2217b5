package com.lorlaro.healtht.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class DialogJizhucepingShowEntity {

    public long uid;
    public int showed = 0;

    public int getShowed() {
        return this.showed;
    }

    public void setShowed(int showed) {
        this.showed = showed;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Generated(hash = 1523448971)
    public DialogJizhucepingShowEntity(long uid, int showed) {
        this.uid = uid;
        this.showed = showed;
    }

    @Generated(hash = 2019628546)
    public DialogJizhucepingShowEntity() {
    }
}
