/*
 * Shows a coloring question: a base picture with one layer image per option stacked over it, each
 * layer tinted with a chosen or correct color. initData parses the answer JSON and initView starts
 * downloadBitmap. downloadBitmap fetches the base picture, then each option picture one after
 * another into bitmaps, and calls setView only when the last one arrives. The download chain, the
 * reload click handler and onDestroy all share bitmaps, downloadPosition and isDownload, so a
 * reload must reset all three before it starts again. On the answer-analysis screen (activity type
 * 5), a second layer stack in analysis_fl_fill shows the correct colors.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.practice.beans.PaintFillColorAnswer;
import com.lorlaro.healtht.modules.practice.beans.PaintFillColorBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.ImageUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂色
 */
public class PaintFillColorFragment extends BaseTestingFragment<PaintFillColorAnswer> {
    @Bind(R.id.image_fill)
    ImageView image_fill;
    @Bind(R.id.image_p)
    ImageView image_p;
    @Bind(R.id.list_fill)
    MyListView list_fill;
    /**
     * Receives the per-option layer ImageViews that setView and setRightAnswer create at runtime.
     */
    @Bind(R.id.fl_fill)
    FrameLayout fl_fill;

    //解析图片层级
    @Bind(R.id.analysis_fl_fill)
    FrameLayout analysis_fl_fill;
    /**
     * analysis_image_p shows the same reload image as image_p, and a click on it is passed on to
     * image_p.
     */
    @Bind(R.id.analysis_image_p)
    ImageView analysis_image_p;
    @Bind(R.id.analysis_image_fill)
    ImageView analysis_image_fill;

    /**
     * Filled from the parsed answer only while it is still null, so later calls to initData keep
     * the first list.
     */
    List<PaintFillColorAnswer.OptionsBean> optionsBeanList;
    List<PaintFillColorBean> fillColorBeanList;//选项数据
    List<PaintFillColorBean> analysisFillColorBeanList;//解析图片数据
    /**
     * Index 0 holds the base picture from getArt_color_pic, and index i (from 1) holds the layer
     * for option i-1. Once loading finishes it holds options.size()+1 bitmaps.
     */
    List<Bitmap> bitmaps;//所有图片资源
    /**
     * True while the download chain runs. The reload click checks it, so a tap during a download
     * does not start a second chain that would also append to bitmaps.
     */
    boolean isDownload = false;//是否正在下载；

    /**
     * Counts the bitmaps received so far; the next URL to fetch belongs to option
     * downloadPosition-1.
     */
    int downloadPosition; //下载图片的顺序

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fill_color;
    }

    @Override
    public void initData() {
        super.initData();
        // Type 5 is the answer-analysis screen, which reads the answer data from question_answer
        // instead of answer.
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintFillColorAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintFillColorAnswer.class);
        }
        if (optionsBeanList == null) {
            optionsBeanList = mAnswer.getOptions();
        }
        bitmaps = new ArrayList<>();
    }

    /**
     * 批量下载
     */
    public void downloadBitmap(String url) {
        // Each load starts the next one from its callback, so images arrive strictly in order and
        // their index in bitmaps matches the option order. Example with 3 options: when the base
        // picture arrives, downloadPosition becomes 1 and option 0 is requested. After options 0,
        // 1 and 2 arrive it reaches 4, which is not below 3+1, so setView runs with four bitmaps.
        isDownload = true;
        Glide.with(getActivity()).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                downloadPosition++;
                bitmaps.add(bitmap);
                if (downloadPosition < mAnswer.getOptions().size() + 1) {
                    downloadBitmap(mAnswer.getOptions().get(downloadPosition - 1).getUrl());
                } else {
                    setView();
                    isDownload = false;
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failure ends the chain without calling setView, and bitmaps keeps only what
                // already arrived. The reload image on image_p lets a tap clear bitmaps and
                // restart from the base picture.
                super.onLoadFailed(e, errorDrawable);
                image_p.setVisibility(View.VISIBLE);
                image_p.setImageResource(R.mipmap.image_practice_reload);
                analysis_image_p.setImageResource(R.mipmap.image_practice_reload);
                isDownload = false;
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        // Reset so that the chain's index arithmetic starts again from the base picture.
        downloadPosition = 0;
        //下载第一张
        downloadBitmap(mAnswer.getArt_color_pic());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bitmap references and resets the download state together with the fragment.
        bitmaps.clear();
        isDownload = false;
        downloadPosition = 0;
    }

    public void setView() {


        // image_p is the loading/reload placeholder, and it is hidden once every image is present.
        image_p.setVisibility(View.GONE);
        image_fill.setImageBitmap(bitmaps.get(0));
        if (mActivity.getType() == 5) {
            //答案解析
            analysis_image_p.setVisibility(View.GONE);
            analysis_image_fill.setImageBitmap(bitmaps.get(0));
        }
        // These entry types show only the correct coloring, so no answer layers are built and
        // fillColorBeanList stays null; the null list later skips the uploaded-answer block.
        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
            //直接显示答案
            setRightAnswer();
        } else {
            //显示做题
            if (fillColorBeanList == null) {
                // First build creates one layer per option, each starting hidden, using
                // bitmaps.get(i) with i starting at 1 so that the base picture is skipped.
                fillColorBeanList = new ArrayList<>();
                int i = 1;
                for (PaintFillColorAnswer.OptionsBean bean : mAnswer.getOptions()) {
                    PaintFillColorBean fillColorBean = new PaintFillColorBean();
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    fillColorBean.imageView = imageView;
                    fillColorBean.bitmap = bitmaps.get(i);
                    fillColorBean.imageView.setImageBitmap(bitmaps.get(i));
                    fillColorBeanList.add(fillColorBean);
                    fl_fill.addView(imageView);
                    i++;
                }
            } else {
                // Rebuild after a reload: each bean keeps its earlier isShow and color but gets a
                // new ImageView and the freshly downloaded bitmap, and then its visibility and
                // tint are restored.
                int i = 1;
                for (PaintFillColorBean paintFillColorBean : fillColorBeanList) {
                    paintFillColorBean.imageView = null;
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setAdjustViewBounds(true);
                    paintFillColorBean.bitmap = bitmaps.get(i);
                    imageView.setImageBitmap(paintFillColorBean.bitmap);
                    paintFillColorBean.imageView = imageView;
                    if (paintFillColorBean.isShow) {
                        paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                    } else {
                        paintFillColorBean.imageView.setVisibility(View.GONE);
                    }
                    if (StringUtils.isEmpty(paintFillColorBean.color)) {
                    } else {
                        // Colors are stored as hex digits without '#', so for example "FF0000"
                        // becomes "#FF0000" for Color.parseColor.
                        setColor(paintFillColorBean.imageView, Color.parseColor("#" + paintFillColorBean.color), paintFillColorBean.bitmap);
                    }
                    fl_fill.addView(imageView);

                    i++;
                }
            }
        }

        //答案解析
        if (mActivity.getType() == 5) {
            // upload_answer holds one comma-separated entry per option. An empty value or "-1"
            // means nothing was submitted, and a null list means the correct-answer path ran
            // instead.
            if (StringUtils.isEmpty(practiceBean.upload_answer) || "-1".equals(practiceBean.upload_answer) || fillColorBeanList == null) {
            } else {
                String[] my_answer = practiceBean.upload_answer.split(",");
                for (int i = 0; i < my_answer.length; i++) {
                    if ("-1".equals(my_answer[i])) {
                    } else {
                        // Each entry is an index into that option's colors list. For "2,-1,0",
                        // option 0 gets its third color, option 1 is left untouched and option 2
                        // gets its first color.
                        String color = mAnswer.getOptions().get(i).getColors().get(StringUtils.parseInt(my_answer[i])).getRgb();
                        PaintFillColorBean paintFillColorBean = fillColorBeanList.get(i);

                        paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                        setColor(paintFillColorBean.imageView, Color.parseColor("#" + color), paintFillColorBean.bitmap);
                    }

                }
            }
            // The analysis stack shows every layer, each in its correct color, taken from
            // getCorrect() at the option's index i-1.
            if (analysisFillColorBeanList == null) {
                analysisFillColorBeanList = new ArrayList<>();
                int i = 1;
                for (PaintFillColorAnswer.OptionsBean optionsBean : mAnswer.getOptions()) {
                    PaintFillColorBean fillColorBean = new PaintFillColorBean();
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setVisibility(View.VISIBLE);
                    fillColorBean.color = optionsBean.getColors().get(StringUtils.parseInt(mAnswer.getCorrect().get(i - 1))).getRgb();
                    fillColorBean.isShow = true;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    fillColorBean.imageView = imageView;
                    fillColorBean.bitmap = bitmaps.get(i);
                    fillColorBean.imageView.setImageBitmap(bitmaps.get(i));
                    setColor(fillColorBean.imageView, Color.parseColor("#" + fillColorBean.color), fillColorBean.bitmap);
                    analysisFillColorBeanList.add(fillColorBean);
                    analysis_fl_fill.addView(imageView);
                    i++;
                }
            } else {
                // Rebuild path: reuses the bitmap, color and isShow stored in each bean and
                // replaces only the ImageView.
                for (PaintFillColorBean paintFillColorBean : analysisFillColorBeanList) {
                    paintFillColorBean.imageView = null;
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(paintFillColorBean.bitmap);
                    paintFillColorBean.imageView = imageView;
                    if (paintFillColorBean.isShow) {
                        paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                    } else {
                        paintFillColorBean.imageView.setVisibility(View.GONE);
                    }
                    if (StringUtils.isEmpty(paintFillColorBean.color)) {

                    } else {
                        setColor(paintFillColorBean.imageView, Color.parseColor("#" + paintFillColorBean.color), paintFillColorBean.bitmap);
                    }
                    analysis_fl_fill.addView(imageView);
                }
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        image_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored while a chain is running. Otherwise both placeholders show
                // the loading image, and the chain restarts with cleared bitmaps and a zero
                // position so the indexes line up again.
                if (!isDownload) {
                    image_p.setImageResource(R.drawable.image_loading_new);
                    analysis_image_p.setImageResource(R.drawable.image_loading_new);
                    isDownload = true;
                    bitmaps.clear();
                    downloadPosition = 0;
                    //下载第一张
                    downloadBitmap(mAnswer.getArt_color_pic());
                }
            }
        });
        analysis_image_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the tap to image_p gives both placeholders one reload path and one
                // isDownload check.
                image_p.performClick();
            }
        });
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    public void checkIfBackGroundFileExist() {

    }

    /**
     * Does nothing when the bitmap or view is null. With the default tint mode, the layer's opaque
     * pixels take the given color, so its shape is kept and only its color changes.
     */
    public void setColor(ImageView image, int color, Bitmap bitmap) {
        if (bitmap == null || image == null) {
            return;
        }
        // On API 21 and later the view's tint list is set; older versions rebuild a drawable from
        // the bitmap, tint it through DrawableCompat and replace the view's image with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image.setImageTintList(ColorStateList.valueOf(color));
        } else {
            Drawable drawable = ImageUtils.bitmapToDrawable(bitmap);
            Drawable drawableUp = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawableUp, color);
            image.setImageDrawable(drawableUp);
        }
    }

    /**
     * 显示答案信息（显示答案 和解析时有用）
     */
    @Override
    protected void initPerformanceBySubClass() {
        list_fill.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);
        // The same entry types that show only the correct coloring in setView skip the result
        // area; all other types show the score row and the analysis stack.
        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
        } else {
            tv_result.setVisibility(View.VISIBLE);
            analysis_fl_fill.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(practiceBean.real_score)) {
                // real_score is rounded to whole points, so "87.6" shows 88 followed by the points
                // suffix. Without a score, the accuracy percentage is shown instead.
                float f = Float.parseFloat(practiceBean.real_score);
                tv_right_wrong.setText(Math.round(f) + "分");
            } else {
                tv_right_wrong.setText("正确率:  " + practiceBean.accuracy + "%");
            }
            // An answer of "0" replaces the score text with the not-answered label in orange.
            if (practiceBean.answer.equals("0")) {
                tv_right_wrong.setText("未答题");
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
            } else {
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
            }

            tv_result.setText("正确答案:");
        }
    }

    /**
     * 在涂色区域显示正确答案的图层
     */
    private void setRightAnswer() {
        // Builds the correct-color layers directly in fl_fill and stores them in
        // analysisFillColorBeanList. If setView's type 5 block runs afterwards, it finds this list
        // non-null, takes the rebuild path and adds copies of these layers to analysis_fl_fill.
        if (analysisFillColorBeanList == null) {
            analysisFillColorBeanList = new ArrayList<>();
            int i = 1;
            for (PaintFillColorAnswer.OptionsBean optionsBean : mAnswer.getOptions()) {
                PaintFillColorBean fillColorBean = new PaintFillColorBean();
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setVisibility(View.VISIBLE);
                fillColorBean.color = optionsBean.getColors().get(StringUtils.parseInt(mAnswer.getCorrect().get(i - 1))).getRgb();
                fillColorBean.isShow = true;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                fillColorBean.imageView = imageView;
                fillColorBean.bitmap = bitmaps.get(i);
                fillColorBean.imageView.setImageBitmap(bitmaps.get(i));
                setColor(fillColorBean.imageView, Color.parseColor("#" + fillColorBean.color), fillColorBean.bitmap);
                analysisFillColorBeanList.add(fillColorBean);
                fl_fill.addView(imageView);
                i++;
            }
        } else {
            // Rebuild path: reuses the stored bitmaps, colors and isShow flags and adds new views
            // to fl_fill.
            for (PaintFillColorBean paintFillColorBean : analysisFillColorBeanList) {
                paintFillColorBean.imageView = null;
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(paintFillColorBean.bitmap);
                paintFillColorBean.imageView = imageView;
                if (paintFillColorBean.isShow) {
                    paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                } else {
                    paintFillColorBean.imageView.setVisibility(View.GONE);
                }
                if (StringUtils.isEmpty(paintFillColorBean.color)) {

                } else {
                    setColor(paintFillColorBean.imageView, Color.parseColor("#" + paintFillColorBean.color), paintFillColorBean.bitmap);
                }
                fl_fill.addView(imageView);
            }
        }
    }

    /**
     * 伴奏地址（涂色题无伴奏）
     */
    @Override
    protected String getBanzouUrl() {
        return null;
    }

    /**
     * Images are fetched through Glide in downloadBitmap, so this fragment returns no file
     * download URL, and generateDownloadBean does nothing.
     */
    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {

    }
}
