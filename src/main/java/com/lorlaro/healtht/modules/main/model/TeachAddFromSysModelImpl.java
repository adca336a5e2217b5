/*
 * Passes a teach-add-from-system request and listener to the inherited get helper under
 * URLs.teachAddFromSystem; the class declares no fields.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.TeachAddFromSystemRequest;

public class TeachAddFromSysModelImpl extends BaseModel {

    public void teachAddFromSystem(TeachAddFromSystemRequest vo, TransactionListener listener) {
        get(URLs.teachAddFromSystem, vo, listener);
    }
}
