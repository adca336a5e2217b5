/*
 * Testing fragment for practice type 6, built on BaseTestingFragment. initData parses the answer
 * JSON into a DuoAnswer with the shared Gson instance from CommonUtils. The banzou and download
 * URLs are then read from that parsed answer, and generateDownloadBean tags the download with 6.
 */
package com.lorlaro.healtht.modules.practice.widget;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.beans.DuoAnswer;
import com.lorlaro.healtht.utils.CommonUtils;
import com.squareup.otto.Subscribe;

public class DuoFragment extends BaseTestingFragment<DuoAnswer> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_duo;
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void initData() {
        super.initData();
        // Activity type 5 reads question_answer and every other type reads answer; the parsed
        // mAnswer must be non-null before the URL getters run.
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, DuoAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, DuoAnswer.class);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    /**
     * The subscription annotation is repeated on this override so the bus registers the handler on
     * this class; the work is left to the base class.
     */
    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        super.subscribeSubmitEvent(submitEvent);
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 6;
    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file ;
    }

    @Override
    protected void generateDownloadBean(String path) {
        // The 6 here matches getPracticeTypeConstants, so the download is tagged with this
        // fragment's practice type.
        downloadBean = new DownloadBean(path,fileName,6);
    }
}
