/*
 * Sends a ShareStatisticsRequest through ShareStatisticsModelImpl and forwards the result to
 * IShareStatisticsView. On success it passes a parsed BaseResponse to shareSuccessCall; on failure
 * it calls shareError. mShareStatisticsModel is created in initModel and stays null until then, so
 * shareStatistics depends on that call coming first.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.ShareStatisticsModelImpl;
import com.lorlaro.healtht.modules.main.view.IShareStatisticsView;
import com.lorlaro.healtht.modules.main.vo.ShareStatisticsRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class ShareStatisticsRresenterImpl extends BasePresenter<IShareStatisticsView>{

	private ShareStatisticsModelImpl mShareStatisticsModel;

	public ShareStatisticsRresenterImpl(IShareStatisticsView shareStatisticsView) {
		super(shareStatisticsView);
	}
	/**
	 * 分享后调用后台统计
	 * @param shareStatisticsRequest
	 */
	public void shareStatistics(ShareStatisticsRequest shareStatisticsRequest){
		// This listener uses the no-argument TransactionListener constructor, while several other
		// presenters in this package pass mView to it.
		mShareStatisticsModel.shareStatistics(shareStatisticsRequest,new TransactionListener(){
					@Override
					public void onSuccess(String json) {
						super.onSuccess(json);
						// The base listener's onSuccess runs before parsing, so whatever it does
						// with the raw JSON happens before the view is called.
						mView.shareSuccessCall(JsonUtils.deserialize(json, BaseResponse.class));
					}

					@Override
					public void onFailure(NetWorkException e) {
						super.onFailure(e);
						mView.shareError();
					}
				});
	}

	@Override
	public void initModel() {
		mShareStatisticsModel=new ShareStatisticsModelImpl();
	}

}
