/*
 * Fetches home-page ad data. getHomeAdsData forwards the request to the model, and the listener
 * either parses the result into a GetHomeAdsDataResponse for the view or signals
 * getHomeAdsDataError. The model exists only after initModel has run.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetHomeAdsDataModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeAdsDataView;
import com.lorlaro.healtht.modules.main.vo.GetHomeAdsDataRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeAdsDataResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHomeAdsDataPresenterImpl extends BasePresenter<IGetHomeAdsDataView> {
	private GetHomeAdsDataModelImpl mGetHomeAdsDataModel;
	public GetHomeAdsDataPresenterImpl(IGetHomeAdsDataView view) {
		super(view);
	}
	@Override
	public void initModel() {
		mGetHomeAdsDataModel = new GetHomeAdsDataModelImpl();
	}
	
	public void getHomeAdsData(GetHomeAdsDataRequest request){
		
	    // In each case the base onSuccess or onFailure runs before the view is told. The listener
	    // is built without the view.
	    mGetHomeAdsDataModel.getHomeAdsData(request, new TransactionListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
			    mView.getHomeAdsDataCallback(JsonUtils.deserialize(result, GetHomeAdsDataResponse.class));
			}

			@Override
			public void onFailure(NetWorkException e) {
				super.onFailure(e);
			    mView.getHomeAdsDataError();
			}
		});
	}
}
