/*
 * Binds one student growth-timeline entry (a StudentGrowUpEntity) into a card. Each bind first
 * restores the subject badge to its layout defaults and hides the optional sections and reset
 * views, because recycled holders keep whatever the previous entry set. It then fills the badge
 * from stype and branches on rt_type to show one section: photos or video, attendance, score
 * notice, question training, exam, homework or review. Photo entries open VideoActivity or an
 * MNImageBrowser preview through gotoPop. The delete label posts a DelArchiveEevnt carrying the
 * adapter position and the type given to the constructor.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.LineTextView2;
import com.lorlaro.healtht.common.views.MultiImageView;
import com.lorlaro.healtht.common.views.circleprogress.DonutProgress2;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.db.entity.StudentGrowUpEntity;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.DelArchiveEevnt;
import com.lorlaro.healtht.modules.main.widget.VideoActivity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class StudentGrowUpViewHolder extends BaseViewHolder<StudentGrowUpEntity> {

    /**
     * Browser settings read by gotoPop; they are public, so code holding the holder can change
     * them before a thumbnail is tapped.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();

    LinearLayout ll_pic_type = $(R.id.ll_pic_type);
    LinearLayout ll_chuqin_type = $(R.id.ll_chuqin_type);
    LinearLayout ll_score_type = $(R.id.ll_score_type);
    LinearLayout ll_practice_type = $(R.id.ll_practice_type);
    TextView tv_content = $(R.id.tv_content);
    ImageView image_chuqin = $(R.id.image_chuqin);
    TextView text_state = $(R.id.text_state);
    TextView text_chuqin_course = $(R.id.text_chuqin_course);
    TextView text_chuqin_teacher = $(R.id.text_chuqin_teacher);
    TextView text_chuqin_time = $(R.id.text_chuqin_time);
    TextView image_type = $(R.id.image_type);
    TextView tv_time = $(R.id.tv_time);
    TextView tv_tag = $(R.id.tv_tag);
    DonutProgress2 dp_progress = $(R.id.dp_progress);
    TextView practice_name = $(R.id.practice_name);
    TextView accuracy_num = $(R.id.accuracy_num);
    MultiImageView multiImageView = $(R.id.multiImageView);
    ImageView image_video = $(R.id.image_video);
    FrameLayout fl_video = $(R.id.fl_video);
    LineTextView2 practice_num = $(R.id.practice_num);
    ImageView image_chuangguan = $(R.id.image_chuangguan);
    TextView tv_defen = $(R.id.tv_defen);
    LinearLayout ll_activity_info = $(R.id.ll_activity_info);
    TextView tv_activity_is = $(R.id.tv_activity_is);
    TextView tv_activity_tag = $(R.id.tv_activity_tag);
    TextView tv_del = $(R.id.tv_del);
    /**
     * Captured once, at construction, from the inflated layout. Field initializers run after the
     * super constructor and in textual order, so image_type is already assigned here. setData puts
     * these back before applying a subject style, so an uncolored item does not inherit the
     * previous item's colors.
     */
    private final Drawable defaultTypeBackground = image_type.getBackground();
    private final ColorStateList defaultTypeColors = image_type.getTextColors();
    /**
     * Splits the comma-separated question_num into a list for practice_num. For example, "3,5,8"
     * becomes ["3","5","8"]. When question_num is empty, practice_num is hidden instead.
     */
    private void getNumList(StudentGrowUpEntity data) {
        if (!StringUtils.isEmpty(data.question_num)) {
            String[] titles = data.question_num.split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                list.add(titles[i]);
            }
            practice_num.setTexts(list);
        } else
            practice_num.setVisibility(View.GONE);
    }

    /**
     * Comes from the adapter and is not used for layout. It is only forwarded in the delete event,
     * so the receiver can tell which list the position belongs to.
     */
    private int type;

    public StudentGrowUpViewHolder(ViewGroup parent, int layout, int type) {
        super(parent, layout);
        this.type = type;
    }

    @Override
    public void setData(final StudentGrowUpEntity data) {
        super.setData(data);
        // create_time is a Unix time in seconds held as a string. It is multiplied by 1000 because
        // the formatter takes milliseconds; for example, "1500000000" becomes 1500000000000.
        String time_line = CommonUtils.parseDateTime6(StringUtils.parseLong(data.create_time) * 1000);

        tv_time.setText(time_line);
        // Restore the default badge before the switch; stype values other than "1", "2" and "3"
        // fall through with this default look and the placeholder text.
        image_type.setBackground(defaultTypeBackground);
        image_type.setTextColor(defaultTypeColors);
        image_type.setText("暂无");
        if (!StringUtils.isEmpty(data.stype)) {
            switch (data.getStype()) {
                case "1":
                    image_type.setBackgroundResource(R.drawable.test_round_music_blue);
                    image_type.setText("音乐");
                    image_type.setTextColor(Color.parseColor("#B359FF"));
                    break;
                case "2":
                    image_type.setBackgroundResource(R.drawable.test_round_art_orange);
                    image_type.setText("美术");
                    image_type.setTextColor(Color.parseColor("#FF6022"));
                    break;
                case "3":
                    image_type.setBackgroundResource(R.drawable.test_round_zonghe_green);
                    image_type.setText("综合");
                    image_type.setTextColor(Color.parseColor("#6C8EDD"));
                    break;
            }
        } else {
            image_type.setText("暂无");
        }
        // The holder is reused across rt_type values, so every section is hidden and the progress
        // ring is zeroed before the matching case turns its own views back on.
        ll_pic_type.setVisibility(View.GONE);
        ll_chuqin_type.setVisibility(View.GONE);
        ll_score_type.setVisibility(View.GONE);
        ll_practice_type.setVisibility(View.GONE);
        multiImageView.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        image_chuangguan.setVisibility(View.GONE);
        ll_activity_info.setVisibility(View.GONE);
        tv_del.setVisibility(View.GONE);
        dp_progress.setVisibility(View.GONE);
        dp_progress.setInnerBottomText("");
        dp_progress.setMax(0);
        dp_progress.setProgress(0);
        // practice_name is recolored by cases 6 and 7, so the default black is restored for the
        // others.
        practice_name.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        accuracy_num.setVisibility(View.GONE);
        // Any rt_type not handled below leaves the card with only the time, the tag text from the
        // previous bind and the badge.
        switch (data.rt_type) {
            case 1://照片
                // Who may delete: if admin_id equals the logged-in uid, the label reads as delete
                // and is clickable. Another non-zero admin_id shows a disabled "from teacher"
                // label. An empty admin_id or "0" hides the label. For example, admin_id "0" with
                // uid 12 ends in the hidden branch.
                if (!StringUtils.isEmpty(data.admin_id)) {
                    tv_del.setVisibility(View.VISIBLE);
                    // The login record is read through AppContext on every bind, and admin_id is
                    // parsed to an int before comparing with the uid.
                    if (AppContext.getInstance().getLoginInfoFromDb().getUid() == StringUtils.parseInt(data.admin_id)) {
                        tv_tag.setText("学生档案");
                        tv_del.setText("删除");
                        tv_del.setEnabled(true);
                    } else {
                        tv_tag.setText("学生档案");
                        if (!StringUtils.isEmpty(data.admin_id) && !"0".equals(data.admin_id)) {
                            tv_del.setText("来自老师");
                            tv_del.setEnabled(false);
                        } else
                            tv_del.setVisibility(View.GONE);
                    }
                } else {
                    tv_tag.setText("学生档案");
                    tv_del.setVisibility(View.GONE);
                }
                // The activity row appears when the entry has an activity id or a tag. Inside it,
                // the activity marker depends only on the id, and the tag text is cleared when
                // absent so an old tag is not left showing.
                if (data.getActivity_id() != 0 || !StringUtils.isEmpty(data.tag_name)) {
                    ll_activity_info.setVisibility(View.VISIBLE);
                }
                if (data.getActivity_id() != 0) {
                    tv_activity_is.setVisibility(View.VISIBLE);
                } else {
                    tv_activity_is.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(data.tag_name)) {
                    tv_activity_tag.setText(data.tag_name);
                } else {
                    tv_activity_tag.setText("");
                }
                ll_pic_type.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(data.contents)) {
                    tv_content.setVisibility(View.GONE);
                } else {
                    tv_content.setText(data.contents);
                    tv_content.setVisibility(View.VISIBLE);
                }

                // Declared final so the thumbnail click listener below can capture it. It is
                // filled from img_arr in whichever branch runs.
                final List<String> imageList = new ArrayList<>();

                multiImageView.setVisibility(View.GONE);
                fl_video.setVisibility(View.GONE);
                // Video mode needs a URL ending in ".mp4", compared in lowercase, so "A.MP4"
                // qualifies. Anything else, including an empty video, falls to the image grid.
                if (!StringUtils.isEmpty(data.getVideo()) && data.getVideo().toLowerCase().endsWith(".mp4")) {

                    fl_video.setVisibility(View.VISIBLE);

                    if (!StringUtils.isEmpty(data.img_arr)) {
                        String[] mUrls = data.img_arr.split(",");
                        for (String tag : mUrls) {
                            imageList.add(tag);
                        }
                        // split always returns at least one element for a non-empty string, so
                        // index 0 exists. The first image becomes the video poster, with the
                        // CommonUtils.getOSSImagePath(400, 800) suffix appended to the URL.
                        String image = imageList.get(0);
                        image = image + CommonUtils.getOSSImagePath(400, 800);

                        Glide.with(getContext()).load(image).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(image_video);

                    }
                    // Set even when img_arr is empty and no poster was loaded. The whole
                    // comma-joined img_arr is passed as image_url, not just the poster.
                    image_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), VideoActivity.class);
                            intent.putExtra("image_url", data.img_arr);
                            intent.putExtra("video_url", data.getVideo());
                            getContext().startActivity(intent);


                        }
                    });
                } else {
                    if (!StringUtils.isEmpty(data.img_arr)) {
                        String[] mUrls = data.img_arr.split(",");
                        for (String tag : mUrls) {
                            imageList.add(tag);
                        }
                        multiImageView.setList(imageList);
                        multiImageView.setVisibility(View.VISIBLE);
                    }
                }

                // Registered in both branches. In video mode the grid stays hidden, so it cannot
                // receive taps, and the size check keeps the browser from opening on an empty
                // list.
                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (imageList != null && imageList.size() > 0)
                            gotoPop(getContext(), (ImageView) view, (ArrayList<String>) imageList, position);//跳转到预览界面
                    }
                });
                break;
            case 2://出勤
                tv_tag.setText("出勤记录");
                // class_time is in seconds, like create_time, and is scaled to milliseconds before
                // being formatted as a date.
                String sub_time = CommonUtils.parseDateTimeYMD(StringUtils.parseLong(data.class_time) * 1000);
                ll_chuqin_type.setVisibility(View.VISIBLE);
                // state 1 and state 0 each pick a text, a color and an icon; other values set none
                // of these.
                if (data.state == 1) {
                    text_state.setText("已出勤");
                    text_state.setTextColor(Color.parseColor("#3DD8C2"));
                    image_chuqin.setBackgroundResource(R.mipmap.image_chuqin);
                } else if (data.state == 0) {
                    text_state.setText("未出勤");
                    text_state.setTextColor(Color.parseColor("#FB8091"));
                    image_chuqin.setBackgroundResource(R.mipmap.image_weichuqin);
                }
                text_chuqin_course.setText("课程：第" + data.course + "节课");
                if (!StringUtils.isEmpty(data.teacher_name)) {
                    text_chuqin_teacher.setText("考勤老师：" + data.teacher_name);
                } else {
                    text_chuqin_teacher.setText("考勤老师：");
                }
                text_chuqin_time.setText("上课时间：" + sub_time);
                break;
            case 3://得分
                tv_tag.setText("得分记录");
                ll_score_type.setVisibility(View.VISIBLE);

                SpannableString spanStr = new SpannableString("请前往学业档案查看打分详情");
                // Colors characters 3 to 6 of the fixed sentence. With SPAN_EXCLUSIVE_EXCLUSIVE
                // the end index 7 is not included, so exactly the four characters 学业档案 are
                // highlighted.
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#446BEC")), 3, 7, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_defen.setText(spanStr);
                break;
            case 6://题型训练
                tv_tag.setText("题型训练");
                ll_practice_type.setVisibility(View.VISIBLE);
                image_chuangguan.setVisibility(View.VISIBLE);
                dp_progress.setVisibility(View.GONE);
                accuracy_num.setVisibility(View.VISIBLE);
                practice_name.setTextColor(Color.parseColor("#4a4a4a"));
                // Produces the quoted title, then the level and 关, then a trailing space. For
                // example, title A and level 2 give "\"A\"2关 ".
                String name = "\"" + data.title + "\"" + data.level + "关" + " ";
                SpannableString spanStr2 = new SpannableString(name);
                String catalogue_title = "\"" + data.title + "\"";
                String catalogue_level = data.level + "关";
                // The highlight starts right after the closing quote and spans only the level
                // text. For "\"A\"2关 ", catalogue_title has length 3 and catalogue_level "2关" has
                // length 2, so characters 3 to 4 are colored, leaving the quotes and trailing
                // space plain.
                spanStr2.setSpan(new ForegroundColorSpan(Color.parseColor("#446BEC")), catalogue_title.length(), catalogue_title.length() + catalogue_level.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                practice_name.setText(spanStr2);
                accuracy_num.setText("准确率:" + data.accuracy + "%");

                // data.type picks the badge image; only values 8 to 13 set one here.
                switch (data.type) {
                    case 8:
                        image_chuangguan.setBackgroundResource(R.mipmap.image_yichuidingying);
                        break;
                    case 9:
                        image_chuangguan.setBackgroundResource(R.mipmap.image_shensishulv);
                        break;
                    case 10:
                        image_chuangguan.setBackgroundResource(R.mipmap.image_caicaicai);
                        break;
                    case 11:
                        image_chuangguan.setBackgroundResource(R.mipmap.image_zhaoguanlian);
                        break;
                    case 12:
                        image_chuangguan.setBackgroundResource(R.mipmap.image_yanchangdashi);
                        break;
                    case 13:
                        image_chuangguan.setBackgroundResource(R.mipmap.image_jiezoudaren);
                        break;
                }
                break;
            case 4://考试记录
                // tag_name is concatenated directly, so a null tag shows as the text "null" after
                // the dash.
                tv_tag.setText("考试记录" + "-" + data.tag_name);
                ll_practice_type.setVisibility(View.VISIBLE);
                image_chuangguan.setVisibility(View.GONE);
                dp_progress.setVisibility(View.VISIBLE);
                practice_name.setText(data.exam_name);
                dp_progress.setSuffixText("分");
                // A total of zero or less falls back to a maximum of 100, so the ring always has a
                // positive range. The score string is parsed as a double and truncated toward zero
                // by the int cast; for example, "87.9" becomes 87.
                if (data.total_score <= 0) dp_progress.setMax(100);
                else dp_progress.setMax(data.total_score);
                dp_progress.setProgress((int) StringUtils.parseDouble(data.score));

                break;
            case 5://作业练习
                tv_tag.setText("练习记录");
                ll_practice_type.setVisibility(View.VISIBLE);
                dp_progress.setVisibility(View.VISIBLE);
                image_chuangguan.setVisibility(View.GONE);
                practice_name.setText(data.name);
                dp_progress.setSuffixText("分");
                // Same fallback as the exam case, but it reads homework_total_score instead of
                // total_score.
                if (data.homework_total_score <= 0) dp_progress.setMax(100);
                else dp_progress.setMax(data.homework_total_score);
                dp_progress.setProgress((int) StringUtils.parseDouble(data.score));
                break;
            case 7:
                tv_tag.setText("复习记录");
                ll_practice_type.setVisibility(View.VISIBLE);
                dp_progress.setVisibility(View.VISIBLE);
                image_chuangguan.setVisibility(View.GONE);
                accuracy_num.setVisibility(View.VISIBLE);
                practice_name.setText("进行了复习练习，题量" + data.review_question_num + "题");
                accuracy_num.setText("准确率:" + data.accuracy + "%");
                dp_progress.setSuffixText("%");
                dp_progress.setMax(100);
                // accuracy is used directly as a percentage against a fixed maximum of 100; for
                // example, accuracy 75 fills three quarters of the ring.
                dp_progress.setProgress(data.accuracy);
                dp_progress.setInnerBottomTextSize(DisplayUtil.sp2px(getContext().getResources(), 13));
                dp_progress.setInnerBottomText("");
                practice_name.setTextColor(Color.parseColor("#4a4a4a"));
                break;
        }

        // A new listener replaces the old one on each bind. getAdapterPosition is read at click
        // time rather than at bind time, so the event carries the item's current position even
        // after earlier rows were removed.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new DelArchiveEevnt(getAdapterPosition(), type));
            }
        });
    }

    /**
     * Opens the image browser on the tapped image, starting at clickPosition within imageList. It
     * uses the holder's transform, indicator and orientation fields and the Glide-based engine,
     * and it animates from the clicked ImageView.
     */
    private void gotoPop(Context mContext, ImageView imageView, ArrayList<String> imageList, int clickPosition) {
        MNImageBrowser.with(mContext)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(clickPosition)
                .setImageEngine(imageEngine)
                .setImageList(imageList)
                .setScreenOrientationType(screenOrientationType)
                //开始跳转
                .show(imageView);
    }
}
