/*
 * Loads class binding information in two steps, a list and a per-item detail, each through
 * ClassBindDetailModelImp. Every successful reply is deserialized from JSON into its response type
 * and handed to a matching view callback. Each failure instead calls a separate error method on
 * the view that takes no argument. Both listeners are built with the view.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.ClassBindDetailModelImp;
import com.lorlaro.healtht.modules.personal.view.IStudentBindDetailView;
import com.lorlaro.healtht.modules.personal.vo.ClassBindDetailRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassBindDetailResponse;
import com.lorlaro.healtht.modules.personal.vo.ClassBindRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassBindResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class ClassBindDetailPresenterImp extends BasePresenter<IStudentBindDetailView> {

    private ClassBindDetailModelImp mClassBindDetailModelImp;

    public ClassBindDetailPresenterImp(IStudentBindDetailView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        // Both request methods read this field, so initModel has to run before either of them.
        mClassBindDetailModelImp = new ClassBindDetailModelImp();
    }

    /**
     * 获取家长绑定
     */
    public void getClassBindInfo(ClassBindRequest request) {
        mClassBindDetailModelImp.getClassBindInfo(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                // super.onSuccess runs before the view callback, so the base listener handles the
                // reply first.
                super.onSuccess(content);
                mView.getClassBindListCallBack(JsonUtils.deserialize(content,
                        ClassBindResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception stays with the base listener; the view is told only that the list
                // load failed.
                mView.getClassBindListError();
            }
        });


    }

    /**
     * 获取家长绑定详情
     */
    public void getClassBindInfoDetail(ClassBindDetailRequest request) {
        mClassBindDetailModelImp.getClassBindInfoDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getClassBindDetailCallBack(JsonUtils.deserialize(content,
                        ClassBindDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Detail failures have their own callback, so the view can keep list errors and
                // detail errors apart.
                mView.getClassBindDetailError();
            }
        });
    }
}
