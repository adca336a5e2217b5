/*
 * Defines the callbacks a view receives when a download succeeds or fails.
 */
package com.lorlaro.healtht.modules.practice.view;

import com.lorlaro.healtht.base.IBaseView;

public interface IDownloadView extends IBaseView{
	/**
	 * 含有成功回调
	 */
	public void downloadCallback();

    public void downloadErrorCallback();
}
