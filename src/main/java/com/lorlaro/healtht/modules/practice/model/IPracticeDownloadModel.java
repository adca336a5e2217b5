/*
 * Contract for fetching practice audio and tracking downloaded files in a local store: lookups and
 * inserts report through a Handler or a return value, and downloads carry a tag for later
 * cancellation.
 */
package com.lorlaro.healtht.modules.practice.model;

import android.os.Handler;

import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.vo.request.LoadMp3Request;
import com.lorlaro.healtht.modules.practice.vo.request.PracticeDownloadRequest;

public interface IPracticeDownloadModel {

	public void downloadMp3(PracticeDownloadRequest practiceDownloadRequest,
							TransactionListener transactionListener, Object tag);

	/**
	 * The tag goes back with the result so the receiver can match it to its request.
	 */
	public void mp3exists(LoadMp3Request loadMp3Request, Handler handler, String tag);
	/**
	 * Blocking variant that returns the stored record, or null when none is found.
	 */
	public DownloadBean mp3existsSync(LoadMp3Request loadMp3Request, String tag);
	public void mp3insert(DownloadBean downloadBean,Handler handler,int musicType);

	public void downloadMp3New(String downloadUrl,
							   TransactionListener transactionListener, Object tag);

	/**
	 * Pass the same tag object given to a download call to cancel that request.
	 */
	public void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag);

}
