/*
 * Shows a two-page pager for one examination record, advice first and results second, plus an
 * optional report image preview. initData reads the student id, record id, project name and
 * file_url from the intent's "bundle" extra. initView hides the report button when file_url is
 * empty and builds both fragments from those values, so it needs initData to have run first. The
 * tab labels switch pages, and selecting a page recolors them. The report button splits file_url
 * on commas and opens PictureSelector's preview with the Glide engine.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.glide.GlideEngine;
import com.lorlaro.healtht.modules.health.fragment.HealthExaminationAdviseFragment;
import com.lorlaro.healtht.modules.health.fragment.HealthExaminationResultFragment;
import com.lorlaro.healtht.utils.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.util.ArrayList;

public class HealthExaminationDetailViewPagerActivity extends BaseActivity {
    @BindView(R.id.review_viewpager)
    ViewPager reviewViewPager;
    @BindView(R.id.tv_advise)
    TextView tv_advise;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_report)
    TextView tv_report;
    int student_id;
    int record_id;
    /**
     * Null when the caller did not supply it, as on HealthDetailActivity's more-details button
     * path.
     */
    String project_name;
    String file_url;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_health_examination);
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing int keys read as 0 and missing strings as null; the "bundle" extra itself must
        // be present.
        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        project_name= getIntent().getBundleExtra("bundle").getString("project_name");
        file_url= getIntent().getBundleExtra("bundle").getString("file_url");
    }

    @Override
    protected void initEvent() {
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Empty or null file_url does nothing, which matches initView hiding the button in
               // that case.
               if(!StringUtils.isEmpty(file_url)){
                   // For example "a.jpg,b.jpg" yields two preview entries, each with the same text
                   // as both real path and path.
                   String[] imgs=file_url.split(",");
                   ArrayList<LocalMedia> selectList = new ArrayList<>();
                   for(int i=0;i<imgs.length;i++){
                       LocalMedia localMedia=new LocalMedia();
                       localMedia.setRealPath(imgs[i]);
                       localMedia.setPath(imgs[i]);
                       selectList.add(localMedia);
                   }
                   // The preview opens at index 0, the first image, and the listener leaves delete
                   // and long-press download unhandled.
                   PictureSelector.create(activity)
                           .openPreview()
                           .setImageEngine(GlideEngine.createGlideEngine())
                           .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                               @Override
                               public void onPreviewDelete(int position) {

                               }

                               @Override
                               public boolean onLongPressDownload(Context context, LocalMedia media) {
                                   return false;
                               }
                           })
                           .startActivityPreview(0, false, selectList);
               }

            }
        });
        tv_advise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is the advice fragment and page 1 the results fragment, following the
                // addFragment order in setupViewPager.
                reviewViewPager.setCurrentItem(0);
            }
        });
        tv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewViewPager.setCurrentItem(1);

            }
        });
        reviewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the advice label, and any other position highlights the
                // result label. Text color and background are swapped together.
                if (position == 0) {
                    tv_advise.setTextColor(ContextCompat.getColor(HealthExaminationDetailViewPagerActivity.this, R.color.theme_blue));
                    tv_result.setTextColor(ContextCompat.getColor(HealthExaminationDetailViewPagerActivity.this, R.color.gj_black_text));
                    tv_advise.setBackgroundResource(R.drawable.gj_bg_radiu_8_white_top);
                    tv_result.setBackgroundResource(R.drawable.transpanrent);
                } else {
                    tv_advise.setTextColor(ContextCompat.getColor(HealthExaminationDetailViewPagerActivity.this, R.color.gj_black_text));
                    tv_result.setTextColor(ContextCompat.getColor(HealthExaminationDetailViewPagerActivity.this, R.color.theme_blue));
                    tv_advise.setBackgroundResource(R.drawable.transpanrent);
                    tv_result.setBackgroundResource(R.drawable.gj_bg_radiu_8_white_top);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The report button stays visible only when there is at least one file path string to
        // preview.
        if(StringUtils.isEmpty(file_url)){
            tv_report.setVisibility(View.GONE);
        }else{
            tv_report.setVisibility(View.VISIBLE);
        }
        setupViewPager(reviewViewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
       // Fragment order defines the page indexes that the label clicks and onPageSelected rely on.
       BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // The leading 1 and 2 are passed into each fragment's newInstance along with the ids; only
        // the advice page gets project_name.
        adapter.addFragment(HealthExaminationAdviseFragment.newInstance(1,student_id,record_id,project_name), "健康建议");
        adapter.addFragment(HealthExaminationResultFragment.newInstance(2,student_id,record_id), "检查结果详情");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {

    }
}
