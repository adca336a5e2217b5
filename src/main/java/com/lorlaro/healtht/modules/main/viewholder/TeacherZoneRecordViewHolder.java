/*
 * Binds one teacher-space post into a recycled list row: the author header, text and time, then
 * either a video frame or a swipeable image pager, supporter avatars and up to five comments.
 * setData hides or resets each optional area before showing the ones the post needs. It sizes
 * media from the post's "w:h" img_height string and keeps the pager position in the bean, so the
 * position survives a rebind. Comment, reply, delete, support and more-options taps are not
 * handled here: they post bus events carrying the list type and the adapter position. Video, full
 * text, all comments and image preview open screens directly.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.CommentsView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.GrewUpCommintEvent;
import com.lorlaro.healtht.event.GrewUpCommintReplayEvent;
import com.lorlaro.healtht.event.GrewUpDelCommintEvent;
import com.lorlaro.healtht.event.SupportEvent;
import com.lorlaro.healtht.event.ZoneMoreOptionEvent;
import com.lorlaro.healtht.modules.main.adapter.ZoneImageViewPageAdapter;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;
import com.lorlaro.healtht.modules.main.bean.TeacherZoneBean;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;
import com.lorlaro.healtht.modules.main.widget.AllCommentAndSupportActivity;
import com.lorlaro.healtht.modules.main.widget.AllTextActivity;
import com.lorlaro.healtht.modules.main.widget.NormalIndCircleView;
import com.lorlaro.healtht.modules.main.widget.VideoActivity;
import com.lorlaro.healtht.utils.ClickUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：老师空间
 *
 */

public class TeacherZoneRecordViewHolder extends BaseViewHolder<TeacherZoneBean> {

    //滚动轮播的模式,默认使用第一种
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    //指示器的模式,默认使用第一种
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    //屏幕方向
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    //获取图片加载引擎
    private ImageEngine imageEngine = new GlideImageEngine();
    ImageView circle_head;
    public FrameLayout head_image_recycle;
    TextView tv_name, tv_location, tv_time, content, tv_more_comment;
    public TextView tv_good;
    TextView tv_index;
    ImageView iv_more_comment, iv_comment, iv_more;
    public ImageView image_support;
    RelativeLayout ll_comment;
    CommentsView commentImageView;
    ViewPager image_viewpage;
    NormalIndCircleView indicator;
    FrameLayout fl_video;
    ImageView image_video;
    JZVideoPlayerStandard video_view;
    /**
     * List type given by the adapter; it is copied into every bus event together with the adapter
     * position.
     */
    int type;
    ProgressBar load_video_progressbar;
    ImageView iv_pause;
    /**
     * Pixel sizes converted once in the constructor; dp_screen_w is the screen width in pixels and
     * is the base for media heights.
     */
    int dp_7, dp_13;
    int dp_30;
    int dp_200, dp_300, dp_400;
    int dp_screen_w;
    /**
     * Listener added at the last bind. It is kept so the next bind can remove it first, leaving
     * one listener on the pager that writes only into the current bean.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Looks up every child view once per holder and precomputes the dp sizes, so each setData call
     * only fills views.
     */
    public TeacherZoneRecordViewHolder(ViewGroup parent, int res, int type) {
        super(parent, res);
        this.type = type;
        load_video_progressbar = (ProgressBar) $(R.id.load_video_progressbar);
        video_view = (JZVideoPlayerStandard) $(R.id.video_view);
        iv_pause = (ImageView) $(R.id.iv_pause);
        image_viewpage = (ViewPager) $(R.id.image_viewpage);
        indicator = (NormalIndCircleView) $(R.id.indicator);
        iv_more = (ImageView) $(R.id.iv_more);
        tv_index = (TextView) $(R.id.tv_index);
        commentImageView = (CommentsView) $(R.id.commentImageView);
        content = (TextView) $(R.id.content);
        ll_comment = (RelativeLayout) $(R.id.ll_comment);
        tv_time = (TextView) $(R.id.tv_time);
        tv_good = (TextView) $(R.id.tv_good);
        tv_more_comment = (TextView) $(R.id.tv_more_comment);
        iv_more_comment = (ImageView) $(R.id.iv_more_comment);
        image_support = (ImageView) $(R.id.image_support);
        iv_comment = (ImageView) $(R.id.iv_comment);
        tv_name = (TextView) $(R.id.tv_name);
        fl_video = (FrameLayout) $(R.id.fl_video);
        image_video = (ImageView) $(R.id.image_video);
        tv_location = (TextView) $(R.id.tv_location);
        circle_head = (ImageView) $(R.id.circle_head);
        head_image_recycle = (FrameLayout) $(R.id.head_image_recycle);
        // Converted here rather than in setData because rows are rebound often and the display
        // density does not change between binds.
        dp_7 = DisplayUtil.dp2px(getContext(), 7f);
        dp_13 = DisplayUtil.dp2px(getContext(), 13f);
        dp_30 = DisplayUtil.dp2px(getContext(), 30f);
        dp_200 = DisplayUtil.dp2px(getContext(), 200f);
        dp_300 = DisplayUtil.dp2px(getContext(), 300f);
        dp_400 = DisplayUtil.dp2px(getContext(), 400f);
        dp_screen_w = DisplayUtil.getWidthInPx(getContext());
    }

    /**
     * Order matters: header fields first, then the media area is reset, then video or images, then
     * the page listener, then supporters and comments, and click listeners last. Listeners are
     * replaced on every bind, so each one captures this bind's data and not a previous post's.
     */
    @Override
    public void setData(final TeacherZoneBean data) {
        super.setData(data);
        Glide.with(getContext()).load(data.getHead_img()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default)
                .into(circle_head);

        StringBuffer tagName = new StringBuffer();
        if (!StringUtils.isEmpty(data.getTag_name())) {
            tagName.append(data.getTag_name());
        } else {
            if (!StringUtils.isEmpty(data.getType())) {
                if (data.getType().equals("1")) {
                    tagName.append("艺术欣赏-");
                } else if (data.getType().equals("2")) {
                    tagName.append("艺术特长-");
                }
            }

            if (!StringUtils.isEmpty(data.getSub_type())) {
                if (data.getSub_type().equals("1")) {
                    tagName.append("音乐");
                } else if (data.getSub_type().equals("2")) {
                    tagName.append("美术");
                }
            }
        }

        tv_name.setVisibility(View.VISIBLE);
        // Set to an empty string rather than left alone, so a recycled row never shows the
        // previous author.
        if (!StringUtils.isEmpty(data.getUser_name())) {
            tv_name.setText(data.getUser_name());
        } else {
            tv_name.setText("");
        }
        if (StringUtils.isEmpty(data.getLocation())) {
            tv_location.setVisibility(View.GONE);
        } else {
            tv_location.setVisibility(View.VISIBLE);
            tv_location.setText(data.getLocation());
        }
        // Any non-zero is_support or is_comment value counts as set and selects the highlighted
        // icon.
        if (data.getIs_support() == 0) {
            image_support.setImageResource(R.mipmap.image_un_like);
        } else {
            image_support.setImageResource(R.mipmap.image_is_like);
        }
        if (data.getIs_comment() == 0) {
            iv_comment.setImageResource(R.mipmap.image_un_comment);
        } else {
            iv_comment.setImageResource(R.mipmap.image_is_comment);
        }
        if (StringUtils.isEmpty(data.getContents())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(data.getContents());
        }
        if (!StringUtils.isEmpty(data.getCreate_time())) {
            // create_time holds seconds and is multiplied by 1000 for a millisecond time; for
            // example "1600000000" becomes 1600000000000 before formatting.
            tv_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(data.getCreate_time()) * 1000));
        }

        // Rows are recycled, so every media view is hidden before the branch below shows the one
        // this post needs. Without this, a row could keep the previous post's video or pager. The
        // previous post's page listener goes first, so setCurrentItem below cannot write to it.
        if (pageChangeListener != null) {
            image_viewpage.removeOnPageChangeListener(pageChangeListener);
        }
        image_viewpage.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        tv_index.setVisibility(View.GONE);
        // The video branch runs only for a URL ending in ".mp4", in any letter case (".MP4" also
        // matches). Any other video value falls through to the image branch.
        if (!StringUtils.isEmpty(data.getVideo()) && (data.getVideo().toLowerCase().endsWith(".mp4"))) {
            fl_video.setVisibility(View.VISIBLE);

            if (StringUtils.isEmpty(data.getImg_height())) {
                fl_video.getLayoutParams().height = dp_300;
            } else {
                // img_height is "width:height". The frame height is (screen width − 30dp) × h / w
                // in integer maths, capped at 300dp. At 1080px wide and density 3 (dp_30 = 90,
                // dp_300 = 900), "16:9" gives 990 × 9 / 16 = 556.
                String[] img_heights = data.getImg_height().split(":");
                if (img_heights != null && img_heights.length >= 2) {
                    int int_w = StringUtils.parseInt(img_heights[0]);
                    int int_h = StringUtils.parseInt(img_heights[1]);
                    int i_show_h = (dp_screen_w - dp_30) * int_h / int_w;
                    if (i_show_h > dp_300) {
                        i_show_h = dp_300;
                    }
                    fl_video.getLayoutParams().height = i_show_h;
                } else {
                    // Fewer than two parts after the split falls back to the same 300dp default as
                    // a missing value.
                    fl_video.getLayoutParams().height = dp_300;
                }
            }

            // is_loading is read from the bean, so the spinner reflects state stored there.
            if (data.isIs_loading()) {
                load_video_progressbar.setVisibility(View.VISIBLE);
            } else {
                load_video_progressbar.setVisibility(View.GONE);
            }

            // Play the locally cached copy when it exists
            String fullUrl = data.getVideo();
            // The file name is the text after the last File.separator, so ".../clips/b.mp4"
            // becomes "b.mp4", which is then looked up under GJConstant.APP_MUSIC.
            String fileName = fullUrl.substring(fullUrl.lastIndexOf(File.separator) + 1, fullUrl.length());
            String localPath = GJConstant.APP_MUSIC + fileName;
            String videoUrl = data.getVideo();
            File video = new File(localPath);
            if (video.exists()) {
                videoUrl = localPath;
            }
            // The player is given the local path when that file exists, and otherwise the remote
            // URL; the replay label is blanked.
            video_view.setUp(videoUrl, 0, "");
            video_view.replayTextView.setText("");
            if (!StringUtils.isEmpty(data.getImg())) {
                // The cover comes from the first comma-separated image, with the suffix from
                // CommonUtils.getOSSImagePath(400, 800) appended before loading into the player's
                // thumbnail.
                String[] type_imgs = data.getImg().split(",");
                ArrayList<String> image_list = new ArrayList<>();
                for (String url : type_imgs) {
                    image_list.add(url);
                }
                if (image_list.size() > 0) {
                    final String imageUrl = image_list.get(0) + CommonUtils.getOSSImagePath(400, 800);
                    Glide.with(getContext()).load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(video_view.thumbImageView);
                }
            }
            // Tapping the video opens VideoActivity instead of playing inline. Taps are debounced
            // by ClickUtil and ignored while is_loading is set.
            image_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isNotFastClick()) {
                        if (data.isIs_loading()) {
                            return;
                        }

                        // The local copy is checked again at click time, because the file may have
                        // appeared or gone since the bind.
                        String fullUrl = data.getVideo();
                        String fileName = fullUrl.substring(fullUrl.lastIndexOf(File.separator) + 1, fullUrl.length());
                        String localPath = GJConstant.APP_MUSIC + fileName;
                        File video = new File(localPath);
                        boolean canPlay = true;
                        if (!video.exists()) {
                            // Playback is blocked only when there is no local file and both
                            // network checks report no connection. In that case a toast asks the
                            // user to check the network.
                            if (!NetUtils.isWifiConnectedReal(getContext()) && !NetUtils.isNetworkConnected(getContext())) {
                                canPlay = false;
                                Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (canPlay) {
                            // setAudoiVlm is called on the row's player before the activity
                            // starts. The activity always receives the remote video URL and the
                            // raw image string, not the local path.
                            video_view.setAudoiVlm();
                            Intent intent = new Intent(getContext(), VideoActivity.class);
                            intent.putExtra("image_url", data.getImg());
                            intent.putExtra("video_url", data.getVideo());
                            getContext().startActivity(intent);
                        }
                    }
                }
            });
        } else if (!StringUtils.isEmpty(data.getImg())) {
            String[] type_imgs = data.getImg().split(",");
            final ArrayList<String> image_list = new ArrayList<>();
            for (String url : type_imgs) {
                image_list.add(url);
            }
            int size = image_list.size();
            if (size > 0) {
                boolean is_show_ind;
                // Without img_height the pager is 200dp and the adapter gets is_show_ind false.
                // Any non-empty value sets it true, even if the split later falls back to 200dp.
                if (StringUtils.isEmpty(data.getImg_height())) {
                    image_viewpage.getLayoutParams().height = dp_200;
                    is_show_ind = false;
                } else {
                    is_show_ind = true;
                    String[] img_heights = data.getImg_height().split(":");
                    if (img_heights != null && img_heights.length >= 2) {
                        int int_w = StringUtils.parseInt(img_heights[0]);
                        int int_h = StringUtils.parseInt(img_heights[1]);
                        // Height is screen width × h / w, capped at 400dp. At 1080px and density 3
                        // (dp_400 = 1200), "3:4" gives 1440, which is clamped to 1200.
                        int i_show_h = dp_screen_w * int_h / int_w;
                        if (i_show_h > dp_400) {
                            i_show_h = dp_400;
                        }
                        image_viewpage.getLayoutParams().height = i_show_h;
                    } else {
                        image_viewpage.getLayoutParams().height = dp_200;
                    }

                }
                image_viewpage.setVisibility(View.VISIBLE);
                ZoneImageViewPageAdapter adapter = new ZoneImageViewPageAdapter(image_list, getContext(), is_show_ind);
                // A tapped page opens the full-screen browser over the whole list at that page's
                // position.
                adapter.setClickListener(new ZoneImageViewPageAdapter.ItemClickListener() {

                    @Override
                    public void itemClick(int position, String url, ImageView image) {
                        if (image_list != null && image_list.size() > 0) {
                            gotoPop(getContext(), image, image_list, position);
                        }
                    }
                });
                image_viewpage.setAdapter(adapter);
                // The stored page index is restored before the new listener is added, so this
                // restore does not write back into the bean. The image count is saved so
                // onPageSelected can format the counter later.
                image_viewpage.setCurrentItem(data.getCur_viewpage_index());
                data.setCur_viewpage_size(size);
                // Counter is one-based: index 0 of 3 images reads "1/3".
                tv_index.setText((data.getCur_viewpage_index() + 1) + "/" + size);
                indicator.setmViewPagerIndex(data.getCur_viewpage_index());
                // The dot indicator and the counter appear only for more than one image; a single
                // image shows neither.
                if (size > 1) {
                    indicator.setVisibility(View.VISIBLE);
                    tv_index.setVisibility(View.VISIBLE);
                    indicator.setViewPager(image_viewpage);
                } else {
                    indicator.setVisibility(View.GONE);
                    tv_index.setVisibility(View.GONE);
                }
            }

        }

        // A fresh listener is made and added on every bind, including video posts, and is bound to
        // this bind's data. On each page change it stores the index in the bean and rewrites the
        // counter from the stored size.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                data.setCur_viewpage_index(position);
                tv_index.setText((data.getCur_viewpage_index() + 1) + "/" + data.getCur_viewpage_size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        image_viewpage.addOnPageChangeListener(pageChangeListener);

        // The support and comment areas are hidden and blanked first, so a post without them does
        // not show the recycled row's previous content.
        ll_comment.setVisibility(View.GONE);
        commentImageView.setVisibility(View.GONE);
        tv_good.setText("");
        head_image_recycle.setVisibility(View.GONE);
        if (data.getSupport() != null && data.getSupport().size() > 0) {
            int support_num = data.getSupport().size();
            head_image_recycle.setVisibility(View.VISIBLE);
            // Old avatar children are removed, or each rebind would stack more heads into the
            // container.
            head_image_recycle.removeAllViews();
            // More than three supporters reads "等N个赞"; three or fewer reads "N个赞". For example, 5
            // gives "等5个赞" and 2 gives "2个赞".
            if (data.getSupport().size() > 3) {
                tv_good.setText("等" + support_num + "个赞");
            } else {
                tv_good.setText(support_num + "个赞");
            }
            // Show the avatars of the last three supporters, newest first
            List<ZoneSupportBean> supportList = new ArrayList<>();
            // i runs from 1 upward and takes index support_num − i while i ≤ 3. With 5 supporters
            // this picks indices 4, 3, 2; with 2 supporters it picks 1, 0.
            for (int i = 1; i <= support_num; i++) {
                if (i <= 3) {
                    supportList.add(data.getSupport().get(support_num - i));
                }
            }

            int idx = 0;
            for (final ZoneSupportBean bean : supportList) {
                // Inflated with the container as parent but not attached, so the child gets
                // FrameLayout params whose left margin can be set before addView.
                RelativeLayout child = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_head_image_2, head_image_recycle, false);

                CircleImageView image = (CircleImageView) child.findViewById(R.id.head_view);

                FrameLayout.LayoutParams itemLP = (FrameLayout.LayoutParams) child.getLayoutParams();
                // Each avatar is shifted 13dp more than the one before (0, 13, 26dp), so the heads
                // overlap left to right.
                itemLP.leftMargin = idx * dp_13;
                // The supporter's parsed student id is stored as the view tag.
                child.setTag(StringUtils.parseInt(bean.getM_student_id()));
                head_image_recycle.addView(child);

                Glide.with(getContext()).load(bean.getUser_avatar()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.head_default)
                        .error(R.mipmap.head_default)
                        .into(image);

                idx++;
            }
        }
        // The "more comments" controls are hidden by default and shown only when there are more
        // than five comments.
        iv_more_comment.setVisibility(View.GONE);
        tv_more_comment.setVisibility(View.GONE);
        if (data.getComment() != null && data.getComment().size() > 0) {
            ll_comment.setVisibility(View.VISIBLE);
            commentImageView.setVisibility(View.VISIBLE);
            // Only the first five comments go to the view; with 8 comments, indices 0–4 are shown
            // and the link opens the rest.
            if (data.getComment().size() > 5) {
                iv_more_comment.setVisibility(View.VISIBLE);
                tv_more_comment.setVisibility(View.VISIBLE);
                List<CommentsBean> commentList = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    commentList.add(data.getComment().get(i));
                }
                commentImageView.setList(commentList);
            } else {
                commentImageView.setList(data.getComment());
            }
        }

        // The comment view's callbacks are replaced on every bind. Reply and delete are posted as
        // bus events with the list type and the adapter position at tap time.
        commentImageView.setOnItemClickListener(new CommentsView.onItemClickListener() {

            @Override
            public void onItemClick(int index, CommentsBean bean, TextView text) {
                // The tapped comment's on-screen Y position is sent with the reply event.
                int[] location = new int[2];
                text.getLocationOnScreen(location);
                BusProvider.getBusInstance().post(new GrewUpCommintReplayEvent(type, getAdapterPosition(), location[1], bean));
            }

            @Override
            public void onNameClick(CommentsBean bean, int id) {
            }

            @Override
            public void onItemDelClick(CommentsBean bean) {
                BusProvider.getBusInstance().post(new GrewUpDelCommintEvent(type, getAdapterPosition(), bean));
            }

            @Override
            public void onAllTextClick(String content) {
                Intent intent = new Intent(getContext(), AllTextActivity.class);
                intent.putExtra("content", content);
                getContext().startActivity(intent);
            }

        });

        commentImageView.notifyDataSetChanged();

        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment icon's on-screen Y position is sent with the new-comment event, in
                // the same form as the reply event.
                int[] location = new int[2];
                iv_comment.getLocationOnScreen(location);
                BusProvider.getBusInstance().post(new GrewUpCommintEvent(type, getAdapterPosition(), location[1]));
            }
        });
        image_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The support event carries the current is_support value, so the receiver knows
                // the state being toggled from.
                BusProvider.getBusInstance().post(new SupportEvent(type, getAdapterPosition(), data.getIs_support()));
            }
        });

        tv_more_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full comment and support lists, the bean, the position and the list
                // type. The lists are cast to Serializable, so their runtime types must be
                // serializable.
                Intent intent = new Intent(getContext(), AllCommentAndSupportActivity.class);
                intent.putExtra("comment", (Serializable) data.getComment());
                intent.putExtra("support", (Serializable) data.getSupport());
                intent.putExtra("zone", data);
                intent.putExtra("position", getAdapterPosition());
                intent.putExtra("zone_type", type);
                getContext().startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }
        });

        // The post counts as the user's own when its parsed m_student_id equals the logged-in user
        // id; that flag goes out with the more-options event.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_mine = false;
                if (StringUtils.parseInt(data.getM_student_id()) == AppContext.getLoginUserId()) {
                    is_mine = true;
                }
                BusProvider.getBusInstance().post(new ZoneMoreOptionEvent(type, getAdapterPosition(), is_mine, data));
            }
        });
    }

    /**
     * 跳转到预览页面
     */
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> mImageUrlList, int position) {
        // Uses the holder's public transform, indicator and orientation fields and its Glide-based
        // engine. The browser starts at the given position and opens from the tapped image view.
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(mImageUrlList)
                .setScreenOrientationType(screenOrientationType)
                .show(imageView);
    }
}
