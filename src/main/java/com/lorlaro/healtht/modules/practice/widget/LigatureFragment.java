/*
 * Runs a matching question in which the user draws lines between a left and a right column of
 * options inside a LigatureRelativeLayout. initData parses the answer JSON into mAnswer and wraps
 * each column's options, shuffling them unless in performance mode; in review modes it also builds
 * a map of correct or uploaded lines. initView then starts any missing audio downloads and hands
 * the lists and the map to the layout. Download callbacks find a row by URL and column and mark it
 * ready or failed. Playback goes through the activity's service while timeHandler polls the player
 * to drive the playing row's progress bar, and drawn lines come back through onLineDraw.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.animations.DetailsTransition;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.net.Tag;
import com.lorlaro.healtht.common.net.download.DownloadProgressPresenterImpl;
import com.lorlaro.healtht.common.views.DialogTextViewPreviewFragment;
import com.lorlaro.healtht.common.views.LigatureRelativeLayout;
import com.lorlaro.healtht.event.LineDrawEvent;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.beans.ItemWrapper;
import com.lorlaro.healtht.modules.practice.beans.LigatureAnswer;
import com.lorlaro.healtht.modules.practice.vo.request.LoadMp3Request;
import com.lorlaro.healtht.utils.FunctionException;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout calls this class back through both listener interfaces once initEvent has registered
 * it.
 */
public class LigatureFragment extends BaseTestingFragment<LigatureAnswer> implements LigatureRelativeLayout.OnLineDrawListener, LigatureRelativeLayout.OnInitMusicItemListener {
    @Bind(R.id.lll_ligature)
    LigatureRelativeLayout lll_ligature;
    @Bind(R.id.text_revokeline)
    TextView text_revokeline;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.text_resetline)
    TextView text_resetline;
    @Bind(R.id.ll_reset_revoke)
    LinearLayout ll_reset_revoke;
    /**
     * It carries two message codes: UPDATE_PROGRESS, which reschedules itself as a polling loop,
     * and END_PROGRESS, which refreshes one column's adapter.
     */
    Handler timeHandler;
    /**
     * curType is the column of the row being played (0 left, 1 right) and playPosition is its
     * adapter position; UPDATE_PROGRESS and END_PROGRESS are the message codes 1 and 2.
     */
    public int curType,UPDATE_PROGRESS=1,END_PROGRESS=2,playPosition;
    /**
     * Maps a left option number to the right option numbers joined to it, as parsed from
     * "left-right" strings; onLineDraw replaces it with the layout's current map.
     */
    private Map<Integer, List<Integer>> linesMap;
    /**
     * This class only creates these empty lists and passes them to the layout, which reads keyList
     * when a line is revoked.
     */
    public List<Integer> keyList,rightkeyList;
    /**
     * The list order is the on-screen order, while each wrapper's index keeps the option's 0-based
     * position in mAnswer.options.
     */
    List<ItemWrapper<LigatureAnswer.OptionsBean>> mLeftWrappers,mRightWrappers;
    private List<LigatureRelativeLayout.ConnectionPoint> mLeftPoints, mRightPoints;
    /**
     * Holds the preview dialog that is currently shown, so the next preview can remove it first.
     */
    private DialogTextViewPreviewFragment mDialogTextViewPreviewFragment;
    public LigatureFragment() {
        // The no-argument Handler binds to the looper of the thread that constructs the fragment,
        // so every message below runs on that thread.
        timeHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int type=msg.what;
                if(UPDATE_PROGRESS==type){
                    // Stays 0 when nothing is playing, so the bar drops to 0 while the loop keeps
                    // polling.
                    float progress=0;
                    try{
                        if(mTActivity.mTestingService!=null&&mTActivity.mTestingService.mMediaPlayer!=null&&mTActivity.mTestingService.mMediaPlayer.isPlaying()){
                            int curProgress = mTActivity.mTestingService.mMediaPlayer.getCurrentPosition();
                            int allProgress = mTActivity.mTestingService.mMediaPlayer.getDuration();
                            // Worked example: at 15000 ms of a 60000 ms clip this gives 25.0.
                            progress=curProgress * 100f / allProgress;
                        }
                        updatePregress(progress);
                        // The message re-posts itself every 300 ms, and only
                        // removeMessages(UPDATE_PROGRESS) in the status-reset helpers ends the
                        // loop.
                        timeHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS,300);
                    }catch (IllegalStateException e){
                        // MediaPlayer throws IllegalStateException when it is queried after
                        // release. The row's check is then cleared, and because the re-post above
                        // is skipped, polling stops.
                        lll_ligature.setmPlayCheckPosition(-1,curType);
                    }
                }else if(END_PROGRESS==type){
                    // Refreshes only the column that curType names, so curType must still point at
                    // the column that was playing when this message arrives.
                    if(curType==0){
                        lll_ligature.mRecyclerViewLeft.getAdapter().notifyDataSetChanged();
                    }else {
                        lll_ligature.mRecyclerViewRight.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        };
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected void initPerformanceBySubClass() {
        // Results are shown only for question_type 11, or for type 4 with stype 2.
        if (practiceBean.question_type == 11 || (practiceBean.question_type == 4&&practiceBean.stype == 2)) {
            // comeInType 1, 3 or 5 are the modes where mAnswer comes from question_answer; the
            // same test chooses the branch in initData and initView.
            if (mTActivity.comeInType==1 ||mTActivity.comeInType==3||mTActivity.comeInType==5){
                // A List's toString gives "[1-2, 3-1]", and stripping the brackets leaves "1-2,
                // 3-1".
                tv_result.setText(mAnswer.correct.toString() .replace("[", "").replace("]",""));
                tv_result.setVisibility(View.VISIBLE);
                tv_right_wrong.setVisibility(View.GONE);
            }else{
                // "1" means right and "2" means wrong; in both cases the label is set but hidden,
                // and the result shows real_score with "分" when present, otherwise accuracy with
                // "%".
                if (practiceBean.answer.equals("1")) {
                    tv_right_wrong.setText("正确");
                    tv_right_wrong.setVisibility(View.GONE);
                    tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.green));
                    tv_result.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(practiceBean.real_score)) {
                        tv_result.setText(  practiceBean.real_score+"分");
                    } else {
                        tv_result.setText(  practiceBean.accuracy + "%");
                    }
                } else {
                    if (practiceBean.answer.equals("2")) {
                        tv_right_wrong.setText("错误");
                        tv_right_wrong.setVisibility(View.GONE);
                        tv_result.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(practiceBean.real_score)) {
                            tv_result.setText( practiceBean.real_score+"分");
                        } else {
                            tv_result.setText(practiceBean.accuracy + "%");
                        }
                    } else {
                        // Any other answer value is labelled unanswered; visibility and tv_result
                        // are left unchanged here.
                        tv_right_wrong.setText("未答题");
                    }
                    // Both non-"1" outcomes get the orange colour, while "1" has already been set
                    // to green.
                    tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
                }
                tv_right.setVisibility(View.VISIBLE);
                // These numbers follow the original option order stored in the answer, not the
                // possibly shuffled on-screen order that generateDiscrupOrderAnswer works out.
                tv_right.setText("正确答案:"+mAnswer.correct.toString().replace("[", "").replace("]", ""));
            }
        }
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {
        // fileName comes from the base class, and 11 is the same type code that onInitMusicItem
        // passes in its LoadMp3Request.
        downloadBean = new DownloadBean(url, fileName, 11);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ligature;
    }

    @Override
    public void initData() {
        super.initData();
        keyList=new ArrayList<>();
        rightkeyList=new ArrayList<>();
        mLeftPoints = new ArrayList<>();
        mRightPoints = new ArrayList<>();
        mIDownloadPersenter=new DownloadProgressPresenterImpl(this);
        if(mTActivity.comeInType==1 ||mTActivity.comeInType==3||mTActivity.comeInType==5){
            mAnswer = JsonUtils.deserialize(practiceBean.question_answer, LigatureAnswer.class);
            // In review modes, the drawn lines are the correct pairs.
            linesMap=analysisCorrectAnswer(mAnswer.correct);
        } else {
            if (mActivity.getType() == 5) {
                mAnswer = JsonUtils.deserialize(practiceBean.question_answer,LigatureAnswer.class);
                // With type 5, the lines come from the user's uploaded answer: "1-2,3-1" becomes
                // {1:[2], 3:[1]}, and "-1" or an empty answer gives an empty map.
                linesMap=analysisCorrectAnswer(generatorAnswerList(practiceBean.upload_answer));
            } else {
                // In this branch linesMap is not set, so it stays null unless onLineDraw has
                // already filled it.
                mAnswer = JsonUtils.deserialize(practiceBean.answer, LigatureAnswer.class);
            }
        }
        // The null checks build each column only once per fragment instance, so a repeated
        // initData keeps the earlier shuffled order; disruptOrder clears and refills the list it
        // is given and returns that same list.
        if (mLeftWrappers == null) {
            mLeftWrappers = new ArrayList<>();
            // Options are shuffled except in performance mode, which keeps the stored order.
            if (!StringUtils.isPerformance(mActivity.getType()))
                mLeftWrappers = disruptOrder(mAnswer.options.get(0), mLeftWrappers,true,0);
            else
                mLeftWrappers = disruptOrder(mAnswer.options.get(0), mLeftWrappers,false,0);
        }
        if (mRightWrappers == null) {
            mRightWrappers = new ArrayList<>();
            if (!StringUtils.isPerformance(mActivity.getType()))
                mRightWrappers = disruptOrder(mAnswer.options.get(1), mRightWrappers,true,1);
            else
                mRightWrappers = disruptOrder(mAnswer.options.get(1), mRightWrappers,false,1);
        }
    }

    private Map<Integer, List<Integer>> analysisCorrectAnswer(List<String> correct) {
        // Duplicate left keys collect several right values, so ["1-2","1-3","2-1"] gives {1:[2,3],
        // 2:[1]}.
        Map<Integer, List<Integer>> map = new HashMap<>();
        for (String s: correct) {
            // break, not continue, means every entry after the first empty one is ignored.
            if (StringUtils.isEmpty(s)) break;
            // An entry without "-" has no strs[1], so indexing it throws
            // ArrayIndexOutOfBoundsException.
            String[] strs = s.split("-");
            int key = StringUtils.parseInt(strs[0]);
            int value = StringUtils.parseInt(strs[1]);
            List<Integer> list = map.get(key);
            if (list == null) {
                list = new ArrayList<>();
                list.add(value);
                map.put(key, list);
            } else {
                list.add(value);
            }
        }
        return map;
    }

    private List<ItemWrapper<LigatureAnswer.OptionsBean>> disruptOrder(List<LigatureAnswer.OptionsBean> items, List<ItemWrapper<LigatureAnswer.OptionsBean>> wrappers,boolean needDiscrupOrder,int leftOrRight) {
        // Each wrapper records i as the option's original 0-based index before any shuffle, which
        // getItemIndex later relies on.
        wrappers.clear();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ItemWrapper<LigatureAnswer.OptionsBean> itemWrapper = new ItemWrapper<>(i, items.get(i));
            // An audio option is ready (enabled, status 1) only if its file already exists under
            // APP_MUSIC by its URL file name; otherwise it is disabled with status 0. Options
            // without audio keep the wrapper defaults.
            if (!StringUtils.isEmpty(items.get(i).audio)){
                String url=items.get(i).audio;
                File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
                if (file.exists()){//如果音频已下载 则不再下载
                    itemWrapper.enalbe = true;
                    itemWrapper.status = 1;
                }else{
                    itemWrapper.enalbe = false;
                    itemWrapper.status = 0;
                }
            }
            wrappers.add(itemWrapper);
        }
        // The shuffle happens after wrapping, so each wrapper keeps its original index.
        if (needDiscrupOrder)
            Collections.shuffle(wrappers);
        return wrappers;
    }

    @Override
    public void initView() {
        // Downloads start before the layout is configured, and the download callbacks find rows
        // through the same wrapper lists that are passed to the layout below.
        super.initView();
        realDownLoadItemAudio();
        if (mTActivity.comeInType==1 ||mTActivity.comeInType==3||mTActivity.comeInType==5){
            // setHasAnswer(2) marks review modes; setHasAnswer(1) is used in performance mode when
            // practiceBean.answer parses to 0.
            lll_ligature.setHasAnswer(2);
        }else {
            if (StringUtils.parseInt(practiceBean.answer) == 0&&StringUtils.isPerformance(mActivity.getType())) {
                lll_ligature.setHasAnswer(1);
            }
            if (StringUtils.isPerformance(mActivity.getType())) {
                lll_ligature.setJieXi(true);
            }
            // Outside review modes, the layout also receives the correct pairs from mAnswer.
            lll_ligature.setAnswer(mAnswer.correct);
        }
        if (StringUtils.isPerformance(mActivity.getType())) {//演示不允许连线
            lll_ligature.setJieXi(true);
        }
        // Line drawing is enabled only outside performance mode.
        lll_ligature.setCanDrawLine(!StringUtils.isPerformance(mActivity.getType()));
        lll_ligature.setListLeft(mLeftWrappers);
        lll_ligature.setListRight(mRightWrappers);
        // This can be null when initData took its last branch.
        lll_ligature.setMap(linesMap);
        lll_ligature.setKeyList(keyList);
        lll_ligature.setRightkeyList(rightkeyList);
        if (StringUtils.isPerformance(mActivity.getType())) {//演示状态下隐藏重置和撤销按钮
            ll_reset_revoke.setVisibility(View.GONE);
        }
    }

    /**
     * Set to true in onRequestPermissionsResult for code 1001 and never reset, so every later pass
     * of realDownLoadItemAudio downloads without checking permissions.
     */
    private boolean storageAnswered;

    /**
     * Walks the left column and then the right column, checking the disk again because files may
     * have appeared or gone since disruptOrder ran.
     */
    private void realDownLoadItemAudio() {
        for (ItemWrapper<LigatureAnswer.OptionsBean> bean : mLeftWrappers) {
            if (!StringUtils.isEmpty(bean.item.audio)){
                String url=bean.item.audio;
                File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
                if (file.exists()){
                    bean.enalbe = true;
                    bean.status = 1;
                }else{
                    bean.enalbe = false;
                    bean.status = 0;
                    if (bean.status == 0){
                        // currTag records the URL and column (0 here, 1 in the right-column loop)
                        // of the file about to be fetched.
                        currTag=new Tag(url,0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On Android M and later, both storage permissions are asked for once
                            // before downloading, with code 1001, which onRequestPermissionsResult
                            // handles.
                            if (storageAnswered || ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // Reached when storageAnswered is true or both permissions are
                                // granted; && binds tighter than ||, so either one is enough.
                                downloadWithProgress(url);
                            } else {
                                // The code 1001 matches the case in onRequestPermissionsResult,
                                // which runs this method again.
                                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                            }
                        } else {
                            downloadWithProgress(url);
                        }
                    }
                }
            }
        }
        for (ItemWrapper<LigatureAnswer.OptionsBean> bean : mRightWrappers) {
            if (!StringUtils.isEmpty(bean.item.audio)){
                String url=bean.item.audio;
                File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
                if (file.exists()){//如果音频已下载 则不再下载
                    bean.enalbe = true;
                    bean.status = 1;
                }else{
                    bean.enalbe = false;
                    bean.status = 0;
                    if (bean.status == 0){
                        // Column 1 marks right-side rows, so the callbacks look in mRightWrappers.
                        currTag=new Tag(url,1);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (storageAnswered || ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                downloadWithProgress(url);
                            } else {
                                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                            }
                        } else {
                            downloadWithProgress(url);
                        }
                    }
                }
            }
        }

    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        // This is an Otto subscriber; after the base class handles the event, ligature questions
        // show the correct answer in on-screen positions.
        super.subscribeSubmitEvent(event);
        if (StringUtils.isLigature(practiceBean)) {
            if (!StringUtils.isEmpty(event.data.correct)) {
                tv_result.setText("正确答案:" + generateDiscrupOrderAnswer(event.data.correct));
            } else {
                tv_result.setText("正确答案:空");
            }
        }
    }

    private String generateDiscrupOrderAnswer(String res) {
        // Worked example: left wrappers with original indexes [2,0,1] and right wrappers with
        // [1,0] turn "1-2,3-1" into "2-1,1-2".
        StringBuilder stringBuilder = new StringBuilder();
        String[] strs = res.split(",");
        for (String s : strs) {
            String[] indexs = s.split("-");
            int left = getItemIndex(indexs[0], 0);
            int right = getItemIndex(indexs[1], 1);
            stringBuilder.append(left + "-" + right + ",");
        }
        if (stringBuilder.length()>0){
            // Removes the trailing comma left by the loop; the length check covers the case where
            // nothing was appended.
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        }
        return stringBuilder.toString();
    }

    private List<String> generatorAnswerList(String res) {
        List<String> list;
        // An empty string or "-1" both mean no answer and give an empty list.
        if (StringUtils.isEmpty(res)|| "-1".equals(res)) {
            list = new ArrayList<>();
        } else {
            String[] strs = res.split(",");
            // Arrays.asList returns a fixed-size list backed by the array; analysisCorrectAnswer
            // only reads it.
            list = Arrays.asList(strs);
        }
        return list;
    }

    //  type  0 left   1 right  real_index
    private int getItemIndex(String realIndex, int type) {
        // Turns a 1-based original option number into its 1-based position on screen; it returns 0
        // when nothing matches or when type is neither 0 nor 1.
        switch (type) {
            case 0:
                int count = mLeftWrappers.size();
                for (int i = 0; i < count; i++) {
                    // The wrapper index is 0-based, hence the +1 before comparing it with the
                    // 1-based number.
                    if ((mLeftWrappers.get(i).index + 1) == StringUtils.parseInt(realIndex)) {
                        return i + 1;
                    }
                }
                break;
            case 1:
                int rightCount = mRightWrappers.size();
                for (int i = 0; i < rightCount; i++) {
                    if ((mRightWrappers.get(i).index + 1) == StringUtils.parseInt(realIndex)) {
                        return i + 1;
                    }
                }
                break;

        }
        return 0;
    }

    @Override
    public void resetLineMap() {
        super.resetLineMap();
    }

    private void updatePregress(float progress) {
        LigatureRelativeLayout.ViewHolder optionViewHolder;
        // The row for playPosition is looked up in the column that curType names.
        if(curType==0){
             optionViewHolder= (LigatureRelativeLayout.ViewHolder) lll_ligature.mRecyclerViewLeft.findViewHolderForPosition(playPosition);
        }else{
             optionViewHolder= (LigatureRelativeLayout.ViewHolder) lll_ligature.mRecyclerViewRight.findViewHolderForPosition(playPosition);
        }
        // The holder is null when the row is scrolled off screen; nothing updates then, but the
        // polling loop keeps running.
        if (optionViewHolder != null && optionViewHolder.progress_music != null && optionViewHolder.text_down != null) {
            optionViewHolder.progress_music.setVisibility(View.VISIBLE);
            optionViewHolder.text_down.setVisibility(View.GONE);
            // The cast truncates, so 37.9 shows as 37.
            optionViewHolder.progress_music.setProgress((int) progress);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        text_resetline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lll_ligature != null) {
                    lll_ligature.resetImageSrc();
                    // In type 8 the submit control is greyed after a reset; after a revoke it is
                    // greyed only once keyList is empty.
                    if (mTActivity.getType()==8){
                        mTActivity.gameSetSubmitGray();
                    }
                }
            }
        });
        text_revokeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lll_ligature != null) {
                    lll_ligature.revokeLine();
                    if (lll_ligature.keyList!=null&&lll_ligature.keyList.size()==0&&mTActivity.getType()==8){
                        mTActivity.gameSetSubmitGray();
                    }
                }
            }
        });
        lll_ligature.setOnMusicClickListener(new LigatureRelativeLayout.OnMusicClickListener() {
            @Override
            public void onMusicClick(int adapterPosition, boolean checked, int type) {
                // Stored first so that the poll and END_PROGRESS act on the clicked column.
                curType=type;
                if (type == 0) {
                    // Status 1 means the audio is ready; status 2 means the load failed and is
                    // retried; status 0, still downloading, ignores the click.
                    if (mLeftWrappers.get(adapterPosition).status == 1) {
                        mType=type;
                        // The current player is released on every click on a ready row, so
                        // unchecking a row also stops its audio.
                        mTActivity.realseMediaPlayer();
                        if (checked) {
                            releaseRunnable();
                            String audioUrl = mLeftWrappers.get(adapterPosition).item.audio;
                            File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(audioUrl));
                            // The file is checked again because it may have been deleted since the
                            // row was marked ready; a missing file resets the rows and downloads
                            // again.
                            if (file.exists()) {
                                playPosition=adapterPosition;
                                // This cancels pending UPDATE_PROGRESS messages, so the send below
                                // must come after it or the new poll would be removed.
                                updateRecycleViewItemStatus(adapterPosition,type);
                                timeHandler.sendEmptyMessage(UPDATE_PROGRESS);
                                mTActivity.realItemAudio(StringUtils.getHttpFileName(audioUrl));
                            } else {
                                resetRecycleViewItemStatus();
                                downLeft(adapterPosition,type);
                            }
                        } else {
                            playPosition=adapterPosition;
                            // Unchecking only clears the row's check mark, because the player was
                            // already released above.
                            lll_ligature.setmPlayCheckPosition(-1,type);
                        }
                    }else if (mLeftWrappers.get(adapterPosition).status == 2) {// 加载失败
                        downLeft(adapterPosition,type);
                    }
                } else if (type == 1) {
                    // The right column mirrors the left-column logic using mRightWrappers.
                    if (mRightWrappers.get(adapterPosition).status == 1) {
                        mType=type;
                        mTActivity.realseMediaPlayer();
                        if (checked) {
                            releaseRunnable();
                            String audioUrl = mRightWrappers.get(adapterPosition).item.audio;
                            File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(audioUrl));
                            if (file.exists()) {
                                playPosition=adapterPosition;
                                updateRecycleViewItemStatus(adapterPosition,type);
                                timeHandler.sendEmptyMessage(UPDATE_PROGRESS);
                                mTActivity.realItemAudio(StringUtils.getHttpFileName(audioUrl));
                            } else {
                                resetRecycleViewItemStatus();
                                downRight(adapterPosition,type);
                            }

                        } else {
                            playPosition=adapterPosition;
                            lll_ligature.setmPlayCheckPosition(-1,type);
                        }
                    }else if (mRightWrappers.get(adapterPosition).status == 2) {// 加载失败
                        downRight(adapterPosition,type);
                    }
                }
            }
        });
        lll_ligature.setOnImageClickListener(new LigatureRelativeLayout.OnImageClickListener() {
            @Override
            public void onImageClick(int adapterPosition, ImageView imageView, int type,String url) {
                // Passes the non-empty image URLs of the clicked column in on-screen order,
                // together with the clicked position and URL.
                showPreviewDialog(imageView, generatImageUrls(type), adapterPosition,url);
            }
        });
        lll_ligature.setOnTextViewClickListener(new LigatureRelativeLayout.OnTextViewClickListener() {
            @Override
            public void onTextViewClick(int adapterPosition, TextView textView, int type) {
                previewTextView(textView,adapterPosition);
            }
        });
        // These registrations route line changes and per-row audio checks back into this fragment.
        lll_ligature.setOnLineDrawListener(this);
        lll_ligature.setOnInitMusicItemListener(this);
    }

    private void downLeft(int adapterPosition,int  type){
        // The row is marked as not ready and shown disabled before the new download starts.
        // currTag is rebuilt for this row and passed to removeTags first.
        mLeftWrappers.get(adapterPosition).status = 0;
        mLeftWrappers.get(adapterPosition).enalbe = false;
        lll_ligature.updateRecycleViewItemNotEnable(adapterPosition,type,0);
        currTag=new Tag(mLeftWrappers.get(adapterPosition).item.audio,type);
        removeTags(currTag);
        downloadWithProgress(mLeftWrappers.get(adapterPosition).item.audio);
    }

    private void downRight(int adapterPosition,int  type){
        // This is the right-column counterpart of downLeft.
        mRightWrappers.get(adapterPosition).status = 0;
        mRightWrappers.get(adapterPosition).enalbe = false;
        lll_ligature.updateRecycleViewItemNotEnable(adapterPosition,type,0);
        currTag=new Tag(mRightWrappers.get(adapterPosition).item.audio,type);
        removeTags(currTag);
        downloadWithProgress(mRightWrappers.get(adapterPosition).item.audio);
    }

    private void previewTextView(TextView textView,int position) {
        // An earlier preview is removed before the new one is added, so only one preview dialog
        // exists at a time.
        if (mDialogTextViewPreviewFragment != null) {
            getChildFragmentManager().beginTransaction().remove(mDialogTextViewPreviewFragment).commit();
        }
        mDialogTextViewPreviewFragment = DialogTextViewPreviewFragment.newInstance(textView.getText().toString(),position);
        // Shared-element and fade transitions are set only on Lollipop and later, where these
        // transition APIs exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDialogTextViewPreviewFragment.setSharedElementEnterTransition(new DetailsTransition());
            mDialogTextViewPreviewFragment.setEnterTransition(new Fade());
            setExitTransition(new Fade());
            mDialogTextViewPreviewFragment.setSharedElementReturnTransition(new DetailsTransition());
        }
        // The dialog is added under a random five-character tag and put on the back stack, so Back
        // closes it.
        getChildFragmentManager().beginTransaction()
                .addSharedElement(textView, ViewCompat.getTransitionName(textView))
                .add(mDialogTextViewPreviewFragment, StringUtils.randomStr(5))
                .addToBackStack(null)
                .commit();
    }

    private ArrayList<String> generatImageUrls( int type) {
        // Returns an empty list for any type other than 0 or 1.
        ArrayList<String> imageUrls = new ArrayList<>();
        switch (type) {
            case 0:
                for (ItemWrapper<LigatureAnswer.OptionsBean> bean : mLeftWrappers) {
                    if (!StringUtils.isEmpty(bean.item.image)) imageUrls.add(bean.item.image);
                }
                break;
            case 1:
                for (ItemWrapper<LigatureAnswer.OptionsBean> bean : mRightWrappers) {
                    if (!StringUtils.isEmpty(bean.item.image)) imageUrls.add(bean.item.image);
                }
                break;

        }
        return imageUrls;
    }

    @Override
    public void checkIfBackGroundFileExist() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001: {
                // The audio goes to the app's own files folder, so every missing file is
                // downloaded whatever the answer, without asking again.
                storageAnswered = true;
                // This call must follow the flag assignment; otherwise the pass would fall into
                // the permission check and request again.
                realDownLoadItemAudio();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void loadMp3Callback(DownloadBean downloadBean, String tag) {

    }

    @Override
    public void downloadMp3Callback(String url, Object tag) {
        // The tag must be a Tag, or this cast throws ClassCastException.
        Tag t= (Tag) tag;
        if (t.isDownloaded){
            int position=findPosition(t.url,t.leftOrRight);
            // Status 1 marks the row as ready, while 2 marks it failed and removes the file.
            lll_ligature.updateRecycleViewItemEnable(position,t.leftOrRight,1);

        }else{
            int position=findPosition(t.url,t.leftOrRight);
            lll_ligature.updateRecycleViewItemEnable(position,t.leftOrRight,2);
            // The file is deleted so that later disk checks, which treat any existing file as
            // ready, do not use a partial download.
            deleteDownloadedFile(t);
        }

    }

    @Override
    public void downloadMp3ErrorCallback(Object tag) {
        // On error the row is marked failed (status 2) and any partial file is removed, so the
        // next click retries the download.
        Tag t= (Tag) tag;
        int position=findPosition(t.url,t.leftOrRight);
        lll_ligature.updateRecycleViewItemEnable(position,t.leftOrRight,2);
        deleteDownloadedFile(t);

    }

    @Override
    public void downlaodWithProgressCallback(Object tag) {
        // This has the same outcome handling as downloadMp3Callback, for downloads made with
        // progress.
        Tag t= (Tag) tag;
        if (t.isDownloaded){
            int position=findPosition(t.url,t.leftOrRight);
            lll_ligature.updateRecycleViewItemEnable(position,t.leftOrRight,1);
        }else{
            int position=findPosition(t.url,t.leftOrRight);
            lll_ligature.updateRecycleViewItemEnable(position,t.leftOrRight,2);
            deleteDownloadedFile(t);
        }

    }

    @Override
    public void downlaodWithProgressError(Object tag) {
        // This has the same failure handling as downloadMp3ErrorCallback.
        Tag t= (Tag) tag;
        int position=findPosition(t.url,t.leftOrRight);
        lll_ligature.updateRecycleViewItemEnable(position,t.leftOrRight,2);
        deleteDownloadedFile(t);
    }

    @Override
    public void updateMusicOptionList(long currentBytes, long contentLength, boolean done, Object tag) {
        Tag t= (Tag) tag;
        int position=findPosition(t.url,t.leftOrRight);
        // Worked example: 512000 of 2048000 bytes gives 25.
        int progress = (int) (currentBytes * 100.0F / contentLength);
        LigatureRelativeLayout.ViewHolder optionViewHolder;
        if(t.leftOrRight==0){
            // The percent is also stored on the option item, not only on the visible row.
            mLeftWrappers.get(position).item.progerss = progress;
            optionViewHolder= (LigatureRelativeLayout.ViewHolder) lll_ligature.mRecyclerViewLeft.findViewHolderForPosition(position);
        }else{
            mRightWrappers.get(position).item.progerss = progress;
            optionViewHolder= (LigatureRelativeLayout.ViewHolder) lll_ligature.mRecyclerViewRight.findViewHolderForPosition(position);
        }
        // Only a visible holder is updated: it shows the percent, makes image_reload visible and
        // hides the play button.
        if (optionViewHolder != null) {
            optionViewHolder.text_down.setText(progress + "%");
            optionViewHolder.image_reload.setVisibility(View.VISIBLE);
            optionViewHolder.rb_music.setVisibility(View.GONE);
        }
    }

    private void deleteDownloadedFile(Tag tag){
        // The path must follow the same APP_MUSIC plus URL file name formula as every other check,
        // or the wrong file is tested.
        File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(tag.url));
        if (file.exists())
            file.delete();
    }

    private int findPosition(String url,int  type){
        // Matches by exact URL and returns the first match, so options that share an audio URL
        // resolve to the first one; it returns 0 when nothing matches or the type is unknown.
        switch (type){
            case 0:
                int count=mLeftWrappers.size();
                for (int i=0;i<count;i++){
                    if (url.equals(mLeftWrappers.get(i).item.audio))
                        return i;
                }
                break;
            case 1:
                int Rightcount=mRightWrappers.size();
                for (int i=0;i<Rightcount;i++){
                    if (url.equals(mRightWrappers.get(i).item.audio))
                        return i;
                }
                break;
        }
        return 0;
    }

    @Override
    public void resetSubClassStatus() {
        // Clears the play check in both columns; each call also stops polling and posts
        // END_PROGRESS.
        super.resetSubClassStatus();
        updateRecycleViewItemStatus(-1,0);
        updateRecycleViewItemStatus(-1,1);
    }

    /**
     * Column of the last ready row that was clicked, used when leaving to reset that column.
     */
    private int mType=0;
    @Override
    protected void doSomethingAfaterLeaveBySubClass() {
        // On leaving, the play state of the last column is reset and the layout's last view state
        // is cleared.
        super.doSomethingAfaterLeaveBySubClass();
        resetRecycleViewItemStatus(mType);
        lll_ligature.clearLastViewStatus();
    }

    @Override
    public void resetRecycleViewItemStatus() {
        // After the base reset, the play check is cleared in both columns.
        super.resetRecycleViewItemStatus();
        resetSubClassStatus();
    }

    private void updateRecycleViewItemStatus(int position,int type) {
        // Checking for null skips the work when the views are no longer bound.
        if (lll_ligature != null) {
            // Removing UPDATE_PROGRESS ends the poll loop. END_PROGRESS then refreshes the column
            // named by curType, which may differ from type; -1 as position means no row is
            // checked.
            timeHandler.removeMessages(UPDATE_PROGRESS);
            timeHandler.sendEmptyMessage(END_PROGRESS);
            lll_ligature.setmPlayCheckPosition(position,type);
        }
    }

    private void resetRecycleViewItemStatus(int type) {
        // Unlike the method above, this skips the null check, so lll_ligature must still be bound.
        timeHandler.removeMessages(UPDATE_PROGRESS);
        timeHandler.sendEmptyMessage(END_PROGRESS);
        lll_ligature.setmPlayCheckPosition(-1,type);
    }

    @Override
    public void onLineDraw(Map<Integer, List<Integer>> linesMap) {
        // The latest map replaces whatever initData parsed.
        this.linesMap=linesMap;
        try {
            // Forwards the question index, question type and line map to the function registry
            // under this key.
            mFunctions.invokeFunc("FUNCTION_HAS_PARAM_NO_RESULT", new LineDrawEvent(index, practiceBean.question_type, linesMap));
        } catch (FunctionException e) {
            // A FunctionException is only printed, so the line stays drawn locally even when
            // forwarding fails.
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the fragment stops, polling ends and the play check is cleared in both columns.
        lll_ligature.clearLastViewStatus();
        updateRecycleViewItemStatus(-1,0);
        updateRecycleViewItemStatus(-1,1);
    }

    @Override
    public void onInitMusicItem(int adapterPosition,RelativeLayout relativeLayout,int type) {
        // Stays empty when type is neither 0 nor 1.
        String audioUrl="";
        switch (type)
        {
            case 0:
                audioUrl=mLeftWrappers.get(adapterPosition).item.audio;break;
            case 1:
                audioUrl=mRightWrappers.get(adapterPosition).item.audio;break;
        }
        LoadMp3Request loadMp3Request = new LoadMp3Request(mActivity,audioUrl, 11,2);
        // A non-null result means the file is already present, so the row and its rb control are
        // enabled; otherwise an asynchronous check is started with the same request.
        DownloadBean downloadBean = iPracticeDownloadPresenter.mp3existsSync(loadMp3Request,audioUrl);
        if (downloadBean != null) {
            relativeLayout.setEnabled(true);
            relativeLayout.findViewById(R.id.rb).setEnabled(true);
        } else {
            iPracticeDownloadPresenter.mp3exists(loadMp3Request,loadMp3Request.url);
        }
    }

}
