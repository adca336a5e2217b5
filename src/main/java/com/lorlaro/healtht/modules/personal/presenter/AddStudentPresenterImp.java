/*
 * Connects the add-student screen to the class model. addStudent sends the request, and the
 * listener turns the JSON reply into an AddStudentResponse for the view. Both outcomes land in the
 * same view callback, so a failure shows up there as null.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.ClassStudentModelImp;
import com.lorlaro.healtht.modules.personal.view.AddStudentView;
import com.lorlaro.healtht.modules.personal.vo.AddStudentRequest;
import com.lorlaro.healtht.modules.personal.vo.AddStudentResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class AddStudentPresenterImp extends BasePresenter<AddStudentView> {

    private ClassStudentModelImp mClassStudentModelImp;

    public AddStudentPresenterImp(AddStudentView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        // The model field is set only here, so addStudent must not run before initModel.
        mClassStudentModelImp = new ClassStudentModelImp();
    }

    public void addStudent(AddStudentRequest request) {
        // This listener is built without the view and receives the request unchanged.
        mClassStudentModelImp.addStudent(request, new TransactionListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.addStudentCallBack(JsonUtils.deserialize(content, AddStudentResponse
                        .class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // A null response tells the view that the request failed, so addStudentCallBack
                // must accept null.
                mView.addStudentCallBack(null);
            }
        });
    }
}
