/*
 * Presents one type-9 practice question and runs the same answering flow as the rhythm question.
 * It parses the answer JSON and checks for the background audio in the music folder. It then
 * either passes file names, bpm, index, type and id to the host activity, or shows a waiting state
 * while the host downloads the audio. Unlike RhythmFragment, it parses with JsonUtils and logs a
 * JsonSyntaxException instead of letting it escape, and it has no fallback download URL.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.views.VisualBitView;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.event.functionEvent.RhythmFinishEvent;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.beans.RhythmMonicaAnswer;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;
import com.fenbevel.utils.MyLogUtil;

import java.io.File;

// 模唱
public class RhythmMonicaFragment extends BaseTestingFragment<RhythmMonicaAnswer>{

    @Bind(R.id.fl_visual_bit)
    LinearLayout fl_visual_bit;
    @Bind(R.id.visual_bit)
    VisualBitView visual_bit;

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 9;
    }

    @Override
    protected String getDownloadUrl() {
        // Requires mAnswer to be set; there is no fallback URL.
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String url) {
        // Leaves downloadBean unchanged when no answer was parsed.
        if (mAnswer != null)
        downloadBean = new DownloadBean(url,fileName,mAnswer.rhythm_file,mAnswer.bpm,9);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rhythm_monica;
    }

    @Override
    public void initData() {
        super.initData();
        try {
            if (mActivity.getType() == 5) {
                mAnswer = JsonUtils.deserialize(practiceBean.question_answer, RhythmMonicaAnswer.class);
            } else {
                mAnswer = JsonUtils.deserialize(practiceBean.answer, RhythmMonicaAnswer.class);
            }
        } catch (JsonSyntaxException e) {
            // On malformed JSON the error is logged and mAnswer keeps whatever value it had.
            MyLogUtil.e(TAG, "initData: " + "\n解析报错" +"");
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (mActivity.getType() == 5) {
            if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {// 1试听，3练习，5查看答案
                fl_visual_bit.setVisibility(View.GONE);
            } else {
                // The recorded result appears only when upload_answer is non-empty and not -1.
                if (!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)) {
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
    public void toBit() {
        // Stops playback, locks paging, and clears the timer and animation before the file check
        // decides the next step.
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
        // A local copy lets answering start at once with pausing disabled; otherwise pausing is
        // allowed while the host downloads the file.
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
        // The order is background file, rhythm file, bpm; parseInt throws NumberFormatException
        // for a non-numeric id.
        bundle.putStringArray("flag",new String[]{mAnswer.background_file,mAnswer.rhythm_file,mAnswer.bpm});
        bundle.putInt("index",getIndex());
        bundle.putInt("type",practiceBean.question_type);
        bundle.putInt("id",Integer.parseInt(practiceBean.id));
        mTActivity.realToBit(bundle);
    }

    @Subscribe
    public void subscribeRhythmFinishEvent(RhythmFinishEvent event){
        // Only the fragment whose index matches the event reacts.
        if (event.index == index){
            ib_replay.setVisibility(View.VISIBLE);
            tb_time_remaining.setStaticText("播放结束");
        }
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event){
        // Has its own @Subscribe and leaves the handling to the base class.
        super.subscribeSubmitEvent(event);
    }
}
