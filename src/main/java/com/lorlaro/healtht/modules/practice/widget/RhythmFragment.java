/*
 * Presents one rhythm practice question, parsed from the practice bean's answer JSON, and starts
 * its answering stage. toBit stops playback, locks paging and the timer, then checks whether the
 * background audio already exists in the app's music folder. If it does, a bundle of file names,
 * bpm, index, type and id goes to the host activity. Otherwise the fragment shows a waiting state
 * and asks the host to download the file first. Otto events mark playback as finished and pass
 * submits on to the base fragment.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.views.VisualBitView;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.event.functionEvent.RhythmFinishEvent;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.beans.RhythmAnswer;
import com.lorlaro.healtht.modules.practice.view.IPracticeDownloadView;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.File;

public class RhythmFragment extends BaseTestingFragment<RhythmAnswer> implements IPracticeDownloadView{
    @Bind(R.id.iv_high)
    ImageView iv_high;
    @Bind(R.id.visual_bit)
    VisualBitView visual_bit;
    @Bind(R.id.fl_visual_bit)
    LinearLayout fl_visual_bit;

    @Override
    public void toBit(){
        mTActivity.realseMediaPlayer();
        mTActivity.viewpager.setNoScroll(true);
        tb_time_remaining.clearTimer();
        operatingAnim.end();
        releaseRunnable();
        checkIfFileExist();  // 检测文件
    }

    private void checkIfFileExist() {
        String backgroundfileUrl = mAnswer.background_file;
        String fileName = StringUtils.getHttpFileName(backgroundfileUrl);
        File backgroundFile = new File(GJConstant.APP_MUSIC + File.separator + fileName);
        // The file is looked up under GJConstant.APP_MUSIC by the name getHttpFileName takes from
        // the URL. With a local copy, pausing is disabled and answering starts at once; otherwise
        // pausing is allowed during the download.
        if (backgroundFile.exists()) {
            mTActivity.canPause(false);
            tb_time_remaining.setStaticText("答题中...");
            // 存在，直接打开
            realToBit();
        } else {
            mTActivity.canPause(true);
            // 不存在，要先下载；输入框内容应为请稍等
            waitMoment();
            tb_time_remaining.setStaticText(getString(R.string.wait_moment));
            mTActivity.setCurrStateBit();
            mTActivity.downloadMusic(backgroundfileUrl);
        }
    }

    private void realToBit() {
        Bundle bundle = new Bundle();
        // The flag array order is background file, rhythm file, bpm. Integer.parseInt throws
        // NumberFormatException if the bean's id is not a decimal integer.
        bundle.putStringArray("flag",new String[]{mAnswer.background_file,mAnswer.rhythm_file,mAnswer.bpm});
        bundle.putInt("index",getIndex());
        bundle.putInt("type",practiceBean.question_type);
        bundle.putInt("id",Integer.parseInt(practiceBean.id));
        mTActivity.realToBit(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rhythm;
    }

    @Override
    protected int getPracticeTypeConstants() {
        // The value 8 matches the type that generateDownloadBean passes to DownloadBean.
        return 8;
    }

    @Override
    protected String getDownloadUrl() {
        // Falls back to a fixed audio URL while no answer has been parsed.
        return mAnswer != null ? mAnswer.background_file : "http://test.static.files.example/2016/04/20/ca5fe5d72abc.mp3";
    }

    @Override
    protected void generateDownloadBean(String url){
        downloadBean = new DownloadBean(url,fileName,mAnswer.rhythm_file,mAnswer.bpm,8);
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // Type 5 parses question_answer; any other type parses answer.
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, RhythmAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, RhythmAnswer.class);
        }

    }

    @Override
    public void initView() {
        super.initView();
        if (mActivity.getType() == 5) {// 1试听，3练习，5查看答案
            if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
                fl_visual_bit.setVisibility(View.GONE);
            } else {
                // The recorded result is shown only when upload_answer is non-empty and not -1;
                // otherwise the panel keeps its layout visibility.
                if (!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer))  {
                    fl_visual_bit.setVisibility(View.VISIBLE);
                    visual_bit.setViewData(practiceBean.upload_answer, mAnswer.rhythm_file, practiceBean.detail);

                }

            }
        }
    }



    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    public void timeEnd() {
        super.timeEnd();
        // Clears the countdown after the base class has handled the timeout.
        tb_time_remaining.clearTimer();
    }

    @Subscribe
    public void subscribeRhythmFinishEvent(RhythmFinishEvent event){
        // Every subscribed fragment receives this event; only the one whose index matches shows
        // replay and the finished text.
        if (index == event.index){
            ib_replay.setVisibility(View.VISIBLE);
            tb_time_remaining.setStaticText("播放结束");
        }
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event){
        // Carries its own @Subscribe and leaves all handling to the base class.
        super.subscribeSubmitEvent(event);
    }
}
