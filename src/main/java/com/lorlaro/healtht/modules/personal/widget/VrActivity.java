/*
 * Shows a panorama image whose URL arrives under vr_url in the launching intent's "bundle" extra.
 * initView derives a file name from the URL and shows the file under GJConstant.APP_MUSIC at once
 * if it exists, or else downloads it through DownloadPresenterImpl first. On success,
 * downloadCallback posts message 1 to the handler, which displays the same path; on failure a
 * toast is shown and nothing is displayed. The close icon finishes the activity.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.vr.GLPanorama;
import com.lorlaro.healtht.modules.practice.presenter.DownloadPresenterImpl;
import com.lorlaro.healtht.modules.practice.view.IDownloadView;
import com.lorlaro.healtht.utils.StringUtils;

import java.io.File;

public class VrActivity extends BaseActivity implements IDownloadView {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.mGLPanorama)
    GLPanorama mGLPanorama;
    DownloadPresenterImpl downloadPresenter;
    public String vr_url;
    public String vr_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_vr);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        downloadPresenter = new DownloadPresenterImpl(this);
        // The intent must carry the "bundle" extra; the URL stays null if the bundle has no
        // vr_url.
        vr_url = getIntent().getBundleExtra("bundle").getString("vr_url");

    }

    @Override
    protected void initView() {
        super.initView();
        // With no URL nothing is loaded and the panorama stays empty.
        if (!StringUtils.isEmpty(vr_url)) {
            // The same file name is used as the download target and as the display path, so a
            // finished download is found on the next visit.
            vr_name = StringUtils.getHttpFileName2(vr_url);
            File vrFile = new File(GJConstant.APP_MUSIC + vr_name);
            if (vrFile.exists()) {
                displayVr(vr_name);
            } else {
                // The progress indicator stays up until downloadCallback or downloadErrorCallback hides it.
                showProgress();
                downloadPresenter.download(vr_url, vr_name);
            }
        }
    }

    @Override
    protected void initEvent() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds the full path from the shared directory constant, matching where initView checks for
     * the file.
     */
    public void displayVr(String fileName) {
        mGLPanorama.setGLPanorama(GJConstant.APP_MUSIC + fileName);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created on the thread that builds the activity, so displayVr runs there even if the download
     * callback comes from another thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                displayVr(vr_name);
            }
        }
    };

    @Override
    public void downloadCallback() {
        hideProgress();
        // Message 1 is the only one the handler acts on.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void downloadErrorCallback() {
        hideProgress();
        showToast("下载失败");
    }
}
