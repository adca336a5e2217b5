/*
 * A BaseTestingFragment subclass for practice type constant 4. It parses a TheHighAnswer from the
 * practice bean in initData. It then hands the answer's background_file to the superclass as both
 * the getBanzouUrl value and the download URL. Timer, download-bean and submit hooks are filled in
 * here, while the superclass drives the surrounding flow.
 */
package com.lorlaro.healtht.modules.practice.widget;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.beans.TheHighAnswer;
import com.lorlaro.healtht.utils.CommonUtils;
import com.squareup.otto.Subscribe;

public class ThehighMoChangFragment extends BaseTestingFragment<TheHighAnswer> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_thehigh_mo_chang;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 4;
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    public void initData() {
        super.initData();
        // When the activity's type is 5, the answer JSON comes from question_answer; for any other
        // type it comes from answer.
        if (mActivity.getType() == 5){
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, TheHighAnswer.class);
        }else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, TheHighAnswer.class);
        }

    }

    @Override
    public void timeEnd() {
        // When time runs out, the only action here is clearing the remaining-time widget's timer.
        tb_time_remaining.clearTimer();
    }

    @Override
    protected void generateDownloadBean(String realName) {
        // The download bean is tagged with 4, the same value as getPracticeTypeConstants.
        downloadBean = new DownloadBean(realName, fileName, 4);
    }

    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        super.subscribeSubmitEvent(submitEvent);
    }

}
