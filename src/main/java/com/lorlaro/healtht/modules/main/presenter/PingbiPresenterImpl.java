/*
 * Sends a BlackListRequest through DelCommentModelImpl, the same model class the JuBao presenter
 * uses, and reports to PingbiView. A parsed BaseResponse goes to pingbiCallBack, and a network
 * failure goes to pingbiError. initModel must run before blackListTeacherSay, because
 * delCommentModel is null until then.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.DelCommentModelImpl;
import com.lorlaro.healtht.modules.main.view.PingbiView;
import com.lorlaro.healtht.modules.main.vo.BlackListRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class PingbiPresenterImpl extends BasePresenter<PingbiView> {

	private DelCommentModelImpl delCommentModel;

	public PingbiPresenterImpl(PingbiView juBaoView) {
		super(juBaoView);
	}

	public void blackListTeacherSay(BlackListRequest juBaoRequest){
		delCommentModel.blackListTeacherSay(juBaoRequest,new TransactionListener(mView){
					@Override
					public void onSuccess(String json) {
						super.onSuccess(json);
						// Only the generic BaseResponse is parsed, so the view gets nothing beyond
						// what that type carries.
						mView.pingbiCallBack(JsonUtils.deserialize(json, BaseResponse.class));
					}

					@Override
					public void onFailure(NetWorkException e) {
						super.onFailure(e);
						mView.pingbiError();
					}
				});
	}

	@Override
	public void initModel() {
		delCommentModel=new DelCommentModelImpl();
	}
}
