/*
 * Requests course content through the model and hands the result to the course-content view.
 * initModel creates the model that teachContent uses, so it must run before any request. The
 * listener parses a successful reply into a GetCourseDataResponse and calls
 * getCourseContentCallback, or calls getCourseContentError on failure.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetCourseContentModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetCourseContentView;
import com.lorlaro.healtht.modules.main.vo.GetCourseContentRequest;
import com.lorlaro.healtht.modules.main.vo.GetCourseDataResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 *      功能:获取课程详情
 */

public class GetCourseContentPresenterImpl extends BasePresenter<IGetCourseContentView> {

    /**
     * Null until initModel assigns it.
     */
    private GetCourseContentModelImpl getCourseContentModel;

    public GetCourseContentPresenterImpl(IGetCourseContentView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getCourseContentModel = new GetCourseContentModelImpl();
    }

    public void teachContent(GetCourseContentRequest request) {
        // Both overrides call super before the view callback, so the base handling always comes
        // first.
        getCourseContentModel.teachContent(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getCourseContentCallback(JsonUtils.deserialize(result, GetCourseDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getCourseContentError();
            }
        });
    }
}
