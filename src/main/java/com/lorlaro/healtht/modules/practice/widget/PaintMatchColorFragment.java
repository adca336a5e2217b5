/*
 * Shows a color-matching painting exercise. It parses the question's answer JSON into groups of
 * options and builds a color analysis list for each group. It then downloads a base picture plus
 * one layer picture per option and stacks them in a frame. initData must run before initView,
 * because initView starts the download from mAnswer and installs the adapters built there.
 * Downloads run one at a time, each finished bitmap starting the next, and once all are in,
 * setView builds or restores the tinted layer views; in activity type 5 an uploaded
 * comma-separated answer picks a color for each layer.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.practice.adapter.PaintMatchColorAdapter;
import com.lorlaro.healtht.modules.practice.adapter.PaintMatchColorAnalysisAdapter;
import com.lorlaro.healtht.modules.practice.beans.MatchAnswerColorBean;
import com.lorlaro.healtht.modules.practice.beans.MatchColorAnalysisBean;
import com.lorlaro.healtht.modules.practice.beans.MatchColorGroupBean;
import com.lorlaro.healtht.modules.practice.beans.MatchColorGroupOptionBean;
import com.lorlaro.healtht.modules.practice.beans.PaintFillColorBean;
import com.lorlaro.healtht.modules.practice.beans.PaintMatchColorAnswer;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.ImageUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PaintMatchColorFragment extends BaseTestingFragment<PaintMatchColorAnswer> {


    /**
     * Holds every option of all groups in flat order, the same order as imageUrls, so an option's
     * image_index points into both imageUrls and the uploaded answer list.
     */
    List<MatchColorGroupOptionBean> optionBeanList;
    List<MatchColorGroupBean> groupBeanList;
    /**
     * One entry per layer picture, kept across view rebuilds so setView can restore each layer's
     * visibility and tint.
     */
    List<PaintFillColorBean> fillColorBeanList;
    @Bind(R.id.tv_match_color_score)
    TextView tv_match_color_score;
    @Bind(R.id.fl_fill)
    FrameLayout fl_fill;
    @Bind(R.id.image_p)
    ImageView image_p;
    @Bind(R.id.image_fill)
    ImageView image_fill;
    @Bind(R.id.list_fill)
    MyListView list_fill;

    @Bind(R.id.list_match_color_analysis)
    MyListView list_match_color_analysis;

    @Bind(R.id.ll_analysis_match_color)
    LinearLayout ll_analysis_match_color;
    PaintMatchColorAdapter adapter;
    PaintMatchColorAnalysisAdapter analysisAdapter;

    List<String> imageUrls;
    /**
     * For each group, one title row followed by two rows of five colors each.
     */
    List<MatchColorAnalysisBean> analysisOptionsBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_color;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Type 5 parses question_answer instead of answer; the same type later reads upload_answer
        // for the chosen colors.
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintMatchColorAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintMatchColorAnswer.class);
        }
        // The lists are only built while still null, so a repeated call keeps the earlier option
        // state, while mAnswer is parsed again every time.
        if (groupBeanList == null) {
            imageUrls = new ArrayList<>();
            groupBeanList = new ArrayList<>();
            optionBeanList = new ArrayList<>();
            MatchColorGroupBean matchColorGroupBean;
            MatchColorGroupOptionBean matchColorGroupOptionBean;
            List<MatchColorGroupOptionBean> groupOptionBeanList;
            // Counts options across all groups, not within one; with groups of 2 and 3 options it
            // runs 0, 1, then 2, 3, 4.
            int image_index = 0;
            for (PaintMatchColorAnswer.OptionsBean optionsBean : mAnswer.getOptions()) {
                matchColorGroupBean = new MatchColorGroupBean();
                matchColorGroupBean.group_name = optionsBean.getText();
                groupOptionBeanList = new ArrayList<>();
                for (PaintMatchColorAnswer.OptionsBean.OpBean opBean : optionsBean.getOp()) {
                    matchColorGroupOptionBean = new MatchColorGroupOptionBean();
                    matchColorGroupOptionBean.type = opBean.getType();
                    // Only types "1" and "2" get a color label; any other type leaves color_name
                    // unset.
                    if (1 == StringUtils.parseInt(opBean.getType())) {
                        matchColorGroupOptionBean.color_name = "邻近色";
                    } else if (2 == StringUtils.parseInt(opBean.getType())) {
                        matchColorGroupOptionBean.color_name = "对比色";
                    }
                    matchColorGroupOptionBean.name = opBean.getName();
                    matchColorGroupOptionBean.image_index = image_index;
                    if (mActivity.getType() == 5) {
                        // An empty upload or the single value "-1" means no colors were chosen,
                        // marked as color_index -1. Otherwise the list is expected to hold one
                        // entry per option, read at image_index.
                        if (StringUtils.isEmpty(practiceBean.upload_answer) || "-1".equals(practiceBean.upload_answer)) {
                            matchColorGroupOptionBean.color_index = -1;
                        } else {
                            String[] colorIndexs = practiceBean.upload_answer.split(",");
                            matchColorGroupOptionBean.color_index = StringUtils.parseInt(colorIndexs[image_index]);
                        }
                    }
                    groupOptionBeanList.add(matchColorGroupOptionBean);
                    optionBeanList.add(matchColorGroupOptionBean);
                    image_index++;
                    imageUrls.add(opBean.getUrl());
                }
                matchColorGroupBean.optionBeanList = groupOptionBeanList;
                groupBeanList.add(matchColorGroupBean);
            }
        }

        // imageUrls is filled together with groupBeanList above, so this branch only runs when
        // groupBeanList exists but imageUrls does not.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            for (PaintMatchColorAnswer.OptionsBean optionsBean : mAnswer.getOptions()) {
                for (PaintMatchColorAnswer.OptionsBean.OpBean opBean : optionsBean.getOp()) {
                    imageUrls.add(opBean.getUrl());
                }
            }
        }

        if (analysisOptionsBeanList == null) {
            analysisOptionsBeanList = new ArrayList<>();
            MatchColorAnalysisBean analysisBean;
            for (int i = 0; i < mAnswer.getOptions().size(); i++) {
                analysisBean = new MatchColorAnalysisBean();
                analysisBean.isTitle = true;
                analysisBean.title = "第" + (i + 1) + "组（基准色）";
                // The group's base color index picks the title color through getMatchColorByIndex.
                int baseColorIndex = StringUtils.parseInt(mAnswer.getOptions().get(i).getColor());
                analysisBean.title_color = Color.parseColor(StringUtils.getMatchColorByIndex(baseColorIndex));
                analysisOptionsBeanList.add(analysisBean);
                for (int j = 0; j < 2; j++) {
                    MatchColorAnalysisBean analysisBean2 = new MatchColorAnalysisBean();
                    analysisBean2.isTitle = false;
                    if (j == 0) {
                        analysisBean2.option_color_name = "邻近色";
                    }
                    if (j == 1) {
                        analysisBean2.option_color_name = "对比色";
                    }
                    analysisBean2.option_colors = new ArrayList<>();
                    for (int k = 0; k < 5; k++) {
                        if (j == 0) {
                            // Walks five indices from two below the base to two above on a 12-step
                            // wheel, mapping 0 to 12 so results stay in 1..12; base 1 gives 11,
                            // 12, 1, 2, 3.
                            int linjinColorIndex = (baseColorIndex + k - 2 + 12) % 12;
                            if (linjinColorIndex == 0) {
                                linjinColorIndex = 12;
                            }
                            //邻近色
                            MatchAnswerColorBean answerColorBean = new MatchAnswerColorBean();
                            answerColorBean.color = Color.parseColor(StringUtils.getMatchColorByIndex(linjinColorIndex));
                            analysisBean2.option_colors.add(answerColorBean);
                        }
                        if (j == 1) {
                            int linjinColorIndex = (baseColorIndex + k - 2 + 12) % 12;
                            if (linjinColorIndex == 0) {
                                linjinColorIndex = 12;
                            }
                            // Applies getDuibiseIndex to the same five wheel indices, so the two
                            // rows line up position by position.
                            int duibiColorIndex = StringUtils.getDuibiseIndex(linjinColorIndex);
                            //对比色
                            MatchAnswerColorBean answerColorBean = new MatchAnswerColorBean();
                            answerColorBean.color = Color.parseColor(StringUtils.getMatchColorByIndex(duibiColorIndex));
                            analysisBean2.option_colors.add(answerColorBean);
                        }
                    }
                    analysisOptionsBeanList.add(analysisBean2);
                }
            }
        }

        if (adapter == null) {
            // Both adapters are built once and reused on later initData calls.
            adapter = new PaintMatchColorAdapter(groupBeanList, getContext(), index, imageUrls.size());
        }

        if (analysisAdapter == null) {
            analysisAdapter = new PaintMatchColorAnalysisAdapter(analysisOptionsBeanList, getContext());
        }
        // Replaced on every call, dropping any pictures fetched before.
        bitmaps = new ArrayList<>();
    }

    /**
     * Counts finished downloads; after n of them, bitmaps holds n pictures with the base picture
     * first.
     */
    int downloadPosition;
    boolean isDownloading = false;
    boolean isDownloadSuccess = false;
    boolean canSubmit = true;
    List<Bitmap> bitmaps;

    /**
     * Loads one URL as a bitmap through Glide with full disk caching and marks a download as
     * running; the callbacks decide what comes next.
     */
    public void downloadBitmap(String url) {
        isDownloading = true;
        isDownloadSuccess = false;
        Glide.with(getActivity())
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        // The first completed load is the base picture; each later step fetches
                        // imageUrls[downloadPosition - 1]. With three URLs, positions 1, 2 and 3
                        // fetch URLs 0, 1 and 2, and at position 4 (not below 3 + 1) all four
                        // bitmaps are in and the layers are shown.
                        downloadPosition++;
                        bitmaps.add(resource);
                        if ((imageUrls != null) && (downloadPosition < imageUrls.size() + 1)) {
                            downloadBitmap(imageUrls.get(downloadPosition - 1));
                        } else {
                            //展示
                            setView();
                            isDownloading = false;
                            isDownloadSuccess = true;
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // A failed picture stops the chain; image_p becomes a reload image, and
                        // its click handler in initEvent starts over from the base picture.
                        isDownloading = false;
                        isDownloadSuccess = false;
                        image_p.setVisibility(View.VISIBLE);
                        image_p.setImageResource(R.mipmap.image_practice_reload);
                    }
                });
    }


    /**
     * Expects bitmaps to hold the base picture followed by one picture per URL, in URL order;
     * bitmaps[0] becomes the base image under the layers.
     */
    public void setView() {
        image_p.setVisibility(View.GONE);
        image_fill.setImageBitmap(bitmaps.get(0));
        int i;
        if (fillColorBeanList == null) {
            fillColorBeanList = new ArrayList<>();
            // bitmaps[0] is the base picture, the fill layers start at 1
            int bitmapIndex = 1;
            // On the first build each layer starts hidden and untinted, stacked in fl_fill in URL
            // order over the base, and its bean keeps the view and bitmap for later tinting.
            for (String s : imageUrls) {
                PaintFillColorBean fillColorBean = new PaintFillColorBean();
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                fillColorBean.imageView = imageView;
                fillColorBean.bitmap = bitmaps.get(bitmapIndex);
                fillColorBean.imageView.setImageBitmap(bitmaps.get(bitmapIndex));
                fillColorBeanList.add(fillColorBean);
                fl_fill.addView(imageView);
                bitmapIndex++;
            }
        } else {
            // On later builds new views replace the beans' old ones, take the fresh bitmaps in the
            // same order and restore each bean's saved visibility and color_int tint.
            i = 1;
            for (PaintFillColorBean paintFillColorBean : fillColorBeanList) {
                paintFillColorBean.imageView = null;
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                setColor(paintFillColorBean.imageView, paintFillColorBean.color_int, paintFillColorBean.bitmap);
                fl_fill.addView(imageView);
                i++;
            }
        }

        // In type 5 each uploaded entry other than "-1" shows the layer at the same position,
        // tinted with that wheel color; entry 2 with value "5" shows the third layer in color 5.
        if (mActivity.getType() == 5) {
            if (!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)) {
                String[] my_answer = practiceBean.upload_answer.split(",");
                for (i = 0; i < my_answer.length; i++) {
                    if (!"-1".equals(my_answer[i])) {
                        String color = StringUtils.getMatchColorByIndex(StringUtils.parseInt(my_answer[i]));
                        PaintFillColorBean paintFillColorBean = fillColorBeanList.get(i);
                        paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                        setColor(paintFillColorBean.imageView, Color.parseColor(color), paintFillColorBean.bitmap);
                    }
                }
            }
        }
    }

    /**
     * Tints one layer with a single color and does nothing when the bitmap or the view is null.
     */
    public void setColor(ImageView image, int color, Bitmap bitmap) {
        if (bitmap == null || image == null) {
            return;
        }
        // From Lollipop on, the view's tint list is set; older versions wrap a drawable made from
        // the bitmap and tint it through DrawableCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image.setImageTintList(ColorStateList.valueOf(color));
        } else {
            //使用bitmap转化成drawable
            Drawable drawable = ImageUtils.bitmapToDrawable(bitmap);
            Drawable drawableUp = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawableUp, color);
            image.setImageDrawable(drawableUp);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Resets the download counter so the chain starts again with the base picture, which
        // becomes bitmaps[0].
        downloadPosition = 0;
        canSubmit = true;
        downloadBitmap(mAnswer.getArt_color_pic());
        list_fill.setAdapter(adapter);
        list_match_color_analysis.setAdapter(analysisAdapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        image_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only when nothing is loading and the last attempt did not succeed;
                // clearing bitmaps first keeps the base picture at index 0.
                if (!isDownloading && !isDownloadSuccess) {
                    image_p.setImageResource(R.drawable.image_loading_new);
                    isDownloading = true;
                    bitmaps.clear();
                    downloadPosition = 0;
                    downloadBitmap(mAnswer.getArt_color_pic());
                }
            }
        });
    }

    @Override
    protected void initPerformanceBySubClass() {
        ll_analysis_match_color.setVisibility(View.VISIBLE);
        tv_right_wrong.setVisibility(View.GONE);
        // comeInType 1, 3 and 5 hide the score line.
        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
            tv_match_color_score.setVisibility(View.GONE);
        } else {
            tv_match_color_score.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(practiceBean.real_score)) {
                // real_score is parsed as a float and rounded, so "87.6" shows 88.
                float f = Float.parseFloat(practiceBean.real_score);
                tv_match_color_score.setText("分数:  " + Math.round(f) + "分");
            } else {
                tv_match_color_score.setText("正确率:  " + practiceBean.accuracy + "%");
            }

            // This check runs last, so an empty or "0" answer replaces any score or accuracy text
            // with the unanswered label in orange.
            if (StringUtils.isEmpty(practiceBean.answer) || practiceBean.answer.equals("0")) {
                tv_match_color_score.setText("未答题");
                tv_match_color_score.setTextColor(getContext().getResources().getColor(R.color.orange));
            } else {
                tv_match_color_score.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * This fragment supplies no download URL and no Banzou URL; both getters return null.
     */
    @Override
    protected String getDownloadUrl() {
        return null;
    }


    @Override
    protected void generateDownloadBean(String url) {

    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears fetched bitmaps and download flags so a new view starts a fresh download chain.
        bitmaps.clear();
        isDownloading = false;
        isDownloadSuccess = false;
        downloadPosition = 0;
    }

    @Override
    public void checkIfBackGroundFileExist() {

    }
}
