/*
 * Crash report handler that, for each report, shows a toast, writes the crash log through
 * CrashLogUtil, then exits the app through AppManager one second later.
 */
package com.lorlaro.healtht.common.crash;

import android.content.Context;
import android.os.Handler;

import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.utils.UIHelper;

import java.io.File;

public class SdcardCrashReportHandler extends AbstractCrashReportHandler {
	private static final String TAG = "SdcardCrashReportHandler";

	public SdcardCrashReportHandler(Context context) {
		super(context);
	}

	@Override
	protected void sendReport(final String title, final String body, File mLogFile, Throwable mThrowable) {
		UIHelper.showToast(mContext, "哎呀，应用出了点问题");
		CrashLogUtil.writeLog(mLogFile, title, body, mThrowable);

		// Exit the app shortly after the toast is shown
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				AppManager.getAppManager().appExit(mContext);
			}
		}, 1000);
	}

}
