/*
 * Binds one option of a choice question. Options are lettered by adapter position, and each shows
 * one of text, image, audio or video, chosen in that order by the first non-null field of the
 * item. The PracticeOptionAdapter supplies shared state: checked positions, a one-shot scale
 * animation request (canScale and scalePosition, cleared once it runs), previously selected wrong
 * answers (a multi list or a single index) and the playing audio position. Image and audio taps go
 * to the two listener interfaces, which the owner has to set before the user taps. Video taps open
 * VideoActivity directly. Each content branch sets the visibility of all four panels, so a
 * recycled row doesn't keep a previous option's panel.
 */
package com.lorlaro.healtht.modules.practice.holder;

import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.widget.VideoActivity;
import com.lorlaro.healtht.modules.practice.adapter.PracticeOptionAdapter;
import com.lorlaro.healtht.modules.practice.beans.ItemWrapper;
import com.lorlaro.healtht.modules.practice.beans.SingleAnswer;
import com.lorlaro.healtht.utils.ImageLoaderUtils;

public class PracticeOptionViewHolder extends BaseViewHolder<ItemWrapper<SingleAnswer.Item>> {
    public   RadioButton rb_option;
    public LinearLayout ll_option;
    public TextView tv_item;
    public ImageView iv_item;
    public FrameLayout rl_item;
    public FrameLayout video_item;
    public LinearLayout fl_item;
    public RadioButton rb_music_item;
    public ImageView image_reload;
    public TextView text_down;
    public ProgressBar progress_music;
    /**
     * Read on every setData call; only the three-argument constructor sets it.
     */
    private PracticeOptionAdapter adapter;
    /**
     * The label's layout gravity as the layout defines it. The image branch writes TOP into the
     * same LayoutParams object, so each bind restores this value first.
     */
    private int mOptionGravity;
    /**
     * Receives audio play and stop requests; set through setOnPlayClickListener and dereferenced
     * without a check when the audio area is tapped.
     */
    public OnPlayClickListener onPlayClickListener;
    /**
     * Receives image preview requests; set through setOnImagePreivewListener and dereferenced
     * without a check.
     */
    public OnImagePreivewListener mOnImagePreivewListener;
    public PracticeOptionViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        init();
    }

    public PracticeOptionViewHolder(ViewGroup parent, @LayoutRes int res, PracticeOptionAdapter adapter) {
        super(parent, res);
        this.adapter = adapter;
        init();
    }
    private void init() {
        rb_option = (RadioButton) $(R.id.rb_option);
        ll_option = (LinearLayout) $(R.id.ll_option);
        tv_item = (TextView) $(R.id.tv_item);
        iv_item = (ImageView) $(R.id.iv_item);
        rl_item = (FrameLayout) $(R.id.rl_item);
        rb_music_item = (RadioButton) $(R.id.rb_music_item);
        fl_item = (LinearLayout) $(R.id.fl_item);
        image_reload = (ImageView) $(R.id.image_reload);
        text_down = (TextView) $(R.id.text_down);
        progress_music = (ProgressBar) $(R.id.progress_music);
        video_item = (FrameLayout) $(R.id.video_item);
        // Captured here, before any bind has changed the shared LayoutParams.
        mOptionGravity = ((LinearLayout.LayoutParams) rb_option.getLayoutParams()).gravity;
    }
    @Override
    public void setData(final ItemWrapper<SingleAnswer.Item> data) {
        super.setData(data);
        // 65 is the char code of 'A', so position 0 shows "A" and position 3 shows "D".
        rb_option.setText(String.valueOf((char) (getAdapterPosition() + 65)));
        // Mirrors the adapter's playing position, so after recycling only the row that is playing
        // shows as checked.
        rb_music_item.setChecked(getAdapterPosition()==adapter.getmPlayCheckPosition());
        final SingleAnswer.Item item = data.item;
        ((LinearLayout.LayoutParams) rb_option.getLayoutParams()).gravity = mOptionGravity;
        // Text takes priority: if text is set, the image, audio and video fields are not
        // consulted.
        if(item.text!=null){
            rl_item.setVisibility(View.GONE);
            fl_item.setVisibility(View.GONE);
            video_item.setVisibility(View.GONE);
            tv_item.setVisibility(View.VISIBLE);
            tv_item.setText(item.text);
        }else{
            if(item.image != null){
                tv_item.setVisibility(View.GONE);
                rl_item.setVisibility(View.GONE);
                video_item.setVisibility(View.GONE);
                fl_item.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rb_option.getLayoutParams();
                // The label is pinned to the top so it lines up with the top of a tall image.
                layoutParams.gravity = Gravity.TOP;
                // The click handler treats tag "1" as a loaded, previewable image. The tag is
                // reset to "0" before every load.
                iv_item.setTag("0");
                ImageLoaderUtils.displayPlaceholderImageByGlideHaveReLoad(getContext(),item.image,iv_item,R.mipmap.image_loading_new,R.mipmap.image_practice_reload_nokuang);
                // The transition name is unique per row, for example "image2" at position 2, so a
                // shared-element preview can match this view.
                ViewCompat.setTransitionName(iv_item,"image"+getAdapterPosition());
            iv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A loaded image opens the preview with its position, view and URL. Any other
                    // tag triggers a fresh load with the same placeholder and reload images.
                    if(iv_item.getTag()!=null && iv_item.getTag().toString().equals("1")) {
                        mOnImagePreivewListener.onImageClick(getAdapterPosition(),iv_item,item.image);
                    }else{
                        iv_item.setTag("0");
                        ImageLoaderUtils.displayPlaceholderImageByGlideHaveReLoad(getContext(),item.image,iv_item,R.mipmap.image_loading_new,R.mipmap.image_practice_reload_nokuang);
                    }
                }
            });
            }else {
                if(item.audio != null){
                    tv_item.setVisibility(View.GONE);
                    fl_item.setVisibility(View.GONE);
                    video_item.setVisibility(View.GONE);
                    // The play toggle starts hidden and disabled; only status 1 below enables and
                    // shows it.
                    rb_music_item.setEnabled(false);
                    rl_item.setVisibility(View.VISIBLE);
                    image_reload.setVisibility(View.GONE);
                    rb_music_item.setVisibility(View.GONE);
                    // Status 0 means loading: the text shows item.progress as a percentage
                    // (progress 40 ends in "40%"), and the reload icon is visible.
                    if(data.status==0){
                        progress_music.setVisibility(View.GONE);
                        text_down.setText("音频加载中...   "+data.item.progress+"%");
                        text_down.setVisibility(View.VISIBLE);
                        image_reload.setVisibility(View.VISIBLE);
                    }else if(data.status==1){
                        if(data.item.progress>0){
                            progress_music.setVisibility(View.VISIBLE);
                        }else{
                            progress_music.setVisibility(View.GONE);
                        }
                        progress_music.setProgress(data.item.progress);
                        text_down.setVisibility(View.GONE);
                        image_reload.setVisibility(View.GONE);
                        rb_music_item.setVisibility(View.VISIBLE);
                        rb_music_item.setEnabled(true);
                    }else if(data.status==2){
                        progress_music.setVisibility(View.GONE);
                        text_down.setText("音频加载失败，重新加载");
                        text_down.setVisibility(View.VISIBLE);
                        image_reload.setVisibility(View.VISIBLE);
                    }

                    //可以去操作列表
                    if(data.enalbe){
                        // The enalbe flag decides whether the whole audio area takes taps.
                        rl_item.setEnabled(true);
                    }else{
                        rl_item.setEnabled(false);
                    }
                    // The handler reads data.status as it was at bind time, so a status change
                    // only takes effect after the row is rebound.
                    rl_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                int position = getAdapterPosition();
                                // getAdapterPosition returns -1 (NO_POSITION) while the row is
                                // detached or pending layout, so such taps are ignored.
                                if(position>=0){
                                // When ready, a tap toggles the check and reports play (true) or
                                // stop (false). In any other status it always unchecks and reports
                                // stop.
                                if(data.status==1){
                                    if(rb_music_item.isChecked()){
                                        rb_music_item.setChecked(false);
                                        onPlayClickListener.onPlayClick(position,false);
                                    }else{
                                        rb_music_item.setChecked(true);
                                        onPlayClickListener.onPlayClick(position,true);
                                    }
                                }else{
                                    rb_music_item.setChecked(false);
                                    onPlayClickListener.onPlayClick(position,false);
                                }

                            }
                        }
                    });
                    // The toggle itself takes no taps, so they reach rl_item, and its checked
                    // state changes only in the handler above.
                    rb_music_item.setClickable(false);
                }else if(item.video != null)
                {
                    tv_item.setVisibility(View.GONE);
                    rl_item.setVisibility(View.GONE);
                    fl_item.setVisibility(View.GONE);
                    video_item.setVisibility(View.VISIBLE);
                    video_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(),VideoActivity.class);
                            // The image URL extra is sent empty; only the video URL comes from the
                            // item.
                            intent.putExtra("image_url","");
                            intent.putExtra("video_url",item.video);
                            getContext().startActivity(intent);
                        }
                    });
                }
            }
        }
        // The animation and scale are reset first, so only the checked state below decides whether
        // the label is enlarged.
        rb_option.clearAnimation();
        rb_option.setScaleY(1.0f);
        rb_option.setScaleX(1.0f);
        // A checked option is drawn at 1.2x, either animated once or set statically.
        if (adapter.getCheckedItems().contains(getAdapterPosition()))
        {
            // One-shot request: the label scales from 0.9 to 1.2 around its centre over 500 ms
            // with an overshoot tension of 5, and setFillAfter keeps it at 1.2. The flags are then
            // cleared so later binds of this row use the static scale.
            if (adapter.canScale && adapter.scalePosition == getAdapterPosition()) {
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.2f, 0.9f, 1.2f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(500);
                scaleAnimation.setFillAfter(true); //停留在动画结束的状态

                OvershootInterpolator overshootInterpolator = new OvershootInterpolator(5.0f);
                scaleAnimation.setInterpolator(overshootInterpolator);
                rb_option.startAnimation(scaleAnimation);
                adapter.canScale = false;
                adapter.scalePosition = -1;
            } else {
                rb_option.setScaleY(1.2f);
                rb_option.setScaleX(1.2f);
            }
        }

        // The base background and unchecked colour are set first. A checked option then gets
        // checked state with white text.
        rb_option.setBackgroundResource(R.drawable.practice_option_item_rb_selector);
        rb_option.setTextColor(Color.parseColor("#446BEC"));
        if (adapter.getCheckedItems().contains(getAdapterPosition())){
            rb_option.setChecked(true);
            rb_option.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            rb_option.setChecked(false);
            rb_option.setTextColor(Color.parseColor("#446BEC"));
        }
        // A non-null multi list takes priority, and mPrevSelected is then ignored even if set. A
        // single index of -1 means no previous wrong choice.
        if(adapter.getMultiPrevSelected() != null){ //多选
            if(adapter.getMultiPrevSelected().contains(getAdapterPosition())){
                rb_option.setBackgroundResource(R.drawable.practice_analysis_wrong);
                rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
            }
        }else if(adapter.getmPrevSelected() != -1){
            if(getAdapterPosition() == adapter.getmPrevSelected()){
                rb_option.setBackgroundResource(R.drawable.practice_analysis_wrong);
                rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
            }
        }

    }
    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener){
        this.onPlayClickListener=onPlayClickListener;
    }
    public void setOnImagePreivewListener(OnImagePreivewListener onImagePreivewListener){
        this.mOnImagePreivewListener = onImagePreivewListener;
    }
    /**
     * Called from the audio area tap with the row position.
     */
    public interface OnPlayClickListener{
        public void onPlayClick(int adapterPositon, boolean isPlay); // false 停止播放， true 播放
    }
    /**
     * Called only when the tapped image has tag "1"; receives the row position, the image view for
     * the transition and the image URL.
     */
    public interface OnImagePreivewListener{
        public void onImageClick(int adapterPositon,ImageView imageView,String urli);
    }
}
