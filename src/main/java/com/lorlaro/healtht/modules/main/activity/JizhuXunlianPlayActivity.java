/*
 * Plays a sequence of training videos in one embedded player. The current clip's title and
 * introduction show above a horizontal list that highlights that clip. The intent bundle supplies
 * a record id and a detail object. Its video collection feeds the list, an ordered index-to-URL
 * map for the player, and later the end screen. cur_play_index is the shared cursor: list taps and
 * the player's auto-completion callback both move it. When the last clip ends, the presenter is
 * asked to mark the record complete, and its callback opens the end screen. Back presses pause
 * playback and show a confirm dialog, and pause_by_me stops onResume from restarting playback
 * meanwhile.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirmInPlay;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.jzvd.JZBottomVisibilityInterface;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayerManager;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.healtht.common.views.jzvd.ScreenRotateUtils;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.main.adapter.JizhuXunlianPlayAdapter;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianBean;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianDetailBean;
import com.lorlaro.healtht.modules.main.view.JIzhuxunlianCompleteView;
import com.lorlaro.healtht.modules.physicaltest.event.CompleteXunlianVideoEvent;
import com.lorlaro.healtht.modules.physicaltest.presenter.JizhuxunllianCompletePresenter;
import com.lorlaro.healtht.modules.physicaltest.vo.JizhuxunllianCompleteRequest;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class JizhuXunlianPlayActivity extends BaseActivity implements ScreenRotateUtils.OrientationChangeListener, OnClickCancleListener,OnClickOkListener ,JIzhuxunlianCompleteView{

    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.jz_video)
    JZVideoPlayerStandard jz_video;
    @BindView(R.id.xunlian_list)
    RecyclerView xunlian_list;
    @BindView(R.id.tv_xunlian_name)
    TextView tv_xunlian_name;
    @BindView(R.id.tv_xunlian_content)
    TextView tv_xunlian_content;

    JizhuXunlianPlayAdapter xunlianAdapter;

    String record_id;
    /**
     * The same list object as the detail bean's video collection; play_status flags on its items
     * are changed in place, and it stays null when that collection is empty.
     */
    List<JizhuxunlianBean> xunlianBeans;

    /**
     * Created on the first back press and reused after that.
     */
    DialogFragmentWithConfirmInPlay cancleDialog;

    /**
     * Index into xunlianBeans of the clip now playing; it also selects the entry in the player's
     * URL map, so the two must stay in the same order.
     */
    int cur_play_index = 0;

    /**
     * Maps the string form of each list index ("0", "1", ...) to that item's video URL; insertion
     * order follows xunlianBeans, so entry i is clip i.
     */
    LinkedHashMap map = new LinkedHashMap();

    /**
     * Kept so it can be passed unchanged to the end screen once completion succeeds.
     */
    JizhuxunlianDetailBean detailBean;

    JizhuxunllianCompletePresenter completePresenter;
    /**
     * Built in initData with only record_id set, then sent when the last clip finishes.
     */
    JizhuxunllianCompleteRequest completeRequest ;

    /**
     * True while the back-press dialog has paused playback, so returning to the screen does not
     * restart the video behind the dialog; onCLickOk clears it.
     */
    boolean pause_by_me = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_jizhu_xunlian_play);
    }
    @Override
    public void initPresenter() {
        completePresenter = new JizhuxunllianCompletePresenter(this);
    }

    /**
     * If the current player reports screen mode 2, a back press only calls autoQuitFullscreen;
     * otherwise it pauses playback, flags the pause as deliberate and asks whether to leave.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayerManager.getCurrentJzvd().currentScreen == 2){
            JZVideoPlayerManager.getCurrentJzvd().autoQuitFullscreen();
        }else {
            pause_by_me = true;
            pausePlay();
            showCancleDialog("cancle");
        }
    }

    @Override
    public void initEvent() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        jz_video.setVisibilityInterface(new JZBottomVisibilityInterface() {
            @Override
            public void bottonVisibility(int visibility) {

            }

            // Runs when a clip plays to its end. With three clips, finishing index 0 or 1 moves on
            // to the next clip. Finishing index 2 fails the size-1 check and sends the completion
            // request instead, with a progress indicator until the presenter calls back.
            @Override
            public void onAutoCompletion() {
                if (cur_play_index<xunlianBeans.size()-1){
                    cur_play_index += 1;
                    tv_xunlian_name.setText(xunlianBeans.get(cur_play_index).getTitle());
                    tv_xunlian_content.setText(xunlianBeans.get(cur_play_index).getIntroduce());
                    // Switches the player to the new index in the URL map that setCurVideo handed
                    // over.
                    jz_video.onStatePreparingChangingUrl(cur_play_index,0);
                    // Only the new clip gets play_status 1 and the rest 0 (index 1 of three gives
                    // 0,1,0); clearing and refilling the adapter redraws the highlight.
                    for (int i = 0; i < xunlianBeans.size(); i++) {
                        if (cur_play_index == i) {
                            xunlianBeans.get(i).play_status = 1;
                        }else {
                            xunlianBeans.get(i).play_status = 0;
                        }
                    }
                    xunlianAdapter.clear();
                    xunlianAdapter.addAll(xunlianBeans);
                    xunlian_list.smoothScrollToPosition(cur_play_index);
                }else {
                    showProgress();
                    completePresenter.studentHealthTrainComplete(completeRequest);
                }
            }
        });
        xunlianAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on the clip already playing does nothing. Any other tap pauses the current
                // video, then switches index, texts and URL, and refreshes the highlight as
                // auto-completion does, but without scrolling.
                if (position != cur_play_index) {
                    JZVideoPlayer.goOnPlayOnPause();
                    cur_play_index = position;
                    tv_xunlian_name.setText(xunlianBeans.get(cur_play_index).getTitle());
                    tv_xunlian_content.setText(xunlianBeans.get(cur_play_index).getIntroduce());
                    jz_video.onStatePreparingChangingUrl(cur_play_index, 0);
                    for (int i = 0; i < xunlianBeans.size(); i++) {
                        if (position == i) {
                            xunlianBeans.get(i).play_status = 1;
                        } else {
                            xunlianBeans.get(i).play_status = 0;
                        }
                    }
                    xunlianAdapter.clear();
                    xunlianAdapter.addAll(xunlianBeans);
                }
            }
        });
    }



    @Override
    public void initData() {
        // Expects a Bundle under "bundle" in the intent; the same bundle carries the detail object
        // read in initView. The id arrives as a string and is converted for the request.
        record_id = getIntent().getBundleExtra("bundle").getString("record_id");
        completeRequest = new JizhuxunllianCompleteRequest();
        completeRequest.record_id = StringUtils.parseInt(record_id);
        // Registers for rotation callbacks; onDestroy removes the listener again.
        ScreenRotateUtils.getInstance(getApplicationContext())
                .setOrientationChangeListener(this);
        xunlianAdapter = new JizhuXunlianPlayAdapter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // On versions below this check the placeholder is hidden instead of sized.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //状态栏占位高度
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xunlian_list.setLayoutManager(linearLayoutManager);
        xunlianAdapter = new JizhuXunlianPlayAdapter(this);
        detailBean = (JizhuxunlianDetailBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        xunlian_list.setAdapter(xunlianAdapter);
        // Only a non-empty collection is used; the first clip is marked as playing up front
        // because cur_play_index starts at 0.
        if (detailBean != null && detailBean.getVedio_collection() != null && detailBean.getVedio_collection().size()>0){
            xunlianBeans = detailBean.getVedio_collection();
            xunlianBeans.get(0).play_status = 1;
            xunlianAdapter.addAll(xunlianBeans);
        }


        jz_video.is_can_show_bottom_progress = true;
        jz_video.can_drag = true;
        jz_video.can_change_orientation = false;
        jz_video.need_quit_full_screen = false;
        // Alpha 00 makes the player's own title fully transparent; the name shows in
        // tv_xunlian_name instead.
        jz_video.titleTextView.setTextColor(Color.parseColor("#00000000"));
        jz_video.rl_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        jz_video.thumbImageView.setBackgroundColor(Color.parseColor("#00ffffff"));
        // SAVE_PROGRESS is static, so this setting also holds for other players after this screen.
        JZVideoPlayerStandard.SAVE_PROGRESS = false; //不保存进度
        jz_video.setIJKVolume(1f,1f);
        // The URL map has to be filled, in list order, before setCurVideo hands it to the player.
        if (xunlianBeans!= null && xunlianBeans.size()>0){
            for (int i = 0; i < xunlianBeans.size(); i++) {
                map.put(""+i,xunlianBeans.get(i).getVedio());
            }
            setCurVideo(xunlianBeans.get(0));
        }
        // These orientation fields are static and shared by all players; onDestroy sets both back
        // to portrait.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Shows the clip's texts and passes the whole URL map to the player with 0 as the starting
     * index. It also loads the cover into the thumbnail, caching all disk variants. It is called
     * only for the first clip; later switches go through onStatePreparingChangingUrl.
     */
    private void setCurVideo(JizhuxunlianBean cur_video ){
        tv_xunlian_name.setText(cur_video.getTitle());
        tv_xunlian_content.setText(cur_video.getIntroduce());
        HashMap headers = new HashMap();
        headers.put("key", "value");
        jz_video.setUp(new Object[]{map,false,headers}, 0,0, "");
        Glide.with(this).load(cur_video.getVedio_cover()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(jz_video.thumbImageView);
    }

    /**
     * The tag is stored on the dialog, used as the fragment tag and handed back to onClickCancle
     * and onCLickOk; not cancelable, so back or outside taps cannot dismiss it without a choice.
     */
    private void showCancleDialog(String tag){
        if (cancleDialog == null){
            cancleDialog = new DialogFragmentWithConfirmInPlay();
            cancleDialog.setOnClickCancleListener(this);
            cancleDialog.setOnClickOkListener(this);
            cancleDialog.setCancelable(false);
        }
        cancleDialog.setTag(tag);
        DialogHelp.showSpecifiedFragmentDialog(cancleDialog, fragmentManager, tag);
    }

    @Override
    protected void onDestroy() {
        // Restores the static orientations changed in initView, releases the player, and
        // unregisters the rotation listener so the instance from getInstance stops calling this
        // activity.
        super.onDestroy();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.releaseAllVideos();
        ScreenRotateUtils.getInstance(getApplicationContext())
                .setOrientationChangeListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts rotation tracking and playback by simulating a tap on the start button, unless
        // the back-press dialog paused playback.
        if (!pause_by_me){
            ScreenRotateUtils.getInstance(this).start(this);
            jz_video.startButton.performClick();
        }
    }

    /**
     * The same steps as onResume without the pause_by_me check; used when the user chooses to
     * stay.
     */
    private void startPlay(){
        ScreenRotateUtils.getInstance(this).start(this);
        jz_video.startButton.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause stops rotation tracking and pauses the video, leaving pause_by_me unchanged.
        pausePlay();
    }

    private void pausePlay(){
        ScreenRotateUtils.getInstance(this).stop();
        JZVideoPlayer.goOnPlayOnPause();
    }

    /**
     * 旋转方向
     *
     * @param rotation
     */
    @Override
    public void orientationChange(int rotation) {
        // Acts only on the current player while it plays, is in state 3 or 5, and is not in screen
        // mode 3. Rotation 90 in mode 0 calls autoFullscreen, using the direction held by
        // ScreenRotateUtils. Rotation 10 or 330 in mode 2 calls autoQuitFullscreen. Rotation 300
        // in mode 2, or 20 in mode 0, changes nothing.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayerManager.getCurrentJzvd().isCurrentPlay()) {
            if ((JZVideoPlayerManager.getCurrentJzvd().currentState == 3 ||
                    JZVideoPlayerManager.getCurrentJzvd().currentState == 5)
                    && JZVideoPlayerManager.getCurrentJzvd().currentScreen != 3) {
                if (rotation >= 45 && rotation <= 315
                        && JZVideoPlayerManager.getCurrentJzvd().currentScreen == 0) {
                    JZVideoPlayerManager.getCurrentJzvd().autoFullscreen(ScreenRotateUtils.orientationDirection);
                } else if (((rotation >= 0 && rotation < 45)
                        || rotation > 315) && JZVideoPlayerManager.getCurrentJzvd().currentScreen == 2) {
                    JZVideoPlayerManager.getCurrentJzvd().autoQuitFullscreen();
                }
            }
        }
    }

    @Override
    public void onClickCancle(String tag) {
        // Leaving through the dialog closes the screen without sending the completion request.
        finish();
    }

    @Override
    public void onCLickOk(String tag) {
        // Clearing the flag first lets later onResume calls restart playback again.
        pause_by_me = false;
        startPlay();
    }

    @Override
    public void getJizhuXunlianComplete(BaseResponse response) {
        hideProgress();
        // Code 0 means success: an event is posted, the end screen gets the same detail object,
        // and this screen closes. Any other code shows the response's message and keeps the user
        // here.
        if (response.code == 0){
            sendEvent(new CompleteXunlianVideoEvent());
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",detailBean);
            toActivity(JizhuXunlianEndActivity.class,bundle);
            finish();
        }else {
            showToast(response.msg);
        }
    }

    @Override
    public void getJizhuXunlianCompleteError() {
        hideProgress();
    }
}
