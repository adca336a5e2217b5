/*
 * Shows a single- or multiple-choice practice question whose options are shuffled into a display
 * order, each option optionally carrying an image and an audio clip cached under
 * GJConstant.APP_MUSIC. initData parses the answer JSON and builds the adapter, and initView
 * checks the cache and starts downloads. The download callbacks then move each option between
 * waiting (status 0), ready (1) and failed (2). Tapping an option updates selectedItems, which
 * holds original pre-shuffle indices, and passes them on through mFunctions. Tapping an option's
 * play button plays its cached clip while timeHandler polls the media player, and the result views
 * turn display positions into letters A, B, C.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.enums.ComeInType;
import com.lorlaro.healtht.common.net.SingleTag;
import com.lorlaro.healtht.common.net.download.DownloadProgressPresenterImpl;
import com.lorlaro.healtht.event.OptionSelectedEvent;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.interfaces.IDownloadProgressView;
import com.lorlaro.healtht.modules.practice.adapter.PracticeOptionAdapter;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.beans.ItemWrapper;
import com.lorlaro.healtht.modules.practice.beans.SingleAnswer;
import com.lorlaro.healtht.modules.practice.holder.PracticeOptionViewHolder;
import com.lorlaro.healtht.modules.practice.presenter.IPracticeDownloadPresenter;
import com.lorlaro.healtht.modules.practice.view.IPracticeDownloadView;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.FunctionException;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;
import com.fenbevel.utils.MyLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SingleTestingFragment extends BaseTestingFragment<SingleAnswer> implements IPracticeDownloadView, RecyclerArrayAdapter.OnItemClickListener, PracticeOptionAdapter.OnRadioButtonClickListener, PracticeOptionViewHolder.OnImagePreivewListener, IDownloadProgressView {

    public static final int ITEM_PLAY = 0x00010000;
    public static final int BACK_PLAY = 0x00010001;
    public int currentPlay = BACK_PLAY;

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    @Bind(R.id.ll_music)
    LinearLayout ll_music;

    private PracticeOptionAdapter adapter;
    /**
     * Options in shuffled display order; positions in this list are used as adapter positions when
     * looking up view holders, so the two orders must match.
     */
    List<ItemWrapper<SingleAnswer.Item>> wrappers;

    /**
     * The wrapper whose original index equals practiceBean.correct; held by reference, so it stays
     * valid after the shuffle.
     */
    private ItemWrapper<SingleAnswer.Item> correct;
    private IPracticeDownloadPresenter iPracticeDownloadPresenter;
    /**
     * Original option indices (ItemWrapper.index), not display positions, so the selection
     * reported outward does not depend on the shuffle.
     */
    private Set<Integer> selectedItems = new HashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_testing_single;
    }

    @Override
    public void initEvent() {
        // Uses the adapter built in initData, so initData must already have run. In PERFORMANCE
        // mode no item-click listener is set, so options cannot be selected, while audio and image
        // taps still work.
        super.initEvent();
        if (mActivity.getType() != ComeInType.PERFORMANCE.getValue()) {
            adapter.setOnItemClickListener(this);
        }
        adapter.setOnRadioButtonClick(this);
        adapter.setOnImagePreivewListener(this);
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        if (null == wrappers) {
            wrappers = new ArrayList<>();
        }
        mIDownloadPersenter = new DownloadProgressPresenterImpl(this);
        // The activity type decides which JSON field holds the answer; for any type not listed,
        // mAnswer keeps whatever value it already had.
        switch (mActivity.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 1002:
            case 1006:
            case 1007:
                mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, SingleAnswer.class);
                break;
            case 5:
                mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, SingleAnswer.class);
                break;
        }
        // The adapter is built only once, so the shuffle happens once and the option order
        // survives a rebuilt view.
        if (adapter == null) {
            adapter = new PracticeOptionAdapter(mActivity);
            adapter.addAll(disruptOrder(mAnswer.options));
        }

    }


    private List<ItemWrapper<SingleAnswer.Item>> disruptOrder(List<SingleAnswer.Item> items) {
        // wrappers is reused, so it is cleared first to avoid keeping options from an earlier
        // call.
        wrappers.clear();
        for (int i = 0; i < items.size(); i++) {
            // Each wrapper keeps the option's original position i, which later maps answers back
            // to display rows.
            ItemWrapper<SingleAnswer.Item> itemWrapper = new ItemWrapper<>(i, items.get(i));
            // An option with audio is playable (status 1) only when its file is already cached;
            // otherwise it starts disabled at status 0.
            if (!StringUtils.isEmpty(items.get(i).audio)) {
                String url = items.get(i).audio;
                File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
                if (file.exists()) {
                    itemWrapper.enalbe = true;
                    itemWrapper.status = 1;
                } else {
                    itemWrapper.enalbe = false;
                    itemWrapper.status = 0;
                }

            }
            wrappers.add(itemWrapper);
            // practiceBean.correct is compared as a string against i, so "2" matches the third
            // option in the original order.
            if (!TextUtils.isEmpty(practiceBean.correct) && practiceBean.correct.equals(String.valueOf(i))) {
                correct = itemWrapper;
            }
        }
        // The shuffle runs after every index and the correct wrapper are recorded, so nothing that
        // was stored depends on display order.
        Collections.shuffle(wrappers);

        return wrappers;
    }

    @Override
    public void initView() {
        super.initView();
        // Rechecks the cache for every option and starts downloads for missing clips before the
        // list is attached.
        realDownLoadItemAudio();
        // The background-music bar appears only when the answer names a URL for background_file.
        if (StringUtils.isUrl(mAnswer.background_file)){
            ll_music.setVisibility(View.VISIBLE);
        }
        ib_replay.setVisibility(View.VISIBLE);
        iv_rotate.setVisibility(View.GONE);
        ib_replay.setBackgroundResource(R.mipmap.image_new_play);
        recyclerView.setLayoutManager(new NoScroolLinearManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Attaches the adapter built in initData.
        recyclerView.setAdapterWithProgress(adapter);
    }

    private void realDownLoadItemAudio() {
        // Makes sure that one pass asks for storage permission at most once, however many clips
        // are missing.
        boolean permissionRequested = false;
        for (ItemWrapper<SingleAnswer.Item> itemItemWrapper : wrappers) {
            if (!StringUtils.isEmpty(itemItemWrapper.item.audio)) {
                String url = itemItemWrapper.item.audio;
                File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
                if (file.exists()) {
                    itemItemWrapper.enalbe = true;
                    itemItemWrapper.status = 1;
                } else {
                    itemItemWrapper.enalbe = false;
                    itemItemWrapper.status = 0;
                    // currTag is overwritten for each missing file. After a permission prompt,
                    // onRequestPermissionsResult downloads every option still waiting.
                    if (itemItemWrapper.status == 0) {
                        currTag = new SingleTag(url);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                if (!permissionRequested) {
                                    permissionRequested = true;
                                    // Request code 1001 is the one onRequestPermissionsResult
                                    // handles by downloading every option still at status 0.
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                                }
                            } else {
                                downloadWithProgress(url);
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
    protected void initPerformanceBySubClass() {
        // Types 1, 10 and 3 take the single-answer path and type 2 the multiple-answer path; any
        // other type changes nothing here.
        if (practiceBean.question_type == 1 || practiceBean.question_type == 10 || practiceBean.question_type == 3) {
            // getItemIndex turns the original correct index into a display position; with indices
            // [2,0,1] on screen and correct "0", position 1 is checked.
            adapter.addCheckedPosition(getItemIndex(StringUtils.parseInt(practiceBean.correct)));
            // For comeInType 1, 3 or 5 the correct answer is shown directly without a right/wrong
            // verdict; for other types, answer "1" means right, "2" wrong, and anything else
            // unanswered.
            if (mTActivity.comeInType != 1 && mTActivity.comeInType != 3 && mTActivity.comeInType != 5) {
                if (practiceBean.answer.equals("1")) {
                    tv_right_wrong.setText("正确");
                    tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.green));
                } else {
                    if (practiceBean.answer.equals("2")) {
                        tv_right_wrong.setText("错误");
                    } else {
                        tv_right_wrong.setText("未答题");
                    }
                    tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
                    tv_result.setVisibility(View.VISIBLE);
                    // Adding 65 turns a display position into a letter: position 1 gives 'B'.
                    tv_result.setText("" + (char) (getItemIndex(StringUtils.parseInt(practiceBean.correct)) + 65));
                    // Marks the user's own earlier choice, mapped to its display position, when
                    // one was uploaded.
                    if (!StringUtils.isEmpty(practiceBean.upload_answer))
                        adapter.setmPrevSelected(getItemIndex(StringUtils.parseInt(practiceBean.upload_answer)));
                }
            } else {
                adapter.addCheckedPositions(getItemsIndex(practiceBean.correct));
                tv_result.setVisibility(View.VISIBLE);//直接显示结果
                tv_right_wrong.setVisibility(View.GONE);
                tv_result.setText("" + (char) (getItemIndex(StringUtils.parseInt(practiceBean.correct)) + 65));
            }
        } else if (practiceBean.question_type == 2) {
            if (mTActivity.comeInType != 1 && mTActivity.comeInType != 3 && mTActivity.comeInType != 5) {
                if (practiceBean.answer.equals("1")) {
                    tv_right_wrong.setText("正确");
                    tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.green));
                    adapter.addCheckedPositions(getItemsIndex(practiceBean.correct));
                } else {
                    if (practiceBean.answer.equals("2")) {
                        tv_right_wrong.setText("错误");
                        // For a wrong multiple answer, the user's uploaded choices are marked
                        // instead of the correct ones.
                        adapter.setMultiPrevSelected(getItemsIndex(practiceBean.upload_answer));
                    } else {
                        tv_right_wrong.setText("未答题");
                        adapter.addCheckedPositions(getItemsIndex(practiceBean.correct));
                    }
                    tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
                    tv_result.setVisibility(View.VISIBLE);
                    tv_result.setText("" + generateCorrectAnswer(practiceBean.correct));
                }
            } else {
                adapter.addCheckedPositions(getItemsIndex(practiceBean.correct));
                tv_result.setVisibility(View.VISIBLE);//直接显示结果
                tv_right_wrong.setVisibility(View.GONE);
                tv_result.setText("" + generateCorrectAnswer(practiceBean.correct));
            }
        }
    }


    private String generateCorrectAnswer(String correct) {
        // Builds letters for every correct option in display order: with indices [2,0,1] on screen
        // and correct "2,0", positions [0,1] are sorted and give "A,B".
        List<Integer> items = getItemsIndex(correct);
        //排序
        Collections.sort(items);
        StringBuilder sb = new StringBuilder();
        for (Integer i : items) {
            sb.append((char) (i + 65)).append(",");
        }
        // Drops the trailing comma; an empty builder is left alone and returns "".
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        return sb.toString();
    }

    @Override
    public void timeEnd() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, any row highlight and progress left from earlier playback
        // are cleared.
        if (isVisibleToUser && isVisible()) {
            resetRecycleViewItemStatus();
        }
    }

    @Override
    public void onResume() {
        // Coming back from a pause clears the playing row before the base class resumes.
        if (isPaused) {
            resetRecycleViewItemStatus();
        }
        super.onResume();
        if (getUserVisibleHint() && isVisible() && getIndex() == 0) {
            Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.music_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        isSelected = true;
        // Type 2 toggles the tapped option on or off; the other types keep exactly one selection.
        // Only adding a selection sets the scale effect on that row.
        if (practiceBean.question_type == 2) {
            if (selectedItems.contains(adapter.getItem(position).index)) {
                selectedItems.remove(adapter.getItem(position).index);
                adapter.removeCheckedPosition(position);
            } else {
                adapter.canScale = true;
                adapter.scalePosition = position;
                selectedItems.add(adapter.getItem(position).index);
                adapter.addCheckedPosition(position);
            }
        } else {
            adapter.canScale = true;
            adapter.scalePosition = position;
            selectedItems.clear();
            selectedItems.add(adapter.getItem(position).index);
            adapter.clearCheckedItems();
            adapter.addCheckedPosition(position);
        }
        // Redraws all rows, because in single mode the previously checked row also changes.
        adapter.notifyDataSetChanged();
        try {
            // Sends the original indices and question type to whatever is registered under this
            // key; a FunctionException is only printed, so the selection still shows on screen.
            mFunctions.invokeFunc("FUNCTION_HAS_PARAM_NO_RESULT", new OptionSelectedEvent(index, selectedItems, practiceBean.question_type));
        } catch (FunctionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects image URLs in display order, skipping options without an image, for the preview
     * gallery.
     */
    private ArrayList<String> generatImageUrls() {
        ArrayList<String> arr = new ArrayList<>();
        for (ItemWrapper<SingleAnswer.Item> item : wrappers) {
            if (!StringUtils.isEmpty(item.item.image)) {
                arr.add(item.item.image);
            }
        }
        return arr;

    }

    private void updatePregress(int progress) {
        // Only a row on screen has a holder; when it is off screen, neither the bar nor the stored
        // item progress is updated.
        PracticeOptionViewHolder optionViewHolder = (PracticeOptionViewHolder) recyclerView.getmRecycler().findViewHolderForPosition(playPosition);

        if (optionViewHolder != null && optionViewHolder.progress_music != null) {
            optionViewHolder.progress_music.setProgress(progress);
            if (progress > 0)
                optionViewHolder.progress_music.setVisibility(View.VISIBLE);
            else
                optionViewHolder.progress_music.setVisibility(View.GONE);
            // Storing the value on the item keeps it with the option's data for later binds of
            // that row.
            wrappers.get(playPosition).item.progress = progress;
        }
    }

    private void updateMusicPlayStatus(int progress) {

        PracticeOptionViewHolder optionViewHolder = (PracticeOptionViewHolder) recyclerView.getmRecycler().findViewHolderForPosition(playPosition);

        if (optionViewHolder != null && optionViewHolder.progress_music != null) {
            optionViewHolder.progress_music.setProgress(progress);
            if (progress > 0)
                optionViewHolder.progress_music.setVisibility(View.VISIBLE);
            else
                optionViewHolder.progress_music.setVisibility(View.GONE);
            // Shows the play toggle again, unchecked, so the row looks stopped.
            optionViewHolder.rb_music_item.setVisibility(View.VISIBLE);
            optionViewHolder.rb_music_item.setChecked(false);
        }

    }

    private void updateItemEnableFalse(int position) {

        PracticeOptionViewHolder optionViewHolder = (PracticeOptionViewHolder) recyclerView.getmRecycler().findViewHolderForPosition(position);

        if (optionViewHolder != null && optionViewHolder.progress_music != null) {
            // Puts the row into its loading state: the row is disabled, the play toggle is hidden
            // and the loading text and reload icon are shown.
            optionViewHolder.text_down.setText("音频加载中...   ");
            optionViewHolder.rl_item.setEnabled(false);
            optionViewHolder.text_down.setVisibility(View.VISIBLE);
            optionViewHolder.image_reload.setVisibility(View.VISIBLE);
            optionViewHolder.rb_music_item.setVisibility(View.GONE);
            optionViewHolder.progress_music.setVisibility(View.GONE);
        }
    }

    /**
     * Display position of the option whose clip is playing; the progress updates read it.
     */
    public int playPosition;

    @Override
    public void OnRadioButtonClick(int position, boolean isChecked) {

        // Status 1 means the clip was ready, status 2 means its download failed and a tap retries
        // it, and status 0 means a download is still running, so the tap does nothing.
        if (wrappers.get(position).status == 1) {
            // Any running playback, rotation and wave animation is stopped before the new state is
            // applied.
            releaseRunnable();
            mTActivity.realseMediaPlayer();
            operatingAnim.cancel();
            operatingAnim.end();
            iv_music_ripple.cancelWaveAnimation();
            // In performance mode the countdown text changes to "play done" only after replay was
            // pressed; in other modes it always does.
            if (StringUtils.isPerformance(mActivity.getType())) {
                if (isClickedReplay) {
                    tb_time_remaining.setStaticText(R.string.play_done);
                }
            } else
                tb_time_remaining.setStaticText(R.string.play_done);

            if (isChecked) {
                ib_replay.setVisibility(View.VISIBLE);
                iv_rotate.setVisibility(View.GONE);
                File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(wrappers.get(position).item.audio));
                // The cached file is checked again because it may have been removed since the
                // status was set. When it is missing, the row goes back to status 0 and is
                // downloaded again.
                if (file.exists()) {
                    playPosition = position;
                    // Highlights the row and queues END_PROGRESS; the UPDATE_PROGRESS sent next is
                    // queued behind it, so stored progress is cleared before polling starts.
                    updateRecycleViewItemStatus(position);
                    timeHandler.sendEmptyMessage(UPDATE_PROGRESS);

                    mTActivity.realItemAudio(StringUtils.getHttpFileName(wrappers.get(position).item.audio));
                } else {
                    updateMusicPlayStatus(0);
                    wrappers.get(position).status = 0;
                    wrappers.get(position).enalbe = false;
                    adapter.setmPlayCheckPosition(-1);
                    updateItemEnableFalse(position);
                    currTag = new SingleTag(wrappers.get(position).item.audio);
                    removeTags(currTag);
                    downloadWithProgress(wrappers.get(position).item.audio);
                }
            } else {
                // Unchecking stops playback, empties that row's bar and leaves no row marked as
                // playing.
                playPosition = position;
                updatePregress(0);
                adapter.setmPlayCheckPosition(-1);
            }
        } else if (wrappers.get(position).status == 2) {
            wrappers.get(position).status = 0;
            wrappers.get(position).enalbe = false;
            updateItemEnableFalse(position);
            currTag = new SingleTag(wrappers.get(position).item.audio);
            removeTags(currTag);
            downloadWithProgress(wrappers.get(position).item.audio);
        }

    }

    @Override
    public void downloadMp3Callback(String url, Object tag) {
        SingleTag singleTag = (SingleTag) tag;
        // A completed background track does not change any option; option clips become ready (1)
        // when downloaded or failed (2), in which case the partial file is deleted.
        if (singleTag.url.equals(mAnswer.background_file)) {
            if (isEntered && !isPaused) {
                if (currTag.url.equals(singleTag.url)) {
                }
            }
        } else if (singleTag.isDownloaded) {
            updateListItem(singleTag, 1);
        } else {
            updateListItem(singleTag, 2);
            deleteDownloadedFile(singleTag);
        }
    }

    @Override
    public void downloadMp3ErrorCallback(Object tag) {
        SingleTag singleTag = (SingleTag) tag;
        updateListItem(singleTag, 2);
        deleteDownloadedFile(singleTag);
    }

    /**
     * Sets enalbe to true even on failure (downType 2), so the row can be tapped again to retry.
     * Progress is reset and only that row is redrawn.
     */
    private void updateListItem(SingleTag singleTag, int downType) {
        int position = findPosition(singleTag.url);
        wrappers.get(position).enalbe = true;
        wrappers.get(position).status = downType;
        wrappers.get(position).item.progress = 0;
        adapter.notifyItemChanged(position);
    }

    private void deleteDownloadedFile(SingleTag t) {
        // Deleting a partial file stops later exists() checks from treating it as a complete clip.
        File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(t.url));
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns the first option whose audio URL matches. When none matches it returns 0, so the
     * first row receives the update.
     */
    private int findPosition(String url) {
        int count = wrappers.size();
        int i = 0;
        for (; i < count; i++) {
            if (url.equals(wrappers.get(i).item.audio)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void loadMp3Callback(DownloadBean t, String tag) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                // grantResults is not read; every option still at status 0 that has audio gets a
                // download, each under its own tag.
                for (ItemWrapper<SingleAnswer.Item> pending : wrappers) {
                    if (pending.status == 0 && !StringUtils.isEmpty(pending.item.audio)) {
                        currTag = new SingleTag(pending.item.audio);
                        downloadWithProgress(pending.item.audio);
                    }
                }
                break;
            default:
                break;
        }
    }

    public int UPDATE_PROGRESS = 0x00000001;
    public int END_PROGRESS = 0x00000002;
    /**
     * Handler() binds to the looper of the thread that creates the fragment, so these messages run
     * on that thread.
     */
    Handler timeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.what;
            // UPDATE_PROGRESS computes playback as a percentage, for example 1500 ms of 6000 ms
            // gives 25. It reports 0 when nothing is playing and re-posts itself every 300 ms
            // until removeMessages stops it.
            if (UPDATE_PROGRESS == type) {
                int progress = 0;
                try {
                    if (null != mTActivity.mTestingService && null != mTActivity.mTestingService.mMediaPlayer) {
                        if (mTActivity.mTestingService.mMediaPlayer.isPlaying()) {
                            int curProgress = mTActivity.mTestingService.mMediaPlayer.getCurrentPosition();
                            int allProgress = mTActivity.mTestingService.mMediaPlayer.getDuration();
                            progress = (int) (curProgress * 100.0f / allProgress);
                        }
                    }
                    updatePregress(progress);
                    timeHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 300);
                } catch (IllegalStateException e) {
                    updatePregress(0);
                }

            } else if (END_PROGRESS == type) {
                // END_PROGRESS clears the stored progress of every option and redraws the list.
                for (ItemWrapper<SingleAnswer.Item> wrapper : wrappers) {
                    wrapper.item.progress = 0;
                }
                adapter.notifyDataSetChanged();
            }

        }
    };

    private void updateRecycleViewItemStatus(int position) {
        // Polling is cancelled before the reset is queued, so a stale update cannot run after
        // END_PROGRESS.
        timeHandler.removeMessages(UPDATE_PROGRESS);
        timeHandler.sendEmptyMessage(END_PROGRESS);
        adapter.setmPlayCheckPosition(position);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void resetRecycleViewItemStatus() {
        timeHandler.removeMessages(UPDATE_PROGRESS);
        timeHandler.sendEmptyMessage(END_PROGRESS);
        // -1 leaves no row marked as playing.
        adapter.setmPlayCheckPosition(-1);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        // The background track is the file downloaded for this question.
        return mAnswer.background_file;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        MyLogUtil.e(TAG, index + "onViewStateRestored");
        if (null != savedInstanceState) {
            MyLogUtil.e(TAG, index + "onViewStateRestored");
            // Restores the playing row from the value stored under TAG; getInt gives 0 when the
            // key is absent. The adapter must already exist.
            int status = savedInstanceState.getInt(TAG);
            adapter.setmPlayCheckPosition(status);
        }

    }

    @Override
    protected void generateDownloadBean(String url) {
        downloadBean = new DownloadBean(url, fileName, 1);
    }


    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        // After submission, the result text is rebuilt from the correct answer carried by the
        // event: all letters for type 2, one letter otherwise.
        super.subscribeSubmitEvent(event);
        if (practiceBean.question_type == 2) {
            tv_result.setText("" + generateCorrectAnswer(event.data.correct));
        } else
            tv_result.setText("" + (char) (getItemIndex(StringUtils.parseInt(event.data.correct)) + 65));
    }

    /**
     * Maps an original option index to its display position. The whole list is scanned and the
     * last match is kept; it returns -1 when no wrapper holds that index.
     */
    private int getItemIndex(int correct) {
        int index = -1;
        int count = wrappers.size();
        for (int i = 0; i < count; i++) {
            if (wrappers.get(i).index == correct) {
                index = i;
            }
        }
        return index;
    }

    private List<Integer> getItemsIndex(String correct) {
        List<Integer> items = new ArrayList<>();
        // Splits a comma-separated answer and maps each part on its own; a string without commas
        // gives a single entry.
        String[] cs = correct.split(",");
        for (String s : cs) {
            items.add(getItemIndex(StringUtils.parseInt(s)));
        }
        return items;
    }


    @Override
    public void onImageClick(int index, ImageView imageView, String url) {
        showPreviewDialog(imageView,generatImageUrls(),index,url);
    }

    @Override
    public ImageView getNewSharedElement(int position) {
      // findViewWithTag returns null when no view under the list carries the tag "tag" + position.
      return  (ImageView) recyclerView.findViewWithTag("tag"+position);
    }

    @Override
    public void rennter(int startPosition, int currentPosition) {
        // Scrolls to the image the user ended on in the preview, so the return transition can find
        // it.
        if(startPosition!=currentPosition){
            recyclerView.scrollToPosition(currentPosition);
        }
        final boolean transitioning = Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP;
        if(transitioning){
            // From Lollipop on, the enter transition waits until the list has laid out again.
            getActivity().postponeEnterTransition();
        }
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
               // The listener removes itself, so the relayout and the transition restart happen
               // once, on the next pre-draw.
               recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                recyclerView.requestLayout();
                if(transitioning){
                    getActivity().startPostponedEnterTransition();
                }
                return true;
            }
        });
    }

    @Override
    public void checkIfBackGroundFileExist() {
        waitMoment();
        String url = mAnswer.background_file;
        // A cached background track plays at once; otherwise the waiting text is shown and the
        // activity downloads it. A background_file that is not a URL only releases the pending
        // runnable.
        if (StringUtils.isUrl(url)) {
            File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
            if (file.exists()) {
                mTActivity.realMainAudio(StringUtils.getHttpFileName(url));
            } else {
                try {
                    tb_time_remaining.setStaticText(getString(R.string.wait_moment));
                    mTActivity.downloadMusic(url);
                } catch (IllegalStateException e) {

                }
            }
        } else {
            releaseRunnable();
        }

    }

    @Override
    public void downlaodWithProgressCallback(Object t) {
        SingleTag singleTag = (SingleTag) t;
        // Handles the progress downloader in the same way as downloadMp3Callback: status 1 on
        // success, and status 2 plus removal of the partial file otherwise.
        if (singleTag.isDownloaded) {
            updateListItem(singleTag, 1);
        } else {
            updateListItem(singleTag, 2);
            deleteDownloadedFile(singleTag);
        }
    }

    @Override
    public void downlaodWithProgressError(Object t) {
        SingleTag singleTag = (SingleTag) t;
        // A failed download leaves the row tappable at status 2 and removes any partial file.
        updateListItem(singleTag, 2);
        deleteDownloadedFile(singleTag);

    }

    @Override
    public void updateMusicOptionList(long currentBytes, long contentLength, boolean done, Object t) {
        SingleTag singleTag = (SingleTag) t;
        // Rows off screen are not updated; for an on-screen row, 512 of 2048 bytes shows as 25% in
        // the loading text.
        int position = findPosition(singleTag.url);
        PracticeOptionViewHolder optionViewHolder = (PracticeOptionViewHolder) recyclerView.getmRecycler().findViewHolderForPosition(position);
        if (optionViewHolder != null && optionViewHolder.progress_music != null) {
            int progress = (int) (currentBytes * 100.0f / contentLength);
            wrappers.get(position).item.progress = progress;
            optionViewHolder.text_down.setText("音频加载中...   " + progress + "%");
            optionViewHolder.image_reload.setVisibility(View.VISIBLE);
            optionViewHolder.rb_music_item.setVisibility(View.GONE);
        }
    }
}
