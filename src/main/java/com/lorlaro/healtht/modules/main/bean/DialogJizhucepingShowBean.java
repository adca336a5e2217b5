/*
 * Stores a showed flag for each uid as an xUtils database row. The caller sets uid, which is the
 * primary key and is not auto-incremented, and showed starts at 0.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;

public class DialogJizhucepingShowBean {
    @Id
    @NoAutoIncrement
    public int uid;
    public int showed=0;

    public int getShowed() {
        return showed;
    }

    public int getUid() {
        return uid;
    }

    public void setShowed(int showed) {
        this.showed = showed;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
