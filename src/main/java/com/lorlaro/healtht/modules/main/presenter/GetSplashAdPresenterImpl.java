/*
 * Creates the splash-ad model in initModel; the presenter defines no request methods of its own.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.modules.main.model.GetSplashAdModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetSplashAdView;

public class GetSplashAdPresenterImpl extends BasePresenter<IGetSplashAdView> {
	private GetSplashAdModelImpl mGetSplashAdModel;
	
	public GetSplashAdPresenterImpl(IGetSplashAdView view) {
		super(view);
	}
	@Override
	public void initModel() {
		mGetSplashAdModel = new GetSplashAdModelImpl();
	}
}
