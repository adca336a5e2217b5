/*
 * Fetches two lookups through one shared ClassCodeModel and forwards each result to a
 * ClassCodeView. getClassCode and getDeviceCode follow the same pattern. The model performs the
 * request, and the anonymous TransactionListener parses a successful response string into
 * ClassCodeBean or DeviceCodeBean. A failure hands the exception's localized message to the
 * matching error method.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.bean.ClassCodeBean;
import com.lorlaro.healtht.modules.main.bean.DeviceCodeBean;
import com.lorlaro.healtht.modules.main.model.ClassCodeModel;
import com.lorlaro.healtht.modules.main.view.ClassCodeView;
import com.lorlaro.healtht.modules.main.vo.ClassCodeRequest;
import com.lorlaro.healtht.modules.main.vo.DeviceCodeRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class ClassCodePresenter extends BasePresenter<ClassCodeView> {
    /**
     * Assigned in initModel; both request methods use it, so each needs initModel to have run
     * beforehand.
     */
    private ClassCodeModel classCodeModel;
    @Override
    public void initModel() {
        classCodeModel = new ClassCodeModel();
    }

    public ClassCodePresenter(ClassCodeView view) {
        super(view);
    }

    public void getClassCode(ClassCodeRequest request){
        classCodeModel.getClassCode(request,new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                // The base success handler runs first, then the view receives the parsed bean.
                super.onSuccess(result);
                mView.onClassCodeCallback(JsonUtils.deserialize(result,ClassCodeBean.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only the message text reaches the view, not the exception object itself.
                mView.onClassCodeError(e.getLocalizedMessage());
            }
        });
    }
    public void getDeviceCode(DeviceCodeRequest request){
        classCodeModel.getDeviceCode(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.onDeviceCodeCallback(JsonUtils.deserialize(result,DeviceCodeBean.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Mirrors the class-code error path, but reports through the device-code error
                // method.
                mView.onDeviceCodeError(e.getLocalizedMessage());
            }
        });
    }
}
