/*
 * Shows one practice item whose answer JSON is a single SnippetAnswer, read from question_answer
 * when the activity type is 5 and from answer otherwise. The constant 3 is both its practice type
 * and its DownloadBean type, and background_file serves as both the download URL and the banzou
 * URL; the remaining overrides only defer to BaseTestingFragment.
 */
package com.lorlaro.healtht.modules.practice.widget;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.beans.SnippetAnswer;
import com.lorlaro.healtht.utils.CommonUtils;
import com.squareup.otto.Subscribe;

public class SnippetFragment extends BaseTestingFragment<SnippetAnswer> {

    @Override
    protected int getPracticeTypeConstants() {
        return 3;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String realDownloadUrl) {
        downloadBean = new DownloadBean(realDownloadUrl, fileName, 3);
    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.background_file;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_snippet;
    }

    @Override
    public void initData() {
        super.initData();
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, SnippetAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, SnippetAnswer.class);
        }
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initEvent() {
        super.initEvent();

    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }

}
