/*
 * Loads class usage information as a list and, for a chosen entry, its detail, both through
 * ClassUseDetailModelImp. Each success deserializes the JSON content into ClassUseResponse or
 * ClassUseDetailResponse and passes it to the view. Each failure calls a dedicated error method
 * with no argument. Both listeners receive the view.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.ClassUseDetailModelImp;
import com.lorlaro.healtht.modules.personal.view.IStudentUseDetailView;
import com.lorlaro.healtht.modules.personal.vo.ClassUseDetailRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassUseDetailResponse;
import com.lorlaro.healtht.modules.personal.vo.ClassUseRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassUseResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class ClassUseDetailPresenterImp extends BasePresenter<IStudentUseDetailView> {

    private ClassUseDetailModelImp mClassUseDetailModelImp;

    public ClassUseDetailPresenterImp(IStudentUseDetailView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        // Both request methods use this field, which is assigned only here, so initModel must run
        // before them.
        mClassUseDetailModelImp = new ClassUseDetailModelImp();
    }

    /**
     * @describe 获取班级使用列表
     */
    public void getClassUseInfo(ClassUseRequest request) {
        mClassUseDetailModelImp.getClassUseInfo(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // The base listener's onSuccess runs first, then the list reply is parsed and
                // delivered.
                mView.getClassUseListCallBack(JsonUtils.deserialize(content,
                        ClassUseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view is told only that the list failed; the exception stays with the base
                // listener.
                mView.getClassUseListError();
            }
        });
    }

    /**
     * @describe 获取班级使用列表的详情
     */
    public void getClassUseInfoDetail(ClassUseDetailRequest request) {
        mClassUseDetailModelImp.getClassUseInfoDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getClassUseDetailCallBack(JsonUtils.deserialize(content,
                        ClassUseDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Detail failures go to their own callback, so a failed detail load does not
                // report as a list error.
                mView.getClassUseDetailError();
            }
        });
    }

}
