/*
 * Testing fragment for practice type 7, built on BaseTestingFragment. initData parses the answer
 * JSON into an AccompanimentAnswer. The banzou and download URL methods then read fields from that
 * parsed answer, and generateDownloadBean tags the download with 7.
 */
package com.lorlaro.healtht.modules.practice.widget;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.modules.practice.beans.AccompanimentAnswer;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.utils.JsonUtils;
import com.squareup.otto.Subscribe;

public class AccompanimentFragment extends BaseTestingFragment<AccompanimentAnswer> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_accompaniment;
    }

    @Override
    public void initData() {
        super.initData();

        // Activity type 5 reads the question_answer JSON, and every other type reads answer.
        if (mActivity.getType() == 5) {
            mAnswer = JsonUtils.deserialize(practiceBean.question_answer, AccompanimentAnswer.class);
        } else {
            mAnswer = JsonUtils.deserialize(practiceBean.answer, AccompanimentAnswer.class);
        }
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected int getPracticeTypeConstants() {
        return 7;
    }

    @Override
    protected String getBanzouUrl() {
        // This dereferences mAnswer, so initData must have run and parsed a non-null answer first.
        return mAnswer.banzou_file;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file ;
    }

    @Override
    protected void generateDownloadBean(String path) {
        downloadBean = new DownloadBean(path,fileName , 7);
    }

    /**
     * The annotation is repeated on this override so the bus sees the handler on this class; the
     * work is left to the base class.
     */
    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        super.subscribeSubmitEvent(submitEvent);
    }

}
