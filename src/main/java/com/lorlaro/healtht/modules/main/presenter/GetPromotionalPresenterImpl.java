/*
 * Loads the promotional list. getActivityList sends the request to the model's getPromotional. A
 * successful reply is parsed with deserializeWithNull into a GetPromotionalResponse for
 * getPromotionalCallback, and failures map to getPromotionalError. The model is set in initModel.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetPromotionalModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetPromotionalView;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalRequest;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetPromotionalPresenterImpl extends BasePresenter<IGetPromotionalView> {
	private GetPromotionalModelImpl mGetPromotionalModel;
	public GetPromotionalPresenterImpl(IGetPromotionalView view) {
		super(view);
	}
	@Override
	public void initModel() {
		mGetPromotionalModel = new GetPromotionalModelImpl();
	}

	
	public void getActivityList(GetPromotionalRequest request){
	    // The listener takes the view, as in the detail presenter, and the base callbacks run
	    // before the view is notified.
	    mGetPromotionalModel.getPromotional(request, new TransactionListener(mView) {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
			    mView.getPromotionalCallback(JsonUtils.deserializeWithNull(result, GetPromotionalResponse.class));
			}

			@Override
			public void onFailure(NetWorkException e) {
				super.onFailure(e);
			    mView.getPromotionalError();
			}
		});
	}
}
