/*
 * Submits a JuBaoRequest through DelCommentModelImpl and reports back to JuBaoView. On success the
 * parsed BaseResponse goes to juboaCallBack; on failure juboaError is called. The model is built
 * in initModel, which must run before juBaoTeacherSay, since the field is null until then.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.DelCommentModelImpl;
import com.lorlaro.healtht.modules.main.view.JuBaoView;
import com.lorlaro.healtht.modules.main.vo.JuBaoRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class JuBaoPresenterImpl extends BasePresenter<JuBaoView> {

	private DelCommentModelImpl delCommentModel;

	public JuBaoPresenterImpl(JuBaoView juBaoView) {
		super(juBaoView);
	}

	public void juBaoTeacherSay(JuBaoRequest juBaoRequest){
		// The listener is built with mView. Each callback lets the base listener handle the event
		// before the view is notified.
		delCommentModel.juBaoTeacherSay(juBaoRequest,new TransactionListener(mView){
					@Override
					public void onSuccess(String json) {
						super.onSuccess(json);
						mView.juboaCallBack(JsonUtils.deserialize(json, BaseResponse.class));
					}

					@Override
					public void onFailure(NetWorkException e) {
						super.onFailure(e);
						mView.juboaError();
					}
				});
	}

	@Override
	public void initModel() {
		delCommentModel=new DelCommentModelImpl();
	}
}
