/*
 * Shows one daily multiple-choice question: newInstance packs the question, its index and a review
 * flag into arguments, initData rebuilds the option rows from the question's answer JSON, and
 * initView attaches the adapter built there and fills the title, index and review panel. In answer
 * mode a tap highlights one option, stores its index in the question's select field and sends a
 * SelectAnswerEvent with this page's position; in review mode taps are ignored and the rows
 * instead mark the submitted answer right or wrong and the correct option. The title is split into
 * text and image pieces, and tapping an image opens a full-screen browser. A RefreshBaikeListEvent
 * with a matching id updates the question's collection flag.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.FilterView;
import com.lorlaro.healtht.common.views.FlowLayout;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.modules.health.adapter.DayAskItemAdapter;
import com.lorlaro.healtht.modules.health.bean.DayAskBean;
import com.lorlaro.healtht.modules.health.bean.DayAskItemBean;
import com.lorlaro.healtht.modules.health.bean.DescriptionBean;
import com.lorlaro.healtht.modules.health.bean.ItemBean;
import com.lorlaro.healtht.modules.health.event.RefreshBaikeListEvent;
import com.lorlaro.healtht.modules.health.event.SelectAnswerEvent;
import com.lorlaro.healtht.utils.ArtTestUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.UIHelper;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日追踪项问答题
 */
public class DayAskFragment extends BaseFragment {

    @BindView(R.id.circle_view)
    CircleImageView circle_view;
    @BindView(R.id.fl_introduce)
    FlowLayout fl_introduce;
    @BindView(R.id.listview)
    MyEasyRecycleView listview;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.tv_baike)
    TextView tv_baike;
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @BindView(R.id.line_jiexi)
    View line_jiexi;
    @BindView(R.id.ll_baike)
    LinearLayout ll_baike;
    /**
     * Zero-based page index, shown as a 1-based number and echoed in SelectAnswerEvent.
     */
    int position;
    /**
     * True in review mode: options cannot be chosen and the explanation panel is shown.
     */
    boolean isJiexi = false;
    /**
     * Question read from arguments; its select and is_collection fields are changed in place.
     */
    DayAskBean dayAskBean;
    /**
     * Built once in initData; the null check there keeps a repeat call from rebuilding it.
     */
    DayAskItemAdapter adapter;

    /**
     * Values go through a Bundle so they are restored with the fragment; dayAskBean must be
     * Serializable because it is stored with putSerializable.
     */
    public static DayAskFragment newInstance(DayAskBean dayAskBean, int position, boolean isJiexi) {
        Bundle b = new Bundle();
        b.putSerializable("dayAskBean", dayAskBean);
        b.putInt("position", position);
        b.putBoolean("isJiexi", isJiexi);
        DayAskFragment fragment = new DayAskFragment();
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int select) {//选择选项
                // Clears every option's check highlight and then sets only the tapped one, so at
                // most one row shows checked; tapping the third option stores select = 2 and posts
                // it with this page's position.
                if (!isJiexi) {
                    for (DayAskItemBean dayAskItemBean:adapter.getAllData()){
                        dayAskItemBean.showCheckBg=false;
                    }
                    adapter.getAllData().get(select).showCheckBg=true;
                    adapter.notifyDataSetChanged();
                    dayAskBean.select = select;
                    sendEvent(new SelectAnswerEvent(position, dayAskBean));
                }
            }
        });
        tv_baike.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
    }

    /**
     * Engine and display settings read by gotoPop for the full-screen image browser.
     */
    private ImageEngine imageEngine = new GlideImageEngine();

    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;//过渡动画
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;//指示样式
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;

    @Override
    public void initData() {
        // Reads back the values stored by newInstance; isJiexi falls back to false when absent.
        isJiexi = getArguments().getBoolean("isJiexi", false);
        position = getArguments().getInt("position");
        dayAskBean = (DayAskBean) getArguments().getSerializable("dayAskBean");
        // The adapter is built only once and only when a question is present; otherwise it stays
        // null and initView attaches none.
        if (adapter == null && dayAskBean != null) {
            adapter = new DayAskItemAdapter(getContext());
            List<DayAskItemBean> itemBeans = new ArrayList();
            // answer holds JSON with an options list and a correct list of option indexes; each
            // option's text and image become one row, and if parsing yields null the row list
            // stays empty.
            ItemBean itemBean = CommonUtils.getGson().fromJson(dayAskBean.answer, ItemBean.class);
            if (itemBean != null) {
                for (ItemBean.OptionsBean optionsBean : itemBean.options) {
                    DayAskItemBean dayAskItemBean = new DayAskItemBean();
                    dayAskItemBean.text = optionsBean.text;
                    dayAskItemBean.image = optionsBean.image;
                    itemBeans.add(dayAskItemBean);
                }
            }
            // userAnswer is the submitted option index and correctAnswer the first entry of
            // correct, or -1 when there is none. With upload 1 and correct 2, row 1 is marked
            // wrong and row 2 right; with upload 2 and correct 2, only row 2 is marked right; a
            // negative userAnswer marks nothing.
            if (isJiexi) {
                int userAnswer = StringUtils.parseInt(dayAskBean.upload_answer);
                StringUtils.parseInt(dayAskBean.student_result);
                int correctAnswer = -1;
                if (itemBean != null && itemBean.correct != null && itemBean.correct.size() > 0) {
                    correctAnswer = itemBean.correct.get(0);
                }
                if (userAnswer >= 0) {
                    if (userAnswer == correctAnswer) {
                        // Each index is checked against the row count so a value outside the
                        // option list cannot throw.
                        if (userAnswer < itemBeans.size()) {
                            itemBeans.get(userAnswer).showRightBg = true;
                        }
                    } else {
                        if (userAnswer < itemBeans.size()) {
                            itemBeans.get(userAnswer).showWrongBg = true;
                        }
                        if (correctAnswer >= 0 && correctAnswer < itemBeans.size()) {
                            itemBeans.get(correctAnswer).showRightBg = true;
                        }
                    }
                }
            }
            adapter.addAll(itemBeans);
        }
    }

    @Override
    public void initView() {
        UIHelper.updatePhoto(getContext(), circle_view);
        listview.setLayoutManager(new NoScroolLinearManager(getContext()));
        listview.setAdapter(adapter);
        if (dayAskBean != null) {
            // setContent parses the title, so it runs only when a title exists.
            if (dayAskBean.title != null) {
                setContent();
            }
            if (isJiexi) {
                ll_jiexi.setVisibility(View.VISIBLE);
                // Review panel: the explanation or a placeholder, the correct letter, and the
                // encyclopedia row with its divider only when baike_url is set.
                if (StringUtils.isEmpty(dayAskBean.answer_parse)) {
                    tv_jiexi.setText("暂无解析");
                } else {
                    tv_jiexi.setText("解析：" + dayAskBean.answer_parse);
                }
                ItemBean itemBean = CommonUtils.getGson().fromJson(dayAskBean.answer, ItemBean.class);
                if (itemBean != null && itemBean.correct != null && itemBean.correct.size() > 0) {
                    // The first correct index becomes a letter by offset from 'A', so 0 gives A
                    // and 2 gives C; only that final character is colored.
                    SpannableString spannableString = new SpannableString("正确答案：" + (char) ('A' + itemBean.correct.get(0)));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2A8CF8")), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_answer.setText(spannableString);
                }
                if (StringUtils.isEmpty(dayAskBean.baike_url)) {
                    line_jiexi.setVisibility(View.GONE);
                    ll_baike.setVisibility(View.GONE);
                } else {
                    line_jiexi.setVisibility(View.VISIBLE);
                    ll_baike.setVisibility(View.VISIBLE);
                }
            } else {
                ll_jiexi.setVisibility(View.GONE);
            }
        }
        // position is zero-based, so position 2 shows as question 3.
        tv_index.setText("第" + (position + 1) + "题");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_day_ask;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setContent() {
        // The title is split into ordered pieces typed as text or image; text pieces become
        // TextViews and image pieces become FilterViews loaded from their URL with resize
        // parameters appended.
        ArrayList<DescriptionBean> list = ArtTestUtil.analysisContent(dayAskBean.title);
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        // Clears earlier children so a repeat call does not duplicate the title.
        fl_introduce.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).type) {
                case DescriptionBean.TV:
                    // Inflated without attaching so it gets the parent's layout params, then added
                    // explicitly in title order.
                    TextView tv = (TextView) mInflater.inflate(R.layout.practice_description_tv, fl_introduce, false);
                    tv.setText(list.get(i).content);
                    fl_introduce.addView(tv);
                    break;
                case DescriptionBean.IV:
                    String url = list.get(i).content;
                    final FilterView imageView = (FilterView) mInflater.inflate(R.layout.practice_description_iv, fl_introduce, false);
                    imageView.setTag("0");
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    fl_introduce.addView(imageView);
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, url + "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg", imageView);
                    // A tap opens the browser on a one-item list holding the same resized URL,
                    // starting at index 0.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View viewc) {
                            ArrayList<String> dataList = new ArrayList<>();
                            dataList.add(url + "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg");
                            gotoPop(getContext(),
                                    imageView,
                                    dataList,
                                    0);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Opens MNImageBrowser with the given list and start index, using this fragment's transform,
     * indicator, engine and orientation settings, and passes the tapped view to show.
     */
    private void gotoPop(Context mContext, ImageView imageView, ArrayList<String> dataList, int currentPosition) {
        MNImageBrowser.with(mContext)
                // 过渡动画
                .setTransformType(transformType)
                // 指示器样式
                .setIndicatorType(indicatorType)
                //隐藏indicator
                .setIndicatorHide(false)
                //自定义indicator
                .setCustomShadeView(null)
                //初始位置
                .setCurrentPosition(currentPosition)
                //加载引擎
                .setImageEngine(imageEngine)
                //图片地址集合
                .setImageList(dataList)
                .setScreenOrientationType(screenOrientationType)
                //开始预览
                .show(imageView);
    }

    /**
     * Keeps is_collection in step with the encyclopedia list: only when both ids are non-empty and
     * equal is the event's collection flag copied, stored as its string form.
     */
    @Subscribe
    public void subRefreshBaikeListEvent(RefreshBaikeListEvent event) {
        if (!StringUtils.isEmpty(dayAskBean.baike_id) && !StringUtils.isEmpty(event.baikeListBean.id)) {
            if (event.baikeListBean.id.equals(dayAskBean.baike_id)) {
                dayAskBean.is_collection = String.valueOf(event.baikeListBean.is_collection);
            }
        }
    }
}
