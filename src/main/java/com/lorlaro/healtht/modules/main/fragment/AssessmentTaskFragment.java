/*
 * Shows one assessment question. newInstance packs the question bean, its zero-based index and a
 * liucheng_content string into the fragment arguments. initData reads them back and turns the
 * bean's JSON options into list items, and initView fills the symptom block, the numbered title
 * and the picture. Tapping an option makes it the only selected one, stores its index on the bean
 * and posts a SelectAssessmentAnswerEvent. initData has to run before initView and initEvent,
 * because only initData creates the adapter they use.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.FilterView;
import com.lorlaro.healtht.common.views.FlowLayout;
import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.modules.health.bean.DescriptionBean;
import com.lorlaro.healtht.modules.main.activity.JizhuLiuchengScrollPopActivity;
import com.lorlaro.healtht.modules.main.adapter.AssessmentOptionItemAdapter;
import com.lorlaro.healtht.modules.main.bean.AssessmentItemOptionBean;
import com.lorlaro.healtht.modules.main.bean.AssessmentOptionItemBean;
import com.lorlaro.healtht.modules.main.bean.AssessmentTestBean;
import com.lorlaro.healtht.modules.main.event.SelectAssessmentAnswerEvent;
import com.lorlaro.healtht.utils.ArtTestUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class AssessmentTaskFragment extends BaseFragment {
    @BindView(R.id.fl_introduce)
    FlowLayout fl_introduce;
    @BindView(R.id.listview)
    MyRecycleView listview;
    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.iv_go_to_liucheng)
    ImageView iv_go_to_liucheng;
    @BindView(R.id.tv_zhengzhuang)
    TextView tv_zhengzhuang;
    @BindView(R.id.tv_zhengzhuang_tag)
    TextView tv_zhengzhuang_tag;
    @BindView(R.id.ll_zhengzhuang)
    LinearLayout ll_zhengzhuang;

    /**
     * Created only in initData and only when a question bean is present; both initView and
     * initEvent depend on it.
     */
    AssessmentOptionItemAdapter adapter;
    /**
     * Loads images for the MNImageBrowser opened in gotoPop; the three config fields below set
     * that browser's transition, indicator and orientation.
     */
    private ImageEngine imageEngine = new GlideImageEngine();
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;

    /**
     * Zero-based index of this question; it numbers the title and is sent with every answer event.
     */
    int position;
    String liucheng_content;
    AssessmentTestBean testBean;

    /**
     * The values go into the arguments Bundle rather than fields so that Android can restore them
     * when it recreates the fragment. initData reads them back with these same keys.
     * putSerializable needs AssessmentTestBean to be Serializable.
     */
    public static AssessmentTaskFragment newInstance(AssessmentTestBean testBean,int position,String liucheng_content) {
        Bundle b=new Bundle();
        b.putSerializable("testBean", testBean);
        b.putInt("position", position);
        b.putString("liucheng_content", liucheng_content);
        AssessmentTaskFragment instance = new AssessmentTaskFragment();
        instance.setArguments(b);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assessment_task;
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item_view, int position) {
                // Clearing every flag before setting one keeps exactly one option selected. For
                // example, a tap on the third option leaves only item 2 marked and sets select to
                // 2.
                for (AssessmentOptionItemBean itemBean : adapter.getAllData()){
                    itemBean.isSelect=false;
                }
                adapter.getAllData().get(position).isSelect=true;
                adapter.notifyDataSetChanged();
                testBean.select=position;
                // The event carries the same testBean instance that was just changed, so the
                // receiver sees the new select value.
                sendEvent(new SelectAssessmentAnswerEvent(AssessmentTaskFragment.this.position,testBean));
            }
        });
        iv_go_to_liucheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b=new Bundle();
                b.putString("liucheng_content", liucheng_content);
                toActivity(JizhuLiuchengScrollPopActivity.class,b);
                ((Activity)getContext()).overridePendingTransition(R.anim.fade_in_from_transparent,R.anim.fade_out_from_transparent);
            }
        });
    }

    @Override
    public void initData() {
        position=getArguments().getInt("position");
        liucheng_content= getArguments().getString("liucheng_content");
        testBean= (AssessmentTestBean) getArguments().getSerializable("testBean");
        // The null check keeps an existing adapter, with its selection flags, if initData runs
        // again on the same instance.
        if (adapter==null&&testBean!=null){
            adapter=new AssessmentOptionItemAdapter(getContext());
            List<AssessmentOptionItemBean> itemBeanList=new ArrayList<>();
            // The options field is a JSON string; Gson parses it, and each option string becomes
            // one unselected list item in the original order.
            AssessmentItemOptionBean optionBean=CommonUtils.getGson().fromJson(testBean.options,AssessmentItemOptionBean.class);
            for (String content:optionBean.getOptions()) {
                itemBeanList.add(new AssessmentOptionItemBean(false,content));
            }
            adapter.addAll(itemBeanList);
        }
    }

    @Override
    public void initView() {
        listview.setLayoutManager(new NoScroolLinearManager(getContext()));
        listview.setAdapter(adapter);
        if (testBean!=null){
            // The symptom block is shown only for non-empty text. Otherwise both the block and its
            // tag are hidden and the text view gets a placeholder.
            if (!StringUtils.isEmpty(testBean.symptom)){
                tv_zhengzhuang.setText(testBean.symptom);
                tv_zhengzhuang_tag.setVisibility(View.VISIBLE);
                ll_zhengzhuang.setVisibility(View.VISIBLE);
            }else {
                tv_zhengzhuang_tag.setVisibility(View.GONE);
                ll_zhengzhuang.setVisibility(View.GONE);
                tv_zhengzhuang.setText("暂无内容");
            }
            if (testBean.title!=null){
                setContent();
            }
            ImageLoaderUtils.loadImage(getContext(),testBean.image,iv_content);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setContent(){
        // The title gets a 1-based number, so position 0 with title "X" becomes "1. X". The text
        // is then split into pieces, where type 0 becomes a text view and type 1 an image whose
        // content is a url; other types add nothing.
        ArrayList<DescriptionBean> descriptionBeans = ArtTestUtil.analysisContent((position+1)+". "+testBean.title);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Clearing first means a repeated call rebuilds the title instead of adding a second copy.
        fl_introduce.removeAllViews();
        for (int i = 0; i < descriptionBeans.size(); i++) {
            switch (descriptionBeans.get(i).type) {
                case 0:
                    TextView textView =(TextView) inflater.inflate(R.layout.practice_description_jizhu_tv, fl_introduce, false);
                    textView.setText(descriptionBeans.get(i).content);
                    fl_introduce.addView(textView);
                    break;
                case 1:
                    FilterView imageView = (FilterView) inflater.inflate(R.layout.practice_description_iv, fl_introduce, false);
                    imageView.setTag("0");
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    fl_introduce.addView(imageView);
                    // Held in a final local so the click listener below can capture it.
                    final String url=descriptionBeans.get(i).content;

                    // The appended query asks the image service for a 200 by 180 jpg at quality
                    // 70. The thumbnail and the browser both use this same resized url.
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity,url + "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg", imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> strings=new ArrayList<>();
                            strings.add(url+ "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg");
                            // The list holds only the one tapped image, so the browser opens at
                            // index 0.
                            gotoPop(getContext(),imageView,strings,0);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * position is the start index within imageList; it shadows the question index field.
     */
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> imageList, int position){
        MNImageBrowser.with(context)
                // 弹出效果
                .setTransformType(transformType)
                // 页面指示器样式
                .setIndicatorType(indicatorType)
                // 是否隐藏指示器
                .setIndicatorHide(false)
                // 自定义遮罩层
                .setCustomShadeView(null)
                // 当前位置
                .setCurrentPosition(position)
                // 图片加载引擎
                .setImageEngine(imageEngine)
                // 图片集合
                .setImageList(imageList)
                // 屏幕方向
                .setScreenOrientationType(screenOrientationType)
                // 展示 原图所在的ImageView
                .show(imageView);
    }


}
