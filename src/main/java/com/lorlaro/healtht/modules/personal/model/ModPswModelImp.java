/*
 * Submits a password change by forwarding a ModPswRequest and listener to the base class's get at
 * the MOD_PSW endpoint.
 */
package com.lorlaro.healtht.modules.personal.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.personal.vo.ModPswRequest;

public class ModPswModelImp extends BaseModel {

    /**
     * The view reaches BaseModel only through this constructor, so callers must supply one.
     */
    public ModPswModelImp(IBaseView baseView) {
        super(baseView);
    }

    public void modPsw(ModPswRequest request, TransactionListener listener) {
        get(URLs.MOD_PSW, request, listener);
    }
}
