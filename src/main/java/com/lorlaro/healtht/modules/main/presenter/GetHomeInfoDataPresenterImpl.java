/*
 * Loads home info without a request object. getHomeInfoData asks the model, and the listener
 * either parses the JSON into a GetHomeInfoResponse for the view or calls getHomeInfoError on a
 * network failure. The model field is assigned in initModel.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetHomeInfoDataModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeInfoView;
import com.lorlaro.healtht.modules.main.vo.GetHomeInfoResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHomeInfoDataPresenterImpl extends BasePresenter<IGetHomeInfoView> {
	private GetHomeInfoDataModelImpl mGetHomeInfoDataModel;
	public GetHomeInfoDataPresenterImpl(IGetHomeInfoView view) {
		super(view);
	}
	@Override
	public void initModel() {
		mGetHomeInfoDataModel = new GetHomeInfoDataModelImpl();
	}
	
	/**
	 * Takes no arguments; the call to the model carries only the listener.
	 */
	public void getHomeInfoData(){
	    mGetHomeInfoDataModel.getHomeInfoData(new TransactionListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
			    mView.getHomeInfoCallback(JsonUtils.deserialize(result, GetHomeInfoResponse.class));
			}

			@Override
			public void onFailure(NetWorkException e) {
				super.onFailure(e);
			    mView.getHomeInfoError();
			}
		});
	}
}
